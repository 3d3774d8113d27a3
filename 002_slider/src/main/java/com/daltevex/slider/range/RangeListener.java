package com.daltevex.slider.range;

/**
 * Range Listener.
 */
public interface RangeListener {
    /**
     * Called whenever the range is changed.
     * @param rangeEvent range event
     */
    void rangeChanged(RangeEvent rangeEvent);
}
