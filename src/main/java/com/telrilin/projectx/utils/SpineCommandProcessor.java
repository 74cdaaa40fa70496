/*
 * Turns text commands carried by Spine animation events into actions on stage actors: it plays or
 * queues animations, shows or hides actors and parts, pauses, enables, sets text, opens dialogs
 * and adds property links. Events arrive from the animation-state callbacks, the click and swipe
 * listeners and a per-frame collision loop. They go either to fireEvent, which triggers the name
 * on every AnimationActor and routes each matching spine event back through a shared listener, or
 * straight to processEvent2. processEvent2 splits on ';' and hands each part to
 * processSuffixCommands, which parses it into CutSceneCommand's static fields and then switches on
 * them. stage and dialogActor must be set before events flow, and firedEvents, trackedActors and
 * pendingDialogEvents persist until reset.
 */
package com.telrilin.projectx.utils;

import app.core2.GameApp;
import cm.common.gdx.ui.TextSetter;
import cm.common.gdx.util.CollectionUtils;
import cm.common.gdx.util.StringHelper;
import cm.common.util.Callback;
import cm.common.util.MathUtil;
import cm.common.util.array.EqualityPredicate;
import app.collect2.ArrayMap;
import cm.common.util.lang.CommonUtils;
import app.common.TextUtils2;
import cm.common.util.model.ModelGetter;
import cm.common.util.model.ModelHolder;
import cm.common.util.model.ModelSetter;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ActorEvent;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.utils.ar;
import com.telrilin.projectx.api.DialogApi;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.components.animation.AnimationActor;
import com.telrilin.projectx.protocol.data.dialog.DialogDescription;
import com.telrilin.projectx.screen.components.PauseEffect;
import com.telrilin.projectx.screen.components.TimeScaleEffect;
import com.telrilin.projectx.screen.impl.ScreenFilters;
import com.telrilin.projectx.screen.test.components.AreaFocusControl;
import com.esotericsoftware.spine.AnimationStateEx;
import com.esotericsoftware.spine.e;
import com.esotericsoftware.spine.h;

import java.util.ArrayList;

/**
 * T must be both a b_2 and a ModelHolder of DialogDescription, because the dialog command casts
 * dialogActor to ModelSetter and ModelGetter to load and read the dialog model.
 */
public final class SpineCommandProcessor<T extends b_2 & ModelHolder<DialogDescription>> implements AnimationStateEx.b {
    /**
     * Only gates building the debug strings in processEvent2; it changes no command handling.
     */
    static boolean debug = true;
    /**
     * Appends each actor's p_3 plus a space to the builder and returns false for every actor;
     * setAnimation uses it to list actor names when a lookup fails.
     */
    static EqualityPredicate<b_2, ar> nameWriter = new EqualityPredicate<b_2, ar>() {
        @Override
        public final boolean test(b_2 actor, ar textBuilder) {
            textBuilder.a(actor.p_3);
            textBuilder.a(" ");
            return false;
        }
    };
    /**
     * True only for an AnimationActor whose data.a equals the string; findSpineActor uses it when
     * no actor carries the requested name.
     */
    static final EqualityPredicate<b_2, String> nameMatcher = new EqualityPredicate<b_2, String>() {
        @Override
        public final boolean test(b_2 actor, String s) {
            return actor instanceof AnimationActor && s.equals(((AnimationActor) actor).data.a);
        }
    };
    public com.badlogic.gdx.scenes.scene2d.e stage;
    public T dialogActor;
    public Runnable nextMissionCallback;
    /**
     * Adds up drag offsets and, once the total passes 100, maps the direction to a suffix and
     * fires actorName + suffix. Diagonals fire one event and straight directions fire two, the
     * specific one and ".swipe.vertical" or ".swipe.horisontal". Animation event names must use
     * that spelling to match.
     */
    public com.badlogic.gdx.scenes.scene2d.b.a_2 swipeListener = new com.badlogic.gdx.scenes.scene2d.b.a_2() {
        Vector2 dragDelta = new Vector2();

        @Override
        public final void a(k inputEvent, float x, float y) {
            // Any exception in the handler is printed and swallowed, including a failed cast of
            // inputEvent.f to h.
            try {
                dragDelta.add(inputEvent.b, inputEvent.c);
                // Example: moves of (60,0) then (50,0) give a length of 110, so RIGHT fires
                // ".swipe.right" and ".swipe.horisontal". dragDelta is reset only in b, so while
                // it stays past 100 each further move can fire again.
                if (dragDelta.len() > 100) {
                    AreaFocusControl.Direction direction = AreaFocusControl.Direction.fromVector(dragDelta);
                    if (direction != null) {
                        h spineActor = (h) inputEvent.f;
                        switch (direction) {
                            case DOWN_RIGHT:
                                fireSwipe(spineActor, ".swipe.down.right");
                                break;
                            case LEFT_DOWN:
                                fireSwipe(spineActor, ".swipe.left.down");
                                break;
                            case RIGHT_UP:
                                fireSwipe(spineActor, ".swipe.right.up");
                                break;
                            case UP_LEFT:
                                fireSwipe(spineActor, ".swipe.left.up");
                                break;
                            case DOWN:
                                fireSwipe(spineActor, ".swipe.down");
                                fireSwipe(spineActor, ".swipe.vertical");
                                break;
                            case LEFT:
                                fireSwipe(spineActor, ".swipe.left");
                                fireSwipe(spineActor, ".swipe.horisontal");
                                break;
                            case RIGHT:
                                fireSwipe(spineActor, ".swipe.right");
                                fireSwipe(spineActor, ".swipe.horisontal");
                                break;
                            case UP:
                                fireSwipe(spineActor, ".swipe.up");
                                fireSwipe(spineActor, ".swipe.vertical");
                                break;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private void fireSwipe(h spineActor, String s) {
            // Example: an actor whose p_3 is "door" swiped left checks "door.swipe.left" on its f
            // and fires it only if that AnimationActor has the event.
            String swipe = spineActor.p_3 + s;
            if (spineActor.f.hasEvent(swipe)) {
                SpineCommandProcessor.this.fireEvent(swipe, spineActor, "SWIPE EVENT " + spineActor);
            }
        }

        @Override
        public final void b(k inputEvent, float x, float y, int pointer, int button) {
            // Seeds dragDelta with the negated b and c values of this event before the superclass
            // handler runs.
            dragDelta.set(-inputEvent.b, -inputEvent.c);
            super.b(inputEvent, x, y, pointer, button);
        }
    };
    /**
     * Maps a dialog name to an event name. onDialogEnd commands fill it and onDialogHidden drains
     * it.
     */
    ArrayMap<String, String> pendingDialogEvents = new ArrayMap<String, String>(String.class, String.class, (byte) 0);
    /**
     * Used only to print the milliseconds between processed commands in debug output.
     */
    long lastEventTime = System.currentTimeMillis();
    ChapterApi chapterService = GameApp.getService(ChapterApi.class);
    /**
     * The click name read from actor.d.a.b serves twice. It is triggered as an event on the
     * actor's AnimationActor f, and then it is run directly as a command with a null tag, so that
     * second run logs nothing.
     */
    public Callback.ForEachCallback<h> clickListener = new Callback.ForEachCallback<h>() {
        @Override
        public final void call(h actor) {
            String clickName = actor.d.a.b;
            Callback.ForEachCallback<e> listener = SpineCommandProcessor.this.createEventListener("CLICK EVENT", actor);
            actor.f.triggerEvent(clickName, listener);
            SpineCommandProcessor.this.processEvent2(null, actor.f, clickName);
        }
    };
    private b_2 currentActor;

    public final void onDialogHidden(DialogDescription command) {
        String dialogName = command.name;
        String eventName;
        // Keeps removing entries for this dialog name until remove returns null, firing each event
        // with no origin actor. Every event registered for the dialog therefore fires.
        while ((eventName = pendingDialogEvents.remove(dialogName)) != null) {
            fireEvent(eventName, null, "UI EVENT ON HIDE DIALOG");
        }
    }

    /**
     * Triggers the event on every AnimationActor the filter finds on the stage and shares one
     * listener for all of them. flag is true when any actor had the event. synchronized serializes
     * calls on this processor.
     */
    public final synchronized void fireEvent(String event, b_2 actor, String message) {
        ArrayList<AnimationActor> actors = com.badlogic.gdx.utils.h.b(ArrayList.class);
        r.a(stage, null, AnimationActor.FILTER, actors);
        boolean flag = false;
        Callback.ForEachCallback<e> eventListener = createEventListener(message, actor);
        for (AnimationActor a : actors) {
            flag |= a.triggerEvent(event, eventListener);
        }
        com.badlogic.gdx.utils.h.a(actors);

        if (!flag) {
            new StringBuilder().append("CutsceneScreen.meshAreaClickCallable. click event NOT FOUND ").append(message).append(" : ").append(event);
        }
    }

    /**
     * For each spine event e that fires, it runs event.a + ";" + event.d as a command. When an
     * origin actor exists it also sends an AnimationEvent ActorEvent to the stage's EVENT_TARGETS,
     * wrapping e in a spine d with -1.
     */
    private Callback.ForEachCallback<e> createEventListener(final String message, final b_2 actor) {
        return new Callback.ForEachCallback<e>() {
            @Override
            public final void call(e event) {
                String commandName = StringHelper.get().concat(event.a, ";", event.d);
                // An h is replaced by its f, an AnimationActor, because processSuffixCommands
                // stores this as currentActor and findSpineActor casts currentActor to
                // AnimationActor for "this" commands.
                processEvent2(message, actor instanceof h ? ((h) actor).f : actor, commandName);
                if (actor != null) {
                    ActorEvent e = com.badlogic.gdx.utils.h.b(ActorEvent.class);

                    e.a_4 = actor;
                    e.b = ActorEvent.EventType.AnimationEvent;
                    e.a(ActorEvent.PropertyKey.AnimationEvent, new com.esotericsoftware.spine.d(-1, event));

                    r.b(stage, e, ScreenFilters.EVENT_TARGETS);

                    com.badlogic.gdx.utils.h.a(e);
                }
            }
        };
    }

    public final void processEvent2(String tag, b_2 actor, String command) {
        // Empty commands are ignored and do not update lastEventTime.
        if (!TextUtils2.isEmpty(command)) {
            long currentTimeMillis = System.currentTimeMillis();
            if (debug && tag != null) {
                new StringBuilder().append("\nSpineCommandProcessor.processEvent() ").append(tag).append(" +").append(currentTimeMillis - lastEventTime).append(" ").append(command);
            }
            lastEventTime = currentTimeMillis;
            StringHelper helper = StringHelper.get();
            String cleanCommand;
            // A command that contains "click_" is passed through the helper's a call with that
            // marker, and the parsing uses that result instead of the raw text.
            if (command.contains("click_")) {
                cleanCommand = helper.from((CharSequence) command).a("click_").toString();
            } else {
                cleanCommand = command;
            }
            boolean processed;
            // Example: "play:hero:walk;show:door;" is trimmed of ';', split into two parts, and
            // both run in order.
            if (cleanCommand.contains(";")) {
                String commands = helper.trim(cleanCommand, ';');
                if (commands.contains(";")) {
                    processed = false;
                    for (String part : commands.split(";")) {
                        // The call comes before | so every part runs even after an earlier part
                        // succeeded; processed is true when any part matched.
                        processed = processSuffixCommands(part, actor) | processed;
                    }
                } else {
                    processed = processSuffixCommands(commands, actor);
                }
                // Returns only when something was processed; otherwise control falls to the
                // not-processed debug log.
                if (processed) {
                    return;
                }
            } else {
                processed = processSuffixCommands(cleanCommand, actor);
            }
            if (debug && !processed && tag != null) {
                new StringBuilder().append("SpineCommandProcessor. NOT processEvent() tag ").append(tag).append(" command ").append(command);
            }
        }
    }

    /**
     * Holds the h areas of every AnimationActor seen by callback a; collisionUpdate checks them
     * pairwise each frame.
     */
    ArrayList<h> trackedActors = new ArrayList<h>();

    /**
     * scheduled is left true, so the posted collisionUpdate loop keeps running on the now-empty
     * list and is not posted a second time.
     */
    public final void reset() {
        pendingDialogEvents.clear();
        trackedActors.clear();
        firedEvents.clear();
        nextMissionCallback = null;
    }

    /**
     * Holds the once-only keys for setup and end and also the names of collisions currently in
     * effect; having a collision name here means its no.collision event is still due.
     */
    ArrayList<String> firedEvents = new ArrayList<String>();
    /**
     * For a pair named "ball" and "goal", a true action.a(spineActor) fires "ball.collision.goal"
     * once on each side that has the event and records it. When the result turns false and that
     * name was recorded, it is removed and "ball.no.collision.goal" fires. A name is recorded only
     * if one side has the collision event, so no.collision follows only a fired collision. Both
     * actors must pass r.l.
     */
    EqualityPredicate<h, h> collisionChecker = new EqualityPredicate<h, h>() {
        @Override
        public boolean test(h action, h spineActor) {
            if (r.l(action) && r.l(spineActor)) {
                String actorName = action.p_3, spineActorName = spineActor.p_3;
                boolean flag = action.a(spineActor);
                String collisionEvent = actorName + ".collision." + spineActorName;
                AnimationActor spineActor1 = action.f, spineActor2 = spineActor.f;
                if (flag) {
                    if (!firedEvents.contains(collisionEvent)) {
                        if (spineActor1.hasEvent(collisionEvent)) {
                            CollectionUtils.addUnique(firedEvents, collisionEvent);
                            fireEvent(collisionEvent, spineActor1, "FRAME COLLISION EVENT 1 " + collisionEvent);
                        }
                        if (spineActor2.hasEvent(collisionEvent)) {
                            CollectionUtils.addUnique(firedEvents, collisionEvent);
                            fireEvent(collisionEvent, spineActor2, "FRAME COLLISION EVENT 2 " + collisionEvent);
                        }
                    }
                } else {
                    String noCollisionEvent = actorName + ".no.collision." + spineActorName;
                    if (firedEvents.remove(collisionEvent)) {
                        if (spineActor1.hasEvent(noCollisionEvent)) {
                            fireEvent(noCollisionEvent, spineActor1, "FRAME NO!!! COLLISION EVENT 1 " + noCollisionEvent);
                        }
                        if (spineActor2.hasEvent(noCollisionEvent)) {
                            fireEvent(noCollisionEvent, spineActor2, "FRAME NO!!! COLLISION EVENT 2 " + noCollisionEvent);
                        }
                    }
                }
            }
            // Returns false for every pair.
            return false;
        }
    };
    boolean scheduled = false;
    Runnable collisionUpdate = new Runnable() {
        @Override
        public void run() {
            // re-posts itself so the collision check runs every frame
            GameApp.postSync(this);
            CollectionUtils.forEachPair(trackedActors, collisionChecker);
        }
    };

    @Override
    public final void a(AnimationActor actor, AnimationStateEx.d trackEntry) {
        endEventCount = 0;
        actor.setPartVisible(false, NO_TIME_EVENT);
        CollectionUtils.addAll(trackedActors, actor.primaryAreas);
        CollectionUtils.addAll(trackedActors, actor.secondaryAreas);
        // The scheduled flag ensures collisionUpdate is posted at most once, the first time any
        // areas are tracked.
        if (!scheduled && !CollectionUtils.isEmpty(trackedActors)) {
            scheduled = true;
            GameApp.postSync(collisionUpdate);
        }

        // The key mixes data.a, hashCode and "setup", for example "intro_12345_setup". setup fires
        // only when addUnique reports the key as new, so it fires once per actor instance until
        // reset.
        if (actor.hasEvent(SETUP_COMMAND) && CollectionUtils.addUnique(firedEvents, actor.data.a + "_" + actor.hashCode() + "_" + SETUP_COMMAND)) {
            fireEvent(SETUP_COMMAND, actor, "SETUP EVENT " + actor);
        }
    }

    @Override
    public final void b(AnimationActor actor, AnimationStateEx.d trackEntry) {
        // Uses the same once-per-instance key scheme as setup, with "end" as the suffix.
        if (actor.hasEvent(END_COMMAND) && CollectionUtils.addUnique(firedEvents, actor.data.a + "_" + actor.hashCode() + "_" + END_COMMAND)) {
            fireEvent(END_COMMAND, actor, "END EVENT " + actor);
        }
    }

    /**
     * Counts d callbacks since the last a callback and names the numbered end events.
     */
    int endEventCount = 0;

    @Override
    public final void c(AnimationActor actor, AnimationStateEx.d trackEntry) {
    }

    @Override
    public final void d(AnimationActor actor, AnimationStateEx.d trackEntry) {
        // Pre-increment makes the first call after a produce "end1" and the third "end3". This
        // stays apart from the plain "end" that callback b fires.
        String eventName = "end" + ++endEventCount;
        if (actor.hasEvent(eventName)) {
            fireEvent(eventName, actor, "END EVENT COUNT " + eventName + " " + actor);
        }
    }

    @Override
    public final void a(AnimationActor actor, final com.esotericsoftware.spine.d trackEntry) {
        final e event = trackEntry.a;
        String eventName;
        // Example: event.a "play:hero:run " with d " show:door" becomes "play:hero:run;show:door",
        // each piece trimmed; an empty d uses event.a alone.
        if (TextUtils2.isEmpty(trackEntry.d)) {
            eventName = event.a;
        } else {
            StringHelper helper = StringHelper.get();
            Object[] parts = {event.a, ";", trackEntry.d};
            helper.builder.b(0);
            for (Object part : parts) {
                helper.builder.a(String.valueOf(part).trim());
            }
            eventName = helper.builder.toString();
        }
        processEvent2("TIMELINE EVENT", actor, eventName);
    }

    /**
     * Looks the actor up by name first and then through findSpineActor. disable sets q.disabled,
     * while enabling gives an AnimationActor q.childrenOnly and other actors q.enabled. A positive
     * num schedules the opposite state after that delay, so "disable:btn:2" disables now and
     * re-enables after 2.
     */
    private void disableActor(String actorName, String num, boolean disable) {
        b_2 actor = r.a(actorName, stage);
        if (actor == null) {
            actor = findSpineActor(actorName);
        }
        new StringBuilder().append("CutsceneScreen.disableActor(").append(disable).append(") ").append(actor);
        if (actor != null) {
            final boolean isAnimationActor = actor instanceof AnimationActor;
            actor.a(disable ? q.disabled : isAnimationActor ? q.childrenOnly : q.enabled);
            if (!TextUtils2.isEmpty(num)) {
                float delay = TextUtils2.parseFloat(num, -1f);
                if (delay > 0) {
                    actor.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(
                            com.badlogic.gdx.scenes.scene2d.a.a_2.b(delay),
                            com.badlogic.gdx.scenes.scene2d.a.a_2.a(disable ? isAnimationActor ? q.childrenOnly : q.enabled : q.disabled)));
                }
            }
        }
    }

    /**
     * Returns true for every command this switch handles and false for NONE and for the enum names
     * it has no case for. A parse exception is printed, and the switch reads the static fields as
     * they stand afterwards.
     */
    private boolean processSuffixCommands(String eventName, b_2 originActor) {
        try {
            CutSceneCommand.parse(eventName);
            new StringBuilder().append("CutsceneScreen.processSuffixCommands() ").append(CutSceneCommand.describe());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must be set before the switch because showActor and findSpineActor resolve "this" to it.
        currentActor = originActor;

        switch (CutSceneCommand.getCommand()) {
            // The R variants pass repeat = true; the others pass false.
            case setAnimationR:
            case playAnimationR:
            case playR:
                setAnimation(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), true);
                break;
            case setAnimation:
            case playAnimation:
            case play:
                setAnimation(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), false);
                break;
            case addAnimation:
                addAnimation(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), false);
                break;
            case addAnimationR:
                addAnimation(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), true);
                break;
            case fastTime2x:
                // Example: "fastTime2x:hero:3" adds a TimeScaleEffect of 3 to hero. A non-numeric
                // or non-positive value, or a missing actor, does nothing.
                String actorName = CutSceneCommand.getActorName(), time = CutSceneCommand.getValue();
                AnimationActor spineActor = findSpineActor(actorName);
                float timeDuration = TextUtils2.parseFloat(time, -1f);
                if (timeDuration > 0 && spineActor != null) {
                    spineActor.a(new TimeScaleEffect(timeDuration));
                }
                break;
            case show:
                showActor(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), true);
                break;
            case hide:
                showActor(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), false);
                break;
            case pause:
                pauseActor(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), true);
                break;
            case unpause:
                // With no actor name, the stage-wide r.a call with PauseEffect.class is used
                // instead of unpausing a single actor.
                if (TextUtils2.isEmpty(CutSceneCommand.getActorName())) {
                    r.a(stage, null, PauseEffect.class, r.S, r.j_2);
                } else {
                    pauseActor(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), false);
                }
                break;
            case enable:
                disableActor(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), false);
                break;
            case disable:
                disableActor(CutSceneCommand.getActorName(), CutSceneCommand.getValue(), true);
                break;
            case text:
                String actor = CutSceneCommand.getActorName();
                String textId = CutSceneCommand.getValue();
                if (TextUtils2.isEmpty(textId)) {
                    textId = "";
                } else {
                    // Ids starting "ch" are looked up with a null first argument and all others
                    // under "base". For example "text:title:ok" asks for ("base","ok"), and an
                    // empty id sets "".
                    textId = chapterService.getText(textId.startsWith("ch") ? null : "base", textId);
                }
                TextSetter.INSTANCE.setText(r.a(actor, stage), textId);
                break;
            case dialog:
                String name = CutSceneCommand.getActorName();
                // The duration comes from the numeric value segment. "dialog:intro" gives 5
                // seconds, "dialog:intro:0.5" is clamped up to 1, and "dialog:intro:8" stays 8.
                // The dialog opens only if it is found and has content.
                float time2 = Float.isNaN(CutSceneCommand.getTime()) ? 5 : MathUtil.clamp(CutSceneCommand.getTime(), 1, Float.MAX_VALUE);
                if (!TextUtils2.isEmpty(name)) {
                    DialogDescription dialogDescription = GameApp.getService(DialogApi.class).findDialog(name);
                    if (dialogDescription != null && dialogDescription.content != null) {
                        ((ModelSetter) dialogActor).setModel(dialogDescription);
                        r.b(true, dialogActor);
                        showDialog(dialogActor, (DialogDescription) ((ModelGetter) dialogActor).getModel(), time2);
                    }
                }
                break;
            case onDialogEnd:
                // Example: "onDialogEnd:intro:hero_wave" registers hero_wave for dialog intro.
                // Since parse splits on ':', '@' and '$', the stored event name cannot contain
                // them.
                pendingDialogEvents.add(CutSceneCommand.getActorName(), CutSceneCommand.getValue());
                break;
            case next_mission:
                new StringBuilder().append("NEXT MISSION CALL ").append(nextMissionCallback != null);
                // nextMissionCallback is supplied by the owner and cleared by reset.
                CommonUtils.run(nextMissionCallback);
                break;
            case pause_time:
                ArrayList<AnimationActor> list = com.badlogic.gdx.utils.h.b(ArrayList.class);
                r.a(stage, null, AnimationActor.FILTER, list);
                for (AnimationActor a : list) {
                    // Each AnimationActor gets its own PauseEffect named after its p_3. The
                    // duration is the numeric value segment, or 9999999 when it is missing or not
                    // a number.
                    PauseEffect effect = new PauseEffect(Float.isNaN(CutSceneCommand.getTime()) ? 9999999 : CutSceneCommand.getTime());
                    effect.name = a.p_3;
                    a.a(effect);
                }
                com.badlogic.gdx.utils.h.a(list);
                break;
            case collision:
                // Both names resolve to stage actors. The events fired carry the actor names
                // themselves rather than a ".collision." name, and they fire only when both actors
                // are h and actor1.a(actor2) is true.
                String name1 = CutSceneCommand.getActorName(), name2 = CutSceneCommand.getValue();
                boolean flag = false;
                b_2 actor1 = r.a(name1, stage), actor2 = r.a(name2, stage);
                if (r.l(actor1) && r.l(actor2)) {
                    if (actor1 instanceof h && actor2 instanceof h) {
                        flag = ((h) actor1).a((h) actor2);
                    }
                }

                if (flag) {
                    fireEvent(name1, originActor, "COLLISION EVENT 1");
                    fireEvent(name2, originActor, "COLLISION EVENT 2");
                }
                break;
            case attachSize:
                // Every attach command resolves the first segment to a target through
                // getAttachTarget and the value segment to a source actor, then adds one
                // ActorPropertyChange built from that source.
                c frame = getAttachTarget();
                if (frame != null) {
                    frame.a(ActorPropertyChange.c(getCommandActor()));
                }
                break;
            case attachColor:
                frame = getAttachTarget();
                if (frame != null) {
                    frame.a(ActorPropertyChange.a(getCommandActor()));
                }
                break;
            case attachAlpha:
                frame = getAttachTarget();
                if (frame != null) {
                    frame.a(ActorPropertyChange.b(getCommandActor()));
                }
                break;
            case attachPos:
                frame = getAttachTarget();
                if (frame != null) {
                    frame.a(ActorPropertyChange.d(getCommandActor()));
                }
                break;
            case attachVisible:
                frame = getAttachTarget();
                if (frame != null) {
                    frame.a(ActorPropertyChange.f(getCommandActor()));
                }
                break;
            case attach:
                frame = getAttachTarget();
                if (frame != null) {
                    // Adds the same f, c, d and a changes used by attachVisible, attachSize,
                    // attachPos and attachColor; attachAlpha's b is not included.
                    b_2 actorValue = getCommandActor();
                    frame.a(ActorPropertyChange.f(actorValue));
                    frame.a(ActorPropertyChange.c(actorValue));
                    frame.a(ActorPropertyChange.d(actorValue));
                    frame.a(ActorPropertyChange.a(actorValue));
                }
                break;

            default:
                // Covers NONE and the progress and fill names, which this processor does not
                // handle.
                return false;
        }
        return true;
    }

    /**
     * The constant names are matched against the first command segment. The static fields hold
     * only the latest parse and are shared by every processor instance, so read them before
     * anything that may parse again.
     */
    public enum CutSceneCommand {
        NONE,
        addProgress, setProgress, setTimeIncrease, onComplete, onComplete0, onComplete100, fillMode,
        pause, unpause, play, playAnimation, setAnimation, setAnimationR, addAnimation, playAnimationR, playR, addAnimationR, fastTime2x,
        show, hide, dialog, disable, enable, onDialogEnd, next_mission, pause_time, text,
        // UI
        attach, attachPos, attachSize, attachColor, attachAlpha, attachVisible, collision;
        static String actorName;
        static String value;
        static float time = Float.NaN;
        static CutSceneCommand command = NONE;

        public static String getActorName() {
            return actorName;
        }

        public static float getTime() {
            return time;
        }

        public static String getValue() {
            return value;
        }

        public static CutSceneCommand getCommand() {
            return command;
        }

        public static String describe() {
            StringHelper helper = StringHelper.get();
            Object[] parts = {command, actorName, value, time};
            helper.builder.b(0);
            for (Object part : parts) {
                helper.builder.a(part);
                helper.builder.a(" ");
            }
            return helper.builder.toString();
        }

        public static void parse(String eventName) {
            if (eventName == null) {
                command = NONE;
                actorName = value = null;
                time = Float.NaN;
                return;
            }
            // '@' and '$' become ':' and "::" collapses, so "unpause::x" reads actor "x". Example:
            // "pause-time:all:3" gives pause_time, actor "all", value "3" and time 3. Missing
            // segments become "" and unknown names give NONE.
            eventName = eventName.replace("@", ":").replace("$", ":").replace("::", ":");
            String[] cmds = eventName.split(":");
            eventName = CollectionUtils.get(cmds, 0, "");
            // Only the command segment gets '-' turned into '_'; actor and value keep theirs.
            eventName = eventName.replace("-", "_");
            command = CommonUtils.findEnum(CutSceneCommand.values(), eventName, NONE);
            actorName = CollectionUtils.get(cmds, 1, "");
            value = CollectionUtils.get(cmds, 2, "");
            time = TextUtils2.parseFloat(value, Float.NaN);
        }

        public static boolean isEmpty(com.esotericsoftware.spine.d trackEntry) {
            // True when the entry, its a, or that a's d is null.
            return trackEntry == null || trackEntry.a == null || trackEntry.a.d == null;
        }

        public static boolean matchesActor(b_2 actor) {
            String actorName = getActorName();
            // True when the actor's p_3 equals the parsed actor name or when r.a finds that name
            // starting from the actor.
            return actor.p_3.equals(actorName) || r.a(actorName, actor) != null;
        }
    }

    private b_2 getCommandActor() {
        // Uses the value segment as an actor name and can return null when no actor on the stage
        // has it.
        b_2 actorValue = r.a(CutSceneCommand.getValue(), stage);
        if (actorValue == null) {
            new StringBuilder().append("Actor with name ").append(CutSceneCommand.getValue()).append(" required on scene.");
        }
        return actorValue;
    }

    private c getAttachTarget() {
        b_2 addTo = r.a(CutSceneCommand.getActorName(), stage);
        // An h yields its c_5, a c yields itself, and anything else yields null, which makes the
        // attach commands do nothing.
        return addTo instanceof h ? ((h) addTo).c_5 : addTo instanceof c ? (c) addTo : null;
    }

    private void addAnimation(String actor, String animationName, boolean repeat) {
        AnimationActor spineActor = findSpineActor(actor);
        if (spineActor == null) {
            new StringBuilder().append("CutsceneScreen.addAnimation() actor not found  ").append(actor).append("@").append(animationName);
        } else {
            // Queues the animation with the repeat flag; an unknown actor leaves everything
            // unchanged.
            spineActor.addAnimation(animationName, repeat);
            new StringBuilder().append("CutsceneScreen.addAnimation() ").append(animationName).append(" ").append(spineActor.getCurrentAnimation());
        }
    }

    private void setAnimation(String actor, String animationName, boolean repeat) {
        AnimationActor a = findSpineActor(actor);
        String actorName = actor + "@" + animationName;
        if (a == null) {
            StringHelper names = StringHelper.get();
            // n is the count returned by the name-listing call that gathers every AnimationActor's
            // name for the not-found message.
            int n = r.a(stage, null, names.builder, AnimationActor.FILTER, nameWriter);
            new StringBuilder().append("Spine Actor not found ").append(actorName).append(" exited actor names: ").append(names.builder.toString()).append(" spineActors size ").append(n);
        }
        if (a != null) {
            a.setAnimation(animationName, repeat);

            new StringBuilder().append("CutsceneScreen.setAnimation() ").append(animationName).append(" ").append(a.getCurrentAnimation());
        }
    }

    private void showActor(String actor, String value, boolean visible) {
        float time = TextUtils2.parseFloat(value, -1f);
        // An empty or numeric value toggles the whole actor, with "this" meaning currentActor, and
        // a positive number reverts visibility after that delay, so "show:door:2" shows door and
        // hides it 2 later. Any other value is a part name, as in "hide:hero:hat". The value "-1"
        // equals the parse fallback, so it is treated as a part name.
        if (TextUtils2.isEmpty(value) || time != -1f) {
            b_2 a = null;
            if ("this".equals(actor)) {
                a = currentActor;
            } else {
                a = r.a(actor, stage);
            }
            if (a != null) {
                a.b(visible);
                new StringBuilder().append("SpineCommandProcessor.showActor(").append(visible).append(") ").append(a);
                if (!TextUtils2.isEmpty(value) && time > 0) {
                    a.a(com.badlogic.gdx.scenes.scene2d.a.a_2.b(
                            com.badlogic.gdx.scenes.scene2d.a.a_2.b(time),
                            com.badlogic.gdx.scenes.scene2d.a.a_2.a(!visible)));
                }
            }
        } else {
            AnimationActor spineActor = findSpineActor(actor);
            new StringBuilder().append("CutsceneScreen.showActor(").append(visible).append(") Spine actor not found: ").append(actor);
            if (spineActor != null) {
                spineActor.setPartVisible(visible, value);
                new StringBuilder().append("CutsceneScreen.showActor(").append(visible).append(") ").append(actor).append(" NOT FOUND");
            }
        }
    }

    /**
     * "this" resolves to currentActor. Otherwise the name is looked up, then matched against
     * data.a. The result is cast, so every name resolved here must belong to an AnimationActor.
     */
    private AnimationActor findSpineActor(String spineActorName) {
        b_2 anActor;
        if ("this".equals(spineActorName)) {
            anActor = currentActor;
        } else {
            anActor = r.a(spineActorName, stage);
            if (anActor == null) {
                anActor = r.a(stage, spineActorName, nameMatcher);
            }
        }
        return (AnimationActor) anActor;
    }

    private void pauseActor(String actor, String value, boolean pause) {
        AnimationActor spineActor = findSpineActor(actor);
        if (spineActor == null) {
            return;
        }
        // "pause:hero:2" adds a 2-second PauseEffect named "hero@2". Unpausing with an empty or
        // non-negative value passes PauseEffect.class and the actor to r.b. Any other case, such
        // as "pause:hero:legs" or a bare "pause:hero", reaches setPaused with the raw value.
        float time = TextUtils2.parseFloat(value, -1f);
        if (pause) {
            if (time > 0) {
                PauseEffect pauseEffect = new PauseEffect(time);
                pauseEffect.name = actor + "@" + value;
                spineActor.a(pauseEffect);
                return;
            }
        } else {
            if (TextUtils2.isEmpty(value) || time >= 0) {
                r.b(PauseEffect.class, spineActor);
                return;
            }
        }
        spineActor.setPaused(value, pause);
    }

    /**
     * The part hidden on every a callback.
     */
    private static final String NO_TIME_EVENT = "_frame_";
    private static final String SETUP_COMMAND = "setup";
    private static final String END_COMMAND = "end";

    /**
     * Acts only when dialog.o() is true. After timeSeconds the sequence dispatches
     * "EVENT_ON_HIDE_DIALOG" with the description through DialogApi, then applies the a.b.a(false)
     * action.
     */
    public static void showDialog(final b_2 dialog, final DialogDescription description, float timeSeconds) {
        if (dialog.o()) {
            dialog.j();
            dialog.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(timeSeconds),
                    com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                        @Override
                        public void run() {
                            GameApp.getService(DialogApi.class).dispatch("EVENT_ON_HIDE_DIALOG", description);
                        }
                    }),
                    com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
            dialog.e(Integer.MAX_VALUE);
        }
    }
}
