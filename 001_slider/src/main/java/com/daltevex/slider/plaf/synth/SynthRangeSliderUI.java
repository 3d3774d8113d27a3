package com.daltevex.slider.plaf.synth;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.range.DefaultRangeSlider;
import com.daltevex.slider.range.RangeModel;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.painter.ArrowButtonPainter;
import de.javasoft.plaf.synthetica.painter.ScrollBarPainter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.RasterFormatException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

public class SynthRangeSliderUI extends BasicRangeSliderUI {

    /**
     * Every slider gets this same instance from createUI, so the scroll bar and button below are
     * shared state that each paint call overwrites.
     */
    private final static SynthRangeSliderUI rangeSliderUI = new SynthRangeSliderUI();

    private final JScrollBar scrollBar;
    private final JButton button;

    /**
     * The button is named and placed in the scroll bar so painter contexts and name-qualified
     * default lookups treat it as a scroll-bar arrow button.
     */
    public SynthRangeSliderUI() {
        scrollBar = new JScrollBar();

        button = new JButton();
        button.setEnabled(true);
        button.setFocusable(false);
        button.setName("ScrollBar.button");
        button.setDefaultCapable(false);
        scrollBar.add(button);

        backgroundControlColor = new Color(189, 218, 240);
        thumbColor = new Color(189, 218, 240);
        backgroundColor = new Color(220, 235, 246);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        // Must run before super.paint so the shared scroll bar reflects this slider rather than
        // the last one painted; paintThumb reads its orientation for the border.
        scrollBar.setOrientation(((DefaultRangeSlider)c).getOrientation() == SwingConstants.HORIZONTAL ? SwingConstants.HORIZONTAL : SwingConstants.VERTICAL);
        scrollBar.setSize(c.getSize());
        super.paint(g, c);
    }

    public static ComponentUI createUI(final JComponent c) {
        return rangeSliderUI;
    }

    @Override
    public void paintRange(RangeModel rangeModel, DefaultRangeSlider slider, Graphics g, int thumbWidth, Rectangle knobBounds, Rectangle trackBounds) {
        if (slider.isTrackPainted()) {
            if (slider.getComponentFactory() != null) {
                // A new component is built on every paint and sized to the knob, not the track.
                final Component component = slider.getComponentFactory().createComponent(slider, rangeModel.getValueMapper());
                if (component != null) {
                    component.setSize(knobBounds.width, knobBounds.height);
                    // The child graphics is clipped to the knob and moved to its origin, so the
                    // component paints at its own (0, 0); disposing it frees that copy only.
                    final Graphics knobGraphics = g.create(knobBounds.x, knobBounds.y, knobBounds.width, knobBounds.height);
                    component.paint(knobGraphics);
                    knobGraphics.dispose();
                }

            } else {
                int x = trackBounds.x;
                int y = trackBounds.y;
                int w = trackBounds.width;
                int h = trackBounds.height;

                int state = SynthConstants.DEFAULT;

                SynthContext context = SyntheticaLookAndFeel.createContext(scrollBar, Region.SCROLL_BAR, state);
                // Background spans the whole track while the border outlines only the selected
                // knob span.
                ScrollBarPainter.getInstance().paintScrollBarTrackBackground(context, g, x, y, w, h);
                ScrollBarPainter.getInstance().paintScrollBarTrackBorder(context, g, knobBounds.x, knobBounds.y, knobBounds.width, knobBounds.height);
            }
        }
    }

    @Override
    public void paintThumb(DefaultRangeSlider slider, Graphics g, int thumbWidth, Rectangle knobBounds) {
        // With a component factory the range painting already covers the knob, so no thumb is
        // drawn.
        if (slider.isThumbPainted() && (slider.getComponentFactory() == null)) {
            // Empty knob bounds or a disabled slider leave the thumb undrawn.
            if (knobBounds.isEmpty() || !slider.isEnabled()) {
                return;
            }

            int x = knobBounds.x;
            int y = knobBounds.y;
            int w = knobBounds.width;
            int h = knobBounds.height;

            int state = SynthConstants.DEFAULT;

            SynthContext context = SyntheticaLookAndFeel.createContext(scrollBar, Region.SCROLL_BAR, state);
            ScrollBarPainter.getInstance().paintScrollBarThumbBackground(context, g, x, y, w, h, slider.getOrientation() == SwingConstants.HORIZONTAL ? SwingConstants.HORIZONTAL : SwingConstants.VERTICAL);
            ScrollBarPainter.getInstance().paintScrollBarThumbBorder(context, g, knobBounds.x, knobBounds.y, knobBounds.width, knobBounds.height, scrollBar.getOrientation());
        }
    }

    @Override
    public void paintArrowButton(JComponent c, Graphics g, int direction, Rectangle arrowButtonBounds) {
        int x = arrowButtonBounds.x;
        int y = arrowButtonBounds.y;
        int w = arrowButtonBounds.width;
        int h = arrowButtonBounds.height;

        // The direction is handed to the painter through this client property on the shared
        // button, so it must be set before the context is created.
        button.putClientProperty("__arrow_direction__", Integer.valueOf(direction));
        button.setSize(w, h);
        button.validate();

        SynthContext context = SyntheticaLookAndFeel.createContext(button, Region.ARROW_BUTTON, SynthConstants.ENABLED);
        // Painter failures are printed and swallowed so one bad arrow does not abort the rest of
        // the slider's painting.
        try {
            ArrowButtonPainter.getInstance().paintArrowButtonBackground(context, g, x, y, w, h);
            ArrowButtonPainter.getInstance().paintArrowButtonBorder(context, g, x, y, w, h);
            ArrowButtonPainter.getInstance().paintArrowButtonForeground(context, g, x, y, w, h, direction);
        } catch (IllegalArgumentException argumentException) {
            argumentException.printStackTrace();
        } catch (RasterFormatException rasterFormatException) {
            rasterFormatException.printStackTrace();
        }
    }

    public static String getString(String key, Component c) {
        // Throws ClassCastException if the stored default is not a String.
        return (String)get(key, c);
    }

    public static Insets getInsets(String key, Component c) {
		Insets insets = (Insets) get(key, c);
        if (insets != null) {
        	return insets;
		}
		// A missing entry yields a fresh zero Insets, so callers never see null.
		return new Insets(0, 0, 0, 0);
	}

	/**
	 * For the button named "ScrollBar.button", get("X", button) tries "X.ScrollBar.button" first
	 * and falls back to "X"; an unnamed component goes straight to "X".
	 */
	public static Object get(String key, Component c) {
        String name = c.getName();

        if (name == null) {
            return UIManager.get(key);
        }

        Object value = UIManager.get(key + "." + name);

        if (value != null) {
            return value;
        }

        return UIManager.get(key);
    }
}
