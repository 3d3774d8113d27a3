/*
 * Builds a component from a DefaultRangeSlider and its ValueMapper; DefaultRangeSlider holds one
 * through setComponentFactory.
 */
package com.daltevex.slider;

import com.daltevex.common.mapping.ValueMapper;
import com.daltevex.slider.range.DefaultRangeSlider;

import java.awt.Component;

public interface SliderComponentFactory {

    public Component createComponent(DefaultRangeSlider slider, ValueMapper valueMapper);
}
