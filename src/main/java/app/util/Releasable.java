/*
 * Declares a single release action for objects that can release what they hold.
 */
package app.util;

@Deprecated
public interface Releasable {

	void release();

}
