/*
 * Stand-in for the Synthetica look and feel's scroll bar painter, which no registry serves: the
 * track and the thumb are plain fills with a plain outline.
 */
package de.javasoft.plaf.synthetica.painter;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

public class ScrollBarPainter {

    private static final ScrollBarPainter instance = new ScrollBarPainter();

    private static final Color TRACK = new Color(210, 218, 228);
    private static final Color THUMB = new Color(140, 170, 210);
    private static final Color BORDER = new Color(90, 90, 90);

    public static ScrollBarPainter getInstance() {
        return instance;
    }

    public void paintScrollBarTrackBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
        g.setColor(TRACK);
        g.fillRect(x, y, w, h);
    }

    public void paintScrollBarTrackBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        g.setColor(BORDER);
        g.drawRect(x, y, w - 1, h - 1);
    }

    public void paintScrollBarThumbBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
        g.setColor(THUMB);
        g.fillRect(x, y, w, h);
    }

    public void paintScrollBarThumbBorder(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
        g.setColor(BORDER);
        g.drawRect(x, y, w - 1, h - 1);
    }
}
