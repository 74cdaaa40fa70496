/*
 * Lists the three ideology stances, each with a localization key, an optional point key, a display
 * color and the resource type it matches. resolve picks Humanist or Xenocentric from two point
 * totals. Peacekeeper has no point key or resource type, and resolve never returns it.
 */
package com.telrilin.projectx.worldview;

import app.events.Keyed;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.ResourceType;

public enum IdeologyType implements Keyed {
    Humanist("m.ideology.Humanist", "m.ideology.humanist-point", new Color(0xce8f34ff), ResourceType.HUMANIST),
    Peacekeeper("m.ideology.Peacekeeper", null, Color.WHITE, null),
    Xenocentric("m.ideology.Xenocentric", "m.ideology.xenocentric-point", new Color(0x9447b8ff), ResourceType.XENOCENTRIC);

    private final String key;
    public final String pointKey;
    public final Color color;
    public final ResourceType flag;

    IdeologyType(String key, String pointKey, Color color, ResourceType flag) {
        this.key = key;
        this.pointKey = pointKey;
        this.color = color;
        this.flag = flag;
    }

    @Override
    public final CharSequence getKey2() {
        return L10n.get("base", key);
    }

    public final boolean matches(ResourceType type) {
        // Peacekeeper's flag is null, so it matches a null type.
        return flag == type;
    }

    /**
     * Xenocentric wins only with strictly more points. Examples: 2 and 5 give Xenocentric, 3 and 3
     * give Humanist, and 0 and 0 give Humanist.
     */
    public static IdeologyType resolve(int humanistPoints, int xenocentricPoints) {
        if (xenocentricPoints == 0 && humanistPoints == 0) {
            return Humanist;
        } else if (xenocentricPoints - humanistPoints > 0) {
            return Xenocentric;
        } else return Humanist;
    }
}
