/*
 * Fills one mission card. setModel picks a MissionType style, fills in the description, decides
 * which single price or timer to show, and loads a scaled background, leaving the icon to the
 * MissionIconWidget named "icon_bg". Every price goes through showPrices or showPriceValue, which
 * show at most one icon and one value. The index received through accept(int) only feeds the
 * per-card timings that dispose builds from the static tuning fields. isAvailable reads the same
 * ChapterApi resource map as the price code and compares its costs against the current stats.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Disposable;
import app.lookup.IndexConsumer;
import app.common.TextUtils2;
import app.common.Utils;
import app.core.AppInfo;
import app.core.ColorUtils;
import app.core.PlatformUtils;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.events.TextHolder;
import app.collections.ArrayUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;

import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.serialization.ObjectSerializer;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.accessors.FontType;

import java.util.Map;

/** Card widget showing a mission with its price, timer and background */
public class MissionWidget extends BaseComponent<Mission> implements TextHolder, IndexConsumer, Disposable, MailEventListener {
	/**
	 * These are static and mutable, so a change applies to every card; dispose reads these four
	 * together with offsetBase and offsetFactor.
	 */
	public static float fadeDuration = 10;
	public static float blinkOffsetFactor = 0.31f;
	public static float blinkDuration = 5;
	public static float glowDuration = 10;

	/** Card style: layer name, color name and default button label */

	public enum MissionType {
		/**
		 * typeName must equal one of TYPE_NAMES, because applyType passes all of those names with
		 * false and then enables only this one.
		 */
		GAMEPLAY("type1", "blue", "m.scr.chapter.examine"), STORY("type2", "green", "m.scr.chapter.examine"), GATE("type3", "purple", "m.scr.chapter.instant"), OFFER("type4", "gold", "m.scr.chapter.examine");

		private final String typeName;
		final String colorName;
		private int color;
		private final String label;

		/**
		 * The label is localized once, when the enum is first initialized, and every constant gets
		 * the same color value.
		 */
		MissionType(String typeName, String colorName, String label) {
			this.typeName = typeName;
			this.colorName = colorName;
			color = -622133249;
			this.label = L10n.get("base", label);
		}
	}

	MissionType missionType;

	/** Sets the mission and updates card style, texts, prices and background */
	@Override
	public final void setModel(Mission mission) {
		super.setModel(mission);

		// Any of these three timer or dependency checks overrides the kind, so a gameplay-kind
		// mission behind a timer still gets the GATE style.
		if (ChapterApi.isTimeMission(mission) || ChapterApi.hasBlockingDependency(mission) || missionService.isTimeMission(mission)) {
			applyType(MissionType.GATE);
		} else {
			int kind = mission.kind.value;
			// Kind values 2, 3, 17, 10, 6 and 4 give STORY. Of the rest, values 0 and 1 and
			// minigame kinds give GAMEPLAY and everything else gives OFFER, so a non-minigame kind
			// 5 becomes OFFER.
			if (kind != 2 && kind != 3 && kind != 17 && kind != 10 && kind != 6 && kind != 4) {
				if (kind != 0 && kind != 1 && (!ChapterApi.isMinigame(mission.kind) || kind == 6)) {
					applyType(MissionType.OFFER);
				} else {
					applyType(MissionType.GAMEPLAY);
				}
			} else {
				applyType(MissionType.STORY);
			}
		}

		if (AppInfo.initialized) {
			// Written only under the same AppInfo.initialized check under which setup creates the
			// debugMissionName label.
			c("debugMissionName", TextUtils2.replace(mission.id + "/" + mission.title, "mission", "m"));
		}
		String description = L10n.get(missionService.getCurrentChapterId(), mission.description);
		// When the current chapter has no localized description, the name of the GateType field
		// for mission.kind is shown instead.
		if (TextUtils2.isEmpty(description)) {
			description = String.valueOf(ObjectSerializer.findFieldName(mission.kind));
		}
		setText(description);

		resetActor("mission_blink");
		// Every price and timer name gets false here, and the branches below pass true only to the
		// ones they use, so nothing from the previous mission's price remains.
		a(false, "ui_price_icon_star", "ui_price_icon_cash", "ui_price_icon_xcoins", "ui_price_icon_timer", "ui_price_icon_energy", "ui_price_value");

		a(false, "mission_blink", "ui_timer_icon", "ui_timer_value");
		if (ChapterApi.isTimeMission(mission)) {
			final long endTime = missionService.getMissionTimestamp(mission.id);
			// delta is in milliseconds: an end stamp 90000 ms ahead restarts the countdown with
			// 90000. An end time that has already passed leaves the timer and price as they were
			// reset above.
			final long delta = endTime - System.currentTimeMillis();
			if (delta > 0) {
				a(true, "ui_timer_icon", "ui_timer_value");
				CountdownLabel label = o("ui_timer_value");
				label.restart(delta);
				// Without an explicit skipCost, the skip price comes from the root chapter item:
				// free if the inventory already holds one, otherwise its store price or its shop
				// costs.
				if (ArrayUtils.isEmptyMap(model.skipCost)) {
					ConsumableItem chapter = GameApp.getService(ChapterManager.class).findRootChapter();
					if (GameApp.getService(InventoryManager.class).getItemCount(chapter.id) > 0) {
						showPriceValue(L10n.get("base", "m.scr.mission.free"));

					} else {
						CaseService caseService = GameApp.getService(CaseService.class);
						ShopCommodityItem shopItem = caseService.findCommodity(chapter);
						new StringBuilder("Unable to find mission skip shop item: ").append(chapter);
						if (CaseService.isStoreItem(shopItem)) {
							com.badlogic.gdx.pay.a_2 skipItemPrice = caseService.getPrice(shopItem);
							caseService.isStoreAvailable();
							new StringBuilder("Unable to find mission skip item info: ").append(shopItem);
							// When the store price equals a_2.a, the wait text goes into
							// missionText, replacing the button label that applyType wrote, and no
							// price value is shown.
							if (skipItemPrice == com.badlogic.gdx.pay.a_2.a) {
								c("missionText", L10n.get("base", "m.scr.mission.wait"));
							} else {
								showPriceValue(CaseService.formatPrice(skipItemPrice));
							}
						} else {
							showPrices(shopItem.costs);
						}
					}

				} else {
					showPrices(model.skipCost);
				}
			}
		} else {
			// Missions without a timer show the first positive cost from ChapterApi's resource
			// map.
			Map<Resource, Long> resources = missionService.getMissionResources(model);
			showPrices(resources);
		}
		// The timer icon is added only for missions that missionService treats as timed, and only
		// when none of the four currency icons ended up checked.
		if (missionService.isTimeMission(mission) && (!allNamedChecked("ui_price_icon_star") && !allNamedChecked("ui_price_icon_cash") && !allNamedChecked("ui_price_icon_xcoins") && !allNamedChecked("ui_price_icon_energy"))) {
			a("ui_price_icon_timer", true);
		}

		((MissionIconWidget) o("icon_bg")).setModel(mission);

		final com.badlogic.gdx.scenes.scene2d.ui.i missionBg = o("mission_bg");
		final com.badlogic.gdx.scenes.scene2d.e bgGroup = o("bg_group");
		bgGroup.J = true;
		bgGroup.u();
		String bgRegion = mission.backgroundResourceId;
		if (TextUtils2.isEmpty(bgRegion) && mission.kind == GateType.HOG) {
			// a HOG mission without its own background shows its hog scene's preview
			com.telrilin.projectx.activity.HogActivity hog = missionService.findContextFor(mission.contextId);
			if (hog != null) missionBg.b(missionService.getPopupPreview(hog.resourceId));

		} else if (!TextUtils2.isEmpty(bgRegion)) {
			missionBg.b(missionService.getPopupPreview(bgRegion));
			// fall back to the common atlas region
			if (missionBg.i_3 == null) {
				missionBg.b("base-main>" + bgRegion);
			}
		}
		missionBg.d(0f, 0f);
		// Passes the ratio of bgGroup's u_2 to missionBg's u_2, so 400 and 200 give 2. A missionBg
		// u_2 of 0 makes this float ratio infinite or NaN.
		com.badlogic.gdx.scenes.scene2d.r.a(bgGroup.u_2 / missionBg.u_2, missionBg);
		com.badlogic.gdx.scenes.scene2d.f.a(missionBg, bgGroup, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);

	}

	/**
	 * Shows only the first entry with a positive value, in the map's iteration order, and then
	 * returns. A null, empty or all-zero map leaves every price name as reset. For {ENERGY=0,
	 * CASH=150}, the cash icon and "150" are shown.
	 */
	private void showPrices(Map<Resource, Long> resources) {
		if (resources != null && !resources.isEmpty()) {
			resources.size();
			for (Map.Entry<Resource, Long> resource : resources.entrySet()) {
				if (resource.getValue() > 0) {
					// A resource type that is missing from PRICE_ICONS maps to null, and that null
					// is passed on as the name.
					a((String) ArrayUtils.mapOrDefault(resource.getKey().type, null, PRICE_ICONS), true);
					showPriceValue(resource.getValue().toString());
					return;
				}
			}
		}
	}

	private void showPriceValue(String value) {
		a("ui_price_value", true);
		c("ui_price_value", value);
	}

	private static final String[] TYPE_NAMES = new String[] {"type1", "type2", "type3", "type4"};
	/**
	 * Flat key-value pairs read by ArrayUtils.mapOrDefault, where each ResourceType is followed by
	 * the actor name of its price icon.
	 */
	private static final Object[] PRICE_ICONS = {ResourceType.ENERGY, "ui_price_icon_energy",
		ResourceType.CASH, "ui_price_icon_cash", ResourceType.XCOINS, "ui_price_icon_xcoins",
		ResourceType.CHAPTER_STAR, "ui_price_icon_star"};

	/**
	 * True only when no dependency blocks the mission and both energy and the current chapter's
	 * stars cover the mission's costs; a missing cost counts as 0. Needing 3 energy with 2
	 * available gives false.
	 */
	public final boolean isAvailable() {
		Map<Resource, Long> resources = missionService.getMissionResources(model);
		String chapterId = missionService.getCurrentChapterId();
		return !missionService.hasBlockingDependency(model)
			&& StatType.ENERGY.getValue() >= (int) Utils.valueOrDefault(resources.get(EnergyManager.ENERGY), 0L)
			&& StatType.CHAPTER_STAR.getValue(chapterId) >= (int) Utils.valueOrDefault(
			resources.get(ResourceHelper.newResourceKey(chapterId)), 0L);
	}

	/**
	 * Fetched when the widget is constructed, so setModel, applyType and isAvailable all use the
	 * service found at that time.
	 */
	protected ChapterApi missionService = GameApp.getService(ChapterApi.class);

	@Override
	public final void setup() {
		super.setup();
		a(com.badlogic.gdx.scenes.scene2d.d.f());

		a(com.badlogic.gdx.scenes.scene2d.d.a((b_2) o("blinkWave")));

		// debug
		if (AppInfo.initialized) {
			ActorBuilder
				.label(this, FontType.roboto_condensed_xs_border)
				.name("debugMissionName")
				.style(com.badlogic.gdx.scenes.scene2d.ui.j.g)
				.alignTo(o("mission_bg"), com.badlogic.gdx.scenes.scene2d.f.a_2.TOP_RIGHT)
				.color(Color.GREEN)
				.build();
		}

		o("glow2").e(0);
	}

	/** Applies the card style and the button text */
	private void applyType(MissionType missionType) {
		this.missionType = missionType;

		// glow2 gets the type color with alpha 0 and blick gets the same color with alpha 235, so
		// only the alpha differs between them.
		o("glow2").a(new com.badlogic.gdx.graphics.Color(ColorUtils.withAlpha(missionType.color, 0)));
		o("blick").a(new com.badlogic.gdx.graphics.Color(ColorUtils.withAlpha(missionType.color, 235)));
		a(false, TYPE_NAMES);
		setEnabledFor(missionType.typeName, true);

		String buttonText = "";

		// A non-empty model.buttonText is localized against the mission's chapter. If that gives
		// empty text, the type's default label is used instead, and either one is upper-cased.
		String text = model.buttonText;

		if (!TextUtils2.isEmpty(text)) {
			buttonText = L10n.get(model.chapterId, text);
		}

		c("missionText", (TextUtils2.isEmpty(buttonText) ? missionType.label : buttonText).toUpperCase());
	}

	@Override
	public final void setText(CharSequence text) {
		c("mission_descr", text);
	}

	private int index;

	@Override
	public final void accept(int value) {
		// The index is kept only for dispose, where it spreads the timings across cards.
		index = value;
	}

	public final void startGlow() {
		final b_2 glow = o("glow2");
		glow.i();
		com.badlogic.gdx.scenes.scene2d.r.b(1f, glow);
		glow.b(true);
	}

	public final void stopGlow() {
		i();
		com.badlogic.gdx.scenes.scene2d.r.a(this, "blinkWave", com.badlogic.gdx.scenes.scene2d.r.S, com.badlogic.gdx.scenes.scene2d.r.Q);
		o("blinkWave").h();

		final b_2 glow = o("glow2");
		glow.i();
		glow.b(false);
	}

	@Override
	public final void dispose() {
		// Skipped entirely on web. The first value in each sequence grows with index: with
		// offsetBase 5 and offsetFactor 0.31, index 2 gives 5 + 2 × 0.31 = 5.62, and blinkWave
		// likewise gets 5 + 2 × 0.31 = 5.62.
		if (!PlatformUtils.isWeb()) {
			com.badlogic.gdx.scenes.scene2d.f.a(this, com.badlogic.gdx.scenes.scene2d.f.b.CENTER, com.badlogic.gdx.scenes.scene2d.f.b.RIGHT);
			a(this, com.badlogic.gdx.scenes.scene2d.a.a_2.b(offsetBase + index * offsetFactor), com.badlogic.gdx.scenes.scene2d.a.b.d(1.05f, 1.05f, 0.4f, null), com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.4f, null), com.badlogic.gdx.scenes.scene2d.a.a_2.a(fadeDuration));

			a("blinkWave", com.badlogic.gdx.scenes.scene2d.a.a_2.b(blinkDuration + index * blinkOffsetFactor), com.badlogic.gdx.scenes.scene2d.a.r.a(0f, 0f), com.badlogic.gdx.scenes.scene2d.a.b.a(true), com.badlogic.gdx.scenes.scene2d.a.r.a(1f, 2f), com.badlogic.gdx.scenes.scene2d.a.b.a(false), com.badlogic.gdx.scenes.scene2d.a.a_2.a(glowDuration));
		}
	}

	public static float offsetFactor = 0.31f;
	public static float offsetBase = 5;
}
