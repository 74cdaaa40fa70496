/*
 * Runs one hidden-object round: a HUD, a game board parented under it, and a blur layer inside the
 * board, all driven by notices from HogController, HintManager and BoosterController that
 * setConfig dispatches, with only the first matching id branch running. registerNotices prepares
 * each round: it re-adds the HUD, rebuilds the blurred scene copy, pauses the controller, scales
 * the board and opens the start popup. The start notice then resets the board and slides the HUD
 * in. onPause and onResume tie the app lifecycle to the controller's pause flag. The finish notice
 * hands the board's item stage and the HUD to LevelResultScreen.
 */
package com.telrilin.projectx.screen;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.screen.Popup;
import app.screen.ScreenLayout;
import app.screen.ScreenManager;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import app.util.Refreshable.Refreshables;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.booster.params.BoosterKeys;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.activity.ValueEnum;
import com.telrilin.projectx.config.Booster;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.ui.widget.BlurGroup;
import com.telrilin.projectx.ui.widget.BoosterWidget;
import com.telrilin.projectx.ui.widget.Combo;
import com.telrilin.projectx.ui.widget.SecondsLabel;
import com.telrilin.projectx.ui.widget.TutorialDialog;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.hog.hud.GameStage$3;
import com.telrilin.projectx.hog.hud.GameStage$4;
import com.telrilin.projectx.hog.hud.HogHud;
import com.telrilin.projectx.hog.hud.BoosterResetTask;
import com.telrilin.projectx.hog.hud.HideResultListener;
import com.telrilin.projectx.hog.hud.PolygonOutline;
import com.telrilin.projectx.popup.ExtraSecondsPopup;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.popup.ItemFoundPopup;

public class HogScreen extends ModelScreen {
	/**
	 * Declared before the board because field initializers run in textual order and the board's
	 * initializer passes this HUD to GameStage and parents the board under it; swapping them would
	 * hand it null.
	 */
	protected HogHud hud = ActorBuilder.attach(this, new HogHud()).named("HogHudComponent")
		.fillScreen().align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
	protected GameStage board = ActorBuilder.attach(this, new GameStage(hud)).parent(hud).fillScreen().toBack().build();
	private BlurGroup boardEffects = ActorBuilder.attach(this, new BlurGroup())
		.fill().within(board)
		.build();
	/**
	 * Passes the board's item stage and the HUD to LevelResultScreen under named keys. It runs
	 * either from the item popup's onHidden hook or after a two-second delay.
	 */
	Runnable transition = new Runnable() {
		@Override public void run () {
			manager.transitionTo(
				LevelResultScreen.class,
				"background", board.itemStage,
				"hud_component", hud
			);
		}
	};
	{
		// The board takes pinch zoom, so the screen allows multi-touch.
		active = true;
		boardEffects.setRenderEnabled(false);
		setNoticeProducers(HogController.class, HintManager.class, BoosterController.class);
	}

	/**
	 * Looks the controller up through the service locator on every call; the lifecycle methods and
	 * getPresenter use this rather than the instance field.
	 */
	protected static HogController getGameState () {return GameApp.getService(HogController.class);}
	private HintManager timer = GameApp.getService(HintManager.class);
	private HogController gameState = GameApp.getService(HogController.class);

	/**
	 * Set in registerNotices and read when the start notice arrives to build the booster tutorial
	 * overlay.
	 */
	private boolean hogBoosterActive = false;
	
	@Override public void setConfig (final Notice notice) {
		if (notice.matchesId(HogController.eventHogFinished)) {
			clearCache();

			// The transition waits for the popup only when the popup is found and removeListener
			// returns true. With no popup, or a false result, it is scheduled on the board after
			// two seconds instead, so it is queued once either way.
			Popup itemPopup = GameApp.getService(GameScreenManager.class).findActor(ItemFoundPopup.class);
			if (itemPopup != null && GameApp.getService(ScreenManager.class).removeListener(itemPopup)) {
				// Run the transition once the popup is hidden.
				itemPopup.onHidden = transition;
			} else {
				// Schedule transition after 2 seconds.
				board.a(
					com.badlogic.gdx.scenes.scene2d.a.b.a(
						2f,
						com.badlogic.gdx.scenes.scene2d.a.b.b(transition)
					)
				);
			}

			board.setInputLocked(false);
			board.inputLocked = true;
			// Stops the pending hint reminder so no attention prompt appears after the round has
			// ended.
			timer.cancelReminder();
			
			hud.comboBar.reset();
			hud.comboBar.iceVisible = false;
			// Every booster slot starts pulsing for the end of the round, and the blur layer's
			// content is cleared at 106.
			for (int i = 0; i < hud.boosters.length; i++) {
				hud.boosters[i].startPulse();
			}
			boardEffects.clearScreen();
		} else if (notice.matchesId(HogController.eventHogStart)) {
			// Resets zoom left over from pinching in a previous round. The h(1) call is skipped
			// only when both scale values already equal 1.
			if (!(board.camera.y_2 == 1 && board.camera.z_2 == 1)) board.camera.h(1);
			// The board builds the challenge's item scene; its gesture listeners are its own.
			board.reset();
			board.inputLocked = false;

			Booster[] boosters = hud.gameState.levelRewards;
			// The level's reward boosters are paired with the HUD's booster widgets, which
			// refreshAll then redraws.
			ContainerUtils.feedPairwise(hud.boosters, boosters);
			BoosterController boosterController = GameApp.getService(BoosterController.class);
			// The freeze effect needs both the challenge's first win-condition flag and a held
			// TIME_FREEZE booster; either one alone does nothing.
			if (hud.gameState.challenge.winConditions.issetFlags[0] && boosterController.containsBoosterType(BoosterType.TIME_FREEZE)) {
				hud.updateFreezeEffect();
			}
			Refreshables.refreshAll(hud.boosters);
			// The HUD, parked off the screen by its reset, slides in for the round.
			hud.animateLayout(true);
			Combo combo = hud.comboBar;
			// The combo bar's ice overlay appears only while a COMBO_FREEZE booster is held. In
			// that case the ice actors are prepared and animated over one second, and each of the
			// comboCount smoke effects is started.
			combo.iceVisible = GameApp.getService(BoosterController.class).containsBoosterType(BoosterType.COMBO_FREEZE);
			if (combo.iceVisible) {
				com.badlogic.gdx.scenes.scene2d.r.b(0f, combo.iceBackground);
				com.badlogic.gdx.scenes.scene2d.r.a(true, combo.iceProgress, combo.iceBackground);
				combo.iceBackground.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null));
				for (int i = 0; i < Combo.comboCount; i++) {
					combo.smokeEffects[i].start();
					combo.smokeEffects[i].b(true);
				}
			}

			if (hogBoosterActive) {
				// Block game state during tutorial.
				board.hogMask.blocked = true;
				gameState.blocked = true;

				// A 75% black backdrop that is itself touchable covers the HUD root, so taps land
				// on it while board and controller are blocked.
				final b_2 backdrop = ActorBuilder.attach(hud.hudRoot, new com.badlogic.gdx.scenes.scene2d.ui.h())
					.fill().color(Color.BLACK).touchable(q.enabled).alpha(0.75f).build();
				com.badlogic.gdx.scenes.scene2d.r.j(hud.boosters);
				// Blink the state of every booster slot.
				com.badlogic.gdx.scenes.scene2d.a.ac blink = com.badlogic.gdx.scenes.scene2d.a.b.c();
				blink.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.25f));
				// Each slot's state actor has its actions cleared and is set to the inactive
				// colour. A 0.25 s tint to the active colour and a 0.25 s tint back are then
				// appended to blink, after its opening 0.25 s step.
				for (int i = 0; i < hud.boosters.length; i++) {
					hud.boosters[i].setPulsing(true);
					b_2 state = hud.boosters[i].o("state");
					state.i();
					state.a(BoosterWidget.inactiveColor);
					com.badlogic.gdx.scenes.scene2d.a.f highlight =
						com.badlogic.gdx.scenes.scene2d.a.b.a(BoosterWidget.activeColor, 0.25f, null);
					highlight.b(state);
					blink.a(highlight);
					com.badlogic.gdx.scenes.scene2d.a.f restore =
						com.badlogic.gdx.scenes.scene2d.a.b.a(BoosterWidget.inactiveColor, 0.25f, null);
					restore.b(state);
					blink.a(restore);
				}
				// Plays the blink with a repeat count of 2, waits 0.25 s, then runs
				// BoosterResetTask on the HUD.
				hud.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
					com.badlogic.gdx.scenes.scene2d.a.b.a(2, blink),
					com.badlogic.gdx.scenes.scene2d.a.b.b(0.25f),
					com.badlogic.gdx.scenes.scene2d.a.b.b(new BoosterResetTask(hud))));
				// The prompt's verb comes from "m.pp.click" on desktop and "m.pp.tap" on every
				// other platform.
				String continueText = L10n.format("base", "m.tutorial.x-to-continue",
					L10n.get("base", PlatformUtils.isDesktop() ? "m.pp.click" : "m.pp.tap"));
				final TutorialDialog tutorial = ActorBuilder.attach(hud.hudRoot, TutorialDialog.getTutorial().setContinueText(continueText))
					.withText(L10n.get("base", "m.tutorial.hog-start.get-more")).build();
				// Place the tutorial manually.
				com.badlogic.gdx.scenes.scene2d.f.a(tutorial, hud.hudRoot, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_LEFT,
					com.badlogic.gdx.scenes.scene2d.r.c(300f), 0f);

				// Unlimited time for tutorial.
				hud.gameState.unlimited = true;
				hud.timer.reminderCancelled = true;

				// The listener is given the backdrop and the dialog it was attached with.
				hud.a(new HideResultListener(hud, backdrop, tutorial));
			}
		} else if (notice.matchesId(HintManager.hintRefreshedEvent)) {
			hud.updateTimer();
		} else if (notice.matchesId(HogController.eventTimeCritical)) {
			hud.timerText.i();
			hud.timerText.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
				com.badlogic.gdx.scenes.scene2d.a.b.a(Color.RED, 0.7f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, 0.1f, null))));
		} else if (notice.matchesId(HogController.eventTimeUpdate)) {
			hud.setTimeText(notice.argInt(0));
		} else if (notice.matchesId(HintManager.hintUsedEvent, HogController.eventRemindHintItem)) {
			// Used hints and hint reminders share this branch, which does nothing when no current
			// item exists. Otherwise the camera returns to zoom 1 at the origin before the item's
			// outline is highlighted with the hint count and the mask is centred on it.
			HogItem target = board.gameState.pickCurrentItem();
			if (target != null) {
				board.moveCamera(0, 0, 1);
				PolygonOutline itemView = (PolygonOutline) board.itemStage.b(target.itemId);
				HogHud boardHud = board.parent;
				long time = boardHud.timer.getHintCount();
				boardHud.hintHolder.highlightTarget(itemView, time, true);
				board.hogMask.centerOn(itemView);
			}
		} else if (notice.matchesId(HogController.eventItemFound)) {
			// Argument 1 is the found item and argument 0 an int passed to playCollect. Each find
			// restarts the reminder with the same 10000 delay that registerNotices uses.
			final HogItem item = notice.arg(1);
			board.playCollect(notice.argInt(0), item);

			timer.scheduleReminder(10000);

			hud.updateScore();
		} else if (notice.matchesId(HogController.eventPauseToggled)) {
			// Pausing disables touch on the board and hides its camera. While running, the HUD
			// accepts touch only on its children.
			boolean pause = notice.argBoolean(0);
			board.a(pause ? q.disabled : q.enabled);
			com.badlogic.gdx.scenes.scene2d.r.a(!pause, board.camera);

			HogHud boardHud = board.parent;
			boardHud.comboBar.paused = pause;
			boardHud.a(pause ? q.disabled : q.childrenOnly);
			com.badlogic.gdx.scenes.scene2d.r.a(!pause, boardHud.hintHolder);
			// Notices arrive from the frame loop, which runs only while the app is in the foreground.
			boolean appActive = true;
			boardHud.hudRoot.findActor("paused_text").b(boardHud.gameState.active && pause && appActive
				&& GameApp.getService(ScreenManager.class).getScreenListeners().b == 0);
			// The countdown component shows only while an active round is running and time
			// remains; for example, 0 remaining millis hides it.
			long seconds = ((SecondsLabel)boardHud.hudRoot.findActor("cd_counter")).remainingMillis();
			boardHud.hudRoot.findActor("cd_component").b(boardHud.gameState.active && !pause && appActive && seconds > 0L);
			((ParticleActor)boardHud.hudRoot.findActor("ui_collected_particle")).paused = pause;
			for (int i = 0; i < boardHud.boosters.length; i++) {
				boardHud.boosters[i].setPulsing(pause);
			}
			board.hogMask.blocked = pause;
			board.moveCamera(0, 0, 1);

			// The blurred scene copy renders only while an active round is paused. The reminder
			// stops on pause and restarts with 10000 on resume.
			boardEffects.setRenderEnabled(gameState.active && pause);
			if (pause) {
				timer.cancelReminder();
			} else {
				timer.scheduleReminder(10000);
			}
		} else if (notice.matchesId(HogController.eventCalmDown)) {
			board.setInputLocked(notice.argBoolean(0));
		} else if (notice.matchesId(HintManager.remindHintEvent)) {
			hud.hintHolder.showAttention();
		} else if (notice.matchesId(HintManager.cancelReminderEvent)) {
			hud.hintHolder.hideAttention();
		} else if (notice.matchesId(HogController.eventOfferBooster)) {
			ExtraSecondsPopup.open();
		} else if (notice.matchesId(HogController.eventTwitchItem)) {
			// The twitched item's actor is shaken, with the two callbacks built from the board and
			// that actor.
			HogItem item = notice.<HogItem>rawArg(0);
			if (item != null) {
				b_2 itemActor = board.itemStage.b(item.itemId);
				board.hogPad.setShakeTarget(itemActor);
				board.hogPad.shake(new GameStage$3(board, itemActor), new GameStage$4(board, itemActor));
			}
		} else if (notice.matchesId(BoosterController.boosterUsedEvent)) {
			// Booster notices are ignored when no round is active.
			if (!gameState.active) return;

			Booster booster = notice.rawArg(0);
			if (booster.parameters.containsKey(BoosterKeys.TIME)) {
				BoosterType type = booster.type;
				BoosterType addTime = BoosterType.EXTRA_TIME;
			}
			// The message is built but not used.
			new StringBuilder("Unsupported time booster: ").append(booster);
			// Only EXTRA_TIME animates the board timer, but every used booster is passed to the
			// HUD.
			if (booster.type == BoosterType.EXTRA_TIME) {
				board.startTimerAnimation();
			}

			hud.onGameEvent(booster);
		}
	}

	public HogScreen () {
	}

	/**
	 * Only an active round is paused, and this happens before the base class handles the pause.
	 */
	@Override final public void onPause () {
		// Pausing the app pauses a running round.
		if (getGameState().active) {
			getGameState().setPaused(true);
		}
		super.onPause();
	}

	@Override final public void onResume () {
		// Unpauses only an active round whose screen-listener check passes; otherwise the round
		// stays paused after the app resumes.
		if (getGameState().active && manager.getScreenListeners().b == 0) {
			getGameState().setPaused(false);
		}
		super.onResume();
	}

	@Override public void registerNotices () {
		super.registerNotices();

		// The HUD comes back from the result screen that showed it after an earlier round, and the
		// blur layer drops that round's copy of the scene.
		stage.a(0, hud);
		boardEffects.F();
		// The blur layer with the scene background goes behind the hud and its board.
		boardEffects.e(hud.t());
		// Puts the HUD back in its round-start layout before the reminder is scheduled and the
		// controller paused.
		hud.reset();
		

		timer.scheduleReminder(10000);

		boolean active = getGameState().active;
		// The controller is paused before the start popup is shown over the board.
		getGameState().setPaused(true);

		// Decide whether the hog booster tutorial is shown.
		hogBoosterActive = gameState.hogData.tutorial
			&& !GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.HOG_BOOSTER);

		// The popup is always shown. Its tutorial is added only when both the scene asks for it
		// and the profile has not completed HOG_BOOSTER; a completed step keeps it off whatever
		// the scene says.
		final HogStartPopup hogStartPopup = GameApp.getService(GameScreenManager.class).showPopup(HogStartPopup.class, board);
		if (hogBoosterActive) {
			hogStartPopup.showTutorial();
		}

		// The blur layer holds its own copy of the scene, shown blurred while the round is paused.
		ActorBuilder.attach(boardEffects, Scenes.createSceneActor(gameState.scene.resourceId))
			.fill()
			.build();

		boardEffects.applyBlur(new com.a.a.a.a_2.a_3("gsb", 2, 0, 0, 0, 1, 0));
		// GameScale
		if (ScreenLayout.isWide) {
			board.h(0.845f);
			board.a(0, com.badlogic.gdx.scenes.scene2d.r.d(-77f));
		} else if (ScreenLayout.isDesktop) {
			board.h(0.85f);
			board.a(
				AppInfo.getViewportWidth() * (1 - 1.25f * board.y_2) * 0.5f,
				AppInfo.getViewportHeight() * (1 - board.z_2) * 0.5f);
		} else {
			board.h(1);
			board.a(0, 0);
		}
		// Records the round's context id on the booster controller; the key must be a HogContext
		// or the cast throws.
		GameApp.getService(BoosterController.class).lastBoosterId = ((HogContext)getKey()).id;
	}

	@Override protected final Consumer getPresenter () {
		return getGameState();
	}
}
