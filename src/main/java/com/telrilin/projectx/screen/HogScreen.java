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
import app.engine.logic.model.ModelBinder;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.data.keys.BoosterKeys;
import com.telrilin.projectx.effect.particle.ParticleEffectActor;
import com.telrilin.projectx.hog.HogItem;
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
import com.telrilin.projectx.hog.hud.GameStage.ItemPressListener;
import com.telrilin.projectx.hog.hud.GameStage.ItemReleaseListener;
import com.telrilin.projectx.hog.hud.HogHud;
import com.telrilin.projectx.hog.hud.HogHud.BoosterResetTask;
import com.telrilin.projectx.hog.hud.HogHud.HideResultListener;
import com.telrilin.projectx.view.game.hog.ItemView;
import com.telrilin.projectx.popup.ExtraSecondsPopup;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.popup.ItemFoundPopup;
import com.postfx.shader.blur.BlurPass;

/**
 * Game screen for a hidden-object round. It reacts to notices from HogController, HintManager and
 * BoosterController and drives the board, the HUD and the blur layer that sits behind the board.
 */
public class HogScreen extends ModelScreen {
	protected HogHud hud = ActorBuilder.attach(this, new HogHud()).named("HogHudComponent")
		.align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build();
	protected GameStage board = ActorBuilder.attach(this, new GameStage(hud)).parent(hud).build();
	private BlurGroup boardEffects = ActorBuilder.attach(this, new BlurGroup())
		.fill().within(board)
		.renderEnabled(false)
		.build();
	/**
	 * Moves to LevelResultScreen and hands over the board's item stage and the HUD, so the result
	 * screen can show them as its background and HUD component.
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
		fullscreen = true;
		setNoticeProducers(HogController.class, HintManager.class, BoosterController.class);
	}

	protected static HogController getGameState () {return GameApp.getService(HogController.class);}
	private HintManager timer = GameApp.getService(HintManager.class);
	private HogController gameState = GameApp.getService(HogController.class);

	private boolean hogBoosterActive = false;
	
	@Override public void setConfig (final Notice notice) {
		// The transition waits for the item-found popup when one is open. Otherwise it runs after
		// a fixed 2 second delay, so the last collect animation can play first.
		if (notice.matchesId(HogController.eventHogFinished)) {
			clearCache();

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

			// The input lock is cleared through the setter, then the field is set straight to
			// true. This leaves the board locked, and the setter cannot undo it.
			board.setInputLocked(false);
			board.inputLocked = true;
			timer.cancelReminder();
			
			hud.comboBar.reset();
			hud.comboBar.hide();
			// Every booster slot is reset when the round ends, so none carries its state over to
			// the next round.
			for (int i = 0; i < hud.boosters.length; i++) {
				hud.boosters[i].reset();
			}
			boardEffects.resetEffect();
		} else if (notice.matchesId(HogController.eventHogStart)) {
			// The camera scale is reset only when it is not already 1 on both axes. This undoes
			// any zoom left from an earlier round before the items are placed.
			if (!(board.camera.scaleX == 1 && board.camera.scaleY == 1)) board.camera.h(1);
			board.placeItems(board.model.challenge.itemLayout);
			board.inputHandler.register(board);
			board.inputLocked = false;

			Booster[] boosters = hud.gameState.boosters;
			ModelBinder.bind(hud.boosters, boosters);
			BoosterController boosterController = GameApp.getService(BoosterController.class);
			// The time booster is enabled only for timed challenges, and only while the timedBonus
			// booster is active.
			if (hud.gameState.challenge.mode == ValueEnum.TIMED && boosterController.isActive(BoosterType.timedBonus)) {
				hud.enableTimeBooster();
			}
			hud.refreshBoosters();
			Combo combo = hud.comboBar;
			combo.enabled = GameApp.getService(BoosterController.class).isActive(BoosterType.combo);
			// Each combo slot is reset and shown only when the combo booster is active. When it is
			// not, the combo widget is left untouched.
			if (combo.enabled) {
				com.badlogic.gdx.scenes.scene2d.r.b(0f, combo.panel);
				com.badlogic.gdx.scenes.scene2d.r.a(true, combo.icon, combo.panel);
				combo.panel.addAction(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null));
				for (int i = 0; i < Combo.SLOT_COUNT; i++) {
					combo.slots[i].reset();
					combo.slots[i].setVisible(true);
				}
			}

			// Booster tutorial: the board is masked and the game state is blocked, so the player
			// cannot find items while the dialog is open.
			if (hogBoosterActive) {
				// Block game state during tutorial.
				board.hogMask.enabled = true;
				gameState.blocked = true;

				final b_2 backdrop = ActorBuilder.attach(hud.hudRoot, new com.badlogic.gdx.scenes.scene2d.ui.h())
					.fill().color(Color.BLACK).modal().alpha(0.75f).build();
				com.badlogic.gdx.scenes.scene2d.r.j(hud.boosters);
				// Blink the state of every booster slot.
				com.badlogic.gdx.scenes.scene2d.a.ac blink = com.badlogic.gdx.scenes.scene2d.a.b.c();
				blink.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.25f));
				for (int i = 0; i < hud.boosters.length; i++) {
					hud.boosters[i].setLocked(true);
					b_2 state = hud.boosters[i].getPart("state");
					state.i();
					state.setColor(BoosterWidget.NORMAL_COLOR);
					com.badlogic.gdx.scenes.scene2d.a.f highlight =
						com.badlogic.gdx.scenes.scene2d.a.b.a(BoosterWidget.HIGHLIGHT_COLOR, 0.25f, null);
					highlight.b(state);
					blink.a(highlight);
					com.badlogic.gdx.scenes.scene2d.a.f restore =
						com.badlogic.gdx.scenes.scene2d.a.b.a(BoosterWidget.NORMAL_COLOR, 0.25f, null);
					restore.b(state);
					blink.a(restore);
				}
				hud.addAction(com.badlogic.gdx.scenes.scene2d.a.b.b(
					com.badlogic.gdx.scenes.scene2d.a.b.a(2, blink),
					com.badlogic.gdx.scenes.scene2d.a.b.b(0.25f),
					com.badlogic.gdx.scenes.scene2d.a.b.b(new BoosterResetTask(hud))));
				// The "to continue" hint says "click" on desktop and "tap" on other platforms.
				String continueText = L10n.get("base", "m.tutorial.x-to-continue",
					L10n.get("base", PlatformUtils.isDesktop() ? "m.pp.click" : "m.pp.tap"));
				final TutorialDialog tutorial = ActorBuilder.attach(hud.hudRoot, TutorialDialog.create().setContinueText(continueText))
					.withText(L10n.get("base", "m.tutorial.hog-start.get-more")).build();
				// Place the tutorial manually.
				com.badlogic.gdx.scenes.scene2d.f.a(tutorial, hud.hudRoot, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER_LEFT,
					com.badlogic.gdx.scenes.scene2d.r.c(300f), 0f);

				// Unlimited time for tutorial.
				hud.gameState.unlimited = true;
				// The timer is paused and the model is marked unlimited, so the player cannot run
				// out of time while reading the tutorial.
				hud.timer.paused = true;

				hud.addAction(new HideResultListener(hud, backdrop, tutorial));
			}
		} else if (notice.matchesId(HintManager.hintRefreshedEvent)) {
			hud.updateTimer();
		} else if (notice.matchesId(HogController.eventTimeCritical)) {
			hud.timeLabel.i();
			hud.timeLabel.addAction(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
				com.badlogic.gdx.scenes.scene2d.a.b.a(Color.RED, 0.7f, null),
				com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, 0.1f, null))));
		} else if (notice.matchesId(HogController.eventTimeUpdate)) {
			hud.setTimeText(notice.argInt(0));
		} else if (notice.matchesId(HintManager.hintUsedEvent, HogController.eventRemindHintItem)) {
			// Hint use and hint reminders take the same path. When no target item is left, nothing
			// is shown.
			HogItem target = board.model.getTargetItem();
			if (target != null) {
				board.moveCamera(0, 0, 1);
				ItemView itemView = (ItemView)board.itemStage.findActor(target.name);
				HogHud boardHud = board.hud;
				long time = boardHud.timer.getTime();
				boardHud.hintHolder.showHint(itemView, time, true);
				board.hogMask.focus(itemView);
			}
		} else if (notice.matchesId(HogController.eventItemFound)) {
			final HogItem item = notice.arg(1);
			board.playCollect(notice.argInt(0), item);

			// Finding an item restarts the 10 second hint reminder.
			timer.scheduleReminder(10000);

			hud.updateScore();
		} else if (notice.matchesId(HogController.eventPauseToggled)) {
			boolean pause = notice.argBoolean(0);
			board.a(pause ? q.disabled : q.enabled);
			com.badlogic.gdx.scenes.scene2d.r.a(!pause, board.gameControls, board.gameOverlay);

			HogHud boardHud = board.hud;
			boardHud.comboBar.paused = pause;
			boardHud.setControlsEnabled(!pause);
			com.badlogic.gdx.scenes.scene2d.r.a(!pause, boardHud.hintHolder);
			boolean appActive = PlatformUtils.isAppActive();
			// "Paused" text shows only while the round is active, paused, the app is in the
			// foreground and no screen listener is open. This keeps it from appearing under
			// popups.
			boardHud.hudRoot.findActor("paused_text").setVisible(boardHud.gameState.active && pause && appActive
				&& GameApp.getService(ScreenManager.class).getScreenListeners().b == 0);
			long seconds = ((SecondsLabel)boardHud.hudRoot.findActor("cd_counter")).getSeconds();
			// The countdown component shows only when the round is active, not paused, the app is
			// in the foreground and at least one second is left.
			boardHud.hudRoot.findActor("cd_component").setVisible(boardHud.gameState.active && !pause && appActive && seconds > 0L);
			((ParticleEffectActor)boardHud.hudRoot.findActor("ui_collected_particle")).paused = pause;
			for (int i = 0; i < boardHud.boosters.length; i++) {
				boardHud.boosters[i].setLocked(pause);
			}
			board.hogMask.enabled = pause;
			board.moveCamera(0, 0, 1);

			// The blur layer is dimmed only while the game is active and paused.
			boardEffects.setDimmed(gameState.active && pause);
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
			ExtraSecondsPopup.doHide();
		} else if (notice.matchesId(HogController.eventTwitchItem)) {
			HogItem item = notice.<HogItem>rawArg(0);
			if (item != null) {
				b_2 itemActor = board.itemStage.findActor(item.name);
				board.twitcher.setTarget(itemActor);
				board.twitcher.start(new ItemPressListener(board, itemActor), new ItemReleaseListener(board, itemActor));
			}
		} else if (notice.matchesId(BoosterController.boosterUsedEvent)) {
			// Booster notices that arrive after the round has ended are ignored.
			if (!gameState.active) return;

			Booster booster = notice.rawArg(0);
			if (booster.parameters.containsKey(BoosterKeys.TIME)) {
				BoosterType type = booster.type;
				BoosterType addTime = BoosterType.addTime;
			}
			// The message is built but not used.
			new StringBuilder("Unsupported time booster: ").append(booster);
			if (booster.type == BoosterType.addTime) {
				board.startTimerAnimation();
			}

			hud.onGameEvent(booster);
		}
	}

	public HogScreen () {
	}

	@Override final public void onLeave () {
		// Leaving the screen pauses a running round.
		if (getGameState().active) {
			getGameState().setPaused(true);
		}
		super.onLeave();
	}

	@Override final public void onPause () {
		// setPaused(false) is called here only when no screen listener is open.
		if (getGameState().active && manager.getScreenListeners().b == 0) {
			getGameState().setPaused(false);
		}
		super.onPause();
	}

	@Override public void registerNotices () {
		super.registerNotices();

		board.layoutBinder.bind(boardEffects, hud);
		hud.reset();
		

		// Schedules the first 10 second hint reminder.
		timer.scheduleReminder(10000);

		boolean active = getGameState().active;
		getGameState().setPaused(true);

		// Decide whether the hog booster tutorial is shown.
		hogBoosterActive = gameState.challenge.tutorial
			&& !GameApp.getService(PlayerProfile.class).isTutorialDone(PlayerProfile.TutorialStep.HOG_BOOSTER);

		final HogStartPopup hogStartPopup = GameApp.getService(GameScreenManager.class).openWith(HogStartPopup.class, board);
		if (hogBoosterActive) {
			hogStartPopup.showTutorial();
		}

		ActorBuilder.attach(boardEffects, GameApp.getService(ChapterApi.class).getScreenType(gameState.scene.background))
			.fill()
			.build();

		boardEffects.applyBlur(new BlurPass.EffectSpec("gsb", 2, 0, 0, 0, 1, 0));
		// GameScale
		if (ScreenLayout.isWide) {
			board.h(0.845f);
			board.a(0, com.badlogic.gdx.scenes.scene2d.r.d(-77f));
		} else if (ScreenLayout.isDesktop) {
			board.h(0.85f);
			board.setPosition(
				AppInfo.getViewportWidth() * (1 - 1.25f * board.scaleX) * 0.5f,
				AppInfo.getViewportHeight() * (1 - board.scaleY) * 0.5f);
		} else {
			board.h(1);
			board.a(0, 0);
		}
		// Records the current HogContext id as the last booster id in the BoosterController.
		GameApp.getService(BoosterController.class).lastBoosterId = ((HogContext)getKey()).id;
	}

	@Override protected final Consumer getPresenter () {
		return getGameState();
	}
}
