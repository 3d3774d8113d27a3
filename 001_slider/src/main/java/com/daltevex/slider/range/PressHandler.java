/*
 * Handles presses, clicks and releases on the slider. A press stores the start position in the
 * shared RangeSliderController, together with whichever rectangle (start thumb, end thumb or
 * range) is under the pointer, for DragHandler to use. A press on the bare track instead pages the
 * range by one amount toward the pointer. A multi-click asks the model to fixRangeToAmount, and a
 * release clears the active rectangle so drags stop.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.RangeSlider;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

class PressHandler extends MouseAdapter {

    final RangeSlider slider;
    final RangeSliderController controller;

    PressHandler(RangeSliderController controller, RangeSlider slider) {
        this.controller = controller;
        this.slider = slider;
    }

    public void mouseClicked(MouseEvent e) {
        if (slider.isEnabled()) {
            // Any click count above one triggers this; the handler itself is passed as the change
            // source.
            if (e.getClickCount() > 1) {
                slider.getModel().fixRangeToAmount(this);
            }
        }
    }

    public void mousePressed(MouseEvent e) {
        if (!slider.isEnabled()) {
            return;
        }
        // Takes keyboard focus on every enabled press.
        slider.asComponent().requestFocus();

        // The press point is the origin that DragHandler measures the first drag distance from.
        controller.lastX = e.getX();
        controller.lastY = e.getY();

        int mouseX = e.getX();
        int mouseY = e.getY();

        // Hit testing goes start thumb, end thumb, then range, so where rectangles overlap the
        // start thumb wins. The stored object is the slider's own rectangle, which DragHandler
        // compares by identity.
        if (slider.getStartThumbRect().contains(mouseX, mouseY)) {
            controller.activeRect = slider.getStartThumbRect();
        } else if (slider.getEndThumbRect().contains(mouseX, mouseY)) {
            controller.activeRect = slider.getEndThumbRect();
        } else if (slider.getRangeRect().contains(mouseX, mouseY)) {
            controller.activeRect = slider.getRangeRect();
        } else {
            // A press elsewhere leaves activeRect as mouseReleased left it, null, so a following
            // drag does nothing. Instead the range pages by one amount toward the press, keeping
            // its length.
            RangeModel sliderModel = slider.getModel();
            if (slider.getOrientation() == SwingConstants.VERTICAL) {

                if (!sliderModel.isInverted()) {
                    // On a normal vertical slider, a point below the start thumb's top is toward
                    // smaller values, so the range pages down.
                    if (mouseY > slider.getStartThumbRect().y) {
                        double rangeMin = sliderModel.getRangeMin() - sliderModel.getAmount();
                        double rangeMax = sliderModel.getRangeMax() - sliderModel.getAmount();

                        // Paging past min pins the range to start at min. Example: with model
                        // 0..10, range 1..4 (amount 3) paged down gives -2..1, which is pinned to
                        // 0..3.
                        if (rangeMin < sliderModel.getMin()) {
                            rangeMin = sliderModel.getMin();
                            rangeMax = sliderModel.getMin() + sliderModel.getAmount();
                        }

                        controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
                    } else {
                        double rangeMin = sliderModel.getRangeMin() + sliderModel.getAmount();
                        double rangeMax = sliderModel.getRangeMax() + sliderModel.getAmount();

                        if (rangeMax > sliderModel.getMax()) {
                            rangeMin = sliderModel.getMax() - sliderModel.getAmount();
                            rangeMax = sliderModel.getMax();
                        }

                        controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
                    }
                } else {
                    // Inverted vertical: min is at the bottom and is the larger value, so paging
                    // downward adds the amount and pins at min from above.
                    if (mouseY > slider.getStartThumbRect().y) {
                        double rangeMin = sliderModel.getRangeMin() + sliderModel.getAmount();
                        double rangeMax = sliderModel.getRangeMax() + sliderModel.getAmount();

                        if (rangeMin > sliderModel.getMin()) {
                            rangeMin = sliderModel.getMin();
                            rangeMax = sliderModel.getMin() - sliderModel.getAmount();
                        }

                        controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
                    } else {
                        double rangeMin = sliderModel.getRangeMin() - sliderModel.getAmount();
                        double rangeMax = sliderModel.getRangeMax() - sliderModel.getAmount();

                        if (rangeMax < sliderModel.getMax()) {
                            rangeMin = sliderModel.getMax() + sliderModel.getAmount();
                            rangeMax = sliderModel.getMax();
                        }

                        controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
                    }

                }
            } else {

                if (!sliderModel.isInverted()) {
                    // Horizontally, left of the start thumb is toward min; for example, range 6..9
                    // in model 0..10 pages to 3..6.
                    if (mouseX < slider.getStartThumbRect().x) {
                        double rangeMin = sliderModel.getRangeMin() - sliderModel.getAmount();
                        double rangeMax = sliderModel.getRangeMax() - sliderModel.getAmount();

                        if (rangeMin < sliderModel.getMin()) {
                            rangeMin = sliderModel.getMin();
                            rangeMax = sliderModel.getMin() + sliderModel.getAmount();
                        }

                        controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
                    } else {
                        double rangeMin = sliderModel.getRangeMin() + sliderModel.getAmount();
                        double rangeMax = sliderModel.getRangeMax() + sliderModel.getAmount();

                        if (rangeMax > sliderModel.getMax()) {
                            rangeMin = sliderModel.getMax() - sliderModel.getAmount();
                            rangeMax = sliderModel.getMax();
                        }

                        controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
                    }
                } else {
                    // Inverted horizontal: toward min means larger values, so the amount is added,
                    // pinned at min.
                    if (mouseX < slider.getStartThumbRect().x) {
                        double rangeMin = sliderModel.getRangeMin() + sliderModel.getAmount();
                        double rangeMax = sliderModel.getRangeMax() + sliderModel.getAmount();

                        if (rangeMin > sliderModel.getMin()) {
                            rangeMin = sliderModel.getMin();
                            rangeMax = sliderModel.getMin() - sliderModel.getAmount();
                        }

                        controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
                    } else {
                        double rangeMin = sliderModel.getRangeMin() - sliderModel.getAmount();
                        double rangeMax = sliderModel.getRangeMax() - sliderModel.getAmount();

                        if (rangeMax < sliderModel.getMax()) {
                            rangeMin = sliderModel.getMax() + sliderModel.getAmount();
                            rangeMax = sliderModel.getMax();
                        }

                        controller.setRangeIfChanged(sliderModel, rangeMin, rangeMax);
                    }
                }
            }
        }
    }

    /**
     * Cleared on every release, even when disabled, so drags are ignored until the next press on a
     * thumb or the range.
     */
    public void mouseReleased(MouseEvent e) {
        controller.activeRect = null;
    }

}
