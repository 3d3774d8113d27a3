/*
 * Runs a background loop that advances the frame of each registered animation every delay
 * milliseconds and repaints its component. register adds or updates an AnimationState under a
 * ComponentKey in the shared entries map, and getCurrentImage reads the frame to paint. Both
 * synchronize on that map, as the loop does. Components are held weakly: when one is collected,
 * its ComponentReference arrives on queue and the loop drops its entry. Each pass works from a
 * fresh copy of the map, so the lock is held only briefly per entry.
 */
package com.daltevex.slider.plaf.synth;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.plaf.synth.SynthConstants;

class AnimationThread extends Thread {

    private int delay = 0;
    /**
     * Maps ComponentKey to AnimationState, and is also the lock for every read and write of
     * animation state.
     */
    private HashMap entries = new HashMap();
    /**
     * ComponentReference instances land here once their component is collected, and run polls them
     * to remove stale entries.
     */
    ReferenceQueue queue = new ReferenceQueue();

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                Thread.sleep(this.delay);
                HashMap copy = null;
                // Entries of collected components are dropped under the lock. A copy is then taken
                // so the loop takes the lock only while it reads and advances each state, and
                // register can add or change entries in between.
                synchronized (this.entries) {
                    for (Reference enqueued = this.queue.poll(); enqueued != null; enqueued = this.queue.poll()) {
                        ComponentReference componentReference = (ComponentReference) enqueued;
                        this.entries.remove(componentReference.key);
                    }
                    copy = new HashMap(this.entries);
                }

                for (Map.Entry entry : (Set<Map.Entry>) copy.entrySet()) {
                    ComponentKey key = (ComponentKey) entry.getKey();
                    WeakReference reference = key.reference;
                    // The key holds the component weakly, so a collected component yields null and
                    // is skipped until its entry is dropped.
                    JComponent comp = (JComponent) reference.get();

                    if (comp != null) {
                        AnimationState state = (AnimationState) entry.getValue();
                        if (state != null) {
                            synchronized (this.entries) {
                                // A flags value of -1 has every bit set and so reads as mouse
                                // over, which is why the cases below test flags != -1 before
                                // trusting this.
                                boolean mouseover = (state.flags & SynthConstants.MOUSE_OVER) > 0;
                                boolean focus = comp.hasFocus();
                                Rectangle bounds = state.bounds;
                                switch (state.mode) {
                                    // In mode 1, frames advance only while hovered, and the state
                                    // rewinds once hover is gone, so the animation restarts on the
                                    // next hover.
                                    case 1:
                                        if (state.flags != -1
                                                && mouseover && (state.advance())) {
                                            repaintRegion(comp, bounds);
                                        } else {
                                            if (state.flags != -1
                                                    && !mouseover) {
                                                state.reset();
                                            }
                                        }
                                        break;
                                    // Mode 2 is the reverse: frames advance while not hovered and
                                    // rewind on hover.
                                    case 2:
                                        if (state.flags != -1
                                                && !mouseover && (state.advance())) {
                                            repaintRegion(comp, bounds);
                                        } else {
                                            if (state.flags != -1
                                                    && mouseover) {
                                                state.reset();
                                            }
                                        }
                                        break;
                                    case 3:
                                        // advance runs first, so frames keep moving even without
                                        // focus or an active window; only the repaint is skipped.
                                        if (state.advance()
                                                && (focus)
                                                && isWindowActive(comp)) {
                                            repaintRegion(comp, bounds);
                                        }
                                        break;
                                    default:
                                        if (state.advance()
                                                && isWindowActive(comp)) {
                                            repaintRegion(comp, bounds);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            } catch (InterruptedException ex) {
                // Restoring the interrupt flag makes the while condition end the loop.
                interrupt();
            }
        }
    }

    /**
     * repaints a specific region of a component
     */
    private void repaintRegion(JComponent component, Rectangle bounds) {
        if (bounds == null)
            component.repaint();
        else {
            component.repaint(bounds);
        }
    }

    /**
     * checks whether the JComponent's container window is active
     */
    private boolean isWindowActive(JComponent component) {
        // An ancestor that is not a Window, including none at all, counts as active, so animation
        // is not held back.
        Container ancestor = component.getTopLevelAncestor();
        if (ancestor instanceof Window)
            return ((Window) ancestor).isActive();
        return true;
    }

    /**
     * registers an animated component associated with an identifier and some options
     */
    public void register(JComponent component, String animationKey, int state,
                         int mode, String[] images, int cycleLimit, Rectangle bounds) {
        boolean mouseover = (state & SynthConstants.MOUSE_OVER) > 0;
        // This lookup key matches a stored one because equality depends only on the component and
        // animationKey.
        ComponentKey key = new ComponentKey(this, component, animationKey);

        synchronized (this.entries) {
            if (this.entries.containsKey(key)) {
                AnimationState data = (AnimationState) this.entries.get(key);
                data.bounds = bounds;
                // Images are compared by their joined text, so a new array with the same paths
                // keeps the running frame. Any change in mode or list replaces the settings and
                // rewinds.
                if (data.mode != mode
                        || !Arrays.toString(images).equals(Arrays.toString(data.images))) {
                    data.mode = mode;
                    data.images = images;
                    data.cycleLimit = cycleLimit;
                    data.reset();
                }
                // Flags are recorded only once hover has been seen; until then they stay -1, which
                // the loop and getCurrentImage treat as no state.
                if ((data.flags != -1)
                        || (mouseover)) {
                    data.flags = state;
                }
            } else {
                // Only a stored key gets a ComponentReference, which ties the component's
                // collection to removal of this entry through queue.
                key.bindComponent(component);

                AnimationState data = new AnimationState();
                data.images = images;
                data.cycleLimit = cycleLimit;
                data.bounds = bounds;
                data.mode = mode;
                if (mouseover)
                    data.flags = state;
                this.entries.put(key, data);
            }
        }
    }

    /**
     * gets the current image of a given animation
     */
    public String getCurrentImage(JComponent component, String identifier) {
        ComponentKey key = new ComponentKey(this, component, identifier);
        synchronized (this.entries) {
            AnimationState state = (AnimationState) this.entries.get(key);
            // In mode 2, a state with no recorded flags or a finished cycle count shows the last
            // image; otherwise the current index is used.
            if ((state.mode == 2)
                    && ((state.flags == -1) || (state.isComplete()))) {
                return state.images[(state.images.length - 1)];
            }
            return state.images[state.index];
        }
    }

    public AnimationThread(int delay) {
        this.delay = delay;
        // Priority 7 lies between Thread.NORM_PRIORITY and Thread.MAX_PRIORITY. The name includes
        // the delay because AnimationThreads keeps one thread per delay.
        setPriority(7);
        setName("SyntheticaAnimation " + delay);
    }
}
