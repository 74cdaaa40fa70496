/*
 * Molecule behaviour that runs the base update and then moves the item's body by velocity times
 * delta, which gives straight-line motion.
 */
package com.telrilin.projectx.api.minigames.scope;

public final class ScopeGeneration$2 extends MoleculeBehaviour {
    final ScopeGeneration generation;

    public ScopeGeneration$2(ScopeGeneration generation) {
        this.generation = generation;
    }

    @Override
    public void update(ScopeItem item, float delta) {
        super.update(item, delta);
        item.body.position.mulAdd(item.velocity, delta);
    }
}
