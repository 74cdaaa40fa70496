package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's polygon sprite batch (skeleton rendering draws into it); draws nothing. */
public class PolygonSpriteBatch extends a_2 {
}
