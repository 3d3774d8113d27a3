/*
 * Abstracts what the drag controller needs from a range slider: its model, the thumb and band
 * rectangles used for hit testing, the orientation, track length in pixels, and registration of
 * mouse listeners.
 */
package com.daltevex.slider;

import com.daltevex.slider.range.RangeModel;

import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public interface Slider {

    RangeModel getModel();

    Rectangle getUpperThumb();

    Rectangle getLowerThumb();

    Rectangle getRangeBounds();

    Rectangle getFullBounds();

    /**
     * Gets the orientation; a value of 2 lays the slider out vertically.
     */
    int getOrientation();

    int getTrackLength();

    void addMouseListener(MouseListener mouseListener);

    void addMouseMotionListener(MouseMotionListener mouseMotionListener);

    void setVisible(boolean b);
}
