package com.daltevex.slider.range;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Lays out and repaints the slider when it is shown or resized
 */
final class ComponentResizeListener extends ComponentAdapter{
    final RangeSlider slider;

    ComponentResizeListener(RangeSlider slider) {
        this.slider = slider;
    }

    /**
     * Size may have changed while hidden, so layout is redone on show as well as resize.
     */
    public void componentShown(ComponentEvent event) {
        slider.layoutThumbs();
        slider.repaint();
    }

    public void componentResized(ComponentEvent event) {
        slider.layoutThumbs();
        slider.repaint();
    }
}
