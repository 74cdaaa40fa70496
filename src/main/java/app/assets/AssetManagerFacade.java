/*
 * Asset-loading interface covering synchronous get, asynchronous load, load-state and progress
 * queries, unloading, and listeners for completion and errors. getAssetManager exposes the
 * underlying h instance to callers that need it directly.
 */
package app.assets;

import com.badlogic.gdx.a.h;

public interface AssetManagerFacade {
	<T> T get(String fileName, Class<T> type);
	<T> T getWithLoader(String fileName, final Class<T> type, com.badlogic.gdx.a.e<T> loader);
	
	<T> void loadAsync(String fileName, Class<T> type);
	<T> void loadAsyncWithLoader(String fileName, final Class<T> type, com.badlogic.gdx.a.e<T> loader);
	
	boolean isLoaded(String id);
	boolean isLoadedAs(String id, Class<?> type);
	float getProgress();
	
	void clear();
	// true once the store has been disposed
	boolean update();
	
	void unload(String name);

    void addLoadListener(LoadListener listener);
    void addLoadErrorListener(com.badlogic.gdx.a.a_2 listener);

	h getAssetManager();

}
