package com.daltevex.slider.range;

import com.daltevex.common.mapping.ValueMapper;

/**
 * Model used by {@link DefaultRangeSlider}.
 */
public interface RangeModel {

    /**
     * Returns the start of the slider's range coordinates.
     *
     * @return the start of the slider's range
     */
    public double getRangeMin();

    /**
     * Returns the length of the slider's range coordinate range.
     *
     * @return the length of the slider's range coordinate range.
     */
    public double getAmount();

    /**
     * Returns the end of the slider's range range.
     *
     * @return the end of the slider's range range
     */
    public double getRangeMax();


    /**
     * Returns the minimum in range coordinates.
     *
     * @return the minimum in range coordinates
     */
    public double getMin();

    /**
     * Returns the maximum in range coordinates.
     *
     * @return the maximum in range coordinates
     */
    public double getMax();


    /**
     * The total length of the slider's range coordinates.
     *
     * @return the length of the slider's range coordinates
     */
    public double getTotalLength();

    /**
     * The minimum length of the range in range coordinates.
     *
     * @return the minimum amount of a range
     */
    public double getMinAmount();

    /**
     * The maximum length of the range in range coordinates.
     *
     * @return the maximum amount of a range
     */
    public double getMaxAmount();


    /**
     * Bounds and limits constrain where a dragged range max and range min may go.
     */
    public double getLowerBound();

    public double getUpperBound();

    public double getLowerLimit();

    public double getUpperLimit();

    /**
     * Source identifies who caused the change and is passed through to the fired event.
     */
    public void setRange(Object source, double min, double max);

    /**
     * Reshapes the range from the current amount limits; triggered by a double click.
     */
    public void fixRangeToAmount(Object source);

    /**
     * Add a listener to the model. The listener's {@link  RangeChangeListener#rangeChanged} method is called whenever
     * the model changes.
     *
     * @param listener the listener to be added
     */
    public void addRangeChangeListener(RangeChangeListener listener);

    /**
     * Inverted means the minimum value is greater than the maximum, flipping every clamp
     * direction.
     */
    public boolean isInverted();

    public ValueMapper getValueMapper();
}
