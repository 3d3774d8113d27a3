/*
 * Immutable record of one range change, built by the model just before it notifies listeners. It
 * carries the model, the object passed as source to setRange or shiftRange (for example the drag
 * controller), the new ends and the ends before the change, so a listener can work out how far
 * each end moved.
 */
package com.daltevex.slider.range;

/**
 * Range Event.
 * It contains a reference to the model that fired the event as well as the actual values of the range.
 */
public class RangeEvent {
    private final double rangeMin;
    private final double rangeMax;
    private final double oldMin;
    private final double oldMax;
    private final RangeModel model;
    private final Object source;

    public RangeEvent(RangeModel model, Object source, double rangeMin, double rangeMax, double oldMin, double oldMax) {
        this.model = model ;
        this.source = source ;
        this.rangeMin = rangeMin ;
        this.rangeMax = rangeMax ;
        this.oldMin = oldMin;
        this.oldMax = oldMax;
    }

    public RangeModel getModel() {
        return model;
    }

    public Object getSource() {
        return source;
    }

    public double getRangeMin() {
        return rangeMin;
    }

    public double getRangeMax() {
        return rangeMax;
    }

    public double getOldMin() {
        return oldMin;
    }

    public double getOldMax() {
        return oldMax;
    }

    /**
     * Only the new ends are printed; the old ones are left out.
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder(getClass().getName());
        buffer.append("[");
        buffer.append("sliderModel=").append(model);
        buffer.append(",source=").append(source);
        buffer.append(",rangeMin=").append(rangeMin).append(",rangeMax=").append(rangeMax);
        buffer.append("]");
        return buffer.toString();
    }
}
