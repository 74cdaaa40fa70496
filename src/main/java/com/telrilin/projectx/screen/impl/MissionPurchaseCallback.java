/*
 * Handles a chosen mission. A null mission is ignored, and a mission that needs a purchase opens
 * the config's default offer instead. Otherwise both the chapter price and the mission
 * requirements must be affordable. Input on contentLayer is then disabled, the transition
 * prepared, and MissionPurchaseRunnable runs after one resource is spent, or at once if nothing is
 * owed; the runnable turns input back on.
 */
package com.telrilin.projectx.screen.impl;

import app.core2.GameApp;
import cm.common.gdx.util.CollectionUtils;
import cm.common.util.Callback;
import cm.common.util.binding.ActorFactory;
import cm.common.util.lang.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.ui.MissionComponentAnimated;
import com.telrilin.projectx.model.player.ActivityRewards;
import com.telrilin.projectx.model.player.PlayerStats;
import com.telrilin.projectx.protocol.common.item.ItemKey;
import com.telrilin.projectx.protocol.data.mission.MissionData;

import java.util.Map;

final class MissionPurchaseCallback implements Callback.ForEachCallback {
    final MissionScreen screen;

    MissionPurchaseCallback(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void invoke(Object argument) {
        MissionData mission = (MissionData) argument;
        if (mission != null) {
            ChapterApi chapterApi = screen.chapterApi;
            if (chapterApi.isPurchaseRequired(mission)) {
                GameApp.getService(PaymentApi.class).openOffer(
                        GameApp.getService(ConfigApi.class).getDefaultOffer()
                );
                return;
            }
            Map<ItemKey, Long> price = chapterApi.getPrice(mission);
            //check price
            if (ActivityRewards.canAfford(price)) {
                // If either check fails, the method returns with no feedback and no change of
                // state.
                if (ActivityRewards.canAfford(mission.requirements)) {
                    screen.prepareTransition();
                    // block input
                    screen.contentLayer.a(q.disabled);
                    Runnable startTask = new MissionPurchaseRunnable(this, mission);

                    MissionComponentAnimated ro = (MissionComponentAnimated) ActorFactory.findByValue((Object) mission,
                            (Iterable) screen.missionComponents);
                    try {
                        // Missing entries count as 0. Stars use the chapter-specific key, and
                        // timers come from the requirements, not the price.
                        int ePrise, sPrise, tPrise;
                        ePrise = (int) CommonUtils.orDefault(price.get(PlayerStats.ENERGY), 0l);
                        sPrise = (int) CommonUtils.orDefault(price.get(ActivityRewards.getStarsKey(chapterApi.getChapterId())), 0l);
                        tPrise = (int) (CollectionUtils.isEmpty(mission.requirements) ? 0 : CommonUtils.orDefault(mission.requirements.get(PlayerStats.TIMER), 0l));

                        // Only one resource is spent, chosen in the order stars, energy, timers;
                        // for example, a price of 3 stars and 5 energy calls only spendStars(3).
                        if (sPrise > 0) {
                            screen.spendStars(sPrise, startTask, ro.getChild("ui_price_icon_star"));
                        } else if (ePrise > 0) {
                            screen.spendEnergy(ePrise, startTask, ro.getChild("ui_price_icon_energy"));
                        } else if (tPrise > 0) {
                            screen.spendTimers(tPrise, startTask, ro.getChild("ui_price_icon_timer"));
                        } else {
                            CommonUtils.run(startTask);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }
    }
}
