/*
 * Paints a range slider with theme images held in UIManager, using one shared instance for every
 * slider. The range is either a component built by the slider's factory from the model's data
 * source, or a nine-slice track image. Thumbs get a themed background through ImagePainter, which
 * may register them for animation, plus a centered grip. Arrow buttons pick their images by
 * direction. The static helpers let a component's name select a key override.
 */
package com.daltevex.slider.plaf.synth;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import com.daltevex.slider.range.RangeModel;
import com.daltevex.slider.range.RangeSlider;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.SynthConstants;

public class SynthRangeSliderUI extends BasicRangeSliderUI {

    private static final SynthRangeSliderUI rangeSliderUI = new SynthRangeSliderUI();

    public SynthRangeSliderUI() {
        backgroundControlColor = new Color(189, 218, 240);
        thumbColor = new Color(189, 218, 240);
        backgroundColor = new Color(220, 235, 246);
    }

    /**
     * Returns the shared <code>UI</code> instance for the specified component.
     *
     * @param c a component which will be handled by the UI instance.
     * @return the UI object.
     */
    public static ComponentUI createUI(JComponent c) {
        // The same instance is returned for every component, so the colours set in the constructor
        // are shared by all sliders.
        return rangeSliderUI;
    }

    @Override
    public void paintRange(RangeModel rangeModel, RangeSlider rangeSlider, final Graphics g, final int clip, final Rectangle rangeBounds, final Rectangle dataBounds) {
        if (rangeModel.getDataSource() != null) {
            if (rangeSlider.getFactory() != null) {
                // A new component is created on each paint and painted once into the range area.
                final Component component = rangeSlider.getFactory().createComponent(rangeSlider, rangeModel.getDataSource());
                final Rectangle lowerBounds = rangeSlider.getLowerThumbBounds();
                final Rectangle upperBounds = rangeSlider.getUpperThumbBounds();
                // The component gets the range width minus both thumb widths; with a 200-pixel
                // range and 10-pixel thumbs, it is 180 wide and drawn from rangeBounds.x + 10.
                int width = rangeBounds.width - upperBounds.width - lowerBounds.width;
                component.setSize(width, rangeBounds.height);
                // A child Graphics confines the component's painting to that area, and it is
                // disposed because it was created here.
                final Graphics graphics = g.create(rangeBounds.x + upperBounds.width, rangeBounds.y, width, rangeBounds.height);
                component.paint(graphics);
                graphics.dispose();
            }
        } else {
            // Without a data source, the track image is painted; these lookups go through get, so
            // a named slider can override them.
            Insets insets = getInsets("Synthetica.scrollBarTrack.background.insets", rangeSlider);
            Insets dstInsets = insets;
            String prop = "Synthetica.scrollBarTrack";
            // Orientation 1 selects the x key, and anything else the y key.
            if (rangeSlider.getOrientation() == 1) {
                prop += ".x.background";
            } else {
                prop += ".y.background";
            }
            String background = getString(prop, rangeSlider);
            int x = rangeBounds.x;
            int y = rangeBounds.y;
            int width = rangeBounds.width;
            int height = rangeBounds.height;
            if (background != null)
                new ImagePainter(g, x, y, width, height, background, insets, dstInsets, 0, 0).paint();
        }
    }

    @Override
    public void paintThumb(RangeSlider rangeSlider, Graphics g, int type, Rectangle thumbBounds) {
        // When a factory supplies the range content, no thumb image is painted.
        if (rangeSlider.getFactory() != null) return;

        if (thumbBounds.isEmpty() || !rangeSlider.isEnabled()) {
            return;
        }

        int x = thumbBounds.x;
        int y = thumbBounds.y;
        int width = thumbBounds.width;
        int height = thumbBounds.height;
        // The state is fixed at 0, so mouseover is false and only the non-hover keys and
        // animation settings below are read.
        int state = 0;
        boolean mouseover = (state & SynthConstants.MOUSE_OVER) > 0;
        // Unlike paintRange, thumb keys are read through SyntheticaLookAndFeel rather than the
        // local get.
        Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.scrollBarThumb.background.insets", rangeSlider);
        Insets dstInsets = insets;
        String gripKey = null;
        String prop = "Synthetica.scrollBarThumb";
        // Type 1 reads the x keys and anything else the y keys; the grip key is fixed before any
        // hover suffix could be added.
        if (type == 1) {
            gripKey = prop + ".x.grip";
            prop += ".x.background";
        } else {
            gripKey = prop + ".y.grip";
            prop += ".y.background";
        }
        if (mouseover) {
            prop += ".hover";
        }
        String background = SyntheticaLookAndFeel.getString(prop, rangeSlider);

        int cycleLimit = 0;
        int animationDelay = 0;
        int animationType = 0;
        if (mouseover) {
            cycleLimit = SyntheticaLookAndFeel.getInt("Synthetica.scrollBarThumb.hover.animation.cycles", rangeSlider, 1);
            animationDelay = SyntheticaLookAndFeel.getInt("Synthetica.scrollBarThumb.hover.animation.delay", rangeSlider, 50);
            animationType = SyntheticaLookAndFeel.getInt("Synthetica.scrollBarThumb.hover.animation.type", rangeSlider, 1);
        } else {
            // Defaults when the theme gives none: one cycle, a 50 ms delay and animation type 2.
            cycleLimit = SyntheticaLookAndFeel.getInt("Synthetica.scrollBarThumb.animation.cycles", rangeSlider, 1);
            animationDelay = SyntheticaLookAndFeel.getInt("Synthetica.scrollBarThumb.animation.delay", rangeSlider, 50);
            animationType = SyntheticaLookAndFeel.getInt("Synthetica.scrollBarThumb.animation.type", rangeSlider, 2);
        }
        // With a positive delay, the thumb is registered under the slider and the default key, so
        // both thumbs share one animation entry whose bounds are those of the most recently
        // painted thumb. With type 2 and flags never recorded, getCurrentImage returns the last
        // frame and run never advances it.
        if (background != null)
            new ImagePainter(rangeSlider, cycleLimit, animationDelay, animationType, state, g, x, y, width, height, background, insets, dstInsets, 0, 0).paint();

        String grip = SyntheticaLookAndFeel.getString(gripKey, rangeSlider);
        if (grip != null) {
            URL gripURL = SyntheticaLookAndFeel.class.getResource(grip);
            Image image = new ImageIcon(gripURL).getImage();
            // Centering example: a 20-pixel-wide thumb with a 14-pixel grip puts the grip at x +
            // 3.
            int centerX = x + (width - image.getWidth(null)) / 2;
            int centerY = y + (height - image.getHeight(null)) / 2;

            // The grip is drawn only with more than 4 pixels to spare along the thumb's axis:
            // width for type 1, height for type 2; other types skip both checks.
            if (type != 1 || width - 4 > image.getWidth(null)) {
                if (type != 2 || height - 4 > image.getHeight(null)) {
                    g.drawImage(image, centerX, centerY, null);
                }
            }
        }
    }

    @Override
    public void paintArrowButton(JComponent c, Graphics g, int direction, Rectangle arrowButtonBounds) {
        int x = arrowButtonBounds.x;
        int y = arrowButtonBounds.y;
        int width = arrowButtonBounds.width;
        int height = arrowButtonBounds.height;
        String backgroundKey = "";
        String arrowKey = "Synthetica.scrollBarThumb";
        Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.scrollBarThumb.background.insets", c);
        Insets dstInsets = insets;
        // Directions 1 to 4 choose up, down, right and left; any other direction leaves the
        // initial keys in place.
        switch (direction) {
            case 1:
                backgroundKey = "Synthetica.arrowButton.y.background";
                arrowKey = "Synthetica.arrow.up";
                break;
            case 2:
                backgroundKey = "Synthetica.arrowButton.y.background";
                arrowKey = "Synthetica.arrow.down";
                break;
            case 3:
                backgroundKey = "Synthetica.arrowButton.x.background";
                arrowKey = "Synthetica.arrow.right";
                break;
            case 4:
                backgroundKey = "Synthetica.arrowButton.x.background";
                arrowKey = "Synthetica.arrow.left";
                break;
        }

        String arrow = SyntheticaLookAndFeel.getString(arrowKey, c);
        String background = SyntheticaLookAndFeel.getString(backgroundKey, c);
        if (background != null)
            new ImagePainter(g, x, y, width, height, background, insets, dstInsets, 0, 0).paint();
        // A RuntimeException from the arrow painter, such as the one thrown for a missing image
        // file, is ignored, so the arrow is simply not drawn.
        if (arrow != null)
            try {
                new ImagePainter(g, x, y, width, height, arrow, insets, dstInsets, 0, 0).paint();
            } catch (RuntimeException e) {
            }
    }

    public static String getString(String key, Component c) {
        return (String) get(key, c);
    }

    public static Insets getInsets(String key, Component c) {
        return (Insets) get(key, c);
    }

    /**
     * A named component first tries the key plus "." plus its name, then the plain key; an unnamed
     * one reads only the plain key.
     */
    public static Object get(String key, Component c) {
        String name = c.getName();
        if (name == null) return UIManager.get(key);
        Object o = UIManager.get(key + "." + name);
        if (o != null) return o;
        return UIManager.get(key);
    }

}
