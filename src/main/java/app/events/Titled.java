/*
 * Declares a single accessor that returns a title String.
 */
package app.events;

public interface Titled {
    String getTitle();
}
