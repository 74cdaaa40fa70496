/*
 * Shared plumbing for cutscene screens: static listeners that build scene events from SpineActor
 * callbacks and hand them to actors, plus consumeModel, which finds the main SpineActor in a group
 * and starts an animation on it. animationListener forwards each event with showActionHandler to
 * r.a, called on the current screen's stage. showActionHandler builds a scene event for each
 * target and attaches it. ModelActionListener builds events that carry animation names and passes
 * them to r.b, starting at the root actor, with hideActionHandler. Both handlers return false from
 * matches. An instance registers CutsceneApi and ChapterApi as notice producers and presents
 * through cutsceneApi.
 */
package com.telrilin.projectx.screen;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.chapter.CutsceneApi;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.dialogue.DialogueSpeaker;
import app.functional.Consumer;
import app.lookup.Matcher;
import app.common.TextUtils2;
import app.common.Utils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.screen.ScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for the cut scene screens
 */
public class CutsceneScreenHelper extends ModelScreen {

	@Deprecated
	public static final ModelActionListener actionListener = new ModelActionListener();
	@Deprecated
	public static final com.c.a.c.a_2<SpineActor> animationListener = new com.c.a.c.a_2<SpineActor>() {
		@Override
		public final void a(SpineActor actor, com.c.a.h event) {
			r.a(GameApp.getService(ScreenManager.class).getCurrentScreen().getStage(), event, showActionHandler);
		}
	};
	/**
	 * Takes an event object from h.b and fills it with the target, type c.a_2.b and the incoming
	 * event under c.b.a. It then attaches the event and passes it to h.a; the result is false for
	 * every target.
	 */
	protected static Matcher<b_2, com.c.a.h> showActionHandler = new Matcher<b_2, com.c.a.h>() {
		@Override
		public boolean matches(b_2 target, com.c.a.h event) {
			c sceneEvent = h.b(c.class);
			sceneEvent.a_5 = target;
			sceneEvent.b_3 = c.a_2.b;
			sceneEvent.a(c.b.a, event);
			attachToActor(target, sceneEvent);
			h.a(sceneEvent);
			return false;
		}
	};
	public static Matcher<b_2, c> hideActionHandler = new Matcher<b_2, c>() {
		@Override
		public boolean matches(b_2 actor, c sceneEvent) {
			attachToActor(actor, sceneEvent);
			return false;
		}
	};

	/**
	 * d is set to the actor's k_3 only while it is still null, so an event that reaches several
	 * actors keeps the first actor's value. e is overwritten with each actor.
	 */
	protected static void attachToActor(b_2 actor, c sceneEvent) {
		if (sceneEvent.d == null) sceneEvent.d = actor.k_3;
		sceneEvent.e = actor;
		actor.a(sceneEvent, false);
	}

	/** the animations the cutscene's actors play first and while waiting */
	public static final String introAnimation = "intro", idleAnimation = "idle";

	/**
	 * Looked up once when the screen is built; getPresenter returns this same instance.
	 */
	protected CutsceneApi cutsceneApi = GameApp.getService(CutsceneApi.class);
	com.badlogic.gdx.scenes.scene2d.ui.j label = ActorBuilder.of(this, FontType.roboto_condensed_xl_border)
			.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
	DialogueSpeaker speaker = ActorBuilder.of(this, new DialogueSpeaker()).addListener(DialogueSpeaker.createTapListener(null)).build();
	protected ArrayList<SpineActor> activeActors = new ArrayList<SpineActor>();

	public CutsceneScreenHelper() {
		setNoticeProducers(CutsceneApi.class, ChapterApi.class);
	}

	/**
	 * Returns null when group is null or r.a finds no actor passing spineActorFilter; otherwise
	 * the animation chosen below is applied and the main actor is returned.
	 */
	public static SpineActor consumeModel(String animation, NamedActorGroup group, List<SpineActor> actors) {
		SpineActor mainActor = group == null ? null : (SpineActor) r.a(group, SpineActor.spineActorFilter);
		new StringBuilder("CutsceneScreenHelper.consumeModel() ").append(r.j(mainActor));
		if (mainActor == null) return null;

		// requested animation, or the default one from the settings
		String animToLoad = Utils.firstNonNull(TextUtils2.isEmpty(animation) ? null : animation, GameApp.getSetting("animation"));
		// If a listed actor has the animation, the main actor gets it when it has that animation
		// itself; otherwise every listed actor is switched. If none has it, "start" is tried on
		// all of them, and the main actor restarts only when that returns false.
		if (SpineActor.containsAnimation(animToLoad, actors)) {
			if (animToLoad != null && mainActor.getAnimation(animToLoad) != null) {
				mainActor.setAnimation(animToLoad, false);
			} else {
				SpineActor.setAnimationForAll(animToLoad, actors);
			}
		} else {
			// try to set default
			if (!SpineActor.setAnimationForAll("start", actors)) mainActor.restartAnimation();
		}

		mainActor.advanceTime(0);
		return mainActor;
	}


	@Deprecated
	protected final static class ModelActionListener extends com.c.a.c.a_2<SpineActor> {
		public ModelActionListener() {
		}

		/**
		 * Callback a dispatches type c.a_2.c and callback c dispatches c.a_2.d. Each runs after
		 * the superclass handling and carries the animation's name.
		 */
		@Override
		public final void a(SpineActor actor, com.c.a.c.e event) {
			super.a(actor, event);
			dispatchEvent(actor, c.a_2.c, event.animation.name);
		}
		@Override
		public final void c(SpineActor actor, com.c.a.c.e event) {
			super.c(actor, event);
			dispatchEvent(actor, c.a_2.d, event.animation.name);
		}
		/**
		 * The animation name is stored under c.b.b. The loop follows l_2 links until one is null,
		 * and the topmost actor it reaches goes to r.b with hideActionHandler.
		 */
		private static void dispatchEvent(b_2 target, final c.a_2 eventType, String value) {
			c sceneEvent = h.b(c.class);
			sceneEvent.a_5 = target;
			sceneEvent.b_3 = eventType;
			sceneEvent.a(c.b.b, value);
			b_2 root = target;
			while (root.l_2 != null) root = root.l_2;
			r.b(root, sceneEvent, hideActionHandler);
			h.a(sceneEvent);
		}
	}

	@Override
	protected final Consumer getPresenter() {
		return this.cutsceneApi;
	}
}
