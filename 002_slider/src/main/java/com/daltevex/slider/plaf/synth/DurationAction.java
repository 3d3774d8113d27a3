package com.daltevex.slider.plaf.synth;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Prints the image load and paint figures that every {@link ImagePainter} adds to; in debug mode
 * Ctrl+Alt+F12 of each open frame runs it. The figures are static, so the painter that binds the
 * action is not kept.
 */
class DurationAction implements ActionListener {

    DurationAction(ImagePainter painter) {
    }

    /**
     * The event is never read, so a null event, as DebugModeTest passes, works.
     */
    public void actionPerformed(ActionEvent e) {
        // The figures are running totals that nothing here resets.
        System.out.println("Images loaded: " + ImagePainter.loadCount + " in " + ImagePainter.totalLoadTime + " ms");
        System.out.println("Regions painted: " + ImagePainter.paintCount + " in " + ImagePainter.totalPaintTime + " ms");
    }
}
