/*
 * Stand-in for the Synthetica look and feel's arrow button painter, which no registry serves: a
 * plain button with a triangle pointing in the given direction.
 */
package de.javasoft.plaf.synthetica.painter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthContext;

public class ArrowButtonPainter {

    private static final ArrowButtonPainter instance = new ArrowButtonPainter();

    private static final Color BUTTON = new Color(200, 215, 235);
    private static final Color BORDER = new Color(90, 90, 90);
    private static final Color ARROW = new Color(30, 30, 30);

    public static ArrowButtonPainter getInstance() {
        return instance;
    }

    public void paintArrowButtonBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
        g.setColor(BUTTON);
        g.fillRect(x, y, w, h);
    }

    public void paintArrowButtonBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
        g.setColor(BORDER);
        g.drawRect(x, y, w - 1, h - 1);
    }

    /**
     * The triangle points east and is turned a quarter for each step to south, west and north.
     */
    public void paintArrowButtonForeground(SynthContext context, Graphics g, int x, int y, int w, int h, int direction) {
        int quarters = direction == SwingConstants.SOUTH ? 1 : direction == SwingConstants.WEST ? 2 : direction == SwingConstants.NORTH ? 3 : 0;
        int s = Math.min(w, h) / 4;
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(x + w / 2, y + h / 2);
        g2.rotate(quarters * Math.PI / 2);
        g2.setColor(ARROW);
        g2.fillPolygon(new int[] {-s, s, -s}, new int[] {-s, 0, s}, 3);
        g2.dispose();
    }
}
