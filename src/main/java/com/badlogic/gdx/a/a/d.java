/*
 * Resolves a name by passing folder b, the name and ".ogg" to formatTriple and looking up the
 * returned string through j's a.
 */
package com.badlogic.gdx.a.a;

import app.collections.CodeWriter;

public final class d extends j
{
    private final String b;

    public d(final String folder) {
        this.b = folder;
    }

    @Override
    public final com.badlogic.gdx.c.a_2 a(final String fileName) {
        return super.a(CodeWriter.getInstance().formatTriple(this.b, fileName, ".ogg"));
    }
}
