/*
 * Base class for the countdown mini-games. setup has to run first, because it loads the reward
 * config for getType() and the timing config. onNotify then resets the stage and starts it, and
 * update counts timeLeft down only while the stage is in progress and not paused. finish sets the
 * End state, which posts the elapsed time, the score and timeScale, and credits cash for getId()
 * when it is non-null.
 */
package com.telrilin.projectx.minigame;

import app.core2.AppScreen;
import app.core2.GameApp;
import app.core2.Setupable;
import app.core2.Updatable;
import app.notice.NoticeDispatcher;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.minigame2.MiniGameRewardConfig;
import com.telrilin.projectx.minigame2.TimeMiniGameRewardConfig;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hud.Notifiable;

import java.util.HashMap;

public abstract class TimedStage extends AppScreen implements Updatable, Setupable, Notifiable {
	public final static String EVENT_PREFIX = NoticeDispatcher.tagOf(TimedStage.class);
	public final static String EVENT_STATE_CHANGE = EVENT_PREFIX + "EVENT_STATE_CHANGE";
	public final static String EVENT_PAUSE = EVENT_PREFIX + "EVENT_PAUSE";
	public final static String EVENT_UNPAUSE = EVENT_PREFIX + "EVENT_UNPAUSE";
	public final static String EVENT_MINI_GAME_COMPLETED = EVENT_PREFIX + "EVENT_MINI_GAME_COMPLETED";

	public static com.badlogic.gdx.scenes.scene2d.d.a_2 createListener(final TimedStage stage) {
		return new com.badlogic.gdx.scenes.scene2d.d.a_2() {
			@Override
			public final void a(b_2 event, int listenerEvent, Object extra) {
				// Pause is set from the event only for these two listener codes.
				if (listenerEvent == com.badlogic.gdx.scenes.scene2d.d.b.j
						|| listenerEvent == com.badlogic.gdx.scenes.scene2d.d.b.k) {
					stage.setPaused(event.n());
				}
			}
		};
	}

	public static enum State {
		Reset, InProcess, End, Undefined
	}
	protected State state = State.Undefined;

	protected MiniGameRewardConfig stageConfig;
	protected TimeMiniGameRewardConfig timing;

	protected final ChapterApi gameData = GameApp.getService(ChapterApi.class);

	public boolean paused;
	public float timeScale = 0;
	@Override
	public void onNotify() {
		// reset sets the Reset state, not End, so restarting never triggers a payout.
		reset();
		level = getLevelCount();
		timeLeft = getTotalTime();
		setState(State.InProcess);
	}

	public final void finish() {
		setState(State.End);
	}

	public final boolean isFinished() {
		return state == State.End;
	}

	public void reset() {
		setPaused(false);
		setState(State.Reset);
		timeLeft = 0;
	}
	public final void setPaused(boolean paused2) {
		// Pause and unpause notices are posted only on an actual change.
		if (paused != paused2) {
			this.paused = paused2;
			if (paused2) {
				post(TimedStage.EVENT_PAUSE);
			} else {
				post(TimedStage.EVENT_UNPAUSE);
			}
		}
		paused = paused2;
	}

	private void setState(State state2) {
		// A state change is posted only when the state differs, so calling finish twice pays out
		// once.
		if (state != state2) {
			this.state = state2;
			post(EVENT_STATE_CHANGE, state2);
			if (state2 == State.End) {
				int score = getLevel();
				post(TimedStage.EVENT_MINI_GAME_COMPLETED, getTotalTime() - timeLeft, score, timeScale);
				if (getId() != null) {
					StatType.CASH.addAmountFor(score, getId());
				}
			}
		}
	}

	public long timeLeft = 0;
	private int level;

	@Override
	public final void update(float delta) {
		if (paused) {
			return;
		}
		if (state == State.InProcess) {
			updateTimer(delta);
		}
	}
	protected void updateTimer(float delta) {
		// timeLeft goes down by delta scaled by 1000. The level is the number of whole
		// decreaseSpeed steps left, and never less than minValue. For example, with timeLeft 12500
		// and decreaseSpeed 1000 the level is 12.
		timeLeft = (long) (timeLeft - delta * 1000);
		level = Math.max((int) timing.minValue, (int) (timeLeft / timing.decreaseSpeed));
	}

	private long getTotalTime() {
		// Total time is one decreaseSpeed step for each level. For example, 30 levels with a step
		// of 1000 give 30000.
		return timing.decreaseSpeed * getLevelCount();
	}

	private int getLevelCount() {
		return (int) timing.initValue;
	}
	public int getLevel() {
		return level;
	}
	/**
	 * Fraction of the current step still left. For example, with timeLeft 12500 and decreaseSpeed
	 * 1000: 500 / 1000 = 0.5.
	 */
	public final float getProgress() {
		if (timeLeft > 0) {
			float i = timeLeft % timing.decreaseSpeed;
			return i / timing.decreaseSpeed;
		} else {
			return 0;
		}
	}

	@Override
	public void setup() {
		loadConfig();
		timing = stageConfig.timeReward;
		if (timing == null) {
			timing = new TimeMiniGameRewardConfig((byte) 0);
		}
	}

	protected final void loadConfig() {
		// stageConfig is the map entry for getType(). It is null when the map has no entry for
		// that type.
		HashMap<GateType, MiniGameRewardConfig> rewardTask = gameData.getConfigData().miniGames.rewards;
		rewardTask.containsKey(getType());
		stageConfig = rewardTask.get(getType());
	}
	public abstract String getId();
	public abstract GateType getType();
}
