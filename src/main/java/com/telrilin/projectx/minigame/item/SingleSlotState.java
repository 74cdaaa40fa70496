/*
 * Outline with a single slot: one shape, its index and an enabled flag that serves as both the
 * slot flag and the closed state. Queries for any other slot index answer false, yet setFlag
 * ignores the index. Rotation turns the shape, and getRotation reads shape.d.
 */
package com.telrilin.projectx.minigame.item;

import app.collect2.ArrayMap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.k;

public class SingleSlotState extends Outline {
    public k shape;
    public int slotIndex;
    public boolean enabled;

    @Override
    public final ArrayMap<String, Integer> getProperties() {
        // With assertions disabled this returns null, so callers cannot rely on properties from a
        // single-slot outline.
        assert false: "unsupported";
        return null;
    }

    @Override
    public final boolean hasFlag(int slotIndex) {
        return slotIndex == this.slotIndex ? enabled: false;
    }

    @Override
    public final void setFlag(int slotIndex, boolean v) {
        enabled = v;
    }

    @Override
    public final boolean matches(int slotIndex, Outline other) {
        return slotIndex == this.slotIndex ? other.fitsShape(slotIndex, shape): false;
    }

    @Override
    public final k createShape(String prop, int slotIndex, Vector2[][] polys) {
        this.slotIndex = slotIndex;
        shape = toPolygon(polys);
        return shape;
    }

    @Override
    protected final boolean fitsShape(int slotIndex, k shape) {
        return com.badlogic.gdx.math.f.a(this.shape, shape);
    }

    @Override
    public final void setClosed(boolean b) {
        enabled = b;
    }

    @Override
    public final void rotate(float f) {
        shape.a(f);
    }

    @Override
    public final float getRotation() {
        return shape.d;
    }

    @Override
    public final boolean isClosed() {
        return enabled;
    }
}
