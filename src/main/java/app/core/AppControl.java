/*
 * Static Gdx helpers: isGles3 passes when Gdx.app.d() is at least 3 or the platform is WebGL, and
 * setLogLevel passes its level to Gdx.app.a.
 */
package app.core;

import app.util.Exported;

import com.badlogic.gdx.Gdx;

public final class AppControl
{
    @Exported
    public static boolean isGles3() {
        return Gdx.app.d() >= 3 || Gdx.app.e() == com.badlogic.gdx.a_2.a_3.WebGL;
    }
    
    public static void setLogLevel(final int level) {
        Gdx.app.a(level);
    }
}
