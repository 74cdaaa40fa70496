/*
 * Debug screen that lists scene names having Spine animations in the top selector and their
 * animation names in the bottom selector, then plays the chosen animation. registerNotices builds
 * the scene list by creating each candidate scene and keeping it only when a SpineActor with at
 * least one animation name is found. Choosing a scene refills the bottom selector and replaces
 * currentActor with a newly built scene actor. Choosing an animation clears the tracks of that
 * actor's animation state, plays the animation and attaches animationListener, which logs the
 * fields of each event it receives.
 */
package com.telrilin.projectx.debugscreens;

import app.events.ActorBuilder;
import app.collections.ArrayUtils;
import app.functional.Consumer;
import app.util.Callbacks;
import app.util.Callbacks.Function;
import app.functional.ContainerUtils;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;
import app.reflect.ReflectUtils;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.chapter.CutsceneApi;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.widget.DragSelector;

import java.util.ArrayList;

public class AnimationTestScreen extends BaseScreen {
    /**
     * Accepts any element that is a SpineActor and ignores the index; it is passed to r.a
     * alongside a group, and the result is cast to SpineActor.
     */
    private static final IndexedPredicate<b_2> SPINE_FILTER = new IndexedPredicate() {
        @Override
        public final boolean test(Object arg0, int arg1) {
            return arg0 instanceof SpineActor;
        }
    };
    /**
     * Scene actor built by the last top selection; null until then, and bottom selections do
     * nothing while it is null.
     */
    NamedActorGroup currentActor;
    private DragSelector<String> topSelector = (DragSelector) ActorBuilder.of(this, new DragSelector())
            .align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_TOP, 0, -20).size(800, 80)
            .font(FontType.roboto_condensed_m_border).action(com.badlogic.gdx.scenes.scene2d.a.a_2.a()).build();
    /**
     * Placed relative to topSelector, so topSelector must be declared above it: field initializers
     * run in textual order.
     */
    private DragSelector<String> bottomSelector = (DragSelector) ActorBuilder.of(this, new DragSelector())
            .alignTo(topSelector, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_BOTTOM, 0, -20).size(800, 80)
            .font(FontType.roboto_condensed_m_border).action(com.badlogic.gdx.scenes.scene2d.a.a_2.a()).build();

    {
        // Runs after both selectors are initialized because instance initializers and field
        // initializers run in source order; moved above them, this block would iterate over nulls.
        for (DragSelector<String> selector : new DragSelector[]{topSelector, bottomSelector}) {
            selector.setLeftArrow("base-generic>arrow-l");
            selector.setRightArrow("base-generic>arrow-r");
        }
    }
    /**
     * Both next buttons sit 20 units right of their selector; the top one gets the r.a result on
     * each scene change and the bottom one the animation count.
     */
    com.badlogic.gdx.scenes.scene2d.ui.j topNextButton = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder.of(this,
            FontType.roboto_condensed_l_border).action(com.badlogic.gdx.scenes.scene2d.a.a_2.a())
            .alignTo(topSelector, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_RIGHT, 20, 0).build();
    com.badlogic.gdx.scenes.scene2d.ui.j bottomNextButton = (com.badlogic.gdx.scenes.scene2d.ui.j) ActorBuilder.of(this,
            FontType.roboto_condensed_l_border).action(com.badlogic.gdx.scenes.scene2d.a.a_2.a())
            .alignTo(bottomSelector, com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_RIGHT, 20, 0).build();
    Matcher<b_2, c> actorAdder = new Matcher() {
        @Override
        public final boolean matches(Object actor, Object parent) {
            ((b_2) actor).a((c) parent);
            return false;
        }
    };
    /**
     * Feeds CutsceneApi.fieldLogger all fields of each received event, then does the same for
     * anEvent.a and its class's fields.
     */
    com.c.a.c.a_2<SpineActor> animationListener = new com.c.a.c.a_2<SpineActor>() {
        @Override
        public final void a(SpineActor spine, com.c.a.h anEvent) {
            new StringBuilder("AnimationTestScreen.show(1) ").append(anEvent);
            ContainerUtils.feedIfBiConsumer(CutsceneApi.fieldLogger, anEvent, ReflectUtils.getAllFields(anEvent.getClass()));
            ContainerUtils.feedIfBiConsumer(CutsceneApi.fieldLogger, anEvent.a, ReflectUtils.getAllFields(anEvent.a.getClass()));
        }
    };

    @Override
    public final void registerNotices() {
        super.registerNotices();
        // The candidate list holds one fixed scene name; mapFiltered copies into actors each name
        // whose test passes, the mapping being a plain cast.
        ArrayList allTypes = ArrayUtils.listOf(new Object[]{"base.actor.hint"});
        ArrayList<String> actors = new ArrayList<>();
        ArrayUtils.mapFiltered(allTypes, actors, new Function() {
            @Override
            public final Object apply(Object obj) {
                return (String) obj;
            }
        }, new IndexedPredicate<Object>() {
            @Override
            public final boolean test(Object arg0, int arg1) {
                // Each test creates the whole scene through findSpineActor; names without a
                // SpineActor or with an empty animation list are dropped.
                SpineActor spineActor = findSpineActor((String) arg0);
                String[] animationNames = spineActor == null ? null : spineActor.getAnimationNames();
                return animationNames != null && !ArrayUtils.isEmptyArray(animationNames);
            }
        });
        // Runs with the chosen scene name. The bottom selector receives the names, possibly null,
        // and bottomNextButton receives 0; only when names exist does the button get their count
        // and currentActor get replaced, so a scene without names keeps the previous currentActor.
        this.topSelector.selectionListener = new Callbacks.Consumer() {
            @Override
            public final void accept(Object obj) {
                String item = (String) obj;
                SpineActor spineActor = findSpineActor(item);
                String[] animationNames = spineActor == null ? null : spineActor.getAnimationNames();
                AnimationTestScreen.this.bottomSelector.setItems(animationNames);
                AnimationTestScreen.this.bottomNextButton.a(0);
                if (animationNames != null) {
                    AnimationTestScreen.this.bottomNextButton.a(animationNames.length);
                    AnimationTestScreen.this.bottomSelector.setItems(animationNames);
                    // The outgoing currentActor is handed to r.e before the field is overwritten;
                    // on the first selection it is still null.
                    r.e(new b_2[]{AnimationTestScreen.this.currentActor});
                    // A fresh scene actor is created here, separate from the one findSpineActor
                    // built while reading the names.
                    AnimationTestScreen.this.currentActor = (NamedActorGroup) ActorBuilder.of(AnimationTestScreen.this, Scenes.createSceneActor(item)).build();
                    AnimationTestScreen.this.topNextButton.a(r.a(AnimationTestScreen.this.currentActor, SpineActor.class, r.W, new ArrayList<b_2>()));
                }
            }
        };
        // Runs with the chosen animation name; a null name or a null currentActor makes it do
        // nothing.
        this.bottomSelector.selectionListener = new Callbacks.Consumer() {
            @Override
            public final void accept(Object obj) {
                String action = (String) obj;
                if (AnimationTestScreen.this.currentActor != null && action != null) {
                    // Any exception from here to playback, including the NullPointerException a
                    // null result would cause, is printed and swallowed.
                    SpineActor spineActor = (SpineActor) r.a(AnimationTestScreen.this.currentActor, SPINE_FILTER);
                    try {
                        // drop every running track before playing the selected animation
                        com.c.a.c state = spineActor.animationState;
                        // The flag is forced to true while tracks are cleared and set back to its
                        // saved value afterwards, whatever that was.
                        boolean previousFlag = state.e.b;
                        state.e.b = true;
                        // The count is read once, while each pass re-checks i against the live
                        // size, so a list that shrinks during clearing is never indexed past its
                        // end.
                        int trackCount = state.b.b;
                        for (int i = 0; i < trackCount; i++) {
                            if (i < state.b.b) {
                                com.c.a.c.e entry = state.b.a(i);
                                if (entry != null) {
                                    state.e.b(entry);
                                    state.a(entry);
                                    com.c.a.c.e current = entry;
                                    // Follows the chain from entry through each c link, passing
                                    // every linked entry to state.e.b and setting the link to
                                    // null, until c is null.
                                    while (true) {
                                        com.c.a.c.e next = current.c;
                                        if (next == null) {
                                            break;
                                        }
                                        state.e.b(next);
                                        current.c = null;
                                        current = next;
                                    }
                                    state.b.a(entry.e, null);
                                    state.e.a();
                                }
                            }
                        }
                        state.b.d();
                        state.e.b = previousFlag;
                        state.e.a();
                        spineActor.setAnimation(action, false);
                        spineActor.handleEvent(AnimationTestScreen.this.animationListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The array is sized to the filtered list, so an empty list gives an empty array; items
        // are set only after both listeners are in place.
        String[] items = new String[actors.size()];
        this.topSelector.setItems((String[]) actors.toArray(items));
    }

    /**
     * Returns whatever r.a yields for the created scene with SPINE_FILTER, or null when creating
     * the scene throws or yields null.
     */
    private static SpineActor findSpineActor(String name) {
        NamedActorGroup group;
        try {
            group = Scenes.createSceneActor(name);
        } catch (Exception e) {
            return null;
        }
        if (group == null) {
            return null;
        }
        return (SpineActor) r.a(group, SPINE_FILTER);
    }
}
