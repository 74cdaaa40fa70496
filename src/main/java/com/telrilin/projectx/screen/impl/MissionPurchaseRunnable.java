/*
 * Finishes a mission purchase: it turns contentLayer input back on, lets the screen react through
 * onMissionPurchased, and only then starts the mission.
 */
package com.telrilin.projectx.screen.impl;

import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.protocol.data.mission.MissionData;

final class MissionPurchaseRunnable implements Runnable {
    final MissionPurchaseCallback parent;
    final MissionData mission;

    MissionPurchaseRunnable(MissionPurchaseCallback missionPurchaseCallback, MissionData mission) {
        this.parent = missionPurchaseCallback;
        this.mission = mission;
    }

    @Override
    public final void run() {
        // unblock input
        parent.screen.contentLayer.a(q.enabled);
        parent.screen.onMissionPurchased();
        parent.screen.chapterApi.startMission(mission);
    }
}
