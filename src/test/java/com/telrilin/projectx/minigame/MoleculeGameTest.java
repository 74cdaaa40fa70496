/*
 * Registers a MoleculeGame and an ItemMotion as services under a fresh AppHolder, after the
 * viewport settings are written. A level starts by handing the game a ChemicalAnalysisContext with
 * a complexity and a list of counts, then calling onNotify. The game's objects hold cells and
 * molecules as MiniGameSceneItem entries, told apart by itemType. The tests pick matching and
 * non-matching molecules by comparing motionType. The listener records every notice id, and the
 * tests move a molecule's body and check tryCapture, isFinished and the notices sent.
 */
package com.telrilin.projectx.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.AppHolder;
import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeListener;
import com.telrilin.projectx.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.minigame.item.ItemMotion;
import com.telrilin.projectx.minigame.item.MiniGameSceneItem;
import com.telrilin.projectx.minigame2.TimeMiniGameRewardConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MoleculeGameTest {
    final List<String> notices = new ArrayList<>();
    MoleculeGame game;

    @Before
    public void start() {
        GameApp.putSetting("viewportWidth", "1280");
        GameApp.putSetting("viewportHeight", "720");
        GameApp.appHolder = new AppHolder();
        game = new MoleculeGame();
        GameApp.addServiceByType(game);
        GameApp.addServiceByType(new ItemMotion());
        game.timing = new TimeMiniGameRewardConfig((byte) 0);
        game.registerScreen(new NoticeListener() {
            @Override public void setConfig(Notice notice) { notices.add(notice.id); }
        });
    }

    @After
    public void clear() {
        GameApp.appHolder = null;
    }

    private MiniGameSceneItem find(ItemMotion.ItemForm form) {
        // Returns the first item of the given form in objects, or null if the level has none.
        for (MiniGameSceneItem item : game.objects) if (item.itemType == form) return item;
        return null;
    }

    private void play(int complexity, Short... counts) {
        ChemicalAnalysisContext level = new ChemicalAnalysisContext();
        level.complexity = complexity;
        // play(0, 1) gives a level with one cell and one molecule. play(5, 5) gives five cells,
        // each with its molecule, plus decoys.
        level.molecules = new ArrayList<>(Arrays.asList(counts));
        game.accept(level);
        game.onNotify();
    }

    @Test
    public void capturingTheLastCellWithItsMoleculeFinishesTheGame() {
        play(0, (short) 1);
        MiniGameSceneItem cell = find(ItemMotion.ItemForm.Cell);
        MiniGameSceneItem molecule = find(ItemMotion.ItemForm.Molecule);
        assertTrue(notices.contains(MoleculeGame.cellEnterEvent));
        assertTrue(MoleculeGame.isMatchingPair(molecule, cell));

        // The molecule is placed on the cell's position, and only then does tryCapture succeed.
        molecule.body.setPosition(cell.body.getX(), cell.body.getY());
        // Capturing the only cell finishes the game and sends both moleculeCapturedEvent and
        // EVENT_MINI_GAME_COMPLETED.
        assertTrue(game.tryCapture(molecule, cell));
        assertTrue(game.isFinished());
        assertTrue(notices.contains(MoleculeGame.moleculeCapturedEvent));
        assertTrue(notices.contains(TimedStage.EVENT_MINI_GAME_COMPLETED));
    }

    @Test
    public void aMoleculeAwayFromItsCellOrOfAnotherKindIsNotCaptured() {
        // Two counts of 1 give two cells and two molecules, and other ends up as a molecule whose
        // motionType differs from the cell's.
        play(0, (short) 1, (short) 1);
        MiniGameSceneItem cell = find(ItemMotion.ItemForm.Cell);
        MiniGameSceneItem other = null;
        for (MiniGameSceneItem item : game.objects)
            if (item.itemType == ItemMotion.ItemForm.Molecule && item.motionType != cell.motionType) other = item;
        assertFalse(MoleculeGame.isMatchingPair(other, cell));
        // A cell checked against itself is not a matching pair either.
        assertFalse(MoleculeGame.isMatchingPair(cell, cell));

        MiniGameSceneItem same = null;
        for (MiniGameSceneItem item : game.objects)
            if (item.itemType == ItemMotion.ItemForm.Molecule && item.motionType == cell.motionType) same = item;
        // The matching molecule is moved 5000 units away on both axes, so tryCapture refuses it
        // and the game goes on.
        same.body.setPosition(cell.body.getX() + 5000, cell.body.getY() + 5000);
        assertFalse(game.tryCapture(same, cell));
        assertFalse(game.isFinished());
    }

    @Test
    public void harderLevelsAddDecoyMoleculesOfKindsInPlay() {
        play(5, (short) 5);
        int molecules = 0;
        for (MiniGameSceneItem item : game.objects) if (item.itemType == ItemMotion.ItemForm.Molecule) molecules++;
        // five cells bring five molecules; Hard_2 adds 60% of the five kinds again as decoys
        assertEquals(5 + 3, molecules);
    }
}
