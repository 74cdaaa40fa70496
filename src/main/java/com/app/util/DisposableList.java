/*
 * Holds disposable items in insertion order next to a parallel flag list, and on dispose disposes
 * each flagged item and empties both lists.
 */
package com.app.util;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.l;

import java.util.Iterator;

public final class DisposableList<T extends l> implements l, Iterable<T> {
    private final a_2<T> items = new a_2<T>();
    // Per item: whether it is disposed together with the list
    protected final a_2<Boolean> flags = new a_2<Boolean>();
    
    @Override
    public final void dispose() {
        for (int i = 0; i < items.b; i++) {
            // The flag is unboxed, and only items flagged true are disposed.
            if (flags.a(i)) items.a(i).dispose();
        }
        
        items.d();
        flags.d();
    }
    
    public final void add(T item) {
        // Null items are dropped, so the two lists stay index-aligned.
        if (item == null) return;
        items.a(item);
        // Every added item is flagged true.
        flags.a(true);
    }
    
    @Override
    public final Iterator<T> iterator() {
        return items.iterator();
    }
}
