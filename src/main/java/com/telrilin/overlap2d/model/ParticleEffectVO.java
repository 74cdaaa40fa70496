/*
 * Particle effect item with kind code 4; particleName feeds the particle effects list.
 */
package com.telrilin.overlap2d.model;

/** A particle effect item. */
public class ParticleEffectVO extends MainItemVO {
    public String particleName;
    public float particleWidth, particleHeight;

    public ParticleEffectVO() { type = 4; }
}
