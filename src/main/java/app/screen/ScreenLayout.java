/*
 * Computes layout constants once, when the class loads, from the screen aspect ratio and viewport
 * size that AppInfo reports. It classifies the display by width, derives an effective screen size,
 * and computes scale factors against fixed reference resolutions. Every value is final except
 * uiScale, which starts equal to hudScale.
 */
package app.screen;

import app.core.AppInfo;

public final class ScreenLayout {
    private static final float aspectRatio;

    public static final boolean isDesktop = false;

    public static final boolean isWide;
    public static final boolean isMedium;
    public static final boolean isNarrow;

    public static final int screenWidth;
    public static final int screenHeight;

    public static final float widthRatio;
    public static final float heightRatio;
    public static final float scaleFactor;

    public static final float hudScale;
    public static final float menuScale;
    public static float uiScale;

    static {
        aspectRatio = (float) AppInfo.getScreenWidth() / AppInfo.getScreenHeight();
        isWide = aspectRatio >= 1.9f;
        isMedium = aspectRatio >= 1.5f && aspectRatio < 1.7f;
        // Ratios from 1.7 up to 1.9 set none of the three flags. For example, 16:9 (about 1.78)
        // leaves all of them false.
        isNarrow = aspectRatio < 1.5f;

        screenWidth = isNarrow ? (int)(AppInfo.getViewportWidth() * 0.8f) : isMedium ? (int)(AppInfo.getViewportWidth() * 1.0f) : isDesktop ? (int)(AppInfo.getViewportWidth() * 1.0f) : isWide ? (int)(AppInfo.getViewportWidth() * 1.0f) : AppInfo.getViewportWidth();
        // Only narrow screens shrink in width, to 80%. Wide screens use 0.76953125 of the viewport
        // height, and the desktop branch is never taken because isDesktop is false.
        screenHeight = isNarrow ? (int)(AppInfo.getViewportHeight() * 1.0f) : isMedium ? (int)(AppInfo.getViewportHeight() * 1.0f) : isDesktop ? (int)(AppInfo.getViewportHeight() * 0.9375f) : isWide ? (int)(AppInfo.getViewportHeight() * 0.76953125f) : AppInfo.getViewportHeight();

        widthRatio = screenWidth / 2560f;
        heightRatio = screenHeight / 1536f;
        // scaleFactor is the larger ratio against 2560x1536. A 1280x768 screen gives 0.5 for both
        // ratios, so 0.5.
        scaleFactor = widthRatio > heightRatio ? widthRatio : heightRatio;

        // hudScale is the larger of 1280/width and 768/height, so a 2560x1536 screen gives 0.5.
        // menuScale does the same against 1024x614.
        hudScale = 1280f / (screenWidth) > 768f / (screenHeight) ? 1280f / (screenWidth) : 768f / (screenHeight);
        menuScale = 1024f / (screenWidth) > 614f / (screenHeight) ? 1024f / (screenWidth) : 614f / (screenHeight);
        uiScale = hudScale;
    }
}
