/*
 * Declares a single start action for objects that can be started.
 */
package app.util;

public interface Startable {
	void start();
}
