/*
 * Blocking popup built from the base.popup.compensation scene whose close actor feeds the shared
 * inputListener.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

public class CompensationPopup extends PopupScreen {
    public CompensationPopup() {
        super("base.popup.compensation");
        addActorListener("close", this.inputListener);
        setBlocking(true);
    }
}
