/*
 * Holds the state of a triangulation stage laid on a grid of cells: three points with a
 * three-entry blocked array, plus the cell size and cell count used to pick and snap positions.
 * accept must run before getId, because the stored context supplies the id. randomizeCell and
 * snapToGrid both give positions at whole multiples of cellSize, and toIndex flattens a cell
 * position into a single index row by row.
 */
package com.telrilin.projectx.minigame;

import com.badlogic.gdx.math.Vector2;
import app.common.Utils;
import app.functional.Consumer;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.TriangulationContext;

public class CellGridSetup extends TimedStage implements Consumer {
    public final static String eventPrefix = EVENT_PREFIX + "EVENT_CELL_ADD";

    @Override
    public final GateType getType() {
        return GateType.TRIANGULATION;
    }

    @Override
    public final String getId() {
        return data.id;
    }

    private TriangulationContext data;
    public boolean[] blocked = new boolean[3];
    public Vector2 pointA = new Vector2();
    public Vector2 pointB = new Vector2();
    public Vector2 pointC = new Vector2();
    /**
     * Holds the same vector objects as the three point fields, so writing through either one
     * changes the same vector; reassigning a field breaks that link.
     */
    public Vector2[] points = new Vector2[]{pointA, pointB, pointC};
    public Vector2 offset = new Vector2();
    public Vector2 origin = new Vector2();
    public Vector2 cellSize = new Vector2();
    public Vector2 gridSize = new Vector2();
    public float sizeFactor = 1;

    @Override
    public final void accept(Object triangulationSetup) {
        data = (TriangulationContext) triangulationSetup;
    }

    public final void randomizeCell(Vector2 out) {
        float randomX = Utils.randomFloat(0, gridSize.x);
        float randomY = Utils.randomFloat(0, gridSize.y);
        // The casts truncate before scaling: with cellSize.x 32, a random 3.7 becomes cell 3 and x
        // 96, so results always land on a cell corner.
        out.set((int) randomX * cellSize.x, (int) randomY * cellSize.y);
    }

    public final int toIndex(int cellX, int cellY) {
        // Rows of gridSize.x cells each, as the cells are laid out.
        return cellY * (int) gridSize.x + cellX;
    }

    public final void snapToGrid(Vector2 _out) {
        // Rounds to the nearest cell corner: with cellSize 32, x 50 gives 50/32 ≈ 1.56, which
        // rounds to 2, giving 64.
        _out.x = (Math.round(_out.x / cellSize.x) * cellSize.x);
        _out.y = (Math.round(_out.y / cellSize.y) * cellSize.y);
    }

    public static enum CellType {
        Station_DEBUG("base-main>station", 0),
        Station("base-main>station", 0),
        Target("base-main>target", 0),
        Arrow_Up("base-main>arrow-up", 0),
        /**
         * The four arrow types share one texture and differ only in their rotation in degrees.
         */
        Arrow_Down("base-main>arrow-up", 180),
        Arrow_Left("base-main>arrow-up", 90),
        Arrow_Right("base-main>arrow-up", 270),
        Disabled(null, 0),
        Normal(null, 0),;

        public final String texturePath;
        public final int rotation;

        private CellType(String path, int rotation) {
            this.texturePath = path;
            this.rotation = rotation;
        }
    }
}
