/*
 * Stand-in for the Synthetica look and feel, which no registry serves. It holds only what the
 * range sliders call: a Synth look and feel whose contexts come from the current Synth styles,
 * look-ups in the UIManager, and the scroll bar and arrow button image keys, which point at plain
 * one-colour placeholder images beside this class.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class SyntheticaLookAndFeel extends SynthLookAndFeel {

    /**
     * A context for the component in the given region and state, styled by the style factory of
     * the installed Synth look and feel.
     */
    public static SynthContext createContext(JComponent c, Region region, int state) {
        return new SynthContext(c, region, getStyle(c, region), state);
    }

    public static Insets getInsets(String key, Component c) {
        return UIManager.getInsets(key);
    }

    public static String getString(String key, Component c) {
        return UIManager.getString(key);
    }

    public static int getInt(String key, Component c, int defaultValue) {
        Object value = UIManager.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /**
     * Image paths resolve against this class, so "images/track.png" lies beside it.
     */
    @Override
    public UIDefaults getDefaults() {
        UIDefaults defaults = super.getDefaults();
        defaults.put("Synthetica.scrollBarTrack.background.insets", new InsetsUIResource(2, 2, 2, 2));
        defaults.put("Synthetica.scrollBarTrack.x.background", "images/track.png");
        defaults.put("Synthetica.scrollBarTrack.y.background", "images/track.png");
        defaults.put("Synthetica.scrollBarThumb.background.insets", new InsetsUIResource(2, 2, 2, 2));
        defaults.put("Synthetica.scrollBarThumb.x.background", "images/thumb.png");
        defaults.put("Synthetica.scrollBarThumb.y.background", "images/thumb.png");
        defaults.put("Synthetica.scrollBarThumb.x.grip", "images/grip.png");
        defaults.put("Synthetica.scrollBarThumb.y.grip", "images/grip.png");
        defaults.put("Synthetica.arrowButton.x.background", "images/arrowButton.png");
        defaults.put("Synthetica.arrowButton.y.background", "images/arrowButton.png");
        defaults.put("Synthetica.arrow.up", "images/arrowUp.png");
        defaults.put("Synthetica.arrow.down", "images/arrowDown.png");
        defaults.put("Synthetica.arrow.left", "images/arrowLeft.png");
        defaults.put("Synthetica.arrow.right", "images/arrowRight.png");
        return defaults;
    }
}
