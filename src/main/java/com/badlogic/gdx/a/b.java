/*
 * Describes an asset by a path with forward slashes, its type and an optional loader.
 */
package com.badlogic.gdx.a;

public final class b<T> {
    public final String a;
    public final Class<T> b;
    public final e c;
    public com.badlogic.gdx.c.a_2 d;

    public b(String fileName, Class<T> assetType) {
        this(fileName, assetType, null);
    }

    public b(com.badlogic.gdx.c.a_2 file, Class<T> assetType) {
        this(file, assetType, null);
    }

    public b(String fileName, Class<T> assetType, e<T> loader) {
        // The regex matches a single backslash, so "img\\a.png" becomes "img/a.png".
        this.a = fileName.replaceAll("\\\\", "/");
        this.b = assetType;
        this.c = loader;
    }

    public b(com.badlogic.gdx.c.a_2 file, Class<T> assetType, e<T> loader) {
        // Only the file-based constructors set d; the string-based ones leave it null.
        this.a = file.i().replaceAll("\\\\", "/");
        this.d = file;
        this.b = assetType;
        this.c = loader;
    }

    @Override
    public final String toString() {
        // For example, "img/a.png, java.lang.String".
        return new StringBuffer().append(this.a).append(", ").append(this.b.getName()).toString();
    }
}
