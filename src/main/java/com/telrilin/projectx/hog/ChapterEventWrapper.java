/*
 * A plain mutable record with public fields and no behavior. Any holder can change any field, so
 * readers see whatever the round-end handler and the lockbox code last wrote.
 */
package com.telrilin.projectx.hog;

import com.telrilin.projectx.activity.HogActivity;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.consumable.ConsumableItem;

/**
 * The outcome of one hidden-object round: ChallengeRewardHandler fills it when the round ends,
 * LockboxController adds the lockbox bar and any dropped lockbox, and the result screen and
 * analytics read it.
 */
public class ChapterEventWrapper {
	public HogContext hogData;
	public HogActivity scene;
	/** Score, elapsed time in milliseconds, longest combo and stars of the round. */
	public int score, progress, maxLevelCount, stars;
	/**
	 * Java defaults boolean fields to false, so both read false until the round-end handler sets
	 * them.
	 */
	public boolean passed, newRecord;
	/** Rewards of the round. */
	public int levelPoints, cash, xcoins, energy;
	public int bestScore, attempt, challengeIndex;
	/** Lockbox bar target and value after the round, and the lockbox it dropped (or null). */
	public int barTarget, barValue;
	public ConsumableItem lockbox;
}
