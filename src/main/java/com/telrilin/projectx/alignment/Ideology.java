/*
 * Three ideologies, each with a localization key, a point key, a display color and a resource
 * viewpoint. Peacekeeper has no point key and no viewpoint, and is shown white. fromDelta chooses
 * between the two outer ideologies from a change in a value, and getText resolves the key from the
 * "base" string table.
 */
package com.telrilin.projectx.alignment;

import cm.common.gdx.text.TextProvider;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.localization.LocaleStrings;
import com.telrilin.projectx.model.ResourceType;

public enum Ideology implements TextProvider {
    Humanist("m.ideology.Humanist", "m.ideology.humanist-point", new Color(0xce8f34ff), ResourceType.HUMANIST),
    Peacekeeper("m.ideology.Peacekeeper", null, Color.WHITE, null),
    Xenocentric("m.ideology.Xenocentric", "m.ideology.xenocentric-point", new Color(0x9447b8ff), ResourceType.XENOCENTRIC);

    public final Color color;
    public final ResourceType viewpoint;
    public final String pointKey;

    private final String key;

    Ideology(String key, String pointKey, Color color, ResourceType viewpoint) {
        this.key = key;
        this.pointKey = pointKey;
        this.color = color;
        this.viewpoint = viewpoint;
    }

    /**
     * Only a rise gives Xenocentric, for example 3 to 5; an equal or falling value gives Humanist,
     * for example 5 to 5, 5 to 3 or 0 to 0. Peacekeeper is never returned.
     */
    public static Ideology fromDelta(int before, int after) {
        return after == 0 && before == 0 ? Humanist : (after - before) > 0 ? Xenocentric : Humanist;
    }

    @Override
    public final CharSequence getText() {
        return LocaleStrings.get("base", key);
    }

    /**
     * Peacekeeper's viewpoint is null, so hasViewpoint(null) is true only for Peacekeeper.
     */
    public final boolean hasViewpoint(ResourceType viewpoint) {
        return this.viewpoint == viewpoint;
    }
}
