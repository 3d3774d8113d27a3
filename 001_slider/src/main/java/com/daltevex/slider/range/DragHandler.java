/*
 * Turns mouse drags into range changes on the slider's model. PressHandler records the pressed
 * rectangle and the press position in the shared RangeSliderController. Each drag event converts
 * the pixel distance from that stored position into a model delta and moves the range body, the
 * start edge or the end edge. The result is clamped against the model's min and max, limits,
 * bounds and amount limits, then written through setRangeIfChanged. The stored position advances
 * only when the model actually changed.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.RangeSlider;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingConstants;

class DragHandler extends MouseMotionAdapter {

    final RangeSlider slider;
    /**
     * Multiplier on drag distance; at 1.0 the range moves by the same share of the total length as
     * the mouse moved along the pixel span.
     */
    final double scale;
    /**
     * When false, a thumb drag moves only its own edge; when true, the opposite edge moves by the
     * same delta in the other direction.
     */
    final boolean lockEnd;
    final RangeSliderController controller;

    DragHandler(RangeSliderController controller, RangeSlider slider, double scale, boolean lockEnd) {
        this.controller = controller;
        this.slider = slider;
        this.scale = scale;
        this.lockEnd = lockEnd;
    }

    public void mouseDragged(MouseEvent e) {
        if (!slider.isEnabled()) {
            return;
        }
        // Null when the press hit neither thumb nor the range, or after mouseReleased, so such
        // drags are ignored.
        if (controller.activeRect == null) {
            return;
        }

        boolean dragged = false;


        int orientation = slider.getOrientation();
        int pixels;
        if (orientation == SwingConstants.VERTICAL) {
            // Screen y grows downward while vertical values grow upward, so the vertical distance
            // is taken as last minus current.
            pixels = controller.lastY - e.getY();
        } else {
            pixels = e.getX() - controller.lastX;
        }

        RangeModel sliderModel = slider.getModel();

        // Inverted models map larger pixel offsets to smaller values, so the sign flips.
        if (sliderModel.isInverted()) {
            pixels = -pixels;
        }

        double normalizedDelta = 0;

        if (slider.getLength() > 0) {  // don't divide by zero
            normalizedDelta = scale * ((double) pixels / slider.getLength());
        }

        // Example: a 6-pixel move on a 60-pixel span, with scale 1 and a total length of 10, gives
        // 0.1 and then a delta of 1.0.
        double totalDelta = sliderModel.getTotalLength() * normalizedDelta;


        // Dragging the range body moves both ends by the same delta.
        if (controller.activeRect == slider.getRangeRect()) {
            double rangeMin = sliderModel.getRangeMin() + totalDelta;
            double rangeMax = sliderModel.getRangeMax() + totalDelta;

            // When the range already covers the whole model, there is nowhere to move it, so
            // nothing is applied.
            if (sliderModel.getRangeMin() != sliderModel.getMin() || sliderModel.getRangeMax() != sliderModel.getMax()) {
                // windowing, keep amount constant

                if (!sliderModel.isInverted()) {
                    // Each overshoot shifts the range back inside while keeping its amount. For
                    // example, with model 0..10, range 6..9 (amount 3) dragged by +2 gives 8..11,
                    // which the max check turns into 7..10.
                    if (rangeMin < sliderModel.getMin()) {
                        rangeMin = sliderModel.getMin();
                        rangeMax = sliderModel.getMin() + sliderModel.getAmount();
                    }
                    if (rangeMax > sliderModel.getMax()) {
                        rangeMin = sliderModel.getMax() - sliderModel.getAmount();
                        rangeMax = sliderModel.getMax();
                    }

                    // Limits then constrain the lower end and bounds the upper end, each still
                    // keeping the amount; where several checks apply, the later one wins.
                    if (rangeMin < sliderModel.getLowerLimit()) {
                        rangeMin = sliderModel.getLowerLimit();
                        rangeMax = sliderModel.getLowerLimit() + sliderModel.getAmount();
                    }
                    if (rangeMin > sliderModel.getUpperLimit()) {
                        rangeMin = sliderModel.getUpperLimit();
                        rangeMax = sliderModel.getUpperLimit() + sliderModel.getAmount();
                    }
                    if (rangeMax < sliderModel.getLowerBound()) {
                        rangeMin = sliderModel.getLowerBound() - sliderModel.getAmount();
                        rangeMax = sliderModel.getLowerBound();
                    }
                    if (rangeMax > sliderModel.getUpperBound()) {
                        rangeMin = sliderModel.getUpperBound() - sliderModel.getAmount();
                        rangeMax = sliderModel.getUpperBound();
                    }
                } else {
                    // Inverted models run from a larger min down to a smaller max, so every
                    // comparison and offset is mirrored.
                    if (rangeMin > sliderModel.getMin()) {
                        rangeMin = sliderModel.getMin();
                        rangeMax = sliderModel.getMin() - sliderModel.getAmount();
                    }
                    if (rangeMax < sliderModel.getMax()) {
                        rangeMin = sliderModel.getMax() + sliderModel.getAmount();
                        rangeMax = sliderModel.getMax();
                    }

                    if (rangeMin > sliderModel.getLowerLimit()) {
                        rangeMin = sliderModel.getLowerLimit();
                        rangeMax = sliderModel.getLowerLimit() - sliderModel.getAmount();
                    }
                    if (rangeMin < sliderModel.getUpperLimit()) {
                        rangeMin = sliderModel.getUpperLimit();
                        rangeMax = sliderModel.getUpperLimit() - sliderModel.getAmount();
                    }
                    if (rangeMax > sliderModel.getLowerBound()) {
                        rangeMin = sliderModel.getLowerBound() + sliderModel.getAmount();
                        rangeMax = sliderModel.getLowerBound();
                    }
                    if (rangeMax < sliderModel.getUpperBound()) {
                        rangeMin = sliderModel.getUpperBound() + sliderModel.getAmount();
                        rangeMax = sliderModel.getUpperBound();
                    }
                }

                // Whether the model changed decides, at the end, whether the stored mouse position
                // advances.
                dragged = controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
            }
        } else
        if (controller.activeRect == slider.getStartThumbRect()) {
            // Dragging the start thumb moves rangeMin by the delta; rangeMax is moved the opposite
            // way but is written only when lockEnd is true.
            double newRangeMin = sliderModel.getRangeMin() + totalDelta;
            double newRangeMax = sliderModel.getRangeMax() - totalDelta;

            if (!sliderModel.isInverted()) {
                if (newRangeMin < sliderModel.getMin()) {
                    newRangeMin = sliderModel.getMin();
                }
                if (newRangeMax > sliderModel.getMax()) {
                    newRangeMax = sliderModel.getMax();
                }

                if (newRangeMin < sliderModel.getLowerLimit()) {
                    newRangeMin = sliderModel.getLowerLimit();
                }
                if (newRangeMin > sliderModel.getUpperLimit()) {
                    newRangeMin = sliderModel.getUpperLimit();
                }
                if (newRangeMax < sliderModel.getLowerBound()) {
                    newRangeMax = sliderModel.getLowerBound();
                }
                if (newRangeMax > sliderModel.getUpperBound()) {
                    newRangeMax = sliderModel.getUpperBound();
                }

                // Amount limits are measured against the current rangeMax. For example, rangeMax 8
                // and minAmount 0 turn a proposed rangeMin of 9 into 8, so the start thumb cannot
                // pass the end thumb.
                if (sliderModel.getRangeMax() - newRangeMin > sliderModel.getMaxAmount()) {
                    newRangeMin = sliderModel.getRangeMax() - sliderModel.getMaxAmount();
                }

                if (sliderModel.getRangeMax() - newRangeMin < sliderModel.getMinAmount()) {
                    newRangeMin = sliderModel.getRangeMax() - sliderModel.getMinAmount();
                }
            } else {
                if (newRangeMin > sliderModel.getMin()) {
                    newRangeMin = sliderModel.getMin();
                }
                if (newRangeMax < sliderModel.getMax()) {
                    newRangeMax = sliderModel.getMax();
                }

                if (newRangeMin > sliderModel.getLowerLimit()) {
                    newRangeMin = sliderModel.getLowerLimit();
                }
                if (newRangeMin < sliderModel.getUpperLimit()) {
                    newRangeMin = sliderModel.getUpperLimit();
                }
                if (newRangeMax > sliderModel.getLowerBound()) {
                    newRangeMax = sliderModel.getLowerBound();
                }
                if (newRangeMax < sliderModel.getUpperBound()) {
                    newRangeMax = sliderModel.getUpperBound();
                }

                // In the inverted case the amount is rangeMin minus rangeMax, which is positive in
                // that direction.
                if (newRangeMin - sliderModel.getRangeMax() > sliderModel.getMaxAmount()) {
                    newRangeMin = sliderModel.getRangeMax() + sliderModel.getMaxAmount();
                }

                if (newRangeMin - sliderModel.getRangeMax() < sliderModel.getMinAmount()) {
                    newRangeMin = sliderModel.getRangeMax() + sliderModel.getMinAmount();
                }
            }

            // Without lockEnd, only the start edge changes; with it, both edges are written,
            // moving toward or away from each other by the same delta before clamping.
            if (!lockEnd) {
                dragged = controller.setRangeIfChanged(sliderModel, newRangeMin, sliderModel.getRangeMax());
            } else {
                dragged = controller.setRangeIfChanged(sliderModel, newRangeMin, newRangeMax);
            }
        } else
        if (controller.activeRect == slider.getEndThumbRect()) { // end thumb
            // Dragging the end thumb mirrors the start thumb: rangeMax moves by the delta, and
            // rangeMin moves the opposite way, written only with lockEnd.
            double newRangeMin = sliderModel.getRangeMin() - totalDelta;
            double newRangeMax = sliderModel.getRangeMax() + totalDelta;

            if (!sliderModel.isInverted()) {
                if (newRangeMin < sliderModel.getMin()) {
                    newRangeMin = sliderModel.getMin();
                }
                if (newRangeMax > sliderModel.getMax()) {
                    newRangeMax = sliderModel.getMax();
                }

                if (newRangeMax < sliderModel.getLowerBound()) {
                    newRangeMax = sliderModel.getLowerBound();
                }
                if (newRangeMax > sliderModel.getUpperBound()) {
                    newRangeMax = sliderModel.getUpperBound();
                }
                if (newRangeMin < sliderModel.getLowerLimit()) {
                    newRangeMin = sliderModel.getLowerLimit();
                }
                if (newRangeMin > sliderModel.getUpperLimit()) {
                    newRangeMin = sliderModel.getUpperLimit();
                }

                // Amount limits here are taken from the current rangeMin; with minAmount 0 this
                // stops the end thumb from crossing below the start thumb.
                if (newRangeMax - sliderModel.getRangeMin() > sliderModel.getMaxAmount()) {
                    newRangeMax = sliderModel.getRangeMin() + sliderModel.getMaxAmount();
                }

                if (newRangeMax - sliderModel.getRangeMin() < sliderModel.getMinAmount()) {
                    newRangeMax = sliderModel.getRangeMin() + sliderModel.getMinAmount();
                }
            } else {
                if (newRangeMin > sliderModel.getMin()) {
                    newRangeMin = sliderModel.getMin();
                }
                if (newRangeMax < sliderModel.getMax()) {
                    newRangeMax = sliderModel.getMax();
                }

                if (newRangeMax > sliderModel.getLowerBound()) {
                    newRangeMax = sliderModel.getLowerBound();
                }
                if (newRangeMax < sliderModel.getUpperBound()) {
                    newRangeMax = sliderModel.getUpperBound();
                }
                if (newRangeMin > sliderModel.getLowerLimit()) {
                    newRangeMin = sliderModel.getLowerLimit();
                }
                if (newRangeMin < sliderModel.getUpperLimit()) {
                    newRangeMin = sliderModel.getUpperLimit();
                }

                if (sliderModel.getRangeMin() - newRangeMax > sliderModel.getMaxAmount()) {
                    newRangeMax = sliderModel.getRangeMin() - sliderModel.getMaxAmount();
                }

                if (sliderModel.getRangeMin() - newRangeMax < sliderModel.getMinAmount()) {
                    newRangeMax = sliderModel.getRangeMin() - sliderModel.getMinAmount();
                }
            }

            if (!lockEnd) {
                dragged = controller.setRangeIfChanged(sliderModel, sliderModel.getRangeMin(), newRangeMax);
            } else {
                dragged = controller.setRangeIfChanged(sliderModel, newRangeMin, newRangeMax);
            }
        }

        // The stored position advances only after an applied change. While the range is pinned at
        // an edge, the unapplied distance builds up against the old anchor, so the thumb resumes
        // only once the pointer comes back past the point where it stopped.
        if (dragged) {
            controller.lastX = e.getX();
            controller.lastY = e.getY();
        }

    }

}
