package com.daltevex.slider.plaf.basic;

import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.range.RangeModel;
import com.daltevex.slider.range.RangeSlider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Range slider delegate that draws the track, the range knob between the thumbs and the two
 * arrow-button thumbs with plain fills in its three colours; it shares one instance across all
 * sliders. Arrow directions are 1 up, 2 down, 3 right and 4 left.
 */
public class BasicRangeSliderUI extends RangeSliderUI {

    /**
     * One instance paints every slider, so changing one of its colour fields changes every slider
     * this delegate paints.
     */
    private static final BasicRangeSliderUI rangeSliderUI = new BasicRangeSliderUI();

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

    public static ComponentUI createUI(JComponent c) {
        return rangeSliderUI;
    }

    /**
     * Paints the track over the full bounds, the knob over the range, then the two thumbs as arrow
     * buttons pointing away from the range. The upper thumb holds the range minimum: it sits on
     * the left, or at the bottom when vertical (orientation 2).
     */
    @Override
    public void paint(Graphics g, JComponent c) {
        RangeSlider slider = (RangeSlider) c;
        boolean vertical = slider.getOrientation() == 2;

        // The track over the full bounds is painted first, so the knob and the buttons cover it.
        paintRange(slider.getModel(), slider, g, slider.getUpperThumb().width, slider.getFullBounds(), slider.getRangeBounds());
        paintThumb(slider, g, slider.getOrientation(), slider.getRangeBounds());
        // Up and left are 1 and 4. The upper thumb holds the range minimum and points left, or
        // down when vertical; the lower thumb points right or up.
        paintArrowButton(slider, g, vertical ? 2 : 4, slider.getUpperThumb());
        paintArrowButton(slider, g, vertical ? 1 : 3, slider.getLowerThumb());
    }

    /**
     * Fills the track; with a data source, draws the factory's component across the track
     * between the two thumb slots instead.
     */
    public void paintRange(RangeModel rangeModel, RangeSlider rangeSlider, Graphics g, int clip, Rectangle rangeBounds, Rectangle dataBounds) {
        // With a data source but no factory, the track is left unpainted.
        if (rangeModel.getDataSource() == null) {
            g.setColor(backgroundColor);
            g.fillRect(rangeBounds.x, rangeBounds.y, rangeBounds.width, rangeBounds.height);
        } else if (rangeSlider.getFactory() != null) {
            Component component = rangeSlider.getFactory().createComponent(rangeSlider, rangeModel.getDataSource());
            // The component spans the track between the thumb slots. For a 240-wide track with
            // 20-wide slots, it is 200 wide and starts 20 in.
            int start = rangeSlider.getUpperThumbBounds().width;
            int width = rangeBounds.width - start - rangeSlider.getLowerThumbBounds().width;
            component.setSize(width, rangeBounds.height);
            // The component sits in no container. It is sized above and painted through a graphics
            // translated and clipped to the span.
            Graphics trackGraphics = g.create(rangeBounds.x + start, rangeBounds.y, width, rangeBounds.height);
            component.paint(trackGraphics);
            trackGraphics.dispose();
        }
    }

    /**
     * Fills the knob between the thumbs, unless a factory is set or the slider is disabled.
     */
    public void paintThumb(RangeSlider rangeSlider, Graphics g, int type, Rectangle thumbBounds) {
        // Empty bounds fill nothing, and a disabled slider shows no knob.
        if (rangeSlider.getFactory() != null || thumbBounds.isEmpty() || !rangeSlider.isEnabled()) {
            return;
        }
        g.setColor(thumbColor);
        g.fillRect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
    }

    /**
     * Draws a button with a triangle that points right and is turned a quarter for each step to
     * down, left and up.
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

        // 2 (down) turns one quarter, 4 (left) two and 1 (up) three. 3, or any other value, points
        // right.
        int quarters = direction == 2 ? 1 : direction == 4 ? 2 : direction == 1 ? 3 : 0;
        // For a 20 by 20 button, s = 5, so the triangle spans 10 pixels around the centre.
        int s = Math.min(w, h) / 4;
        // Translation and rotation apply to this copy only, so they never leak into g.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x + w / 2, y + h / 2);
        g2.rotate(quarters * Math.PI / 2);
        g2.setColor(backgroundControlColor.darker().darker());
        g2.fillPolygon(new int[] {-s, s, -s}, new int[] {-s, 0, s}, 3);
        g2.dispose();
    }
}
