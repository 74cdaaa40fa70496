/*
 * Keeps a list of distinct items in which an item's position is its id, and counts how often an
 * item already present is offered again.
 */
package app.collect;

import java.util.ArrayList;

public final class IndexedList<T> {
    protected final ArrayList<T> items = new ArrayList<>(128);
    protected int duplicateCount = 0;

    /**
     * Returns the existing index, or -1 when the item was new and appended. The lookup is one
     * linear equals scan.
     */
    public final int indexOrAdd(T item) {
        final int index = items.indexOf(item);
        if (index < 0)
            items.add(item);
        else duplicateCount++;
        return index;
    }
    public final T get(int id) {
        if (id >= 0 && id < items.size())
            return items.get(id);
        else return null;
    }

}
