/*
 * Builds the lamp scene for the fingerprints activity that is currently running. reset reads the
 * activity id from the fingerprint game service's context, finds the activity with that id among
 * the current chapter's fingerprint activities, turns its resource id into a scene name and loads
 * that scene into this group. loadLamp keeps the child named fluorescent as the light, which setOn
 * then uses. start tears the layout down and nulls both fields.
 */
package com.telrilin.projectx.lockpick;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import app.core2.GameApp;
import app.common.TextUtils2;
import app.events.ActorBuilder;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.FingerprintsActivity;
import com.telrilin.projectx.activity.FingerprintsContext;
import com.telrilin.projectx.minigame.FingerprintGame;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;

import java.util.List;

public final class FluorescentLamp extends NamedActorGroup implements Recyclable {
    private NamedActorGroup layout;
    private b_2 light;

    @Override
    public void start() {
        layout.h();
        layout = null;
        light = null;
    }

    @Override
    public void reset() {
        FingerprintGame minigame = GameApp.getService(FingerprintGame.class);
        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        // select appropriate lamp
        String activityId = ((FingerprintsContext) minigame.item).activityId;
        FingerprintsActivity lamp = null;
        List<FingerprintsActivity> activities = chapterApi.currentChapter.item.fingerprints;
        // This is a linear scan where the first matching id wins. If no id matches, lamp stays
        // null and reading its resourceId throws NullPointerException.
        for (int i = 0, size = activities.size(); i < size; i++) {
            FingerprintsActivity activity = activities.get(i);
            if (activity.id.equals(activityId)) {
                lamp = activity;
                break;
            }
        }
        loadLamp(TextUtils2.textOf(lamp.resourceId));
    }

    public void loadLamp(String scene) {
        layout = (NamedActorGroup) ActorBuilder.of(this, Scenes.createSceneActor(scene)).get();
        // setOn needs this child to exist in the loaded scene; otherwise light is null and setOn
        // throws.
        light = layout.findActor("fluorescent");
        light.e(Integer.MAX_VALUE);
        r.a((b_2) layout, light);
        r.a((b_2) this, light);
    }

    public void setOn(boolean on) {
        light.b(on);
    }
}
