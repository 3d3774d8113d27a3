/*
 * Swing component that draws a two-thumb range selector over a RangeModel and keeps pixel-space
 * rectangles for its thumbs and its selected band. layoutThumbs converts the model's ends to
 * pixels through valueToPixel and rewrites those rectangles in place. It runs at construction, on
 * addNotify, on every resize or show, and after every model change through the registered
 * listeners. The getters hand out these same rectangle objects, so the controller and the UI
 * always read current positions. An orientation value of 2 selects the vertical layout throughout.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.AbstractSlider;
import com.daltevex.slider.SliderComponentFactory;
import com.daltevex.slider.plaf.RangeSliderAddon;
import com.daltevex.slider.plaf.RangeSliderUI;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.UIManager;

import org.jdesktop.swingx.plaf.LookAndFeelAddons;

/**
 * A graphical control element which allows the user to set a range
 * by moving two thumbs along a slot.
 */
public class RangeSlider extends AbstractSlider {

    static {
        // Registers the look-and-feel addon once when the class loads, before any instance calls
        // updateUI to look up its RangeSliderUI.
        LookAndFeelAddons.contribute(new RangeSliderAddon());
    }

    protected boolean enabled = true;

    /**
     * These rectangles are mutated and never replaced, so identity comparisons such as activeThumb
     * == getRangeBounds() in the drag code stay valid.
     */
    protected Rectangle rangeBounds = new Rectangle();
    protected Rectangle fullBounds = new Rectangle();
    private int orientation;
    protected RangeModel model;
    protected Rectangle upperThumb = new Rectangle();
    protected Rectangle lowerThumb = new Rectangle();
    protected Rectangle selectionBounds = new Rectangle();
    private SliderComponentFactory factory;

    /**
     * While false, getUpperValue and getLowerValue clamp the drawn ends to the model bounds.
     */
    private boolean unbounded = false;

    /**
     * Lays out and repaints the slider whenever the model's range changes
     */
    private final RangeListener listener;

    /**
     * Constructor.
     *
     * @param model  the model
     * @param orientation  the orientation, 2 for vertical
     */
    public RangeSlider(final RangeModel model, final int orientation) {
        this.model = model;
        this.orientation = orientation;

        // A fresh component's size is 0 by 0, so this first layout is provisional; the resize
        // listener redoes it once a real size exists.
        layoutThumbs();

        listener = new ModelRepaintListener(this);
        model.addRangeListener(listener);

        addComponentListener(new ComponentResizeListener(this));
    }

    public void addNotify() {
        super.addNotify();
        layoutThumbs();
    }

    public String getUIClassID() {
        return "MRangeSliderUI";
    }

    public void updateUI() {
        setUI((RangeSliderUI) LookAndFeelAddons.getUI(this, RangeSliderUI.class));
    }

    public int getOrientation() {
        return orientation;
    }

    public Rectangle getFullBounds() {
        return fullBounds;
    }

    public Rectangle getRangeBounds() {
        return rangeBounds;
    }

    public Rectangle getUpperThumb() {
        return upperThumb;
    }

    public Rectangle getLowerThumb() {
        return lowerThumb;
    }

    public RangeModel getModel() {
        return model;
    }

    /**
     * Thickness follows the look-and-feel scroll bar width, and length is three thicknesses plus
     * 10, so a width of 17 gives 17 by 61 when vertical. The stored value must be an Integer or
     * the cast throws.
     */
    public Dimension getMinimumSize() {
        if (UIManager.get("ScrollBar.width") != null) {
            final int w = (Integer) UIManager.get("ScrollBar.width");

            if  (getOrientation() == 2) {
                return new Dimension(w, w * 3 + 10);
            } else {
                return new Dimension(w * 3 + 10, w);
            }
        }

        if (getOrientation() == 2) {
            return new Dimension(16, 48);
        } else {
            return new Dimension(48, 16);
        }
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    /**
     * Thumbs are squares whose side equals the component's thickness, and values map onto a track
     * shorter than the component by two thicknesses. The upperThumb rectangle is placed at the
     * drawn rangeMin and lowerThumb at rangeMax. Horizontal example: at 200 by 20 with bounds
     * 0..100 and range 25..75, the track is 160 and the pixels are 40 and 120. upperThumb sits at
     * x 40, lowerThumb at x 140, and the band starts at 60 and is 80 wide.
     */
    public void layoutThumbs() {
        int topInset = 0;
        int bottomInset = 0;
        int leftInset = 0;
        int rightInset = 0;

        if (getOrientation() == 2) {
            final Dimension d = getSize();
            final int w = d.width;
            final int rw = w - leftInset - rightInset;

            final int size = rw;

            // valueToPixel already flips the vertical axis; the rangeMin thumb is offset by one
            // more thumb size, so at equal values the two thumbs touch without overlapping.
            final int lowerValueY = leftInset + size + valueToPixel(getLowerValue());
            final int upperValueY = topInset + valueToPixel(getUpperValue());

            lowerThumb.setBounds(leftInset, upperValueY, rw, size);
            upperThumb.setBounds(leftInset, lowerValueY, rw, size);
        } else {
            final Dimension d = getSize();
            final int h = d.height;
            final int rh = h - topInset - bottomInset;

            final int size = rh;

            final int lowerValueX = topInset + valueToPixel(getLowerValue());
            final int upperValueX = leftInset + size + valueToPixel(getUpperValue());

            lowerThumb.setBounds(upperValueX, topInset, size, rh);
            upperThumb.setBounds(lowerValueX, topInset, size, rh);
        }

        if (getOrientation() == 2) {
            final Dimension d = getSize();
            final int w = d.width;
            final int h = d.height;
            fullBounds.setBounds(leftInset, topInset, w - leftInset - rightInset, h - topInset - bottomInset);
            // The band runs from the bottom of the thumb at rangeMax to the top of the thumb at
            // rangeMin; selectionBounds is set identically.
            selectionBounds.setBounds(leftInset, lowerThumb.y + lowerThumb.height, w, upperThumb.y - lowerThumb.y - lowerThumb.height);
            rangeBounds.setBounds(leftInset, lowerThumb.y + lowerThumb.height, w, upperThumb.y - lowerThumb.y - lowerThumb.height);
        } else {
            final Dimension d = getSize();
            final int w = d.width;
            final int h = d.height;
            fullBounds.setBounds(leftInset, topInset, w - leftInset - rightInset, h - topInset - bottomInset);
            selectionBounds.setBounds(upperThumb.x + upperThumb.width, 0, lowerThumb.x - upperThumb.x - upperThumb.width, h);
            rangeBounds.setBounds(upperThumb.x + upperThumb.width, 0, lowerThumb.x - upperThumb.x - upperThumb.width, h);
        }
    }

    private double getUpperValue() {
        // Inverted bounds flip the overrun test: with min 100 and max 0, a rangeMax below 0 is
        // drawn at 0.
        if (!unbounded && (model.isInverted() ? model.getRangeMax() < model.getMax() : model.getRangeMax() > model.getMax())) {
            return model.getMax();
        } else {
            return model.getRangeMax();
        }
    }

    private double getLowerValue() {
        if (!unbounded && (model.isInverted() ? model.getRangeMin() > model.getMin() : model.getRangeMin() < model.getMin())) {
            return model.getMin();
        } else {
            return model.getRangeMin();
        }
    }

    /**
     * Linear map from a value to an offset along the track. Dividing by max minus min also works
     * for inverted bounds, since min maps to 0 and max to the track length either way. Vertical
     * output is reversed so larger values sit higher: on a 160-pixel track over 0..100, value 75
     * maps to 40.
     */
    public int valueToPixel(double value) {
        if (getOrientation() == 2) {
            double length = getHeight() - 2 * getWidth();
            double range = model.getMax() - model.getMin();
            return (int) Math.round(length * (range - (value - model.getMin())) / range);
        } else {
            double length = getWidth() - 2 * getHeight();
            double range = model.getMax() - model.getMin();
            return (int) Math.round(length * (value - model.getMin()) / range);
        }
    }

    /**
     * Same length that valueToPixel uses; it drops to zero or below when the component is shorter
     * than two thumbs.
     */
    public int getTrackLength() {
        final Dimension d = getSize();
        final int w = d.width;
        final int h = d.height;
        if (getOrientation() == 2) {
            return h - 2 * w;
        } else {
            return w - 2 * h;
        }
    }

    /**
     * Aliases that return the same rectangle instances as getUpperThumb and getLowerThumb.
     */
    public Rectangle getUpperThumbBounds() {
        return upperThumb;
    }

    public Rectangle getLowerThumbBounds() {
        return lowerThumb;
    }

    public SliderComponentFactory getFactory() {
        return factory;
    }

    public void setFactory(SliderComponentFactory factory) {
        this.factory = factory;
    }
}
