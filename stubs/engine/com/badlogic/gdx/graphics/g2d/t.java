package com.badlogic.gdx.graphics.g2d;

/** Stand-in holder of the engine's shared batch shape drawer. */
public class t {
    public static final q a = new q();
}
