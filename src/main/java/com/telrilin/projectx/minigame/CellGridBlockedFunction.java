/*
 * Maps a cell index to a float: Float.MAX_VALUE where cellGrid.blocked marks that index, zero
 * otherwise. Only indexes 0 to 2 fit the three-entry array.
 */
package com.telrilin.projectx.minigame;

import app.util.Callbacks;

import com.badlogic.gdx.math.Vector2;

public final class CellGridBlockedFunction implements Callbacks.IndexFloatFunction<Vector2, Vector2> {
    final CellGridSetup cellGrid;

    public CellGridBlockedFunction(CellGridSetup cellGrid) {
        this.cellGrid = cellGrid;
    }

    public float valueAt(int i) {
        boolean b = cellGrid.blocked[i];
        if (b) return Float.MAX_VALUE;
        return 0;
    }
}
