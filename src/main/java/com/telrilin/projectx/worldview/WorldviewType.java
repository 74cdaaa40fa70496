/*
 * Lists the three worldview stances, each with a localization key, an optional point key, a
 * display color and the resource type it matches. resolve picks Skeptic or Believer from two point
 * totals. Agnostic has no point key or resource type, and resolve never returns it.
 */
package com.telrilin.projectx.worldview;

import app.events.Keyed;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.model.ResourceType;

public enum WorldviewType implements Keyed {
    Skeptic("m.worldview.Skeptic", "m.worldview.skeptic-point", new Color(0x4890cbff), ResourceType.SKEPTIC),
    Agnostic("m.worldview.Agnostic", null, Color.WHITE, null),
    Believer("m.worldview.Believer", "m.worldview.believer-point", new Color(0xa9ff5eff), ResourceType.BELIEVER);

    private final String key;
    public final String pointKey;
    public final Color color;
    public final ResourceType flag;

    WorldviewType(String key, String pointKey, Color color, ResourceType flag) {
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
        // Agnostic's flag is null, so it matches a null type.
        return flag == type;
    }

    /**
     * Believer wins only with strictly more points. Examples: 1 and 4 give Believer, 4 and 4 give
     * Skeptic, and 0 and 0 give Skeptic.
     */
    public static WorldviewType resolve(int skepticPoints, int believerPoints) {
        if (believerPoints == 0 && skepticPoints == 0) {
            return Skeptic;
        } else if (believerPoints - skepticPoints > 0) {
            return Believer;
        } else return Skeptic;
    }
}
