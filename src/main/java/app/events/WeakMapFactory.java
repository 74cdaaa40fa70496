/*
 * Overrides createMap to return a WeakHashMap, whose entries can be dropped once their keys are no
 * longer strongly reachable.
 */
package app.events;

import java.util.AbstractMap;
import java.util.WeakHashMap;

public final class WeakMapFactory extends MapFactory {
    @Override
    public final AbstractMap createMap() {
        return new WeakHashMap();
    }
}
