/*
 * Plays the triangulation grid without a stage: the grid is a service with 10-unit cells and
 * stations at (0, 0), (30, 0) and (0, 30), a listener records the first argument of each notice
 * matching the grid's event prefix, and taps go straight to the field actor's listeners. The tests
 * compare those recorded cell types with the grid's finished and blocked state.
 */
package com.telrilin.projectx.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.AppHolder;
import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeListener;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.k;
import com.telrilin.projectx.activity.TriangulationContext;
import com.telrilin.projectx.minigame.CellGridSetup.CellType;
import com.telrilin.projectx.minigame2.TimeMiniGameRewardConfig;
import com.telrilin.projectx.ui.widget.RouteMapActor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TriangulationTest {
    /**
     * Holds the recorded cell types in arrival order; JUnit makes a new instance per test, so it
     * starts empty each time.
     */
    final List<Object> cells = new ArrayList<>();
    CellGridSetup grid;
    RouteMapActor field;

    @Before
    public void start() {
        GameApp.appHolder = new AppHolder();
        grid = new CellGridSetup();
        GameApp.addServiceByType(grid);
        grid.timing = new TimeMiniGameRewardConfig((byte) 0);
        grid.accept(new TriangulationContext());
        grid.gridSize.set(4, 4);
        grid.cellSize.set(10, 10);
        grid.pointA.set(0, 0);
        grid.pointB.set(30, 0);
        grid.pointC.set(0, 30);
        grid.offset.set(10, 10);
        grid.registerScreen(new NoticeListener() {
            @Override public void setConfig(Notice notice) {
                if (notice.matchesId(CellGridSetup.eventPrefix)) cells.add(notice.rawArg(0));
            }
        });
        grid.onNotify();
        field = new RouteMapActor();
    }

    @After
    public void clear() {
        GameApp.appHolder = null;
    }

    /** A tap on the field at (x, y), through the field's own tap listener. */
    private void tap(float x, float y) {
        k event = new k();
        event.b = x;
        event.c = y;
        for (i listener : field.m_2) ((com.badlogic.gdx.scenes.scene2d.b.f) listener).a(event, x, y);
    }

    @Test
    public void findingTheThreeStationsShowsTheTargetAndFinishesTheRound() {
        // Each tap is the middle of a 10-unit cell: (35, 5) lies in pointB's cell (30, 0), and (5,
        // 35) lies in pointC's cell (0, 30).
        tap(5, 5);
        tap(35, 5);
        assertFalse(grid.isFinished());
        tap(5, 35);
        assertEquals(Arrays.<Object>asList(CellType.Station, CellType.Station, CellType.Station, CellType.Target), cells);
        assertTrue(grid.isFinished());
        tap(25, 25);
        assertEquals(4, cells.size());
    }

    @Test
    public void aTapBesideTheNextStationPointsTowardIt() {
        // Both cells lie 20 units from pointA (0, 0): (20, 0) along x, expected to show Left, and
        // (0, 20) along y, expected to show Down.
        tap(25, 5);
        tap(5, 25);
        assertEquals(Arrays.<Object>asList(CellType.Arrow_Left, CellType.Arrow_Down), cells);
        assertFalse(grid.blocked[0]);
        assertFalse(grid.isFinished());
    }
}
