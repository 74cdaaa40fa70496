/*
 * Base shop card for a ShopCommodityItem. It holds the shared services, keeps the model's flags,
 * discount label, preview image and price button in step on each refresh, and scales and fades
 * itself by a weight. Subclasses extend setup and refresh and may replace refreshImage, which
 * refresh calls first once a model is set.
 */
package com.telrilin.projectx.ui.widget;

import app.events.Scalable;
import app.core2.GameApp;
import app.util.MathUtil;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;

public class ShopItemView extends BaseComponent<ShopCommodityItem> implements Scalable, app.functional.KeyedConsumer<ShopCommodityItem> {
	private b_2 imageActor;
	/**
	 * Cap on the alpha setWeight applies, read from B.a during setup.
	 */
	private float maxAlpha = 1F;
	
	final CaseService purchaseService = GameApp.getService(CaseService.class);
	final InventoryManager timeService = GameApp.getService(InventoryManager.class);
	final GameScreenManager screenRouter = GameApp.getService(GameScreenManager.class);
	final ChapterManager itemRepository = GameApp.getService(ChapterManager.class);
	
	@Override
	public void setup() {
		super.setup();
		maxAlpha = B.a;
		r.c(this);
	}

	@Override
	public final void setWeight(float weight) {
		// the center screen will have the largest scale and full alpha
		r.b(Math.min(MathUtil.mapRange(weight, 0, 0.15F, 0.4F, 1), 1), this);
		h(Math.min(MathUtil.mapRange(weight, 0, 0.15F, 0.98F, 1), maxAlpha));
	}
	
	@Override
	public void refresh() {
		super.refresh();
		// Without a model nothing below runs, so indicators, discount and price stay as they were.
		if (model == null) return;
		
		refreshImage();
		
		// flag indicators
		a("popular", model.mostPopular);
		a("best", model.bestValue);
		
		// check discount
		final boolean showDiscount = model.presenceFlags[5] && (model.discountPercent > 0);
		final b_2 discountLabel = o("discount");
		r.b(showDiscount, discountLabel);
		if (showDiscount && discountLabel != null) {
			setValue("discount", "value", L10n.format("base", "x.bank.link.actors.discount", model.discountPercent));
		}
		
		PriceWidget buyButton = (PriceWidget) o("btn_buy");
		// The price button is optional in the layout; when present it gets the same model.
		if (buyButton != null) buyButton.setModel(model);
	}

	protected void refreshImage() {
		// The previous preview goes through h() before any new one is built, even when the model
		// is now null.
		if (imageActor != null) imageActor.h();
		if (model == null) return;
		
		// put new image to image slot
		b_2 imageSlot = o("image");
		if (imageSlot != null) {
			// The slot stays hidden and only sets the size and place of the new preview, whose h
			// value is the r.f ratio capped at 1.
			imageSlot.b(false); // you don't need to show image slot now use it as "slot" to hold the incoming image
			imageActor = CaseService.createPreview(model);
			imageSlot.l_2.a(imageSlot, imageActor); // set image size from slot
			imageActor.h(Math.min(1, r.f(imageActor, imageSlot)));
			
			f.b(imageSlot, imageActor);
		}
	}

	/**
	 * The model serves as the key for KeyedConsumer.
	 */
	public final ShopCommodityItem getKey() {
		return model;
	}

	public final ShopCommodityItem getItem() {
		return model;
	}

	public final <T extends b_2> T findNamedActor(String name) {
		return o(name);
	}
}
