package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's generic model-bound list item. */
public class w<T> extends v<T> {
}
