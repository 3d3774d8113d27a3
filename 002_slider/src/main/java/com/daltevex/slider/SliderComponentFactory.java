package com.daltevex.slider;

import com.daltevex.slider.range.RangeSlider;
import com.daltevex.util.data.source.DataSource;

import java.awt.Component;

/**
 * Factory used to create a <code>java.awt.Component</code> for a range slider.
 */
public interface SliderComponentFactory {
    /**
     * Builds a component tied to the given slider and data source attribute.
     */
    Component createComponent(RangeSlider slider, DataSource attribute);
}
