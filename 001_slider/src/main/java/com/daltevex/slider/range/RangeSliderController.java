package com.daltevex.slider.range;

import com.daltevex.slider.RangeSlider;

import java.awt.Rectangle;

/**
 * Controller for range sliders. A range slider is usually implemented with a single rectangular component that renders
 * slider and the thumbs that highlight the range. This components listens to mouse clicks and drags and adjusts the
 * model and the UI accordingly.
 * @see DefaultRangeSlider
 */
public class RangeSliderController {

    /**
     * Last mouse position that actually moved the range; drag deltas are measured from it.
     */
    int lastX;
    int lastY;

    /**
     * Identity of the rectangle under the pressed mouse; compared with == against the slider's
     * rectangles.
     */
    Rectangle activeRect;

    public RangeSliderController(RangeSlider slider) {
        this(slider, 1.0, false);
    }

    /**
     * Scale multiplies each drag delta; lockEnd makes a thumb drag also move the opposite end
     * symmetrically.
     */
    public RangeSliderController(RangeSlider slider, double scale, boolean lockEnd) {
        slider.addMouseListener(new PressHandler(this, slider));
        slider.addMouseMotionListener(new DragHandler(this, slider, scale, lockEnd));
    }

    /**
     * Returns whether a change was sent, so the drag handler only advances its anchor when the
     * model moved.
     */
    final boolean setRangeIfChanged(RangeModel model, double min, double max) {
        boolean changed = false;
        if (model.getRangeMin() != min || model.getRangeMax() != max) {

            model.setRange(this, min, max);
            changed = true;
        }
        return changed;
    }
}
