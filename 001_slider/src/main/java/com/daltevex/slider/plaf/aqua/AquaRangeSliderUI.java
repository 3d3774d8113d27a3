package com.daltevex.slider.plaf.aqua;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Range slider delegate for the Aqua look and feel; it shares one instance across all sliders.
 */
public class AquaRangeSliderUI extends BasicRangeSliderUI {

    private final static AquaRangeSliderUI rangeSliderUI = new AquaRangeSliderUI();

    /**
     * Every slider gets this same instance, so the delegate must keep no per-slider state.
     */
    public static ComponentUI createUI(final JComponent c) {
        return rangeSliderUI;
    }

}
