/*
 * Swing component that draws a two-thumb range slider from a RangeModel and keeps pixel rectangles
 * for the start thumb, end thumb, track, gap and selected range. updateUI chooses the
 * look-and-feel delegate. layoutThumbs turns the model's range into those rectangles through
 * valueToPixel, and it runs again when the model fires a change (through the registered
 * repainter), when the component is shown or resized, and on addNotify. Controllers and delegates
 * read the rectangles returned by the getters, and layoutThumbs changes them in place.
 */
package com.daltevex.slider.range;

import com.daltevex.lookandfeel.LookAndFeelUtils;
import com.daltevex.slider.AbstractRangeSlider;
import com.daltevex.slider.SliderComponentFactory;
import com.daltevex.slider.plaf.RangeSliderUI;
import com.daltevex.slider.plaf.aqua.AquaRangeSliderUI;
import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.plaf.metal.MetalRangeSliderUI;
import com.daltevex.slider.plaf.synth.SynthRangeSliderUI;
import com.daltevex.slider.plaf.windows.WindowsRangeSliderUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Two-thumb slider, similar to a double-thumbed scrollbar.
 *
 */
public class DefaultRangeSlider extends AbstractRangeSlider {

    /**
     * Relayouts and repaints this slider whenever the model changes.
     */
    private final RangeChangeListener modelListener;

    protected boolean showTrack = true;
    /**
     * Updated with setBounds rather than reassigned, because PressHandler stores one of these
     * objects in the controller and DragHandler matches it by identity (==) against the getters.
     */
    protected Rectangle rangeRect = new Rectangle();
    protected Rectangle trackRect = new Rectangle();

    private int orientation;
    /**
     * Null until setModel runs; with the orientation-only constructor it stays null, and
     * layoutThumbs then does nothing.
     */
    protected RangeModel model;

    protected Rectangle startThumbRect = new Rectangle();
    protected Rectangle endThumbRect = new Rectangle();
    protected Rectangle gapRect = new Rectangle();
    private boolean rangeLocked = false;
    private SliderComponentFactory componentFactory;


    /**
     * The model listener is created once here so that setModel can register the same instance on
     * whatever model is supplied; the orientation is stored after the delegate is installed.
     */
    public DefaultRangeSlider(int orientation) {
        modelListener = new RangeSliderRepainter(this);

        updateUI();
        this.orientation = orientation;

        addComponentListener(new ResizeListener(this));
    }

    /**
     * Orientation is stored by the chained constructor before setModel, since setModel lays out
     * the thumbs and layoutThumbs branches on orientation.
     */
    public DefaultRangeSlider(RangeModel model, int orientation) {
        this(orientation);
        setModel(model);
    }

    /**
     * Registering the repainter means every later range change on this model relays out and
     * repaints this slider.
     */
    public void setModel(RangeModel model) {
        this.model = model;
        this.model.addRangeChangeListener(modelListener);

        // Requires a non-null model, since the repainter is registered on it.
        layoutThumbs();

    }

    /**
     * Layout is repeated as the component becomes displayable, besides the model, show and resize
     * triggers.
     */
    public void addNotify() {
        super.addNotify();
        layoutThumbs();
    }


    public void setSliderUI(RangeSliderUI ui) {
        super.setUI(ui);
    }

    /**
     * A delegate registered in UIManager under getUIClassID takes priority and must be a
     * RangeSliderUI, since it is cast. Otherwise the current look and feel is tested in the order
     * Synth, Metal, Windows, Aqua, and the basic delegate is the fallback.
     */
    public void updateUI() {
        if (UIManager.get(getUIClassID()) != null) {
            setSliderUI((RangeSliderUI) UIManager.getUI(this));
        } else if (LookAndFeelUtils.isSynth()) {
            setSliderUI(new SynthRangeSliderUI());
        } else if (LookAndFeelUtils.isMetal()) {
            setSliderUI(new MetalRangeSliderUI());
        } else if (LookAndFeelUtils.isWindows()) {
            setSliderUI(new WindowsRangeSliderUI());
        } else if (LookAndFeelUtils.isAqua()) {
            setSliderUI(new AquaRangeSliderUI());
        } else {
            setSliderUI(new BasicRangeSliderUI());
        }

    }

    /**
     * Key that updateUI looks up in UIManager to find a registered delegate.
     */
    public String getUIClassID() {
        return "MRangeSliderUI";
    }


    public int getOrientation() {
        return orientation;
    }

    public Rectangle getTrackRect() {
        return trackRect;
    }

    public Rectangle getRangeRect() {
        return rangeRect;
    }

    public Rectangle getStartThumbRect() {
        return startThumbRect;
    }

    public Rectangle getEndThumbRect() {
        return endThumbRect;
    }

    public RangeModel getModel() {
        return model;
    }

    /**
     * Sizes follow the look and feel's scroll bar width w, which must be stored as an Integer. The
     * slider is w across and 3w+10 along, which gives two square thumbs of side w plus a track of
     * w+10. For example, w = 17 gives 17 x 61 when vertical. Without that key, a fixed 16 x 48 (or
     * 48 x 16) is used.
     */
    public Dimension getMinimumSize() {
        if (UIManager.get("ScrollBar.width") != null) {
            int width = (Integer) UIManager.get("ScrollBar.width");
            if (getOrientation() == SwingConstants.VERTICAL) {
                return new Dimension(width, 3 * width + 10);
            } else {
                return new Dimension(3 * width + 10, width);
            }
        } else {
            if (getOrientation() == SwingConstants.VERTICAL) {
                return new Dimension(16, 48);
            } else {
                return new Dimension(48, 16);
            }
        }
    }

    /**
     * Preferred size equals minimum size, so layouts that honour preferred sizes give the slider
     * exactly its minimum.
     */
    public Dimension getPreferredSize() {
        return getMinimumSize();
    }


    /**
     * Lay out the thumbs according to the results of the current state of the model, the orientation, and the size
     * of this slider.
     */
    public void layoutThumbs() {
        // Without a model the thumb rectangles stay empty.
        if (model == null) {
            return;
        }
        // Vertical layout: thumbs are squares as wide as the component, with the end thumb toward
        // the top and the start thumb toward the bottom. valueToPixel maps into a span of height
        // minus two thumbs, so the start thumb is shifted down by one thumb length. Example with a
        // 20 x 100 slider, model 0..10 and range 2..8: the span is 60, the end thumb y is
        // 60*(10-8)/10 = 12, and the start thumb y is 20 + 48 = 68.
        if (getOrientation() == SwingConstants.VERTICAL) {
            Dimension size = getSize();

            int x = 0;
            int thickness = size.width;

            int startThumbLength = thickness;
            int startThumbStart = startThumbLength + valueToPixel(getStartValue());

            int endThumbLength = startThumbLength;
            int endThumbStart = valueToPixel(getEndValue());

            endThumbRect.setBounds(x, endThumbStart, thickness, endThumbLength);
            startThumbRect.setBounds(x, startThumbStart, thickness, startThumbLength);
        } else { // horizontal
            // Horizontal layout mirrors this: the start thumb sits at its own pixel offset, and
            // the end thumb is shifted right by one thumb length. Example with a 100 x 20 slider,
            // model 0..10 and range 2..8: the start thumb x is 60*2/10 = 12, and the end thumb x
            // is 48 + 20 = 68.
            Dimension size = getSize();

            int y = 0;
            int thickness = size.height;

            int startThumbLength = thickness;
            int startThumbStart = valueToPixel(getStartValue());

            int endThumbLength = startThumbLength;
            int endThumbStart = valueToPixel(getEndValue()) + endThumbLength;


            endThumbRect.setBounds(endThumbStart, y, endThumbLength, thickness);
            startThumbRect.setBounds(startThumbStart, y, startThumbLength, thickness);
        }

        if (getOrientation() == SwingConstants.VERTICAL) {
            Dimension size = getSize();

            // The track is the span between the two thumb slots, one thumb length in from each
            // end; the 20 x 100 example gives y = 20 and height 60.
            trackRect.setBounds(0, startThumbRect.height, size.width, size.height - startThumbRect.height - endThumbRect.height);

            // The gap runs from the bottom edge of the end thumb to the top of the start thumb;
            // its height becomes negative when the thumbs overlap.
            gapRect.setBounds(0, endThumbRect.y + endThumbRect.height, size.width, startThumbRect.y - endThumbRect.y - endThumbRect.height);

            // Unlike the gap, the range takes the smaller inner edge as its top and the larger as
            // its bottom, so its height cannot be negative. Here the variable height holds that
            // bottom edge, not a size. The example gives y = 32 and height 68 - 32 = 36.
            int y = Math.min(endThumbRect.y + endThumbRect.height, startThumbRect.y);
            int height = Math.max(endThumbRect.y + endThumbRect.height, startThumbRect.y);

            rangeRect.setBounds(0, y, size.width, height - y);
        } else {
            Dimension size = getSize();

            // The horizontal track starts one thumb width in and ends one thumb width before the
            // right edge.
            trackRect.setBounds(startThumbRect.width, 0, size.width - startThumbRect.width - endThumbRect.width, size.height);

            gapRect.setBounds(startThumbRect.x + startThumbRect.width, 0, endThumbRect.x - startThumbRect.x - startThumbRect.width, size.height);

            // x and width hold the two inner thumb edges in ascending order, so the range width
            // cannot be negative; the horizontal example gives x = 32 and width 68 - 32 = 36.
            int x = Math.min(startThumbRect.x + startThumbRect.width, endThumbRect.x);
            int width = Math.max(startThumbRect.x + startThumbRect.width, endThumbRect.x);

            rangeRect.setBounds(x, 0, width - x, size.height);
        }

    }

    /**
     * Value used to place the end thumb. When rangeLocked is false, a rangeMax beyond the model's
     * max (larger when normal, smaller when inverted) is drawn at max, so the thumb stays inside
     * the track. The model itself is not changed.
     */
    private double getEndValue() {
        if (!rangeLocked) {
            if ((!model.isInverted() && model.getRangeMax() > model.getMax()) ||
                    (model.isInverted() && model.getRangeMax() < model.getMax())) {
                return model.getMax();
            } else
                return model.getRangeMax();
        } else
            return model.getRangeMax();
    }

    /**
     * Same clamping for the start thumb, against the model's min, applied only when rangeLocked is
     * false.
     */
    private double getStartValue() {
        if (!rangeLocked && ((!model.isInverted() && model.getRangeMin() < model.getMin()) ||
                (model.isInverted() && model.getRangeMin() > model.getMin())))
            return model.getMin();
        else
            return model.getRangeMin();
    }


    /**
     * Converts a range slider value to a one-dimensional screen coordinate in pixels.
     *
     * @param value a range slider value
     * @return a one-dimensional screen coordinate in pixels
     */
    public int valueToPixel(double value) {

        // The vertical mapping is flipped so that larger values sit higher: min maps to the span
        // length (bottom) and max maps to 0. With span 60 and model 0..10, value 8 gives
        // 60*(10-8)/10 = 12. An inverted model has a negative range, and the same formula then
        // still puts min at the bottom.
        if (getOrientation() == SwingConstants.VERTICAL) {
            double length = getHeight() - 2 * getWidth();
            double range = model.getMax() - model.getMin();

            return (int) Math.round(length * (range - (value - model.getMin())) / range);
        } else {
            // The horizontal mapping runs from 0 at min to the span length at max. The span leaves
            // out the two thumb slots, matching getLength.
            double length = getWidth() - 2 * getHeight();
            double range = model.getMax() - model.getMin();

            return (int) Math.round(length * (value - model.getMin()) / range);
        }
    }

    /**
     * Pixel span used by valueToPixel, and by DragHandler to turn mouse movement into a share of
     * the model's total length. It is zero or negative when the component is shorter than two
     * thumbs along its axis.
     */
    public int getLength() {
        Dimension size = getSize();

        int width = size.width;
        int height = size.height;

        if (getOrientation() == SwingConstants.VERTICAL) {
            return height - 2 * width;
        } else {
            return width - 2 * height;
        }
    }

    public Component asComponent() {
        return this;
    }

    /**
     * Return the same rectangle objects as getStartThumbRect and getEndThumbRect.
     */
    public Rectangle getStartThumbBounds() {
        return startThumbRect;
    }

    public Rectangle getEndThumbBounds() {
        return endThumbRect;
    }


    public SliderComponentFactory getComponentFactory() {
        return componentFactory;
    }

    public void setComponentFactory(SliderComponentFactory componentFactory) {
        this.componentFactory = componentFactory;
    }

    /**
     * These paint flags are fixed to true in this class.
     */
    public boolean isTrackPainted() {
        return true;
    }

    public boolean isThumbPainted() {
        return true;
    }

    public boolean isRangeFilled() {
        return true;
    }
}
