package com.daltevex.slider.range;

/**
 * Listener for change events for a {@link RangeModel}.
 */
public interface RangeChangeListener {

    /**
     * The range of a {@link RangeModel} has changed. This means that the range has grown or shrunk and/or moved.
     *
     * @param evt the range change event
     */
    public void rangeChanged(RangeChangeEvent evt);
}
