/*
 * Renders one mission card from MissionData and drives its animations. setData first classifies
 * the mission into a Mode, and applyMode turns that into glow colors, a type style and the
 * upper-cased mission text. setData then fills the description, a price or countdown, the icon
 * child and a background scaled to bg_group. showCost and setPriceText handle the price display,
 * and both write to ui_price_value. canAfford checks the chapter price against energy and chapter
 * stars, while animateIn, startBlink and showGlow run the card's actions, with index staggering
 * the delays.
 */
package com.telrilin.projectx.gen.ui;

import cm.common.gdx.ColorUtils;
import app.core2.GameApp;
import cm.common.gdx.util.CollectionUtils;
import cm.common.gdx.widget.Animated;
import cm.common.util.Describable;
import cm.common.util.array.Indexed;
import cm.common.util.lang.ObjectUtils;
import app.common.TextUtils2;

import com.badlogic.gdx.scenes.scene2d.f;
import com.telrilin.projectx.activity.ActivityNames;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.i18n.Localization;
import com.telrilin.projectx.model.player.ChapterStars;
import com.telrilin.projectx.model.player.PlayerStats;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.item.ItemKey;
import com.telrilin.projectx.protocol.common.item.ItemTypes;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.protocol.model.chapter.HogChallenge;
import com.telrilin.projectx.protocol.model.chapter.HogScene;
import com.telrilin.projectx.protocol.model.chapter.MissionData;
import com.telrilin.projectx.protocol.model.config.item.ConfigItem;

import java.util.Map;

public class MissionComponent extends com.badlogic.gdx.scenes.scene2d.ui.ad<MissionData> implements Animated, Indexed, Describable, Refreshable {

    /** changed mode type, that affect: color, text, icon */
    public enum Mode {
        /**
         * typeName must match an entry of typeNames. label is localized once, from the "base"
         * bundle, when the enum is first loaded.
         */
        GAMEPLAY("type1", "blue", "m.scr.chapter.examine"),
        STORY("type2", "green", "m.scr.chapter.examine"),
        GATE("type3", "purple", "m.scr.chapter.instant"),
        OFFER("type4", "gold", "m.scr.chapter.examine");
        private final String typeName;
        final String color;
        private final String label;
        /**
         * Every mode starts from this same glow value. applyMode derives both the glow color and
         * the blick color from it, with alphas 0 and 235.
         */
        private int glowKey = -622133249;

        Mode(String typeName, String pColor, String label) {
            this.typeName = typeName;
            this.color = pColor;
            this.label = Localization.get("base", label);
        }
    }

    private static final String[] typeNames = {"type1", "type2", "type3", "type4"};
    /**
     * Flat pairs of item type and icon name, in that order; showCost takes the icon name for the
     * first positive cost from here.
     */
    private static final Object[] priceIcons = {ItemTypes.ENERGY, "ui_price_icon_energy", ItemTypes.CASH, "ui_price_icon_cash",
        ItemTypes.STAR, "ui_price_icon_star"};
    /**
     * These are public and mutable, so a change affects the animateIn timing of every card.
     */
    public static float distanceStep = 0.31f, distanceBase = 5f, moveDelay = 10f;
    public static float blinkStep = 0.31f, blinkBase = 5f, blinkDelay = 10f;

    private int index;
    Mode mode;
    protected ChapterApi chapterApi = GameApp.getService(ChapterApi.class);

    @Override
    public final void setData(MissionData mission) {
        super.setData(mission);
        // The lock, gate and waiting checks take priority over the activity type, so a time-locked
        // story mission still shows as GATE.
        if (ChapterApi.isTimeLocked(mission) || ChapterApi.isGate(mission) || chapterApi.isWaiting(mission)) {
            applyMode(Mode.GATE);
        } else {
            switch (mission.activityType.id) {
                case 2:
                case 3:
                case 17:
                case 10:
                case 6:
                case 4:
                    applyMode(Mode.STORY);
                    break;
                case 0:
                case 1:
                    applyMode(Mode.GAMEPLAY);
                    break;
                default:// offer and other
                    // Any id not listed above becomes OFFER when ChapterApi.isGameplay rejects its
                    // activity type, and GAMEPLAY otherwise.
                    if (!ChapterApi.isGameplay(mission.activityType) || mission.activityType.id == 6)
                        applyMode(Mode.OFFER);
                    else applyMode(Mode.GAMEPLAY);
                    break;
            }
        }

        String mDescr = Localization.get(chapterApi.getChapterId(), mission.descriptionKey);
        // An empty localized description falls back to the activity's name from ActivityNames.
        b("mission_descr", TextUtils2.isEmpty((CharSequence) mDescr)
                ? (CharSequence) String.valueOf(ActivityNames.nameOf(mission.activityType)) : (CharSequence) mDescr);

        l("mission_blink");
        b("ui_price_icon_star", "ui_price_icon_cash", "ui_price_icon_timer", "ui_price_icon_energy", "ui_price_value");
        b("mission_blink", "ui_timer_icon", "ui_timer_value");
        if (ChapterApi.isTimeLocked(mission)) {
            long until = chapterApi.getUnlockTime(mission.id);
            // delta is the remaining lock time in milliseconds. With until 90000 ms past now,
            // delta is 90000, and that value goes to the timer label. At zero or below, neither
            // the timer branch nor the price branch runs.
            long delta = until - System.currentTimeMillis();
            if (delta > 0) {
                c(new String[]{"ui_timer_icon", "ui_timer_value"});
                ((TimerLabel) f("ui_timer_value")).setRemaining(delta);
                // A time-locked mission without its own price is offered through the config's skip
                // item. The player sees the free text if they own one. Otherwise they see its
                // store price, or the wait text when getPrice returns com.badlogic.gdx.pay.a_2.a.
                if (CollectionUtils.isEmpty(data.price)) {
                    ConfigItem skipItem = GameApp.getService(ConfigApi.class).findSkipMission();
                    if (GameApp.getService(InventoryApi.class).getItemCount(skipItem.itemId) > 0) {
                        setPriceText(Localization.get("base", "m.scr.mission.free"));
                    } else {
                        PaymentApi api = GameApp.getService(PaymentApi.class);
                        com.badlogic.gdx.pay.a_2 price = api.getPrice(skipItem);
                        api.isAvailable();
                        new StringBuilder("Unable to find mission skip item info: ").append(skipItem);
                        if (price == com.badlogic.gdx.pay.a_2.a)
                            b("missionText", (CharSequence) Localization.get("base", "m.scr.mission.wait"));
                        else setPriceText(PaymentApi.formatPrice(price));
                    }
                } else {
                    showCost(data.price);
                }
            }
        } else {
            // Missions that are not time-locked take their cost from ChapterApi.getPrice, not from
            // data.price.
            showCost(chapterApi.getPrice(data));
        }
        if (chapterApi.isWaiting(mission) && !k("ui_price_icon_star") && !k("ui_price_icon_cash") && !k("ui_price_icon_energy")) {
            j("ui_price_icon_timer");
        }

        final MissionIconComponent iconComponent = (MissionIconComponent) f("icon_bg");
        iconComponent.setData(mission);
        final com.badlogic.gdx.scenes.scene2d.ui.i bg = (com.badlogic.gdx.scenes.scene2d.ui.i) f("mission_bg");
        final com.badlogic.gdx.scenes.scene2d.e bgGroup = (com.badlogic.gdx.scenes.scene2d.e) f("bg_group");
        bgGroup.J = true;
        bgGroup.u();
        String mbg = mission.background;
        // A HOG mission with no background of its own borrows the background of its challenge's
        // scene, found through two ChapterApi lookups.
        if (TextUtils2.isEmpty((CharSequence) mbg) && mission.activityType == GateType.HOG) {// it is hog, set bg preview
            HogChallenge challenge = chapterApi.getHogChallenge(mission.challengeId);
            HogScene scene = chapterApi.getHogScene(challenge.sceneId);
            bg.b(chapterApi.getBackground(scene.background));
        } else if (!TextUtils2.isEmpty((CharSequence) mbg)) {
            bg.b(chapterApi.getBackground(mbg));
            if (bg.i_3 == null) {
                //there is no atlas region for bg
                //trying set as drawable
                bg.b("base-main>" + mbg);
            }
        }
        bg.d(0f, 0f);
        // The scale factor is the group's u_2 divided by the image's u_2; for 300 over 600, the
        // image gets 0.5.
        com.badlogic.gdx.scenes.scene2d.r.a(bgGroup.u_2 / bg.u_2, new com.badlogic.gdx.scenes.scene2d.b_2[]{bg});
        f.a(bg, bgGroup, f.a_2.CENTER);
    }

    private void showCost(Map<ItemKey, Long> cost) {
        // A null or empty cost shows nothing.
        if (cost == null || cost.isEmpty()) return;
        cost.size();

        Map.Entry<ItemKey, Long> priceItem = null;
        // Only the first entry with a positive amount is shown, in the map's iteration order. For
        // {ENERGY=0, CASH=20} that is CASH with text "20". If every amount is zero or less,
        // nothing is shown.
        for (Map.Entry<ItemKey, Long> itemKeyLongEntry : cost.entrySet()) {
            if (itemKeyLongEntry.getValue() > 0) {
                priceItem = itemKeyLongEntry;
                break;
            }
        }
        if (priceItem != null) {
            Object iconName;
            iconName = CollectionUtils.lookup(priceItem.getKey().type, priceIcons);

            j((String) iconName);
            setPriceText(priceItem.getValue().toString());
        }
    }

    private void setPriceText(String text) {
        // All price text goes to the single ui_price_value child, whether it is a number, the free
        // text or a store price.
        j("ui_price_value");
        b("ui_price_value", (CharSequence) text);
    }

    public final boolean canAfford() {
        Map<ItemKey, Long> price = chapterApi.getPrice(data);
        String chapter = chapterApi.getChapterId();

        // A blocked mission is never affordable. Missing price entries count as 0, and the longs
        // are cast to int before comparing; with price {ENERGY=5} and 3 energy, the result is
        // false. Stars are compared per chapter, using the key that ChapterStars builds for the
        // current chapter.
        boolean paid = !chapterApi.isBlocked(data)
                && Resource.ENERGY.getAmount() >= (int) ObjectUtils.defaultIfNull(price.get(PlayerStats.ENERGY), 0L)
                && Resource.CHAPTER_STAR.getChapterAmount(chapter)
                >= (int) ObjectUtils.defaultIfNull(price.get(ChapterStars.keyFor(chapter)), 0L);
        return paid;
    }

    @Override
    public final void initViews() {
        super.initViews();
        a(com.badlogic.gdx.scenes.scene2d.d.f());
        a(com.badlogic.gdx.scenes.scene2d.d.a((com.badlogic.gdx.scenes.scene2d.b_2) f("blinkWave")));
        f("glow2").e(0);
    }

    private void applyMode(Mode mode) {
        this.mode = mode;
        a("glow2", ColorUtils.withAlpha(mode.glowKey, 0));
        a("blick", ColorUtils.withAlpha(mode.glowKey, 235));
        // All four type names go through e before only this mode's name goes through c with true.
        e(typeNames);
        c(mode.typeName, true);

        // applyMode reads data, so super.setData must run first. The mission's own text, localized
        // from its textBundle, is preferred; if it is empty, the mode label is used, and either
        // one is upper-cased.
        String missionSubText = data.textKey;
        if (!TextUtils2.isEmpty((CharSequence) missionSubText)) {
            missionSubText = Localization.get(data.textBundle, missionSubText);
        }
        b("missionText", (CharSequence) (TextUtils2.isEmpty((CharSequence) missionSubText) ? mode.label : missionSubText).toUpperCase());
    }

    @Override
    public final void setDescription(CharSequence descr) {
        b("mission_descr", descr);
    }

    @Override
    public final void setIndex(int index) {
        // The index feeds only the staggered values in animateIn, so set it before that runs.
        this.index = index;
    }

    /**
     * showGlow and startBlink both call i on glow2 but pass opposite flags to b: true here and
     * false in startBlink.
     */
    public final void showGlow() {
        com.badlogic.gdx.scenes.scene2d.b_2 glow = f("glow2");
        glow.i();
        com.badlogic.gdx.scenes.scene2d.r.b(1f, glow);
        glow.b(true);
    }

    public final void startBlink() {
        j();
        com.badlogic.gdx.scenes.scene2d.r.a(this, "blinkWave", com.badlogic.gdx.scenes.scene2d.r.S,
                com.badlogic.gdx.scenes.scene2d.r.Q);
        g("blinkWave");

        com.badlogic.gdx.scenes.scene2d.b_2 glow = f("glow2");
        glow.i();
        glow.b(false);
    }

    @Override
    public final void animateIn() {
        a(f.CAlign.CENTER, f.CAlign.RIGHT);
        // The first value is distanceBase + index * distanceStep, so cards later in the list get
        // larger values; with the defaults, index 0 gives 5 and index 2 gives 5.62.
        b(this,
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(distanceBase + index * distanceStep),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1.05f, 1.05f, 0.4f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.4f, null),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a(moveDelay));

        b("blinkWave",
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(blinkBase + index * blinkStep),
                com.badlogic.gdx.scenes.scene2d.a.r.a(0f, 0f),
                com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                com.badlogic.gdx.scenes.scene2d.a.r.a(1f, 2f),
                com.badlogic.gdx.scenes.scene2d.a.b.a(false),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a(blinkDelay));
    }

}
