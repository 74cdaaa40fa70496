/*
 * Returns a new, empty HashMap on each createMap call, and subclasses may override it.
 */
package app.events;

import java.util.AbstractMap;
import java.util.HashMap;

public class MapFactory {

    public AbstractMap createMap() {
        return new HashMap();
    }
}
