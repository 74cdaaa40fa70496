/*
 * Builds a header from the scene actor "base.resources" and binds its named children: cash and
 * xcoins widgets, energy progress and countdown, level progress, and the shop and offer buttons.
 * refresh reloads the shown values from StatType, the player profile, the unlimited-energy happy
 * hour config and the current special offer. setLocked disables the purchase controls. The
 * per-frame override rewrites the energy countdown about every half second of accumulated delta,
 * unless energy is unlimited. animateEnergy, updateLevelProgress and flyCoinsUsing queue timed
 * sequences on progress bars and on a particle actor.
 */
package com.telrilin.projectx.hud;

import app.core.AppInfo;
import app.core.PropertyReader;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.util.MathUtil;
import app.util.Refreshable;
import app.common.TextUtils2;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.ParticleAction;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.c.specialoffer.SpecialOfferManager;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.lockboxes.LockboxType;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.ProgressBar;
import com.telrilin.projectx.ui.widget.ValueWidget;
import com.telrilin.projectx.popup.BankPopup;

public final class ShopHeaderPanel extends com.badlogic.gdx.scenes.scene2d.e implements Refreshable {
    /**
     * Entries alternate between a LockboxType and its animation name, so each even index holds a
     * type and the following odd index holds its name.
     */
    public static final Object[] animKeyTable = {
            LockboxType.TOPSECRET, "anim_key_top",
            LockboxType.SECRET, "anim_key_secret",
            LockboxType.CONFIDENTIAL, "anim_key_confidential"
    };
    /**
     * Each named child is fetched through resources.b(name) and cast at its use site, so a child
     * of a different type makes that cast throw ClassCastException.
     */
    public NamedActorGroup resources = (NamedActorGroup) ActorBuilder.wrap(this, Scenes.createSceneActor("base.resources")).build();
    private PlayerProfile playerModel = GameApp.getService(PlayerProfile.class);

    public ValueWidget cashResource;
    public ValueWidget xCoinsResource;
    private com.badlogic.gdx.scenes.scene2d.e energyResource;
    private com.badlogic.gdx.scenes.scene2d.ui.j energyTimerLabel;
    private com.badlogic.gdx.scenes.scene2d.e timerComponent;
    public MultiStateButton shopButton;
    public MultiStateButton offerButton;

    // state
    public float yOffset;
    /**
     * Collects frame deltas between countdown updates and returns to 0 at each update.
     */
    private float timeSinceUpdate;
    /**
     * Set by refresh from the unlimited-energy config; while true, the per-frame countdown update
     * is skipped.
     */
    private boolean unlimited;
    /**
     * Set by setLocked; refresh reads it so that both buttons get false while locked.
     */
    private boolean locked;

    public ShopHeaderPanel() {
        resources.a(com.badlogic.gdx.scenes.scene2d.q.childrenOnly);
        a(com.badlogic.gdx.scenes.scene2d.q.childrenOnly);
        cashResource = (ValueWidget) resources.b("cash_res");
        cashResource.setModel(BankPopup.Tab.CASH);
        xCoinsResource = (ValueWidget) resources.b("x_res");
        xCoinsResource.setModel(BankPopup.Tab.XCOINS);

        energyResource = (com.badlogic.gdx.scenes.scene2d.e) resources.b("energy_res");

        energyTimerLabel = (com.badlogic.gdx.scenes.scene2d.ui.j) resources.b("energy_timer_res");
        timerComponent = (com.badlogic.gdx.scenes.scene2d.e) resources.b("timer_compnent");

        // The stat listeners are attached only when AppInfo.initialized is true. The energy actor
        // gets two of them: one passing 20, and one passing -10 whose r_2 is set to 1.
        if (AppInfo.initialized) {
            energyResource.a((com.badlogic.gdx.scenes.scene2d.i) statListener(StatType.ENERGY, 20));
            com.badlogic.gdx.scenes.scene2d.b.f energyListener = statListener(StatType.ENERGY, -10);
            energyListener.r_2 = 1;
            energyResource.a((com.badlogic.gdx.scenes.scene2d.i) energyListener);
            resources.b("level_res").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override
                public void a(com.badlogic.gdx.scenes.scene2d.k ev) {
                    if (AppInfo.initialized) {
                        // AppInfo.initialized is checked again when the event fires, and only then
                        // are 500000 LEVEL_POINTS added.
                        StatType.LEVEL_POINTS.addAmount(500000);
                    }
                }
            });
        }

        // The energy plus button opens the ENERGY bank tab whatever the lock state, although
        // setLocked makes it non-touchable while locked.
        resources.b("energy_res_add").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k ev) {
                BankPopup.openTab(BankPopup.Tab.ENERGY);
            }
        });

        com.badlogic.gdx.scenes.scene2d.r.a(new com.badlogic.gdx.scenes.scene2d.b_2[]{resources.b("anim_energy"), resources.b("anim_cash"), resources.b("anim_coins"), resources.b("anim_star")});

        // shop
        shopButton = (MultiStateButton) resources.b("ui_btn_shop");
        offerButton = (MultiStateButton) resources.b("ui_btn_shop_offer");
        shopButton.a((com.badlogic.gdx.scenes.scene2d.i) new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k ev) {
                // The disabled flag is read when the event fires, so a click while it is set does
                // nothing.
                if (!shopButton.disabled) {
                    BankPopup.openTab(BankPopup.Tab.ENERGY);
                }
            }
        });
        offerButton.a((com.badlogic.gdx.scenes.scene2d.i) new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k ev) {
                if (!offerButton.disabled) {
                    BankPopup.openTab(BankPopup.Tab.OFFERS);
                }
            }
        });

        // setLocked must run last because it uses shopButton, offerButton, cashResource,
        // xCoinsResource and energy_res_add, which are all assigned above.
        setLocked(PropertyReader.getBoolean("disable_shop"));
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        timeSinceUpdate += delta;
        // For example, with a delta of 0.2 per frame, the third frame brings the total to 0.6, so
        // the label is rewritten and the total goes back to 0.
        if (!unlimited && (timeSinceUpdate > .5F)) {
            timeSinceUpdate = 0;
            // The remaining time is the profile's restore time minus System.currentTimeMillis.
            long timeToAdd = playerModel.getEnergyRestoreTime() - System.currentTimeMillis();
            // A restore time already passed gives a negative difference, which is shown as 0.
            // timerComponent gets true only while time remains.
            String result = TextUtils2.formatTime(timeToAdd < 0L ? 0L : timeToAdd);
            energyTimerLabel.a(result);
            timerComponent.b(timeToAdd > 0L);
        }
    }

    public void animateEnergy(int start, int end, int length, Runnable callback) {
        // The progress step receives start, start + length and end with .5F, and callback is
        // listed after that step and a .2F step in the same sequence.
        a(this, new com.badlogic.gdx.scenes.scene2d.a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.a(((ProgressBar) resources.b("energy_progress")).progressAction(start, start + length, end, .5F),
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(.2F),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a(callback)
        )});
    }

    public void updateLevelProgress() {
        int currentLevel = playerModel.getLevel();
        int maxLevelPoints = PlayerProfile.getPointsForLevel(currentLevel);
        // levelPoints is the progress within the current level: getLevelProgress minus the total
        // needed for currentLevel. For example, 1500 minus 1200 gives 300 out of maxLevelPoints.
        int levelPoints = playerModel.getLevelProgress(StatType.LEVEL_POINTS.getValue()) - PlayerProfile.getTotalPointsForLevel(currentLevel);
        ProgressBar bar = (ProgressBar) resources.b("level_progress");
        // delta is the new in-level value minus what the bar currently holds.
        float delta = levelPoints - bar.currentValue;
        // A negative delta passes a fixed .2F to the progress step; otherwise the value is delta /
        // 10, so a gain of 30 passes 3.
        a(this, new com.badlogic.gdx.scenes.scene2d.a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.a(bar.progressAction(bar.currentValue, levelPoints, maxLevelPoints, (delta < 0) ? .2F : delta / 10),
                com.badlogic.gdx.scenes.scene2d.a.a_2.b(.2F),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a((Runnable) null)
        )});
        // Only a negative delta triggers this extra sequence on level_res_comp, using the 1.5 and
        // 1 values after a .7F step.
        if (delta < 0) {
            com.badlogic.gdx.scenes.scene2d.e level = (com.badlogic.gdx.scenes.scene2d.e) resources.b("level_res_comp");
            com.badlogic.gdx.scenes.scene2d.r.f(level);
            a(level, new com.badlogic.gdx.scenes.scene2d.a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.a(
                    com.badlogic.gdx.scenes.scene2d.a.a_2.b(.7F),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1.5F, 1.5F, .3F, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, .2F, null)
            )});
        }
    }

    private static com.badlogic.gdx.scenes.scene2d.b.e statListener(final StatType stat, final int points) {
        // When AppInfo.initialized is false, this returns e.c() instead of a new listener.
        // Otherwise each event adds points to stat: the two chapter-star stats are raised for
        // ChapterApi's current chapter id, and all other stats go through addAmount.
        return !AppInfo.initialized ? com.badlogic.gdx.scenes.scene2d.b.e.c() : new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.k ev) {
                switch (stat) {
                    case TOTAL_CHAPTER_STAR:
                    case CHAPTER_STAR: {
                        ChapterApi c = GameApp.getService(ChapterApi.class);
                        stat.increaseValue(c.getCurrentChapterId(), points);
                        break;
                    }
                    default:
                        stat.addAmount(points);
                        break;
                }
            }
        };
    }

    /**
     * Sets the level bar to the same in-level value and maximum as updateLevelProgress, but
     * without an animated step.
     */
    public void refreshLevelProgress() {
        int currentLevel = playerModel.getLevel();
        int maxLevelPoints = PlayerProfile.getPointsForLevel(currentLevel);
        int levelPoints = playerModel.getLevelProgress(StatType.LEVEL_POINTS.getValue()) - PlayerProfile.getTotalPointsForLevel(currentLevel);
        ProgressBar bar = (ProgressBar) resources.b("level_progress");
        bar.setProgress(levelPoints, maxLevelPoints);
    }

    @Override
    public void refresh() {
        // unlimited is reset first so that a missing UNLIMITED_ENERGY config leaves it false. A
        // multiplierValue of 0 or less sets it, so 0 gives true and 2 gives false.
        unlimited = false;
        HappyHourBonusConfig config = GameApp.getService(InventoryManager.class).findConfigByType(HappyHourType.UNLIMITED_ENERGY);
        if (config != null) {
            unlimited = config.multiplierValue <= 0;
        }
        resources.b("unlimited").b(unlimited);

        // With unlimited energy the bar is set to 1 of 1 with its value hidden and the timer gets
        // false. Otherwise the bar shows ENERGY out of EnergyManager.MAX_ENERGY.
        if (unlimited) {
            timerComponent.b(false);
            ProgressBar bar = (ProgressBar) resources.b("energy_progress");
            bar.setProgress(1, 1);
            bar.setValueVisible(false);
        } else {
            int energy = StatType.ENERGY.getValue();
            int maxEnergy = EnergyManager.MAX_ENERGY;
            ProgressBar bar = (ProgressBar) resources.b("energy_progress");
            bar.setProgress(energy, maxEnergy);
            bar.setValueVisible(true);
        }

        cashResource.setValue(StatType.CASH.getValue());
        xCoinsResource.setValue(StatType.XCOINS.getValue());

        int currentLevel = GameApp.getService(PlayerProfile.class).getLevel();
        ((com.badlogic.gdx.scenes.scene2d.ui.j) resources.b("level_res_val")).a(currentLevel);
        // Level progress is set directly here; updateLevelProgress is the animated path.
        refreshLevelProgress();

        // shop
        com.badlogic.gdx.scenes.scene2d.d.a(this, com.badlogic.gdx.scenes.scene2d.d.b.w, null, F);

        SpecialOfferManager specialOfferManager = GameApp.getService(SpecialOfferManager.class);
        ShopCommodityItem commodityItem = specialOfferManager.currentOffer;
        // When unlocked, exactly one button gets true: offerButton if a current offer exists,
        // shopButton if not. When locked, both get false.
        shopButton.b(!locked && commodityItem == null);
        offerButton.b(!locked && commodityItem != null);

        if (commodityItem != null) {
            // The badge needs presenceFlags[5] and a positive discountPercent. The badge, the
            // discount text and the timer are touched only when an offer exists.
            resources.b("badge").b(commodityItem.presenceFlags[5] && commodityItem.discountPercent > 0);
            ((com.badlogic.gdx.scenes.scene2d.ui.j) resources.b("discount")).a(L10n.format("base", "base.resourcesdiscount", commodityItem.discountPercent));
            // remainedTime is the offer's end time minus System.currentTimeMillis, and it becomes
            // negative once that end has passed.
            long remainedTime = specialOfferManager.getEndTime() - System.currentTimeMillis();
            c("timer", remainedTime);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // The buttons receive !locked while logo receives locked, so the two always get opposite
        // values.
        com.badlogic.gdx.scenes.scene2d.r.a(!locked, shopButton, offerButton);
        resources.b("logo").b(locked);
        final MultiStateButton plus = (MultiStateButton) resources.b("energy_res_add");
        com.badlogic.gdx.scenes.scene2d.q touchable = locked ? com.badlogic.gdx.scenes.scene2d.q.disabled : com.badlogic.gdx.scenes.scene2d.q.enabled;
        cashResource.setDisabled(locked);
        xCoinsResource.setDisabled(locked);
        plus.setDisabled(locked);
        // plus is both disabled and made non-touchable while locked, whereas the cash and xcoins
        // widgets only get setDisabled.
        plus.a(touchable);
    }

    public void flyCoins(com.badlogic.gdx.scenes.scene2d.b_2 leftPart, com.badlogic.gdx.scenes.scene2d.b_2 rightPart, Runnable runOnFinish) {
        // Uses the anim_energy particle actor for the flight.
        final ParticleActor starsActor = (ParticleActor) resources.b("anim_energy");
        flyCoinsUsing(leftPart, rightPart, starsActor, runOnFinish);
    }

    public void flyCoinsUsing(com.badlogic.gdx.scenes.scene2d.b_2 leftPart, com.badlogic.gdx.scenes.scene2d.b_2 rightPart, ParticleActor coinsActor, Runnable runOnFinish) {
        Vector2 start = leftPart.a(null, new Vector2());
        // start is the vector returned for leftPart, plus half of leftPart's u_2 and v_2.
        start.x += leftPart.u_2 * .5F;
        start.y += leftPart.v_2 * .5F;
        Vector2 end = rightPart.a(null, new Vector2());
        // end becomes rightPart's vector minus start, plus half of rightPart's u_2 and v_2. For
        // example, start (50,50) and rightPart at (300,400) with u_2 40 and v_2 20 give end
        // (270,360).
        end.sub(start);
        end.x += rightPart.u_2 * .5F;
        end.y += rightPart.v_2 * .5F;

        // The yOffset shift comes after end is computed, so it lowers the starting point by twice
        // yOffset without changing the travel offset.
        start.y -= yOffset * 2;

        coinsActor.i();
        coinsActor.e(Integer.MAX_VALUE);
        coinsActor.a(start.x, start.y);
        coinsActor.start();
        coinsActor.b(true);
        // calculate time rate
        float duration = MathUtil.mapRange(end.len(), 0, com.badlogic.gdx.scenes.scene2d.r.c(3000), 0, 3);
        // The x and y components get separate steps with different com.badlogic.gdx.math.e
        // constants but the same duration. ParticleAction.obtainStop() follows, then runOnFinish
        // wrapped with .5F, and a(false) comes last.
        coinsActor.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(.15F), com.badlogic.gdx.scenes.scene2d.a.b.d(
                com.badlogic.gdx.scenes.scene2d.a.b.b(end.x, 0, duration, com.badlogic.gdx.math.e.w),
                com.badlogic.gdx.scenes.scene2d.a.b.b(0, end.y, duration, com.badlogic.gdx.math.e.x)),
                ParticleAction.obtainStop(),
                com.badlogic.gdx.scenes.scene2d.a.b.a(.5F, com.badlogic.gdx.scenes.scene2d.a.b.b(runOnFinish)),
                com.badlogic.gdx.scenes.scene2d.a.b.a(false)
        ));
    }
}
