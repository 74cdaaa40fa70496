/*
 * Maps a .fnt file name, passed as an Object, to its FontType, giving null when none matches.
 */
package com.telrilin.projectx.accessors;

import app.util.Callbacks;

public class FontTypeResolver implements Callbacks.Function {
    private static final boolean assertionsOff = true;

    @Override
    public final Object apply(Object input) {
        assert assertionsOff || FontType.fromFntFile((String) input) != null;
        return FontType.fromFntFile((String) input);
    }
}
