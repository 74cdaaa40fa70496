package com.badlogic.gdx.a.a;

/**
 * Resolves scene names to the app's internal files, as the asset manager's loaders do, so a name
 * that resolves here can be loaded.
 */
public class q extends com.badlogic.gdx.a.a.a.a_2 {
}
