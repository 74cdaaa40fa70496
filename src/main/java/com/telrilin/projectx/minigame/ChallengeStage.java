/*
 * Sets up the lock-picking stage from a context: accept looks up the activity through ChapterApi
 * by the context's activityId, while configure and acceptPair take an activity that is already
 * resolved. Timing, pausing and the cash award all come from TimedStage.
 */
package com.telrilin.projectx.minigame;

import app.util.MathUtil;
import app.functional.BiConsumer;
import app.functional.Consumer;
import app.core2.GameApp;
import app.events.Keyed;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.LockPickingActivity;
import com.telrilin.projectx.activity.LockPickingContext;

public class ChallengeStage extends TimedStage implements Consumer<LockPickingContext>, BiConsumer<LockPickingContext, LockPickingActivity> {

	public LockPickingActivity rawLevels;
	private LockPickingContext config;

	@Override
	public final void accept(LockPickingContext item) {
		config = item;
		// The activity is looked up from the chapter data with item.activityId, so the context
		// does not carry the activity itself.
		rawLevels = GameApp.getService(ChapterApi.class).findLockpickById(item.activityId);
	}

	@Override
	public final String getId() {
		return config.id;
	}

	public final void configure(LockPickingContext config, LockPickingActivity levels) {
		this.config = config;
		this.rawLevels = levels;
	}

	@Override
	public final GateType getType() {
		return GateType.LOCK_PICKING;
	}

	@Override
	public final void acceptPair(LockPickingContext item, LockPickingActivity raw) {
		configure(item, raw);
	}

	public static enum Difficulty implements Keyed {
		/**
		 * Each constant passes 30, 20 or 10 to MathUtil.mapRange, with a 0–180 source range and a
		 * 0–1 target range.
		 */
		easy(MathUtil.mapRange(30, 0, 180, 0, 1f)), medium(MathUtil.mapRange(20, 0, 180, 0, 1f)), hard(MathUtil.mapRange(10, 0, 180, 0, 1f));
		public final float timeLimit;
		private Difficulty(float timeLimit) {
			this.timeLimit = timeLimit;
		}
		@Override
		public final CharSequence getKey2() {
			return name();
		}
	}
}
