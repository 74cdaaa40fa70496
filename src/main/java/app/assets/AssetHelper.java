/*
 * Final class with no members.
 */
package app.assets;

public final class AssetHelper {
	
}
