/*
 * Stores map entries in two parallel arrays, keys and values, where slot i of each holds one entry
 * and only the first size slots are live; every lookup is a linear scan. New entries are appended
 * at the end, growing both arrays together, and removal either shifts later entries down (ordered)
 * or moves the last entry into the gap. The values, keySet and entrySet views are created once,
 * cached, and read and write the same arrays directly. Their iterators and entries save modCount
 * when created and throw ConcurrentModificationException once it has moved.
 */
package app.collect2;

import app.lookup.CollectionUtils;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public class ArrayMap<K,V> implements Serializable, Map<K,V> {
	private static final long serialVersionUID = 3510797518388222248L;

	// Counter of structural changes; appendEntry, clear, grow and the putAll fast path increment
	// it, and the iterators and ArrayEntry compare their saved copy against it.
	protected transient int modCount = 0;

	// Public parallel arrays that may be longer than size; removeAt and clear null the slots they
	// free, and writing to these arrays directly does not touch modCount.
	public K[] keys;
	public V[] values;
	// Count of live entries, kept no greater than keys.length because appendEntry and putAll grow
	// the arrays before writing past the end.
	public int size;

	// Element classes handed to CollectionUtils.newArray whenever the arrays are created or grown.
	public final Class<K> keyType;
	public final Class<V> valueType;
	// When true, removeAt keeps the remaining entries in insertion order; when false it reorders
	// them to avoid shifting.
	public final boolean ordered;

	// initCapacity sets the starting length of both arrays; 0 works because appendEntry grows to
	// at least 8.
	public ArrayMap(Class<K> keyType, Class<V> valType, boolean ordered, int initCapacity) {
		this.keyType = keyType;
		valueType = valType;
		this.ordered = ordered;
		keys = CollectionUtils.newArray(keyType, initCapacity);
		values = CollectionUtils.newArray(valType, initCapacity);
	}

	// Unordered map with room for 16 entries before the first grow.
	public ArrayMap(Class<K> keyType, Class<V> valType) {
		this(keyType, valType, false, 16);
	}

	// Creates an ordered map; the byte parameter only selects this constructor.
	public ArrayMap(Class<K> keyType, Class<V> valType, byte unused) {
		this(keyType, valType, true, 16);
	}

	// Writes into slot size with no duplicate-key check, growing first when full: 16 full slots
	// grow to 28 (16 × 1.75), and small sizes such as 0 or 4 grow to 8. Returns whatever the slot
	// held before, which is null when removeAt or clear emptied it.
	private V appendEntry(K key, V value) {
		if (size == keys.length) grow(Math.max(8, (int) ((size * 1.75f))));
		keys[size] = key;
		var lastObj = values[size];
		values[size++] = value;
		++modCount;
		return lastObj;
	}
	
	// Appends without looking for an existing key, so a key can end up stored twice; get and
	// lookup then return the later value, while indexOf, put and removeByKey act on the earlier
	// one.
	public final void add2(K key, V value) {
		appendEntry(key, value);
	}

	// When indexOf finds the key, the value is replaced in place and the old one returned, with
	// modCount left unchanged because no slot is added; otherwise the entry is appended.
	@Override
	public V put(K key, V value) {
		int index = indexOf(key);
		if (index == -1) return appendEntry(key, value);
		var lastObj = values[index];
		values[index] = value;
		return lastObj;
	}

	// Scans from the last slot down, so among duplicate keys the most recently appended wins;
	// equals is called on the argument, and a null key matches only a null slot.
	@Override
	public V get(Object key) {
		K[] keys = this.keys;
		int i = size - 1;
		if (null != key) for (; i >= 0; i--) {
			if (key.equals(keys[i])) return values[i];
		}
		else for (; i >= 0; i--) if (keys[i] == null) return values[i];
		return null;
	}

	// Like get, but identity set to true compares with == instead of equals, so only the very same
	// key object matches; a null key always uses ==.
	public final V lookup(K key, boolean identity) {
		var keys = this.keys;
		int i = size - 1;
		if (identity || key == null)
			for (; i >= 0; i--) {
				if (keys[i] == key) return values[i];
			}
		else for (; i >= 0; i--) {
			if (key.equals(keys[i])) return values[i];
		}
		return null;
	}

	// Returns the first matching slot scanning upward, or -1; put and EntrySetView.contains treat
	// -1 as an absent key.
	public final int indexOf(K key) {
		K[] keys = this.keys;
		int i = 0;
		if (null != key)
			for (int n = size; i < n; i++) {
				if (key.equals(keys[i])) return i;
			}
		else for (int n = size; i < n; i++) {
			if (keys[i] == key) return i;
		}
		return -1;
	}

	@Override
	public boolean containsKey(Object key) {
		K[] keys = this.keys;
		int i = size - 1;
		// A null key matches a null key, as in get and indexOf.
		for (; i >= 0; i--) {
			if (key == null ? keys[i] == null : key.equals(keys[i])) return true;
		}
		return false;
	}

	// Finds the first slot with a matching key and reads its value before removeAt overwrites that
	// slot; null is returned both for no match and for a stored null value.
	public final V removeByKey(Object obj) {
		K[] keys = this.keys;
		int i = 0;
		if (obj != null)
			for (int n = size; i < n; i++) {
				if (obj.equals(keys[i])) {
					var value = values[i];
					removeAt(i);
					return value;
				}
			}
		else for (int n = size; i < n; i++) {
			if (keys[i] == obj) {
				var value = values[i];
				removeAt(i);
				return value;
			}
		}
		return null;
	}

	/**
	 * Removes the entry at the specified index. An ordered map shifts the following entries down;
	 * otherwise the last entry is moved into the freed slot.
	 * @param index the index to be removed
	 * @return the removed key
	 */
	public final K removeAt(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		K[] keys = this.keys;
		var lastObj = keys[index];
		// Decrementing first makes size the index of the old last slot and size - index the number
		// of entries after the removed one.
		size--;
		// Example: keys [a,b,c,d] with index 1 removed become [a,c,d] when ordered and [a,d,c]
		// otherwise.
		if (ordered) {
			System.arraycopy(keys, index + 1, keys, index, size - index);
			System.arraycopy(values, index + 1, values, index, size - index);
		} else {
			keys[index] = keys[size];
			values[index] = values[size];
		}

		// The vacated last slot is nulled so the array keeps no reference to the removed or moved
		// entry.
		keys[size] = null;
		values[size] = null;
		return lastObj;
	}

	@Override
	public void clear() {
		K[] keys = this.keys;
		V[] vals = values;
		int i = 0, n = size;
		while (i < n) {
			keys[i] = null;
			vals[i] = null;
			i++;
		}
		size = 0;
		++modCount;
	}

	// Allocates both arrays at newCapacity and copies as many slots as fit; a newCapacity below
	// the current length drops the tail slots.
	private void grow(int newCapacity) {
		Object[] arr = CollectionUtils.newArray(keyType, newCapacity);
		System.arraycopy(keys, 0, arr, 0, Math.min(keys.length, newCapacity));
		keys = (K[]) arr;
		arr = CollectionUtils.newArray(valueType, newCapacity);
		System.arraycopy(values, 0, arr, 0, Math.min(values.length, newCapacity));
		values = (V[]) arr;
		++modCount;
	}

	// An empty map gives "{}"; otherwise entries are separated by ", " with key and value joined
	// by '=', keys appended through StringBuilder and values through CollectionUtils.appendArray.
	@Override
	public String toString() {
		if (size == 0) return "{}";
		final K[] keys = this.keys;
		final V[] vals = values;
			StringBuilder buffer = new StringBuilder(32).append('{');
			buffer.append(keys[0]).append('=');
			CollectionUtils.appendArray(buffer, vals[0]);
			for (int i = 1; i < size; i++) {
				buffer.append(", ").append(keys[i]).append('=');
				CollectionUtils.appendArray(buffer, vals[i]);
			}
			return buffer.append('}').toString();
	}

	@Override public int size() { return size; }

	@Override public boolean isEmpty() { return size == 0; }

	// Delegates to removeByKey, returning the removed value or null.
	@Override public V remove(Object key) { return removeByKey((K) key); }

	// Copies another ArrayMap's live slots in bulk when this map is empty; otherwise each entry
	// goes through put, which replaces the values of keys already present instead of duplicating
	// them.
	@SuppressWarnings("all")
	@Override
	public void putAll(Map<? extends K, ? extends V> map) {
		if (map.isEmpty()) return;
		// Fast path, taken only while this map is empty, copies the other map's arrays straight
		// across, skipping the duplicate-key check that put performs; offset is always 0 here, so
		// the bounds check never fails.
		if (map instanceof ArrayMap && size == 0) {
			var other = (ArrayMap<K,V>) map;
			int offset = 0;
			int len = other.size;
			if (offset + len > other.size)
				throw new IllegalArgumentException("offset + length must be <= size: " + offset + " + " + len + " <= " + other.size);
			int sizeNeeded = size + len - offset;
			// Growth triggers at sizeNeeded >= length, so at least one slot is left spare.
			// Example: 0 + 20 entries into length 16 grows to 35.
			if (sizeNeeded >= keys.length) grow(Math.max(8, (int) (sizeNeeded * 1.75f)));
			System.arraycopy(other.keys, offset, keys, size, len);
			System.arraycopy(other.values, offset, values, size, len);
			size += len;
			++modCount;
		} else for (var entry : map.entrySet()) this.put(entry.getKey(), entry.getValue());
	}

	// Cached view, created on the first values() call and reused afterwards, like entrySetView and
	// keySetView.
	private transient ValuesView valuesView;

	@Override
	public Collection<V> values() { return null != valuesView ? valuesView : (valuesView = new ValuesView()); }

	@Override public Set<Entry<K, V>> entrySet() { return null != entrySetView ? entrySetView : (entrySetView = new EntrySetView()); }

	@Override
	public Set<K> keySet() {
		return null != keySetView ? keySetView : (keySetView = new KeySetView());
	}

	// Same size is required, then each entry is checked through other.get; a null value also needs
	// other.containsKey so that an absent key is not mistaken for a null mapping.
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof Map)) return false;
		var other = (Map<?,?>) obj;
		if (other.size() != size()) return false;
		for (int i = 0; i < size; i++) {
			K key = keys[i];
			V value = values[i];
			final Object o = other.get(key);
			if (value == null) {
				if (o != null || !other.containsKey(key)) return false;
			} else if (!value.equals(o)) return false;
		}
		return true;
	}

	// Sums key hash XOR value hash over the entries, the formula Map.hashCode defines, so equal
	// maps of different classes hash alike; one entry whose key and value both hash to 5
	// contributes 0.
	@Override
	public int hashCode() {
		int h = 0;
		for (int i = 0; i < size; i++)
			h += (keys[i] == null ? 0 : keys[i].hashCode()) ^ (values[i] == null ? 0 : values[i].hashCode());
		return h;
	}

	@SuppressWarnings({
			"ForLoopReplaceableByForEach",
			"UnnecessaryLocalVariable"
	})
	@Override
	public boolean containsValue(Object obj) {
		V[] vals = values;
		int i = size - 1;
		for (; i >= 0; i--) {
			// Matches by equals, or by identity for null; values().contains inherits this.
			if (obj == null ? vals[i] == null : obj.equals(vals[i])) return true;
		}
		return false;
	}

	// Live collection over the values array; every call reads the map's current fields, and
	// removals go through removeAt, so an unordered map can reorder during them.
	private final class ValuesView implements Collection<V> {
		@Override
		public final boolean contains(Object obj) { return containsValue(obj); }

		public final Iterator<V> iterator() { return new ValueIterator(); }

		/**
		 * Returns a new array of length size built by CollectionUtils.newArray from valueType,
		 * holding the live values.
		 */
		public final Object[] toArray() {
			V[] vals = CollectionUtils.newArray(valueType, size);
			System.arraycopy(values, 0, vals, 0, size);
			return vals;
		}

		@Override
		public final <T> T[] toArray(T[] paramArray) {
			int n = paramArray.length;
			if (n < size) return (T[]) Arrays.copyOf(values, size, paramArray.getClass());
			System.arraycopy(values, 0, paramArray, 0, n > size ? size : n);
			return paramArray;
		}

		@Override public final boolean add(V o) { throw new UnsupportedOperationException(); }

		@Override public final boolean addAll(Collection<? extends V> c) { throw new UnsupportedOperationException(); }

		@Override
		public final boolean containsAll(Collection<?> c) {
			final Iterator<?> itr = c.iterator();
			while (itr.hasNext()) {
				if (!ArrayMap.this.containsValue(itr.next())) return false;
			}
			return true;
		}

		/**
		 * Walks backwards so every entry is tested once: an ordered removal shifts only slots
		 * already tested, and an unordered one moves the last entry, also already tested, into
		 * slot i.
		 */
		@Override
		public final boolean removeAll(Collection<?> c) {
			boolean modified = false;
			V[] elements = ArrayMap.this.values;
			int i = ArrayMap.this.size - 1;
			while (i >= 0) {
				if (c.contains(elements[i])) {
					ArrayMap.this.removeAt(i);
					modified = true;
				}
				i--;
			}
			return modified;
		}

		/**
		 * Same backwards walk as removeAll, with the membership test inverted.
		 */
		@Override
		public final boolean retainAll(Collection<?> c) {
			boolean modified = false;
			V[] elements = ArrayMap.this.values;
			int i = ArrayMap.this.size - 1;
			while (i >= 0) {
				if (!c.contains(elements[i])) {
					ArrayMap.this.removeAt(i);
					modified = true;
				}
				i--;
			}
			return modified;
		}

		@Override public final int size() { return ArrayMap.this.size; }

		@Override public final boolean isEmpty() { return ArrayMap.this.size == 0; }

		/**
		 * Removes only the first slot whose value matches, by equals or by == for null.
		 */
		@Override
		public final boolean remove(Object obj) {

			Object value = null;
			final var vals = ArrayMap.this.values;
			if (null != obj) for (int i = 0, n = ArrayMap.this.size; i < n; i++) {
				if (obj.equals(vals[i])) {
					value = keys[i];
					ArrayMap.this.removeAt(i);
					break;
				}
			}
			else for (int i = 0, n = ArrayMap.this.size; i < n; i++) {
				if (vals[i] == obj) {
					value = keys[i];
					ArrayMap.this.removeAt(i);
					break;
				}
			}
			return null != value;

		}

		@Override public final void clear() { ArrayMap.this.clear(); }

		private ValuesView() { }
	}

	// cursor is the next slot to read; lastReturned is the slot remove() deletes, or -1 when there
	// is none.
	private final class ValueIterator implements Iterator<V> {
		int cursor = 0;
		int lastReturned = -1;
		int expectedModCount = ArrayMap.this.modCount;

		@Override public final boolean hasNext() { return cursor != ArrayMap.this.size; }

		@Override public final V next() {
			if (ArrayMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
			// The catch turns a read past the end of the array into NoSuchElementException, or
			// ConcurrentModificationException if the map changed meanwhile.
			try {
				V next = values[cursor];
				lastReturned = cursor++;
				return next;
			} catch (IndexOutOfBoundsException e) {
				if (ArrayMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
				throw new NoSuchElementException();
			}
		}

		@Override
		public final void remove() {
			if (lastReturned == -1) throw new IllegalStateException();
			if (ArrayMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();

			try {
				ArrayMap.this.removeAt(lastReturned);
				// After removeAt, slot lastReturned holds an entry not yet returned (the shifted
				// next one or the moved last one), so cursor steps back onto it; with [a,b,c]
				// unordered, removing a after next leaves [c,b], and next returns c.
				if (lastReturned < cursor) cursor--;
				lastReturned = -1;
				// Resyncs so a removal made through this iterator does not trip its own check.
				expectedModCount = ArrayMap.this.modCount;
			} catch (IndexOutOfBoundsException e) {
				throw new ConcurrentModificationException();
			}
		}
	}

	private transient EntrySetView entrySetView;



	// Entry view whose iterator yields ArrayEntry handles bound to slot indexes rather than
	// copies.
	private final class EntrySetView extends AbstractSet<Entry<K,V>> {

		/**
		 * Stores the entry through put, so an existing key gets its value replaced.
		 */
		@Override public final boolean add(Entry<K, V> entry) { ArrayMap.this.put(entry.getKey(), entry.getValue());return false; }

		public final Iterator<Entry<K, V>> iterator() { return new EntryIterator(); }

		@Override
		public final boolean contains(Object o) {
			if (!(o instanceof Entry)) return false;
			var other = (Entry<?,?>) o;
			final int index = indexOf((K) other.getKey());
			if (index < 0) return false;
			final V value = values[index];
			Object v2 = other.getValue();
			return null == v2 ? value == null : v2.equals(value);
		}

		@Override
		public final boolean remove(Object o) {
			if (!(o instanceof Entry)) return false;
			// Only an entry whose key and value both match is removed.
			if (!contains(o)) return false;
			removeByKey(((Entry<?,?>) o).getKey());
			return true;
		}

		@Override public final int size() { return ArrayMap.this.size; }

		@Override public final void clear() { ArrayMap.this.clear(); }

		@Override public final boolean isEmpty() { return ArrayMap.this.size == 0; }
	}

	private transient KeySetView keySetView;

	// Key set backed by the map; contains and remove delegate to containsKey and the map's remove.
	private final class KeySetView extends AbstractSet<K> {
		@Override public final Iterator<K> iterator() { return new KeyIterator(); }

		@Override public final int size() { return ArrayMap.this.size; }

		@Override public final boolean contains(Object key) { return containsKey(key); }

		@Override public final boolean remove(Object key) { return ArrayMap.this.remove((K) key) != null; }

		@Override public final void clear() { ArrayMap.this.clear(); }
	}

	// Same cursor bookkeeping as ValueIterator, but next checks cursor against size up front and
	// returns a new ArrayEntry for that slot.
	private final class EntryIterator implements Iterator {
		int cursor = 0, lastReturned = -1;
		int expectedModCount = ArrayMap.this.modCount;

		@Override public final boolean hasNext() { return cursor != ArrayMap.this.size; }

		@Override
		public final void remove() {
			if (lastReturned == -1) throw new IllegalStateException();
			if (ArrayMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();

			try {
				ArrayMap.this.removeAt(lastReturned);
				if (lastReturned < cursor) cursor--;
				lastReturned = -1;
				expectedModCount = ArrayMap.this.modCount;
			} catch (IndexOutOfBoundsException e) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public final Object next() {
			if (ArrayMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
			if (cursor >= ArrayMap.this.size) throw new NoSuchElementException();
			Entry<K,V> next = new ArrayEntry(cursor);
			lastReturned = cursor++;
			return next;
		}
	}

	// Mirrors ValueIterator over the keys array.
	private final class KeyIterator implements Iterator<K> {
		int cursor = 0;
		int lastReturned = -1;
		int expectedModCount = modCount;

		@Override public final boolean hasNext() { return cursor != size; }

		@Override public final K next() {
			if (modCount != expectedModCount) throw new ConcurrentModificationException();
			try {
				K next = keys[cursor];
				lastReturned = cursor++;
				return next;
			} catch (IndexOutOfBoundsException e) {
				if (modCount != expectedModCount) throw new ConcurrentModificationException();
				throw new NoSuchElementException();
			}
		}

		@Override
		public final void remove() {
			if (lastReturned == -1) throw new IllegalStateException();
			if (modCount != expectedModCount) throw new ConcurrentModificationException();

			try {
				ArrayMap.this.removeAt(lastReturned);
				if (lastReturned < cursor) cursor--;
				lastReturned = -1;
				expectedModCount = modCount;
			} catch (IndexOutOfBoundsException e) {
				throw new ConcurrentModificationException();
			}
		}
	}

	// Handle on one slot: reads and writes go to the map's arrays at index, and each call throws
	// ConcurrentModificationException once modCount differs from the value saved at creation,
	// since the slot may then hold another entry.
	private final class ArrayEntry implements Entry<K,V> {
		int expectedModCount = ArrayMap.this.modCount;
		int index;

		public ArrayEntry(int index) { this.index = index; }

		@Override
		public final K getKey() {
			if (ArrayMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
			return keys[index];
		}

		@Override
		public final V getValue() {
			if (ArrayMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
			return values[index];
		}

		@Override
		public final V setValue(V value) {
			if (ArrayMap.this.modCount != expectedModCount) throw new ConcurrentModificationException();
			var old = values[index];
			values[index] = value;
			// Changing a value is not structural, so modCount is left alone and open iterators and
			// other entries stay valid.
			expectedModCount = ArrayMap.this.modCount;
			return old;
		}

		@Override
		public final String toString() {
			final K[] keys = ArrayMap.this.keys;
			final V[] vals = ArrayMap.this.values;
			return String.valueOf(keys[index]) + ':' + vals[index];
		}
	}
}
