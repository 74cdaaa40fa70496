package com.badlogic.gdx.scenes.scene2d.ui;

/** Stand-in for the engine's round progress image: the drawable is shown over a fraction of a turn. */
public class ae extends i {
    public enum a_2 { CW, CCW }

    public a_2 direction = a_2.CW;
    public float progress;

    /** progress 0..1 */
    public void b(float progress) {
        this.progress = Math.max(0, Math.min(1, progress));
    }
}
