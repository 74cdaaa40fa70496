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
import com.badlogic.gdx.scenes.scene2d.b.f;
import com.telrilin.projectx.GameRun;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.minigame.AutopsyMinigame;
import com.telrilin.projectx.minigame.CellGridSetup;
import com.telrilin.projectx.minigame.ChallengeStage;
import com.telrilin.projectx.minigame.DefaultMinigame;
import com.telrilin.projectx.minigame.FingerprintGame;
import com.telrilin.projectx.minigame.MoleculeGame;
import com.telrilin.projectx.minigame.PuzzleGame;
import com.telrilin.projectx.minigame.PuzzleStage;
import com.telrilin.projectx.minigame.ReportStage;
import com.telrilin.projectx.minigame.TimedStage;
import com.telrilin.projectx.minigame.WiresGame;
import com.telrilin.projectx.popup.MinigameResultPopup;
import com.telrilin.projectx.server.local.GameServer;
import com.telrilin.projectx.ui.widget.RestoreGameSlot;
import com.telrilin.projectx.ui.widget.FlipCard;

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
		GameServer.stop();
	}

	/** Starts the chapter's mission of the minigame as the hub's card does; returns the screen it opened. */
	Screen startMission(final String minigame) throws Exception {
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				chapters.startMission(chapters.getMission("ch1.mg." + minigame));
			}
		});
		GameRun.frames(5);
		return screens.getCurrentScreen();
	}

	/** Ends the minigame as its won round does (the stage's finish). */
	static void finish(final Class<? extends TimedStage> stage) throws Exception {
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				GameApp.getService(stage).finish();
			}
		});
	}

	/** The result popup shows once the round is over; closing it finishes the activity. */
	void closeResult() throws Exception {
		final GameScreenManager popups = GameApp.getService(GameScreenManager.class);
		assertTrue(GameRun.until(() -> popups.findActor(MinigameResultPopup.class) != null
				&& popups.findActor(MinigameResultPopup.class).state == Popup.PopupState.SHOW, 60));
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				popups.findActor(MinigameResultPopup.class).requestHide();
			}
		});
		GameRun.frames(5);
	}

	void assertFinished(String minigame) {
		assertTrue(chapters.missionState.getFinishedMissions("ch1").contains("ch1.mg." + minigame));
		assertEquals(null, chapters.currentMission);
	}

	@Test
	public void decodingFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("decoding") instanceof DecodingMinigameScreen);
		finish(DefaultMinigame.class);
		closeResult();
		assertFinished("decoding");
	}

	@Test
	public void lockpickingFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("lockpicking") instanceof LockScene);
		finish(ChallengeStage.class);
		closeResult();
		assertFinished("lockpicking");
	}

	@Test
	public void fingerprintsFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("fingerprints") instanceof ProgressScene);
		finish(FingerprintGame.class);
		closeResult();
		assertFinished("fingerprints");
	}

	@Test
	public void radioInterceptionFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("radiointerception") instanceof RadioInterceptionMinigame);
		finish(ReportStage.class);
		closeResult();
		assertFinished("radiointerception");
	}

	@Test
	public void chemicalAnalysisFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("chemicalanalysis") instanceof ChemicalAnalysisScreen);
		finish(MoleculeGame.class);
		closeResult();
		assertFinished("chemicalanalysis");
	}

	@Test
	public void autopsyFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("autopsy") instanceof ToolScreen);
		finish(AutopsyMinigame.class);
		closeResult();
		assertFinished("autopsy");
	}

	@Test
	public void jigsawFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("jigsawpuzzle") instanceof PanelScene);
		finish(PuzzleStage.class);
		closeResult();
		assertFinished("jigsawpuzzle");
	}

	/** Hacking: each symbol of the code is matched by tapping the card while it shows that symbol. */
	@Test
	public void hackingFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("hacking") instanceof CraftScene);
		final PuzzleGame game = GameApp.getService(PuzzleGame.class);
		for (int frame = 0; frame < 1000 && !game.isFinished(); frame++) {
			GameApp.postSync(new Runnable() {
				@Override public void run() {
					for (int n = 1; n <= 9; n++) {
						final FlipCard card = screens.getStage().e.b("item@" + n);
						if (card != null && card.rightTarget != null && card.isTarget()) GameRun.tap(card);
					}
				}
			});
			GameRun.frames(1);
		}
		assertTrue(game.isFinished());
		closeResult();
		assertFinished("hacking");
	}

	/** Connection wires: the turning piece is tapped round until it joins the start wire to the end wire. */
	@Test
	public void connectionWiresFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("connectionwires") instanceof BoardScene);
		final WiresGame game = GameApp.getService(WiresGame.class);
		for (int turn = 0; turn < 4 && !game.isFinished(); turn++) {
			GameApp.postSync(new Runnable() {
				@Override public void run() {
					GameRun.tap(screens.getStage().e.b("bar"));
				}
			});
			GameRun.frames(1);
		}
		assertTrue(game.isFinished());
		closeResult();
		assertFinished("connectionwires");
	}

	/** Restoring the image: the slot holding the set's right piece is picked; with no next set the picture is whole. */
	@Test
	public void restoreImageFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("restoreimage") instanceof EvidenceMinigame);
		RestoreGameSlot right = null;
		for (int n = 1; n <= 4; n++) {
			final RestoreGameSlot slot = screens.getStage().e.b("item@" + n);
			if (slot.getKey().isCorrect()) right = slot;
		}
		final RestoreGameSlot picked = right;
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				GameRun.tap(picked);
			}
		});
		closeResult();
		assertFinished("restoreimage");
	}

	/** Finding clues: touching the clue among the board's items pushes the others away and ends the round. */
	@Test
	public void findingCluesFromItsMissionToItsResult() throws Exception {
		assertTrue(startMission("findingclues") instanceof ChallengeScene);
		final b_2 clue = screens.getStage().e.b("clue");
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				for (k.a_2 type : new k.a_2[] {k.a_2.touchDown, k.a_2.touchUp}) {
					final k touch = new k();
					touch.a = type;
					touch.f = clue;
					clue.a(touch);
				}
			}
		});
		closeResult();
		assertFinished("findingclues");
	}

	/** Triangulation is won by tapping the three station cells of the field (the suspect's place then shows). */
	@Test
	public void triangulationFromItsMissionToItsResult() throws Exception {
		final TriangulationScreen screen = (TriangulationScreen) startMission("triangulation");
		final CellGridSetup grid = GameApp.getService(CellGridSetup.class);
		final b_2 field = screens.getStage().e.b("field_10_8");
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				for (Vector2 station : grid.points) {
					k event = new k();
					event.b = field.s_2 + station.x + grid.cellSize.x / 2;
					event.c = field.t_2 + station.y + grid.cellSize.y / 2;
					for (i listener : field.m_2) ((f) listener).a(event, event.b, event.c);
				}
			}
		});
		GameRun.frames(2);
		assertTrue(grid.isFinished());
		closeResult();
		assertFinished("triangulation");
	}

	/** A search-area mission is done as soon as it starts (no screen); its activity opens the map, won by picking every "win" building. */
	@Test
	public void searchAreaMissionIsDoneAtOnceAndItsActivityIsWonOnTheMap() throws Exception {
		final Screen hub = startMission("searcharea");
		assertTrue(chapters.missionState.getFinishedMissions("ch1").contains("ch1.mg.searcharea"));
		assertSame(hub, screens.getCurrentScreen());
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				chapters.startActivity("ch1.searcharea.ctx");
			}
		});
		GameRun.frames(5);
		final SearchAreaMinigame map = (SearchAreaMinigame) screens.getCurrentScreen();
		assertFalse(map.minigame.isFinished());
		final b_2 building = screens.getStage().e.b("win1");
		GameApp.postSync(new Runnable() {
			@Override public void run() {
				GameRun.tap(building);
			}
		});
		GameRun.frames(2);
		assertTrue(map.minigame.isFinished());
		closeResult();
	}
}
