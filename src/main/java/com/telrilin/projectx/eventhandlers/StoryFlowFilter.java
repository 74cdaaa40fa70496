/*
 * Starts the active story mission at screen transitions and after chapter-loaded or
 * mission-finished notices. It also offers the happy-hours popup when entering GameScreen. enter
 * publishes its context in currentEvent, so a notice handled while enter runs passes that same
 * context to startStory. startStory may retarget the transition to the transition returned by a(1)
 * from the manager's transitions.
 */
package com.telrilin.projectx.eventhandlers;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core2.GameApp;
import app.notice.Notice;
import app.screen.BaseScreen2;
import app.screen.Screen;
import app.screen.ScreenManager;
import app.screen.ScreenTransition;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.debugscreens.ChapterGraphScreen;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.popup.HappyHoursPopup;
import com.telrilin.projectx.screen.CaseRewardScreen;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.HogTutorialScreen;
import com.telrilin.projectx.screen.IntroScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.screen.SplashScreen;
import com.telrilin.projectx.screen.ScreenRegistry;
import com.telrilin.projectx.widget.DebugScreen;

/**
 * For story flow
 */
public final class StoryFlowFilter extends BaseScreen2 {
	/**
	 * Non-null only while enter runs.
	 */
	ScreenManager.ScreenContext currentEvent;
	/**
	 * Chapter ids are recorded here after a blocking-dependency mission starts, and are checked
	 * before starting another.
	 */
	a_2<String> seenStarts;

	public StoryFlowFilter() {
		this.seenStarts = new a_2(2);
		setRequiredTypes(ChapterApi.class);
	}

	@Override
	public final void enter(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
		currentEvent = paramScreenContext;
		Class localClass = paramScreenContext.currentScreenType;
		// The story starts when the current screen is a scene or minigame that is not skippable
		// and the next screen is not a flow screen. Entering GameScreen always starts it. Example:
		// leaving HogScreen for a non-GameScreen target skips it.
		if ((((localClass == null) || (!ScreenRegistry.isSceneOrMinigameScreen(localClass))
				|| (isSkippableScreen(localClass)) || (isFlowScreen(paramScreenContext.nextScreenType))))
				&& (paramScreenContext.nextScreenType != GameScreen.class)) {
		} else {
			startStory(paramScreenManager, paramScreenContext);
		}
		if (paramScreenContext.nextScreenType == GameScreen.class) {
			ConsumableItem localConsumableItem = GameApp.getService(InventoryManager.class).findReadyItem();
			PlayerProfile localPlayerProfile = GameApp.getService(PlayerProfile.class);
			// The popup needs all three tutorial steps done and a ready inventory item.
			boolean bool = (localPlayerProfile.isTutorialDone(PlayerProfile.TutorialStep.FIRST_MISSION)) && (localPlayerProfile.isTutorialDone(PlayerProfile.TutorialStep.TIME_MISSION_START)) && (localPlayerProfile.isTutorialDone(PlayerProfile.TutorialStep.TIME_MISSION_FINISH));
			if ((bool) && (localConsumableItem != null)) {
				GameApp.getService(GameScreenManager.class).showPopup(GameScreen.class, HappyHoursPopup.class, new Object[]{localConsumableItem});
			}
		}
		currentEvent = null;
	}

	private static boolean isSkippableScreen(Class<? extends Screen> paramClass) {
		// Once initialized, flow screens count as skippable. The fixed list below applies in every
		// case.
		if (AppInfo.initialized) {
			PlatformUtils.isDesktop();
			if (isFlowScreen(paramClass)) {
				return true;
			}
		}
		return (paramClass == CaseRewardScreen.class) || (paramClass == HogScreen.class) || (paramClass == HogTutorialScreen.class) || (paramClass == IntroScreen.class) || (paramClass == LoadingScreen.class) || (paramClass == SplashScreen.class);
	}

	private static boolean isFlowScreen(Class<? extends Screen> paramClass) {
		// LoadingScreen always counts, and the debug screens count only after AppInfo.initialized.
		if (paramClass == LoadingScreen.class) {
			return true;
		}
		if (AppInfo.initialized) {
			return (paramClass == DebugScreen.class) || (paramClass == ChapterGraphScreen.class);
		}
		return false;
	}

	private void startStory(ScreenManager paramScreenManager, ScreenManager.ScreenContext paramScreenContext) {
        ChapterApi localChapterApi = GameApp.getService(ChapterApi.class);
		Mission mission = localChapterApi.findActiveMission();
        Mission localay2 = localChapterApi.currentMission;
        StringBuilder localStringBuilder = new StringBuilder().append("invalid story flow, trying to start: ").append(mission).append("\nalready in progress: ").append(localChapterApi.currentMission);
		// Nothing happens unless there is an active mission and no mission is currently running.
		if ((mission == null) || (localChapterApi.currentMission != null)) {
		} else {
			if (paramScreenContext != null) {
				paramScreenManager.getScreenTypes().a(paramScreenContext.nextScreenType);
			}
			if (ChapterApi.hasBlockingDependency(mission)) {
				// Starts a blocking-dependency mission only if its chapter is not yet in
				// seenStarts, it is not already issued, and the current chapter has a known index
				// other than -1.
				if ((!seenStarts.a(mission.chapterId, false)) && (!localChapterApi.missionState.getIssuedMissions(mission.chapterId).contains(mission.id)) && (GameApp.getService(ChapterManager.class).getChapterIndex(localChapterApi.currentChapter.item.id) != -1)) {
					seenStarts.a(mission.chapterId);
					localChapterApi.startMission(mission);
				}
			} else {
				localChapterApi.startMission(mission);
			}
			a_2 localArrayList = paramScreenManager.getTransitions();
			// Retargeting needs b above 1 and a non-null context, so calls from setConfig outside
			// enter never retarget.
			if (localArrayList.b <= 1) {
			} else if (paramScreenContext == null) {
			} else {
				ScreenTransition localk = (ScreenTransition) localArrayList.a(1);
				localk.finished = true;
				// The transition from a(1) is marked finished, and its target and params replace
				// the context's.
				paramScreenContext.nextScreenType = localk.nextScreenType;
				paramScreenContext.openParams = localk.params;
			}
		}
	}

	@Override
	public final void setConfig(Notice paramNotice) {
		if (paramNotice.matchesId(ChapterApi.CHAPTER_LOADED_EVENT, ChapterApi.FINISH_MISSION_EVENT)) {
			ScreenManager localScreenManager = GameApp.getService(ScreenManager.class);
			Screen localScreen = localScreenManager.getCurrentScreen();
			// && binds tighter than ||. The story is skipped when there is no screen, or when the
			// screen is a scene, minigame or skippable screen and no enter is running. During
			// enter, any non-null screen proceeds.
			if ((localScreen == null)
					|| ((ScreenRegistry.isSceneOrMinigameScreen(localScreen.getClass())) || (isSkippableScreen(localScreen.getClass())))
					&& (this.currentEvent == null)) {
			} else {
				startStory(localScreenManager, this.currentEvent);
			}
		}
	}
}
