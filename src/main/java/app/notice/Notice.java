/*
 * Carries one posted message: an id String, positional arguments and the dispatcher that produced
 * it. Ids are compared by reference, so posters and matchers must share the same String instance.
 * The typed getters read arguments by position through unboxing, and matchesArgAt combines the id
 * check with an equality or inequality test on one argument.
 */
package app.notice;

import app.lookup.CollectionUtils;

import com.badlogic.gdx.utils.a_2;

public class Notice {
    public String id;
    public final a_2<Object> args = new a_2<>(6);
    /**
     * NoticeDispatcher sets this when it hands the notice out and clears it when the notice
     * returns to the pool.
     */
    NoticeDispatcher producer;

    public Notice() {
    }

    /**
     * Uses == rather than equals. With assertions enabled, an equal but distinct String, such as
     * new String("x") against "x", fails the assertion; without assertions the method returns
     * false.
     */
    public final boolean matchesId(String id) {
        assert (this.id == id || !this.id.equals(id)) : "Notice matching id must be the same instance it was created with";
        return this.id == id;
    }

    /**
     * Stops at the first identical id, so id2 is not checked when id1 matches.
     */
    public final boolean matchesId(String id1, String id2) {
        assert (this.id == id1 || !this.id.equals(id1)) : "Notice matching id must be the same instance it was created with";
        if (this.id == id1) {
            return true;
        }
        assert (this.id == id2 || !this.id.equals(id2)) : "Notice matching id must be the same instance it was created with";
        return this.id == id2;
    }

    public final boolean matchesId(String id1, String id2, String id3) {
        assert (this.id == id1 || !this.id.equals(id1)) : "Notice matching id must be the same instance it was created with";
        if (this.id == id1) {
            return true;
        }
        assert (this.id == id2 || !this.id.equals(id2)) : "Notice matching id must be the same instance it was created with";
        if (this.id == id2) {
            return true;
        }
        assert (this.id == id3 || !this.id.equals(id3)) : "Notice matching id must be the same instance it was created with";
        return this.id == id3;
    }


    /**
     * Reads through CollectionUtils.getAt on the backing array, whereas rawArg indexes that array
     * directly.
     */
    public final <T> T arg(int index) {
        return (T) CollectionUtils.getAt(index, args.a);
    }

    public final <T> T rawArg(int index) {
        return (T) args.a[index];
    }

    public final boolean matchesArg(String key, Object arg) {
        return matchesArgAt(key, arg, Comparison.EQUAL, 0);
    }

    /**
     * Returns false when the id is not the same instance. EQUAL treats two nulls as equal and
     * otherwise uses equals, NOT_EQUAL inverts that, and any other comparison value gives false.
     * For example, a stored 5 with arg 5 gives true for EQUAL and false for NOT_EQUAL.
     */
    public final boolean matchesArgAt(String key, Object arg, int comparison, int index) {
        if (!matchesId(key)) {
            return false;
        }

        final Object valueAt = arg(index);
        assert (valueAt == null || valueAt == null || valueAt.getClass().isAssignableFrom(valueAt.getClass())) : "notice: " + this + "\narg " + valueAt + "\n values " + valueAt;
        boolean matched = false;
        switch (comparison) {
            case Comparison.EQUAL:
                matched = valueAt == null ? valueAt == arg : valueAt.equals(arg);
                break;
            case Comparison.NOT_EQUAL:
                matched = valueAt == null ? valueAt != arg : !valueAt.equals(arg);
                break;
        }

        return matched;
    }

    /**
     * T is inferred as Integer and unboxed, so a stored Long throws ClassCastException and a null
     * throws NullPointerException. The other typed getters follow the same rule.
     */
    public final int argInt(int index) {
        return rawArg(index);
    }

    public final long argLong(int index) {
        return rawArg(index);
    }

    public final float argFloat(int index) {
        return rawArg(index);
    }

    public final String argString(int index) {
        return rawArg(index);
    }

    public final boolean argBoolean(int index) {
        return rawArg(index);

    }

    /**
     * The producer shows as null once the notice is back in the pool.
     */
    public String toString() {
        return "id=" + id + ", args=" + args.toString() + ", " + "producer=" + producer;
    }


    // how matchesArgAt compares the stored argument with the given one
    public static final class Comparison {
        public static final int NOT_EQUAL = 1;
        public static final int EQUAL = 2;

        protected Comparison() {
        }
    }



}
