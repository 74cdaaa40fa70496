/*
 * Popup that only loads the "base.popup.comingsoon" layout, adding no behaviour.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

public class ComingSoonPopup extends PopupScreen {

public ComingSoonPopup() {
    super("base.popup.comingsoon");
}

}
