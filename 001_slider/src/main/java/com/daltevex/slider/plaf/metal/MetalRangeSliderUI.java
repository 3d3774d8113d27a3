package com.daltevex.slider.plaf.metal;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Range slider delegate for the Metal look and feel; it shares one instance across all sliders.
 */
public class MetalRangeSliderUI extends BasicRangeSliderUI {

    private final static MetalRangeSliderUI rangeSliderUI = new MetalRangeSliderUI();

    /**
     * Every slider gets this same instance, so the delegate must keep no per-slider state.
     */
    public static ComponentUI createUI(final JComponent c) {
        return rangeSliderUI;
    }

}
