/*
 * Checks WiresGame.connectWires on three hand-made rectangular wires: a start wire of kind 1
 * spanning x 0 to 10, a bar of kind 0 spanning x 9 to 31 at y 4 to 6, and an end wire of kind 2
 * spanning x 30 to 40. The bar overlaps each end wire by one unit, so laid out as built the chain
 * closes; turned, it does not.
 */
package com.telrilin.projectx.minigame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core2.AppHolder;
import app.core2.GameApp;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.activity.ConnectionWiresContext;
import com.telrilin.projectx.minigame.item.Outline;
import com.telrilin.projectx.minigame.item.SingleSlotState;
import com.telrilin.projectx.minigame2.TimeMiniGameRewardConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WiresGameTest {
    WiresGame game;
    SingleSlotState bar;

    static SingleSlotState wire(String name, WiresGame game, int kind, float x0, float y0, float x1, float y1) {
        SingleSlotState wire = new SingleSlotState();
        wire.kind = (byte) kind;
        wire.slotIndex = 0;
        // Only kind 1 wires start enabled; the bar and the end wire start off.
        wire.enabled = kind == 1;
        wire.shape = new k(new float[]{x0, y0, x1, y0, x1, y1, x0, y1});
        wire.shape.a((x0 + x1) / 2, (y0 + y1) / 2);
        game.wires.a(name, wire);
        return wire;
    }

    @Before
    public void start() {
        GameApp.appHolder = new AppHolder();
        game = new WiresGame();
        game.timing = new TimeMiniGameRewardConfig((byte) 0);
        game.definition = new ConnectionWiresContext();
        SingleSlotState in = wire("in", game, 1, 0, 0, 10, 10);
        bar = wire("bar", game, 0, 9, 4, 31, 6);
        wire("out", game, 2, 30, 0, 40, 10);
        a_2<Outline> group = new a_2<>();
        group.a(in);
        game.groups.put(0, group);
    }

    @After
    public void clear() {
        GameApp.appHolder = null;
    }

    @Test
    public void aChainFromTheStartWireToTheEndWireFinishesTheGame() {
        game.connectWires();
        assertTrue(game.isFinished());
    }

    @Test
    public void aPieceTurnedAwayLeavesTheChainOpen() {
        // Turned a quarter about its centre (20, 5), the 22 by 2 bar would span only x 19 to 21,
        // touching neither end wire.
        bar.rotate(90);
        game.connectWires();
        assertFalse(game.isFinished());
        assertFalse(bar.hasFlag(0));
    }
}
