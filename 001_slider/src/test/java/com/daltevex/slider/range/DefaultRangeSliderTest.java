/*
 * Tests the range slider end to end. Each case builds a model, a slider on it at a fixed size and
 * usually a controller, then sends synthetic mouse events straight to the slider and checks the
 * model's range, the layout rectangles or painted pixels. The static helpers are also used by the
 * Synthetica test. Inverted models, whose min exceeds their max, are checked to mirror the plain
 * cases.
 */
package com.daltevex.slider.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.daltevex.common.mapping.ValueMapper;
import com.daltevex.slider.plaf.aqua.AquaRangeSliderUI;
import com.daltevex.slider.plaf.basic.BasicRangeSliderUI;
import com.daltevex.slider.plaf.metal.MetalRangeSliderUI;
import com.daltevex.slider.plaf.windows.WindowsRangeSliderUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicLookAndFeel;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.Test;

/**
 * Drives sliders as the example joins them: a model, a slider on it and a controller, with mouse
 * events dispatched to the slider. Horizontal sliders are 240 by 20, so the track is 200 pixels
 * long and a value of v on a 0 to 100 model sits at pixel 2 * v.
 */
public class DefaultRangeSliderTest {

    /**
     * These equal BasicRangeSliderUI's track, knob and thumb-button fills, so painted pixels can
     * be matched against them.
     */
    static final int TRACK = new Color(232, 232, 232).getRGB();
    static final int KNOB = new Color(150, 150, 150).getRGB();
    static final int BUTTON = new Color(200, 200, 200).getRGB();

    /**
     * Runs after every case. It clears any registered delegate class name and reinstates Metal,
     * which the paint case expects to resolve to MetalRangeSliderUI.
     */
    @After
    public void restoreLookAndFeel() throws Exception {
        UIManager.put("MRangeSliderUI", null);
        UIManager.setLookAndFeel(new MetalLookAndFeel());
    }

    /**
     * The size is fixed because every coordinate in these tests assumes 240 by 20, or 20 by 240
     * when vertical.
     */
    static DefaultRangeSlider slider(RangeModel model, int orientation) throws Exception {
        DefaultRangeSlider slider = new DefaultRangeSlider(model, orientation);
        if (orientation == SwingConstants.VERTICAL) {
            slider.setSize(20, 240);
        } else {
            slider.setSize(240, 20);
        }
        // Waits for work already queued on the event thread, such as events a resize posts, so the
        // rectangles read next are current.
        flushEvents();
        return slider;
    }

    static DefaultRangeModel model(double min, double max, double rangeMin, double rangeMax) {
        DefaultRangeModel model = new DefaultRangeModel(min, max);
        model.setRange(null, rangeMin, rangeMax);
        return model;
    }

    static void flushEvents() throws Exception {
        // invokeAndWait with an empty task returns only after the events queued before it are
        // handled. It must be called off the event thread, as these tests are.
        SwingUtilities.invokeAndWait(() -> { });
    }

    static void mouse(Component c, int id, int x, int y, int clicks) {
        // dispatchEvent hands the event to the slider's listeners at once, on the calling thread.
        // Modifiers are 0 and the button is BUTTON1, and clicks sets the click count that
        // double-click handling reads.
        c.dispatchEvent(new MouseEvent(c, id, 0L, 0, x, y, clicks, false, MouseEvent.BUTTON1));
    }

    /**
     * Sends press, one drag step and release, so the controller sees a single move from the press
     * point to the end point.
     */
    static void drag(Component c, int x1, int y1, int x2, int y2) {
        mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1, 1);
        mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2, 1);
        mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2, 1);
    }

    static void press(Component c, int x, int y) {
        mouse(c, MouseEvent.MOUSE_PRESSED, x, y, 1);
        mouse(c, MouseEvent.MOUSE_RELEASED, x, y, 1);
    }

    static BufferedImage paint(JComponent c) {
        // A TYPE_INT_RGB image starts all black, so any pixel the delegate never paints reads as
        // black.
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
    public void showLaysOutBothOrientationsAndPaintsThem() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        DefaultRangeSlider horizontal = slider(model, SwingConstants.HORIZONTAL);
        DefaultRangeSlider vertical = slider(model, SwingConstants.VERTICAL);

        // For 40 to 60, the start thumb sits at 2 * 40 = 80 and the end thumb at 20 + 2 * 60 =
        // 140. The range rectangle fills the 40 pixels between them.
        assertEquals(new Rectangle(80, 0, 20, 20), horizontal.getStartThumbRect());
        assertEquals(new Rectangle(140, 0, 20, 20), horizontal.getEndThumbRect());
        assertEquals(new Rectangle(100, 0, 40, 20), horizontal.getRangeRect());
        assertEquals(new Rectangle(20, 0, 200, 20), horizontal.getTrackRect());
        // Vertical layout is flipped so higher values sit higher. The start thumb is at 220 - 2 *
        // 40 = 140 and the end thumb at 200 - 2 * 60 = 80.
        assertEquals(new Rectangle(0, 140, 20, 20), vertical.getStartThumbRect());
        assertEquals(new Rectangle(0, 80, 20, 20), vertical.getEndThumbRect());
        assertEquals(new Rectangle(0, 100, 20, 40), vertical.getRangeRect());

        int width = (Integer) UIManager.get("ScrollBar.width");
        // Along the slider the minimum is three scrollbar widths plus 10; across it, one width.
        assertEquals(new Dimension(3 * width + 10, width), horizontal.getMinimumSize());
        assertEquals(new Dimension(width, 3 * width + 10), vertical.getMinimumSize());

        assertTrue(horizontal.getUI() instanceof MetalRangeSliderUI);
        BufferedImage image = paint(horizontal);
        // Pixel 50 is on the track, left of the start thumb, and pixel 120 is inside the knob.
        assertEquals(TRACK, image.getRGB(50, 10));
        assertEquals(KNOB, image.getRGB(120, 10));
        // (83, 3) and (156, 16) lie inside a thumb, off its one-pixel border and off its arrow.
        // The arrow reaches 20 / 4 = 5 pixels either side of the thumb centre, at 90 or 150.
        assertEquals(BUTTON, image.getRGB(83, 3));
        assertEquals(BUTTON, image.getRGB(156, 16));
        image = paint(vertical);
        assertEquals(TRACK, image.getRGB(10, 200));
        assertEquals(KNOB, image.getRGB(10, 120));
        assertEquals(BUTTON, image.getRGB(3, 143));
    }

    /**
     * A look and feel of no family but the one its ID names.
     */
    static class PlainLookAndFeel extends BasicLookAndFeel {
        final String id;

        PlainLookAndFeel(String id) {
            this.id = id;
        }

        public String getName() { return id; }
        /**
         * LookAndFeelUtils tells Windows and Aqua apart by this ID alone. Extending
         * BasicLookAndFeel keeps this class out of the Metal and Synth families.
         */
        public String getID() { return id; }
        public String getDescription() { return id; }
        public boolean isNativeLookAndFeel() { return false; }
        public boolean isSupportedLookAndFeel() { return true; }
    }

    @Test
    public void updateUiTakesTheRegisteredUiThenTheLookAndFeelFamilyThenBasic() throws Exception {
        // A class name registered under MRangeSliderUI is used ahead of the look and feel's
        // family. The name is removed again before the family cases.
        UIManager.put("MRangeSliderUI", WindowsRangeSliderUI.class.getName());
        assertTrue(new DefaultRangeSlider(SwingConstants.HORIZONTAL).getUI() instanceof WindowsRangeSliderUI);
        UIManager.put("MRangeSliderUI", null);

        // With nothing registered, the delegate follows the look and feel's family, and an unknown
        // ID gives BasicRangeSliderUI. Comparing exact classes rules out subclasses.
        UIManager.setLookAndFeel(new PlainLookAndFeel("Windows"));
        assertEquals(WindowsRangeSliderUI.class, new DefaultRangeSlider(SwingConstants.HORIZONTAL).getUI().getClass());
        UIManager.setLookAndFeel(new PlainLookAndFeel("Aqua"));
        assertEquals(AquaRangeSliderUI.class, new DefaultRangeSlider(SwingConstants.HORIZONTAL).getUI().getClass());
        UIManager.setLookAndFeel(new PlainLookAndFeel("Plain"));
        assertEquals(BasicRangeSliderUI.class, new DefaultRangeSlider(SwingConstants.HORIZONTAL).getUI().getClass());
    }

    @Test
    public void draggingAThumbMovesThatEnd() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);

        // The press at 90 lands in the start thumb (80 to 100). 20 pixels right is 10 units, so
        // the start goes from 40 to 50. The end thumb then spans 140 to 160.
        drag(slider, 90, 10, 110, 10);
        assertRange(model, 50, 60);
        drag(slider, 150, 10, 170, 10);
        assertRange(model, 50, 70);
    }

    @Test
    public void thumbDragsAreClampedToMinMaxLimitsBoundsAndAmount() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);
        // Far drags clamp at the model's min 0 and max 100. With range 0 to 100 the start thumb
        // spans 0 to 20, and dragging it right stops at the end.
        drag(slider, 90, 10, -200, 10);
        assertRange(model, 0, 60);
        drag(slider, 150, 10, 400, 10);
        assertRange(model, 0, 100);
        drag(slider, 10, 10, 400, 10);
        assertEquals("the start stops at the end", 100, model.getRangeMin(), 1e-9);

        // The overrides set a lower limit of 10, an upper bound of 90 and a maximum amount of 30.
        DefaultRangeModel limited = new DefaultRangeModel(0, 100) {
            public double getLowerLimit() { return 10; }
            public double getUpperBound() { return 90; }
            public double getMaxAmount() { return 30; }
        };
        limited.setRange(null, 15, 35);
        slider = slider(limited, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);
        // The start thumb for 15 spans 30 to 50 and stops at the lower limit 10. The end thumb for
        // 35 spans 90 to 110 and stops at 10 + 30 = 40, the start plus the maximum amount.
        drag(slider, 40, 10, -200, 10);
        assertRange(limited, 10, 35);
        drag(slider, 100, 10, 400, 10);
        assertRange(limited, 10, 40);
        limited.setRange(null, 60, 80);
        // For 60 to 80, the end thumb spans 180 to 200 and stops at the upper bound 90. The start
        // then cannot move left, because 90 - 30 = 60 already gives the maximum amount.
        drag(slider, 190, 10, 400, 10);
        assertRange(limited, 60, 90);
        drag(slider, 130, 10, -200, 10);
        assertRange(limited, 60, 90);
    }

    @Test
    public void lockEndMovesTheOtherEndTheOppositeWayAndScaleMultiplies() throws Exception {
        DefaultRangeModel model = model(0, 100, 20, 80);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        // With the lock flag set, the other end moves the same amount the opposite way: +10 on the
        // start gives 30 to 70. The end thumb for 70 spans 160 to 180, and +40 gives -10 to 110,
        // clamped to 0 and 100.
        new RangeSliderController(slider, 1.0, true);
        drag(slider, 50, 10, 70, 10);
        assertRange(model, 30, 70);
        drag(slider, 170, 10, 250, 10);
        assertRange(model, 0, 100);

        DefaultRangeModel scaled = model(0, 100, 40, 60);
        slider = slider(scaled, SwingConstants.HORIZONTAL);
        // The scale 2.0 doubles a drag: 10 pixels are 5 units, moved as 10, so the start goes from
        // 40 to 50.
        new RangeSliderController(slider, 2.0, false);
        drag(slider, 90, 10, 100, 10);
        assertRange(scaled, 50, 60);
    }

    @Test
    public void verticalDragsUpwardRaiseValues() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        DefaultRangeSlider slider = slider(model, SwingConstants.VERTICAL);
        new RangeSliderController(slider);
        // Upward drags raise values: the start thumb (140 to 160) goes to 50 and the end thumb (80
        // to 100) to 70. The press at 90 then falls between the thumbs, so dragging down 20 pixels
        // lowers both ends by 10.
        drag(slider, 10, 150, 10, 130);
        assertRange(model, 50, 60);
        drag(slider, 10, 90, 10, 70);
        assertRange(model, 50, 70);
        drag(slider, 10, 90, 10, 110);
        assertRange(model, 40, 60);
    }

    @Test
    public void draggingTheRangeSlidesItKeepingItsAmount() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);
        // The press at 120 is in the range rectangle (100 to 140), so both ends slide by 10. Far
        // drags stop when an end reaches 100 or 0, keeping the amount of 20. A range covering the
        // whole model cannot slide.
        drag(slider, 120, 10, 140, 10);
        assertRange(model, 50, 70);
        drag(slider, 140, 10, 400, 10);
        assertRange(model, 80, 100);
        drag(slider, 200, 10, -200, 10);
        assertRange(model, 0, 20);

        model.setRange(null, 0, 100);
        drag(slider, 120, 10, 140, 10);
        assertRange(model, 0, 100);
    }

    @Test
    public void pressingTheTrackPagesOneAmountTowardThePress() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);
        // A track press left of the start thumb pages down by the amount, 20, and one right of the
        // end thumb pages up. From 70 to 90 a page up would give 90 to 110, so the range stops at
        // the max with its amount kept.
        press(slider, 30, 10);
        assertRange(model, 20, 40);
        press(slider, 10, 10);
        assertRange(model, 0, 20);
        press(slider, 200, 10);
        assertRange(model, 20, 40);
        model.setRange(null, 70, 90);
        press(slider, 230, 10);
        assertRange(model, 80, 100);

        DefaultRangeModel vertical = model(0, 100, 40, 60);
        slider = slider(vertical, SwingConstants.VERTICAL);
        new RangeSliderController(slider);
        // On the vertical slider a press below the start thumb pages down. At 20 to 40, y 30 lies
        // above the end thumb (120 to 140), so it pages up.
        press(slider, 10, 200);
        assertRange(vertical, 20, 40);
        press(slider, 10, 30);
        assertRange(vertical, 40, 60);
    }

    @Test
    public void doubleClickFixesTheRangeToTheMaximumAmount() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);
        // A click with count 2 on the range sets it to the model's maximum amount, here all of 0
        // to 100.
        mouse(slider, MouseEvent.MOUSE_CLICKED, 120, 10, 2);
        assertRange(model, 0, 100);
        assertEquals(100, model.getAmount(), 1e-9);

        DefaultRangeModel capped = new DefaultRangeModel(0, 100) {
            public double getMaxAmount() { return 30; }
        };
        capped.setRange(null, 80, 90);
        // Widening 80 to 90 to an amount of 30 would pass 100, so the range ends at the max and
        // starts at 70. 10 to 20 widens upward to 10 to 40.
        capped.fixRangeToAmount(null);
        assertRange(capped, 70, 100);
        capped.setRange(null, 10, 20);
        capped.fixRangeToAmount(null);
        assertRange(capped, 10, 40);

        DefaultRangeModel inverted = new DefaultRangeModel(100, 0) {
            public double getMaxAmount() { return 30; }
        };
        // On the inverted model the expected results are 50 to 20, with amount 30, and then 100 to
        // 70.
        inverted.setRange(null, 20, 10);
        inverted.fixRangeToAmount(null);
        assertRange(inverted, 50, 20);
        assertEquals(30, inverted.getAmount(), 1e-9);
        inverted.setRange(null, 90, 80);
        inverted.fixRangeToAmount(null);
        assertRange(inverted, 100, 70);
    }

    @Test
    public void listenersHearChangesAndTheSliderFollowsModelAndSize() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        List<RangeChangeEvent> events = new ArrayList<>();
        model.addRangeChangeListener(events::add);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);

        drag(slider, 90, 10, 110, 10);
        assertEquals(1, events.size());
        assertEquals(40, events.get(0).getOldMin(), 1e-9);
        assertEquals(60, events.get(0).getOldMax(), 1e-9);
        assertEquals(50, events.get(0).getNewMin(), 1e-9);
        assertEquals(60, events.get(0).getNewMax(), 1e-9);

        // The first call changes the range and fires. The identical second call fires nothing. The
        // start thumb for 60 sits at 2 * 60 = 120.
        model.setRange(null, 60, 60);
        model.setRange(null, 60, 60);
        assertEquals("an unchanged range fires nothing", 2, events.size());
        assertEquals(new Rectangle(120, 0, 20, 20), slider.getStartThumbRect());

        // At width 440 the track is 400 pixels long, so 60 sits at 4 * 60 = 240.
        slider.setSize(440, 20);
        flushEvents();
        assertEquals(new Rectangle(240, 0, 20, 20), slider.getStartThumbRect());

        DefaultRangeSlider modelless = new DefaultRangeSlider(SwingConstants.HORIZONTAL);
        // A slider without a model is expected, after addNotify, to have an empty start thumb
        // rectangle.
        modelless.addNotify();
        assertTrue(modelless.getStartThumbRect().isEmpty());

        // While the slider is disabled, drags, track presses and double clicks leave the range at
        // 60 to 60 and fire no events.
        slider.setEnabled(false);
        drag(slider, 250, 10, 300, 10);
        press(slider, 10, 10);
        mouse(slider, MouseEvent.MOUSE_CLICKED, 10, 10, 2);
        assertRange(model, 60, 60);
        assertEquals(2, events.size());
    }

    @Test
    public void invertedModelMirrorsLayoutDragsAndPaging() throws Exception {
        // Min 100 and max 0 mirror the layout: value v sits at 2 * (100 - v), so a start of 60 is
        // drawn where 40 is on a plain model.
        DefaultRangeModel model = model(100, 0, 60, 40);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);
        assertEquals(new Rectangle(80, 0, 20, 20), slider.getStartThumbRect());
        assertEquals(new Rectangle(140, 0, 20, 20), slider.getEndThumbRect());

        // Dragging right lowers values: the start goes from 60 to 50 and then stops at the end,
        // 40. The end thumb for 40 (140 to 160) drags to 0, and the start drags left to 100.
        drag(slider, 90, 10, 110, 10);
        assertRange(model, 50, 40);
        drag(slider, 110, 10, 400, 10);
        assertEquals("the start stops at the end", 40, model.getRangeMin(), 1e-9);
        model.setRange(null, 60, 40);
        drag(slider, 150, 10, 400, 10);
        assertRange(model, 60, 0);
        drag(slider, 90, 10, -200, 10);
        assertRange(model, 100, 0);

        model.setRange(null, 60, 40);
        // Sliding the range right lowers both ends: 50 to 30, then 20 to 0. Each press left of the
        // start pages up by 20 until 100 to 80, and the press at 230 pages down to 80 to 60.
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

        DefaultRangeModel vertical = model(100, 0, 60, 40);
        slider = slider(vertical, SwingConstants.VERTICAL);
        new RangeSliderController(slider);
        assertEquals(new Rectangle(0, 140, 20, 20), slider.getStartThumbRect());
        // On the vertical slider, a press below the start pages up to 80 to 60 and a press at the
        // top pages back down to 60 to 40.
        press(slider, 10, 200);
        assertRange(vertical, 80, 60);
        press(slider, 10, 10);
        assertRange(vertical, 60, 40);

        // Limits are mirrored, with lower limit 80 and upper bound 20. 70 to 50 spans pixels 80 to
        // 120. A drag 40 pixels left adds 20, held at 80 to give 80 to 60. A drag 80 pixels right
        // subtracts 40, held at 20 to give 40 to 20.
        DefaultRangeModel limited = new DefaultRangeModel(100, 0) {
            public double getLowerLimit() { return 80; }
            public double getUpperBound() { return 20; }
        };
        limited.setRange(null, 70, 50);
        slider = slider(limited, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider);
        drag(slider, 100, 10, 60, 10);
        assertRange(limited, 80, 60);
        limited.setRange(null, 70, 50);
        drag(slider, 100, 10, 180, 10);
        assertRange(limited, 40, 20);
    }

    @Test
    public void invertedLockEndMovesTheOtherEndTheOppositeWay() throws Exception {
        DefaultRangeModel model = model(100, 0, 60, 40);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        new RangeSliderController(slider, 1.0, true);
        // The end thumb (140 to 160) dragged 20 pixels right lowers the end to 30, and the lock
        // raises the start to 70. Dragging the start thumb (60 to 80) right gives back 60 to 40.
        drag(slider, 150, 10, 170, 10);
        assertRange(model, 70, 30);
        drag(slider, 70, 10, 90, 10);
        assertRange(model, 60, 40);
    }

    @Test
    public void componentFactoryDrawsTheRangeWithTheModelsMapper() throws Exception {
        DefaultRangeModel model = model(0, 100, 40, 60);
        // This empty mapper only serves as an identity for the assertSame check.
        ValueMapper mapper = new ValueMapper() { };
        model.setValueMapper(mapper);
        DefaultRangeSlider slider = slider(model, SwingConstants.HORIZONTAL);
        List<ValueMapper> handed = new ArrayList<>();
        // The factory records the mapper it is handed on each call and returns a component that
        // paints itself red.
        slider.setComponentFactory((s, valueMapper) -> {
            handed.add(valueMapper);
            JComponent red = new JComponent() {
                protected void paintComponent(Graphics g) {
                    g.setColor(Color.RED);
                    g.fillRect(0, 0, getWidth(), getHeight());
                }
            };
            return red;
        });

        BufferedImage image = paint(slider);
        assertSame(mapper, handed.get(0));
        // The red component fills the range rectangle, 100 to 140. With a factory set,
        // BasicRangeSliderUI fills neither the track nor the knob, so the track pixel keeps the
        // image's initial black.
        assertEquals(Color.RED.getRGB(), image.getRGB(101, 1));
        assertEquals(Color.RED.getRGB(), image.getRGB(138, 18));
        assertEquals("nothing outside the range", Color.BLACK.getRGB(), image.getRGB(50, 10));
    }
}
