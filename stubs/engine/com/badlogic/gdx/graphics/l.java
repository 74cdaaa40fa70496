package com.badlogic.gdx.graphics;

/**
 * Stand-in for the engine's texture: no GPU object, only its size (read from the image file's
 * header, or from the pixmap it was made from) and its filter and wrap settings.
 */
public class l implements com.badlogic.gdx.utils.l {
    public enum a_2 { Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear }

    public enum b { MirroredRepeat, ClampToEdge, Repeat }

    public int width, height, unit;
    public a_2 minFilter = a_2.Nearest, magFilter = a_2.Nearest;
    public b uWrap = b.ClampToEdge, vWrap = b.ClampToEdge;
    public final String path;

    public l(int width, int height) {
        this.width = width;
        this.height = height;
        this.path = null;
    }

    public l(j pixmap) {
        this(pixmap.a(), pixmap.b());
    }

    public l(com.badlogic.gdx.graphics.glutils.p data) {
        this(data.a.a(), data.a.b());
    }

    /** a texture of an image file: its size comes from the file's header */
    public l(com.badlogic.gdx.c.a_2 file) {
        this(file.i(), file.b());
    }

    /** a texture for an image stream: its size comes from the image header */
    public l(String path, java.io.InputStream in) {
        // Only the image header is read, to get the size, and no pixels are loaded; libGDX's
        // Texture decodes the whole image and uploads it to the GPU.
        int[] size = j.readSize(in);
        width = size[0];
        height = size[1];
        this.path = path;
    }

    /** width */
    public int b() {
        return width;
    }

    /** height */
    public int c() {
        return height;
    }

    /** the asset manager that reloads managed textures */
    public static Object manager;

    public static void a(Object assetManager) {
        manager = assetManager;
    }

    /** bind to a texture unit */
    public void a(int unit) {
        // This only records the unit; libGDX's bind makes that unit active and binds the texture
        // on the GPU.
        this.unit = unit;
    }

    public void a(a_2 min, a_2 mag) {
        minFilter = min;
        magFilter = mag;
    }

    public void a(b u, b v) {
        uWrap = u;
        vWrap = v;
    }

    public void dispose() {
    }

    @Override
    public String toString() {
        return path != null ? path : "texture " + width + "x" + height;
    }
}
