/*
 * Draws a nine-slice image: source insets cut the image into corners, edges and center, and
 * destination insets give the matching border sizes on the target area. The constructor loads
 * every comma-separated frame path through a shared static cache. When given a component and a
 * positive delay, it registers the frames with the shared AnimationThread for that delay. Each
 * region method then asks that thread for the current frame before drawing, and drawRegion does
 * the stretching or tiling, plus timing in debug mode.
 */
package com.daltevex.slider.plaf.synth;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * <p>Paints a background image split into nine regions: four corners, four edges and the center.</p>
 */
public class ImagePainter {
    private Graphics graphics;
    private int x;
    private int y;
    private int width;
    private int height;
    private int imageWidth;
    private int imageHeight;
    private Image image;
    private Insets srcInsets;
    private Insets dstInsets;
    private int tileX;
    private int tileY;
    private WeakReference componentRef;
    /**
     * Set together with componentRef only when animation was registered; the region methods test
     * componentRef alone.
     */
    private AnimationThread animator;
    private String animationKey;

    public ImagePainter(JComponent c, int cycleLimit, int animationDelay,
                        int animationType, int state, Graphics graphics, int x,
                        int y, int width, int height, String path,
                        Insets srcInsets, Insets dstInsets, int tileX, int tileY) {
        this(c, null, cycleLimit, animationDelay, animationType, state,
                graphics, x, y, width, height, path, srcInsets, dstInsets,
                tileX, tileY);
    }

    public ImagePainter(JComponent c, String animationKey, int cycleLimit,
                        int animationDelay, int animationType, int state,
                        Graphics graphics, int x, int y, int width, int height,
                        String path, Insets srcInsets, Insets dstInsets,
                        int tileX, int tileY) {
        // A null path returns before any field is set.
        if (path == null) return;

        // In debug mode, the first construction, while totalLoadTime is still -1, binds
        // Ctrl+Alt+F12 on every open JFrame's root pane to a DurationAction.
        if (debug
                && totalLoadTime == -1) {
            Frame[] frames = Frame.getFrames();
            for (int i = 0; i < frames.length; i++) {
                if (frames[i] instanceof JFrame) {
                    JFrame jframe = (JFrame) frames[i];
                    jframe.getRootPane().registerKeyboardAction(new DurationAction(this), "durationAction", KeyStroke.getKeyStroke(KeyEvent.VK_F12, KeyEvent.CTRL_MASK | KeyEvent.ALT_MASK), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
                }
            }
        }
        long timerStart = System.currentTimeMillis();

        // A missing key becomes the text "null", so all unkeyed painters of one component share
        // one animation entry.
        if (animationKey == null) animationKey = "null";
        this.animationKey = animationKey;

        String[] paths = path.split(",");
        // Animation is registered only for a component with a positive delay; the short
        // constructor passes null and -1, so it never animates.
        if (c != null
                && animationDelay > 0) {
            this.componentRef = new WeakReference(c);
            AnimationThread thread = AnimationThreads.getThread(animationDelay);
            // The whole painted area is registered as the repaint bounds.
            thread.register(c, this.animationKey, state, animationType, paths, cycleLimit, new Rectangle(x, y, width, height));
            this.animator = thread;
        }
        this.graphics = graphics;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        for (String p : paths) {
            // Paths are cached by their text. A path not yet cached is resolved as a resource
            // relative to SyntheticaLookAndFeel, and a missing one throws.
            image = (Image) imageCache.get(p);
            if (image == null) {
                URL url = SyntheticaLookAndFeel.class.getResource(p);
                if (url == null) {
                    throw new RuntimeException("File not found: " + p);
                }
                image = new ImageIcon(url).getImage();
                imageCache.put(p, image);
            }
        }
        // After the loop, image is the last frame, and its size is used for every frame later
        // swapped in by the animator.
        imageWidth = image.getWidth(null);
        imageHeight = image.getHeight(null);
        this.srcInsets = srcInsets;
        this.dstInsets = dstInsets;
        this.tileX = tileX;
        this.tileY = tileY;

        if (debug) {
            long timer = System.currentTimeMillis() - timerStart;
            totalLoadTime += timer;
            loadCount++;
        }
    }

    public ImagePainter(Graphics graphics, int x, int y, int width, int height,
                        String path, Insets srcInsets, Insets dstInsets, int tileX, int tileY) {
        this(null, -1, -1, -1, -1, graphics, x, y, width, height, path, srcInsets, dstInsets, tileX, tileY);
    }

    public void paint() {
        paintAll();
        paintCenter();
    }

    /**
     * paints all regions
     */
    public void paintAll() {
        paintTopLeft();
        paintTop();
        paintTopRight();

        paintLeft();
        paintRight();

        paintBottomLeft();
        paintBottom();
        paintBottomRight();
    }

    /**
     * paints center region
     */
    public void paintCenter() {
        if (this.componentRef != null) {
            // Same step as in each region method: the animator's current frame path for this
            // component and key is looked up in the cache, which holds every frame from
            // construction.
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        // The center spans the destination inside dstInsets and samples the image inside
        // srcInsets; like the edges, it honours tileX and tileY.
        drawRegion(image, graphics, x + dstInsets.left, y + dstInsets.top,
                x + width - dstInsets.right,
                y + height - dstInsets.bottom, srcInsets.left, srcInsets.top,
                imageWidth - srcInsets.right, imageHeight - srcInsets.bottom, tileX, tileY);
    }

    /**
     * paints top-left region
     */
    public void paintTopLeft() {
        if (this.componentRef != null) {
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        // Corners map srcInsets-sized source corners onto dstInsets-sized destination corners and
        // always stretch, so equal insets copy them unscaled.
        drawRegion(image, graphics, x, y, x + dstInsets.left, y
                + dstInsets.top, 0, 0, srcInsets.left, srcInsets.top, 0, 0);
    }

    /**
     * paints top-right region
     */
    public void paintTopRight() {
        if (this.componentRef != null) {
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        drawRegion(image, graphics, x + width - dstInsets.right, y, x + width,
                y + dstInsets.top, imageWidth - srcInsets.right, 0, imageWidth,
                srcInsets.top, 0, 0);
    }

    /**
     * paints bottom-left region
     */
    public void paintBottomLeft() {
        if (this.componentRef != null) {
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        drawRegion(image, graphics, x, y + height - dstInsets.bottom, x
                + dstInsets.left, y + height, 0, imageHeight - srcInsets.bottom,
                srcInsets.left, imageHeight, 0, 0);
    }

    /**
     * paints bottom-right region
     */
    public void paintBottomRight() {
        if (this.componentRef != null) {
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        drawRegion(image, graphics, x + width - dstInsets.right, y + height
                - dstInsets.bottom, x + width, y + height, imageWidth
                - srcInsets.right, imageHeight - srcInsets.bottom, imageWidth,
                imageHeight, 0, 0);
    }

    /**
     * paints top region
     */
    public void paintTop() {
        if (this.componentRef != null) {
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        // Example: a 30x30 image with all insets 5, painted 100 by 40 at 0,0, maps source x 5 to
        // 25 onto destination x 5 to 95, so a 20-pixel strip is stretched or tiled over 90 pixels.
        drawRegion(image, graphics, x + dstInsets.left, y, x + width
                - dstInsets.right, y + dstInsets.top, srcInsets.left, 0,
                imageWidth - srcInsets.right, srcInsets.top, tileX, tileY);
    }

    /**
     * paints left region
     */
    public void paintLeft() {
        if (this.componentRef != null) {
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        drawRegion(image, graphics, x, y + dstInsets.top, x + dstInsets.left, y
                + height - dstInsets.bottom, 0, srcInsets.top, srcInsets.left,
                imageHeight - srcInsets.bottom, tileX, tileY);
    }

    /**
     * paints right region
     */
    public void paintRight() {
        if (this.componentRef != null) {
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        drawRegion(image, graphics, x + width - dstInsets.right, y
                + dstInsets.top, x + width, y + height - dstInsets.bottom,
                imageWidth - srcInsets.right, srcInsets.top, imageWidth,
                imageHeight - srcInsets.bottom, tileX, tileY);
    }

    /**
     * paints bottom region
     */
    public void paintBottom() {
        if (this.componentRef != null) {
            this.image = (Image) imageCache.get(this.animator.getCurrentImage((JComponent) this.componentRef.get(), this.animationKey));
        }

        drawRegion(image, graphics, x + dstInsets.left, y + height
                - dstInsets.bottom, x + width - dstInsets.right, y + height,
                srcInsets.left, imageHeight - srcInsets.bottom, imageWidth
                - srcInsets.right, imageHeight, tileX, tileY);
    }

    /**
     * generic image painting method
     *
     * @param img       image handle
     * @param g         graphics handle
     * @param dx1       destination region top-left x
     * @param dy1       destination region top-left y
     * @param dx2       destination region bottom-right x
     * @param dy2       destination region bottom-right y
     * @param sx1       source region top-left x
     * @param sy1       source region top-left y
     * @param sx2       source region bottom-right x
     * @param sy2       source region bottom-right y
     * @param tileModeX tile mode in x-axis (0 stretches, 1 tiles)
     * @param tileModeY tile mode in y-axis (0 stretches, 1 tiles)
     */
    private void drawRegion(Image img, Graphics g, int dx1, int dy1, int dx2,
                            int dy2, int sx1, int sy1, int sx2, int sy2, int tileModeX,
                            int tileModeY) {
        // With no image, nothing is drawn and no time is recorded.
        if (img == null) {
            return;
        }

        long timerStart = System.currentTimeMillis();

        // Tiling walks the area in source-sized steps. An axis in mode 0 draws once over its whole
        // span, so it stretches while the other axis tiles.
        if (tileModeX != 0 || tileModeY != 0) {

            int rowStartX = dx1;
            int tileWidth = sx2 - sx1;
            int tileHeight = sy2 - sy1;

            for (; dy1 < dy2; dy1 += tileHeight) {
                // Continuing the top-edge example with tileX 1: tiles start at 5, 25, 45 and 65 at
                // full width, and the one at 85 is clipped to 95 and draws only source x 5 to 15.
                for (; dx1 < dx2; dx1 += tileWidth) {
                    int tileDx2 = dx2;
                    if (tileModeX == 1)
                        tileDx2 = Math.min(dx2, dx1 + tileWidth);
                    int tileDy2 = dy2;
                    if (tileModeY == 1)
                        tileDy2 = Math.min(dy2, dy1 + tileHeight);
                    // The source end is trimmed by the same amount as the destination tile, so a
                    // partial tile shows the leading part of the source unscaled.
                    g.drawImage(img, dx1, dy1, tileDx2,
                            tileDy2, sx1, sy1,
                            tileModeX != 1 ? sx2 : Math.min(sx2, sx1 + (tileDx2 - dx1)),
                            tileModeY != 1 ? sy2 : Math.min(sy2, sy1 + (tileDy2 - dy1)),
                            null);
                    if (tileModeX == 0)
                        break;
                }
                // Each row restarts at the region's left edge.
                dx1 = rowStartX;
                if (tileModeY == 0)
                    break;
            }
        } else {
            g.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
        }

        long timer = System.currentTimeMillis() - timerStart;
        // Slow draws over 100 ms are reported only in debug mode, but totals and counts are always
        // kept.
        if (debug
                && timer > 100) {
            System.out.println("Paint performance lack: " + timer + " ms " + findKey(img));
        }
        totalPaintTime += timer;
        paintCount++;
    }

    /**
     * Reverse lookup of the cache by identity, giving the frame path for debug output, or null if
     * the image is not cached.
     */
    private String findKey(Image img) {
        String ret = null;
        for (Map.Entry entry : (Set<Map.Entry>) imageCache.entrySet()) {
            if (entry.getValue() == img) {
                ret = (String) entry.getKey();
                break;
            }
        }
        return ret;
    }

    /**
     * -1 is the not-yet-loaded marker read by the debug shortcut setup; debug loads add their
     * times to it.
     */
    static long totalLoadTime = -1;
    static int loadCount = 0;

    /**
     * Accumulated on every drawRegion call that has an image, whether debug is on or not.
     */
    static long totalPaintTime = 0;
    static int paintCount = 0;
    /**
     * Maps resource path to loaded Image for all painters; nothing in this class removes entries.
     */
    static private HashMap imageCache = new HashMap();

    static private boolean debug;

    static {
        String debugProperty = System.getProperty("synthetica.debug");
        // The property only needs to be present; its value is not read.
        debug = debugProperty != null;
    }
}
