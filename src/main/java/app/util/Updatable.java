/*
 * Declares a single update action, called per element by Disposables.updateAll.
 */
package app.util;

@Deprecated
public interface Updatable {
	void update();
}
