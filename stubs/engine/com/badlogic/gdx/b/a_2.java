package com.badlogic.gdx.b;

/** Engine stand-in (written from this project's callers): music track; keeps play/pause/volume state, no sound device. */
public class a_2 implements com.badlogic.gdx.utils.l {
    public final com.badlogic.gdx.c.a_2 file;
    boolean playing;
    float volume = 1;

    public a_2(com.badlogic.gdx.c.a_2 file) { this.file = file; }

    /** Play. */
    public void a() { playing = true; }
    /** Pause. */
    public void b() { playing = false; }
    /** Stop. */
    public void c() { playing = false; }
    /** Stop and rewind to the start. */
    public void d() { playing = false; }
    public void a(float volume) { this.volume = volume; }
    public float e() { return volume; }
    public void dispose() { playing = false; }
}
