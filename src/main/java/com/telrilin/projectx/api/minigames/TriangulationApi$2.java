/*
 * Runnable that fires the api's cell-add event once for each vertex, in the order A, B, C. Each
 * event is a Station_DEBUG cell whose x and y are boxed as Float and read from the vertex when
 * run() executes, not when the runnable is built.
 */
package com.telrilin.projectx.api.minigames;

public final class TriangulationApi$2 implements Runnable {
    final TriangulationApi api;

    public TriangulationApi$2(TriangulationApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        api.fireEvent(TriangulationApi.cellAddEvent, TriangulationApi.TriangulationCellType.Station_DEBUG, Float.valueOf(api.vertexA.x), Float.valueOf(api.vertexA.y));
        api.fireEvent(TriangulationApi.cellAddEvent, TriangulationApi.TriangulationCellType.Station_DEBUG, Float.valueOf(api.vertexB.x), Float.valueOf(api.vertexB.y));
        api.fireEvent(TriangulationApi.cellAddEvent, TriangulationApi.TriangulationCellType.Station_DEBUG, Float.valueOf(api.vertexC.x), Float.valueOf(api.vertexC.y));
    }
}
