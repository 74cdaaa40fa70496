/*
 * Shows one happy-hour event: its localized title and description, the player's name, a countdown
 * to its expiration and a description image. The view is filled only through accept. The button
 * reruns accept with the first active inventory item, or closes the popup when there is none.
 */
package com.telrilin.projectx.popup;

import app.lookup.CollectionUtils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.HappyHourDescriptions;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.CountdownLabel;

public class HappyHoursPopup extends PopupScreen implements Consumer<ConsumableItem> {
	/**
	 * InventoryManager service, read for active items, pending expirations and expiration times.
	 */
	final InventoryManager eventManager;
	/**
	 * Created once in the constructor and reused, so each accept rebinds it to a new description
	 * key instead of adding another actor.
	 */
	private i holderTable;

	public HappyHoursPopup() {
		super("base.popup.happy_hours");
		this.eventManager = GameApp.getService(InventoryManager.class);
		this.holderTable = (i) ActorBuilder.addImage(this.content).build();
		this.content.b("button").a(new e() {
			@Override
			public final void a(k k) {
				final ConsumableItem event = CollectionUtils.getAtOrNull(HappyHoursPopup.this.eventManager.activeItems, 0);
				if (event == null) {
					HappyHoursPopup.this.requestHide();
				} else {
					HappyHoursPopup.this.accept(event);
				}
			}
		});
	}

	@Override
	public final void accept(final ConsumableItem event) {
		// Only a happy hour still waiting to be shown is added, so a repeated click just refreshes
		// the view.
		if (this.eventManager.itemExpirations.containsKey(event)) {
			this.eventManager.addLockboxItem(event, true, "event");
		}
		// Looked up by the event's boosterId; this descriptor supplies both localization keys and
		// the description key used below.
		final HappyHourBonusConfig bonusEvent = GameApp.getService(ChapterManager.class).findDescriptor(event.boosterId);
		((j)this.content.b("popup_title"))
				.d(GameApp.getService(PlayerProfile.class).getName());
		((j)this.content.b("title")).a(L10n.get("base", bonusEvent.nameLocKey));
		((j)this.content.b("description")).a(L10n.get("base", bonusEvent.descriptionLocKey));
		((CountdownLabel)this.content.b("timer")).restart(this.eventManager.getExpiration(event.id) - System.currentTimeMillis());
		final b_2 table = this.content.b("holder");
		this.holderTable.b(HappyHourDescriptions.getDescriptionKey(bonusEvent));
		f.b(table, this.holderTable);
	}
}
