/*
 * Handles mouse presses, clicks and releases on a slider. A press records its position in the
 * shared controller and chooses what a following drag will move: the two thumbs are tested first,
 * then the band. A press anywhere else inside the full bounds pages the range by its own width
 * toward the click. A double click expands the range through the model's shiftRange, and a release
 * clears the choice so that later drags do nothing.
 */
package com.daltevex.slider.range;

import com.daltevex.slider.Slider;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Thumb listener listens to mouse press events on the thumbs
 */
final class ThumbPressListener extends MouseAdapter {
    final RangeSliderController controller;
    private final Slider slider;

    ThumbPressListener(RangeSliderController controller, Slider slider) {
        this.controller = controller;
        this.slider = slider;
    }

    public void mouseClicked(MouseEvent e) {
        // Any click count above one triggers the shift, with this listener, not the controller, as
        // the event source.
        if (e.getClickCount() > 1) {
            slider.getModel().shiftRange(this) ;
        }
    }

    public void mousePressed(MouseEvent e) {
        // Stored before hit testing so the first drag event measures from the press point.
        controller.pressX = e.getX();
        controller.pressY = e.getY();

        final int mx = e.getX();
        final int my = e.getY();
        // Test order decides which rectangle owns a point where they overlap. A page jump sets no
        // activeThumb, so it stays null from the last release and a drag after a jump moves
        // nothing.
        if (slider.getUpperThumb().contains(mx, my)) {
            controller.activeThumb = slider.getUpperThumb();
        } else if (slider.getLowerThumb().contains(mx, my)) {
            controller.activeThumb = slider.getLowerThumb();
        } else if (slider.getRangeBounds().contains(mx, my)) {
            controller.activeThumb = slider.getRangeBounds();
        } else if (slider.getFullBounds().contains(mx, my)) {
            final RangeModel sliderModel = slider.getModel() ;
            if (slider.getOrientation() == 2) {
                // The upperThumb rectangle sits at rangeMin, so a press below it pages toward
                // smaller values and a press above pages toward larger ones. Each jump moves both
                // ends by the range width and checks only the bound it moves toward. With bounds
                // 0..100 and range 10..40, paging down gives -20..10, which is pinned to 0..30.
                if (!sliderModel.isInverted()) {
                    // jump up or down
                    if (my > slider.getUpperThumb().y) {
                        // jump down
                        double newLeft = sliderModel.getRangeMin() - sliderModel.getAmount();
                        double newRight = sliderModel.getRangeMax() - sliderModel.getAmount();
                        if (newLeft < sliderModel.getMin()) {
                            newLeft = sliderModel.getMin();
                            newRight = sliderModel.getMin() + sliderModel.getAmount();
                        }
                        controller.applyRange(sliderModel, newLeft, newRight);
                    } else {
                        // jump up
                        double newLeft = sliderModel.getRangeMin() + sliderModel.getAmount();
                        double newRight = sliderModel.getRangeMax() + sliderModel.getAmount();
                        if (newRight > sliderModel.getMax()) {
                            newLeft = sliderModel.getMax() - sliderModel.getAmount();
                            newRight = sliderModel.getMax();
                        }
                        controller.applyRange(sliderModel, newLeft, newRight);
                    }
                } else {
                    // jump up or down
                    if (my > slider.getUpperThumb().y) {
                        // jump down
                        double newLeft = sliderModel.getRangeMin() + sliderModel.getAmount();
                        // Inverted: min, the larger value, is drawn at the bottom, so paging down
                        // adds the width and is pinned at min, while paging up subtracts it and is
                        // pinned at max.
                        double newRight = sliderModel.getRangeMax() + sliderModel.getAmount();
                        if (newLeft > sliderModel.getMin()) {
                            newLeft = sliderModel.getMin();
                            newRight = sliderModel.getMin() - sliderModel.getAmount();
                        }
                        controller.applyRange(sliderModel, newLeft, newRight);
                    } else {
                        // jump up
                        double newLeft = sliderModel.getRangeMin() - sliderModel.getAmount();
                        double newRight = sliderModel.getRangeMax() - sliderModel.getAmount();
                        if (newRight < sliderModel.getMax()) {
                            newLeft = sliderModel.getMax() + sliderModel.getAmount();
                            newRight = sliderModel.getMax();
                        }
                        controller.applyRange(sliderModel, newLeft, newRight);
                    }
                }
            } else {
                // Same as vertical with left and right: a press left of the upperThumb rectangle
                // pages toward min, and any other press outside the thumbs and band pages toward
                // max.
                if (!sliderModel.isInverted()) {
                    // jump left or right
                    if (mx < slider.getUpperThumb().x) {
                        // jump left
                        double newLeft = sliderModel.getRangeMin() - sliderModel.getAmount();
                        double newRight = sliderModel.getRangeMax() - sliderModel.getAmount();
                        if (newLeft < sliderModel.getMin()) {
                            newLeft = sliderModel.getMin();
                            newRight = sliderModel.getMin() + sliderModel.getAmount();
                        }
                        controller.applyRange(sliderModel, newLeft, newRight);
                    } else {
                        // jump right
                        double newLeft = sliderModel.getRangeMin() + sliderModel.getAmount();
                        double newRight = sliderModel.getRangeMax() + sliderModel.getAmount();
                        if (newRight > sliderModel.getMax()) {
                            newLeft = sliderModel.getMax() - sliderModel.getAmount();
                            newRight = sliderModel.getMax();
                        }
                        controller.applyRange(sliderModel, newLeft, newRight);
                    }
                } else if (mx < slider.getUpperThumb().x) {
                    // jump left
                    double newLeft = sliderModel.getRangeMin() + sliderModel.getAmount();
                    // Inverted horizontal: min, the larger value, is drawn at the left, so paging
                    // left adds the width and is pinned at min.
                    double newRight = sliderModel.getRangeMax() + sliderModel.getAmount();
                    if (newLeft > sliderModel.getMin()) {
                        newLeft = sliderModel.getMin();
                        newRight = sliderModel.getMin() - sliderModel.getAmount();
                    }
                    controller.applyRange(sliderModel, newLeft, newRight);
                } else {
                    // jump right
                    double newLeft = sliderModel.getRangeMin() - sliderModel.getAmount();
                    double newRight = sliderModel.getRangeMax() - sliderModel.getAmount();
                    if (newRight < sliderModel.getMax()) {
                        newLeft = sliderModel.getMax() + sliderModel.getAmount();
                        newRight = sliderModel.getMax();
                    }
                    controller.applyRange(sliderModel, newLeft, newRight);
                }
            }
        }
    }

    public void mouseReleased(MouseEvent e) {
        // Ends the drag; without this, a later press outside every rectangle would leave the
        // previous thumb active.
        controller.activeThumb = null;
    }
}
