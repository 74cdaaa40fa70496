/*
 * Stores Integer values as ScrambledInt objects in a StorableWrapper and unwraps them on the way
 * out, so callers see plain ints. The integer paths look up the stored ScrambledInt through
 * super.getAs and reuse it when present; values of other types pass straight to the superclass.
 */
package app.serial;

import app.collect2.ScrambledInt;

public final
class TypedCache<M> extends StorableWrapper<M>
{
    TypedCache (final AbstractStorable<M> storable) {super(storable);}

    public final @ Override Object
    put (final M key, final Object value)
    {
        if (value != null)
        {
            if (value instanceof Integer)
            {
                // An existing ScrambledInt is updated in place and the cache marked dirty; the new
                // value is returned, so put(k, 7) over a stored 5 returns 7.
                final ScrambledInt got = super.getAs(key, ScrambledInt.class);
                if (got != null)
                {
                    got.setValue((Integer)value);
                    markDirty();
                    return got.getValue();
                }
                else
                {
                    return super.put(key, new ScrambledInt((Integer)value));
                }
            }
        }
        return super.put(key, value);
    }

    public final void
    putInt (final M key, final int value)
    {
        final ScrambledInt got = super.getAs(key, ScrambledInt.class);
        if (got != null)
        {
            got.setValue(value);
        }
        else
        {
            super.put(key, new ScrambledInt(value));
        }
        // Runs on both paths, after an in-place update as well as after adding a new entry.
        markDirty();
    }

    public final int
    getInt (final M key)
    {
        final ScrambledInt got = super.getAs(key, ScrambledInt.class);
        // Gives 0 whenever super.getAs returns null for the key.
        return (got != null) ? got.getValue() : 0;
    }

    public final int
    getIntOrZero (final M key)
    {
        final ScrambledInt got = super.getAs(key, ScrambledInt.class);
        return (got != null) ? got.getValue() : 0;
    }

    public final @ Override<T> T
    getOrDefault (final M key, final T defVal)
    {
        // Only a default whose class is exactly Integer triggers unwrapping; a null default goes
        // straight to the superclass.
        if (defVal != null && defVal.getClass() == Integer.class)
        {
            final ScrambledInt got = super.getAs(key, ScrambledInt.class);
            if (got != null) {return (T)((Integer)got.getValue());}
        }
        return super.getOrDefault(key, defVal);
    }

    public final @Override <T> T
    getAs (final M key, final Class<T> type)
    {
        if (type == Integer.class)
        {
            final ScrambledInt got = super.getAs(key, ScrambledInt.class);
            if (got != null) {return (T)((Integer)got.getValue());}
        }
        return super.getAs(key, type);
    }

}
