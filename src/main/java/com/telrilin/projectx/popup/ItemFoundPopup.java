/*
 * Shows a popup for a found inventory item: the constructor sets the localized continue prompt
 * once, and each accept call fills in the item's localized name and picture for the current
 * chapter. Both lookups in accept go through ChapterApi's current chapter id and popup item path,
 * so a chapter must be current before accept runs.
 */
package com.telrilin.projectx.popup;

import app.functional.Consumer;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.InventoryItem;
import com.telrilin.projectx.screens.PopupScreen;

import java.util.Locale;

public class ItemFoundPopup extends PopupScreen implements Consumer<InventoryItem> {
	private i itemFoundImage;

	public ItemFoundPopup() {
		super("base.popup.item_found");
		// Picks the click wording on desktop or web and the tap wording elsewhere, then uppercases
		// with the English locale so the result does not depend on the device locale.
		setText("continue", (CharSequence) L10n.format("base", "pp.item-found.tap-to-continue", L10n.get("base", (PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap"))).toUpperCase(Locale.ENGLISH));
		com.badlogic.gdx.scenes.scene2d.b.e.a(PlatformUtils.isDesktop(), this, 66);
		instant = true;
		a((com.badlogic.gdx.scenes.scene2d.i) inputListener);
	}

	@Override
	public final void accept(InventoryItem inventoryItem) {
		setText("cluename", (CharSequence) L10n.get(GameApp.getService(ChapterApi.class).getCurrentChapterId(), inventoryItem.name));
		com.badlogic.gdx.scenes.scene2d.b_2 area = findActor("itemFoundArea");
		// The image widget is built on the first accept and kept, so later calls reuse it with a
		// new path.
		if (itemFoundImage == null) itemFoundImage = ActorBuilder.image(content).build();
		itemFoundImage.b(GameApp.getService(ChapterApi.class).getPopupItemPath(inventoryItem.resourceId));
		itemFoundImage.e(Integer.MAX_VALUE);
		com.badlogic.gdx.scenes.scene2d.f.a(itemFoundImage, area, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
	}
}
