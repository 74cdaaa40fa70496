/*
 * Turns each hog-finished notice from HogController into rewards. It copies the finished hog's
 * state into the shared rewardData wrapper and decides whether every enabled win condition was
 * met. From that it derives level points, cash, xcoins and energy, using happy-hour multipliers
 * from InventoryManager. It then updates the chapter's best score for the grind, adds the amounts
 * to the StatType totals and activity points, and posts EVENT_REWARD_COMPUTED. setup must run
 * first, so that grindState is set and the handler receives HogController notices.
 */
package com.telrilin.projectx.chapter;

import app.core.AppInfo;
import app.collections.ArrayUtils;
import app.notice.Notice;
import app.notice.NoticeHandler;
import app.core2.GameApp;
import app.core2.Setupable;

import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.chapter.mission.MissionStorage;
import com.telrilin.projectx.hog.ChapterEventWrapper;
import com.telrilin.projectx.activity.WinConditions;
import com.telrilin.projectx.config.HappyHourBonusConfig;
import com.telrilin.projectx.config.HappyHourType;
import com.telrilin.projectx.customization.EnergyManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;

/**
 * Computes the hog rewards when {@link HogController} reports a finished hog.
 */
public class ChallengeRewardHandler extends NoticeHandler implements Setupable {
	public static final String REWARD_EVENT_BASE = tagOf(ChallengeRewardHandler.class);
	public static final String EVENT_REWARD_COMPUTED = REWARD_EVENT_BASE + "EVENT_REWARD_COMPUTED";

	/**
	 * Fetched in setup and read on every notice, so it stays null until setup has run.
	 */
	private HogController grindState;

	/**
	 * A single wrapper is reused, so listeners of EVENT_REWARD_COMPUTED receive the same object
	 * that the next finished hog overwrites.
	 */
	public ChapterEventWrapper rewardData = new ChapterEventWrapper();

	@Override
	public final void setup() {
		registerClass(HogController.class);
		grindState = GameApp.getService(HogController.class);
	}

	@Override
	public final void setConfig(Notice msg) {
		if (msg.matchesId(HogController.eventHogFinished)) {
			final String grindId = GameApp.getService(ChapterApi.class).resolveGrindId(grindState.hogData.id);
			// Read before ResourceHelper.addActivityPoints runs, so the posted pair is the star
			// count before and after this result.
			int grindStars = HogController.getActivityStars(grindId);
			ChapterEventWrapper data = rewardData;
			data.hogData = grindState.hogData;
			data.scene = grindState.scene;
			data.score = grindState.bonus;
			data.progress = grindState.progress;
			data.maxLevelCount = grindState.maxLevelCount;

			final String id = data.hogData.id;
			ChapterApi api = GameApp.getService(ChapterApi.class);
			final String contextId = api.resolveGrindId(id);
			data.stars = grindState.stars;
			WinConditions wins = grindState.challenge.winConditions;

			// A condition counts as met when its flag is unset or its limit is 0 or less; the time
			// condition otherwise needs no slot items left and the collectableItems value checked
			// here to be 0 or less.
			boolean timeCompleted = !wins.issetFlags[0] || wins.timeLimit <= 0 || (
					ArrayUtils.hasNoItems(grindState.slots)
						&& grindState.collectableItems.b <= 0
			);
			// For example, with scoreLimit 500 and score 480 this is false, so passed is false
			// even if the other conditions hold.
			boolean scoreCompleted = !wins.issetFlags[1] || wins.scoreLimit <= 0 || data.score >= wins.scoreLimit;
			boolean comboCompleted = !wins.issetFlags[2] || wins.comboItems     <= 0 || data.maxLevelCount >= wins.comboItems;
			data.passed = timeCompleted && scoreCompleted && comboCompleted;

			// Returns 1 when no bonus of this type exists, so the points stay unchanged.
			int pointsMultiplier = applyHappyHour(HappyHourType.THREE, id);
			// index 0 when passed, 1 when failed
			int added = data.passed ? 1 : 0;
			// For example, with experience entries 100 and 20, a pass and a multiplier of 2, this
			// gives 200; a fail gives 20 × 2 = 40.
			float levelPoints = (float) grindState.config.experience.get(1 - added).longValue() * pointsMultiplier;
			data.levelPoints = (int) (long) Math.ceil(levelPoints);

			float chapterCash = (float) GameApp.getService(ChapterManager.class).store.configData.resources.cashScoringMultiplier;
			int cashMultiplier = applyHappyHour(HappyHourType.ZERO, id);
			// Rounded up twice, before and after the happy-hour factor: a scoring multiplier of
			// 0.5 and score 35 give ceil(17.5) = 18, and a happy-hour factor of 2 then gives 36.
			double cash = Math.ceil(chapterCash * (long) data.score);
			data.cash = (int) (long) Math.ceil(cash * (float) cashMultiplier);
			data.xcoins = data.passed ? EnergyManager.countXcoins(grindState.challenge.rewards) : 0;
			// A failed hog yields no xcoins and no energy; a pass refunds half the hog cost,
			// truncated by the int cast.
			data.energy = data.passed ? (int) (grindState.getHogCost(grindState.hogData) / 2) : 0;

			final int score = data.score;
			MissionStorage missions = api.missionState;
			String chapter = api.currentChapter.item.id;
			aa<String, Integer> grindScores = missions.getHogHighScores(chapter);
			Integer best = grindScores.a(contextId);
			// A grind with no stored score counts as 0, so its first positive score is a new
			// record.
			int bestScore = best == null ? 0 : best;
			// Only the larger of the old best and this score is kept, and the chapter profile is
			// then marked dirty.
			grindScores.a(contextId, Math.max(bestScore, score));
			missions.getProfile(chapter).markDirty();
			// The comparison is strict, so equalling the previous best is not a new record.
			data.newRecord = score > bestScore;
			data.bestScore = missions.getHogHighScores(chapter).a(contextId);

			// Level points go through getLevelAfterPoints before they are added to the stat.
			StatType.LEVEL_POINTS.addAmountFor(GameApp.getService(PlayerProfile.class).getLevelAfterPoints(data.levelPoints), id);

			StatType.CASH.addAmountFor(data.cash, id);
			StatType.XCOINS.addAmountFor(data.xcoins, id);

			StatType.ENERGY.addAmountFor(data.energy, id);

			final String eventId = api.resolveGrindId(id);
			int isHogCompleted = data.passed ? 1 : 0;

			// The debug line is printed only once AppInfo.initialized is set.
			if (AppInfo.initialized) {
				System.out.println(" < ! > Apply hog result --- challenge passed=" + data.passed
					+ ", add stars=" + isHogCompleted
					+ ", score=" + data.score
					+ ", context=" + id
					+ ", grind=" + eventId
				);
			}
			// The pass flag is sent as a star count of 1 or 0.
			ResourceHelper.addActivityPoints(data.score, isHogCompleted, eventId, id);

			int grindTreasures = HogController.getActivityStars(grindId);

			post(EVENT_REWARD_COMPUTED, data, grindState.hogData.id, grindStars, grindTreasures);
		}
	}

	/**
	 * Calls addItemByType for the found bonus before returning its multiplier; with no bonus of
	 * that type nothing is recorded and the result is 1.
	 */
	private static int applyHappyHour(HappyHourType type, String hogId) {
		InventoryManager inventory = GameApp.getService(InventoryManager.class);
		HappyHourBonusConfig bonus = inventory.findConfigByType(type);
		if (bonus != null) {
			inventory.addItemByType(bonus, hogId);
			return bonus.multiplierValue;
		}
		return 1;
	}
}
