/*
 * Treats its model as a scene name and builds the named actor group through Scenes. When the group
 * exists it is added centered, and each SpineActor found inside it has its current animation set
 * again with true. When no group exists, the failure is reported only once AppInfo.initialized is
 * set.
 */
package com.telrilin.projectx.ui.widget;

import app.core.AppInfo;
import app.events.ActorBuilder;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.scene.Scenes;

import java.util.ArrayList;

/**
 * The background widget.<br>
 * Shows the scene loaded by name and loops the animations of its Spine actors.
 */
public final class BackgroundScene extends BaseComponent<Object> {

    @Override
    public final void setModel(Object wallpaper) {
        // The cast comes before F() and super.setModel, so a non-String model throws
        // ClassCastException before anything changes.
        String wp = (String) wallpaper;
        F();
        super.setModel(wp);
        NamedActorGroup source = Scenes.createSceneActor(wp);
        if (source != null) {
            NamedActorGroup holder = (NamedActorGroup) ActorBuilder.add(this, source).align(f.a_2.CENTER).done();
            // start all SpineActors
            ArrayList<SpineActor> spineActors = h.b(ArrayList.class);
            r.a(holder, (String) null, SpineActor.nameOrSkeletonFilter, (ArrayList) spineActors);
            for (SpineActor actor : spineActors) {
                actor.setAnimation(actor.currentAnimationName, true);
            }
            h.a(spineActors);
        } else {
            // Before AppInfo.initialized is set a missing scene is ignored silently; after that it
            // is written to stderr and shown as a toast.
            if (AppInfo.initialized) {
                System.err.println("Missing background scene: " + wp);
                Toast2.show("Missing background scene: " + wp);
            }
        }
    }


}
