/*
 * Keeps the owner's thumb, track and range rectangles in step with its size: each show or resize
 * lays them out again from the model and repaints.
 */
package com.daltevex.slider.range;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeListener extends ComponentAdapter {

    final DefaultRangeSlider owner;

    ResizeListener(DefaultRangeSlider owner) {
        this.owner = owner;
    }

    public void componentShown(ComponentEvent e) {
        owner.layoutThumbs();
        owner.repaint();
    }

    public void componentResized(ComponentEvent e) {
        owner.layoutThumbs();
        owner.repaint();
    }
}
