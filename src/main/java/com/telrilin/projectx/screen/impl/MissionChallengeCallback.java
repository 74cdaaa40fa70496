/*
 * Handles a challenge given to invoke, only while contentLayer.n() is true and the player has
 * enough energy for it. It then disables contentLayer input, prepares the screen transition and
 * runs MissionChallengeRunnable, either after spending energy through the screen or at once when
 * the cost is zero. The runnable turns input back on, so input stays off only between these two
 * steps.
 */
package com.telrilin.projectx.screen.impl;

import app.core2.GameApp;
import cm.common.util.Callback;
import cm.common.util.binding.ActorFactory;
import cm.common.util.binding.ValueSetter;
import cm.common.util.lang.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.api.GameProgressApi;
import com.telrilin.projectx.gen.ui.ActivityComponent;
import com.telrilin.projectx.model.player.ActivityRewards;
import com.telrilin.projectx.model.player.PlayerStats;
import com.telrilin.projectx.protocol.data.mission.HogChallenge;

final class MissionChallengeCallback implements Callback.ForEachCallback {
    final MissionScreen screen;

    MissionChallengeCallback(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void invoke(Object object) {
        HogChallenge challenge = (HogChallenge) object;
        if (screen.contentLayer.n()) {
            //check energy
            long cost = GameApp.getService(GameProgressApi.class).getEnergyCost(challenge);
            if (ActivityRewards.hasEnough(PlayerStats.ENERGY, cost)) {
                // block input
                screen.contentLayer.a(q.disabled);
                Runnable startTask = new MissionChallengeRunnable(this, challenge);

                screen.prepareTransition();
                ActivityComponent component = (ActivityComponent) ActorFactory.findByValue((Object) challenge,
                        (ValueSetter[]) screen.activityComponents);
                // The cost is cast to int for spendEnergy, and the energy image comes from the
                // component whose bound value is this challenge.
                if (cost > 0L) {
                    screen.spendEnergy((int) cost, startTask, component.getChild("energyImage"));
                } else {
                    CommonUtils.run(startTask);
                }
            }
        }
    }
}
