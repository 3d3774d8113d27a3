package com.daltevex.slider.example;

import com.daltevex.slider.range.DefaultRangeModel;
import com.daltevex.slider.range.RangeEvent;
import com.daltevex.slider.range.RangeListener;
import com.daltevex.slider.range.RangeSlider;
import com.daltevex.slider.range.RangeSliderController;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows a horizontal (orientation 1) and a vertical (orientation 2) slider on one model and prints
 * each new range.
 */
public class RangeSliderExample {

    public static void main(String[] args) {
        // Swing components are built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            DefaultRangeModel model = new DefaultRangeModel(0, 100);
            model.setRange(null, 20, 60);
            // Added after setRange, so the starting range 20 to 60 is not printed; only later
            // changes are.
            model.addRangeListener(new RangeListener() {
                public void rangeChanged(RangeEvent rangeEvent) {
                    System.out.println("range " + rangeEvent.getRangeMin() + " to " + rangeEvent.getRangeMax());
                }
            });

            // Both sliders share one model, so moving either moves the other, and each change
            // prints once.
            RangeSlider horizontal = new RangeSlider(model, 1);
            RangeSlider vertical = new RangeSlider(model, 2);
            // Mouse handling comes from a controller, one per slider, as RangeSliderTest joins
            // them too.
            new RangeSliderController(horizontal);
            new RangeSliderController(vertical);
            // A focus owner inside the frame lets its key bindings, such as the debug Ctrl+Alt+F12,
            // reach it.
            horizontal.setFocusable(true);

            // The title names the UI class that the current look and feel chose, such as
            // BasicRangeSliderUI.
            JFrame frame = new JFrame("RangeSlider: " + horizontal.getUI().getClass().getSimpleName());
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(horizontal, BorderLayout.NORTH);
            frame.add(vertical, BorderLayout.WEST);
            frame.setSize(400, 400);
            frame.setVisible(true);
        });
    }
}
