/*
 * Popup made only from the base.popup.silent_chapter_download layout, with no behavior of its own.
 */
package com.telrilin.projectx.popup;

import com.telrilin.projectx.screens.PopupScreen;

public class SilentChapterDownloadPopup extends PopupScreen {
	public SilentChapterDownloadPopup() {
		super("base.popup.silent_chapter_download");
	}
}
