/*
 * Registers the basic range-slider UI under this look-and-feel, handing one shared instance to
 * every slider through createUI.
 */
package com.daltevex.slider.plaf.windows;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class WindowsRangeSliderUI extends BasicRangeSliderUI {

    private final static WindowsRangeSliderUI rangeSliderUI = new WindowsRangeSliderUI();

    public static ComponentUI createUI(final JComponent c) {
        return rangeSliderUI;
    }

}
