/*
 * Callback set that AppHolder passes on to every registered object implementing it.
 */
package app.core2;

/**
 *  application lifecycle callbacks
 */
public interface Lifecycle {
	
	void create();
	void resize(int width, int height);
	void dispose();
	void resume();
	void pause();
}
