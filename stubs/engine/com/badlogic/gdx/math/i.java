package com.badlogic.gdx.math;

/** Engine stand-in (written from this project's callers): a path; a(out, t) is its point at t in [0,1], a() its approximate length. */
public interface i<T> {
    T a(T out, float t);
    /**
     * Takes no sample count, unlike libGDX's Path.approxLength(int samples).
     */
    float a();
}
