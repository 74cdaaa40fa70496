/*
 * Plays a cutscene scene over a black backdrop and closes the screen when it ends. accept and
 * onEnter both call setupCutscene, which loads the scene named by the "cutsceneRes" setting or by
 * the activity's resourceId. It then gathers the spine actors into activeActors, hands them to the
 * controller and starts the intro animation. Notices reset the controller when the activity
 * finishes and pass UI commands and dialog hides on to it. onAnimationsDone waits for the
 * collected items and then pops the screen.
 */
package com.telrilin.projectx.screen;

import app.events.ActorBuilder;
import app.collections.ArrayUtils;
import app.notice.Notice;
import app.screen.ScreenLayout;
import app.core2.GameApp;
import app.functional.ContainerUtils;
import app.common.Utils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.cutscene.CutsceneController;
import com.telrilin.projectx.activity.CutsceneActivity;
import com.telrilin.projectx.activity.CutsceneContext;
import com.telrilin.projectx.activity.HopaNode;
import com.telrilin.projectx.dialogue.DialogueSpeaker;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.particles.SpineActor;

public class CutsceneScreen extends CutsceneScreenHelper {
	
	private NamedActorGroup cutsceneActor = null;
	
	/** black backdrop that forwards taps to the dialog view */
	com.badlogic.gdx.scenes.scene2d.ui.h blackFade = (com.badlogic.gdx.scenes.scene2d.ui.h) ActorBuilder.wrap(this, new com.badlogic.gdx.scenes.scene2d.ui.h())
		.color(Color.BLACK)
		.fill()
		.listener(DialogueSpeaker.createTapListener(speaker))
		.get();
	
	/**
	 * Wired in accept with the done callback, the stage and the speaker.
	 */
	CutsceneController<CutsceneScreen> controller = new CutsceneController<CutsceneScreen>();

	@Override
	public final void accept(Object m) {
		super.accept((CutsceneContext) m);
		// These are set before setupCutscene, because setup feeds the actors to the controller.
		controller.onDone = onAnimationsDone;
		controller.stage = getStage();
		controller.dialogView = speaker;
		setupCutscene();
	}
	
	@Override
	public final void setConfig(Notice n) {
		super.setConfig(n);
		if (n.matchesId(ChapterApi.FINISH_ACTIVITY_EVENT)) {
			controller.reset();
			speaker.i();
			r.c(activeActors);
		}
		
		if (n.matchesId("EVENT_UI_COMMAND")) {
			// Argument 0 is the widget and argument 1 is the command name.
			String uiCommand = n.argString(1);
			Object widget = n.rawArg(0);
			
			controller.runUiCommand(uiCommand, (b_2) widget, "UI EVENT ON COMPLETE");
		}
		
		if (n.matchesId("EVENT_ON_HIDE_DIALOG")) {
			HopaNode singleCurrent = (HopaNode) n.rawArg(0);
			controller.hideDialog(singleCurrent);
		}
	}
	
	@Override
	public final void onEnter() {
		super.onEnter();
		setupCutscene();
	}
	
	/** get name for cutscene resource from activity */
	private void setupCutscene() {
		r.a(false, speaker, label);
		// The earlier cutscene actor goes to r.e first, because setupCutscene runs from both
		// accept and onEnter.
		r.e(cutsceneActor);
		CutsceneActivity activity = dataManager.findRewardById(((CutsceneContext) model).activityId);
		// When the setting is present it overrides the activity's resource for every activity.
		String cutsceneId = Utils.firstNonNull(GameApp.getSetting("cutsceneRes"), activity.resourceId);
		try {
			// Narrow layouts show the scene at 0.8 scale.
			float finalScale = ScreenLayout.isNarrow ? 0.8f : 1f;
			cutsceneActor = (NamedActorGroup) loadScene(cutsceneId).scale(finalScale).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).touchable(com.badlogic.gdx.scenes.scene2d.q.childrenOnly).get();
			cutsceneActor.w();
		} catch (Exception e) {
			// Any exception while loading is reported through Utils.fail with the resource id.
			Utils.fail("Cutscene resource not found: " + cutsceneId);
		}

		// Cleared and refilled from the whole stage, so only actors of the current scene remain.
		activeActors.clear();
		r.a(getStage(), (String) null, SpineActor.nameOrSkeletonFilter, (java.util.List) activeActors);
		ContainerUtils.feedAll(activeActors, controller);
		SpineActor.setAnimationForAll(introAnimation, activeActors);
		SpineActor.broadcastEvent(actionListener, activeActors);
		SpineActor slave = consumeModel(activity.startAnimation, cutsceneActor, activeActors);
		// An actor with only one animation has nothing to follow it, so its completion ends the
		// cutscene through animationListener.
		if (slave != null && slave.getAnimationNames().length == 1) {
			slave.handleEvent(animationListener);
		}
		
		r.c(stage, r.a(touchListener));
	}

	@Deprecated
	com.badlogic.gdx.scenes.scene2d.b.f touchListener = new com.badlogic.gdx.scenes.scene2d.b.f() {
		public void a(com.badlogic.gdx.scenes.scene2d.k actor, float x, float y) {
			// The event is taken from h, sent with hideActionHandler and handed back to h within
			// the same call.
			com.badlogic.gdx.scenes.scene2d.c e = h.b(com.badlogic.gdx.scenes.scene2d.c.class);
			e.b_3 = com.badlogic.gdx.scenes.scene2d.c.a_2.a;
			e.a_5 = actor.f;
			r.b(stage, e, hideActionHandler);
			
			h.a(e);
			
		};
	};
	
	/** Finishes the cutscene when a single-animation spine actor completes. */

	private com.c.a.c.a_2<SpineActor> animationListener = new com.c.a.c.a_2<SpineActor>() {
		public @Override void e(SpineActor actor, com.c.a.c.e event) {
			// The listener removes itself first, so each actor triggers it once. When addIfAbsent
			// returns false, it returns without finishing.
			actor.removeEventListener(this);
			if (!ArrayUtils.addIfAbsent(activeActors, (SpineActor) actor)) {
				return;
			}
			new StringBuilder().append(actor.skeletonData.name)
					.append(" complete SPINE ANIMATION END DUE TO SINGLE ANIMATION STATE, at least add one more animation to spine.");
			onAnimationsDone.run();
		}
	};
	
	private Runnable onAnimationsDone = new Runnable() {
		public void run() {
			// onDone is cleared and every actor's listener is removed, so neither the controller
			// nor an actor can finish the cutscene again.
			controller.onDone = null;
			for (SpineActor spineActor : activeActors) {
				spineActor.removeEventListener(animationListener);
			}
			
			GameScreenManager manager = GameApp.getService(GameScreenManager.class);
			// When model is null, null is passed as the item list. The screen closes only inside
			// the callback.
			manager.runAfterItems(model != null ? ((CutsceneContext) model).collectingItems : null, new Runnable() { public void run() 	{
				// close this screen
				clearCache();
				// Uses the outer screen's manager field, not the local GameScreenManager above.
				CutsceneScreen.this.manager.popScreen();
			}});
		}
	};
}
