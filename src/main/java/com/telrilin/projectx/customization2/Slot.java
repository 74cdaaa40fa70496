package com.telrilin.projectx.customization2;

import org.apache.a.g;

/**
 * Slot singletons. Values 0 to 5 are the wire integers (FIRST is 0); the named body slots have no
 * known wire value and take 6 to 11.
 */
public final class Slot implements g {
    public static final Slot SLOT_0 = new Slot(0);
    public static final Slot SLOT_1 = new Slot(1);
    public static final Slot SLOT_2 = new Slot(2);
    public static final Slot SLOT_3 = new Slot(3);
    public static final Slot SLOT_4 = new Slot(4);
    public static final Slot SLOT_5 = new Slot(5);
    public static final Slot BODY = new Slot(6);
    public static final Slot CLOTHES = new Slot(7);
    public static final Slot ACCESSORY_NECK = new Slot(8);
    public static final Slot ACCESSORY_FACE = new Slot(9);
    public static final Slot HAIR = new Slot(10);
    public static final Slot ACCESSORY_RIGHT = new Slot(11);
    public static final Slot FIRST = SLOT_0;
    public static final Slot[] VALUES = {SLOT_0, SLOT_1, SLOT_2, SLOT_3, SLOT_4, SLOT_5, BODY, CLOTHES, ACCESSORY_NECK, ACCESSORY_FACE, HAIR, ACCESSORY_RIGHT};
    public final int value;

    private Slot(int i) {
        this.value = i;
    }

    /**
     * Returns null for anything outside 0 to 11. CustomizationItem's validation then reports such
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
            case 6:
                return BODY;
            case 7:
                return CLOTHES;
            case 8:
                return ACCESSORY_NECK;
            case 9:
                return ACCESSORY_FACE;
            case 10:
                return HAIR;
            case 11:
                return ACCESSORY_RIGHT;
            default:
                return null;
        }
    }
}
