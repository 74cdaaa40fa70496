/*
 * Starts play once the challenge is paid for. It turns contentLayer input back on, then starts the
 * mission that the chapter maps to this challenge, found by a linear scan of the chapter's
 * missions.
 */
package com.telrilin.projectx.screen.impl;

import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.protocol.data.mission.HogChallenge;
import com.telrilin.projectx.protocol.data.mission.MissionData;

import java.util.List;

final class MissionChallengeRunnable implements Runnable {
    final MissionChallengeCallback parent;
    final HogChallenge challenge;

    MissionChallengeRunnable(MissionChallengeCallback missionChallengeCallback, HogChallenge challenge) {
        this.parent = missionChallengeCallback;
        this.challenge = challenge;
    }

    @Override
    public final void run() {
        // unblock input
        parent.screen.contentLayer.a(q.enabled);

        // start the mission bound to the challenge, or the challenge itself
        ChapterApi chapterApi = parent.screen.chapterApi;
        HogChallenge challenge = this.challenge;

        List<MissionData> missions = chapterApi.getMissions();

        String missionId = chapterApi.getChallengeMissionId(challenge.id);
        // With no mapped id, or with a mapped id that matches no listed mission, it falls back to
        // startChallenge with the challenge id.
        if (missionId != null) {
            for (int i = 0, n = missions.size(); i < n; i++) {
                MissionData md = missions.get(i);
                if (md.id.equals(missionId)) {
                    chapterApi.startMission(md);
                    return;
                }
            }
        }

        chapterApi.startChallenge(challenge.id);
    }
}
