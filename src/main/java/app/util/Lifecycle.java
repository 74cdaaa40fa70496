/*
 * Combines the finish and reset contracts into one interface, adding nothing.
 */
package app.util;

public interface Lifecycle extends Finishable, Resettable {

}
