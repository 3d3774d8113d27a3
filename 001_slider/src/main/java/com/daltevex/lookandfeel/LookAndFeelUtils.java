package com.daltevex.lookandfeel;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Tells which family the current look and feel of the UIManager belongs to.
 */
public class LookAndFeelUtils {

    private LookAndFeelUtils() {
    }

    /**
     * Synth-based look and feels, such as Synthetica and Nimbus.
     */
    public static boolean isSynth() {
        return UIManager.getLookAndFeel() instanceof SynthLookAndFeel;
    }

    public static boolean isMetal() {
        return UIManager.getLookAndFeel() instanceof MetalLookAndFeel;
    }

    /**
     * Windows and Aqua are matched by ID, not by class, so any look and feel whose getID returns
     * exactly that string counts as one.
     */
    public static boolean isWindows() {
        return "Windows".equals(UIManager.getLookAndFeel().getID());
    }

    public static boolean isAqua() {
        return "Aqua".equals(UIManager.getLookAndFeel().getID());
    }
}
