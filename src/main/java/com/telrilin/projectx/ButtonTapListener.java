/*
 * Input listener that plays the button_tap sound through AudioController whenever its overridden
 * handler fires, then returns the parent handler's result; TAP is the one shared instance.
 */
package com.telrilin.projectx;

import app.assets.AssetDescriptor;
import app.audio.AudioController;
import app.core2.GameApp;

import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.telrilin.projectx.accessors.AudioAssets;

public final class ButtonTapListener extends l {

    public static final ButtonTapListener TAP = new ButtonTapListener(AudioAssets.SoundEffectAsset.button_tap);

    final AssetDescriptor sound;

    private ButtonTapListener(AssetDescriptor sound) {
        this.sound = sound;
    }

    @Override
    public final boolean a(k event, float x, float y, int pointer, int button) {
        playTapSound();
        return super.a(event, x, y, pointer, button);
    }

    public final void playTapSound() {
        // The sound is looked up by the asset's file name.
        GameApp.getService(AudioController.class).playSound(sound.getFileName());
    }
}
