/*
 * Declares an empty interface with no members for implementers to fulfil.
 */
package com.badlogic.gdx.a;

public interface c {
}
