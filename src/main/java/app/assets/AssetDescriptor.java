/*
 * Names an asset's file, its type and its loading parameters.
 */
package app.assets;

public interface AssetDescriptor {
	String getFileName();
	Class getAssetType();
    com.badlogic.gdx.a.e getParameters();
}
