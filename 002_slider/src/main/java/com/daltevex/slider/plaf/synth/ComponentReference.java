/*
 * A weak reference to a component that is enqueued on its thread's queue when collected, and that
 * carries the ComponentKey whose entry must then be removed.
 */
package com.daltevex.slider.plaf.synth;

import java.lang.ref.WeakReference;

import javax.swing.JComponent;

class ComponentReference extends WeakReference {

    ComponentKey key;
    final AnimationThread thread;

    public ComponentReference(AnimationThread thread,
                              JComponent component, ComponentKey key) {
        super(component, thread.queue);
        this.thread = thread;
        this.key = key;
    }
}
