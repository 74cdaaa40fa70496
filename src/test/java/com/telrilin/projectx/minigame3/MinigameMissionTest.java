/*
 * Plays each minigame of the start chapter end to end under Robolectric: every test boots to the
 * hub, marks the story and the earlier minigames in CHAIN as done, taps the minigame's mission
 * card and checks the screen type that opens. It then plays the round through stage actors found
 * by name or class, and checks the result popup, the cash reward and the finished mission. Input
 * goes through GameRun.tap and drag or through raw touches that map stage points back to screen
 * points. Work on the game is posted with GameApp.postSync and followed by GameRun.frames so it is
 * handled before the checks.
 */
package com.telrilin.projectx.minigame3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.GameApp;
import app.screen.Popup;
import app.screen.Screen;
import app.screen.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.ui.widget.MissionWidget;
import com.telrilin.projectx.minigame.AutopsyMinigame;
import com.telrilin.projectx.minigame.CellGridSetup;
import com.telrilin.projectx.minigame.ChallengeStage;
import com.telrilin.projectx.minigame.DefaultMinigame;
import com.telrilin.projectx.minigame.FingerprintGame;
import com.telrilin.projectx.minigame.MoleculeGame;
import com.telrilin.projectx.minigame.PuzzleGame;
import com.telrilin.projectx.minigame.ReportStage;
import com.telrilin.projectx.minigame.WiresGame;
import com.telrilin.projectx.minigame.item.ItemPanelWidget;
import com.telrilin.projectx.minigame.item.ItemSlotWidget;
import com.telrilin.projectx.popup.MinigameResultPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.RestoreGameSlot;
import com.telrilin.projectx.ui.widget.FlipCard;
import com.telrilin.projectx.ui.widget.PuzzleNode;
import com.telrilin.projectx.ui.hud.SlideBar;
import com.telrilin.projectx.ui.widget.SelectorPanel;
import com.telrilin.projectx.lockpick.FingerprintMinigame;
import com.telrilin.projectx.lockpick.FluorescentLamp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each minigame of the shipped start chapter, opened from its mission on the hub and played to its result. */
@RunWith(RobolectricTestRunner.class)
public class MinigameMissionTest {
	ScreenManager screens;
	ChapterApi chapters;

	@Before
	public void startOnTheHub() throws Exception {
		screens = GameRun.toHub();
		chapters = GameApp.getService(ChapterApi.class);
		// the start leaves its chapter download popup open over the hub (toHub taps play before the terms): close it
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				screens.refresh();
			}
		});
		GameRun.frames(2);
	}

	@After
	public void stopServer() {
		// Stops the local server after every test, so no test leaves it running for the next.
		GameServer.stop();
	}

	/** The minigames in the order the chapter issues them, one after another, once the partner's question is answered with doubt. */
	static final String[] CHAIN = {"hacking", "connectionwires", "findingclues", "restoreimage", "searcharea", "decoding", "lockpicking",
			"fingerprints", "radiointerception", "chemicalanalysis", "autopsy", "jigsawpuzzle", "triangulation"};

	/**
	 * Read after the story is set up but before the card is tapped, so the check in closeResult
	 * sees only what the round pays.
	 */
	int cashBefore;

	/** The story so far (the doubting answer, the first missions and the minigames before this one) as done; then the minigame's card on the hub is tapped. */
	Screen startMission(final String minigame) throws Exception {
		// All story changes run in one posted task on the game thread, and a single refresh then
		// redraws the hub.
		GameApp.postSync(() -> {
			ResourceHelper.addMarkers(java.util.List.of("ch1_doubt"), "ch1.d1.a2");
			for (String id : new String[] {"ch1.m1", "ch1.hogm", "ch1.hopam", "ch1.mcust", "ch1.hogtut"}) chapters.completeMission(chapters.getMission(id), false);
			// Completes every CHAIN entry before the named one: for "decoding" that is the five
			// from "hacking" to "searcharea". A name not in CHAIN runs the index past the array's
			// end and throws.
			for (int n = 0; !CHAIN[n].equals(minigame); n++) chapters.completeMission(chapters.getMission("ch1.mg." + CHAIN[n]), false);
			screens.refresh();
		});
		GameRun.frames(2);
		cashBefore = StatType.CASH.getValue();
		// Looked up only after the frames above, once the refreshed hub shows the card.
		final MissionWidget card = card(screens.getStage().e, "ch1.mg." + minigame);
		GameApp.postSync(() -> GameRun.tap(card));
		GameRun.frames(5);
		return screens.getCurrentScreen();
	}

	/** The hub's card of that mission. */
	static MissionWidget card(b_2 actor, String missionId) {
		// Depth-first, parents before children; returns the first card with that mission id, or
		// null when the tree has none.
		if (actor instanceof MissionWidget && ((MissionWidget) actor).model.id.equals(missionId)) return (MissionWidget) actor;
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e) {
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.e) actor).I) {
				final MissionWidget card = card(child, missionId);
				if (card != null) return card;
			}
		}
		return null;
	}

	/** The result popup shows once the round is over with the minigame's result text; its close button finishes the mission, whose reward was paid. */
	void closeResult(final String minigame, final String text) throws Exception {
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		// Waits, up to 60 GameRun.until rounds, for the popup to exist and to reach SHOW; its text
		// and close button are read only after that.
		assertTrue(GameRun.until(() -> popups.findActor(MinigameResultPopup.class) != null
				&& popups.findActor(MinigameResultPopup.class).state == Popup.PopupState.SHOW, 60));
		final MinigameResultPopup popup = popups.findActor(MinigameResultPopup.class);
		assertEquals(text, ((j) popup.content.findActor("subtitle")).b_.toString());
		// Strictly more cash than before the card was tapped: the round must pay something.
		assertTrue(StatType.CASH.getValue() > cashBefore);
		GameApp.postSync(() -> GameRun.tap(popup.content.b("close")));
		GameRun.frames(5);
		assertTrue(chapters.missionState.getFinishedMissions("ch1").contains("ch1.mg." + minigame));
		// Closing must also clear the current mission, leaving the hub with no running mission.
		assertEquals(null, chapters.currentMission);
	}

	/** Decoding: the items touched in the code's order decode the note; a wrong item on the way starts the code over. */
	@Test
	public void decodingFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("decoding") instanceof DecodingMinigameScreen);
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		// Keeps only the digits and spaces of the code label and splits on single spaces: a label
		// reading "3 1 2" gives ["3", "1", "2"].
		final String[] code = ((j) stage.b("code")).b_.toString().replaceAll("[^0-9 ]", "").split(" ");
		final java.util.List<String> taps = new java.util.ArrayList<String>();
		// With the code 3 1 2 the taps are 3, 2, 1, 2: the second tap is wrong, so the code starts
		// over, and 1, 2 alone do not finish it. This needs a code of at least three items.
		taps.add(code[0]);
		taps.add(code[2]);
		for (int n = 1; n < code.length; n++) taps.add(code[n]);
		for (String item : taps) {
			// Each tap is its own posted task with a frame after it, so the game handles one
			// before the next.
			GameApp.postSync(() -> GameRun.tap(stage.b("item@" + item)));
			GameRun.frames(1);
		}
		assertFalse(GameApp.getService(DefaultMinigame.class).isFinished());
		for (String item : code) {
			GameApp.postSync(() -> GameRun.tap(stage.b("item@" + item)));
			GameRun.frames(1);
		}
		assertTrue(GameApp.getService(DefaultMinigame.class).isFinished());
		closeResult("decoding", "The note is decoded.");
	}

	/** Lockpicking: a press turns the pick to the pressed angle and tries the lock; away from the bar's thumb it fails, on it the lock opens. */
	@Test
	public void lockpickingFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("lockpicking") instanceof LockScene);
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		final SlideBar bar = find(stage, SlideBar.class);
		b_2 thumb = null;
		// The last child of class com.badlogic.gdx.scenes.scene2d.ui.h in the bar is taken as the
		// thumb.
		for (b_2 child : bar.I) if (child instanceof com.badlogic.gdx.scenes.scene2d.ui.h) thumb = child;
		// 360 times (thumb.s_2 + thumb.u_2 / 2) over bar.a_7.u_2: the values 40, 20 and 200 give
		// 360 × 50 / 200 = 90.
		final float angle = 360 * (thumb.s_2 + thumb.u_2 / 2) / bar.a_7.u_2;
		final b_2 pick = stage.b("lockpick");
		final Vector2 pivot = pick.b(new Vector2(pick.w_2, pick.x_2));
		// Half a turn from the thumb's angle is the press that must fail; the 40 frames let that
		// try play out before the check.
		pressAt(angle + 180, pivot);
		GameRun.frames(40);
		assertFalse(GameApp.getService(ChallengeStage.class).isFinished());
		pressAt(angle, pivot);
		closeResult("lockpicking", "The lock is open.");
	}

	/** Touches the stage 150 units from the pivot in the direction the pick points at that angle. */
	void pressAt(final float angle, final Vector2 pivot) throws Exception {
		// The extra 90 degrees makes angle 0 point along +y: angle 0 presses at (pivot.x, pivot.y
		// + 150), angle 90 at (pivot.x - 150, pivot.y).
		final double direction = Math.toRadians(angle + 90);
		GameApp.postSync(() -> press(screens.getStage(), pivot.x + 150 * (float) Math.cos(direction), pivot.y + 150 * (float) Math.sin(direction)));
		GameRun.frames(2);
	}

	/** Touches a stage point as a finger does, down and up at its screen point. */
	static void press(final com.badlogic.gdx.scenes.scene2d.p stage, final float x, final float y) {
		touch(stage, 0, x, y);
		touch(stage, 1, x, y);
	}

	/** Sends a touch (0 down, 1 up, 2 dragged) at the screen point of a stage point (the stage's screen mapping inverted). */
	static void touch(final com.badlogic.gdx.scenes.scene2d.p stage, final int type, final float x, final float y) {
		// Assumes each axis maps linearly with no rotation: if stage.a gives (0, 480) for (0, 0)
		// and (0.5, 479.5) for (1, 1), the stage point (100, 380) is sent as the screen point
		// (200, 200). A negative step, as here, flips the y axis, and the results are rounded to
		// whole pixels.
		final Vector2 origin = stage.a(new Vector2(0, 0)), unit = stage.a(new Vector2(1, 1));
		com.badlogic.gdx.Gdx.input.touch(type, Math.round((x - origin.x) / (unit.x - origin.x)), Math.round((y - origin.y) / (unit.y - origin.y)), 0);
	}

	/** Drags from one stage point to another in five steps, a frame each, and lets go. */
	void dragBetween(final Vector2 from, final Vector2 to) throws Exception {
		GameApp.postSync(() -> touch(screens.getStage(), 0, from.x, from.y));
		for (int step = 1; step <= 5; step++) {
			// The shares run from 0.2 to 1.0, so from (0, 0) to (100, 50) the drags pass (20, 10),
			// (40, 20) and so on, and the fifth lands exactly on the target.
			final float share = step / 5f;
			GameApp.postSync(() -> touch(screens.getStage(), 2, from.x + (to.x - from.x) * share, from.y + (to.y - from.y) * share));
			GameRun.frames(1);
		}
		GameApp.postSync(() -> touch(screens.getStage(), 1, to.x, to.y));
	}

	/** The first actor of that class in the tree. */
	static <T> T find(final b_2 actor, final Class<T> type) {
		// The actor itself is checked before its children, so an outer match wins over a nested
		// one; the result is null when nothing matches.
		if (type.isInstance(actor)) return type.cast(actor);
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.e) {
			for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.e) actor).I) {
				final T found = find(child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Fingerprints: the lens follows a drag, beside the finger; held away from the prints it takes none, held over a print for three seconds it takes it. */
	@Test
	public void fingerprintsFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("fingerprints") instanceof ProgressScene);
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		final FingerprintMinigame lamp = find(stage, FingerprintMinigame.class);
		final SelectorPanel panel = find(stage, SelectorPanel.class);
		final java.util.List<b_2> prints = new java.util.ArrayList<b_2>();
		// The prints are the children named "item" of the lamp's first child; the test expects two
		// of them.
		for (b_2 actor : ((com.badlogic.gdx.scenes.scene2d.e) find(stage, FluorescentLamp.class).I.a(0)).I) if ("item".equals(actor.p_3)) prints.add(actor);
		assertEquals(2, prints.size());
		// the lens shows 60 left of the finger and 80 above it
		final Vector2 away = panel.b(new Vector2(360, 370));
		GameRun.drag(lamp, away.x, away.y, 20);
		// Neither print is taken yet, judged by its l_2 still being set; a taken print's l_2 is
		// null.
		assertTrue(prints.get(0).l_2 != null && prints.get(1).l_2 != null);
		for (b_2 print : prints) {
			// Each print's centre is moved into the panel's coordinates and then by (60, -80), so
			// the lens, drawn 60 left of and 80 above the finger, lands on that centre.
			final Vector2 finger = panel.a(print.b(new Vector2(print.u_2 / 2, print.v_2 / 2))).add(60, -80);
			panel.b(finger);
			GameRun.drag(lamp, finger.x, finger.y, 200);
			GameRun.frames(2);
			assertEquals(null, print.l_2);
		}
		closeResult("fingerprints", "The prints are taken.");
	}

	/** Radio interception: the buttons change the second wave's height (@1) and length (@2); a press away from the signal's wave leaves the call open, the presses that match both end it. */
	@Test
	public void radioInterceptionFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("radiointerception") instanceof RadioInterceptionMinigame);
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		final b_2 signal = stage.b("sine1"), wave = stage.b("sine2");
		final ReportStage game = GameApp.getService(ReportStage.class);
		// The first press always widens the height gap: button@1 when the wave is already higher,
		// button2@1 otherwise, so the round cannot be over yet.
		GameApp.postSync(() -> GameRun.tap(stage.b(wave.v_2 > signal.v_2 ? "button@1" : "button2@1")));
		GameRun.frames(2);
		assertFalse(game.isFinished());
		// Matches heights first, then lengths, one press and one frame at a time, reading the wave
		// again before each choice; the 100 presses bound the loop.
		for (int press = 0; press < 100 && !game.isFinished(); press++) {
			final String button = wave.v_2 != signal.v_2 ? (wave.v_2 < signal.v_2 ? "button@1" : "button2@1") : (wave.u_2 < signal.u_2 ? "button2@2" : "button@2");
			GameApp.postSync(() -> GameRun.tap(stage.b(button)));
			GameRun.frames(1);
		}
		assertTrue(game.isFinished());
		closeResult("radiointerception", "The call is intercepted.");
	}

	/** Chemical analysis: the flasks fly; a flask tapped and then a cell of another molecule stays where it flies; a flask tapped and then the cell of its molecule fills it, and the progress counts the cells filled. */
	@Test
	public void chemicalAnalysisFromItsMissionToItsResult() throws Exception {
		final ChemicalAnalysisScreen screen = (ChemicalAnalysisScreen) startMission("chemicalanalysis");
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		final j progress = stage.b("progress_lbl");
		assertEquals("Progress 0/2", progress.b_.toString());
		final Vector2 start = new Vector2(screen.flasks.get(0).s_2, screen.flasks.get(0).t_2);
		// Waits up to 20 rounds for the first flask to leave its start point, which shows that the
		// flasks move.
		assertTrue(GameRun.until(() -> start.x != screen.flasks.get(0).s_2 || start.y != screen.flasks.get(0).t_2, 20));
		for (int filled = 1; filled <= 2; filled++) {
			ItemSlotWidget placed = null;
			// The cell to fill is the last ItemSlotWidget with a set slot among the children of
			// the first flask's l_2.
			for (b_2 actor : screen.flasks.get(0).l_2.I) {
				if (actor instanceof ItemSlotWidget && ((ItemSlotWidget) actor).g().slot != null) placed = (ItemSlotWidget) actor;
			}
			final ItemSlotWidget cell = placed;
			// The first round tries a wrong flask before the right one; the second round tries
			// only the right one.
			for (final boolean right : filled == 1 ? new boolean[] {false, true} : new boolean[] {true}) {
				ItemPanelWidget flask = null;
				for (ItemPanelWidget each : screen.flasks) if (MoleculeGame.isMatchingPair(each.g(), cell.g()) == right) flask = each;
				final b_2 tapped = flask;
				// Flying flasks may cover the flask or the cell, so the taps wait, up to 300
				// rounds, until a touch on each centre would reach it.
				assertTrue(GameRun.until(() -> reaches(tapped) && reaches(cell), 300));
				GameApp.postSync(() -> {
					GameRun.tap(tapped);
					GameRun.tap(cell);
				});
				GameRun.frames(10);
				// Round one expects "Progress 0/2" after the wrong flask and "Progress 1/2" after
				// the right one; round two expects "Progress 2/2".
				assertEquals("Progress " + (right ? filled : 0) + "/2", progress.b_.toString());
			}
		}
		closeResult("chemicalanalysis", "The sample is analysed.");
	}

	/** Whether a touch on the actor's centre reaches it now (the flasks fly and may cross one another or a cell). */
	static boolean reaches(final b_2 actor) {
		try {
			GameRun.screenPoint(actor);
			return true;
		} catch (AssertionError covered) {
			return false;
		}
	}

	/** Autopsy: the bubble names the tool wanted; another tool dragged to the hand is refused and goes back to its place on the table, where it shows and takes touches again; the wanted one is taken. */
	@Test
	public void autopsyFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("autopsy") instanceof ToolScreen);
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		final AutopsyMinigame game = GameApp.getService(AutopsyMinigame.class);
		assertTrue(GameRun.until(() -> ((j) stage.b("item_name")).b_.toString().equals("Find the scalpel"), 50));
		final b_2 hand = stage.b("hand"), forceps = stage.b("forceps");
		// Both are read before the drag; place holds the forceps' s_2 and t_2, which must be the
		// same again once the refused drag has played out.
		final Vector2 toHand = hand.b(new Vector2()), place = new Vector2(forceps.s_2, forceps.t_2);
		dragBetween(forceps.b(new Vector2(60, 60)), toHand);
		GameRun.frames(100);
		assertFalse(game.isFinished());
		assertEquals(place, new Vector2(forceps.s_2, forceps.t_2));
		assertEquals(1f, forceps.B.a, 0);
		// The grip is recomputed after the return, and the hit test there must find the forceps
		// themselves rather than an actor in front of them.
		final Vector2 grip = forceps.b(new Vector2(60, 60));
		assertSame(forceps, forceps.k_3.a(grip.x, grip.y));
		dragBetween(stage.b("scalpel").b(new Vector2(60, 60)), toHand);
		assertTrue(GameRun.until(game::isFinished, 50));
		closeResult("autopsy", "The autopsy is done.");
	}

	/** Jigsaw: the second piece dropped where its edge meets the first's joins it at once and the map is whole. */
	@Test
	public void jigsawFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("jigsawpuzzle") instanceof PanelScene);
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		final PuzzleNode first = stage.b("piece1"), second = stage.b("piece2");
		// the pieces join when their origins meet (the second's picture lies beside the first's); the drag keeps the finger's place on the piece
		final Vector2 to = first.b(new Vector2()).add(second.u_2 / 2, second.v_2 / 2);
		GameRun.drag(second, to.x, to.y, 2);
		GameRun.frames(5);
		assertTrue(second.index == first.index && second.getNeighbours().contains(first));
		closeResult("jigsawpuzzle", "The map is whole.");
	}

	/** Hacking: the tutorial holds the round's timer until a tap takes it away; each symbol of the code is matched by tapping the card while it shows that symbol; a card showing another symbol matches nothing; the result shows the round's time. */
	@Test
	public void hackingFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("hacking") instanceof CraftScene);
		final PuzzleGame game = GameApp.getService(PuzzleGame.class);
		assertTrue(game.paused);
		GameApp.postSync(() -> GameRun.tap(screens.getStage().e.b("tutorial")));
		GameRun.frames(1);
		assertFalse(game.paused);
		final com.badlogic.gdx.scenes.scene2d.e matched = screens.getStage().e.b("correct1");
		// A one-element array, so the posted lambda can change it.
		final boolean[] wrongTapped = {false};
		for (int frame = 0; frame < 1000 && !game.isFinished(); frame++) {
			GameApp.postSync(() -> {
				for (int n = 1; n <= 9; n++) {
					final FlipCard card = screens.getStage().e.b("item@" + n);
					// Until the first tap only non-target cards are tapped, each expected to leave
					// matched.I.b unchanged; after it only target cards, each expected to add one.
					// Cards that are missing or have no rightTarget are passed over.
					if (card == null || card.rightTarget == null || card.isTarget() != wrongTapped[0]) continue;
					final int before = matched.I.b;
					GameRun.tap(card);
					assertEquals(before + (wrongTapped[0] ? 1 : 0), matched.I.b);
					// Set after any tap; since the first tap is always a wrong card, every later
					// tap, even in the same pass, must be a target.
					wrongTapped[0] = true;
				}
			});
			GameRun.frames(1);
		}
		assertTrue(game.isFinished());
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		assertTrue(GameRun.until(() -> popups.findActor(MinigameResultPopup.class) != null, 60));
		// A time other than "0:00" shows that the timer ran once the tutorial was gone.
		assertFalse(((j) popups.findActor(MinigameResultPopup.class).content.findActor("time_val")).b_.toString().equals("0:00"));
		closeResult("hacking", "The phone is open.");
	}

	/** Connection wires: the turning piece is tapped round until it joins the start wire to the end wire. */
	@Test
	public void connectionWiresFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("connectionwires") instanceof BoardScene);
		final WiresGame game = GameApp.getService(WiresGame.class);
		// At most four taps, one frame apart, stopping as soon as the game reports finished.
		for (int turn = 0; turn < 4 && !game.isFinished(); turn++) {
			GameApp.postSync(new Runnable() {
				@Override public void run() {
					GameRun.tap(screens.getStage().e.b("bar"));
				}
			});
			GameRun.frames(1);
		}
		assertTrue(game.isFinished());
		closeResult("connectionwires", "The alarm is wired again.");
	}

	/** Restoring the image: the HUD names the evidence and counts the sets; the slots show the set's pieces; a wrong piece flashes, goes back into its slot and leaves it untouchable; the slot with the set's right piece ends the last set and the picture is whole. */
	@Test
	public void restoreImageFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("restoreimage") instanceof EvidenceMinigame);
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		assertEquals("Photo", ((j) stage.b("evidence")).b_.toString());
		assertEquals("0/1", ((j) stage.b("evidence_1")).b_.toString());
		RestoreGameSlot right = null, wrong = null;
		for (int n = 1; n <= 4; n++) {
			final RestoreGameSlot slot = stage.b("item@" + n);
			// Each slot's key points back to its slot through l_2, and still does after the wrong
			// tap.
			assertSame(slot, slot.getKey().l_2);
			if (slot.getKey().isCorrect()) right = slot;
			else wrong = slot;
		}
		final RestoreGameSlot rightSlot = right, wrongSlot = wrong;
		GameApp.postSync(() -> GameRun.tap(wrongSlot));
		// Waits, up to 300 rounds, for B.a to reach exactly 0.15 as the sign that the wrong tap
		// has played out.
		assertTrue(GameRun.until(() -> wrongSlot.B.a == 0.15f, 300));
		assertSame(wrongSlot, wrongSlot.getKey().l_2);
		// The wrong slot's q_2 is com.badlogic.gdx.scenes.scene2d.q.disabled, and the round is
		// still open.
		assertEquals(com.badlogic.gdx.scenes.scene2d.q.disabled, wrongSlot.q_2);
		assertFalse(GameApp.getService(com.telrilin.projectx.minigame.SetupAnimation.class).isFinished());
		GameApp.postSync(() -> GameRun.tap(rightSlot));
		closeResult("restoreimage", "The photo is whole again.");
	}

	/** Finding clues: an item dragged aside follows the finger and is no clue; touching the clue pushes the others away and ends the round. */
	@Test
	public void findingCluesFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("findingclues") instanceof ChallengeScene);
		final b_2 item = screens.getStage().e.b("item1");
		final Vector2 before = item.b(new Vector2());
		// Drops at the x that item.b gives for (u_2 / 2 - 100) and the y it gives for (0, v_2 /
		// 2): 100 left of the item at its middle height, checked below within 3 units.
		GameRun.drag(item, item.b(new Vector2(item.u_2 / 2 - 100, item.v_2 / 2)).x, item.b(new Vector2(0, item.v_2 / 2)).y, 1);
		GameRun.frames(2);
		final Vector2 after = item.b(new Vector2());
		assertEquals(before.x - 100, after.x, 3);
		assertEquals(before.y, after.y, 3);
		assertFalse(GameApp.getService(com.telrilin.projectx.minigame.FindingCluesGame.class).isFinished());
		GameApp.postSync(() -> GameRun.tap(screens.getStage().e.b("clue")));
		closeResult("findingclues", "The clue is found.");
	}

	/** Triangulation: a tap on another cell of the field points an arrow and marks no station; taps on the three station cells trace the call. */
	@Test
	public void triangulationFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("triangulation") instanceof TriangulationScreen);
		final com.badlogic.gdx.scenes.scene2d.e stage = screens.getStage().e;
		assertEquals("The caller", ((j) stage.b("suspects_name")).b_.toString());
		final CellGridSetup grid = GameApp.getService(CellGridSetup.class);
		final b_2 field = stage.b("field_10_8");
		Vector2 other = null;
		// Walks row y = 0 cell by cell until a corner is no station: with cellSize 10 and stations
		// at (0, 0), (30, 0) and (0, 30), x = 0 is skipped and (10, 0) is used.
		for (int x = 0; other == null; x++) {
			final Vector2 cell = new Vector2(x * grid.cellSize.x, 0);
			if (!cell.equals(grid.points[0]) && !cell.equals(grid.points[1]) && !cell.equals(grid.points[2])) other = cell;
		}
		tapCell(field, grid, other);
		// The tap on a plain cell marks no station as blocked.
		assertEquals(0, countTrue(grid.blocked));
		// Taps the stations in the order of grid.points, walking a copy so that changes the taps
		// make to the array don't alter the loop.
		for (Vector2 station : grid.points.clone()) tapCell(field, grid, station);
		assertTrue(grid.isFinished());
		closeResult("triangulation", "The call is traced.");
	}

	static int countTrue(boolean[] flags) {
		int count = 0;
		for (boolean flag : flags) if (flag) count++;
		return count;
	}

	/** Touches the middle of the field's cell at that corner (in the field's coordinates). */
	void tapCell(final b_2 field, final CellGridSetup grid, final Vector2 corner) throws Exception {
		// The cell's corner plus half a cell, turned by field.b into the point that is pressed.
		final Vector2 point = field.b(new Vector2(corner.x + grid.cellSize.x / 2, corner.y + grid.cellSize.y / 2));
		// The test stops here unless the actor that field.k_3.a finds at that point answers
		// b(field) with true.
		assertTrue(field.k_3.a(point.x, point.y).b(field));
		GameApp.postSync(() -> press(screens.getStage(), point.x, point.y));
		GameRun.frames(2);
	}

	/** Search area: the map opens from its card and is won by picking the building the suspect went into. */
	@Test
	public void searchAreaFromItsMissionToItsResult() throws Exception {
		final SearchAreaMinigame map = (SearchAreaMinigame) startMission("searcharea");
		assertFalse(map.minigame.isFinished());
		GameApp.postSync(() -> GameRun.tap(screens.getStage().e.b("win1")));
		GameRun.frames(2);
		assertTrue(map.minigame.isFinished());
		closeResult("searcharea", "The suspect's building is found.");
	}
}
