/*
 * Runs an interrogation as a series of dialog steps taken from session.stages. onNotify restarts
 * the timer, sets the score and starts the first step. Dialog notices that arrive through
 * setConfig move to the next step only after a correct choice. Otherwise they replay the current
 * dialog. Wrong choices lower the score, and getLevel returns that score, so TimedStage pays it
 * out when the stage ends.
 */
package com.telrilin.projectx.minigame;

import app.util.MathUtil;
import app.functional.Consumer;
import app.core2.GameApp;
import app.core2.Setupable;
import app.collections.ArrayUtils;
import app.notice.Notice;
import com.telrilin.projectx.chapter.DialogManager;
import com.telrilin.projectx.dialog.ChapterDialog;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.InterrogationActivity;
import com.telrilin.projectx.activity.InterrogationContext;
import com.telrilin.projectx.hud.Notifiable;

import java.util.ArrayList;

public class InterrogationStage extends TimedStage implements Setupable, Consumer<InterrogationContext>, Notifiable {
	public final static String EVENT_STATE_GAME_STAGE = EVENT_PREFIX + "EVENT_STATE_GAME_STAGE";
	public final static String EVENT_REWARD_CHANGE = EVENT_PREFIX + "EVENT_REWARD_CHANGE";
	public final static String EVENT_CLUE_SELECTED = EVENT_PREFIX + "EVENT_CLUE_SELECTED";
	public final static String EVENT_CHOISE_SELECTED = EVENT_PREFIX + "EVENT_CHOISE_SELECTED";
	public final static String EVENT_SHOW_CHOICES = EVENT_PREFIX + "EVENT_SHOW_CHOICES";

	public InterrogationStage() {}

	private InterrogationContext data;

	/**
	 * This counter starts at 1: step n reads session.stages[n - 1].
	 */
	int dialogIndex = 0;
	public com.telrilin.projectx.activity.InterrogationStage currentClue;
	private InterrogationActivity session;

	@Override
	public final void accept(InterrogationContext raw) {
		data = raw;
	}

	@Override
	public final void onNotify() {
		super.onNotify();
		// The session is looked up only after super.onNotify has already set the state to
		// InProcess.
		session = gameData.findCutsceneById(data.activityId);

		ArrayUtils.clearAll(clues, choices);

		// The score has to be set before nextStage, because an empty stage list finishes right
		// away and the payout reads getLevel().
		score = getInitialReward();
		dialogPlayer.accept(session);
		dialogIndex = 0;

		nextStage();

		post(EVENT_REWARD_CHANGE, score, getInitialReward());
	}

	private int getInitialReward() {
		return (int) stageConfig.actionReward.initValue;
	}

	/**
	 * Goes past the last stage and getAtOrNull gives null, which ends the game. For example, with
	 * 3 stages the fourth call finishes the game. It also clears selectedClue for each new step.
	 */
	private void nextStage() {
		dialogIndex++;
		currentClue = ArrayUtils.getAtOrNull(session.stages, dialogIndex - 1);
		selectedClue = null;
		if (currentClue == null) {
			finish();
			return;
		}
		showDialog();
	}

	ChapterDialog dialogPlayer = new ChapterDialog();
	private int score;

	private void showDialog() {
		choiceMade = false;
		post(EVENT_STATE_GAME_STAGE, dialogIndex, currentClue);
		dialogPlayer.loadChapter(dialogIndex);
		dialogPlayer.onNotify();
	}
	@Override
	public final int getLevel() {
		return score;
	}
	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		// Notices are ignored unless the stage is in progress.
		if (state == State.InProcess) {
			new StringBuilder("InterrogationApi2.consumeNotice() ").append(notice);
			if (notice.matchesId("finish_dialog")) {
				// A finished dialog moves on only if a correct choice was made. If not, the same
				// dialog is shown again.
				if (choiceMade) {
					nextStage();
				} else {
					showDialog();
				}
			}
			if (notice.matchesId("EVENT_SELECT_DIALOG")) {
				DialogNode dn = notice.arg(0);
				// Only non-root dialog nodes are collected as clues.
				if (!dn.isRoot) {
					clues.add(dn);
				}
			}
			if (notice.matchesId("next_dialog")) {
				notice.arg(0);
			}
		}
	}

	public String selectedClue;
	public ArrayList<DialogNode> clues = new ArrayList<DialogNode>();
	public ArrayList<DialogNode> choices = new ArrayList<DialogNode>();
	private boolean choiceMade;

	public final void choiseSelected(DialogNode dn) {
		new StringBuilder("                          choiseSelected() ").append(isCorrect(dn));
		if (isCorrect(dn)) {
			choiceMade = true;
			post(EVENT_CHOISE_SELECTED, true);
		} else {
			// a wrong choice costs the configured penalty
			int score = (int) -stageConfig.actionReward.penaltyPerAction;
			score = MathUtil.clampInt(this.score + score, 0, Integer.MAX_VALUE);
			this.score = score;
			post(EVENT_REWARD_CHANGE, this.score, getInitialReward());
			post(EVENT_CHOISE_SELECTED, false);
		}
	}

	public final boolean isCorrect(DialogNode dn) {
		// currentClue must not be null, which means this works only while a step is active.
		return currentClue.correctChoice.equals(dn.id);
	}

	@Override
	public final String getId() {
		return data.contextId;
	}

	@Override
	public final void setup() {
		super.setup();
		registerClass(DialogManager.class);
	}

	@Override
	public final GateType getType() {
		return GateType.INTERROGATION;
	}

	public final void clueSelected(String id) {
		new StringBuilder("InterrogationApi2.clueSelected() ").append(id).append(" ").append(currentClue.correctClue);
		ChapterApi mission = GameApp.getService(ChapterApi.class);
		// The clue counts as correct when the id matches correctClue itself or the item path that
		// ChapterApi gives for it.
		boolean correct = currentClue.correctClue.equals(id) || mission.getItemPath(currentClue.correctClue).equals(id);
		post(EVENT_CLUE_SELECTED, correct);
		this.selectedClue = id;
	}
}
