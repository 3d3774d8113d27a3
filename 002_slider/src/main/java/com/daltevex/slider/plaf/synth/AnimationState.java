/*
 * Tracks the frame position of one animated image list. advance steps through the images and
 * counts finished cycles until cycleLimit is reached, and reset rewinds both counters.
 */
package com.daltevex.slider.plaf.synth;

import java.awt.Rectangle;

class AnimationState {

    /**
     * proceed to next image
     */
    boolean advance() {
        if (this.cycleLimit == 0L
                || this.cyclesDone == this.cycleLimit
                || this.images.length == 1) {
            return false;
        }

        // With three images and cycleLimit 1, index goes 0 to 1, then to 2, which counts the
        // cycle, and the next call returns false, so the last frame stays shown.
        this.index += 1;
        if (this.index == this.images.length - 1) {
            this.cyclesDone += 1L;
        } else if (this.index == this.images.length) {
            this.index = 0;
        }
        return true;
    }

    /**
     * reset state
     */
    void reset() {
        this.index = 0;
        this.cyclesDone = 0L;
    }

    /**
     * whether animation is complete
     */
    boolean isComplete() {
        if (this.cycleLimit == this.cyclesDone) {
            return true;
        }
        return false;
    }
    int flags = -1;
    int mode = 0;
    int index = 0;
    String[] images;
    Rectangle bounds;
    long cycleLimit = 0L;
    private long cyclesDone = 0L;
}
