/*
 * Contract between a two-thumb slider component and the handlers that drive it. It exposes the
 * model, the pixel rectangles of both thumbs and of the range for hit testing, and the orientation
 * and usable length for turning drags into values. It also declares the Swing component calls the
 * handlers use.
 */
package com.daltevex.slider;

import com.daltevex.slider.range.RangeModel;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public interface RangeSlider {

    public RangeModel getModel();

    public Rectangle getStartThumbRect();

    public Rectangle getEndThumbRect();

    public Rectangle getRangeRect();

    public int getOrientation();

    public int getLength();

    public Component asComponent();

    public void addMouseListener(MouseListener mouseAdapter);

    public void addMouseMotionListener(MouseMotionListener mouseMotionAdapter);

    public void setVisible(boolean b);

    public boolean isEnabled();
}
