/*
 * Declares nine methods without arguments: six return a float and three return nothing.
 */
package com.badlogic.gdx.scenes.scene2d.b;

public interface k {
    float a ();

    float b ();

    float c ();

    float d ();

    void e_ ();

    void f_ ();

    float g_ ();

    float h_ ();

    void k_ ();
}
