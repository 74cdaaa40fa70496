/*
 * Loading options: a default loader class, plus a synchronous flag that is false by default.
 */
package app.assets;

import com.badlogic.gdx.a.a.j;

public final class AssetSettings {
    public Class<?> defaultLoader = j.class;

    public boolean synchronousLoading = false;
}
