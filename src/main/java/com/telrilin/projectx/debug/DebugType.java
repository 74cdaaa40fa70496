/*
 * Groups the DebugApi debug items; each constant carries the short text returned by getLabel.
 */
package com.telrilin.projectx.debug;

import cm.common.gdx.ui.Labeled;

enum DebugType implements Labeled {
    DEVELOPER("Dev"),
    QA("QA"),
    HOG("HOG"), HOPA("HOPA"), DIALOGUE("Dial."), CUTSCENE("Cutscene"), MINIGAME("MiniG"),
    AUDIO("audio"), POPUP("popup");

    private final String label;

    /** text on label */
    @Override
    public final CharSequence getLabel() {
        return label;
    }

    /**
     * The label is fixed per constant, for example DIALOGUE gives "Dial.".
     */
    private DebugType(String label) {
        this.label = label;
    }
}
