package com.badlogic.gdx.b;

/** Engine stand-in (written from this project's callers): sound effect; instances are ids with their volume and state, no sound device. */
public class b implements com.badlogic.gdx.utils.l {
    public final com.badlogic.gdx.c.a_2 file;
    final java.util.Map<Long, float[]> instances = new java.util.HashMap<Long, float[]>();
    /**
     * Ids count up from 0, so play never returns the -1 a libGDX Sound gives on failure.
     */
    private long nextId;
    boolean paused;

    public b(com.badlogic.gdx.c.a_2 file) { this.file = file; }

    /** Plays once; returns the instance id. */
    public long a(float volume, float pitch, float pan) { long id = nextId++; instances.put(id, new float[] {volume, 0}); return id; }
    /** Plays looping; returns the instance id. */
    public long a(float volume) { long id = nextId++; instances.put(id, new float[] {volume, 1}); return id; }
    public void a(long id, float volume) { float[] s = instances.get(id); if (s != null) s[0] = volume; }
    /** Stops every instance. */
    public void a() { instances.clear(); }
    public void b() { paused = true; }
    public void c() { paused = false; }
    public void dispose() { instances.clear(); }
}
