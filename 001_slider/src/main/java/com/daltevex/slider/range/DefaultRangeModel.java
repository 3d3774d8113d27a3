package com.daltevex.slider.range;

import com.daltevex.common.mapping.ValueMapper;
import com.daltevex.slider.AbstractRangeModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a model used in the case when a two-thumbed scrollbar, e.g. {@link com.daltevex.slider.range.DefaultRangeSlider},
 * is used in the visualization. This model defines the selected range within the minimum and maximum values.
 *
 */
public class DefaultRangeModel extends AbstractRangeModel {

    /**
     * Range minimum in range coordinates.
     */
    private double rangeMin;
    /**
     * Range maximum in range coordinates.
     */
    private double rangeMax;

    /**
     * Range amount (length) in range coordinates.
     */
    private double amount;


    /**
     * Minimum of the entire range coordinates.
     */
    private double minValue;
    /**
     * Maximum of the entire range coordinates.
     */
    private double maxValue;

    /**
     * Lower bound of the range amount (length).
     */
    private double minAmount;
    /**
     * Upper bound of the range amount (length).
     */
    private double maxAmount;


    /**
     * Listeners are notified in insertion order; duplicates are called once per registration.
     */
    private List listeners;


    private ValueMapper valueMapper;


    /**
     * Creates a range with the specified minimum and maximum.
     *
     * @param min the minimum
     * @param max the maximum
     */
    public DefaultRangeModel(double min, double max) {
        this.minValue = min;
        this.maxValue = max;

        rangeMin = min;
        rangeMax = max;
        // Amount is always non-negative, so it works for inverted models too.
        amount = Math.max(rangeMin, rangeMax) - Math.min(rangeMin, rangeMax);
        minAmount = 0;
        // The maximum amount defaults to the full span and the minimum to zero, so the whole range
        // is allowed.
        maxAmount = Math.max(minValue, maxValue) - Math.min(minValue, maxValue);
        listeners = new ArrayList();
    }

    /**
     * Sets the range. The range is specified in range coordinates.
     * Listeners are notified only if the range actually changes.
     *
     * @param source the object that is responsible for the change
     * @param newMin the new range minimum in range coordinates
     * @param newMax the new range maximum in range coordinates
     */
    public void setRange(Object source, double newMin, double newMax) {
        // Exact double comparison: any difference, however small, fires an event.
        if (rangeMin != newMin || rangeMax != newMax) {
            double oldMin = rangeMin;
            double oldMax = rangeMax;

            this.rangeMin = newMin;
            this.rangeMax = newMax;

            // Amount is recomputed from the new ends, so a crossed range still gives a positive
            // length.
            amount = Math.max(rangeMin, rangeMax) - Math.min(rangeMin, rangeMax);

            fireRangeChanged(new RangeChangeEvent(this, source, rangeMin, rangeMax, oldMin, oldMax));
        }
    }


    public double getAmount() {
        return amount;
    }

    public double getRangeMin() {
        return rangeMin;
    }

    public double getRangeMax() {
        return rangeMax;
    }

    public double getMin() {
        return minValue;
    }

    public double getMax() {
        return maxValue;
    }

    public double getTotalLength() {
        return Math.max(minValue, maxValue) - Math.min(minValue, maxValue);
    }

    public double getLowerBound() {
        return getMin();
    }

    public double getUpperBound() {
        return getMax();
    }

    public double getLowerLimit() {
        return getMin();
    }

    public double getUpperLimit() {
        return getMax();
    }

    public void fixRangeToAmount(Object source) {
        double oldRangeMin = rangeMin;
        double oldRangeMax = rangeMax;

        if (!isInverted()) {
            double newMax = getMax();
            double newMin = getMin();

            // When the full span exceeds maxAmount, a maxAmount-long window is anchored at
            // rangeMin and shifted back if it passes max. Example: 0 to 100, maxAmount 30,
            // rangeMin 80 gives 70 to 100.
            if (newMax - newMin > getMaxAmount()) {
                newMax = rangeMin + getMaxAmount();
                newMin = rangeMin;

                if (newMax > getMax()) {
                    newMin -= newMax - getMax();
                    newMax = getMax();
                }
            }

            // Fields are written before the event fires, so listeners read the new range.
            rangeMax = newMax;
            rangeMin = newMin;
            amount = rangeMax - rangeMin;

            if (rangeMin != oldRangeMin || rangeMax != oldRangeMax) {
                fireRangeChanged(new RangeChangeEvent(this, source, rangeMin, rangeMax, oldRangeMin, oldRangeMax));
            }
        } else {
            double newMax = getMax();
            double newMin = getMin();

            // Inverted form of the same rule, with min above max.
            if (newMin - newMax > getMaxAmount()) {
                newMax = rangeMin;
                newMin = rangeMin + getMaxAmount();

                if (newMin > getMin()) {
                    newMax -= newMin - getMin();
                    newMin = getMin();
                }
            }

            rangeMax = newMax;
            rangeMin = newMin;
            amount = rangeMin - rangeMax;

            if (rangeMin != oldRangeMin || rangeMax != oldRangeMax) {
                fireRangeChanged(new RangeChangeEvent(this, source, rangeMin, rangeMax, oldRangeMin, oldRangeMax));
            }
        }
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }


    public void addRangeChangeListener(RangeChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners run synchronously; one added during dispatch fails the iterator with
     * ConcurrentModificationException.
     */
    private void fireRangeChanged(RangeChangeEvent event) {
        for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
            ((RangeChangeListener)iter.next()).rangeChanged(event);
        }
    }

    public String toString() {
        return getClass().getName() + "[rangeMin=" + rangeMin + ",rangeMax=" + rangeMax + ",amount=" + amount + ",min=" + minValue + ",max=" + maxValue + "]";
    }

    public boolean isInverted() {
        // Inversion is fixed at construction, because min and max never change.
        return minValue > maxValue;
    }

    public ValueMapper getValueMapper() {
        return valueMapper;
    }

    public void setValueMapper(ValueMapper valueMapper) {
        this.valueMapper = valueMapper;
    }
}
