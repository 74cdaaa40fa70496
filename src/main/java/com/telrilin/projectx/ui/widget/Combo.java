/*
 * A combo meter. setCombo(i) plays the sound for step i, shows the first i label images, fills
 * hogProgress (and the ice bar when iceVisible is set) toward i × 0.2, and moves both particle
 * effects to match. animateCombo then steps the count down one level per configured time limit
 * until it reaches zero. reset restores the empty state, and setup looks up the named children and
 * then calls reset. While paused is true, a(f) does not forward to super.a.
 */
package com.telrilin.projectx.ui.widget;

import app.lookup.CollectionUtils;
import app.core2.GameApp;
import app.assets.AssetDescriptor;
import app.audio.AudioController;

import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.particles.ParticleActor;
import com.telrilin.projectx.accessors.AudioAssets;

public final class Combo extends BaseComponent<Object> {
    /**
     * Sizes the three arrays and must match the five sounds below and the five names per table in
     * setup.
     */
    public static int comboCount = 5;
    private static AssetDescriptor[] comboLabels = {AudioAssets.SoundEffectAsset.combo_x2, AudioAssets.SoundEffectAsset.combo_x3,
            AudioAssets.SoundEffectAsset.combo_x4, AudioAssets.SoundEffectAsset.combo_x5, AudioAssets.SoundEffectAsset.combo_x6};
    private WidthGatedBar hogProgress;
    private ParticleActor effect1;
    private ParticleActor effect2;
    public WidthGatedBar iceProgress;
    public i iceBackground;
    private j[] comboLabelImages = new j[comboCount];
    private j[] comboLabelActive = new j[comboCount];
    public ParticleActor[] smokeEffects = new ParticleActor[comboCount];
    public boolean iceVisible = false;
    public boolean paused = false;
    public final HogController timingConfig = GameApp.getService(HogController.class);

    public final void setCombo(final int i) {
        stopAll();
        // Step i plays comboLabels[i - 1], so i = 1 plays combo_x2 and i = 5 plays combo_x6. A
        // null result plays nothing.
        AssetDescriptor sound = CollectionUtils.getOrNull(comboLabels, i - 1);
        if (sound != null) {
            GameApp.getService(AudioController.class).playSound(sound.getFileName());
        }
        for (int i2 = 0; i2 < comboCount; i2++) {
            // Slots below i get 1 and the rest get 0, with the active flags set the opposite way.
            // For example, i = 3 gives 1 to slots 0 to 2 and 0 to slots 3 and 4.
            r.b((float) (i2 < i ? 1 : 0), (b_2[]) new j[]{this.comboLabelImages[i2]});
            this.comboLabelActive[i2].b(i2 >= i);
        }
        if (i > 0) {
            if (!this.effect1.stopping) {
                this.effect1.start();
            }
            if (!this.effect2.stopping) {
                this.effect2.start();
            }
            r.a(true, (b_2[]) new ParticleActor[]{this.effect1, this.effect2});
            // Fill fraction: i = 5 gives 1.0 and i = 2 gives 0.4. The effects' x is the bar's
            // start plus its width times that fraction; for example, s_2 = 100, u_2 = 300 and i =
            // 2 give 220.
            final float f = ((float) i) * 0.2f;
            final float f2 = this.hogProgress.s_2 + (this.hogProgress.u_2 * f);
            final float f3 = this.hogProgress.f();
            this.hogProgress.a(com.badlogic.gdx.scenes.scene2d.a.r.a(f, 0.1f, e.z));
            if (this.iceVisible) {
                this.iceProgress.a(com.badlogic.gdx.scenes.scene2d.a.r.a(f, 0.1f, e.z));
            }
            this.effect1.a(b.a(f2, f3, 0.1f, e.z));
            this.effect2.a(b.a(f2, f3, 0.1f, e.z));
            // The countdown starts with a 0.1 delay, the same length as the fill tween above.
            animateCombo(i, 0.1f);
            return;
        }
        // A count of zero or less drains the bars and stops both effects, with no countdown.
        this.hogProgress.a(com.badlogic.gdx.scenes.scene2d.a.r.a(0.0f, 0.1f));
        if (this.iceVisible) {
            this.iceProgress.a(com.badlogic.gdx.scenes.scene2d.a.r.a(0.0f, 0.1f));
        }
        this.effect1.stop();
        this.effect2.stop();
    }

    // Counts the combo down one step at a time, each step lasting its configured duration.
    private void animateCombo(final int count, float delay) {
        // The limit for count + 1 is scaled by 0.001 and the delay is subtracted, so the first
        // step's 0.1 counts against it. For example, a limit of 3000 gives 2.9.
        final float timing = (this.timingConfig.calcTimeLimit(count + 1) * 0.001f) - delay;
        a(b.c(b.b(delay), b.b(new Runnable() {
            @Override
            public final void run() {
                // Drops the bar one level over timing; for example count = 3 tweens to 0.4 and
                // fades label 2.
                float f = ((float) (count - 1)) * 0.2f;
                float f2 = Combo.this.hogProgress.s_2 + (Combo.this.hogProgress.u_2 * f);
                float f3 = Combo.this.hogProgress.f();
                Combo.this.hogProgress.a(com.badlogic.gdx.scenes.scene2d.a.r.a(f, timing));
                if (Combo.this.iceVisible) {
                    Combo.this.iceProgress.a(com.badlogic.gdx.scenes.scene2d.a.r.a(f, timing));
                }
                Combo.this.effect1.a(b.a(f2, f3, timing, null));
                Combo.this.effect2.a(b.a(f2, f3, timing, null));
                Combo.this.comboLabelImages[count - 1].a(b.a(timing, b.d(0.0f, 0.1f, null)));
                Combo.this.comboLabelActive[count - 1].a(b.a(timing, b.a(true)));
            }
        }), b.b(timing), b.b(new Runnable() {
            @Override
            public final void run() {
                // Recurses with no delay until count reaches 1, then ends the sequence and stops
                // the effects.
                if (count > 1) {
                    Combo.this.animateCombo(count - 1, 0.0f);
                    return;
                }
                r.c((b_2[]) new b_2[]{Combo.this, Combo.this.hogProgress, Combo.this.iceProgress});
                Combo.this.stopEffects();
            }
        })));
    }

    public final void reset() {
        // setCombo also calls stopAll first, so a new combo replaces whatever sequence was
        // running.
        stopAll();
        stopEffects();
        this.hogProgress.setWeight(0.0f);
        this.iceProgress.setWeight(0.0f);
        float f = this.hogProgress.s_2;
        float f2 = this.hogProgress.f();
        this.effect1.a(f, f2);
        this.effect2.a(f, f2);
        r.a(false, Combo.this.iceProgress, Combo.this.iceBackground);
        r.b(0.0f, (b_2[]) this.comboLabelImages);
        r.c(true, (b_2[]) this.comboLabelActive);
        for (int i = 0; i < comboCount; i++) {
            this.smokeEffects[i].stop();
            this.smokeEffects[i].b(false);
        }
    }

    private void stopAll() {
        r.c((b_2[]) new b_2[]{this, this.hogProgress, this.iceProgress, this.effect1, this.effect2});
        r.c(this.comboLabelImages);
        r.c(this.comboLabelActive);
    }

    public Combo() {
        this.J = true;
    }

    @Override
    public final void setup() {
        super.setup();
        this.hogProgress = (WidthGatedBar) f("hog_progress");
        this.iceProgress = (WidthGatedBar) f("hog_ice_progress");
        this.iceBackground = (i) f("ice_bg");
        this.effect1 = (ParticleActor) f("effect1");
        this.effect2 = (ParticleActor) f("effect2");
        String[] strArr = {"x2", "x3", "x4", "x5", "x6"};
        String[] strArr2 = {"x2s", "x3s", "x4s", "x5s", "x6s"};
        String[] strArr3 = {"smoke0", "smoke1", "smoke2", "smoke3", "smoke4"};
        for (int i = 0; i < comboCount; i++) {
            this.comboLabelImages[i] = (j) f(strArr[i]);
            this.comboLabelActive[i] = (j) f(strArr2[i]);
            this.smokeEffects[i] = (ParticleActor) f(strArr3[i]);
        }
        // reset uses the children fetched above, so it has to come last.
        reset();
    }

    @Override
    public final void a(float f) {
        if (!this.paused) {
            super.a(f);
        }
    }

    public final void stopEffects() {
        r.c((b_2[]) new b_2[]{this.effect1, this.effect2});
        this.effect1.stop();
        this.effect2.stop();
    }
}
