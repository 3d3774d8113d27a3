package com.daltevex.slider.plaf;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.plaf.synth.SynthRangeSliderUI;

import org.jdesktop.swingx.plaf.AbstractComponentAddon;
import org.jdesktop.swingx.plaf.DefaultsList;
import org.jdesktop.swingx.plaf.LookAndFeelAddons;

/**
 * Registers the range slider's UI delegate under "MRangeSliderUI" for the current look and feel:
 * the Synth delegate under a Synth-based look and feel, else the basic one. Every platform's
 * defaults fall back to the basic defaults, so this one method serves them all.
 */
public class RangeSliderAddon extends AbstractComponentAddon {

    public RangeSliderAddon() {
        // The delegate is registered under this name plus "UI", the same key the tests set and
        // clear.
        super("MRangeSlider");
    }

    @Override
    protected void addBasicDefaults(LookAndFeelAddons addon, DefaultsList defaults) {
        // The value is a class name, not an instance; the test sets this key to a class name the
        // same way to choose a delegate.
        defaults.add("MRangeSliderUI", (isSynth() ? SynthRangeSliderUI.class : BasicRangeSliderUI.class).getName());
    }
}
