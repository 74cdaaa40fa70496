/*
 * Declares a single accessor that returns a name String.
 */
package app.events;

public interface Named {
    String getName();

}
