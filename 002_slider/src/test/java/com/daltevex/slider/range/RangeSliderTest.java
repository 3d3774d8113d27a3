/*
 * Drives the range slider end to end through static helpers that the image tests import too. The
 * helpers build a sized model and slider, send button-one mouse events straight to the slider, and
 * paint it into an off-screen image. Each test wires a controller, presses, drags or clicks, and
 * reads the model's range back, so pixel-to-value mapping, clamping and paging are all checked
 * through the model.
 */
package com.daltevex.slider.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.util.data.source.DataSource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Drives sliders as the example joins them: a model, a slider on it and a controller, with mouse
 * events dispatched to the slider. Horizontal sliders (orientation 1) are 240 by 20, so the track
 * is 200 pixels long and a value of v on a 0 to 100 model sits at pixel 2 * v; vertical ones
 * (orientation 2) are 20 by 240.
 */
public class RangeSliderTest {

    /**
     * The empty invokeAndWait returns only after every event already queued on the event dispatch
     * thread has run, so later assertions see any work the resize queued. It throws if called on
     * that thread itself.
     */
    public static RangeSlider slider(RangeModel model, int orientation) throws Exception {
        RangeSlider slider = new RangeSlider(model, orientation);
        slider.setSize(orientation == 2 ? 20 : 240, orientation == 2 ? 240 : 20);
        SwingUtilities.invokeAndWait(() -> { });
        return slider;
    }

    public static DefaultRangeModel model(double min, double max, double rangeMin, double rangeMax) {
        DefaultRangeModel model = new DefaultRangeModel(min, max);
        model.setRange(null, rangeMin, rangeMax);
        return model;
    }

    /**
     * dispatchEvent reaches the slider's listeners before it returns, so the model has already
     * changed; clicks sets the click count the double-click test needs.
     */
    static void mouse(Component c, int id, int x, int y, int clicks) {
        c.dispatchEvent(new MouseEvent(c, id, 0L, 0, x, y, clicks, false, MouseEvent.BUTTON1));
    }

    /**
     * A single drag event carries the whole distance to the end point, and the release there ends
     * the gesture.
     */
    static void drag(Component c, int x1, int y1, int x2, int y2) {
        mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1, 1);
        mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2, 1);
        mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2, 1);
    }

    /**
     * No MOUSE_CLICKED follows, so only press and release handling runs.
     */
    static void press(Component c, int x, int y) {
        mouse(c, MouseEvent.MOUSE_PRESSED, x, y, 1);
        mouse(c, MouseEvent.MOUSE_RELEASED, x, y, 1);
    }

    public static BufferedImage paint(JComponent c) {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    static void assertRange(RangeModel model, double rangeMin, double rangeMax) {
        assertEquals("range min", rangeMin, model.getRangeMin(), 1e-9);
        assertEquals("range max", rangeMax, model.getRangeMax(), 1e-9);
    }

    @Test
    public void showLaysOutBothOrientationsWithTheAddonsUi() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        RangeSlider horizontal = slider(model, 1);
        RangeSlider vertical = slider(model, 2);

        // A 20-pixel slot sits at each end of the 200-pixel track, 2 pixels per value. The
        // minimum's thumb is at 2 * 40 = 80 and the maximum's at 20 + 2 * 60 = 140, and the range
        // fills the 40 pixels between. Vertically values grow upward.
        assertEquals(new Rectangle(80, 0, 20, 20), horizontal.getUpperThumb());
        assertEquals(new Rectangle(140, 0, 20, 20), horizontal.getLowerThumb());
        assertEquals(new Rectangle(100, 0, 40, 20), horizontal.getRangeBounds());
        assertEquals(new Rectangle(0, 0, 240, 20), horizontal.getFullBounds());
        assertEquals(new Rectangle(0, 140, 20, 20), vertical.getUpperThumb());
        assertEquals(new Rectangle(0, 80, 20, 20), vertical.getLowerThumb());
        assertEquals(new Rectangle(0, 100, 20, 40), vertical.getRangeBounds());

        assertEquals(BasicRangeSliderUI.class, horizontal.getUI().getClass());
        BufferedImage image = paint(horizontal);
        assertEquals("track", new Color(232, 232, 232).getRGB(), image.getRGB(30, 10));
        assertEquals("knob", new Color(150, 150, 150).getRGB(), image.getRGB(120, 10));
        assertEquals("thumb", new Color(200, 200, 200).getRGB(), image.getRGB(83, 3));
        image = paint(vertical);
        assertEquals("track", new Color(232, 232, 232).getRGB(), image.getRGB(10, 200));
        assertEquals("knob", new Color(150, 150, 150).getRGB(), image.getRGB(10, 120));
        assertEquals("thumb", new Color(200, 200, 200).getRGB(), image.getRGB(3, 83));
    }

    @Test
    public void draggingAThumbMovesThatEndOrBothAndScales() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        RangeSlider slider = slider(model, 1);
        new RangeSliderController(slider);
        // Twenty pixels are 10 values, so a drag inside the minimum's thumb from 90 to 110 moves
        // only the minimum, 40 to 50.
        drag(slider, 90, 10, 110, 10);
        assertRange(model, 50, 60);
        drag(slider, 150, 10, 170, 10);
        assertRange(model, 50, 70);

        DefaultRangeModel both = model(0, 100, 20, 80);
        slider = slider(both, 1);
        // With true, both ends move in opposite directions: 10 values on the minimum's thumb turn
        // 20 to 80 into 30 to 70. A 40-value drag on the maximum's thumb widens it to 0 to 100,
        // each end stopping at its bound.
        new RangeSliderController(slider, 1, true);
        drag(slider, 50, 10, 70, 10);
        assertRange(both, 30, 70);
        drag(slider, 170, 10, 250, 10);
        assertRange(both, 0, 100);

        DefaultRangeModel scaled = model(0, 100, 40, 60);
        slider = slider(scaled, 1);
        // A second argument of 2 doubles the step: 10 pixels, 5 values at 1, move the minimum by
        // 10.
        new RangeSliderController(slider, 2, false);
        drag(slider, 90, 10, 100, 10);
        assertRange(scaled, 50, 60);

        DefaultRangeModel vertical = model(0, 100, 40, 60);
        slider = slider(vertical, 2);
        new RangeSliderController(slider);
        drag(slider, 10, 150, 10, 130);
        assertRange(vertical, 50, 60);
        drag(slider, 10, 90, 10, 70);
        assertRange(vertical, 50, 70);
    }

    @Test
    public void thumbDragsAreClampedToMinMaxTheOtherEndExtentsAndBounds() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        RangeSlider slider = slider(model, 1);
        new RangeSliderController(slider);
        // Far drags clamp at the model's bounds, and a thumb cannot cross the other end. The
        // minimum, dragged from its slot at 0 to 20, stops at 100, and the maximum dragged down
        // stops at 40.
        drag(slider, 90, 10, -200, 10);
        assertRange(model, 0, 60);
        drag(slider, 150, 10, 400, 10);
        assertRange(model, 0, 100);
        drag(slider, 10, 10, 400, 10);
        assertRange(model, 100, 100);
        model.setRange(null, 40, 60);
        drag(slider, 150, 10, -200, 10);
        assertRange(model, 40, 40);

        DefaultRangeModel limited = new DefaultRangeModel(0, 100) {
            // The width stays between 10 and 30. The minimum falls only to 60 - 30 = 30, then
            // rises only to 60 - 10 = 50 from its slot at 60 to 80, and the maximum then reaches
            // only 50 + 30 = 80.
            public double getMaxExtent() { return 30; }
            public double getMinExtent() { return 10; }
        };
        limited.setRange(null, 40, 60);
        slider = slider(limited, 1);
        new RangeSliderController(slider);
        drag(slider, 90, 10, -200, 10);
        assertRange(limited, 30, 60);
        drag(slider, 70, 10, 400, 10);
        assertRange(limited, 50, 60);
        drag(slider, 150, 10, 400, 10);
        assertRange(limited, 50, 80);

        DefaultRangeModel bounded = new DefaultRangeModel(0, 100) {
            // In both-ends mode each end clamps on its own: a 145-value drag takes the minimum to
            // 0 while the mirrored maximum stops at the ceiling of 90.
            public double getRangeCeiling() { return 90; }
        };
        bounded.setRange(null, 40, 60);
        slider = slider(bounded, 1);
        new RangeSliderController(slider, 1, true);
        drag(slider, 90, 10, -200, 10);
        assertRange(bounded, 0, 90);
    }

    @Test
    public void draggingTheRangeSlidesItKeepingItsAmount() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        RangeSlider slider = slider(model, 1);
        new RangeSliderController(slider);
        // Dragging inside the range slides both ends equally and stops the whole range when either
        // end hits a limit, keeping its width of 20: 80 to 100, then 0 to 20.
        drag(slider, 120, 10, 140, 10);
        assertRange(model, 50, 70);
        drag(slider, 140, 10, 400, 10);
        assertRange(model, 80, 100);
        drag(slider, 200, 10, -200, 10);
        assertRange(model, 0, 20);

        model.setRange(null, 0, 100);
        drag(slider, 120, 10, 140, 10);
        assertRange(model, 0, 100);

        DefaultRangeModel bounded = new DefaultRangeModel(0, 100) {
            public double getRangeCeiling() { return 90; }
            // The ceiling stops the upper end at 90 and the bound minimum the lower end at 10, so
            // the slid range stops at 70 to 90 and at 10 to 30.
            public double getBoundMin() { return 10; }
        };
        bounded.setRange(null, 40, 60);
        slider = slider(bounded, 1);
        new RangeSliderController(slider);
        drag(slider, 120, 10, 400, 10);
        assertRange(bounded, 70, 90);
        drag(slider, 180, 10, -200, 10);
        assertRange(bounded, 10, 30);
    }

    @Test
    public void pressingTheTrackPagesOneAmountTowardThePress() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        RangeSlider slider = slider(model, 1);
        new RangeSliderController(slider);
        // A press on the track outside the range moves it one width of 20 toward the press, so a
        // press left of the minimum's thumb gives 20 to 40.
        press(slider, 30, 10);
        assertRange(model, 20, 40);
        press(slider, 10, 10);
        assertRange(model, 0, 20);
        press(slider, 200, 10);
        assertRange(model, 20, 40);
        model.setRange(null, 70, 90);
        // A page past the maximum is cut to keep the width: 70 to 90 becomes 80 to 100, not 90 to
        // 110.
        press(slider, 230, 10);
        assertRange(model, 80, 100);

        DefaultRangeModel vertical = model(0, 100, 40, 60);
        slider = slider(vertical, 2);
        new RangeSliderController(slider);
        press(slider, 10, 200);
        assertRange(vertical, 20, 40);
        press(slider, 10, 30);
        assertRange(vertical, 40, 60);
    }

    @Test
    public void doubleClickShiftsTheRangeToTheMaximumExtent() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        RangeSlider slider = slider(model, 1);
        new RangeSliderController(slider);
        mouse(slider, MouseEvent.MOUSE_CLICKED, 120, 10, 2);
        assertRange(model, 0, 100);

        DefaultRangeModel capped = new DefaultRangeModel(0, 100) {
            public double getMaxExtent() { return 40; }
        };
        capped.setRange(null, 80, 90);
        // shiftRange grows the range to the maximum extent from its minimum, so 10 to 20 gives 10
        // to 50. Where that would pass the model's maximum it pins there instead, so 80 to 90
        // gives 60 to 100. An inverted model mirrors both cases.
        capped.shiftRange(null);
        assertRange(capped, 60, 100);
        capped.setRange(null, 10, 20);
        capped.shiftRange(null);
        assertRange(capped, 10, 50);

        DefaultRangeModel inverted = new DefaultRangeModel(100, 0) {
            public double getMaxExtent() { return 40; }
        };
        inverted.setRange(null, 90, 80);
        inverted.shiftRange(null);
        assertRange(inverted, 100, 60);
        inverted.setRange(null, 20, 10);
        inverted.shiftRange(null);
        assertRange(inverted, 60, 20);
    }

    @Test
    public void listenersHearChangesAndTheSliderFollowsModelAndSize() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        List<RangeEvent> events = new ArrayList<>();
        model.addRangeListener(events::add);
        RangeSlider slider = slider(model, 1);
        new RangeSliderController(slider);

        drag(slider, 90, 10, 110, 10);
        assertEquals(1, events.size());
        assertEquals(40, events.get(0).getOldMin(), 1e-9);
        assertEquals(60, events.get(0).getOldMax(), 1e-9);
        assertEquals(50, events.get(0).getRangeMin(), 1e-9);
        assertEquals(60, events.get(0).getRangeMax(), 1e-9);

        // The first set to 60, 60 fires; the identical second one fires nothing.
        model.setRange(null, 60, 60);
        model.setRange(null, 60, 60);
        assertEquals("an unchanged range fires nothing", 2, events.size());
        assertEquals(new Rectangle(120, 0, 20, 20), slider.getUpperThumb());

        // At 440 wide the track is 400 pixels, 4 per value, so after the queued layout runs the
        // thumb sits at 4 * 60 = 240.
        slider.setSize(440, 20);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(new Rectangle(240, 0, 20, 20), slider.getUpperThumb());
    }

    @Test
    public void invertedModelMirrorsLayoutDragsAndPaging() throws Exception {
        // Minimum 100 and maximum 0 put value v at 2 * (100 - v), so 60 to 40 lays out like 40 to
        // 60 on a normal model and moving right lowers values.
        DefaultRangeModel model = model(100, 0, 60, 40);
        RangeSlider slider = slider(model, 1);
        new RangeSliderController(slider);
        assertEquals(new Rectangle(80, 0, 20, 20), slider.getUpperThumb());
        assertEquals(new Rectangle(140, 0, 20, 20), slider.getLowerThumb());

        drag(slider, 90, 10, 110, 10);
        assertRange(model, 50, 40);
        drag(slider, 110, 10, 400, 10);
        assertRange(model, 40, 40);
        model.setRange(null, 60, 40);
        drag(slider, 150, 10, 400, 10);
        assertRange(model, 60, 0);
        drag(slider, 90, 10, -200, 10);
        assertRange(model, 100, 0);

        model.setRange(null, 60, 40);
        // Range drags and paging run with values reversed. Each press on the left raises both ends
        // by 20, up to 100 to 80, and the press at 230 lowers them by 20.
        drag(slider, 120, 10, 140, 10);
        assertRange(model, 50, 30);
        drag(slider, 140, 10, 400, 10);
        assertRange(model, 20, 0);
        press(slider, 10, 10);
        assertRange(model, 40, 20);
        press(slider, 10, 10);
        press(slider, 10, 10);
        press(slider, 10, 10);
        assertRange(model, 100, 80);
        press(slider, 230, 10);
        assertRange(model, 80, 60);

        DefaultRangeModel both = model(100, 0, 60, 40);
        slider = slider(both, 1);
        new RangeSliderController(slider, 1, true);
        drag(slider, 150, 10, 170, 10);
        assertRange(both, 70, 30);

        DefaultRangeModel vertical = model(100, 0, 60, 40);
        slider = slider(vertical, 2);
        new RangeSliderController(slider);
        assertEquals(new Rectangle(0, 140, 20, 20), slider.getUpperThumb());
        press(slider, 10, 200);
        assertRange(vertical, 80, 60);
        press(slider, 10, 10);
        assertRange(vertical, 60, 40);
    }

    @Test
    public void componentFactoryDrawsAcrossTheTrackWithTheModelsDataSource() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        DataSource dataSource = new DataSource() { };
        model.setDataSource(dataSource);
        RangeSlider slider = slider(model, 1);
        List<DataSource> handed = new ArrayList<>();
        // The factory records the data source it is handed and returns a component that fills
        // itself red, so red pixels show where the slider placed it.
        slider.setFactory((s, attribute) -> {
            handed.add(attribute);
            return new JComponent() {
                protected void paintComponent(Graphics g) {
                    g.setColor(Color.RED);
                    g.fillRect(0, 0, getWidth(), getHeight());
                }
            };
        });

        BufferedImage image = paint(slider);
        // Red at x 21 and 218 and at y 1 and 18 shows the component spans the full height and the
        // track from 20 to 220. Pixel 230, in the end slot, stays unpainted.
        assertSame(dataSource, handed.get(0));
        assertEquals(Color.RED.getRGB(), image.getRGB(21, 1));
        assertEquals(Color.RED.getRGB(), image.getRGB(120, 10));
        assertEquals(Color.RED.getRGB(), image.getRGB(218, 18));
        assertNotEquals("nothing beyond the thumb slots", Color.RED.getRGB(), image.getRGB(230, 10));
    }
}
