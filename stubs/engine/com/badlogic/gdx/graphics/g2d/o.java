package com.badlogic.gdx.graphics.g2d;

/** Stand-in (engine class, written from its callers). */
public class o {
}
