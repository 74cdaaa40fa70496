/*
 * Shows one character for an Actor model on one side of a dialogue card, building its display
 * actor once per resource id and reusing it through actorCache afterwards. setModel calls b(false)
 * on the previous model's actor, creates the new one if it is not cached yet (the player avatar
 * from CustomizationService, or the "character" child of a scene group), and starts it in the
 * "zoom_out" pose. zoomIn and zoomOut, also reached through activate and deactivate, step the
 * character forward or back, and then playAnimation queues a mood or idle animation. side must be
 * set before setModel, because it is only read when an actor is first created.
 */
package com.telrilin.projectx.ui.widget;

import app.common.TextUtils2;
import app.core2.GameApp;
import app.screen.ScreenLayout;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.scenes.scene2d.a.ac;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.activity.Actor;
import com.telrilin.projectx.activity.BinaryEnum;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.hud.BlurRenderGroup;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.scene.Scenes;

import java.util.Iterator;

public final class CharacterActor extends BaseComponent<Actor> {

    public static final String[] EMPTY_NAMES = {};

    final float initialScale = 1F;

    /**
     * ONE anchors the actor BOTTOM_LEFT, requests the RIGHT avatar side and flips non-player spine
     * actors; NONE does the opposite. Changing it later does not move actors that are already
     * cached.
     */
    public BinaryEnum side = BinaryEnum.ONE;

    aa<String, b_2> actorCache = new aa<>(8);

    /**
     * playAnimation registers this listener; on an event named "stop" it pauses the spine actor
     * cached for the current model, so the animation holds its pose.
     */
    com.c.a.c.a_2<SpineActor> animationListener = new com.c.a.c.a_2<SpineActor>() {
        @Override public void a(SpineActor spineActor, com.c.a.h event) {
            if (event.a.name.equals("stop")) {
                b_2 nameResourceActor = actorCache.a(model.resourceId);
                if (nameResourceActor != null && nameResourceActor instanceof SpineActor) {
                    ((SpineActor)nameResourceActor).paused = true;
                }
            }
        }
    };

    private boolean fadeIn;
    {
        fadeIn = true;
    }

    @Override
    public final void setModel(Actor model) {
        // The old actor is only switched off when the model really changes; it stays in the cache,
        // so switching back to that model reuses it.
        if (this.model != null && this.model != model) {
            b_2 actor = actorCache.a(this.model.resourceId);
            if (actor != null) {
                actor.b(false);
            }
        }
        super.setModel(model);
        if (model == null) return;

        // create actor or get from cache
        if (TextUtils2.isEmpty(model.resourceId)) model.resourceId = "base.character.player";
        String resourceId = model.resourceId;
        // Creation runs once per resource id, so two models with the same id share one actor,
        // along with the side and flip chosen when it was first created.
        if (!actorCache.c(resourceId)) {
            b_2 actor = null;
            boolean isPlayerCharacter = "base.character.player".equals(model.resourceId);
            if (isPlayerCharacter) { // character
                actor = placeActor(
                        GameApp.getService(CustomizationService.class).createAvatar(BinaryEnum.ONE == side ? CustomizationService.Side.RIGHT : CustomizationService.Side.LEFT),
                        0F, 0F);
            } else {
                NamedActorGroup actorGroup = Scenes.createSceneActor(resourceId);
                if (actorGroup != null) {
                    actor = actorGroup.findActor("character");
                    actor = placeActor(actor, actor.s_2, actor.t_2);
                } else {
                    // Without a scene group an empty actor is still cached, so later lookups find
                    // an entry and creation is not retried.
                    actor = new b_2();
                }
            }
            actorCache.a(resourceId, actor);

            // A failed spine setup is only printed, and the actor stays cached. Non-spine actors
            // get h(0.9F) and GRAY, the same values zoomOut targets, so both kinds start in the
            // stepped-back state.
            if (actor instanceof SpineActor) {
                try {
                    SpineActor spine = (SpineActor)actor;
                    spine.setAnimation("zoom_out", false);
                    if (!isPlayerCharacter) spine.setFlipX(BinaryEnum.ONE == side);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                actor.h(0.9F);
                actor.a(Color.GRAY);
            }
        }
        // show character, fading it in when enabled
        if (fadeIn) {
            r.b(0F, this);
            b_2 actor = this.model != null ? actorCache.a(this.model.resourceId) : null;
            com.badlogic.gdx.scenes.scene2d.a_2 fade = b.d(1F, 0.5F, null);
            fade.b(this);
            r.a(actor, fade);
        } else {
            r.b(1F, this);
        }
    }

    @Override
    public final void h(float scale) {
        // Desktop enlarges every requested scale by 1.2; for example, the 0.8 that CharacterSlot
        // sets on wide layouts becomes 0.96 on desktop.
        super.h(scale * (ScreenLayout.isDesktop ? 1.2F : 1.0F));
    }

    public final void zoomIn(String animationName) {
        if (model != null) {
            final b_2 actor = actorCache.a(model.resourceId);
            if (actor != null) {
                if (actor instanceof SpineActor) {
                    // The spine actor only restarts "zoom_in" when it is not already playing and
                    // the skeleton has that animation, so repeated activation does not replay the
                    // step.
                    if (!"zoom_in".equals(((SpineActor)actor).currentAnimationName) && ((SpineActor)actor).getAnimation("zoom_in") != null) {
                        ((SpineActor)actor).setAnimation("zoom_in", false);
                    }
                    actor.b(true);
                } else {
                    // Targets 1/1 and WHITE over 0.2, the counterpart of zoomOut's 0.9/0.9 and
                    // GRAY over 0.3.
                    com.badlogic.gdx.scenes.scene2d.a.q action = b.d(b.d(1F, 1F, 0.2F, null), b.a(Color.WHITE, 0.2F, null));
                    // When n() is false, the actor first gets b(true) and r.b(0F, actor), then
                    // runs the 0.1 and 0.2 lead-in sequence before the same action.
                    if (actor.n()) {
                        actor.a(action);
                    } else {
                        ac actions = b.c(
                                b.b(0.1F),
                                b.d(1F, 0.2F, null)
                        );
                        actor.b(true);
                        r.b(0F, actor);
                        actor.a(b.c(actions, action));
                    }
                }
                playAnimation(animationName);
            }
        }
    }

    public final void zoomOut() {
        if (model != null) {
            final b_2 actor = actorCache.a(model.resourceId);
            if (actor != null) {
                if (actor instanceof SpineActor) {
                    try {
                        if (!"zoom_out".equals(((SpineActor)actor).currentAnimationName)) {
                            ((SpineActor)actor).setAnimation("zoom_out", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    actor.b(true);
                } else {
                    com.badlogic.gdx.scenes.scene2d.a.q action = b.d(b.d(0.9F, 0.9F, 0.3F, null), b.a(Color.GRAY, 0.3F, null));
                    if (actor.n()) {
                        actor.a(action);
                    } else {
                        ac actions = b.c(
                                b.b(0.1F),
                                b.d(1F, 0.2F, null)
                        );
                        actor.b(true);
                        r.b(0F, actor);
                        actor.a(b.c(actions, action));
                    }
                }
                // Passing null makes playAnimation queue "idle" after the step back.
                playAnimation(null);
            }
        }
    }

    /**
     * Does nothing for non-spine actors. Null or empty names fall back to "idle", and a name the
     * skeleton lacks is skipped, so an unknown mood leaves the current animation running.
     */
    private void playAnimation(final String animationName) {
        b_2 nameResourceActor = actorCache.a(model.resourceId);
        if (!(nameResourceActor != null && nameResourceActor instanceof SpineActor)) return;
        SpineActor actor = (SpineActor)nameResourceActor;
        actor.handleEvent(animationListener);
        String realAnimationName = TextUtils2.isEmpty(animationName) ? "idle" : animationName;
        if (actor.getAnimation(realAnimationName) != null) {
            actor.addAnimation(realAnimationName, false);
        }
    }

    /**
     * Adds the actor to this widget and aligns its bottom corner to the chosen side. With the
     * desktop offset of -50, a left actor sits at x = -50, and a right one at this.u_2 + x + 50
     * with BOTTOM_RIGHT alignment.
     */
    private b_2 placeActor(b_2 actor, float x, float y) {
        this.a(actor);

        actor.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        actor.b(false);
        actor.d(actor.u_2 / 2F, 0F);
        boolean isLeft = side == BinaryEnum.ONE;
        int offset = ScreenLayout.isDesktop ? -50 : 0;
        f.a(actor, (isLeft) ? offset : this.u_2 + x - offset, y, (isLeft) ? f.a_2.BOTTOM_LEFT : f.a_2.BOTTOM_RIGHT);
        return actor;
    }

    /**
     * Calls h() on every cached actor and then empties the cache, so the next setModel builds
     * fresh actors.
     */
    public final void disposeActors() {
        Iterator<aa.b<String, b_2>> iterator = actorCache.c();
        while (iterator.hasNext()) {
            aa.b<String, b_2> next = iterator.next();
            next.b.h();
        }
        actorCache.a();
    }

    // blur
    @Override
    public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // Alpha is forced to 1 while the content is drawn into the buffer and restored only for
        // the final draw, so the widget's alpha is applied once, to the buffered image. The buffer
        // taken from h.b is returned with h.a at the end of every call.
        final float savedAlpha = this.B.a;
        this.B.a = 1F;
        batch.b();

        j blurBuffer = h.b(j.class);
        blurBuffer.d();
        this.a(batch, 1F, blurBuffer.k);

        this.B.a = savedAlpha;
        batch.a();
        batch.a(this.B);
        batch.a(blurBuffer.i, BlurRenderGroup.blurHeight, BlurRenderGroup.blurWidth, -BlurRenderGroup.blurHeight);
        batch.e();
        h.a(blurBuffer);
    }

    public final Actor getActor() {
        return model;
    }

    public final void setActor(Actor actor) {
        setModel(actor);
    }

    /** The speaking character steps forward in the mood's animation; deactivate steps it back. */
    public final void activate(String mood) {
        zoomIn(mood);
    }

    public final void deactivate() {
        zoomOut();
    }
}
