package com.telrilin.projectx.api.minigames.scope;

import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.model.geometry.Body;

public final class ScopeGeneration$3 extends MoleculeBehaviour {
    final ScopeGeneration generation;
    final ChemicalAnalysisApi api;

    public ScopeGeneration$3(ScopeGeneration generation, ChemicalAnalysisApi api) {
        this.generation = generation;
        this.api = api;
    }

    @Override
    public void update(ScopeItem item, float delta) {
        super.update(item, delta);
        Body body = item.body;
        Body cell = api.area;
        // Only the velocity sign is flipped and the body is not pushed back inside. An item still
        // outside on the next update flips again, which can leave it stuck at the edge.
        if (body.getRight() > cell.getRight()) {
            item.velocity.x *= -1.0f;
        }
        if (body.position.x < cell.position.x) {
            item.velocity.x *= -1.0f;
        }
        if (body.getTop() > cell.getTop()) {
            item.velocity.y *= -1.0f;
        }
        if (body.position.y < cell.position.y) {
            item.velocity.y *= -1.0f;
        }
    }
}
