/*
 * Special offer view whose buy button goes to the case service. refresh gives the timer the time
 * left until the offer ends, sets the title and discount text, and rebuilds a row of preview icons
 * over the hidden image, one per listed item and one per goods resource. refreshImage is left
 * empty because the preview stands in for the image.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.consumable.ConsumableItem;

import java.util.ArrayList;
import java.util.Iterator;

public class TimedItemPanel extends ShopItemView {
	final CaseService shopService = GameApp.getService(CaseService.class);
	private ArrayList<b_2> itemActors = new ArrayList<>();

	@Override
	public void setup() {
		super.setup();
		a("btn_buy", (l) new e() {
			@Override
			public void a(k event) {
				shopService.purchase(model);
			}
		});
	}

	@SuppressWarnings("boxing")
	@Override
	public void refresh() {
		super.refresh();
		// The timer gets the offer end minus now in milliseconds, which turns negative once the
		// end has passed.
		SpecialOfferManager offerManager = GameApp.getService(SpecialOfferManager.class);
		((com.telrilin.projectx.hud.CountdownWidget) f("timer")).accept(offerManager.getEndTime() - System.currentTimeMillis());
		setLocalizedText("title", model.titleLocKey);
		b("item_descr", (CharSequence) L10n.format("base", model.descriptionLocKey, model.discountPercent));

		// items preview
		r.c(itemActors);
		// Emptied so that each refresh builds icons from the current model only.
		itemActors.clear();
		Iterator<String> iterator = model.items.keySet().iterator();
		while (iterator.hasNext()) {
			String id = iterator.next();
			ConsumableItem item = itemRepository.findChapter(id);
			itemActors.add(ItemIcons.consumableIcon(item));
		}
		Iterator<Resource> goodsIterator = model.goods.keySet().iterator();
		while (goodsIterator.hasNext()) {
			Resource res = goodsIterator.next();
			itemActors.add(ResourceHelper.getIconActor(res));
		}
		b_2 image = f("image");
		image.b(false);
		float size = 3.75f;
		final float itemSeparationSpace = 0.25f;
		float offset = 0;
		// Example: 4 icons give (4 - 1) * 3.75 - 0.25 = 11.
		float groupWidth = (itemActors.size() - 1) * size - itemSeparationSpace;
		for (b_2 actor : itemActors) {
			image.l_2.a(image, actor);
			r.f(actor);
			r.b(0, actor);
			f.b(image, actor);
			// offset grows by size for each icon (0, 3.75, 7.5 and so on) and is the first
			// argument of b.a for that icon.
			actor.a(b.a(offset,
							b.b(
									b.c(b.b(0.5f, com.badlogic.gdx.math.e.w), b.b(3f), b.a(0.5f, com.badlogic.gdx.math.e.x),
											b.b(groupWidth)))));
			offset += size;
		}
	}

	@Override
	protected void refreshImage() {
		// ignore, preview used
	}
}
