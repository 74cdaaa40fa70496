/*
 * Declares a single reset action for objects that can be reset.
 */
package app.util;

public interface Resettable {

	void reset();
}
