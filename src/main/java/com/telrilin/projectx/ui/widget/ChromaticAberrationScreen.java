/*
 * A BlurGroup whose constructor adds a chromatic-aberration effect, with the scanline and tint
 * flags combined, as an input. On each a(f) call it adds f to a running time and passes the total
 * to the effect.
 */
package com.telrilin.projectx.ui.widget;

public final class ChromaticAberrationScreen extends BlurGroup {
    public com.a.a.a.b chromaticEffect;
    private float time = 0.0f;

    @Override
    public final void a(float f) {
        super.a(f);
        // The time is never reset here, so it keeps growing for the life of the screen.
        this.time += f;
        com.a.a.a.b effect = this.chromaticEffect;
        float f2 = this.time;
        effect.c.a(f2);
    }

    public ChromaticAberrationScreen() {
        this.chromaticEffect = new com.a.a.a.b(com.a.a.b.e.c.ChromaticAberrations,
                com.a.a.b.e.a_2.Scanlines.h | com.a.a.b.e.a_2.Tint.h);
        addInput(this.chromaticEffect);
        this.chromaticEffect.a(true);
        com.a.a.b.b filter = this.chromaticEffect.d;
        filter.a(0.0f);
        filter.b(1.0f);
        filter.c(0.0f);
        filter.d(1.0f);
    }
}
