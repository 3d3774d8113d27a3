package com.daltevex.slider.range;

/**
 * Notification of {@link RangeChangeEvent}s to {@link RangeChangeListener}s.
 */
public class RangeChangeEvent {

    /**
     * Source model.
     */
    private final RangeModel model;


    /**
     * Source.
     */
    private final Object source;

    /**
     * The current range minimum in range coordinates.
     *
     * @see RangeModel
     */
    private final double newRangeMin;

    /**
     * The current range maximum in range coordinates.
     *
     * @see RangeModel
     */
    private final double newRangeMax;

    /**
     * The current range minimum in range coordinates before the event.
     *
     * @see RangeModel
     */
    private final double oldRangeMin;

    /**
     * The current range maximum in range coordinates before the event.
     *
     * @see RangeModel
     */
    private final double oldRangeMax;

    /**
     * Carries both the new and old bounds so listeners can compute deltas; the model and source
     * are kept as given.
     */
    public RangeChangeEvent(RangeModel sliderModel, Object source, double rangeMin, double rangeMax, double oldRangeMin, double oldRangeMax) {
        this.model = sliderModel;
        this.source = source;
        this.newRangeMin = rangeMin;
        this.newRangeMax = rangeMax;
        this.oldRangeMin = oldRangeMin;
        this.oldRangeMax = oldRangeMax;
    }


    public RangeModel getModel() {
        return model;
    }

    public Object getSource() {
        return source;
    }

    public double getNewMin() {
        return newRangeMin;
    }

    public double getNewMax() {
        return newRangeMax;
    }

    public double getOldMin() {
        return oldRangeMin;
    }

    public double getOldMax() {
        return oldRangeMax;
    }


    /**
     * Omits the old bounds; only the new range is printed.
     */
    public String toString() {
        return getClass().getName() + "[sliderModel=" + model + ",source=" + source + ",rangeMin=" + newRangeMin + ",rangeMax=" + newRangeMax + "]";
    }
}
