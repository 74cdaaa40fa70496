/*
 * Checks the fingerprint minigame with two prints 100 apart and a lamp lit as a 20-unit square. A
 * listener records the second argument of each fingerprintFoundEvent into found. A print counts as
 * found once the lamp has stayed over it for three seconds, and moving away starts that time
 * again. The recorded value goes 0.5, then 1, as the first and then the second of the two prints
 * are found.
 */
package com.telrilin.projectx.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.AppHolder;
import app.core2.GameApp;
import app.notice.Notice;
import app.notice.NoticeListener;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.minigame2.TimeMiniGameRewardConfig;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.ui.widget.PolygonGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FingerprintGameTest {
    /**
     * Filled by the listener in start, in the order the prints are found.
     */
    final List<Float> found = new ArrayList<>();
    FingerprintGame game;
    PolygonGroup lamp;

    static b_2 print(NamedActorGroup source, float x) {
        b_2 print = new b_2();
        print.p_3 = "item";
        print.d(x, 0, 10, 10);
        source.a(print);
        return print;
    }

    /** The lamp's lit area: a square around (x, 5). */
    void lampAt(float x) {
        // At x = 5 the square spans -5 to 15, over the print at 0 but not the one at 100.
        lamp.a(new float[]{x - 10, -5, x + 10, -5, x + 10, 15, x - 10, 15});
    }

    @Before
    public void start() {
        // Cleared again in clear after each test.
        GameApp.appHolder = new AppHolder();
        game = new FingerprintGame();
        game.timing = new TimeMiniGameRewardConfig((byte) 0);
        game.registerScreen(new NoticeListener() {
            @Override public void setConfig(Notice notice) {
                if (notice.matchesId(FingerprintGame.fingerprintFoundEvent)) found.add(notice.<Float>rawArg(1));
            }
        });
        NamedActorGroup source = new NamedActorGroup();
        print(source, 0);
        print(source, 100);
        lamp = new PolygonGroup();
        lampAt(5);
        game.start(source, lamp);
        game.onNotify();
    }

    @After
    public void clear() {
        GameApp.appHolder = null;
    }

    @Test
    public void holdingTheLampOverEachPrintForThreeSecondsFindsThemAll() {
        // 2 + 1.5 = 3.5 seconds over the print at 0 passes the three-second hold.
        game.update(2f);
        game.update(1.5f);
        assertEquals(1, found.size());
        assertEquals(0.5f, found.get(0), 1e-6f);
        assertFalse(game.isFinished());

        // At 105 the lamp spans 95 to 115, over the second print only.
        lampAt(105);
        game.update(3.5f);
        assertEquals(1f, found.get(1), 1e-6f);
        assertTrue(game.isFinished());
    }

    @Test
    public void movingTheLampAwayStartsTheHoldAgain() {
        game.update(2f);
        // At 50 the lamp spans 40 to 60 and lights neither print, so the 2 seconds held so far are
        // dropped.
        lampAt(50);
        game.update(0.1f);
        lampAt(5);
        // Two seconds after coming back are still short of three; the extra 1.5 passes it.
        game.update(2f);
        assertTrue(found.isEmpty());
        game.update(1.5f);
        assertEquals(1, found.size());
    }

    /** A lamp with no polygon lights its bounds: after it has looked for prints, a touch still reaches what it holds, and grown it lights its new bounds. */
    @Test
    public void aLampWithoutAPolygonKeepsItsPartsAndItsSizeAfterLooking() {
        NamedActorGroup source = new NamedActorGroup();
        print(source, 100);
        PolygonGroup bare = new PolygonGroup();
        b_2 bulb = new b_2();
        bulb.d(0, 0, 10, 10);
        bare.a(bulb);
        bare.c(20, 20);
        game.start(source, bare);
        // One second is too short a hold, so nothing is found yet.
        game.update(1f);
        assertTrue(found.isEmpty());
        assertEquals(bulb, bare.a(5, 5, true));

        bare.c(120, 20);
        game.update(3.5f);
        assertEquals(1, found.size());
    }
}
