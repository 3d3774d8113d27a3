/*
 * Relays out the owner's thumb and range rectangles and repaints each time the model reports a
 * change.
 */
package com.daltevex.slider.range;

class RangeSliderRepainter implements RangeChangeListener {

    final DefaultRangeSlider owner;

    RangeSliderRepainter(DefaultRangeSlider owner) {
        this.owner = owner;
    }

    public void rangeChanged(RangeChangeEvent evt) {
        owner.layoutThumbs();
        owner.repaint();
    }
}
