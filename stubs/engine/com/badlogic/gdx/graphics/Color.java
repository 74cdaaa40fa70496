package com.badlogic.gdx.graphics;

/** Stand-in for the engine's colour: four float components in 0..1, built from RGBA8888 ints. */
public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1), BLACK = new Color(0, 0, 0, 1), RED = new Color(1, 0, 0, 1),
            GREEN = new Color(0, 1, 0, 1), BLUE = new Color(0, 0, 1, 1), YELLOW = new Color(1, 1, 0, 1),
            ORANGE = new Color(0xffa500ff), GRAY = new Color(0x7f7f7fff), DARK_GRAY = new Color(0x3f3f3fff),
            NAVY = new Color(0, 0, 0.5f, 1), GOLD = new Color(0xffd700ff), FIREBRICK = new Color(0xb22222ff),
            CLEAR = new Color(0, 0, 0, 0);

    public float r, g, b, a;

    public Color() {
    }

    public Color(int rgba8888) {
        set(rgba8888);
    }

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color color) {
        set(color);
    }

    public Color set(Color color) {
        return set(color.r, color.g, color.b, color.a);
    }

    /**
     * Stores the components as given, while libGDX clamps each to 0..1 after setting them.
     */
    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    public Color set(int rgba8888) {
        return set(((rgba8888 >>> 24) & 0xff) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f, ((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public Color cpy() {
        return new Color(this);
    }

    @Override
    public boolean equals(Object o) {
        // Compares the raw floats, while libGDX compares the packed 8-bit values, so colours
        // within one step in 255 are equal there but not here.
        return o instanceof Color && ((Color) o).r == r && ((Color) o).g == g && ((Color) o).b == b && ((Color) o).a == a;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(r, g, b, a);
    }

    @Override
    public String toString() {
        return String.format("%02x%02x%02x%02x", (int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255));
    }
}
