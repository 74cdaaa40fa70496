/*
 * Declares a single finish action for objects that can complete.
 */
package app.util;

public interface Finishable {
	void finish();
}
