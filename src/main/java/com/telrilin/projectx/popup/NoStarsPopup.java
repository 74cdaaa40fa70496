/*
 * Popup that only loads the "base.popup.no_stars" layout, nothing more.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

public class NoStarsPopup extends PopupScreen {

public NoStarsPopup() {
    super("base.popup.no_stars");
}

}
