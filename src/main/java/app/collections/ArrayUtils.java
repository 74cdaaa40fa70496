/*
 * Static helpers over a_2 containers, java.util Lists and Maps, and plain arrays, holding no state
 * of their own. Most of them walk indices from 0 up to the count read from field b and fetch each
 * value with a(i). They test each value with a Comparator, equals, identity, a Matcher given an
 * extra argument s, or an IndexedPredicate given the index. The multi-array finders call findFirst
 * on each array in argument order and stop at the first non-null result. The one-line methods near
 * the end forward to helpers inherited from CollectionUtils or to TextUtils2, sometimes reordering
 * arguments.
 */
package app.collections;

import app.lookup.CollectionUtils;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;

import com.badlogic.gdx.math.g;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ArrayUtils extends CollectionUtils {
    /**
     * Reads b once. A count of zero or less returns null without calling b(int); otherwise the
     * last index is passed, so a count of 3 calls b(2).
     */
    public static <T> T pop(final a_2<T> array) {
        final int size = array.b;
        if (size > 0) {
            return array.b(size - 1);
        }
        return null;
    }

    /**
     * Compares every pair i < n exactly once with CollectionUtils.HASH_COMPARATOR, so the work
     * grows with the square of the count. Two values count as duplicates when compare returns 0,
     * which need not agree with equals.
     */
    public static boolean isUnique(final a_2<?> array) {
        final Comparator<Object> comparator = CollectionUtils.HASH_COMPARATOR;
        final int size = array.b;
        Object duplicate = null;
    // The label lets the first matching pair end both loops at once, not just the inner one.
    search:
        for (int i = 0; i < size; ++i) {
            final Object item = array.a(i);
            for (int n = i + 1; n < size; ++n) {
                if (comparator.compare(item, array.a(n)) == 0) {
                    duplicate = item;
                    break search;
                }
            }
        }
        return duplicate == null;
    }

    /**
     * Runs the same pairwise scan through findDuplicate, so equality is decided by equals rather
     * than by the hash comparator that isUnique uses.
     */
    public static boolean hasNoDuplicates(final a_2<?> array) {
        return findDuplicate(array) == null;
    }

    /**
     * Returns the earlier value of the first duplicate pair met, scanning i and then every n after
     * it. For values [x, y, x] it returns x at i = 0, n = 2; with no matching pair it returns
     * null.
     */
    public static <T> T findDuplicate(final a_2<T> array) {
        for (int size = array.b, i = 0; i < size; ++i) {
            final T item = array.a(i);
            for (int n = i + 1; n < size; ++n) {
                final T other = array.a(n);
                // equals is called on the later value, so a null there throws
                // NullPointerException; an earlier null only ever reaches equals as the argument.
                if (other.equals(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static <T> void fillFromList(final a_2<T> array, final List<T> list) {
        // c receives the list size before anything is added. The values then go to a(...) in list
        // order, with the size read once, when the loop starts.
        array.c(list.size());
        for (int i = 0, size = list.size(); i < size; ++i) {
            array.a(list.get(i));
        }
    }

    public static void disposeAll(final a_2<?>... arrays) {
        // Null entries are skipped, and d() is called on each non-null one in argument order.
        for (int i = 0; i < arrays.length; ++i) {
            final a_2 item = arrays[i];
            if (item != null) {
                item.d();
            }
        }
    }

    /**
     * Whenever compare(left, right) is above 0, it calls a(n2, right) and a(n3, left) and sets
     * swapped. Passes therefore repeat until one pass finds every adjacent pair comparing at most
     * 0. Pairs that compare equal trigger no calls. n is fixed at b - 1, so every pass covers the
     * whole range. A null array returns at once, and a count of 0 or 1 makes one empty pass.
     */
    public static <T> void sortWith(final a_2<T> array, final Comparator<? super T> comparator) {
        if (array == null) {
            return;
        }
        boolean swapped = true;
        int n = array.b - 1;
        while (swapped) {
            swapped = false;
            int n2 = 0;
            while (n2 < n) {
                final T left = array.a(n2);
                final int n3 = n2 + 1;
                final T right = array.a(n3);
                if (comparator.compare(left, right) > 0) {
                    array.a(n2, right);
                    array.a(n3, left);
                    swapped = true;
                }
                n2 = n3;
            }
        }
    }

    public static <T> a_2<? super T> copyInto(final a_2<T> source, final a_2<? super T> target) {
        // target.d() is called before the loop; then each source value goes to target.a in index
        // order, and target is returned so the call can be chained.
        target.d();
        for (int size = source.b, i = 0; i < size; ++i) {
            target.a(source.a(i));
        }
        return target;
    }

    /**
     * Returns the first value for which matcher.matches(value, s) is true. A null array, no match,
     * and a matching value that is itself null all return null, so null alone does not tell these
     * cases apart.
     */
    public static <T, S> T findWith(final a_2<? extends T> array, final S s, final Matcher<T, S> matcher) {
        if (array != null) {
            for (int size = array.b, i = 0; i < size; ++i) {
                final T item = array.a(i);
                if (matcher.matches(item, s)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static <T, S> int countWith(final a_2<T> array, final S s, final Matcher<T, S> matcher) {
        // Tests every index with no early exit; a null array counts as 0.
        int n = 0;
        if (array != null) {
            for (int size = array.b, i = 0; i < size; ++i) {
                if (matcher.matches(array.a(i), s)) {
                    ++n;
                }
            }
        }
        return n;
    }

    public static <T, S> boolean anyMatch(final a_2<? extends T> array, final IndexedPredicate<T> indexedPredicate) {
        // The predicate gets each value with its index, and the scan stops at the first true.
        // Unlike findWith, there is no null check on the array.
        for (int size = array.b, i = 0; i < size; ++i) {
            if (indexedPredicate.test(array.a(i), i)) {
                return true;
            }
        }
        return false;
    }

    public static <T> boolean anyOfArrays(final IndexedPredicate<T> indexedPredicate, final a_2<? extends T> array1, final a_2<? extends T> array2, final a_2<? extends T> array3, final a_2<? extends T> array4, final a_2<? extends T> array5, final a_2<? extends T> array6, final a_2<? extends T> array7, final a_2<? extends T> array8, final a_2<? extends T> array9, final a_2<? extends T> array10, final a_2<? extends T> array11) {
        // || evaluates left to right, so an array is scanned only when every earlier one had no
        // match. A null array reached in that order throws from anyMatch.
        return anyMatch(array1, indexedPredicate) || anyMatch(array2, indexedPredicate) || anyMatch(array3, indexedPredicate) || anyMatch(array4, indexedPredicate) || anyMatch(array5, indexedPredicate) || anyMatch(array6, indexedPredicate) || anyMatch(array7, indexedPredicate) || anyMatch(array8, indexedPredicate) || anyMatch(array9, indexedPredicate) || anyMatch(array10, indexedPredicate) || anyMatch(array11, indexedPredicate);
    }

    public static <T> void forEachIndexed(final IndexedPredicate<T> indexedPredicate, final a_2<? extends T> array) {
        // The predicate's boolean result is ignored, so every index is visited whatever it
        // returns.
        for (int size = array.b, i = 0; i < size; ++i) {
            indexedPredicate.test(array.a(i), i);
        }
    }

    public static <T, S> T findFirstInArrays(final Matcher<T, S> matcher, final S s, final a_2<? extends T> array1, final a_2<? extends T> array2, final a_2<? extends T> array3, final a_2<? extends T> array4, final a_2<? extends T> array5, final a_2<? extends T> array6, final a_2<? extends T> array7, final a_2<? extends T> array8, final a_2<? extends T> array9, final a_2<? extends T> array10, final a_2<? extends T> array11) {
        final T first;
        // Tries array1 through array11 in order and returns the first non-null findFirst result. A
        // matching value that is null counts as no match, so the search moves on to the next
        // array.
        if ((first = findFirst(matcher, s, array1)) == null) {
            final T first2;
            if ((first2 = findFirst(matcher, s, array2)) == null) {
                final T first3;
                if ((first3 = findFirst(matcher, s, array3)) == null) {
                    final T first4;
                    if ((first4 = findFirst(matcher, s, array4)) == null) {
                        final T first5;
                        if ((first5 = findFirst(matcher, s, array5)) == null) {
                            final T first6;
                            if ((first6 = findFirst(matcher, s, array6)) == null) {
                                final T first7;
                                if ((first7 = findFirst(matcher, s, array7)) == null) {
                                    final T first8;
                                    if ((first8 = findFirst(matcher, s, array8)) == null) {
                                        final T first9;
                                        if ((first9 = findFirst(matcher, s, array9)) == null) {
                                            final T first10;
                                            if ((first10 = findFirst(matcher, s, array10)) == null) {
                                                final T first11;
                                                if ((first11 = findFirst(matcher, s, array11)) == null) {
                                                    return null;
                                                }
                                                return first11;
                                            }
                                            else {
                                                return first10;
                                            }
                                        }
                                        else {
                                            return first9;
                                        }
                                    }
                                    else {
                                        return first8;
                                    }
                                }
                                else {
                                    return first7;
                                }
                            }
                            else {
                                return first6;
                            }
                        }
                        else {
                            return first5;
                        }
                    }
                    else {
                        return first4;
                    }
                }
                else {
                    return first3;
                }
            }
            else {
                return first2;
            }
        }
        else {
            return first;
        }
    }

    public static <T, S> T findFirstInThree(final Matcher<T, S> matcher, final S s, final a_2<? extends T> array1, final a_2<? extends T> array2, final a_2<? extends T> array3) {
        final T first;
        // Performs the same ordered search limited to three arrays. Once an array is reached it
        // must not be null, because findFirst does not check.
        if ((first = findFirst(matcher, s, array1)) == null) {
            final T first2;
            if ((first2 = findFirst(matcher, s, array2)) == null) {
                final T first3;
                if ((first3 = findFirst(matcher, s, array3)) == null) {
                    return null;
                }
                return first3;
            }
            else {
                return first2;
            }
        }
        else {
            return first;
        }
    }

    public static <T, S> T findFirst(final Matcher<T, S> matcher, final S s, final a_2<? extends T> array) {
        // No null check on the array. On a match, a(i) is called a second time and that second
        // result is returned.
        for (int size = array.b, i = 0; i < size; ++i) {
            if (matcher.matches(array.a(i), s)) {
                return array.a(i);
            }
        }
        return null;
    }

    public static boolean isEmptyMap(final Map map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isNullOrEmpty(final a_2<T> array) {
        // Null and a count of 0 both count as empty.
        return array == null || array.b == 0;
    }

    public static <T> T first(final a_2<T> array) {
        // Only the count is checked, so a null array throws here.
        return (array.b == 0) ? null : array.a(0);
    }

    public static <T> T second(final a_2<T> array) {
        // Index 1 exists only from a count of 2, so counts 0 and 1 both give null.
        return (array.b <= 1) ? null : array.a(1);
    }

    public static <T> void addAllTo(final a_2<T> array, final List<T> list) {
        // Appends in the a_2's iterator order and leaves entries already in the list in place.
        final Iterator<T> iterator = array.iterator();
        while (iterator.hasNext()) {
            final T next = iterator.next();
            list.add(next);
        }
    }

    public static void copyToArray(final List list, final a_2 array) {
        // The result of d(list.size()) is handed to List.toArray, which writes the elements into
        // it when it is long enough; the array toArray returns is not kept.
        list.toArray(array.d(list.size()));
    }

    // Removes a randomly chosen element and returns it
    public static <T> T random(final a_2<T> array) {
        // Null or empty returns null before g.b is called, so g.b only ever receives b - 1 with b
        // at least 1.
        if (array != null && array.b > 0) {
            return array.b(g.b(array.b - 1));
        }
        return null;
    }

    public static boolean addIfAbsent(final a_2 array, final Object o) {
        // Calls a(o) and reports true only when a(o, false) returns false; otherwise nothing is
        // added and false is returned.
        if (!array.a(o, false)) {
            array.a(o);
            return true;
        }
        return false;
    }

    public static <T, S> boolean removeWith(final a_2<T> array, final S s, final Matcher<T, S> matcher) {
        boolean removed = false;
        // Scans from the last index down to 0, calls b(i) on every match, and reports whether any
        // index matched. Going downward means the indices still to visit all lie below the one
        // just handed to b.
        for (int i = array.b - 1; i >= 0; --i) {
            if (matcher.matches(array.a(i), s)) {
                array.b(i);
                removed = true;
            }
        }
        return removed;
    }

    // Drops elements from the end until at most 50 remain
    public static <T> a_2<T> trimToLimit(final a_2<T> array) {
        if (array == null) {
            return array;
        }
        int size = array.b;
        // Counts with the local size instead of rereading b. From a count of 53 it calls b(52),
        // b(51) and b(50) and stops at 50; counts of 50 or less make no call.
        while (51 <= size) {
            size--;
            array.b(size);
        }
        return array;
    }

    public static <T, S> boolean containsWith(final a_2<T> array, final S s, final Matcher<? super T, S> matcher) {
        // Stops at the first match. Unlike findWith and countWith, a null array throws here.
        for (int size = array.b, i = 0; i < size; ++i) {
            if (matcher.matches(array.a(i), s)) {
                return true;
            }
        }
        return false;
    }

    public static <T> void addIfNotNull(final a_2<T> array, final T t) {
        if (t != null) {
            array.a(t);
        }
    }

    public static <T> T getSafe(final a_2<T> array, final int n) {
        // A null array, a negative index or an index not below the count all give null without
        // calling a; with a count of 2, index 2 returns null.
        if (array != null && n >= 0 && n < array.b) {
            return array.a(n);
        }
        return null;
    }

    public static int indexOf(final a_2<?> array, final Object o) {
        for (int size = array.b, i = 0; i < size; ++i) {
            // Matches by reference, not equals, so an equal but distinct object gives -1; with
            // repeats, the lowest index wins.
            if (array.a(i) == o) {
                return i;
            }
        }
        return -1;
    }

    /** Names the game calls for helpers CollectionUtils holds. */
    public static <T> void addIfNotNull(final List<T> list, final T[] items) { addAllNonNull(list, items); }
    public static <T> boolean addIfMissing(final List<T> list, final T item) { return addIfAbsent(list, item); }
    /**
     * Takes the item first and the array second, the reverse of containsItem's order, and swaps
     * them when forwarding.
     */
    public static boolean contains(final Object item, final Object[] array) { return containsItem(array, item); }
    public static boolean hasNoItems(final Object[] array) { return isAllNull(array); }
    public static boolean isEmpty(final List<?> list) { return isEmptyList(list); }
    public static boolean isEmpty(final Object[] array) { return array == null || array.length == 0; }
    public static boolean isEmptyDir(final Object[] files) { return isEmpty(files); }
    public static <T> boolean removeWhereIndexed(final List<T> list, final IndexedPredicate<? super T> filter) { return removeWhere(list, filter); }
    public static <T> T get(final a_2<T> array, final int index) { return getSafe(array, index); }
    /**
     * Any Collection is turned into an Object[] first; every other value, arrays included, goes to
     * arrayToString unchanged.
     */
    public static String asString(final Object value) { return arrayToString(value instanceof Collection ? ((Collection<?>) value).toArray() : value); }
    public static String toDisplayString(final Object value) { return asString(value); }
    /**
     * Items are joined with a comma and a space; a null collection throws at toArray.
     */
    public static String join(final Collection<?> items) { return app.common.TextUtils2.join(items.toArray(), ", "); }

    /** The entry after {@code key} in flat key, value pairs, or null. */
    public static Object lookupValue(final Object key, final Object[] pairs) { return mapOrDefault(key, null, pairs); }
    /**
     * Returns exactly what lookupValue returns for the same key, which is the entry paired with
     * it.
     */
    public static Object getKeyFor(final Object key, final Object[] pairs) { return lookupValue(key, pairs); }

    public static <T> ArrayList<T> toList(final Iterable<? extends T> items) {
        final ArrayList<T> list = new ArrayList<>();
        for (T item : items) list.add(item);
        return list;
    }

    public static Long sumValues(final Collection<Long> values) {
        long sum = 0L;
        // Each entry is unboxed, so a null entry throws NullPointerException. The long total wraps
        // on overflow, so Long.MAX_VALUE plus 1 gives Long.MIN_VALUE, and an empty collection
        // gives 0.
        for (Long value : values) sum += value;
        return sum;
    }

    /** Bounds of interleaved x, y points: the least or greatest x (offset 0) or y (offset 1). */
    public static float minX(final float[] xy) { return extreme(xy, 0, -1); }
    public static float minY(final float[] xy) { return extreme(xy, 1, -1); }
    public static float maxX(final float[] xy) { return extreme(xy, 0, 1); }
    public static float maxY(final float[] xy) { return extreme(xy, 1, 1); }

    /**
     * Starts from the value at offset and steps by 2. Multiplying the difference by sign makes -1
     * keep smaller values and 1 keep larger ones. For {1, 5, 3, 2, -4, 7}, minX starts at 1,
     * rejects 3 because (3 - 1) * -1 < 0, and takes -4. maxY keeps 5 over 2 and then takes 7.
     */
    private static float extreme(final float[] xy, final int offset, final int sign) {
        float best = xy[offset];
        // A NaN difference is never above 0, so NaN never replaces best, though a NaN in the first
        // slot stays; an array shorter than offset + 1 throws at xy[offset].
        for (int i = offset + 2; i < xy.length; i += 2) if ((xy[i] - best) * sign > 0) best = xy[i];
        return best;
    }
}
