/*
 * Mutable record of an item's id, name, rotation and offset; toString prints all of them except
 * the offsets.
 */
package com.telrilin.projectx.minigame.item;

public final class AutopsyItem {
    public String id;
    public float rotation;
    public float offsetX, offsetY;
    public String name;

    @Override
    public final String toString() {
        return "AutopsyItem [id=" + this.id + ", rotation=" + this.rotation + ", name=" + this.name + "]";
    }
}
