/*
 * Base for sliders: JPanel supplies Slider's listener and visibility methods.
 */
package com.daltevex.slider;

import javax.swing.JPanel;

public abstract class AbstractSlider extends JPanel implements Slider {


}
