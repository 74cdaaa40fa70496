/*
 * Converts between packed 32-bit RGBA ints, with red in the top byte and alpha in the lowest, and
 * float channels running from 0 to 1.
 */
package app.core;

import com.badlogic.gdx.graphics.Color;

public final class ColorUtils {
    public static void setColor(final com.badlogic.gdx.scenes.scene2d.b_2 target, final int rgba) {
        // Each byte is shifted down, masked and scaled by about 1/255, so 0xFF8000FF gives 1.0,
        // about 0.502, 0.0 and 1.0.
        target.b((rgba >> 24 & 0xFF) * 0.003921569f, (rgba >> 16 & 0xFF) * 0.003921569f, (rgba >> 8 & 0xFF) * 0.003921569f, (rgba & 0xFF) * 0.003921569f);
    }

    public static int toRgba(final Color color) {
        // Channels are scaled by 255 and truncated, so 0.5 packs as 127.
        return (int) (255.0f * color.a) | ((int) (255.0f * color.r) << 24 | (int) (255.0f * color.g) << 16 | (int) (255.0f * color.b) << 8);
    }

    public static int randomColor() {
        return ColorUtils.withAlpha(ColorUtils.fromRgb((int)(Math.random() * 255.0), (int)(Math.random() * 255.0), (int)(Math.random() * 255.0)), 0xFF);
    }

    // Replaces the lowest byte (alpha) of an RGBA value.
    public static int withAlpha(final int rgba, final int alpha) {
        return rgba >> 8 << 8 | alpha;
    }

    public static int fromRgb(final int r, final int g, final int b) {
        return r << 24 | g << 16 | b << 8 | 0xFF;
    }
}
