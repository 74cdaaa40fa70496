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
        // The velocity is pointed back inward and the body is not pushed back inside. An item still
        // outside on the next update keeps moving inward until it is back within the area.
        if (body.getRight() > cell.getRight()) {
            item.velocity.x = -Math.abs(item.velocity.x);
        }
        if (body.position.x < cell.position.x) {
            item.velocity.x = Math.abs(item.velocity.x);
        }
        if (body.getTop() > cell.getTop()) {
            item.velocity.y = -Math.abs(item.velocity.y);
        }
        if (body.position.y < cell.position.y) {
            item.velocity.y = Math.abs(item.velocity.y);
        }
    }
}
