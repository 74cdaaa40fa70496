/*
 * Lookup table indexed by a GameScreen.Tab value minus one, giving 1 for HOGS, 2 for MISSIONS and
 * 3 for EVENTS; any other slot stays 0.
 */
package com.telrilin.projectx.screen;

final class GameScreen$9 {
    // maps tab constants to switch cases
    static final int[] tabMap = new int[GameScreen.Tab.values().length];

    static {
        try {
            tabMap[GameScreen.Tab.HOGS - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tabMap[GameScreen.Tab.MISSIONS - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tabMap[GameScreen.Tab.EVENTS - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
