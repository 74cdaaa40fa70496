/*
 * Subclass of j adding no fields, methods or overrides.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.j;

public class TitleLabel extends j {
}
