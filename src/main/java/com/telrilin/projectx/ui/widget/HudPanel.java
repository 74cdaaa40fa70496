package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.ae;

/** Marker subclass without behaviour of its own. */
public class HudPanel extends ae {
}
