/*
 * Resolves screen and popup types through hand-written tables. createScreen turns a screen class
 * into a new instance. findScreenClass and findPopupClass turn a fully qualified name string into
 * a class, and getScreenName2 and getPopupName turn a class back into a short name. The three
 * screen tables list the same classes in the same order, and so do the two popup tables, so a type
 * added to one table must be added to its partners or the lookup in the other direction returns
 * null. Each name and instance lookup keeps a second group of entries behind AppInfo.initialized,
 * which resolves only while that flag is true.
 */
package com.telrilin.projectx.screen;

import app.core.AppInfo;
import app.screen.Popup;
import app.screen.Screen;
import com.telrilin.projectx.popup.LockboxPopup;
import com.telrilin.projectx.popup.TutorialLockboxPopup;
import com.telrilin.projectx.popup.GoldenHintPopup;
import com.telrilin.projectx.popup.HappyHoursInfoPopup;
import com.telrilin.projectx.popup.InviteFriendsPopup;
import com.telrilin.projectx.popup.KeyRewardPopup;
import com.telrilin.projectx.popup.LockboxDropInfoPopup;
import com.telrilin.projectx.popup.MaintenancePopup;
import com.telrilin.projectx.popup.MissConfirmationPopup;
import com.telrilin.projectx.popup.NewItemPopup;
import com.telrilin.projectx.popup.NewsPopup;
import com.telrilin.projectx.popup.ObbPopup;
import com.telrilin.projectx.popup.OfferCashPopup;
import com.telrilin.projectx.popup.OfferCustomizationPopup;
import com.telrilin.projectx.popup.OutOfEnergyPopup;
import com.telrilin.projectx.popup.PassOfferPopup;
import com.telrilin.projectx.popup.PurchasePopup;
import com.telrilin.projectx.popup.RatePopup;
import com.telrilin.projectx.popup.ReceiveItemPopup;
import com.telrilin.projectx.popup.SalesPopup;
import com.telrilin.projectx.popup.SceneUnlockedPopup;
import com.telrilin.projectx.popup.SeasonOfferPopup;
import com.telrilin.projectx.popup.SilentChapterDownloadPopup;
import com.telrilin.projectx.popup.SpecialBundlePopup;
import com.telrilin.projectx.popup.SpringSalesPopup;
import com.telrilin.projectx.popup.TermsPopup;
import com.telrilin.projectx.popup.TimeMissionPopup;
import com.telrilin.projectx.popup.UfoDeliveryPopup;
import com.telrilin.projectx.popup.UnbannedPopup;
import com.telrilin.projectx.popup.UpdatePopup;
import com.telrilin.projectx.popup.ProgressUpdatedPopup;
import com.telrilin.projectx.popup.HintsPopup;
import com.telrilin.projectx.popup.SessionLostPopup;
import com.telrilin.projectx.popup.BankPopup;
import com.telrilin.projectx.popup.TutorialPopup;
import com.telrilin.projectx.popup.ExtraSecondsPopup;
import com.telrilin.projectx.popup.InvitePopup;
import com.telrilin.projectx.popup.WarningPopup;
import com.telrilin.projectx.popup.CaseReportSimplePopup;
import com.telrilin.projectx.screen.SettingsScreen;
import com.telrilin.projectx.screen.SplashScreen;
import com.telrilin.projectx.screen.MenuScreen;
import com.telrilin.projectx.screens.PhotoDialogScreen;
import com.telrilin.projectx.screens.ResourcesScreen;
import com.telrilin.projectx.screen.CaseRewardScreen;
import com.telrilin.projectx.screen.CreditsScreen;
import com.telrilin.projectx.screen.CustomizationScreen;
import com.telrilin.projectx.screen.CustomizationScreen2;
import com.telrilin.projectx.screen.CutsceneScreen;
import com.telrilin.projectx.screen.CutsceneScreenHelper;
import com.telrilin.projectx.screen.DialogCutsceneScreen;
import com.telrilin.projectx.screen.CutsceneDialogScreen;
import com.telrilin.projectx.screen.EndingScreen;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.HogTutorialScreen;
import com.telrilin.projectx.screen.HopaScreen;
import com.telrilin.projectx.screen.InterrogationScreen;
import com.telrilin.projectx.screen.IntroScreen;
import com.telrilin.projectx.screen.LoadingScreen;
import com.telrilin.projectx.screen.MailboxScreen;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.ContextDialog;
import com.telrilin.projectx.screen.LevelResultScreen;
import com.telrilin.projectx.screen.TitleScreen;

/**
 * Every lookup compares Class objects with == or strings with String.equals, so only the exact
 * listed class or exact string matches. A subclass of a listed screen gets null from createScreen
 * and false from the two static tests. Checks run top to bottom and the first match returns, so a
 * lookup costs at most one comparison per entry and a miss walks the whole chain.
 */
public final class ScreenRegistry implements app.screen.ScreenRegistry {

	/**
	 * Builds a new instance with the listed class's no-argument constructor on every call and
	 * caches nothing, so two calls with the same class yield two separate objects. A class that is
	 * not listed, or a gated class while AppInfo.initialized is false, falls through to null, and
	 * callers must check for it. A null screenClass matches no branch and also returns null.
	 */
	@Override
	public final Screen createScreen(final Class<? extends Screen> screenClass) {
		// Pairs with the AutopsyMinigameScreen key in findScreenClass and the same short name in
		// getScreenName2. Trace:
		// findScreenClass("com.telrilin.projectx.screen.impl.minigames.AutopsyMinigameScreen")
		// returns ToolScreen.class, and passing that class here returns a fresh ToolScreen.
		if (screenClass == com.telrilin.projectx.minigame3.ToolScreen.class) {
			return new com.telrilin.projectx.minigame3.ToolScreen();
		}
		// The name tables call this class BasementScriptScreen, not BasementCutsceneScreen, so a
		// search by class name finds it only under that key.
		if (screenClass == com.telrilin.projectx.minigame3.BasementCutsceneScreen.class) {
			return new com.telrilin.projectx.minigame3.BasementCutsceneScreen();
		}
		// findScreenClass reaches this class from the key under screen.impl, not from the class's
		// own package, so its Class.getName() is not a valid input there.
		if (screenClass == com.telrilin.projectx.screen.CaseProgressScreen.class) {
			return new com.telrilin.projectx.screen.CaseProgressScreen();
		}
		// The name tables know this class as CaseReportScreen. It is also one of the classes both
		// static tests accept.
		if (screenClass == CaseRewardScreen.class) {
			return new CaseRewardScreen();
		}
		// CaseSelectionScreen has no import and resolves through this file's own package. It is
		// absent from both static tests, so they return false for it.
		if (screenClass == CaseSelectionScreen.class) {
			return new CaseSelectionScreen();
		}
		// Listed in the name tables as ChapterStatsScreen.
		if (screenClass == com.telrilin.projectx.screen.ChapterInfoScreen.class) {
			return new com.telrilin.projectx.screen.ChapterInfoScreen();
		}
		if (screenClass == com.telrilin.projectx.minigame3.ChemicalAnalysisScreen.class) {
			return new com.telrilin.projectx.minigame3.ChemicalAnalysisScreen();
		}
		// Pairs with the ConnectionWiresScreen key, so a saved ConnectionWiresScreen name comes
		// back here as a BoardScene.
		if (screenClass == com.telrilin.projectx.minigame3.BoardScene.class) {
			return new com.telrilin.projectx.minigame3.BoardScene();
		}
		if (screenClass == CreditsScreen.class) {
			return new CreditsScreen();
		}
		if (screenClass == CustomizationScreen.class) {
			return new CustomizationScreen();
		}
		// Listed as CustomizationTutorialScreen, while the plain CustomizationScreen above keeps
		// its own name. Only this one of the two is accepted by the static tests.
		if (screenClass == CustomizationScreen2.class) {
			return new CustomizationScreen2();
		}
		if (screenClass == CutsceneScreen.class) {
			return new CutsceneScreen();
		}
		if (screenClass == CutsceneScreenHelper.class) {
			return new CutsceneScreenHelper();
		}
		// The names cross here: DialogCutsceneScreen pairs with DecisionScreen, while
		// CutsceneDialogScreen further down pairs with DialogScreen. Swapping them in one table
		// but not the others would make a name come back as the wrong screen.
		if (screenClass == DialogCutsceneScreen.class) {
			return new DialogCutsceneScreen();
		}
		if (screenClass == com.telrilin.projectx.minigame3.DecodingMinigameScreen.class) {
			return new com.telrilin.projectx.minigame3.DecodingMinigameScreen();
		}
		if (screenClass == CutsceneDialogScreen.class) {
			return new CutsceneDialogScreen();
		}
		// Listed as EndScreen. It is one of the screens both static tests reject.
		if (screenClass == EndingScreen.class) {
			return new EndingScreen();
		}
		// ChallengeScene, ProgressScene and CraftScene pair with FindingCluesScreen,
		// FingerprintsMinigameScreen and HackingMinigameScreen in the same order in every screen
		// table.
		if (screenClass == com.telrilin.projectx.minigame3.ChallengeScene.class) {
			return new com.telrilin.projectx.minigame3.ChallengeScene();
		}
		if (screenClass == com.telrilin.projectx.minigame3.ProgressScene.class) {
			return new com.telrilin.projectx.minigame3.ProgressScene();
		}
		if (screenClass == com.telrilin.projectx.minigame3.CraftScene.class) {
			return new com.telrilin.projectx.minigame3.CraftScene();
		}
		if (screenClass == HogScreen.class) {
			return new HogScreen();
		}
		// PhotoDialogScreen and ResourcesScreen come from the screens package.
		if (screenClass == PhotoDialogScreen.class) {
			// Pairs with the HogSplashScreen key, whose string sits directly under
			// com.telrilin.projectx.screen rather than under screen.impl.
			return new PhotoDialogScreen();
		}
		if (screenClass == HogTutorialScreen.class) {
			return new HogTutorialScreen();
		}
		if (screenClass == HopaScreen.class) {
			return new HopaScreen();
		}
		if (screenClass == InterrogationScreen.class) {
			return new InterrogationScreen();
		}
		if (screenClass == IntroScreen.class) {
			return new IntroScreen();
		}
		// Listed as JigsawPuzzleScreen.
		if (screenClass == com.telrilin.projectx.minigame3.PanelScene.class) {
			return new com.telrilin.projectx.minigame3.PanelScene();
		}
		if (screenClass == LoadingScreen.class) {
			return new LoadingScreen();
		}
		// Listed as LockpickingGameScreen.
		if (screenClass == com.telrilin.projectx.minigame3.LockScene.class) {
			return new com.telrilin.projectx.minigame3.LockScene();
		}
		if (screenClass == MailboxScreen.class) {
			return new MailboxScreen();
		}
		// Listed as MenuGenericScreen. BaseScreen is instantiated directly here as a concrete
		// class like the rest.
		if (screenClass == BaseScreen.class) {
			return new BaseScreen();
		}
		// Listed as MissionScreen. Neither static test accepts it.
		if (screenClass == GameScreen.class) {
			return new GameScreen();
		}
		// Listed as PlaceHolderScreen.
		if (screenClass == ContextDialog.class) {
			return new ContextDialog();
		}
		if (screenClass == com.telrilin.projectx.minigame3.RadioInterceptionMinigame.class) {
			return new com.telrilin.projectx.minigame3.RadioInterceptionMinigame();
		}
		// Pairs with the ResourcePanelScreen key, which, like HogSplashScreen, has no impl segment
		// in its package path.
		if (screenClass == ResourcesScreen.class) {
			return new ResourcesScreen();
		}
		// Listed as RestoreImageScreen.
		if (screenClass == com.telrilin.projectx.minigame3.EvidenceMinigame.class) {
			return new com.telrilin.projectx.minigame3.EvidenceMinigame();
		}
		// Listed as SceneResultScreen. It is the one class accepted by isSceneOrMinigameScreen but
		// rejected by isMinigameScreen.
		if (screenClass == LevelResultScreen.class) {
			return new LevelResultScreen();
		}
		// Listed as ScreenScreen.
		if (screenClass == TitleScreen.class) {
			return new TitleScreen();
		}
		if (screenClass == com.telrilin.projectx.minigame3.SearchAreaMinigame.class) {
			return new com.telrilin.projectx.minigame3.SearchAreaMinigame();
		}
		if (screenClass == SettingsScreen.class) {
			return new SettingsScreen();
		}
		if (screenClass == SplashScreen.class) {
			return new SplashScreen();
		}
		// Listed as TopPanelScreen.
		if (screenClass == MenuScreen.class) {
			return new MenuScreen();
		}
		if (screenClass == com.telrilin.projectx.minigame3.TriangulationScreen.class) {
			return new com.telrilin.projectx.minigame3.TriangulationScreen();
		}

		// The thirteen classes below come from the debugscreens and widget packages. Whenever
		// AppInfo.initialized is false, this whole block is skipped and the call returns null even
		// for a listed class. The same thirteen appear behind the same flag in findScreenClass and
		// getScreenName2, so all three agree on when they resolve.
		if (AppInfo.initialized) {
			if (screenClass == com.telrilin.projectx.debugscreens.KeyEventsScreen.class) {
				return new com.telrilin.projectx.debugscreens.KeyEventsScreen();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.AnimationTestScreen.class) {
				return new com.telrilin.projectx.debugscreens.AnimationTestScreen();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.GenderSelectScreen.class) {
				return new com.telrilin.projectx.debugscreens.GenderSelectScreen();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.ChapterGraphScreen.class) {
				return new com.telrilin.projectx.debugscreens.ChapterGraphScreen();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.CharacterSelectScreen.class) {
				return new com.telrilin.projectx.debugscreens.CharacterSelectScreen();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.SelectionBase.class) {
				return new com.telrilin.projectx.debugscreens.SelectionBase();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.ProgressHintScreen.class) {
				return new com.telrilin.projectx.debugscreens.ProgressHintScreen();
			}
			if (screenClass == com.telrilin.projectx.widget.DebugScreen.class) {
				return new com.telrilin.projectx.widget.DebugScreen();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.DialogueTreeScreen.class) {
				return new com.telrilin.projectx.debugscreens.DialogueTreeScreen();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.HogDiffEditor.class) {
				return new com.telrilin.projectx.debugscreens.HogDiffEditor();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.MessageBundleDemo.class) {
				return new com.telrilin.projectx.debugscreens.MessageBundleDemo();
			}
			if (screenClass == com.telrilin.projectx.debugscreens.MissionListScreen.class) {
				return new com.telrilin.projectx.debugscreens.MissionListScreen();
			}
			if (screenClass == com.telrilin.projectx.widget.InventoryCountChecker.class) {
				return new com.telrilin.projectx.widget.InventoryCountChecker();
			}

		}

		// Reached for any unlisted class, any gated class while the flag is false, and a null
		// argument.
		return null;
	}


	/**
	 * Calls className.equals, so a null className throws NullPointerException instead of returning
	 * null. The match is exact and case-sensitive against a full dotted key, and no key is a short
	 * name. Trace: "com.telrilin.projectx.screen.impl.MissionScreen" returns GameScreen.class, but
	 * "MissionScreen", the value getScreenName gives for GameScreen, returns null.
	 */
	@Override
	public final Class<? extends Screen> findScreenClass(final String className) {
		// Keys do not equal the returned class's own name. ToolScreen's Class.getName() is
		// "com.telrilin.projectx.minigame3.ToolScreen", which matches no key and yields null. Only
		// the AutopsyMinigameScreen string below reaches it.
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.AutopsyMinigameScreen")) {
			return com.telrilin.projectx.minigame3.ToolScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.BasementScriptScreen")) {
			return com.telrilin.projectx.minigame3.BasementCutsceneScreen.class;
		}
		// This key and the class differ only by the impl segment, so rebuilding the key from the
		// class means inserting it.
		if (className.equals("com.telrilin.projectx.screen.impl.CaseProgressScreen")) {
			return com.telrilin.projectx.screen.CaseProgressScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.CaseReportScreen")) {
			return CaseRewardScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.CaseSelectionScreen")) {
			return CaseSelectionScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.ChapterStatsScreen")) {
			return com.telrilin.projectx.screen.ChapterInfoScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.ChemicalAnalysisScreen")) {
			return com.telrilin.projectx.minigame3.ChemicalAnalysisScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.ConnectionWiresScreen")) {
			return com.telrilin.projectx.minigame3.BoardScene.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.CreditsScreen")) {
			return CreditsScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.CustomizationScreen")) {
			return CustomizationScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.CustomizationTutorialScreen")) {
			return CustomizationScreen2.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.CutsceneScreen")) {
			return CutsceneScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.CutsceneScreenHelper")) {
			return CutsceneScreenHelper.class;
		}
		// Here DecisionScreen returns DialogCutsceneScreen, and the DialogScreen key a few entries
		// on returns CutsceneDialogScreen. Both pairings must match createScreen and
		// getScreenName2.
		if (className.equals("com.telrilin.projectx.screen.impl.DecisionScreen")) {
			return DialogCutsceneScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.DecodingMinigameScreen")) {
			return com.telrilin.projectx.minigame3.DecodingMinigameScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.DialogScreen")) {
			return CutsceneDialogScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.EndScreen")) {
			return EndingScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.FindingCluesScreen")) {
			return com.telrilin.projectx.minigame3.ChallengeScene.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.FingerprintsMinigameScreen")) {
			return com.telrilin.projectx.minigame3.ProgressScene.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.HackingMinigameScreen")) {
			return com.telrilin.projectx.minigame3.CraftScene.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.HogScreen")) {
			return HogScreen.class;
		}
		// This key uses the screen package directly, so a caller that prefixes every short name
		// with "com.telrilin.projectx.screen.impl." gets null for HogSplashScreen.
		if (className.equals("com.telrilin.projectx.screen.HogSplashScreen")) {
			return PhotoDialogScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.HogTutorialScreen")) {
			return HogTutorialScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.HopaScreen")) {
			return HopaScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.InterrogationScreen")) {
			return InterrogationScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.IntroScreen")) {
			return IntroScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.JigsawPuzzleScreen")) {
			return com.telrilin.projectx.minigame3.PanelScene.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.LoadingScreen")) {
			return LoadingScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.LockpickingGameScreen")) {
			return com.telrilin.projectx.minigame3.LockScene.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.MailboxScreen")) {
			return MailboxScreen.class;
		}
		// MenuGenericScreen returns BaseScreen.class, which createScreen then instantiates
		// directly.
		if (className.equals("com.telrilin.projectx.screen.impl.MenuGenericScreen")) {
			return BaseScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.MissionScreen")) {
			return GameScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.PlaceHolderScreen")) {
			return ContextDialog.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.RadioInterceptionMinigameScreen")) {
			return com.telrilin.projectx.minigame3.RadioInterceptionMinigame.class;
		}
		// Like HogSplashScreen, this key has no impl segment.
		if (className.equals("com.telrilin.projectx.screen.ResourcePanelScreen")) {
			return ResourcesScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.RestoreImageScreen")) {
			return com.telrilin.projectx.minigame3.EvidenceMinigame.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.SceneResultScreen")) {
			return LevelResultScreen.class;
		}
		// The key ends in ScreenScreen and returns TitleScreen.class.
		if (className.equals("com.telrilin.projectx.screen.impl.ScreenScreen")) {
			return TitleScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.SearchAreaMinigameScreen")) {
			return com.telrilin.projectx.minigame3.SearchAreaMinigame.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.SettingsScreen")) {
			return SettingsScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.SplashScreen")) {
			return SplashScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.TopPanelScreen")) {
			return MenuScreen.class;
		}
		if (className.equals("com.telrilin.projectx.screen.impl.minigames.TriangulationScreen")) {
			return com.telrilin.projectx.minigame3.TriangulationScreen.class;
		}

		// Gated keys live under com.telrilin.projectx.screen.test, except DebugScreen and
		// UserInventoryDebug under com.telrilin.projectx.debug. While AppInfo.initialized is
		// false, each of them returns null like an unknown name.
		if (AppInfo.initialized) {
			if (className.equals("com.telrilin.projectx.screen.test.AnalyticsScreen")) {
				return com.telrilin.projectx.debugscreens.KeyEventsScreen.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.AnimationTestScreen")) {
				return com.telrilin.projectx.debugscreens.AnimationTestScreen.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.AvatarAnimationTestScreen")) {
				return com.telrilin.projectx.debugscreens.GenderSelectScreen.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.ChapterGraphScreen")) {
				return com.telrilin.projectx.debugscreens.ChapterGraphScreen.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.CharacterAnimationScreen")) {
				return com.telrilin.projectx.debugscreens.CharacterSelectScreen.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.ColorTestScreen")) {
				return com.telrilin.projectx.debugscreens.SelectionBase.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.CustomAnimationTestScreen")) {
				return com.telrilin.projectx.debugscreens.ProgressHintScreen.class;
			}
			// The key's package is debug but the returned class lives in widget, so the two
			// package paths are unrelated.
			if (className.equals("com.telrilin.projectx.debug.DebugScreen")) {
				return com.telrilin.projectx.widget.DebugScreen.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.DialogGraphScreen")) {
				return com.telrilin.projectx.debugscreens.DialogueTreeScreen.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.HogScreenSetupDifficulty")) {
				return com.telrilin.projectx.debugscreens.HogDiffEditor.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.LocalizationTestScreen")) {
				return com.telrilin.projectx.debugscreens.MessageBundleDemo.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.MissionsInfoScreen")) {
				return com.telrilin.projectx.debugscreens.MissionListScreen.class;
			}
			if (className.equals("com.telrilin.projectx.debug.UserInventoryDebug")) {
				return com.telrilin.projectx.widget.InventoryCountChecker.class;
			}
		}
		// A null return here means the string is unknown or gated, never that matching failed on a
		// null argument, which would already have thrown.
		return null;
	}



	/**
	 * True for 26 listed classes and false for everything else, including null. No flag gates it,
	 * and no gated class is listed, so the answer does not depend on AppInfo.initialized. Of the
	 * 43 non-gated screens in createScreen, 17 are excluded, such as GameScreen, SplashScreen,
	 * CaseProgressScreen and EndingScreen. Being static, it needs no registry instance.
	 */
	public static boolean isSceneOrMinigameScreen(final Class<? extends Screen> screenClass) {

		if (screenClass == com.telrilin.projectx.minigame3.ToolScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.BasementCutsceneScreen.class
				|| screenClass == CaseRewardScreen.class
				|| screenClass == com.telrilin.projectx.screen.ChapterInfoScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.ChemicalAnalysisScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.BoardScene.class
				|| screenClass == CustomizationScreen2.class
				|| screenClass == CutsceneScreen.class
				|| screenClass == CutsceneScreenHelper.class
				|| screenClass == DialogCutsceneScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.DecodingMinigameScreen.class
				|| screenClass == CutsceneDialogScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.ChallengeScene.class
				|| screenClass == com.telrilin.projectx.minigame3.ProgressScene.class
				|| screenClass == com.telrilin.projectx.minigame3.CraftScene.class
				|| screenClass == HogScreen.class
				|| screenClass == HogTutorialScreen.class
				|| screenClass == HopaScreen.class
				|| screenClass == InterrogationScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.PanelScene.class
				|| screenClass == com.telrilin.projectx.minigame3.LockScene.class
				|| screenClass == com.telrilin.projectx.minigame3.RadioInterceptionMinigame.class
				|| screenClass == com.telrilin.projectx.minigame3.EvidenceMinigame.class
				|| screenClass == LevelResultScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.SearchAreaMinigame.class
				|| screenClass == com.telrilin.projectx.minigame3.TriangulationScreen.class
				) {
			return true;
		}
		return false;
	}
	/**
	 * Lists the same classes as isSceneOrMinigameScreen except LevelResultScreen. Any class this
	 * returns true for also makes the other test return true. LevelResultScreen is the one case
	 * where they disagree: true there, false here. Besides the minigame3 classes it also accepts
	 * cutscene, dialog, Hog and Hopa screens, CaseRewardScreen and CustomizationScreen2.
	 */
	public static boolean isMinigameScreen(final Class<? extends Screen> screenClass) {

		if (screenClass == com.telrilin.projectx.minigame3.ToolScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.BasementCutsceneScreen.class
				|| screenClass == CaseRewardScreen.class
				|| screenClass == com.telrilin.projectx.screen.ChapterInfoScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.ChemicalAnalysisScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.BoardScene.class
				|| screenClass == CustomizationScreen2.class
				|| screenClass == CutsceneScreen.class
				|| screenClass == CutsceneScreenHelper.class
				|| screenClass == DialogCutsceneScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.DecodingMinigameScreen.class
				|| screenClass == CutsceneDialogScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.ChallengeScene.class
				|| screenClass == com.telrilin.projectx.minigame3.ProgressScene.class
				|| screenClass == com.telrilin.projectx.minigame3.CraftScene.class
				|| screenClass == HogScreen.class
				|| screenClass == HogTutorialScreen.class
				|| screenClass == HopaScreen.class
				|| screenClass == InterrogationScreen.class
				|| screenClass == com.telrilin.projectx.minigame3.PanelScene.class
				|| screenClass == com.telrilin.projectx.minigame3.LockScene.class
				|| screenClass == com.telrilin.projectx.minigame3.RadioInterceptionMinigame.class
				|| screenClass == com.telrilin.projectx.minigame3.EvidenceMinigame.class
				|| screenClass == com.telrilin.projectx.minigame3.SearchAreaMinigame.class
				|| screenClass == com.telrilin.projectx.minigame3.TriangulationScreen.class
				) {
			return true;
		}
		return false;
	}


	/**
	 * Returns the last segment of the matching findScreenClass key, not a full name and not the
	 * class's simple name. Trace: GameScreen gives "MissionScreen", and only
	 * "com.telrilin.projectx.screen.impl.MissionScreen" resolves it back. The missing prefix
	 * varies: screen.impl., screen.impl.minigames., screen., screen.test. or debug. Null means
	 * unlisted, gated while the flag is false, or a null argument.
	 */
	public static String getScreenName2(final Class<? extends Screen> screenClass) {
		if (screenClass == com.telrilin.projectx.minigame3.ToolScreen.class) {
			return "AutopsyMinigameScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.BasementCutsceneScreen.class) {
			return "BasementScriptScreen";
		}
		// The short name equals the class's simple name here, but for many entries, such as
		// BoardScene or TitleScreen, it does not, so getSimpleName cannot stand in for this table.
		if (screenClass == com.telrilin.projectx.screen.CaseProgressScreen.class) {
			return "CaseProgressScreen";
		}
		if (screenClass == CaseRewardScreen.class) {
			return "CaseReportScreen";
		}
		if (screenClass == CaseSelectionScreen.class) {
			return "CaseSelectionScreen";
		}
		if (screenClass == com.telrilin.projectx.screen.ChapterInfoScreen.class) {
			return "ChapterStatsScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.ChemicalAnalysisScreen.class) {
			return "ChemicalAnalysisScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.BoardScene.class) {
			return "ConnectionWiresScreen";
		}
		if (screenClass == CreditsScreen.class) {
			return "CreditsScreen";
		}
		if (screenClass == CustomizationScreen.class) {
			return "CustomizationScreen";
		}
		if (screenClass == CustomizationScreen2.class) {
			return "CustomizationTutorialScreen";
		}
		if (screenClass == CutsceneScreen.class) {
			return "CutsceneScreen";
		}
		if (screenClass == CutsceneScreenHelper.class) {
			return "CutsceneScreenHelper";
		}
		if (screenClass == DialogCutsceneScreen.class) {
			return "DecisionScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.DecodingMinigameScreen.class) {
			return "DecodingMinigameScreen";
		}
		if (screenClass == CutsceneDialogScreen.class) {
			return "DialogScreen";
		}
		if (screenClass == EndingScreen.class) {
			return "EndScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.ChallengeScene.class) {
			return "FindingCluesScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.ProgressScene.class) {
			return "FingerprintsMinigameScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.CraftScene.class) {
			return "HackingMinigameScreen";
		}
		if (screenClass == HogScreen.class) {
			return "HogScreen";
		}
		// To resolve this name back, prefix com.telrilin.projectx.screen. without impl, unlike
		// most entries.
		if (screenClass == PhotoDialogScreen.class) {
			return "HogSplashScreen";
		}
		if (screenClass == HogTutorialScreen.class) {
			return "HogTutorialScreen";
		}
		if (screenClass == HopaScreen.class) {
			return "HopaScreen";
		}
		if (screenClass == InterrogationScreen.class) {
			return "InterrogationScreen";
		}
		if (screenClass == IntroScreen.class) {
			return "IntroScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.PanelScene.class) {
			return "JigsawPuzzleScreen";
		}
		if (screenClass == LoadingScreen.class) {
			return "LoadingScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.LockScene.class) {
			return "LockpickingGameScreen";
		}
		if (screenClass == MailboxScreen.class) {
			return "MailboxScreen";
		}
		if (screenClass == BaseScreen.class) {
			return "MenuGenericScreen";
		}
		if (screenClass == GameScreen.class) {
			return "MissionScreen";
		}
		if (screenClass == ContextDialog.class) {
			return "PlaceHolderScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.RadioInterceptionMinigame.class) {
			return "RadioInterceptionMinigameScreen";
		}
		// Also needs the com.telrilin.projectx.screen. prefix without impl to resolve back.
		if (screenClass == ResourcesScreen.class) {
			return "ResourcePanelScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.EvidenceMinigame.class) {
			return "RestoreImageScreen";
		}
		if (screenClass == LevelResultScreen.class) {
			return "SceneResultScreen";
		}
		if (screenClass == TitleScreen.class) {
			return "ScreenScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.SearchAreaMinigame.class) {
			return "SearchAreaMinigameScreen";
		}
		if (screenClass == SettingsScreen.class) {
			return "SettingsScreen";
		}
		if (screenClass == SplashScreen.class) {
			return "SplashScreen";
		}
		if (screenClass == MenuScreen.class) {
			return "TopPanelScreen";
		}
		if (screenClass == com.telrilin.projectx.minigame3.TriangulationScreen.class) {
			return "TriangulationScreen";
		}

		// Same flag and same thirteen classes as in createScreen. Names such as "AnalyticsScreen"
		// resolve back only with the com.telrilin.projectx.screen.test. prefix, and "DebugScreen"
		// and "UserInventoryDebug" only with com.telrilin.projectx.debug.
		if (AppInfo.initialized) {
			if (screenClass == com.telrilin.projectx.debugscreens.KeyEventsScreen.class) {
				return "AnalyticsScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.AnimationTestScreen.class) {
				return "AnimationTestScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.GenderSelectScreen.class) {
				return "AvatarAnimationTestScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.ChapterGraphScreen.class) {
				return "ChapterGraphScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.CharacterSelectScreen.class) {
				return "CharacterAnimationScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.SelectionBase.class) {
				return "ColorTestScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.ProgressHintScreen.class) {
				return "CustomAnimationTestScreen";
			}
			if (screenClass == com.telrilin.projectx.widget.DebugScreen.class) {
				return "DebugScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.DialogueTreeScreen.class) {
				return "DialogGraphScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.HogDiffEditor.class) {
				return "HogScreenSetupDifficulty";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.MessageBundleDemo.class) {
				return "LocalizationTestScreen";
			}
			if (screenClass == com.telrilin.projectx.debugscreens.MissionListScreen.class) {
				return "MissionsInfoScreen";
			}
			if (screenClass == com.telrilin.projectx.widget.InventoryCountChecker.class) {
				return "UserInventoryDebug";
			}
		}
		return null;
	}

	/**
	 * Takes Class<?>, not Class<? extends Popup>, so any class can be passed, and a screen class
	 * simply returns null. Each result is the last segment of a findPopupClass key. Trace:
	 * BankPopup gives "ShopBankPopup", and
	 * findPopupClass("com.telrilin.projectx.screen.popup.ShopBankPopup") returns BankPopup.class.
	 * Unlike getScreenName, this is static and no interface override delegates to it.
	 */
	public static String getPopupName(final Class<?> popupClass) {
		if (popupClass == com.telrilin.projectx.popup.BannedPopup.class) {
			return "BanPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.ConnectToFacebookPopup.class) {
			return "ConnectToFacebookPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.ExitGamePopup.class) {
			return "ExitGamePopup";
		}
		if (popupClass == com.telrilin.projectx.popup.GatesPopup.class) {
			return "GatePopup";
		}
		// Two separate entries look alike. HappyHoursInfoPopup2 maps to "HappyHourInfoPopup",
		// while HappyHoursInfoPopup further down maps to "PopupHappyHoursInfo". Mixing them up in
		// one table would send each name to the other class.
		if (popupClass == com.telrilin.projectx.popup.HappyHoursInfoPopup2.class) {
			return "HappyHourInfoPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.HappyHoursPopup.class) {
			return "HappyHourPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.HogStartPopup.class) {
			return "HogStartPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.ItemFoundPopup.class) {
			return "ItemFoundPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.LanguagePopup.class) {
			return "LanguagePopup";
		}
		if (popupClass == com.telrilin.projectx.popup.LevelUpPopup.class) {
			return "LevelUpPopup";
		}
		// The short name and the class name differ here, "ManageStoragePopup" for StoragePopup, as
		// they do for several other entries, so every popup table must be edited together.
		if (popupClass == com.telrilin.projectx.popup.StoragePopup.class) {
			return "ManageStoragePopup";
		}
		if (popupClass == com.telrilin.projectx.popup.MergeConfirmPopup.class) {
			return "MergeRequestConfirmPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.MergeRestartPopup.class) {
			return "MergeRequestRestartPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.MergeSelectPopup.class) {
			return "MergeRequestSelectPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.MinigameResultPopup.class) {
			return "MinigameResultPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.ComingSoonPopup.class) {
			return "NewChapterComingSoonPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.NoStarsPopup.class) {
			return "NoStarsPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.NotificationPopup.class) {
			return "NotificationsSettingsPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.IncomePopup.class) {
			return "OfferInfoPopup";
		}
		if (popupClass == com.telrilin.projectx.popup.BoosterInfoPopup.class) {
			return "PopupBoosterInfo";
		}
		if (popupClass == com.telrilin.projectx.popup.BoosterUsePopup.class) {
			return "PopupBoosterUse";
		}
		if (popupClass == com.telrilin.projectx.popup.BoostersBundlePopup.class) {
			return "PopupBoostersBundle";
		}
		if (popupClass == com.telrilin.projectx.popup.CaseOfferPopup.class) {
			return "PopupCaseOffer";
		}
		// CaseReportSimplePopup is imported from the screen package, not the popup package, but it
		// is listed with the popups and resolves from a popup key.
		if (popupClass == CaseReportSimplePopup.class) {
			return "PopupCasereportSimple";
		}
		if (popupClass == com.telrilin.projectx.popup.ChapterLanguagePopup.class) {
			return "PopupChapterLanguage";
		}
		if (popupClass == com.telrilin.projectx.popup.CompensationPopup.class) {
			return "PopupCompensation";
		}
		if (popupClass == com.telrilin.projectx.popup.EraseDataPopup.class) {
			return "PopupEraseDataConfirmation";
		}
		if (popupClass == com.telrilin.projectx.popup.ForceDownloadPopup.class) {
			return "PopupForceDownload";
		}
		if (popupClass == com.telrilin.projectx.popup.GameRewardPopup.class) {
			return "PopupGameReward";
		}
		if (popupClass == LockboxPopup.class) {
			return "PopupGettingLockbox";
		}
		if (popupClass == TutorialLockboxPopup.class) {
			return "PopupGettingLockboxTutorial";
		}
		if (popupClass == GoldenHintPopup.class) {
			return "PopupGoldenHint";
		}
		if (popupClass == HappyHoursInfoPopup.class) {
			return "PopupHappyHoursInfo";
		}
		if (popupClass == InviteFriendsPopup.class) {
			return "PopupInviteFriends";
		}
		if (popupClass == KeyRewardPopup.class) {
			return "PopupKeyReward";
		}
		if (popupClass == LockboxDropInfoPopup.class) {
			return "PopupLockboxDropInfo";
		}
		// The string must stay spelled exactly as the matching key in findPopupClass and the entry
		// in SCREEN_NAMES, since both compare with equals.
		if (popupClass == MaintenancePopup.class) {
			return "PopupMaintance";
		}
		if (popupClass == MissConfirmationPopup.class) {
			return "PopupMissConfirmation";
		}
		if (popupClass == NewItemPopup.class) {
			return "PopupNewItem";
		}
		if (popupClass == NewsPopup.class) {
			return "PopupNews";
		}
		if (popupClass == ObbPopup.class) {
			return "PopupObb";
		}
		if (popupClass == OfferCashPopup.class) {
			return "PopupOfferCash";
		}
		if (popupClass == OfferCustomizationPopup.class) {
			return "PopupOfferCustomization";
		}
		if (popupClass == OutOfEnergyPopup.class) {
			return "PopupOutOfEnergy";
		}
		if (popupClass == PassOfferPopup.class) {
			return "PopupPassOffer";
		}
		if (popupClass == PurchasePopup.class) {
			return "PopupPurchase";
		}
		if (popupClass == RatePopup.class) {
			return "PopupRate";
		}
		if (popupClass == ReceiveItemPopup.class) {
			return "PopupReceiveItem";
		}
		if (popupClass == SalesPopup.class) {
			return "PopupSales";
		}
		if (popupClass == SceneUnlockedPopup.class) {
			return "PopupSceneUnlocked";
		}
		if (popupClass == SeasonOfferPopup.class) {
			return "PopupSeasonOffer";
		}
		if (popupClass == SilentChapterDownloadPopup.class) {
			return "PopupSilentChapterDownload";
		}
		if (popupClass == SpecialBundlePopup.class) {
			return "PopupSpecialBundle";
		}
		if (popupClass == SpringSalesPopup.class) {
			return "PopupSpringSales";
		}
		if (popupClass == TermsPopup.class) {
			return "PopupTerms";
		}
		if (popupClass == TimeMissionPopup.class) {
			return "PopupTimeMission";
		}
		if (popupClass == UfoDeliveryPopup.class) {
			return "PopupUfoDelivery";
		}
		if (popupClass == UnbannedPopup.class) {
			return "PopupUnbanned";
		}
		if (popupClass == UpdatePopup.class) {
			return "PopupUpdate";
		}
		if (popupClass == ProgressUpdatedPopup.class) {
			return "ProgressUpdatedPopup";
		}
		if (popupClass == HintsPopup.class) {
			return "PurchaseHintsPopup";
		}
		if (popupClass == SessionLostPopup.class) {
			return "SessionLostPopup";
		}
		if (popupClass == BankPopup.class) {
			return "ShopBankPopup";
		}
		if (popupClass == TutorialPopup.class) {
			return "ShopTutorialPopup";
		}
		// Listed as TimeAttackBoosterPopup.
		if (popupClass == ExtraSecondsPopup.class) {
			return "TimeAttackBoosterPopup";
		}
		// Listed as UserSocialInfoPopup.
		if (popupClass == InvitePopup.class) {
			return "UserSocialInfoPopup";
		}
		if (popupClass == WarningPopup.class) {
			return "WarningPopup";
		}

		// The two classes below live in ui.screens but are handled as popups. Their full keys use
		// the com.telrilin.projectx.screen.test.popup. prefix, not screen.popup., and they are
		// absent from SCREEN_NAMES. While AppInfo.initialized is false they return null.
		if (AppInfo.initialized) {
			if (popupClass == com.telrilin.projectx.ui.screens.ItemListScreen.class) {
				return "HopaGraphPopup";
			}
			if (popupClass == com.telrilin.projectx.ui.screens.NodeTreeScreen.class) {
				return "HopaTreePopup";
			}
		}
		// Null for an unlisted class, a gated class while the flag is false, or a null argument.
		return null;
	}

	/**
	 * Calls className.equals, so a null className throws NullPointerException. The return type is
	 * Class<? extends Popup>, so every returned class, including the two gated ui.screens classes,
	 * must be a Popup subtype for this to compile. Keys are full dotted names, and a short name
	 * from getPopupName returns null until the prefix is added.
	 */
	@Override
	public final Class<? extends Popup> findPopupClass(final String className) {
		// Non-gated keys here appear in the same order, and with the same spelling, as the entries
		// of SCREEN_NAMES. Each of those entries therefore resolves to a class.
		if (className.equals("com.telrilin.projectx.screen.popup.BanPopup")) {
			return com.telrilin.projectx.popup.BannedPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.ConnectToFacebookPopup")) {
			return com.telrilin.projectx.popup.ConnectToFacebookPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.ExitGamePopup")) {
			return com.telrilin.projectx.popup.ExitGamePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.GatePopup")) {
			return com.telrilin.projectx.popup.GatesPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.HappyHourInfoPopup")) {
			return com.telrilin.projectx.popup.HappyHoursInfoPopup2.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.HappyHourPopup")) {
			return com.telrilin.projectx.popup.HappyHoursPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.HogStartPopup")) {
			return com.telrilin.projectx.popup.HogStartPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.ItemFoundPopup")) {
			return com.telrilin.projectx.popup.ItemFoundPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.LanguagePopup")) {
			return com.telrilin.projectx.popup.LanguagePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.LevelUpPopup")) {
			return com.telrilin.projectx.popup.LevelUpPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.ManageStoragePopup")) {
			return com.telrilin.projectx.popup.StoragePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.MergeRequestConfirmPopup")) {
			return com.telrilin.projectx.popup.MergeConfirmPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.MergeRequestRestartPopup")) {
			return com.telrilin.projectx.popup.MergeRestartPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.MergeRequestSelectPopup")) {
			return com.telrilin.projectx.popup.MergeSelectPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.MinigameResultPopup")) {
			return com.telrilin.projectx.popup.MinigameResultPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.NewChapterComingSoonPopup")) {
			return com.telrilin.projectx.popup.ComingSoonPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.NoStarsPopup")) {
			return com.telrilin.projectx.popup.NoStarsPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.NotificationsSettingsPopup")) {
			return com.telrilin.projectx.popup.NotificationPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.OfferInfoPopup")) {
			return com.telrilin.projectx.popup.IncomePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupBoosterInfo")) {
			return com.telrilin.projectx.popup.BoosterInfoPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupBoosterUse")) {
			return com.telrilin.projectx.popup.BoosterUsePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupBoostersBundle")) {
			return com.telrilin.projectx.popup.BoostersBundlePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupCaseOffer")) {
			return com.telrilin.projectx.popup.CaseOfferPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupCasereportSimple")) {
			return CaseReportSimplePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupChapterLanguage")) {
			return com.telrilin.projectx.popup.ChapterLanguagePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupCompensation")) {
			return com.telrilin.projectx.popup.CompensationPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupEraseDataConfirmation")) {
			return com.telrilin.projectx.popup.EraseDataPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupForceDownload")) {
			return com.telrilin.projectx.popup.ForceDownloadPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupGameReward")) {
			return com.telrilin.projectx.popup.GameRewardPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupGettingLockbox")) {
			return LockboxPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupGettingLockboxTutorial")) {
			return TutorialLockboxPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupGoldenHint")) {
			return GoldenHintPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupHappyHoursInfo")) {
			return HappyHoursInfoPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupInviteFriends")) {
			return InviteFriendsPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupKeyReward")) {
			return KeyRewardPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupLockboxDropInfo")) {
			return LockboxDropInfoPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupMaintance")) {
			return MaintenancePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupMissConfirmation")) {
			return MissConfirmationPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupNewItem")) {
			return NewItemPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupNews")) {
			return NewsPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupObb")) {
			return ObbPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupOfferCash")) {
			return OfferCashPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupOfferCustomization")) {
			return OfferCustomizationPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupOutOfEnergy")) {
			return OutOfEnergyPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupPassOffer")) {
			return PassOfferPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupPurchase")) {
			return PurchasePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupRate")) {
			return RatePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupReceiveItem")) {
			return ReceiveItemPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupSales")) {
			return SalesPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupSceneUnlocked")) {
			return SceneUnlockedPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupSeasonOffer")) {
			return SeasonOfferPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupSilentChapterDownload")) {
			return SilentChapterDownloadPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupSpecialBundle")) {
			return SpecialBundlePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupSpringSales")) {
			return SpringSalesPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupTerms")) {
			return TermsPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupTimeMission")) {
			return TimeMissionPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupUfoDelivery")) {
			return UfoDeliveryPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupUnbanned")) {
			return UnbannedPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PopupUpdate")) {
			return UpdatePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.ProgressUpdatedPopup")) {
			return ProgressUpdatedPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.PurchaseHintsPopup")) {
			return HintsPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.SessionLostPopup")) {
			return SessionLostPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.ShopBankPopup")) {
			return BankPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.ShopTutorialPopup")) {
			return TutorialPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.TimeAttackBoosterPopup")) {
			return ExtraSecondsPopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.UserSocialInfoPopup")) {
			return InvitePopup.class;
		}
		if (className.equals("com.telrilin.projectx.screen.popup.WarningPopup")) {
			return WarningPopup.class;
		}

		// These keys use the test.popup prefix and resolve only while AppInfo.initialized is true.
		// Because SCREEN_NAMES omits them, a caller that iterates getScreenNames never reaches
		// them.
		if (AppInfo.initialized) {
			if (className.equals("com.telrilin.projectx.screen.test.popup.HopaGraphPopup")) {
				return com.telrilin.projectx.ui.screens.ItemListScreen.class;
			}
			if (className.equals("com.telrilin.projectx.screen.test.popup.HopaTreePopup")) {
				return com.telrilin.projectx.ui.screens.NodeTreeScreen.class;
			}
		}
		// Reached for unknown strings and for the two gated keys while the flag is false.
		return null;
	}


	/**
	 * Clones so a caller can reorder or overwrite the returned array without changing what later
	 * calls see. Each call allocates a fresh 67-element array. The contents are popup keys only:
	 * no screen keys and no gated popup keys.
	 */
	@Override
	public final String[] getScreenNames() {
		// clone copies the array of references. Since String is immutable, the copy cannot be used
		// to alter the shared table.
		return SCREEN_NAMES.clone();
	}

	/**
	 * 67 full popup keys, all under com.telrilin.projectx.screen.popup. and in the same order as
	 * the non-gated keys of findPopupClass. Passing any of them to findPopupClass returns a class.
	 * A new non-gated popup needs an entry here as well as in findPopupClass and getPopupName.
	 */
	private static final String[] SCREEN_NAMES = {
			"com.telrilin.projectx.screen.popup.BanPopup",
			"com.telrilin.projectx.screen.popup.ConnectToFacebookPopup",
			"com.telrilin.projectx.screen.popup.ExitGamePopup",
			"com.telrilin.projectx.screen.popup.GatePopup",
			"com.telrilin.projectx.screen.popup.HappyHourInfoPopup",
			"com.telrilin.projectx.screen.popup.HappyHourPopup",
			"com.telrilin.projectx.screen.popup.HogStartPopup",
			"com.telrilin.projectx.screen.popup.ItemFoundPopup",
			"com.telrilin.projectx.screen.popup.LanguagePopup",
			"com.telrilin.projectx.screen.popup.LevelUpPopup",
			"com.telrilin.projectx.screen.popup.ManageStoragePopup",
			"com.telrilin.projectx.screen.popup.MergeRequestConfirmPopup",
			"com.telrilin.projectx.screen.popup.MergeRequestRestartPopup",
			"com.telrilin.projectx.screen.popup.MergeRequestSelectPopup",
			"com.telrilin.projectx.screen.popup.MinigameResultPopup",
			"com.telrilin.projectx.screen.popup.NewChapterComingSoonPopup",
			"com.telrilin.projectx.screen.popup.NoStarsPopup",
			"com.telrilin.projectx.screen.popup.NotificationsSettingsPopup",
			"com.telrilin.projectx.screen.popup.OfferInfoPopup",
			"com.telrilin.projectx.screen.popup.PopupBoosterInfo",
			"com.telrilin.projectx.screen.popup.PopupBoosterUse",
			"com.telrilin.projectx.screen.popup.PopupBoostersBundle",
			"com.telrilin.projectx.screen.popup.PopupCaseOffer",
			"com.telrilin.projectx.screen.popup.PopupCasereportSimple",
			"com.telrilin.projectx.screen.popup.PopupChapterLanguage",
			"com.telrilin.projectx.screen.popup.PopupCompensation",
			"com.telrilin.projectx.screen.popup.PopupEraseDataConfirmation",
			"com.telrilin.projectx.screen.popup.PopupForceDownload",
			"com.telrilin.projectx.screen.popup.PopupGameReward",
			"com.telrilin.projectx.screen.popup.PopupGettingLockbox",
			"com.telrilin.projectx.screen.popup.PopupGettingLockboxTutorial",
			"com.telrilin.projectx.screen.popup.PopupGoldenHint",
			"com.telrilin.projectx.screen.popup.PopupHappyHoursInfo",
			"com.telrilin.projectx.screen.popup.PopupInviteFriends",
			"com.telrilin.projectx.screen.popup.PopupKeyReward",
			"com.telrilin.projectx.screen.popup.PopupLockboxDropInfo",
			"com.telrilin.projectx.screen.popup.PopupMaintance",
			"com.telrilin.projectx.screen.popup.PopupMissConfirmation",
			"com.telrilin.projectx.screen.popup.PopupNewItem",
			"com.telrilin.projectx.screen.popup.PopupNews",
			"com.telrilin.projectx.screen.popup.PopupObb",
			"com.telrilin.projectx.screen.popup.PopupOfferCash",
			"com.telrilin.projectx.screen.popup.PopupOfferCustomization",
			"com.telrilin.projectx.screen.popup.PopupOutOfEnergy",
			"com.telrilin.projectx.screen.popup.PopupPassOffer",
			"com.telrilin.projectx.screen.popup.PopupPurchase",
			"com.telrilin.projectx.screen.popup.PopupRate",
			"com.telrilin.projectx.screen.popup.PopupReceiveItem",
			"com.telrilin.projectx.screen.popup.PopupSales",
			"com.telrilin.projectx.screen.popup.PopupSceneUnlocked",
			"com.telrilin.projectx.screen.popup.PopupSeasonOffer",
			"com.telrilin.projectx.screen.popup.PopupSilentChapterDownload",
			"com.telrilin.projectx.screen.popup.PopupSpecialBundle",
			"com.telrilin.projectx.screen.popup.PopupSpringSales",
			"com.telrilin.projectx.screen.popup.PopupTerms",
			"com.telrilin.projectx.screen.popup.PopupTimeMission",
			"com.telrilin.projectx.screen.popup.PopupUfoDelivery",
			"com.telrilin.projectx.screen.popup.PopupUnbanned",
			"com.telrilin.projectx.screen.popup.PopupUpdate",
			"com.telrilin.projectx.screen.popup.ProgressUpdatedPopup",
			"com.telrilin.projectx.screen.popup.PurchaseHintsPopup",
			"com.telrilin.projectx.screen.popup.SessionLostPopup",
			"com.telrilin.projectx.screen.popup.ShopBankPopup",
			"com.telrilin.projectx.screen.popup.ShopTutorialPopup",
			"com.telrilin.projectx.screen.popup.TimeAttackBoosterPopup",
			"com.telrilin.projectx.screen.popup.UserSocialInfoPopup",
			"com.telrilin.projectx.screen.popup.WarningPopup",
	};

	/**
	 * Delegates to the static getScreenName2, so interface callers and static callers read one
	 * table. The result is the short name, not a key findScreenClass accepts. For GameScreen it
	 * returns "MissionScreen", which needs the "com.telrilin.projectx.screen.impl." prefix before
	 * findScreenClass can resolve it.
	 */
	@Override
	public final String getScreenName(final Class<? extends Screen> screenClass) {
		return getScreenName2(screenClass);
	}
}
