/*
 * Posts one cell-add event for each triangulation point, marking pointA, pointB and pointC as
 * Station_DEBUG cells at their current coordinates.
 */
package com.telrilin.projectx.minigame;

public final class CellGridDebugRunnable implements Runnable {
    final CellGridSetup cellGrid;

    public CellGridDebugRunnable(CellGridSetup cellGrid) {
        this.cellGrid = cellGrid;
    }

    /**
     * Reads the points when run, not when built, so later changes to the shared vectors are
     * reflected.
     */
    public void run() {
        cellGrid.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Station_DEBUG, cellGrid.pointA.x, cellGrid.pointA.y);
        cellGrid.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Station_DEBUG, cellGrid.pointB.x, cellGrid.pointB.y);
        cellGrid.post(CellGridSetup.eventPrefix, CellGridSetup.CellType.Station_DEBUG, cellGrid.pointC.x, cellGrid.pointC.y);
    }
}
