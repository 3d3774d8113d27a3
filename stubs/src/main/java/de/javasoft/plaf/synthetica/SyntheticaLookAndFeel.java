/*
 * Stand-in for the Synthetica look and feel, which no registry serves. It holds only what the
 * range sliders call: a Synth look and feel whose contexts come from the current Synth styles.
 */
package de.javasoft.plaf.synthetica;

import javax.swing.JComponent;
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
}
