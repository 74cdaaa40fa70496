/*
 * Shows the player's hint count and plays the effect that points a hint at its target. The
 * constructor builds the "base.actor.hint" scene actor, and setup() looks up its named children
 * and makes addHints open HintsPopup, but only while HogController is active, pausing it until the
 * popup hides. setModel and updateProgress map a count of 0–5 onto the progress bar and switch the
 * hints text and addHints between a zero and a non-zero look. highlightTarget sends a particle
 * light from the button centre to a target, then runs a glow on a GlowFollower kept in the glow
 * field and a tint-and-scale blink on the target, puts the target back beside its remembered
 * neighbour, and unless showAgain is set, releases the glow through hideHighlight.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.ac;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.scene.glow.GlowFade;
import com.telrilin.projectx.scene.glow.GlowFollower;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.popup.HintsPopup;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.util.MathUtil;
import app.common.TextUtils2;

/** Special button which shows and controls available hints. */
public class HintButton extends SelectableWidget<Long> {
    /**
     * Tint for the GlowFollower and for the target's blink in highlightTarget.
     */
    public static final Color highlightColor = new Color(0xffeca8ff);

    private NamedActorGroup actor;
    private SpineActor attention;
    private ParticleActor hintLight;
    private GlowFollower glow;
    private MultiStateButton addHints;
    /**
     * Every hit-test call and touchable change on this widget is forwarded to this child.
     */
    private PolygonActor2 touchArea;

    public HintButton() {
        // Built in the constructor so the named children exist by the time setup() looks them up.
        actor = (NamedActorGroup) ActorBuilder.build(this, Scenes.createSceneActor("base.actor.hint")).get();
    }

    @Override
    public void setup() {
        super.setup();

        attention = (SpineActor) actor.findActor("attention");
        // Each lookup casts to a fixed type, so a scene child of another type fails with
        // ClassCastException.
        hintLight = (ParticleActor) actor.findActor("hint_ligh");
        com.badlogic.gdx.scenes.scene2d.r.a(false, attention, hintLight);

        touchArea = (PolygonActor2) actor.findActor("touchArea");
        addHints = (MultiStateButton) actor.findActor("addHints");
        addHints.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override public void a(k event) {
                final HogController hog = GameApp.getService(HogController.class);
                // If HogController is not active the click is ignored and no popup opens.
                if (hog.active) {
                    hog.setPaused(true);
                    ShopCommodityItem currentItem = GameApp.getService(CaseService.class).getCurrentItem();
                    GameApp.getService(GameScreenManager.class).showPopup(HintsPopup.class, currentItem).onHidden = new Runnable() {
                        @Override public void run() {
                            hog.setPaused(false);
                        }
                    };
                }
            }
        });
    }

    @Override
    public b_2 a(float x, float y, boolean touchable) {
        // Returns touchArea's result for the same arguments, so this widget's own bounds play no
        // part.
        return touchArea.a(x, y, touchable);
    }

    @Override
    public void a(q touchable) {
        // Looks the child up by name again instead of using the touchArea field.
        actor.findActor("touchArea").a(touchable);
    }

    public void showAttention() {
        // Restarts the animation already set on the spine actor rather than choosing a new one.
        attention.setAnimation(attention.currentAnimationName, true);
        attention.b(true);
    }

    public void hideAttention() {
        attention.b(false);
    }

    @Override
    public void setModel(Long value) {
        super.setModel(value);
        // A null model skips the update, leaving the previous count on screen.
        if (value != null) {
            updateProgress(value);
        }
    }

    public void updateProgress(long value) {
        setNamedChecked("golden", GameApp.getService(HintManager.class).hintActive);
        // The 0–5 hint range is mapped onto 0–1 for the progress bar.
        float progress = MathUtil.mapRange(value, 0, 5f, 0, 1);
        b_2 progressBar = actor.findActor("progress");
        progressBar.i();
        progressBar.a(com.badlogic.gdx.scenes.scene2d.r.a(progress, 0.8f));
        ((j) actor.findActor("value")).a(TextUtils2.format((int) value));
        actor.findActor("hintsText").b(value > 0);

        addHints.i();
        // Zero hints and any other count run mirrored sequences on addHints: true followed by 1f
        // over 0.2 s, or 0f over 0.2 s followed by false.
        if (value == 0) {
            addHints.a((com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                    com.badlogic.gdx.scenes.scene2d.a.b.d(1f, .2f, null))));
        } else {
            addHints.a((com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, .2f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(false))));
        }
    }

    /**
     * @param showAgain when true the glow blinks once more, when false the glow is released after the highlight
     */
    public void highlightTarget(final i target, long value, final boolean showAgain) {
        updateProgress(value);

        b_2 anchor;
        int zIndex = target.t();
        // The anchor is the sibling just before zIndex, skipping one GlowFollower: at zIndex 3
        // with a GlowFollower at 2 the anchor is the sibling at 1, and at zIndex 0, or 1 with a
        // GlowFollower at 0, there is no anchor.
        if (zIndex > 0) {
            anchor = target.l_2.I.a(zIndex-1);
            if (anchor instanceof GlowFollower) {
                if (zIndex > 1) {
                    anchor = target.l_2.I.a(zIndex-2);
                } else {
                    anchor = null;
                }
            }
        } else {
            anchor = null;
        }

        com.badlogic.gdx.scenes.scene2d.r.f(target);
        // Both centres are converted with the same null argument, so their difference is the
        // offset from the button centre to the target centre.
        Vector2 selfCenter = a((b_2) null, new Vector2(u_2*0.5f, v_2*0.5f));
        Vector2 targetCenter = target.a(null, new Vector2(target.u_2 / 2f, target.v_2 / 2f));
        Vector2 distance = new Vector2(targetCenter).sub(selfCenter);

        hintLight.i();
        // The light starts at the button's own centre, half its width and height.
        hintLight.a(u_2*0.5f, v_2*0.5f);
        hintLight.start();
        hintLight.b(true);

        // Created on the first highlight and reused afterwards until hideHighlight releases it and
        // clears the field.
        if (glow == null) {
            glow = com.badlogic.gdx.utils.h.b(GlowFollower.class);
            glow.attach = false;
            glow.a(highlightColor);
        } else {
            glow.i();
        }
        glow.setScale(2.2f);
        com.badlogic.gdx.scenes.scene2d.r.b(0f, glow);
        glow.follow(target);

        // travel time grows with the distance to the target
        float duration = MathUtil.mapRange(distance.len(), 0f, com.badlogic.gdx.scenes.scene2d.r.c(3_000f), 0, 1f);
        final b_2 restoreAnchor = anchor;
        hintLight.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(
                com.badlogic.gdx.scenes.scene2d.a.b.b(distance.x, 0, duration, com.badlogic.gdx.math.e.w),
                com.badlogic.gdx.scenes.scene2d.a.b.b(0, distance.y, duration, com.badlogic.gdx.math.e.x))
                , com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                    @Override
                    public void run() {
                        hintLight.stop();

                        // glow highlight
                        final ac sequence = com.badlogic.gdx.scenes.scene2d.a.b.b(
                                com.badlogic.gdx.scenes.scene2d.a.b.d(0.5f, 0.5f, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.5f, null),
                                GlowFade.create(1f, 0));
                        // With showAgain a second round follows after a 1.5 s pause: 1f, two
                        // GlowFade steps, then 0, each over 0.25 s.
                        if (showAgain) {
                            sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(1.5f),
                                    com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.25f, null),
                                    GlowFade.create(1.5f, 0.25f),
                                    GlowFade.create(1f, 0.25f),
                                    com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.25f, null))));
                        }
                        // hideHighlight may have cleared the field while the light was travelling,
                        // hence the check.
                        if (glow != null) {
                            glow.a(sequence);
                        }
                        // blink target widget
                        target.e(Integer.MAX_VALUE);
                        target.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                                com.badlogic.gdx.scenes.scene2d.a.b.a(highlightColor, 0.25f, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(1.1f, 1.1f, 0.25f, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(
                                        com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, 0.25f, null),
                                        com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, 0.25f, null)),
                                com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Without an anchor the target is given 0; otherwise the
                                        // remembered anchor is used to put it back beside that
                                        // sibling.
                                        if (restoreAnchor == null) {
                                            target.e(0);
                                        } else {
                                            target.l_2.a(restoreAnchor, target);
                                        }
                                        // free UI
                                        if (glow != null) {
                                            glow.h();
                                        }

                                        // When showAgain is true the glow stays held, and a later
                                        // hideHighlight call is needed to release it.
                                        if (!showAgain) {
                                            hideHighlight();
                                        }
                                    }
                                })));
                    }
                })
        ));
    }

    /**
     * Does nothing when no glow is held, so repeated calls are harmless; clearing the field makes
     * the next highlightTarget create a fresh GlowFollower.
     */
    public void hideHighlight() {
        if (glow != null) {
            glow.i();
            glow.w_();
            com.badlogic.gdx.utils.h.a(glow);
            glow = null;
        }
    }
}
