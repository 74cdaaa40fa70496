/*
 * Shows one customization item and, on refresh, decides whether it offers a buy button with price,
 * discount and level lock, an equip button, or an unequip button. setup must run before either
 * override of a, since both forward to previewComponent, which setup fetches. refresh takes the
 * item from d_4 and combines CustomizationService, CaseService, the item's cost and conditions,
 * and the player's level points.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.CodeWriter;
import app.core2.GameApp;
import app.core2.Setupable;
import app.util.Refreshable;
import app.util.TextFormat;
import com.badlogic.gdx.scenes.scene2d.ui.ad;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.customization2.CustomizationItem;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;

import java.util.HashMap;
import java.util.Map;

public class AssetPreviewComponent extends ad<CustomizationItem> implements Setupable, Refreshable, app.util.Selectable, app.functional.KeyedConsumer<CustomizationItem> {
	/**
	 * Looked up once, when the widget is constructed, and used by every refresh.
	 */
	private CustomizationService inventory = GameApp.getService(CustomizationService.class);
	public SelectableCell previewComponent;

	@Override
	public final void setup() {
		previewComponent = (SelectableCell) f("preview_component");
	}

	@Override
	public final void a(CustomizationItem customizationItem) {
		super.a(customizationItem);
		previewComponent.a(customizationItem);
	}

	@Override
	public final void a(boolean active) {
		super.a(active);
		previewComponent.a(active);
	}


	@Override
	public final void refresh() {
		g("reach_level");
		// The preview's disabled layer is switched back on only by the level check near the end.
		previewComponent.setEnabledFor("disabled", false);
		g("owned");
		g("discount");
		// With no item, or no buttons actor, refresh stops after the resets above.
		if (d_4 == null || f("buttons") == null) return;
		com.badlogic.gdx.scenes.scene2d.r.a(false, f("btn_buy"), f("btn_equip"), f("btn_unequip")); // the one the item needs shows below
		boolean buyedOrEquiped = inventory.dispatch(d_4);
		HashMap<ResourceType, Long> offers = d_4.cost;
		boolean hasOffer = false;
		// hasOffer needs one positive price: costs of 0 coins and 50 gems give true, while an
		// empty or all-zero map gives false.
		for (Long price : offers.values()) if (price > 0) {
			hasOffer = true;
			break;
		}
		ShopCommodityItem shopItem = null;
		CaseService caseService = GameApp.getService(CaseService.class);
		// The item counts as not for sale when recycle says so, or when CaseService has no offer
		// and no price is positive; that path shows equip or unequip instead of buy.
		boolean unavailable = inventory.recycle(d_4);
		if (!unavailable) {
			shopItem = caseService.findOffer(d_4);
			unavailable = shopItem == null && !hasOffer;
		}
		boolean layered = SlotType.fromSlotEnum(d_4.slot).layered;
		CodeWriter.getInstance().formatAll("refresh ", d_4.id, " ", buyedOrEquiped, " ", hasOffer, " ", layered, " ", shopItem);
		if (unavailable) {
			if (buyedOrEquiped) { // owned
				if (layered) i("btn_unequip");
				else h("btn_unequip");
				j("owned");
			} else {// put on
				i("btn_equip");
			}
		} else {
			PriceWidget priceButtonComponent = (PriceWidget) f("btn_buy");
			if (shopItem == null) {
				// Reached only when hasOffer is true, so the map has an entry; it shows whichever
				// entry the HashMap iterator yields first.
				Map.Entry<ResourceType, Long> entry = offers.entrySet().iterator().next();
				priceButtonComponent.showPrice(entry.getKey(), entry.getValue(), 0);
			} else {
				priceButtonComponent.setModel(shopItem);

				boolean showDiscount = shopItem.presenceFlags[5] && shopItem.discountPercent > 0;
				if (showDiscount) {
					String percent = L10n.format("base", "x.bank.link.actors.discount", shopItem.discountPercent);
					if (percent != null) {
						a("discount", "value", percent);
					}
				}
				// Visibility follows showDiscount even when no text was set above.
				a("discount", showDiscount);
			}
			i("btn_buy");
			Long reach = d_4.conditions.get(ResourceType.LEVEL_POINTS);
			// A requirement of 1200 points against 800 earned disables the buy button; an item
			// without the condition is never disabled.
			boolean disabled = reach != null && reach > StatType.LEVEL_POINTS.getValue();
			priceButtonComponent.setDisabled(disabled);
			if (disabled) {
				previewComponent.setEnabledFor("disabled", true);
				j("reach_level");
				b("reach_level", (CharSequence) TextFormat.format(L10n.get("base", "scr.customization.reach-level"), new Object[]{GameApp.getService(PlayerProfile.class)
						.getLevelForPoints(reach.intValue())}));
			}
		}
	}

	@Override
	public void accept(CustomizationItem item) {
		setModel(item);
	}

	@Override
	public CustomizationItem getKey() {
		// The item serves as this widget's key.
		return model;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}
}
