/*
 * Declares a single accessor that returns a description String.
 */
package app.events;

public interface Described {
    String getDescription();

}
