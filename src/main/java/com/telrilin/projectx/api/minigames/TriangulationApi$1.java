/*
 * Weight callback that gives a vertex index the weight Float.MAX_VALUE when the api's blocked
 * array marks it, and zero otherwise.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.util.Callback;

import com.badlogic.gdx.math.Vector2;

public final class TriangulationApi$1 implements Callback.WeightFunction<Vector2, Vector2> {
    final TriangulationApi api;

    public TriangulationApi$1(TriangulationApi api) {
        this.api = api;
    }

    @Override
    public float getWeight(int to) {
        return api.blocked[to] ? Float.MAX_VALUE : 0.0f;
    }
}
