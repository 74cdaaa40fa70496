/*
 * Outline with several numbered slots, each holding a name, a flag and a shape in maps keyed by
 * name or slot index. createShape registers a slot, clears its flag and stores its polygon.
 * matches checks this slot's shape against another outline's, and rotate turns every shape while
 * keeping a running total.
 */
package com.telrilin.projectx.minigame.item;

import app.collect2.ArrayMap;
import app.common.Utils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.k;

public final class MultiSlotState extends Outline {
    /**
     * Maps property names to slot indices.
     */
    public ArrayMap<String, Integer> indexByName = new ArrayMap<>(null, null, false, 2);
    public ArrayMap<Integer, Boolean> flagsBySlot = new ArrayMap<>(null, null, false, 2);
    public ArrayMap<Integer, k> itemsBySlot = new ArrayMap<>(Integer.class, k.class, false, 2);

    private float rotation;

    @Override
    public final boolean hasFlag(int slotIndex) {
        return Utils.unboxOrFalse(flagsBySlot.get(slotIndex));
    }

    @Override
    public final void setFlag(int slotIndex, boolean v) {
        flagsBySlot.containsKey(slotIndex);
        flagsBySlot.put(slotIndex, v);
    }

    @Override
    public final boolean matches(int slotIndex, Outline other) {
        // A slot with no stored shape never matches; otherwise the check goes to the other
        // outline's fitsShape for the same index.
        k shape = itemsBySlot.get(slotIndex);
        if (shape == null) return false;

        return other.fitsShape(slotIndex, shape);
    }

    @Override
    protected final boolean fitsShape(int slotIndex, k shape) {
        itemsBySlot.containsKey(slotIndex);
        return com.badlogic.gdx.math.f.a(itemsBySlot.get(slotIndex), shape);
    }

    @Override
    public final k createShape(String prop, int slotIndex, Vector2[][] polys) {
        flagsBySlot.containsKey(slotIndex);

        indexByName.put(prop, slotIndex);
        // Each call sets the slot's flag to false, so a newly created slot starts unflagged.
        flagsBySlot.put(slotIndex, false);

        k shape = toPolygon(polys);
        itemsBySlot.put(slotIndex, shape);

        return shape;
    }

    @Override
    public final void setClosed(boolean b) {
        // Values are written in place across the existing entries, so only slots that were already
        // created are affected.
        for (int i = 0; i < flagsBySlot.size; i++) {
            flagsBySlot.values[i] = b;
        }
    }

    @Override
    public final void rotate(float f) {
        // The running total is what getRotation returns.
        rotation += f;
        for (int i = 0; i < itemsBySlot.size; i++) {
            k shape = itemsBySlot.values[i];
            shape.a(f);
        }
    }

    @Override
    public final float getRotation() {
        return rotation;
    }

    @Override
    public final boolean isClosed() {
        // Any one set flag is enough; with no slots, the outline is not closed.
        for (int i = 0; i < flagsBySlot.size; i++) {
            Boolean b = flagsBySlot.values[i];
            if (b.booleanValue()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ArrayMap<String, Integer> getProperties() {
        return indexByName;
    }
}
