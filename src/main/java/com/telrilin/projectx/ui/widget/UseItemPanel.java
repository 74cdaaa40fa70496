/*
 * Shop view for a bundle of consumables held as item ids with counts. Buy sends the model to the
 * purchase service; use hands the energy icon to useListener, marks the energy tutorial step done,
 * and consumes every listed item as many times as its count. refresh shows either use or buy,
 * along with the held count and the bundle's energy.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.util.Callbacks;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.consumable.ConsumableItem;

import java.util.Map;

public class UseItemPanel extends ShopItemView {
	/**
	 * Optional; it receives the energy_icon actor on each use press, before any item is consumed.
	 */
	public Callbacks.Consumer<b_2> useListener;

	@Override
	public void setup() {
		super.setup();
		a("btn_buy", (l) new e() {

			@Override
			public void a(k event) {
				purchaseService.purchase(model);
			}
		});

		a("btn_use", (l) new e() {

			@Override
			public void a(k event) {
				if (useListener != null) useListener.accept(UseItemPanel.this.f("energy_icon"));
				GameApp.getService(PlayerProfile.class).setTutorialDone(PlayerProfile.TutorialStep.ENERGY, true);
				for (Map.Entry<String, Long> entry : model.items.entrySet()) {
					ConsumableItem item = itemRepository.findChapter(entry.getKey());
					// An entry with count 3 calls consumeItem three times.
					for (int i = 0; i < entry.getValue(); i++) timeService.consumeItem(item);
				}
			}
		});
	}

	@SuppressWarnings("boxing")
	@Override
	public void refresh() {
		super.refresh();

		int timeLeft = 0;
		for (Map.Entry<String, Long> item : model.items.entrySet()) {
			ConsumableItem itm = itemRepository.findChapter(item.getKey());
			// The uses left (the items held) are added once per item.
			timeLeft += (int) timeService.getItemCount(itm.id);
		}

		// Use and buy buttons exclude each other: use shows only when the item is usable and some
		// are held.
		boolean hasItem = model.usable && timeLeft > 0;
		a("btn_use", hasItem);
		a("btn_buy", !hasItem);

		CountLabel2 counter = (CountLabel2) f("counter");
		// The counter is shown and updated only for usable items.
		counter.b(model.usable);
		if (model.usable) {
			counter.setValue(timeLeft);
		}

		int energy = totalEnergy();
		a("data", "value", energy);
		// Without a description key, the text is built from the energy total.
		if (model.hasDescriptionLocKey()) {
			setLocalizedText("item_descr", model.descriptionLocKey);
		} else {
			b("item_descr", (CharSequence) L10n.format("base", "m.pp.bank.x-energy", L10n.formatLong(energy)));
		}
	}

	public final int totalEnergy() {
		int energy = 0;
		for (Map.Entry<String, Long> item : model.items.entrySet()) {
			ConsumableItem itm = itemRepository.findChapter(item.getKey());
			int i = EnergyManager.countEnergy(itm.goods);
			// Example: counts 3 and 1 of items worth 20 and 10 energy give 70.
			energy += i * item.getValue();
		}
		return energy;
	}
}
