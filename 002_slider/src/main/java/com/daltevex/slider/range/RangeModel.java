package com.daltevex.slider.range;

import com.daltevex.util.data.source.DataSource;

/**
 * Slider model.
 */
public interface RangeModel {

    /**
     * Gets the current range.
     *
     * @return the current range
     */
    public double getRangeMin();

    /**
     * Absolute width of the current range, used as the page step when clicking the track.
     */
    public double getAmount();

    /**
     * Gets the current range.
     *
     * @return the current range
     */
    public double getRangeMax();

    /**
     * Gets the min value of the slider.
     *
     * @return the min value of the slider.
     */
    public double getMin();

    /**
     * Gets the max value for the slider.
     *
     * @return the max value for the slider.
     */
    public double getMax();

    /**
     * Absolute distance between min and max, whatever their order.
     */
    public double getExtent();

    public double getMinExtent();

    public double getMaxExtent();

    public double getRangeFloor();

    public double getRangeCeiling();

    public double getBoundMin();

    public double getBoundMax();

    /**
     * Sets a new range for this slider.
     *
     * @param source    source object
     * @param rangeMin  the min range
     * @param rangeMax  the max range
     */
    public void setRange(final Object source, final double rangeMin, final double rangeMax);

    /**
     * Expands the range to the bounds of the model, limited to the maximum extent
     */
    public void shiftRange(final Object source);

    /**
     * Adds a new range listener.
     *
     * @param rangeListener the range listener
     */
    void addRangeListener(final RangeListener rangeListener);

    /**
     * True when min is greater than max; drag and jump arithmetic then runs in the opposite
     * direction.
     */
    boolean isInverted();

    DataSource getDataSource();
}
