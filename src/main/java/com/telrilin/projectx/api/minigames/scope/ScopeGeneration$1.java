/*
 * Molecule behaviour that runs the base update and then, with a 0.004 chance per call, turns the
 * item's velocity by a random angle; the chance does not scale with delta.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.util.RandomUtils;

public final class ScopeGeneration$1 extends MoleculeBehaviour {
    final ScopeGeneration generation;

    public ScopeGeneration$1(ScopeGeneration generation) {
        this.generation = generation;
    }

    @Override
    public void update(ScopeItem item, float delta) {
        super.update(item, delta);
        if (RandomUtils.random(0.0f, 1.0f) <= 0.004f) {
            ScopeGeneration.randomRotate(item);
        }
    }
}
