package com.daltevex.slider.plaf;

import javax.swing.plaf.ComponentUI;

/**
 * Pluggable look and feel delegate of a {@link com.daltevex.slider.range.DefaultRangeSlider}.
 */
public abstract class RangeSliderUI extends ComponentUI {
}
