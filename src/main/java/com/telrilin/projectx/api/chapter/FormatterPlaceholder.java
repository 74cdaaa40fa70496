/*
 * Supplies the values that replace player placeholders in formatted strings. Each constant is tied
 * to a PlaceholderId and resolves its value from the player or customization service at call time.
 * buildArguments makes an array sized to all placeholder ids and writes each resolved value at its
 * id's index, so any id without a constant here stays null.
 */
package com.telrilin.projectx.api.chapter;

import app.core2.GameApp;

import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.game.text.PlaceholderId;

/** Replace values for player formatted string placeholders */
public enum FormatterPlaceholder {
    PLAYER_NAME(PlaceholderId.PLAYER_NAME) {
        @Override
        public Object resolve() {
            return GameApp.getService(PlayerApi.class).getFirstName();
        }
    },

    GENDER(PlaceholderId.GENDER) {
        @Override
        public Object resolve() {
            // Returns placeholder indexes rather than text: gender id 1 gives the FEMALE index,
            // while 0 and any other id give MALE.
            switch (GameApp.getService(CustomizationApi.class).getGender().value.id) {
                case 1:
                    return PlaceholderId.FEMALE.index;
                case 0:
                    return PlaceholderId.MALE.index;
            }
            return PlaceholderId.MALE.index;
        }
    },

    LAST_NAME(PlaceholderId.LAST_NAME) {
        @Override
        public Object resolve() {
            return GameApp.getService(PlayerApi.class).getLastName();
        }
    };


    final PlaceholderId key;

    private FormatterPlaceholder(PlaceholderId key) {
        this.key = key;
    }

    public Object resolve() {
        return null;
    }

    public static Object[] buildArguments() {
        Object[] arguments = new Object[PlaceholderId.ALL.length];
        for (FormatterPlaceholder placeholder : values()) {
            int index = placeholder.key.index;
            arguments[placeholder.key.index] = placeholder.resolve();
        }
        return arguments;
    }

}
