package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's sprite batch (the concrete batch a screen makes when no other type is configured). */
public class s extends a_2 {
}
