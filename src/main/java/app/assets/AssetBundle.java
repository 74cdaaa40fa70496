/*
 * Groups asset descriptors with a loaded flag; the array passed in is stored as given, and
 * toString lists it.
 */
package app.assets;

import java.util.Arrays;

public class AssetBundle {
	public final AssetDescriptor[] assets;
	public boolean loaded;
	
	public AssetBundle(AssetDescriptor... assets) {
		this.assets = assets;
	}

	@Override
	public String toString() {
		return "AssetBundle [loaded=" + loaded + ", bundle=" + Arrays.toString(assets) + "]";
	}
}
