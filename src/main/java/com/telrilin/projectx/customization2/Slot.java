package com.telrilin.projectx.customization2;

import org.apache.a.g;

/**
 * Six slot singletons. Their values 0 to 5 are the wire integers: BODY is 0 (FIRST, the slot
 * whose item needs no preview pieces in CharacterPanel and NewItemPopup), the others follow
 * CustomizationItem.SlotType's order.
 */
public final class Slot implements g {
    public static final Slot SLOT_0 = new Slot(0);
    public static final Slot SLOT_1 = new Slot(1);
    public static final Slot SLOT_2 = new Slot(2);
    public static final Slot SLOT_3 = new Slot(3);
    public static final Slot SLOT_4 = new Slot(4);
    public static final Slot SLOT_5 = new Slot(5);
    public static final Slot FIRST = SLOT_0;
    public static final Slot BODY = SLOT_0;
    public static final Slot HAIR = SLOT_1;
    public static final Slot CLOTHES = SLOT_2;
    public static final Slot ACCESSORY_FACE = SLOT_3;
    public static final Slot ACCESSORY_NECK = SLOT_4;
    public static final Slot ACCESSORY_RIGHT = SLOT_5;
    public static final Slot[] VALUES = {SLOT_0, SLOT_1, SLOT_2, SLOT_3, SLOT_4, SLOT_5};
    public final int value;

    private Slot(int i) {
        this.value = i;
    }

    /**
     * Returns null for anything outside 0 to 5. CustomizationItem's validation then reports such
     * an item as having no slot.
     */
    public static Slot findByValue(int i) {
        switch (i) {
            case 0:
                return SLOT_0;
            case 1:
                return SLOT_1;
            case 2:
                return SLOT_2;
            case 3:
                return SLOT_3;
            case 4:
                return SLOT_4;
            case 5:
                return SLOT_5;
            default:
                return null;
        }
    }
}
