/*
 * Identifies a notice by a key String that is compared by reference, not by content, so filters
 * must pass the same constant instance the notice was created with. Arguments are read by
 * position, either through ArrayUtils or straight from the backing array with a cast to the wanted
 * type. check and matches combine the key test with an equality test on one argument.
 */
package cm.common.gdx.notice;

import cm.common.util.array.ArrayUtils;

import com.badlogic.gdx.utils.a_2;

/**
 * Simple msg object for transit of args between observers and producers.
 * Contain key/id for notification recognition and args.
 */
public class Notice {

    String key;
    NoticeProducer producer;
    public final a_2<Object> args = new a_2<>(6);

    @SuppressWarnings("unchecked") public final <T> T getArg(int i) {
        return (T) ArrayUtils.getAt(i, args.a);
    }

    @SuppressWarnings("unchecked") public final <T> T getRawArg(int i) {
        // Indexes the backing array directly, so an index past its length throws
        // ArrayIndexOutOfBoundsException.
        return (T) args.a[i];
    }

    public final int getInt(int i) {
        // The cast unboxes through Integer, so a stored Long or Float throws ClassCastException
        // rather than converting. The same applies to the other typed getters.
        return (int) getRawArg(i);
    }

    public final long getLong(int i) {
        return (long) getRawArg(i);
    }

    public final float getFloat(int i) {
        return (float) getRawArg(i);
    }

    public final String getStringArg(int i) {
        // The inferred String type inserts a cast, so a non-String argument throws
        // ClassCastException here.
        return getRawArg(i);
    }

    public final boolean getBoolean(int i) {
        return (boolean) getRawArg(i);
    }

    /** Filtering method that explicitly marks conditions of Notice filtering to make code more readable
     * @return true if keys are equal AND condition is satisfied.*/
    public final boolean matches(String key, Object value) {
        // Example: matches(KEY, 5) is true only when the key is the same instance and argument 0
        // equals 5.
        return check(key, value, ICheck.EQUALS, 0);
    }
    /** @return  true if keys are equal AND condition is satisfied against value on index.*/
    public final boolean check(String key, Object value, ICheck condition, int index) {
        if (!isSameId(key)) return false;
        Object arg = this.getArg(index);
        boolean good = false;
        assert arg == null || arg.getClass().isAssignableFrom(arg.getClass()) : "notice: " + this+"\narg "+ arg+"\n values "+arg;
        switch (condition) {
            // A null argument matches only a null value under EQUALS, and any non-null value under
            // NOT_EQUALS.
            case EQUALS:     good = arg == null ? arg == value : arg.equals(value); break;
            case NOT_EQUALS: good = arg == null ? arg != value : !arg.equals(value);break;
        }
        return good;
    }


    public final boolean isSameId(String key) {
        // Passing an equal but separately built String, such as new String(KEY), trips this
        // assertion; with assertions off it simply fails the match.
        assert this.key == key || !this.key.equals(key) : "Notice matching id must be the same instance it was created with";
        return this.key == key;
    }
    /**
     * Tests the candidates in order and stops at the first identical one.
     */
    public final boolean isSameIdAny(String key, String key1) {
        assert this.key == key || !this.key.equals(key) : "Notice matching id must be the same instance it was created with";
        if (this.key == key) return true;
        assert this.key == key1 || !this.key.equals(key1) : "Notice matching id must be the same instance it was created with";
        if (this.key == key1) return true;
        return false;
    }
    public final boolean isSameIdAnyOf3(String key, String key1, String key2) {
        assert this.key == key || !this.key.equals(key) : "Notice matching id must be the same instance it was created with";
        if (this.key == key) return true;
        assert this.key == key1 || !this.key.equals(key1) : "Notice matching id must be the same instance it was created with";
        if (this.key == key1) return true;
        assert this.key == key2 || !this.key.equals(key2) : "Notice matching id must be the same instance it was created with";
        if (this.key == key2) return true;
        return false;
    }


    public enum ICheck {
        NOT_EQUALS,
        EQUALS,
    }

    @Override public String toString() {
        return "id="+key+", args="+ args.toString()+ ", producer="+producer;
    }
}
