/*
 * Function that returns an enum value's ordinal plus offset; the only constructor sets offset to
 * 0, and input that is not an enum fails the assert or yields null.
 */
package analytics.events;

import app.util.Callbacks;

final class EnumOrdinalOffset implements Callbacks.Function<Object, Object> {
    final int offset;

    EnumOrdinalOffset() {
        this.offset = 0;
    }

    @Override
    public final Object apply(Object input) {
        assert input.getClass().isEnum() : " " + input;
        if(input.getClass().isEnum())
            return ((Enum<?>) input).ordinal() + this.offset;
        return null;
    }
}
