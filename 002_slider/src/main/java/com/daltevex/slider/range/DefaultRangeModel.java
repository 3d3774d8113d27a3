/*
 * Holds a selected sub-range, rangeMin to rangeMax, inside fixed bounds min to max, and notifies
 * registered RangeListeners after each change. setRange and shiftRange are the only methods that
 * change the range. Each compares the new ends with the old ones and fires one RangeEvent,
 * carrying both new and old values, only when something changed. Bounds and extents are set in the
 * constructor and have no setters, so the floor, ceiling and bound accessors all resolve to min
 * and max. When min is greater than max the model counts as inverted, and shiftRange mirrors its
 * arithmetic for that case.
 */
package com.daltevex.slider.range;

import com.daltevex.util.data.source.DataSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A default implementation of a range model.
 */
public class DefaultRangeModel implements RangeModel {
    private double rangeMin;
    private double rangeMax;
    /**
     * Absolute width of the selected range, recomputed by setRange; for 20..70 or 70..20 it is 50.
     */
    private double amount;
    private double min;
    private double max;
    /**
     * Width limits read by the drag code; minExtent starts at 0 and maxExtent at the full span of
     * the bounds.
     */
    private double minExtent;
    private double maxExtent;

    /**
     * Duplicates are allowed, so a listener added twice is notified twice.
     */
    private List listeners;

    private DataSource dataSource;


    public DefaultRangeModel(final double min, final double max) {
        this.min = min;
        this.max = max;
        // The initial selection covers the whole bounds, so with min 0 and max 100 both amount and
        // maxExtent start at 100.
        this.rangeMin = min;
        this.rangeMax = max;
        this.amount = Math.max(rangeMin, rangeMax) - Math.min(rangeMin, rangeMax);
        this.minExtent = 0;
        this.maxExtent = Math.max(min, max) - Math.min(min, max);
        this.listeners = new ArrayList();
    }

    public double getAmount() {
        return amount;
    }

    public void setRange(final Object source, final double rangeMin, final double rangeMax) {
        // Uses exact double comparison, so an unchanged pair fires no event; the old ends are
        // captured before overwriting so the event can report both.
        if (this.rangeMin != rangeMin || this.rangeMax != rangeMax) {
            final double oldMin = this.rangeMin;
            final double oldMax = this.rangeMax;
            this.rangeMin = rangeMin;
            this.rangeMax = rangeMax;
            this.amount = Math.max(rangeMin, rangeMax) - Math.min(rangeMin, rangeMax);
            fireRangeChanged(new RangeEvent(this, source, this.rangeMin, this.rangeMax, oldMin, oldMax));
        }
    }

    public double getRangeMin() {
        return rangeMin;
    }

    public double getRangeMax() {
        return rangeMax;
    }

    public double getMin() {
        return this.min;
    }

    public double getMax() {
        return max;
    }

    public double getExtent() {
        // Absolute span, the same for inverted bounds: 100..0 gives 100.
        return Math.max(min, max) - Math.min(min, max);
    }

    public double getRangeFloor() {
        return getMin();
    }

    public double getRangeCeiling() {
        return getMax();
    }

    public double getBoundMin() {
        return getMin();
    }

    public double getBoundMax() {
        return getMax();
    }

    public void shiftRange(Object source) {
        double newMax;
        double newMin;
        double oldMin = rangeMin;
        double oldMax = rangeMax;

        // The candidate range is the whole bounds. If that is wider than maxExtent, the range
        // keeps its current start, grows to maxExtent and slides back if it overruns max. With
        // bounds 0..100, maxExtent 30 and rangeMin 80, newMax 110 pushes both ends back by 10 to
        // 70..100.
        if (!isInverted()) {
            newMax = getMax();
            newMin = getMin();

            if (newMax - newMin > getMaxExtent()) {
                newMax = rangeMin + getMaxExtent();
                newMin = rangeMin;
                if (newMax > getMax()) {
                    newMin = newMin - (newMax - getMax()) ;
                    newMax = getMax();
                }
            }

            rangeMax = newMax;
            rangeMin = newMin;

            if (rangeMin != oldMin || rangeMax != oldMax) {
                fireRangeChanged(new RangeEvent(this, source, this.rangeMin, this.rangeMax, oldMin, oldMax));
            }
        } else {
            // Inverted mirror of the branch above: min is the larger value, so width is measured
            // as newMin minus newMax and the overrun is checked against min.
            newMax = getMax();
            newMin = getMin();

            if (newMin - newMax > getMaxExtent()) {
                newMax = rangeMin;
                newMin = rangeMin + getMaxExtent();
                if (newMin > getMin()) {
                    newMax = newMax - (newMin - getMin()) ;
                    newMin = getMin();
                }
            }

            rangeMax = newMax;
            rangeMin = newMin;

            if (rangeMin != oldMin || rangeMax != oldMax) {
                fireRangeChanged(new RangeEvent(this, source, this.rangeMin, this.rangeMax, oldMin, oldMax));
            }
        }
    }

    public double getMinExtent() {
        return minExtent;
    }

    public double getMaxExtent() {
        return maxExtent;
    }

    public void addRangeListener(RangeListener rangeListener) {
        listeners.add(rangeListener);
    }

    /**
     * Listeners run synchronously in registration order on the caller's thread; an exception from
     * one stops the rest from being notified.
     */
    private void fireRangeChanged(final RangeEvent sliderEvent) {
        for (final Iterator iterator = listeners.iterator() ; iterator.hasNext() ; ) {
            final RangeListener listener = (RangeListener) iterator.next();
            listener.rangeChanged(sliderEvent);
        }
    }

    public String toString() {
        final StringBuilder buffer = new StringBuilder(getClass().getName());
        buffer.append("[");
        buffer.append("rangeMin=").append(rangeMin).append(",rangeMax=").append(rangeMax);
        buffer.append(",amount=").append(amount);
        buffer.append(",min=").append(min).append(",max=").append(max);
        buffer.append("]");
        return buffer.toString();
    }

    public boolean isInverted() {
        // Strictly greater, so equal bounds count as not inverted.
        if (min > max) {
            return true;
        } else {
            return false;
        }
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }
}
