package com.daltevex.slider.plaf.basic;

import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.range.DefaultRangeSlider;
import com.daltevex.slider.range.RangeModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;

/**
 * Range slider delegate that draws the track, the range knob between the thumbs and the two
 * arrow-button thumbs with plain fills in its three colours; it shares one instance across all
 * sliders.
 */
public class BasicRangeSliderUI extends RangeSliderUI {

    /**
     * One instance paints every slider, so changing one of its colour fields changes every slider
     * this delegate paints.
     */
    private final static BasicRangeSliderUI rangeSliderUI = new BasicRangeSliderUI();

    /**
     * Fill of the arrow buttons that serve as thumbs.
     */
    protected Color backgroundControlColor = new Color(200, 200, 200);

    /**
     * Fill of the range knob between the thumbs.
     */
    protected Color thumbColor = new Color(150, 150, 150);

    /**
     * Fill of the track.
     */
    protected Color backgroundColor = new Color(232, 232, 232);

    public static ComponentUI createUI(final JComponent c) {
        return rangeSliderUI;
    }

    /**
     * Paints the range over the track, the knob over the range, then the start and end thumbs as
     * arrow buttons pointing away from the range.
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        DefaultRangeSlider slider = (DefaultRangeSlider) c;
        int thumbWidth = slider.getStartThumbRect().width;
        boolean vertical = slider.getOrientation() == SwingConstants.VERTICAL;

        // Order matters: later fills cover earlier ones, so the knob lands on the range and the
        // thumbs on top of both.
        paintRange(slider.getModel(), slider, g, thumbWidth, slider.getRangeRect(), slider.getTrackRect());
        paintThumb(slider, g, thumbWidth, slider.getRangeRect());
        // Each thumb points away from the range. The start thumb sits left of the range, or below
        // it when vertical, hence west or south.
        paintArrowButton(slider, g, vertical ? SwingConstants.SOUTH : SwingConstants.WEST, slider.getStartThumbRect());
        paintArrowButton(slider, g, vertical ? SwingConstants.NORTH : SwingConstants.EAST, slider.getEndThumbRect());
    }

    /**
     * Fills the track, or draws the component of the slider's factory into the knob bounds.
     */
    public void paintRange(RangeModel rangeModel, DefaultRangeSlider slider, Graphics g, int thumbWidth, Rectangle knobBounds, Rectangle trackBounds) {
        // Without a factory, the whole track is filled. With one, only the knob bounds are painted
        // and the track around them is left as it is.
        if (slider.getComponentFactory() == null) {
            g.setColor(backgroundColor);
            g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
            return;
        }
        // A new component is asked for on every paint. A null component paints nothing.
        Component component = slider.getComponentFactory().createComponent(slider, rangeModel.getValueMapper());
        if (component != null) {
            // The component sits in no container, so nothing else sizes it. It is sized to the
            // knob and painted through a graphics translated and clipped to the knob.
            component.setSize(knobBounds.width, knobBounds.height);
            Graphics knobGraphics = g.create(knobBounds.x, knobBounds.y, knobBounds.width, knobBounds.height);
            component.paint(knobGraphics);
            // Only the child graphics is disposed; the caller still owns g.
            knobGraphics.dispose();
        }
    }

    /**
     * Fills the knob between the thumbs, unless a factory draws the range or the slider is
     * disabled.
     */
    public void paintThumb(DefaultRangeSlider slider, Graphics g, int thumbWidth, Rectangle knobBounds) {
        // Empty knob bounds fill nothing, and a disabled slider shows no knob.
        if (slider.getComponentFactory() != null || knobBounds.isEmpty() || !slider.isEnabled()) {
            return;
        }
        g.setColor(thumbColor);
        g.fillRect(knobBounds.x, knobBounds.y, knobBounds.width, knobBounds.height);
    }

    /**
     * Draws a button with a triangle that points east and is turned a quarter for each step to
     * south, west and north.
     */
    public void paintArrowButton(JComponent c, Graphics g, int direction, Rectangle arrowButtonBounds) {
        int x = arrowButtonBounds.x;
        int y = arrowButtonBounds.y;
        int w = arrowButtonBounds.width;
        int h = arrowButtonBounds.height;

        g.setColor(backgroundControlColor);
        g.fillRect(x, y, w, h);
        g.setColor(backgroundControlColor.darker());
        // drawRect covers width + 1 pixels, so the border uses w - 1 and h - 1 to stay inside the
        // bounds.
        g.drawRect(x, y, w - 1, h - 1);

        // EAST, and any other value, leaves the triangle unturned.
        int quarters = direction == SwingConstants.SOUTH ? 1 : direction == SwingConstants.WEST ? 2 : direction == SwingConstants.NORTH ? 3 : 0;
        // The triangle spans s either side of the centre. For a 20 by 20 button, s = 5, giving a
        // 10-pixel triangle.
        int s = Math.min(w, h) / 4;
        // Translation and rotation apply to this copy only, so they never leak into g.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x + w / 2, y + h / 2);
        // With y pointing down, a positive angle turns clockwise on screen, so one quarter turns
        // east to south.
        g2.rotate(quarters * Math.PI / 2);
        g2.setColor(backgroundControlColor.darker().darker());
        g2.fillPolygon(new int[] {-s, s, -s}, new int[] {-s, 0, s}, 3);
        g2.dispose();
    }
}
