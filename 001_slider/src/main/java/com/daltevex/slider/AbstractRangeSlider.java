package com.daltevex.slider;

import javax.swing.JComponent;

/**
 * Base class for two-thumb sliders (MRangeSlider).
 *
 */
public abstract class AbstractRangeSlider extends JComponent implements RangeSlider {
}
