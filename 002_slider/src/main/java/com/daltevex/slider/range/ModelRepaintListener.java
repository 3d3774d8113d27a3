package com.daltevex.slider.range;

/**
 * Lays out and repaints the slider whenever the model's range changes
 */
final class ModelRepaintListener implements RangeListener {
    final RangeSlider slider ;

    ModelRepaintListener(RangeSlider slider) {
        this.slider = slider;
    }

    /**
     * Layout must precede repaint so painting sees new thumb bounds.
     */
    public void rangeChanged(RangeEvent rangeEvent) {
        slider.layoutThumbs();
        slider.repaint();
    }
}
