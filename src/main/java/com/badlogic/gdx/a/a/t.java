/*
 * Carries one int, a, fixed at construction and never changed.
 */
package com.badlogic.gdx.a.a;

/**
 * Parameters of a sound or music asset: a is the number the audio lists give with it (its
 * length).
 */
public class t extends com.badlogic.gdx.a.e {
    public final int a;

    public t(int a) {
        this.a = a;
    }
}
