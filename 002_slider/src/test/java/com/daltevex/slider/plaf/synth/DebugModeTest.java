package com.daltevex.slider.plaf.synth;

import static com.daltevex.slider.range.RangeSliderTest.model;
import static com.daltevex.slider.range.RangeSliderTest.paint;
import static com.daltevex.slider.range.RangeSliderTest.slider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.UIManager;

import org.junit.Test;

/**
 * Debug mode as far as it runs headless: no frame can open, so the action that Ctrl+Alt+F12 runs
 * is called directly. This class has a JVM of its own, so the property is read here first.
 */
public class DebugModeTest {

    static {
        // Set in the static block so that it is in place before any ImagePainter code runs in this
        // JVM.
        System.setProperty("synthetica.debug", "");
    }

    @Test
    public void durationActionPrintsTheFiguresThatPaintingGathers() throws Exception {
        UIManager.setLookAndFeel(new SyntheticaLookAndFeel());
        paint(slider(model(0, 100, 40, 60), 1));
        assertTrue("loads are counted in debug mode", ImagePainter.loadCount > 0);
        assertTrue(ImagePainter.paintCount > 0);

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush makes each println reach the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            new DurationAction(null).actionPerformed(null);
        } finally {
            // Restored in finally so that a failing action cannot leave System.out captured.
            System.setOut(out);
        }
        // \R matches any line break, so the check holds with the platform's line separator.
        String[] lines = printed.toString().split("\\R");
        // Nothing paints between the action and these checks, so the counters still hold the
        // printed values.
        assertEquals("Images loaded: " + ImagePainter.loadCount + " in " + ImagePainter.totalLoadTime + " ms", lines[0]);
        assertEquals("Regions painted: " + ImagePainter.paintCount + " in " + ImagePainter.totalPaintTime + " ms", lines[1]);
    }
}
