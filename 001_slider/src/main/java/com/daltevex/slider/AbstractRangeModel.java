package com.daltevex.slider;

import com.daltevex.slider.range.RangeModel;

/**
 * Model for use with two-thumb sliders (MRangeSlider).
 *
 */
public abstract class AbstractRangeModel implements RangeModel {
}
