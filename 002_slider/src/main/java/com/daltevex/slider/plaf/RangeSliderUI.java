package com.daltevex.slider.plaf;

import javax.swing.plaf.PanelUI;

/**
 * Pluggable look and feel delegate of a {@link com.daltevex.slider.range.RangeSlider}. The slider
 * is a JPanel, whose getUI casts its delegate to PanelUI, so the delegate is one.
 */
public abstract class RangeSliderUI extends PanelUI {
}
