/*
 * Turns mouse drags into range changes on the slider's model. Each event measures the pixels moved
 * since the previous event and turns them into a value delta using the track length, the scale and
 * the model's extent. It then shifts the whole range or moves one end, depending on which
 * rectangle the press listener stored in the controller. Each candidate is clamped to the model's
 * bounds and extent limits before the controller applies it. With dragBothEnds set, dragging one
 * end also moves the other end by the opposite amount.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.Slider;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Thumb listener listens to mouse motion events on the thumbs
 */
final class ThumbDragListener extends MouseMotionAdapter {
    final RangeSliderController controller;
    private final Slider slider;
    /**
     * Multiplier on drag distance; at 1, one track length of mouse travel equals the model's full
     * extent.
     */
    private final double scale;
    private final boolean dragBothEnds;

    ThumbDragListener(RangeSliderController controller, Slider slider, double scale, boolean dragBothEnds) {
        this.controller = controller;
        this.slider = slider;
        this.scale = scale;
        this.dragBothEnds = dragBothEnds;
    }

    public void mouseDragged(MouseEvent e) {
        // Does nothing unless a press landed on a thumb or the band; release clears this again.
        if (controller.activeThumb != null) {
            int pixels;
            if (slider.getOrientation() == 2) {
                // Press minus current, so dragging upward is positive, matching valueToPixel's
                // flipped vertical axis.
                pixels = controller.pressY - e.getY();
            } else {
                pixels = e.getX() - controller.pressX;
            }

            // The reference point moves with every event, so each delta covers only the motion
            // since the last event, not since the press.
            controller.pressX = e.getX();
            controller.pressY = e.getY();

            final RangeModel sliderModel = slider.getModel();

            // Inverted bounds run from the larger value to the smaller, so the same mouse movement
            // must change values in the other direction.
            if (sliderModel.isInverted()) {
                pixels = -pixels;
            }

            double normalizedDelta;
            // A track of zero or negative length yields no movement instead of a division by zero
            // or reversed motion. Example: a 16-pixel drag on a 160-pixel track at scale 1 gives
            // 0.1, which over an extent of 100 is a value delta of 10.
            if (slider.getTrackLength() > 0) {
                normalizedDelta = ((double) pixels / slider.getTrackLength()) * scale;
            } else {
                normalizedDelta = 0;
            }

            double valueDelta = sliderModel.getExtent() * normalizedDelta;

            if (controller.activeThumb == slider.getRangeBounds()) {
                double newLeft = sliderModel.getRangeMin() + valueDelta;
                double newRight = sliderModel.getRangeMax() + valueDelta;

                // A range that already spans the whole bounds has nowhere to move, so the drag is
                // ignored.
                if (sliderModel.getRangeMin() == sliderModel.getMin() && sliderModel.getRangeMax() == sliderModel.getMax()) {
                    // ignore
                } else {
                    if (!sliderModel.isInverted()) {
                        // Pinning keeps the range width: with bounds 0..100, range 25..75 and a
                        // delta of 30, the candidate 55..105 becomes 50..100.
                        if (newLeft < sliderModel.getMin()) {
                            newLeft = sliderModel.getMin();
                            newRight = sliderModel.getMin() + sliderModel.getAmount();
                        } else if (newRight > sliderModel.getMax()) {
                            newLeft = sliderModel.getMax() - sliderModel.getAmount();
                            newRight = sliderModel.getMax();
                        }

                        // Further width-preserving clamps against the bound, floor and ceiling
                        // values; for DefaultRangeModel these all equal min and max.
                        if (newLeft < sliderModel.getBoundMin()) {
                            newLeft = sliderModel.getBoundMin();
                            newRight = sliderModel.getBoundMin() + sliderModel.getAmount();
                        }
                        if (newLeft > sliderModel.getBoundMax()) {
                            newLeft = sliderModel.getBoundMax();
                            newRight = sliderModel.getBoundMax() + sliderModel.getAmount();
                        }
                        if (newRight < sliderModel.getRangeFloor()) {
                            newLeft = sliderModel.getRangeFloor() - sliderModel.getAmount();
                            newRight = sliderModel.getRangeFloor();
                        }
                        if (newRight > sliderModel.getRangeCeiling()) {
                            newLeft = sliderModel.getRangeCeiling() - sliderModel.getAmount();
                            newRight = sliderModel.getRangeCeiling();
                        }
                    } else {
                        // Inverted mirror: min is the upper limit and max the lower, and the width
                        // is subtracted from min instead of added.
                        if (newLeft > sliderModel.getMin()) {
                            newLeft = sliderModel.getMin();
                            newRight = sliderModel.getMin() - sliderModel.getAmount();
                        } else if (newRight < sliderModel.getMax()) {
                            newLeft = sliderModel.getMax() + sliderModel.getAmount();
                            newRight = sliderModel.getMax();
                        }
                    }
                    controller.applyRange(sliderModel, newLeft, newRight);
                }
            } else if (controller.activeThumb == slider.getUpperThumb()) {
                // The upperThumb rectangle sits at rangeMin, so this drag moves rangeMin;
                // newRight, the opposite move of rangeMax, is applied only with dragBothEnds.
                double newLeft = sliderModel.getRangeMin() + valueDelta;
                double newRight = sliderModel.getRangeMax() - valueDelta;

                if (!sliderModel.isInverted()) {
                    if (newLeft < sliderModel.getMin()) {
                        newLeft = sliderModel.getMin();
                    }
                    if (newRight > sliderModel.getMax()) {
                        newRight = sliderModel.getMax();
                    }

                    if (newLeft < sliderModel.getBoundMin()) {
                        newLeft = sliderModel.getBoundMin();
                    }
                    if (newLeft > sliderModel.getBoundMax()) {
                        newLeft = sliderModel.getBoundMax();
                    }
                    if (newRight < sliderModel.getRangeFloor()) {
                        newRight = sliderModel.getRangeFloor();
                    }
                    if (newRight > sliderModel.getRangeCeiling()) {
                        newRight = sliderModel.getRangeCeiling();
                    }

                    // rangeMin may not pass the current rangeMax. The width against that rangeMax
                    // is then held within minExtent..maxExtent, and minExtent is checked last, so
                    // it wins if the two disagree. With rangeMax 75 and a candidate of 80, newLeft
                    // stops at 75, a zero-width range when minExtent is 0.
                    if (newLeft > sliderModel.getRangeMax()) {
                        newLeft = sliderModel.getRangeMax();
                    }

                    if (sliderModel.getRangeMax() - newLeft > sliderModel.getMaxExtent()) {
                        newLeft = sliderModel.getRangeMax() - sliderModel.getMaxExtent();
                    }
                    if (sliderModel.getRangeMax() - newLeft < sliderModel.getMinExtent()) {
                        newLeft = sliderModel.getRangeMax() - sliderModel.getMinExtent();
                    }
                } else {
                    if (newLeft > sliderModel.getMin()) {
                        newLeft = sliderModel.getMin();
                    }
                    if (newRight < sliderModel.getMax()) {
                        newRight = sliderModel.getMax();
                    }

                    // Mirrors the checks above: rangeMin must stay at or above rangeMax, and width
                    // is newLeft minus rangeMax.
                    if (newLeft < sliderModel.getRangeMax()) {
                        newLeft = sliderModel.getRangeMax();
                    }

                    if (newLeft - sliderModel.getRangeMax() > sliderModel.getMaxExtent()) {
                        newLeft = sliderModel.getRangeMax() + sliderModel.getMaxExtent();
                    }
                    if (newLeft - sliderModel.getRangeMax() < sliderModel.getMinExtent()) {
                        newLeft = sliderModel.getRangeMax() + sliderModel.getMinExtent();
                    }
                }

                // Without dragBothEnds the current rangeMax is passed back unchanged, the same
                // value the extent checks measured against.
                if (!dragBothEnds) {
                    controller.applyRange(sliderModel, newLeft, sliderModel.getRangeMax());
                } else {
                    controller.applyRange(sliderModel, newLeft, newRight);
                }
            } else if (controller.activeThumb == slider.getLowerThumb()) {
                // The lowerThumb rectangle sits at rangeMax, so this drag moves rangeMax; newLeft,
                // the opposite move of rangeMin, is applied only with dragBothEnds.
                double newLeft = sliderModel.getRangeMin() - valueDelta;
                double newRight = sliderModel.getRangeMax() + valueDelta;

                if (!sliderModel.isInverted()) {
                    if (newLeft < sliderModel.getMin()) {
                        newLeft = sliderModel.getMin();
                    }
                    if (newRight > sliderModel.getMax()) {
                        newRight = sliderModel.getMax();
                    }

                    // rangeMax may not fall below the current rangeMin, and the width is then held
                    // within the extent limits, with minExtent checked last.
                    if (newRight < sliderModel.getRangeMin()) {
                        newRight = sliderModel.getRangeMin();
                    }

                    if (newRight - sliderModel.getRangeMin() > sliderModel.getMaxExtent()) {
                        newRight = sliderModel.getRangeMin() + sliderModel.getMaxExtent();
                    }
                    if (newRight - sliderModel.getRangeMin() < sliderModel.getMinExtent()) {
                        newRight = sliderModel.getRangeMin() + sliderModel.getMinExtent();
                    }
                } else {
                    if (newLeft > sliderModel.getMin()) {
                        newLeft = sliderModel.getMin();
                    }
                    if (newRight < sliderModel.getMax()) {
                        newRight = sliderModel.getMax();
                    }

                    // Inverted: rangeMax must stay at or below rangeMin, and width is measured as
                    // rangeMin minus newRight.
                    if (newRight > sliderModel.getRangeMin()) {
                        newRight = sliderModel.getRangeMin();
                    }

                    if (sliderModel.getRangeMin() - newRight > sliderModel.getMaxExtent()) {
                        newRight = sliderModel.getRangeMin() - sliderModel.getMaxExtent();
                    }
                    if (sliderModel.getRangeMin() - newRight < sliderModel.getMinExtent()) {
                        newRight = sliderModel.getRangeMin() - sliderModel.getMinExtent();
                    }
                }

                if (!dragBothEnds) {
                    controller.applyRange(sliderModel, sliderModel.getRangeMin(), newRight);
                } else {
                    controller.applyRange(sliderModel, newLeft, newRight);
                }
            }
        }
    }
}
