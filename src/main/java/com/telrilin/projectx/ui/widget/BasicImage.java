/*
 * Declares no members of its own and only gives a named subtype of ui.i.
 */
package com.telrilin.projectx.ui.widget;

public class BasicImage extends com.badlogic.gdx.scenes.scene2d.ui.i {}
