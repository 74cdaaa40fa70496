/*
 * Popup built only from the base.popup.sales layout, with nothing added.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

public class SalesPopup extends PopupScreen {
	public SalesPopup() {
		super("base.popup.sales");
	}
}
