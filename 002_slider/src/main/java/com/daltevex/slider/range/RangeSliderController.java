/*
 * Connects a Slider to mouse input. The press and drag listeners it installs share this object's
 * fields, so a press must record the thumb and position before a drag can move the range. Changes
 * made through applyRange report this controller as the event source.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.Slider;

import java.awt.Rectangle;

/**
 * Installs the mouse listeners that let the user drag the thumbs of a slider.
 */
public class RangeSliderController {

    int pressX;
    int pressY;
    Rectangle activeThumb;

    public RangeSliderController(Slider slider) {
        this(slider, 1, false);
    }

    public RangeSliderController(Slider slider, double scale, boolean dragBothEnds) {
        slider.addMouseListener(new ThumbPressListener(this, slider));
        slider.addMouseMotionListener(new ThumbDragListener(this, slider, scale, dragBothEnds));
    }

    final void applyRange(RangeModel sliderModel, double newLeft,
            double newRight) {
        sliderModel.setRange(this, newLeft, newRight);
    }
}
