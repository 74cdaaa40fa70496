/*
 * Plays the office hidden-object round of the start chapter end to end and checks finding, misses,
 * hints, combos, boosters, the start popup, and the result screen with its stars and rewards. Each
 * test reaches the hub in startOnTheHub, then helpers carry a round forward. openOfficeHog
 * finishes mission ch1.m1, opens the HOG from its card and fills screen and hog; start presses
 * start and fills board once the HUD is in. findTheRest taps each remaining item and returns the
 * result screen. The static helpers run, click, tap, textOf and the two lockbox ones are shared
 * with the other HOG tests, and tap asserts where a touch lands before sending it.
 */
package com.telrilin.projectx.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.p;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.BoosterController;
import com.telrilin.projectx.chapter.ChallengeRewardHandler;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.config.BoosterType;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hog.hud.GameStage;
import com.telrilin.projectx.hog.hud.PolygonOutline;
import com.telrilin.projectx.popup.BoosterInfoPopup;
import com.telrilin.projectx.popup.HintsPopup;
import com.telrilin.projectx.popup.HogStartPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.LevelSlot;
import com.telrilin.projectx.ui.widget.MissionWidget;
import com.telrilin.projectx.ui.widget.ShopItemWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start chapter's HOG (ch1.hog.story.office on base.hog.office), opened from its mission's card on the hub, started from its start popup and played to its result. */
@RunWith(RobolectricTestRunner.class)
public class HogScreenTest {
	/**
	 * Set by startOnTheHub, or by hand by a class that uses these helpers through an instance.
	 */
	ChapterApi chapters;

	@Before
	public void startOnTheHub() throws Exception {
		chapters = toHub();
	}

	/** Plays on to the hub on the shipped start chapter, as a new player does. */
	static ChapterApi toHub() throws Exception {
		GameRun.toHub();
		return GameApp.getService(ChapterApi.class);
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/**
	 * Hands the action to GameApp.postSync and then runs one frame, so whatever it changed has
	 * been processed before the caller asserts; every click and tap goes through here.
	 */
	static void run(Runnable runnable) throws Exception {
		GameApp.postSync(runnable);
		GameRun.frames(1);
	}

	static void click(final b_2 actor) throws Exception {
		run(new Runnable() {
			@Override public void run() {
				// The tap is made inside the posted action, not directly from the test's own call.
				com.telrilin.projectx.GameRun.tap(actor);
			}
		});
	}

	/**
	 * A finger's touch at the actor's point x, y (in scene units): down and up at its screen point through the game's
	 * input; fails when the point lies off the screen or the touch lands outside the actor (or, for an item of the board, outside the board).
	 */
	static void tap(final b_2 actor, final float x, final float y) throws Exception {
		run(new Runnable() {
			@Override public void run() {
				p stage = actor.k_3;
				Vector2 at = actor.b(new Vector2(r.a(x), r.b(y)));
				com.badlogic.gdx.utils.c.d view = stage.c;
				// Maps the stage point to a screen pixel. x is scaled by f over b and shifted by
				// d. y is scaled by g over c and subtracted from g plus e, so a higher stage point
				// gives a smaller screen y.
				int screenX = Math.round(view.d + at.x * view.f / view.b), screenY = Math.round(view.g + view.e - at.y * view.g / view.c);
				// Checked against Gdx.graphics.b() and c() before touching, so a point off the
				// screen fails with its stage coordinates instead of the touch going nowhere.
				assertTrue("off the screen: " + at, screenX >= 0 && screenY >= 0 && screenX < com.badlogic.gdx.Gdx.graphics.b() && screenY < com.badlogic.gdx.Gdx.graphics.c());
				// The pixel is mapped back through the stage and hit-tested, to find what the
				// touch will land on.
				Vector2 touch = stage.a(new Vector2(screenX, screenY));
				b_2 hit = stage.a(touch.x, touch.y);
				String lands = "";
				// Lists the hit and each actor above it through l_2, with its p_3 and class name,
				// for the failure message only.
				for (b_2 parent = hit; parent != null; parent = parent.l_2) lands += " < " + parent.p_3 + " " + parent.getClass().getSimpleName();
				// on the board, the board itself picks the wanted item under the touch
				b_2 board = actor;
				while (board != null && !(board instanceof GameStage)) board = board.l_2;
				// For an item of the board, the check also passes when the hit relates through b
				// to the enclosing GameStage, since the board picks the item; any other actor must
				// be matched itself.
				assertTrue("a touch on " + actor.p_3 + " at " + at + " lands on" + lands, hit != null && (hit.b(actor) || board != null && hit.b(board)));
				com.badlogic.gdx.Gdx.input.touch(0, screenX, screenY, 0);
				com.badlogic.gdx.Gdx.input.touch(1, screenX, screenY, 0);
			}
		});
		// One more frame after the posted action, so the game handles the touch before the next
		// assertion.
		GameRun.frames(1);
	}

	/**
	 * screen and hog are filled by openOfficeHog, and board only by start, so helpers that tap the
	 * board need start to have run.
	 */
	HogScreen screen;
	HogController hog;
	GameStage board;

	/** Opens the office HOG from its mission's card on the hub, once the first mission has put it there; returns its start popup. */
	HogStartPopup openOfficeHog() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// Finishing the first mission puts the office HOG's card on the hub; that card is found by
		// its id ch1.hogm and tapped.
		run(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		for (MissionWidget card : ((GameScreen) screens.getCurrentScreen()).missionViews) {
			if (card.model.id.equals("ch1.hogm")) GameScreenTest.tap(card);
		}
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof HogScreen, 100));
		// Three frames more before the screen is read and the start popup looked up.
		GameRun.frames(3);
		screen = (HogScreen) screens.getCurrentScreen();
		hog = GameApp.getService(HogController.class);
		HogStartPopup popup = GameApp.getService(GameScreenManager.class).findActor(HogStartPopup.class);
		assertNotNull(popup);
		// Opened but not started: the round stays inactive until start.
		assertFalse(hog.active);
		return popup;
	}

	/** Starts the HOG from its start popup, once its countdown has run. */
	void start(HogStartPopup popup) throws Exception {
		click(popup.content.b("startButton"));
		// Waits for the round to turn active once the countdown has run.
		assertTrue(GameRun.until(() -> hog.active, 60));
		// the HUD slides in: the booster bar last
		assertTrue(GameRun.until(() -> screen.hud.boosters[2].s_2 == 0, 30));
		// Read only now, after the HUD is in place.
		board = screen.board;
	}

	/** Opens the office HOG as the chapter does and starts it from its start popup; returns the popup. */
	HogStartPopup startOfficeHog() throws Exception {
		HogStartPopup popup = openOfficeHog();
		start(popup);
		return popup;
	}

	@Test
	public void aHogFromTheChapterIsStartedPlayedWithAMissAndAHintAndFinished() throws Exception {
		startOfficeHog();
		assertTrue(hog.active);
		// The office round asks for four items.
		assertEquals(4, hog.totalItems);
		assertFalse(board.inputLocked);

		// each item to find shows its picture (the glow of a found one follows it) and has its name as text (shown in the HUD's text modes)
		for (int i = 0; i < hog.slots.length; i++) {
			// Found items leave a null slot, so empty slots are skipped. Every other slot needs an
			// outline with i_3 set and a name without ?. Where its HUD component is a
			// ScrambleHintPanel, that component must show the name as its text.
			if (hog.slots[i] == null) continue;
			assertNotNull(((PolygonOutline) board.itemStage.b(hog.slots[i].itemId)).i_3);
			assertFalse(hog.slots[i].name, hog.slots[i].name.contains("?"));
			if (screen.hud.getItemComponents()[i] instanceof com.telrilin.projectx.ui.widget.ScrambleHintPanel) assertEquals(hog.slots[i].name, textOf(screen.hud.getItemComponents()[i]));
		}
		// a tap on an item to find finds it; a tap on the room beside the items is a miss
		tap(board.itemStage.b(hog.slots[0].itemId), 60, 60);
		// Slot 0's item is tapped at 60, 60 in its own units, which empties slot 0 and leaves
		// three.
		assertEquals(3, hog.countItems());
		assertNull(hog.slots[0]);
		// Point 700, 520 on the board serves as a spot without an item: the count stays at three
		// and the mistap marker shows.
		tap(board, 700, 520);
		assertEquals(3, hog.countItems());
		assertTrue(screen.hud.hudRoot.findActor("mistap").n());

		// a hint spends one of the hints a new player starts with and picks the item it points at
		HintManager hintManager = GameApp.getService(HintManager.class);
		// A new player's hint count equals the HINT item's onProfileInit.
		assertEquals(GameApp.getService(ChapterManager.class).findChapterFor(BoosterType.HINT).onProfileInit, hintManager.getHintCount());
		long hints = hintManager.getHintCount();
		click(screen.hud.hintHolder);
		assertEquals(hints - 1, hintManager.getHintCount());
		// The spent hint leaves a current item picked.
		assertTrue(hog.hasCurrentItem());

		// the rest, slot by slot as they come up; the result shows the star the passed round earns
		final int stars = StatType.CHAPTER_STAR.getValue("ch1");
		LevelResultScreen result = findTheRest();
		assertTrue(GameApp.getService(ChallengeRewardHandler.class).rewardData.passed);
		// the round's end reaches analytics with the round's time (its whole seconds, in milliseconds)
		java.util.Map<String, String> end = null;
		// Keeps the last hit whose &ea is CHALLENGE_END.
		for (java.util.Map<String, String> hit : com.google.android.gms.analytics.d.trackers.get("UA-00000000-1").hits) if ("CHALLENGE_END".equals(hit.get("&ea"))) end = hit;
		// Whole seconds in ms: a progress of 12345 becomes 12 and then 12000, compared with &cm3
		// parsed as a float, with no tolerance.
		assertEquals(hog.progress / 1000 * 1000, Float.parseFloat(end.get("&cm3")), 0);
		// a passed round earns the experience of the config's entry 0 (a failed one entry 1)
		assertEquals(chapters.chapterManager.store.configData.hog.rewardsConfig.experience.get(0).intValue(),
				GameApp.getService(ChallengeRewardHandler.class).rewardData.levelPoints);
		// The stars component must count up to stars + 1 along with continue; replay stays hidden
		// on a passed round.
		assertTrue(GameRun.until(() -> result.continueButton.n() && result.starsComponent.model == stars + 1, 150));
		assertEquals(stars + 1, StatType.CHAPTER_STAR.getValue("ch1"));
		assertFalse(result.replayButton.n());
		// the first lockbox won comes with its tutorial: its box is opened and its reward closed; continue leads back to the hub
		openTheLockboxOfTheTutorial();
		click(result.continueButton);
		assertTrue(GameRun.until(() -> GameApp.getService(ScreenManager.class).getCurrentScreen() instanceof GameScreen, 50));
	}

	@Test
	public void theHubsHogIsPlayedTwiceInOneSessionWithItsHudBoardAndItemNamesEachTime() throws Exception {
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		// Mission ch1.m1 is finished once; both rounds then open from the hub's HOG slot.
		run(() -> chapters.completeMission(chapters.getMission("ch1.m1"), false));
		for (int round = 1; round <= 2; round++) {
			// Read from whichever GameScreen is current at the start of each round.
			final LevelSlot slot = ((GameScreen) screens.getCurrentScreen()).hogViews.a(0);
			assertEquals("ch1.hog.challenge.office", slot.model.id);
			// The slot opens through its ui_scene_selected child.
			click(slot.o("ui_scene_selected"));
			assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof HogScreen, 100));
			screen = (HogScreen) screens.getCurrentScreen();
			hog = GameApp.getService(HogController.class);
			// Unlike openOfficeHog, this waits for the start popup to be found before starting.
			assertTrue(GameRun.until(() -> GameApp.getService(GameScreenManager.class).findActor(HogStartPopup.class) != null, 30));
			start(GameApp.getService(GameScreenManager.class).findActor(HogStartPopup.class));
			// the HUD is the screen's, with the board behind it holding one office scene; each item to find is shown
			assertEquals("HogScreen", screen.hud.l_2.p_3);
			assertSame(screen.hud, board.l_2);
			assertEquals(1, board.camera.I.b);
			for (int i = 0; i < hog.slots.length; i++) {
				// Each unfound item must be the very object its HUD component returns from g(), in
				// both rounds.
				if (hog.slots[i] != null) assertSame(hog.slots[i], screen.hud.getItemComponents()[i].g());
			}
			final LevelResultScreen result = findTheRest();
			assertTrue(GameRun.until(() -> result.continueButton.n() && result.continueButton.B.a == 1, 150));
			// Only the first finished round can bring the lockbox tutorial, so the helper opens it
			// only when it is shown.
			openTheLockboxOfTheTutorialIfShown();
			click(result.continueButton);
			// Back on the hub, the loop's second pass opens the same slot again.
			assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof GameScreen, 50));
		}
	}

	@Test
	public void theComboFreezeUsedFromTheBarFreezesTheComboWhileTheOtherBoostersShowAsThemselves() throws Exception {
		startOfficeHog();
		final com.telrilin.projectx.ui.widget.BoosterWidget[] bar = screen.hud.boosters;
		// The types shown before use, so it can be checked afterwards that no slot changed its
		// booster.
		final BoosterType[] shown = {bar[0].model.type, bar[1].model.type, bar[2].model.type};
		assertEquals(BoosterType.COMBO_FREEZE, shown[2]);
		// the player holds one: its info's use spends it on the round
		click(bar[2]);
		final BoosterInfoPopup info = GameApp.getService(GameScreenManager.class).findActor(BoosterInfoPopup.class);
		// Waits for the info popup's content to be placed and its btn_use to pass n() before
		// clicking it.
		assertTrue(GameRun.until(() -> info != null && info.content.k_3 != null && info.content.b("btn_use").n(), 20));
		click(info.content.b("btn_use"));
		assertTrue(GameRun.until(() -> !hog.paused, 20));
		// After use the round resumes, the controller holds COMBO_FREEZE, and the combo bar shows
		// its ice.
		assertTrue(GameApp.getService(BoosterController.class).containsBoosterType(BoosterType.COMBO_FREEZE));
		assertTrue(bar[2].active);
		assertTrue(screen.hud.comboBar.iceVisible);
		// the bar still shows each booster in its own slot, the others not in use
		for (int i = 0; i < bar.length; i++) assertEquals(shown[i], bar[i].model.type);
		assertFalse(bar[0].active);
		assertFalse(bar[1].active);
	}

	/** The text of the first label with text inside the actor, on the screen. */
	static String textOf(final b_2 actor) {
		// Depth first: the actor's own text wins if it is a j with text. Otherwise the children
		// are searched in order, skipping any whose n() is false along with everything under them.
		// Returns null when nothing has text.
		if (actor instanceof j && ((j) actor).b_.length() > 0) return ((j) actor).b_.toString();
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e) for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.e) actor).I) {
			if (!child.n()) continue;
			final String text = textOf(child);
			if (text != null) return text;
		}
		return null;
	}

	/** The same when the round brought the first lockbox, whose tutorial is then open. */
	static void openTheLockboxOfTheTutorialIfShown() throws Exception {
		final com.telrilin.projectx.popup.TutorialLockboxPopup lockbox = GameApp.getService(GameScreenManager.class).findActor(com.telrilin.projectx.popup.TutorialLockboxPopup.class);
		// Does nothing when the popup is absent or its k_3 is null.
		if (lockbox != null && lockbox.k_3 != null) openTheLockboxOfTheTutorial();
	}

	/** Opens the lockbox of the lockbox tutorial that a round's first lockbox brings, and closes it. */
	static void openTheLockboxOfTheTutorial() throws Exception {
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		final com.telrilin.projectx.popup.TutorialLockboxPopup lockbox = popups.findActor(com.telrilin.projectx.popup.TutorialLockboxPopup.class);
		// Fails when no lockbox tutorial is open, so a caller must know one comes; the IfShown
		// variant is for callers that do not.
		assertNotNull(lockbox);
		click(lockbox.content.b("btn_use"));
		final b_2 close = lockbox.content.b("closeReward");
		// The close control must pass n() before it is clicked.
		assertTrue(GameRun.until(() -> close.n(), 80));
		click(close);
		// Waits for the popup's k_3 to become null after closing.
		assertTrue(GameRun.until(() -> lockbox.k_3 == null, 50));
	}

	/** Finds the items left, slot by slot as they come up, and waits for the result screen. */
	LevelResultScreen findTheRest() throws Exception {
		// At most ten passes, each tapping the first item still in a slot and then reading the
		// slots again, since a find empties its slot. Taps that keep missing use up the ten
		// passes, and the count check below then fails rather than the loop hanging.
		for (int taps = 0; taps < 10 && hog.countItems() > 0; taps++) {
			for (HogItem item : hog.slots) {
				if (item != null) {
					tap(board.itemStage.b(item.itemId), 60, 60);
					break;
				}
			}
		}
		assertEquals(0, hog.countItems());
		// Finding the last item ends the round at once, before the result screen appears.
		assertFalse(hog.active);
		final ScreenManager screens = GameApp.getService(ScreenManager.class);
		assertTrue(GameRun.until(() -> screens.getCurrentScreen() instanceof LevelResultScreen, 100));
		return (LevelResultScreen) screens.getCurrentScreen();
	}

	@Test
	public void aRoundShortOfTheScoreGoalEarnsNoStarAndOffersAReplay() throws Exception {
		startOfficeHog();
		final int stars = StatType.CHAPTER_STAR.getValue("ch1");
		final long scoreLimit = hog.challenge.winConditions.scoreLimit;
		// A goal of 1000000 that the round cannot reach makes it fail. The old goal is put back in
		// finally, so it is restored even when findTheRest throws.
		hog.challenge.winConditions.scoreLimit = 1000000;
		LevelResultScreen result;
		try {
			result = findTheRest();
		} finally {
			hog.challenge.winConditions.scoreLimit = scoreLimit;
		}
		assertFalse(GameApp.getService(ChallengeRewardHandler.class).rewardData.passed);
		// A failed round shows replay and the gray continue, and continueButton stays hidden.
		assertTrue(GameRun.until(() -> result.replayButton.n() && result.continueGrayButton.n(), 150));
		// The star count is unchanged, both on the result and in the stat.
		assertEquals(stars, result.starsComponent.model.intValue());
		assertEquals(stars, StatType.CHAPTER_STAR.getValue("ch1"));
		assertFalse(result.continueButton.n());
	}

	@Test
	public void theStartPopupOffersTheGoalsBoosterFirstAndAPickedOneIsSpentOnTheRound() throws Exception {
		HogStartPopup popup = openOfficeHog();
		// the office's time goal brings its booster first, then come the combo boosters; a new player holds one of each
		ShopItemWidget time = (ShopItemWidget) popup.content.b("booster");
		assertEquals(BoosterType.TIME_BOOST, time.getItem());
		assertEquals(BoosterType.COMBO_PRIMARY, ((ShopItemWidget) popup.content.b("booster@2")).getItem());
		assertEquals(BoosterType.COMBO_SECONDARY, ((ShopItemWidget) popup.content.b("booster@3")).getItem());
		// The count shows because a new player holds one.
		assertTrue(time.o("count").n());
		assertEquals("Investigation", ((j) ((com.badlogic.gdx.scenes.scene2d.e) popup.content.b("title_component")).b("title")).b_.toString());
		// a tap on a slot picks its booster, a second one puts it back
		final ShopItemWidget combo = (ShopItemWidget) popup.content.b("booster@2");
		click(combo);
		assertTrue(combo.selected);
		click(combo);
		assertFalse(combo.selected);
		// its info shows the booster and the count held; use picks it
		click(time.o("info"));
		final BoosterInfoPopup info = GameApp.getService(GameScreenManager.class).findActor(BoosterInfoPopup.class);
		assertTrue(GameRun.until(() -> info != null && info.content.k_3 != null, 20));
		// x1 is the one a new player holds.
		assertEquals("x1", ((j) info.content.b("count")).b_.toString());
		assertTrue(info.content.b("btn_use").n());
		click(info.content.b("btn_use"));
		assertTrue(time.selected);
		start(popup);
		BoosterController boosters = GameApp.getService(BoosterController.class);
		ConsumableItem item = GameApp.getService(ChapterManager.class).findChapterFor(BoosterType.TIME_BOOST);
		// Starting spends it, leaving one less than onProfileInit.
		assertEquals(item.onProfileInit - 1, boosters.getBoosterCount(item));
		assertEquals(BoosterType.TIME_BOOST, boosters.usedBoosters.get(0).type);
	}

	@Test
	public void outOfHintsTheHintOpensTheHintsOfferWhileTheRoundWaits() throws Exception {
		startOfficeHog();
		HintManager hintManager = GameApp.getService(HintManager.class);
		// each hint points at an item, found before the next hint
		while (hintManager.getHintCount() > 0) {
			click(screen.hud.hintHolder);
			tap(board.itemStage.b(hog.pickCurrentItem().itemId), 60, 60);
		}
		// The hints ran out with items still to find, so the round has not ended.
		assertTrue(hog.countItems() > 0);
		click(screen.hud.hintHolder);
		final HintsPopup offer = GameApp.getService(GameScreenManager.class).findActor(HintsPopup.class);
		assertTrue(GameRun.until(() -> offer != null && offer.content.k_3 != null, 20));
		// The offer keeps the round paused.
		assertTrue(hog.paused);
		// closed, the round plays on
		click(offer.content.b("close"));
		assertTrue(GameRun.until(() -> !hog.paused, 20));
	}

	@Test
	public void quickFindsRaiseTheComboAndItsPointsAndAMissResetsIt() throws Exception {
		startOfficeHog();
		// 4 items to collect and no stars: combo points times 300 / (240 + 60 * (4 - 5)) * (0.9 + 0.1)
		tap(board.itemStage.b(hog.slots[0].itemId), 60, 60);
		// The first find sets the multiplier to 1; a quick second find raises it to 2, with 3
		// next.
		assertEquals(1, hog.multiplier);
		assertEquals(166, hog.bonus);
		tap(board.itemStage.b(hog.slots[1].itemId), 60, 60);
		assertEquals(2, hog.multiplier);
		assertEquals(166 + 250, hog.bonus);
		assertEquals(3, hog.nextMultiplier);
		// A miss resets the next multiplier to 1 but keeps the bonus already earned.
		tap(board, 700, 520);
		assertEquals(1, hog.nextMultiplier);
		assertEquals(166 + 250, hog.bonus);
	}

	@Test
	public void theSixthMissInARowLocksTheBoard() throws Exception {
		startOfficeHog();
		// Five misses in a row at a spot without an item leave the board open; the sixth locks it,
		// with no item found.
		for (int miss = 1; miss <= 5; miss++) tap(board, 700, 520);
		assertFalse(board.inputLocked);
		tap(board, 700, 520);
		assertTrue(board.inputLocked);
		assertEquals(4, hog.countItems());
	}
}
