package com.telrilin.projectx.screen;

/**
 * Maps event ordinals to switch cases; missing constants are ignored through NoSuchFieldError so
 * the map still loads.
 */
final class PopupScreen$4 {
    // maps actor event ids to switch cases
    static final int[] eventMap = new int[com.badlogic.gdx.scenes.scene2d.d.b.z + 1];

    static {
        try {
            eventMap[com.badlogic.gdx.scenes.scene2d.d.b.w - 1] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
