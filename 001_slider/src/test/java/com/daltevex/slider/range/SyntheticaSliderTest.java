/*
 * Checks that under the Synthetica look and feel a new slider gets SynthRangeSliderUI, and that
 * painting yields the expected colours on the track, the knob, its border, a thumb button and both
 * arrows. It reuses DefaultRangeSliderTest's helpers, so the same 240 by 20 geometry applies.
 */
package com.daltevex.slider.range;

import static com.daltevex.slider.range.DefaultRangeSliderTest.model;
import static com.daltevex.slider.range.DefaultRangeSliderTest.paint;
import static com.daltevex.slider.range.DefaultRangeSliderTest.slider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltevex.slider.plaf.synth.SynthRangeSliderUI;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.Test;

/**
 * Under the Synthetica look and feel (the stand-in) the slider paints through its painters.
 */
public class SyntheticaSliderTest {

    /**
     * Reinstates Metal so later cases do not inherit Synthetica.
     */
    @After
    public void restoreLookAndFeel() throws Exception {
        UIManager.setLookAndFeel(new MetalLookAndFeel());
    }

    @Test
    public void synthUiPaintsTrackKnobAndArrowButtonsThroughThePainters() throws Exception {
        UIManager.setLookAndFeel(new SyntheticaLookAndFeel());
        DefaultRangeSlider slider = slider(model(0, 100, 40, 60), SwingConstants.HORIZONTAL);
        assertTrue(slider.getUI() instanceof SynthRangeSliderUI);

        BufferedImage image = paint(slider);
        // The knob spans x 100 to 140, and (120, 0) is its top edge. Points 88 and 152 lie near
        // the thumb centres, 90 and 150.
        assertEquals("track", new Color(210, 218, 228).getRGB(), image.getRGB(50, 10));
        assertEquals("knob", new Color(140, 170, 210).getRGB(), image.getRGB(120, 10));
        assertEquals("knob border", new Color(90, 90, 90).getRGB(), image.getRGB(120, 0));
        assertEquals("button", new Color(200, 215, 235).getRGB(), image.getRGB(83, 3));
        assertEquals("arrow", new Color(30, 30, 30).getRGB(), image.getRGB(88, 10));
        assertEquals("arrow", new Color(30, 30, 30).getRGB(), image.getRGB(152, 10));
    }
}
