/*
 * Player attributes, each tied to a Level and reading its current value from a game service.
 * buildValues collects them into an array indexed by each Level's value.
 */
package com.telrilin.projectx.chapter.mission;

import app.core2.GameApp;
import com.telrilin.projectx.activity.Level;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization2.Gender;

public enum PlayerField {
    PLAYER_NAME(Level.LEVEL_0) {
        @Override public final Object getValue() {
            return GameApp.getService(PlayerProfile.class).getFirstName();
        }
    },
    GENDER(Level.LEVEL_1) {
        @Override public final Object getValue() {
        // Gender code 0 maps to MALE, 1 maps to FEMALE, and any other code falls back to MALE.
        switch (GameApp.getService(CustomizationService.class).getGender().genderEnum.value) {
            case 0:
                return Gender.MALE.value;
            case 1:
                return Gender.FEMALE.value;
            default:
                return Gender.MALE.value;
        }
        }
    },
    LAST_NAME(Level.LEVEL_5) {
        @Override public final Object getValue() {
            return GameApp.getService(PlayerProfile.class).getLastName();
        }
    };
    
    PlayerField(Level property) {
        this.property = property;
    }

    /**
     * Slots whose index no PlayerField claims stay null. Each property.value must be below
     * Level.VALUES.length.
     */
    public static Object[] buildValues() {
     Object[] values = new Object[Level.VALUES.length];
        for (PlayerField field : PlayerField.values()) {
            values[field.property.value] = field.getValue();
        }
    return values;
    }

    /**
     * Default for constants without their own getValue; all three constants here override it.
     */
    public Object getValue() {
        return null;
    }

    final Level property;
}
