/*
 * Three world views, each with a localization key, a point key, a display color and a resource
 * viewpoint. Agnostic is the neutral one: it has no point key, no viewpoint and a white color.
 * fromDelta picks Skeptic or Believer from a change, and getText looks the key up in the "base"
 * table.
 */
package com.telrilin.projectx.alignment;

import cm.common.gdx.text.TextProvider;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.localization.LocaleStrings;
import com.telrilin.projectx.model.ResourceType;

public enum WorldView implements TextProvider {
    Skeptic("m.worldview.Skeptic", "m.worldview.skeptic-point", new Color(0x4890cbff), ResourceType.SKEPTIC),
    Agnostic("m.worldview.Agnostic", null, Color.WHITE, null),
    Believer("m.worldview.Believer", "m.worldview.believer-point", new Color(0xa9ff5eff), ResourceType.BELIEVER);

    public final Color color;
    public final String pointKey;
    public final ResourceType viewpoint;

    private final String key;

    WorldView(String key, String pointKey, Color color, ResourceType viewpoint) {
        this.key = key;
        this.pointKey = pointKey;
        this.color = color;
        this.viewpoint = viewpoint;
    }

    /**
     * A rise gives Believer, for example 1 to 4. No change or a drop, including both values zero,
     * gives Skeptic. Agnostic is never returned.
     */
    public static WorldView fromDelta(int before, int after) {
        return after == 0 && before == 0 ? Skeptic : (after - before) > 0 ? Believer : Skeptic;
    }

    @Override
    public final CharSequence getText() {
        return LocaleStrings.get("base", key);
    }

    /**
     * Only Agnostic matches a null argument, because its viewpoint is null.
     */
    public final boolean hasViewpoint(ResourceType viewpoint) {
        return this.viewpoint == viewpoint;
    }
}
