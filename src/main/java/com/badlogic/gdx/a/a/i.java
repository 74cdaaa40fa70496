/*
 * Turns a file name into a file handle; each loader constructor here takes one.
 */
package com.badlogic.gdx.a.a;

public interface i
{
    com.badlogic.gdx.c.a_2 a(final String fileName);
}
