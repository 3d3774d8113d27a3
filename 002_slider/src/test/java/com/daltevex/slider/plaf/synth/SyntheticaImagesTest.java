/*
 * Paints sliders off screen under the Synthetica look and feel and reads single pixels back,
 * comparing them with the colours named below. The look and feel is installed once before any
 * test, so every slider built here gets the Synth UI. The sliders come from the range slider
 * test's helpers. The other two tests call ImagePainter and AnimationState directly, with no
 * slider.
 */
package com.daltevex.slider.plaf.synth;

import static com.daltevex.slider.range.RangeSliderTest.model;
import static com.daltevex.slider.range.RangeSliderTest.paint;
import static com.daltevex.slider.range.RangeSliderTest.slider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltevex.slider.range.RangeSlider;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Under the Synthetica look and feel (the stand-in, whose placeholder images are plain colours)
 * the slider paints from the image keys through ImagePainter.
 */
public class SyntheticaImagesTest {

    /**
     * Each constant is an ARGB int in the form BufferedImage.getRGB returns, so a pixel compares
     * to it directly.
     */
    static final int TRACK = new Color(180, 200, 220).getRGB();
    static final int KNOB = new Color(100, 140, 200).getRGB();
    static final int GRIP = new Color(40, 60, 100).getRGB();
    static final int BUTTON = new Color(220, 230, 240).getRGB();
    static final int ARROW = new Color(20, 20, 20).getRGB();
    /**
     * A new TYPE_INT_RGB image starts with every pixel zero, which getRGB reads as opaque black,
     * so this value marks a pixel nothing was drawn on.
     */
    static final int NOTHING = Color.BLACK.getRGB();

    @BeforeClass
    public static void useSynthetica() throws Exception {
        UIManager.setLookAndFeel(new SyntheticaLookAndFeel());
    }

    @Test
    public void synthUiPaintsTrackKnobGripAndArrowButtonsFromTheImageKeys() throws Exception {
        RangeSlider horizontal = slider(model(0, 100, 40, 60), 1);
        assertTrue(horizontal.getUI() instanceof SynthRangeSliderUI);

        // With range 40 to 60 on a 240-pixel slider, the thumb slots are 80 to 100 and 140 to 160
        // and the knob spans 100 to 140. So the button pixel and the left arrow fall in the first
        // slot, the right arrow in the second, and the grip near the knob's middle at 120.
        BufferedImage image = paint(horizontal);
        assertEquals("track", TRACK, image.getRGB(30, 10));
        assertEquals("knob", KNOB, image.getRGB(105, 10));
        assertEquals("grip", GRIP, image.getRGB(119, 9));
        assertEquals("button", BUTTON, image.getRGB(81, 1));
        assertEquals("left arrow", ARROW, image.getRGB(90, 10));
        assertEquals("right arrow", ARROW, image.getRGB(150, 10));
        // Once painted, the slider has the thumb image as its current frame in the animation
        // thread got for 50, under the key "null".
        assertEquals("the knob animates", "images/thumb.png", AnimationThreads.getThread(50).getCurrentImage(horizontal, "null"));

        // Vertically the layout runs along y with the minimum's slot at 140 to 160, where the down
        // arrow is, and the up arrow in the slot at 80 to 100.
        image = paint(slider(model(0, 100, 40, 60), 2));
        assertEquals("knob", KNOB, image.getRGB(10, 105));
        assertEquals("grip", GRIP, image.getRGB(9, 119));
        assertEquals("down arrow", ARROW, image.getRGB(10, 150));
        assertEquals("up arrow", ARROW, image.getRGB(10, 90));
    }

    @Test
    public void imagePainterStretchesOrTilesTheCenter() {
        Insets none = new Insets(0, 0, 0, 0);
        BufferedImage stretched = new BufferedImage(48, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = stretched.createGraphics();
        // With the last two arguments 0 the image is stretched over the whole 48 by 16, leaving
        // pixel 9 black and putting the arrow at 27.
        new ImagePainter(g, 0, 0, 48, 16, "images/arrowLeft.png", none, none, 0, 0).paint();
        g.dispose();
        assertEquals(NOTHING, stretched.getRGB(9, 8));
        assertEquals(ARROW, stretched.getRGB(27, 8));

        BufferedImage tiled = new BufferedImage(40, 16, BufferedImage.TYPE_INT_RGB);
        g = tiled.createGraphics();
        // With 1 and 1 the image repeats instead, so the arrow shows again at 25 and at 38, where
        // the tile running past the 40-pixel edge is cut, not shrunk.
        new ImagePainter(g, 0, 0, 40, 16, "images/arrowLeft.png", none, none, 1, 1).paint();
        g.dispose();
        assertEquals(ARROW, tiled.getRGB(9, 8));
        assertEquals(NOTHING, tiled.getRGB(19, 8));
        assertEquals(ARROW, tiled.getRGB(25, 8));
        assertEquals("the last tile is cropped", ARROW, tiled.getRGB(38, 8));
    }

    @Test
    public void animationStateCountsCyclesAndStops() {
        AnimationState state = new AnimationState();
        state.images = new String[] {"a", "b", "c"};
        state.cycleLimit = 1;
        // With three frames and a limit of one cycle, two steps reach the last frame and complete
        // the cycle; a further step returns false and keeps the index there.
        assertTrue(state.advance());
        assertTrue(state.advance());
        assertEquals(2, state.index);
        assertTrue(state.isComplete());
        assertFalse("the last frame stays", state.advance());
        assertEquals(2, state.index);

        // A limit of two lets the step past the last frame wrap to 0; reset clears both the index
        // and completion.
        state.cycleLimit = 2;
        assertTrue(state.advance());
        assertEquals("the index wraps", 0, state.index);
        state.reset();
        assertEquals(0, state.index);
        assertFalse(state.isComplete());

        state.images = new String[] {"a"};
        // A single frame, or a cycle limit of 0, allows no step at all.
        assertFalse("one frame never advances", state.advance());
        state.images = new String[] {"a", "b"};
        state.cycleLimit = 0;
        assertFalse("a limit of 0 never advances", state.advance());
    }
}
