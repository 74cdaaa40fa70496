/*
 * Wraps an asset class and file name as an AssetDescriptor with value semantics, so adapters with
 * the same class and name compare equal and hash alike. The parameter object is carried along but
 * ignored by equals and hashCode.
 */
package com.telrilin.projectx.accessors;

import app.assets.AssetDescriptor;

import com.badlogic.gdx.a.e;

public final class AssetAdapter implements AssetDescriptor {

    final Class type;
    final String name;
    final e param;

    /**
     * The public path passes null, so adapters built through it return null from getParameters.
     */
    public AssetAdapter(Class type, String name) {
        this(type, name, null);
    }

    private AssetAdapter(Class type, String name, e param) {
        this.type = type;
        this.name = name;
        this.param = param;
    }

    @Override
    public String getFileName() {
        return name;
    }

    @Override
    public Class getAssetType() {
        return type;
    }

    @Override
    public e getParameters() {
        return param;
    }

    /**
     * Uses only type and name, matching equals, so two adapters that differ only in param collide
     * and are treated as equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((type == null) ? 0 : type.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AssetAdapter other = (AssetAdapter) obj;
        // Class objects are compared by identity.
        if (type != other.type)
            return false;
        if (name == null ? other.name != null : !name.equals(other.name))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "AssetAdapter [type=" + type.getSimpleName() + ", name=" + name + ", param=" + param + "]";
    }
}
