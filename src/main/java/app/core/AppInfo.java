/*
 * Answers app and device questions by reading GameApp string settings, either directly or through
 * PropertyReader with fallbacks, plus a few checks on the running platform. On Android,
 * AndroidGameActivity.onCreate writes keys such as screenWidth, countryCode and versionCode. The
 * viewport getters call Utils.fail when their value is absent, while the screen, zoom and
 * version-code getters fall back to fixed defaults.
 */
package app.core;

import app.common.Utils;
import app.core2.GameApp;

import com.badlogic.gdx.Gdx;

public final class AppInfo {
    /**
     * Set by markInitialized and never cleared in this class; once it is true,
     * AndroidPlatform.onVisibilityChanged leaves the window unchanged.
     */
    public static boolean initialized;

    public static void markInitialized() {
        AppInfo.initialized = true;
    }

    public static String getPackageName() {
        return GameApp.getSetting("packageName");
    }

    public static String getCountryCode() {
        return GameApp.getSetting("countryCode");
    }

    public static String getPlatformType() {
        return GameApp.getSetting("platformType");
    }

    public static int getViewportWidth() {
        // -1 marks a missing value, so an absent key, non-integer text or a stored -1 all reach
        // Utils.fail; the width is still returned if that call returns.
        final int width = PropertyReader.getInt("viewportWidth", -1);
        if (width == -1) {
            Utils.fail("properties not yet initialized");
        }
        return width;
    }

    public static int getViewportHeight() {
        final int height = PropertyReader.getInt("viewportHeight", -1);
        if (height == -1) {
            Utils.fail("properties not yet initialized");
        }
        return height;
    }

    public static int getScreenWidth() {
        // Falls back to 2560 when missing or unparsable; on Android it holds the longer display
        // side, so a 1080x2340 screen gives 2340.
        return PropertyReader.getInt("screenWidth", 2560);
    }

    public static float getZoom() {
        return PropertyReader.getFloat("zoom");
    }

    public static int getScreenHeight() {
        // Falls back to 1536; on Android it holds the shorter display side.
        return PropertyReader.getInt("screenHeight", 1536);
    }

    public static int getVersionCode() {
        return PropertyReader.getInt("versionCode", 0);
    }

    public static boolean isSnapshot() {
        // Checks the fixed string from getVersion, so with 2.7.0 this returns false.
        return getVersion().contains("-SNAPSHOT");
    }

    public static boolean isDesktop() {
        return Gdx.app.e() == com.badlogic.gdx.a_2.a_3.Desktop;
    }

    public static boolean isIos() {
        return Gdx.app.e() == com.badlogic.gdx.a_2.a_3.iOS;
    }

    public static String getDeviceModel() {
        return GameApp.getSetting("deviceModel");
    }

    public static String getDeviceSoftware() {
        return GameApp.getSetting("deviceSoftware");
    }

    public static String getPlatformName() {
        // Maps each platform constant to its own name; any other value gives Unknown.
        switch (Gdx.app.e()) {
            case Android: {
                return "Android";
            }
            case Desktop: {
                return "Desktop";
            }
            case HeadlessDesktop: {
                return "HeadlessDesktop";
            }
            case Applet: {
                return "Applet";
            }
            case WebGL: {
                return "WebGL";
            }
            case iOS: {
                return "iOS";
            }
            default: {
                return "Unknown";
            }
        }
    }

    public static final String getVersion() {
        return "2.7.0";
    }
}
