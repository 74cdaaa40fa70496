/*
 * Callback that AssetStore.update runs once loading is no longer pending.
 */
package app.assets;

public interface LoadListener {
	void onLoaded();
}
