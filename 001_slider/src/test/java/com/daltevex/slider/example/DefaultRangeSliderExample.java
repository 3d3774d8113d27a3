/*
 * Starts, on the event dispatch thread, a window with a horizontal and a vertical slider on one 0
 * to 100 model, and prints the new range on every change.
 */
package com.daltevex.slider.example;

import com.daltevex.slider.range.DefaultRangeModel;
import com.daltevex.slider.range.DefaultRangeSlider;
import com.daltevex.slider.range.RangeChangeEvent;
import com.daltevex.slider.range.RangeChangeListener;
import com.daltevex.slider.range.RangeSliderController;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Shows a horizontal and a vertical slider on one model and prints each new range.
 */
public class DefaultRangeSliderExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            DefaultRangeModel model = new DefaultRangeModel(0, 100);
            model.setRange(null, 20, 60);
            model.addRangeChangeListener(new RangeChangeListener() {
                public void rangeChanged(RangeChangeEvent evt) {
                    System.out.println("range " + evt.getNewMin() + " to " + evt.getNewMax());
                }
            });

            // Both sliders take the same model, so a range set through one is the range the other
            // shows.
            DefaultRangeSlider horizontal = new DefaultRangeSlider(model, SwingConstants.HORIZONTAL);
            DefaultRangeSlider vertical = new DefaultRangeSlider(model, SwingConstants.VERTICAL);
            // The controllers are not kept. The tests construct one the same way to make a slider
            // answer drags, presses and double clicks.
            new RangeSliderController(horizontal);
            new RangeSliderController(vertical);

            // The title names the delegate class that the current look and feel resolved to.
            JFrame frame = new JFrame("DefaultRangeSlider: " + horizontal.getUI().getClass().getSimpleName());
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(horizontal, BorderLayout.NORTH);
            frame.add(vertical, BorderLayout.WEST);
            frame.setSize(400, 400);
            frame.setVisible(true);
        });
    }
}
