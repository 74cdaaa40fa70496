package com.app.util;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.Iterator;

public final class DisposableList<T extends Disposable> implements Disposable, Iterable<T> {
    private final Array<T> items = new Array<T>();
    // Per item: whether it is disposed together with the list
    protected final Array<Boolean> flags = new Array<Boolean>();
    
    @Override
    public final void dispose() {
        for (int i = 0; i < items.size; i++) {
            if (flags.get(i)) items.get(i).dispose();
        }
        
        // Clearing afterwards makes a second dispose call do nothing.
        items.clear();
        flags.clear();
    }
    
    public final void add(T item) {
        // Null is ignored so items never holds null.
        if (item == null) return;
        items.add(item);
        flags.add(true);
    }
    
    @Override
    public final Iterator<T> iterator() {
        return items.iterator();
    }
}
