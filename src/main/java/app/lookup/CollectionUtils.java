/*
 * Static helpers for arrays and lists: indexed reads that fall back to null, NaN or a default;
 * linear searches by equals or identity; in-place edits such as reversing, sorting, shuffling and
 * removal; and operations that build new arrays by concatenating, appending or filtering. Element
 * tests come as an IndexedPredicate, which also receives the element's position, or as a Matcher
 * that pairs each element with a second argument. The argument order of the Matcher differs
 * between methods and is noted where it is reversed. Methods that build typed arrays go through
 * newArray, so their Class argument sets the runtime component type of the result. The only shared
 * state is the public static fields: the empty arrays, comparators, matchers and the non-null
 * predicate.
 */
package app.lookup;

import app.common.Utils;
import app.functional.ContainerUtils;
import app.reflect.ClassUtils;
import app.util.Callbacks;
import app.util.MathUtil;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class CollectionUtils {

	/**
	 * Ignores the index and passes any non-null element; filterNonNull uses it through
	 * filterArray.
	 */
	public static final IndexedPredicate<Object> NON_NULL = new IndexedPredicate<Object>() {
		@Override
		public boolean test (Object item, int index) {
			return item != null;
		}
	};

	/**
	 * Commonly used usually never changed array
	 **/

	public static final int[] EMPTY_INTS = new int[0];
	public static final byte[] EMPTY_BYTES = new byte[0];
	public static final float[] EMPTY_FLOATS = new float[0];
	public static final short[] EMPTY_SHORTS = new short[0];
	public static final long[] EMPTY_LONGS = new long[0];
	public static final Object[] EMPTY_OBJECTS = new Object[0];

	/**
	 * Shared empty list in which set and every add and addAll overload throw
	 * UnsupportedOperationException.
	 */
	public static final ArrayList UNMODIFIABLE_LIST = new ArrayList(0) {
		@Override
		public Object set (int index, Object element) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean add (Object o) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void add (int index, Object element) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean addAll (Collection c) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean addAll (int index, Collection c) {
			throw new UnsupportedOperationException();
		}

	};
	/**
	 * Two null arguments compare as 0 through the identity check; a single null throws
	 * NullPointerException from hashCode.
	 */
	public static Comparator<Object> HASH_COMPARATOR = new Comparator<Object>() {
		@Override
		public int compare (Object o1, Object o2) {
			if (o1==o2) return 0;
			// Equal hashes compare as 0 for distinct objects.
			return Integer.compare(o1.hashCode(), o2.hashCode());
		}
	};
	public static final OrdinalComparator ORDINAL_COMPARATOR = new OrdinalComparator();

	/**
	 * Delegates to isInstanceOfAny with one class, so a null item never matches.
	 */
	public static final Matcher<Object, Class> ASSIGNABLE_TO = new Matcher() {
		@Override
		public boolean matches (Object item, Object type) {
			Class cls = (Class)type;
			return isInstanceOfAny(item, cls);
		}
	};

	/**
	 * Matches only the exact runtime class, so instances of subclasses do not match; a null item
	 * throws NullPointerException.
	 */
	public static final Matcher<Object, Class> EXACT_CLASS = new Matcher() {
		@Override
		public boolean matches (Object item, Object type) {
			Class cls = (Class)type;
			return item.getClass()==cls;
		}
	};

	public static final Matcher<Object, Class[]> ASSIGNABLE_TO_ANY = new Matcher<Object, Class[]>() {
		@Override
		public boolean matches (Object item, Class[] cls) {
			return isInstanceOfAny(item, cls);
		}
	};

	/**
	 * With a null type the runtime array is a plain Object[]; otherwise it is built by
	 * ContainerUtils.newSizedArray from the type and length.
	 */
	public static <T> T[] newArray (Class<T> type, int length) {
		if (type==null) return (T[])new Object[length];
		return ContainerUtils.newSizedArray(type, length);
	}

	/**
	 * Counts only '\n', so "a\r\nb\n" gives 2 and a lone '\r' is not counted; null gives 0.
	 */
	public static int countNewlines (CharSequence string) {
		if (string==null) return 0;
		int count = 0;
		int textLen = string.length();
		for (int i = 0; i < textLen; i++) {
			if (string.charAt(i)=='\n') count++;
		}
		return count;
	}

	public static int countTrue (boolean[] values) {
		int count = 0;
		for (boolean b : values) {
			if (b) count++;
		}
		return count;
	}

	public static boolean containsBool (boolean value, boolean... values) {
		for (boolean bool : values) {
			if (bool==value) return true;
		}
		return false;
	}

	/**
	 * Casts both arguments to Enum, so passing anything else throws ClassCastException.
	 */
	public static final class OrdinalComparator implements Comparator {

		@Override
		public int compare (Object o1, Object o2) {
			Enum e1 = (Enum)o1;
			Enum e2 = (Enum)o2;
			// Ordinals are never negative, so the difference cannot overflow.
			return e1.ordinal() - e2.ordinal();
		}
	}

	/**
	 * Writes into the first null slot only and reports whether one existed; a full array is left
	 * unchanged and gives false.
	 */
	public static boolean addToFreeSlot (Object[] components, Object component) {
		for (int i = 0, n = components.length; i < n; i++) {
			if (components[i]==null) {
				components[i] = component;
				return true;
			}
		}
		return false;
	}

	public static void fillNull (Object[] array) {
		for (int i = 0, n = array.length; i < n; i++) {
			array[i] = null;
		}
	}

	/**
	 * Null list or any index outside 0..size-1 gives false, which lets the list getters fall back
	 * without throwing.
	 */
	private static boolean isValidIndex (List<?> list, int index) {
		return list!=null && index >= 0 && index < list.size();
	}

	public static boolean isIndexInRange (boolean[] array, int index) {
		return array!=null && index >= 0 && index < array.length;
	}

	public static boolean isObjectIndexInRange (Object[] array, int index) {
		return array!=null && index >= 0 && index < array.length;
	}

	/**
	 * For a length-1 array the index is -1, which getAt rejects, so the result is null instead of
	 * an exception.
	 */
	public static <T> T getSecondLast (T[] array) {
		if (array==null) return null;
		return getAt(array.length-2, array);
	}

	public static float getSecondLastOrNaN (float[] array) {
		if (array==null) return Float.NaN;
		return getFloatOr(array.length-2, array, Float.NaN);
	}

	public static <T> T getLast (T[] array) {
		if (array==null || array.length<=0) return null;
		return array[array.length-1];
	}

	/**
	 * No length check: an empty array throws ArrayIndexOutOfBoundsException.
	 */
	public static float getLastFloat (float[] array) {
		return array[array.length-1];
	}

	/**
	 * The list must be non-null; an empty list gives null.
	 */
	public static <T> T getLastOrNull (List<T> list) {
		int index = list.size();
		if (index > 0) return list.get(index - 1);
		return null;
	}

	/**
	 * The assertion catches a single List passed as the varargs array, which would otherwise be
	 * treated as one element instead of being searched.
	 */
	public static <T> T getAt (int index, T... array) {
		assert array.length!=1 || !(array[0] instanceof List);
		if (isObjectIndexInRange(array, index)) {
			return array[index];
		}
		return null;
	}

	public static float getFloatOr (int index, float[] array, float or) {
		if (array!=null && index >= 0 && index < array.length) {
			return array[index];
		}
		return or;
	}

	public static <T> T getOrNull (T[] array, int index) {
		return getOrDefault(array, index, null);
	}

	public static <T> T getOrDefault (T[] array, int index, T default_) {
		if (isObjectIndexInRange(array, index)) return array[index];
		return default_;
	}

	public static long getLongOrMax (long[] array, int index) {
		if (array!=null && index >= 0 && index < array.length) {
			return array[index];
		}
		return Long.MAX_VALUE;
	}

	public static <T> T getAtOrNull (List<T> list, int index) {
		return getAtOrDefault(list, index, null);
	}

	private static <T> T getAtOrDefault (List<T> list, int index, T default_) {
		if (isValidIndex(list, index)) {
			return list.get(index);
		}
		return default_;
	}

	/**
	 * The list must be non-null; an empty list gives null.
	 */
	public static <T> T getFirst (List<T> list) {
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	public static <T> T getFirstOrNull (T[] array) {
		if (array.length > 0) {
			return array[0];
		}
		return null;
	}

	public static float getFirstOrNaN (float[] array) {
		if (array.length > 0) {
			return array[0];
		}
		return Float.NaN;
	}

	public static float getFirstOrZero (float[] array) {
		if (array.length > 0) {
			return array[0];
		}
		return 0;
	}

	public static float getSecondOrZero (float[] array) {
		if (array.length > 1) {
			return array[1];
		}
		return 0;
	}

	public static float getSecondOrNaN (float[] array) {
		if (array.length > 1) {
			return array[1];
		}
		return Float.NaN;
	}

	/**
	 * Swaps in place and returns the same array; n is length/2, so for length 5 the pairs (0,4)
	 * and (1,3) are swapped and the middle element stays put.
	 */
	public static <T> T[] reverse (T[] array) {
		int index = array.length;
		int dest = index-1;
		for (int i = 0, n = index >> 1; i < n; i++) {
			T temp = array[dest];
			array[dest--] = array[i];
			array[i] = temp;
		}
		return array;
	}

	/**
	 * Tests with value.equals, so a null value throws NullPointerException, while null list
	 * elements are allowed.
	 */
	public static int indexOf (List<?> list, Object value) {
		int size = list.size();
		for (int i = 0; i < size; i++) {
			if (value.equals(list.get(i))) return i;
		}
		return -1;
	}

	public static int indexOfArray (Object[] array, Object value) {
		return indexOfItem(array, value);
	}

	public static boolean containsItem (Object[] array, Object value) {
		return indexOfItem(array, value) >= 0;
	}

	/**
	 * Same equals-based scan as indexOf; value must be non-null.
	 */
	private static int indexOfItem (Object[] array, Object value) {
		for (int i = 0, n = array.length; i < n; i++) {
			if (value.equals(array[i])) return i;
		}
		return -1;
	}

	/**
	 * For each position i, scans from the end down to i+1 and removes later equal items; going
	 * backwards keeps the indexes still to be visited valid. The first occurrence and the order
	 * are kept: [a,b,a,c,b] becomes [a,b,c,b] after i=0 and [a,b,c] after i=1.
	 */
	public static void removeDuplicates (List<?> items) {
		if (items==null) return;// safe-call
		for (int i = 0; i < items.size(); i++) {
			Object item = items.get(i);
			for (int j = items.size() - 1; j > i; j--) {
				if (item==null ? items.get(j)==null : item.equals(items.get(j))) {
					items.remove(j);
				}
			}
		}

		// Runs only when assertions are enabled.
		assert hasNoDuplicates(items.toArray());
	}

	/**
	 * Nulls only the first equal slot and does not compact the array; later equal slots stay.
	 */
	public static void removeItem (Object[] array, Object value) {
		for (int i = 0, n = array.length; i < n; i++) {
			if (value.equals(array[i])) {
				array[i] = null;
				return;
			}
		}
	}

	/**
	 * A null iterable gives false; a null element inside it throws NullPointerException from
	 * getClass. Each element is tested against the classes through ClassUtils.isCompatible.
	 */
	public static boolean containsInstanceOf (Iterable<?> components, Class<?>... classes) {
		if (components==null) return false;
		for (Object component : components) {
			for (int i = 0; i < classes.length; i++) {
				if (ClassUtils.isCompatible(classes[i], component.getClass())) return true;
			}
		}
		return false;
	}

	public static boolean isInstanceOfAny (Object component, Class<?>... classes) {
		if (component==null) return false;
		for (Class<?> type : classes) {
			if (ClassUtils.isCompatible(type, component.getClass())) return true;
		}
		return false;
	}

	/**
	 * A null set or an empty elements array gives false.
	 */
	public static <T> boolean containsAny (Set<T> set, T... elements) {
		if (set==null) return false;
		// Each element is checked in turn.
		for (int i = 0, n = elements.length; i < n; i++) {
			if (set.contains(elements[i])) return true;
		}
		return false;
	}

	public static <T> boolean containsElement (List<T> list, T element) {
		if (list==null) return false;// null safe
		if (list.contains(element)) return true;
		return false;
	}

	public static <T> boolean isAnyOf (T element, T... elements) {
		return containsNullSafe(element, elements);
	}

	/**
	 * Also checks {@link T#equals(Object)}, but only if first argument is not null.
	 * Null safe for item but also accepts if array itself is null
	 */
	public static <T> boolean containsNullSafe (T item, T[] elements) {
		// These assertions reject an array, List or Iterable as item, which usually means a
		// collection was passed where one element was meant.
		assert item==null || !item.getClass().isArray();
		assert item==null || !(item instanceof List);
		assert item==null || !(item instanceof Iterable);
		// A null item against a null array counts as contained.
		if (item==null && elements==null) return true;
		if (elements==null) return false;
		if (item==null) {
			// A null item is looked up by identity, so it matches only a null entry.
			for (T elm : elements) if (item==elm) return true;
		} else {
			for (T elm : elements) if (item.equals(elm)) return true;
		}
		return false;
	}

	/**
	 * Result follows the order of arguments, not of ts: with ts [b,c] and arguments [a,c,b] the
	 * result is c.
	 */
	public static <T> T firstCommon (T[] ts, T... arguments) {
		if (arguments==null || ts==null) return null;
		for (T arg : arguments) {
			if (containsNullSafe(arg, ts)) return arg;
		}
		return null;
	}

	public static boolean containsInt (int value, int[] array) {
		for (int i : array) {
			if (value==i) return true;
		}
		return false;
	}

	/**
	 * Returns the earlier member of the first equal pair by position: [a,b,c,b] gives b. Later
	 * elements are called with equals, so they must be non-null.
	 */
	public static <T> T firstDuplicate (List<T> list) {
		int size = list.size();
		for (int i = 0, n = size; i < n; ) {
			T first = list.get(i++);
			for (int j = i; j < size; j++) {
				if (list.get(j).equals(first)) return first;
			}
		}
		return null;
	}

	public static <T> boolean hasNoDuplicates (T[] elements) {
		return findDuplicate(elements)==null;
	}

	/**
	 * Each element is compared with every later one, and the earlier element of the first matching
	 * pair is returned.
	 */
	public static <T> T findDuplicate (T[] list) {
		for (int i = 0, s = list.length; i < s; ) {
			T fist = list[i++];
			for (int j = i; j < s; j++) {
				if ((list[j]==null ? list==fist : list[j].equals(fist))) {
					return fist;
				}
			}
		}
		return null;
	}

	/**
	 * The matcher receives the earlier element first and the later one second.
	 */
	public static <T> T findDuplicateBy (T[] t, Matcher<T, T> matcher) {
		for (int i = 0, n = t.length; i < n; ) {
			T fist = t[i++];
			for (int j = i; j < n; j++) {
				if (matcher.matches(fist, t[j])) return fist;
			}
		}
		return null;
	}

	public static void clearAll (List<?>... lists) {
		// Every list passed is cleared; null entries are skipped.
		for (int i = 0, n = lists.length; i < n; i++) {
			List list = lists[i];
			if (list!=null) list.clear();
		}
	}

	/**
	 * A null or empty items array is a no-op, and then the list may even be null.
	 */
	public static <T> void addAllItems (List<T> list, T[] items) {
		if (items==null || items.length==0) return;
		for (T item : items) list.add(item);
	}

	/**
	 * Membership uses list.contains, so a value repeated in items is added once: list [a] with
	 * items [b,b,a] becomes [a,b] and gives true.
	 */
	public static <T> boolean addMissing (List<T> list, T[] items) {
		if (items==null || items.length==0) return false;
		boolean added = false;
		for (T item : items) {
			if (!list.contains(item)) {
				list.add(item);
				added = true;
			}
		}
		return added;
	}

	public static float[] concat (float[] array1, float[] array2) {
		// A null argument makes the method return the other argument itself, not a copy; two nulls
		// give null.
		if (array1==null) return array2;
		if (array2==null) return array1;
		int len1 = array1.length;
		// All floats of array2 are appended after array1.
		int len2 = array2.length;
		float[] combined = new float[len1 + len2];
		System.arraycopy(array1, 0, combined, 0, len1);
		System.arraycopy(array2, 0, combined, len1, len2);
		return combined;
	}

	public static <T> T[] concatArrays (Class<T> type, T[] array1, T[] array2) {
		// As in concat, a null argument makes the method return the other array itself.
		if (array1==null) return array2;
		if (array2==null) return array1;
		int len1 = array1.length;
		int len2 = array2.length;
		T[] combined = newArray(type, len1 + len2);
		System.arraycopy(array1, 0, combined, 0, len1);
		System.arraycopy(array2, 0, combined, len1, len2);
		return combined;
	}

	/**
	 * Repeats full passes until one makes no swap; after a swap i moves with the moved element, so
	 * it is compared again with its next neighbour. Only a positive compare swaps, so equal
	 * elements keep their order. [3,1,2] becomes [1,3,2] and then [1,2,3] in the first pass, and
	 * the second pass ends the loop.
	 */
	public static <T> void bubbleSort (T[] array, Comparator<? super T> comparator) {
		boolean notFinished = true;
		int end = array.length-1;
		while (notFinished) {
			notFinished = false;
			int i = 0;
			while (i < end) {
				T first = array[i];
				T second = array[i+1];
				int compare = comparator.compare(first, second);
				if (compare > 0) {
					array[i] = second;
					array[++i] = first;
					notFinished = true;
				} else {
					i++;
				}
			}
		}
	}

	/**
	 * Same algorithm as bubbleSort through get and set; a null list is a no-op.
	 */
	public static <T> void bubbleSortList (List<T> list, Comparator<? super T> comparator) {
		if (list==null) return;
		boolean notFinished = true;
		int end = list.size()-1;
		while (notFinished) {
			notFinished = false;
			int i = 0;
			while (i < end) {
				T first = list.get(i);
				T second = list.get(i+1);
				int compare = comparator.compare(first, second);
				if (compare > 0) {
					list.set(i, second);
					list.set(++i, first);
					notFinished = true;
				} else {
					i++;
				}
			}
		}
	}

	/**
	 * Removes size-count items from the end: size 5 with count 3 runs i=4,5 and leaves 3 items. If
	 * count is at least the size, nothing is removed.
	 */
	public static <T> List<T> truncate (List<T> list, int count) {
		for (int i = count+1, n = list.size(); i <= n; i++) {
			list.remove(list.size()-1);
		}
		return list;
	}

	/**
	 * Always allocates length+1 and leaves the input array untouched.
	 */
	public static <T> T[] appendItem (Class<T> type, T[] array, T item) {
		int length = array.length;
		T[] copy = newArray(type, length+1);
		System.arraycopy(array, 0, copy, 0, length);
		copy[length] = item;
		return copy;
	}

	public static <T> T[] toArray (Class<T> type, List<T> list) {
		T[] array = newArray(type, list.size());
		for (int i = 0; i < array.length; i++) array[i] = list.get(i);
		return array;
	}

	public static <T> List<T> copy (List<T> copyFrom, List<T> copyTo) {
		assert copyTo!=copyFrom: "Critical error; data lost in case copyFrom == copyTo";
		// Clearing first is what makes copyTo end up an exact copy of copyFrom instead of growing.
		copyTo.clear();
		copyTo.addAll(copyFrom);
		return copyTo;
	}

	/**
	 * Clears toList before filling it, and passes a running index that starts at 0 and follows the
	 * for-each order of fromArray.
	 */
	public static <T> List<T> filter (com.badlogic.gdx.utils.a_2<T> fromArray, List<T> toList, IndexedPredicate<T> filter) {
		toList.clear();
		int index = 0;
		for (T item : fromArray) {
			if (filter.test(item, index)) toList.add(item);
			index++;
		}
		return toList;
	}

	public static <V, T extends V> List<V> appendTo (List<T> list, List<V> target) {
		// A null source leaves target unchanged; target must be non-null.
		if (list!=null) {
			target.addAll(list);
		}
		return target;
	}

	public static <T> ArrayList<T> copyList (List<T> src) {
		ArrayList<T> array = new ArrayList<T>(src.size());
		array.addAll(src); // O(n)
		return array;
	}

	public static <T> T[] copyRange (Class<T> type, T[] array, int start, int size) {
		assert size>=0 : "invalid size "+size;
		T[] copy = newArray(type, size);
		// Throws IndexOutOfBoundsException when start+size exceeds the source length.
		System.arraycopy(array, start, copy, 0, size);
		return copy;
	}

	/**
	 * Copies only the overlap of both lengths, so a longer source is cut and the tail of a longer
	 * target is kept.
	 */
	public static <T> void copyInto (T[] from, T[] into) {
		if (from==null) return;
		int num = Math.min(from.length, into.length);
		if (num > 0) System.arraycopy(from, 0, into, 0, num);
	}

	public static String[] copyStrings (String[] array) {
		// Makes a shallow copy, which is enough here because String is immutable.
		if (array==null) return null;
		int num = array.length;
		String[] new_ = new String[num];
		if (num > 0) System.arraycopy(array, 0, new_, 0, num);
		return new_;
	}

	public static <T> ArrayList<T> listOf (T... items) {
		ArrayList<T> list = new ArrayList<T>(items.length);
		for (T item : items) list.add(item);
		return list;
	}

	/**
	 * True as soon as any pair matches; the matcher receives the t element first and the s element
	 * second. An empty list on either side gives false.
	 */
	public static <T, S> boolean anyMatch (List<S> s, List<T> t, Matcher<T, S> matcher) {
		int outerSize = s.size();
		for (int i = 0, n = outerSize; i < n; i++) {
			S sItem = s.get(i);
			boolean match = false;
			int size = t.size();
			for (int ii = 0, nn = size; ii < nn; ii++) {
				if (matcher.matches(t.get(ii), sItem)) {
					match = true;
					break;
				}
			}
			if (match) {
				return true;
			}
		}
		return false;
	}

	public static <T, S> boolean removeAllMatching (List<T> list, List<S> sList, Matcher<T, S> matcher) {
		boolean removed = false;
		int sSize = sList.size();
		for (int i = 0, outerSize = sSize; i < outerSize; i++) {
			S search = sList.get(i);
			// The non-short-circuit |= makes removeMatching run for every search value, even after
			// an earlier one removed something.
			removed |= removeMatching(list, search, matcher);
		}
		return removed;
	}

	public static <T, S> T findFirstIn (T[] ts, S item, Matcher<? super T, S> matcher) {
		if (ts==null) return null;
		for (T t : ts) {
			if (matcher.matches(t, item)) return t;
		}
		return null;
	}

	public static <T, S, S2> T findFirstBoth (List<T> items, S item, Matcher<T, S> first, S2 item2, Matcher<T, S2> second) {
		int size = items.size();
		for (int i = 0; i < size; i++) {
			T t = items.get(i);
			// Because of &&, the second matcher is not called for items that fail the first.
			if (first.matches(t, item) && second.matches(t, item2)) return t;
		}
		return null;
	}

	public static <T, S> T findFirst (List<T> items, S item, Matcher<T, S> matcher) {
		int size = items.size();
		for (int i = 0; i < size; i++) {
			T t = items.get(i);
			if (matcher.matches(t, item)) return t;
		}
		return null;
	}

	/**
	 * The matcher is called as (item, element), the reverse of findFirst.
	 */
	public static <T, S> T findFirstReversed (List<T> items, S item, Matcher<S, T> matcher) {
		for (int i = 0, n = items.size(); i < n; i++) {
			T t = items.get(i);
			if (matcher.matches(item, t)) return t;
		}
		return null;
	}

	public static <T, S> int countMatching (T[] items, S item, Matcher<T, S> matcher) {
		int count = 0;
		for (T t : items) {
			if (matcher.matches(t, item)) count++;
		}
		return count;
	}

	public static <T, S> int countMatchingReversed (List<T> items, S item, Matcher<S, T> matcher) {
		int count = 0;
		for (int i = 0, n = items.size(); i < n; i++) {
			if (matcher.matches(item, items.get(i))) count++;
		}
		return count;
	}

	public static <T, S> T findMatch (List<T> items, S item, Matcher<T, S> matcher) {
		int size = items.size();
		for (int i = 0; i < size; i++) {
			T t = items.get(i);
			if (matcher.matches(t, item)) return t;
		}
		return null;
	}

	public static <T> void nullifyAll (T[] items) {
		for (int i = 0, n = items.length; i < n; i++) {
			items[i] = null;
		}
	}

	public static void fill (boolean state, boolean[] array) {
		for (int i = 0, s = array.length; i < s; i++) {
			array[i] = state;
		}
	}

	/**
	 * An empty items array returns dest itself, even when dest is null. Otherwise items fill the
	 * last slots: dest of length 2 plus 3 items gives length 5 with the items at 2..4.
	 */
	public static <T> T[] appendAll (Class<T> type, T[] dest, T... items) {
		if (items.length==0) return dest;
		T[] result = newArray(type, items.length + (dest==null ? 0 : dest.length));
		if (dest!=null && dest.length>0) System.arraycopy(dest, 0, result, 0, dest.length);
		System.arraycopy(items, 0, result, result.length-items.length, items.length);
		return result;
	}

	/** Finds the key in the array and returns the entry valueOffset places after it, or the fallback */
	public static <T, V> V getMapped (T key, int valueOffset, V or, Object[] mappings) {
		// The key is searched in every slot, not only in key positions, and is compared with
		// key.equals, so it must be non-null. With [k1,v1,k2,v2], key k2 and offset 1 the index is
		// 2+1=3, giving v2.
		int index = indexOfItem(mappings, key);
		if (index < 0) return or;
		index += valueOffset;
		return isObjectIndexInRange(mappings, index) ? (V)mappings[index] : or;
	}

	public static <T, V> V mapOrDefault (T key, V or, Object[] mappings) {
		return getMapped(key, 1, or, mappings);
	}

	/**
	 * Appends to target without clearing it, unlike filter.
	 */
	public static <T> List<T> filterInto (List<T> data, List<T> target, IndexedPredicate<T> filter) {
		for (int i = 0, n = data.size(); i < n; i++) {
			T item = data.get(i);
			if (filter.test(item, i)) target.add(item);
		}
		return target;
	}

	public static <T, S> List<T> filterIntoBy (List<T> data, List<T> target, S item2, Matcher<T, S> filter) {
		for (int i = 0, n = data.size(); i < n; i++) {
			T item = data.get(i);
			if (filter.matches(item, item2)) target.add(item);
		}
		return target;
	}

	/**
	 * The mapper is applied only to items that pass the filter.
	 */
	public static <T, S> List<S> mapFiltered (List<T> data, List<S> target, Callbacks.Function<S, T> mapper, IndexedPredicate<T> filter) {
		for (int i = 0, n = data.size(); i < n; i++) {
			T item = data.get(i);
			if (filter.test(item, i)) target.add(mapper.apply(item));
		}
		return target;
	}

	public static <T, S> int countWhere (List<T> items, IndexedPredicate<T> filter) {
		int count = 0;
		for (int i = 0, n = items.size(); i < n; i++) {
			T item = items.get(i);
			if (filter.test(item, i)) count++;
		}
		return count;
	}

	/**
	 * Tests every ordered pair of different positions, so a one-sided matcher is tried both ways;
	 * one value stored at two positions counts as a pair.
	 */
	public static <T, S> boolean hasPair (List<T> items, Matcher<T, T> matcher) {
		for (int i = 0, s = items.size(); i < s; i++) {
			for (int ii = 0; ii < s; ii++) {
				if (i!=ii && matcher.matches(items.get(i), items.get(ii))) return true;
			}
		}
		return false;
	}

	/**
	 * Non-arrays and null go through sb.append(Object). Elements of arrays are boxed through
	 * reflection and appended with their own string form, so nested arrays are not expanded.
	 * int[]{1,2} gives "[1,2]" and an empty array gives "[]".
	 */
	public static StringBuilder appendArray (StringBuilder sb, Object value) {
		if (value==null || !value.getClass().isArray()) {
			sb.append(value);
		} else {
			sb.append('[');
			// The exact class check quotes only String[]; an Object[] holding strings is printed
			// without quotes.
			if (value.getClass()==String[].class) {
				for (int i = 0, n = Array.getLength(value); i < n; i++) {
					sb.append('"');
					sb.append(Array.get(value, i));
					sb.append('"').append(',');
				}
			} else {
				for (int i = 0, n = Array.getLength(value); i < n; i++) {
					sb.append(Array.get(value, i)).append(',');
				}
			}
			// drop the trailing comma
			if (Array.getLength(value) > 0) sb.setLength(sb.length()-1);
			sb.append(']');
		}
		return sb;
	}

	public static String arrayToString (Object value) {
		return appendArray(new StringBuilder(), value).toString();
	}

	public static boolean isEmptyFloats (float[] containers) {
		return containers==null || containers.length==0;
	}

	/**
	 * A null or empty array counts as all null.
	 */
	public static boolean isAllNull (Object[] array) {
		if (array==null) return true;
		for (Object o : array) {
			if (o!=null) return false;
		}
		return true;
	}

	public static <T> boolean isEmptyList (List<T> caches) {
		return caches==null || caches.size()==0;
	}

	/**
	 * Each position is swapped with a random index drawn from the whole list, which may be itself.
	 */
	public static void shuffle (List list) {
		Random random = MathUtil.getRandom();
		for (int i = 0, n = list.size(); i < n; i++) {
			int index = random.nextInt(n);
			if (i!=index) {
				Object item = list.get(i);
				list.set(i, list.get(index));
				list.set(index, item);
			}
		}
	}

	public static <T> T[] shuffleWithSwap (Matcher<T, T> propagateSwap, T... items) {
		Random random = MathUtil.getRandom();
		// Every slot takes part in the shuffle.
		for (int i = 0, n = items.length; i < n; i++) {
			int index = random.nextInt(n);
			if (i!=index) {
				T item = items[i];
				items[i] = items[index];
				// Called after slot i gets its new value but before slot index is overwritten,
				// with the displaced item first; its boolean result is ignored.
				propagateSwap.matches(item, items[i]);
				items[index] = item;
			}
		}
		return items;
	}

	/** find any other item except the one provided */
	public static <T> T pickOther (T item, com.badlogic.gdx.utils.a_2<T> from) {
		// Draws up to three times from.b random values in [0, from.b), passes each to from.a, and
		// stops at the first result that is not identical to item. If every draw gives item back,
		// or from.b is 0, item itself is returned.
		T other = item;
		int count = from.b;
		int iterations = count*3;
		while (other==item && iterations > 0) {
			other = from.a((int)(Math.random()*count));
			iterations--;
		}
		return other;
	}

	/**
	 * An empty array gives index 0 and throws ArrayIndexOutOfBoundsException.
	 */
	public static <T> T pickRandom (T[] array) {
		return array[(int)(Math.random() * array.length)];
	}

	public static <T> T pickRandomFromList (List<T> list) {
		return list.get((int)(Math.random() * list.size()));
	}

	public static boolean isEmptyArray (Object[] drawables) {
		return drawables==null || drawables.length==0;
	}

	public static <T> T[] filterArray (Class<T> type, T[] array, IndexedPredicate<T> filter) {
		boolean[] values = ContainerUtils.applyFilter(filter, array);
		int count = countTrue(values);
		// When every element passes, the same array is returned rather than a copy; otherwise kept
		// elements stay in their order.
		if (count==array.length) return array;
		T[] result = newArray(type, count);
		int x = 0;
		for (int i = 0, n = array.length; i < n; i++) {
			if (values[i]) {
				result[x++] = array[i];
			}
		}
		return result;
	}

	/**
	 * Iterating from the end removes items without shifting the positions still to be visited, so
	 * the index passed to the filter equals the original position.
	 */
	public static <T> boolean removeWhere (List<T> source, IndexedPredicate<? super T> filter) {
		boolean removed = false;
		for (int i = source.size()-1; i >= 0; i--) {
			if (filter.test(source.get(i), i)) {
				source.remove(i);
				removed = true;
			}
		}
		return removed;
	}

	public static <T, S> boolean removeMatching (List<T> source, S item, Matcher<T, S> matcher) {
		boolean removed = false;
		for (int i = source.size()-1; i >= 0; i--) {
			if (matcher.matches(source.get(i), item)) {
				source.remove(i);
				removed = true;
			}
		}
		return removed;
	}

	/**
	 * Keeps only the items that match, iterating backwards for the same reason as removeWhere.
	 */
	public static <T, S> boolean removeNonMatching (List<T> source, S item, Matcher<T, S> matcher) {
		boolean removed = false;
		for (int i = source.size()-1; i >= 0; i--) {
			if (!matcher.matches(source.get(i), item)) {
				source.remove(i);
				removed = true;
			}
		}
		return removed;
	}

	public static <T, S> boolean removeReversed (List<T> source, S item, Matcher<S, T> matches) {
		boolean removed = false;
		for (int i = source.size()-1; i >= 0; i--) {
			if (matches.matches(item, source.get(i))) {
				source.remove(i);
				removed = true;
			}
		}
		return removed;
	}

	public static <T> boolean removeNonMatchingIndexed (List<T> source, IndexedPredicate<? super T> filter) {
		boolean removed = false;
		for (int i = source.size()-1; i >= 0; i--) {
			if (!filter.test(source.get(i), i)) {
				source.remove(i);
				removed = true;
			}
		}
		return removed;
	}

	/**
	 * Tries a free slot first, even for a null item, which is written into the first null slot. A
	 * full array with a non-null item gets a new appended copy; two nulls give null; a full array
	 * with a null item comes back unchanged; a null array with an item gives a new one-element
	 * array.
	 */
	public static <T> T[] toTypedArray (Class<T> type, T[] array, T item) {
		if (array!=null && addToFreeSlot(array, item)) {
			return array;
		} else if (array!=null && item!=null) {
			return appendItem(type, array, item);
		} else if (array==null && item==null) {
			return null;
		} else if (array!=null) {
			return array;
		}
		T[] result = newArray(type, 1);
		result[0] = item;
		return result;
	}

	public static <T> T[] appendToArray (T[] array, T item) {
		if (array!=null) {
			int length = array.length;
			// The component type comes from item.getClass(), so item must be non-null, and every
			// existing element must fit that class or arraycopy throws ArrayStoreException.
			T[] appended = newArray((Class<T>)item.getClass(), length+1);
			System.arraycopy(array, 0, appended, 0, length);
			appended[length] = item;
			return appended;
		}
		assert array==null;
		T[] result = newArray((Class<T>)item.getClass(), 1);
		result[0] = item;
		return result;
	}

	public static <T> T[] toTypedArray (Class<T> type, List<T> list) {
		// A null or empty list gives a new zero-length array.
		if (isEmptyList(list)) return newArray(type, 0);
		T[] target = newArray(type, list.size());
		// The target has exactly list.size() slots, so toArray fills it in place.
		list.toArray(target);
		return target;
	}

	public static Object[] filterNonNull (Object[] array) {
		return filterArray(Object.class, array, CollectionUtils.NON_NULL);
	}

	/** Identity check **/
	public static <T> T nextAfter (T item, T... array) {
		// An unknown item gives index -1 and so the first element; the last item gives null. With
		// [a,b,c], after c comes null and after x comes a.
		int index = indexOfIdentity(array, item);
		return getAt(index+1, array);
	}

	/** Equality check **/
	public static <T> T nextAfterList (T item, List<T> list) {
		// Wraps around: the last item and an unknown item both lead to the first element, and an
		// empty list gives null.
		int index = list.indexOf(item);
		return getAtOrDefault(list, index+1, getFirst(list));
	}

	public static int sizeOfIterable (Iterable<?> these) {
		int size = 0;
		for (Object ignore : these) {
			size++;
		}
		return size;
	}

	/**
	 * Returns -1 for a null list or when the next position is past the end.
	 */
	public static <T> int nextIndex (List<T> items, int current) {
		int index = current+1;
		if (isValidIndex(items, index)) return index;
		return -1;
	}

	public static <T> int previousIndex (List<T> items, int current) {
		int index = current-1;
		if (isValidIndex(items, index)) return index;
		return -1;
	}

	/**
	 * Iterates the lists and removes the remove object from each list
	 */
	public static void removeFromAll (Object remove, ArrayList<?>... lists) {
		// ArrayList.remove(Object) drops only the first equal occurrence in each list; a null list
		// throws NullPointerException.
		for (int i = 0, n = lists.length; i < n; i++) {
			lists[i].remove(remove);
		}
	}

	public static <T> List<T> clearList (List<T> list) {
		if (list!=null) list.clear();
		return list;
	}

	public static int sizeOf (List list) {
		if (list==null) return 0;
		return list.size();
	}

	public static int lengthOf (Object[] array) {
		if (array==null) return 0;
		return array.length;
	}

	public static boolean addIfAbsent (List list, Object item) {
		if (!list.contains(item)) {
			list.add(item);
			return true;
		}
		return false;
	}

	/**
	 * Nothing is added to tos here. For each item that tos does not contain, the matcher is called
	 * as a callback with (data, item) and its result is ignored; the count of such items is
	 * returned.
	 */
	public static <T, S> int addMissingFrom (List<T> items, List<T> tos, S data, Matcher<S, T> setup) {
		int result = 0;
		for (T item : items) {
			if (!tos.contains(item)) {
				setup.matches(data, item);
				result++;
			}
		}
		return result;
	}

	public static <T> int countWhereArray (T[] data, IndexedPredicate<? super T> matches) {
		int result = 0;
		for (int i = 0, n = data.length; i < n; i++) {
			if (matches.test(data[i], i)) result++;
		}
		return result;
	}

	/**
	 * target must hold at least a.length+b.length slots; any slots after them are left unchanged.
	 */
	public static <T> T[] concatInto (T[] target, T[] a, T[] b) {
		System.arraycopy(a, 0, target, 0, a.length);
		System.arraycopy(b, 0, target, a.length, b.length);
		return target;
	}

	/**
	 * The input array is not changed; the matches are removed from a list copy, which is then
	 * turned into a new array of type.
	 */
	public static <S, T> T[] removeMatchingCopy (Class<T> type, T[] containers, S data, Matcher<T, S> matcher) {
		List<T> list = listOf(containers);
		removeMatching(list, data, matcher);
		return toTypedArray(type, list);
	}

	public static boolean sameSize (List l3, List entries) {
		// A null list counts as size 0, so null and empty lists compare as the same size.
		return sizeOf(l3)==sizeOf(entries);
	}

	public static <T> T firstOf (Iterable<T> iterable) {
		Iterator<T> it = iterable.iterator();
		if (it.hasNext()) return it.next();
		return null;
	}

	public static <T> void addNonNull (List<T> list, T item) {
		if (item!=null) list.add(item);
	}

	public static <T> void addAllNonNull (List<T> list, T... items) {
		for (T item : items) {
			if (item!=null) list.add(item);
		}
	}

	/**
	 * Compares with ==, so a null item finds the first null slot.
	 */
	public static int indexOfIdentity (Object[] array, Object item) {
		for (int i = 0, n = array.length; i < n; i++) {
			if (array[i]==item) return i;
		}
		return -1;
	}

	/**
	 * An element matches when the comparator returns 0 for it.
	 */
	public static <T, S> boolean containsWith (List<T> fields, Comparator<T> comparator, T item) {
		T existing = null;
		for (int i = 0, n = fields.size(); i < n; i++) {
			T field = fields.get(i);
			if (comparator.compare(field, item)==0) {
				existing = field;
				break;
			}
		}
		return existing!=null;
	}

	/**
	 * Get next element from the item, when provided as array
	 *
	 * @return null if last or no such element found
	 */
	public static <T, V> V nextOrNull (T item, V[] path) {
		// Uses offset 1 through getMapped, so a match in the last slot gives null.
		return getMapped(item, 1, null, path);
	}

	public static <V> V[] arrayOf (V... items) {
		// Returns the varargs array itself, so a caller passing an existing array gets that same
		// array back.
		return items;
	}

	public static final class Mode {
		public final static int ONE = 1, TWO = 2, THREE = 3;
		private static final int[] VALUES = new int[]{ONE, TWO, THREE};
		/**
		 * Returns a clone so that callers cannot change the shared VALUES array.
		 */
		public static int[] values () {return VALUES.clone();}
	}
}
