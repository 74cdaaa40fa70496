/*
 * Builds a Skin in two passes, and both read the file through read. The dependency pass lists a
 * BitmapFont asset for the "file" path of each font entry, so those fonts load first. The load
 * pass registers each font under its entry name. It then builds each label style from the font
 * entry that the style names and an optional fontColor, and takes the fonts from the manager.
 */
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.j;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Skin loader: the skin file (JSON, resources by type name) names its fonts, loaded first from the
 * assets, and its label styles over them (the game's other styles come from StyleCache).
 */
public final class o extends u {
    private static final String FONTS = "com.badlogic.gdx.graphics.g2d.BitmapFont", LABELS = "com.badlogic.gdx.scenes.scene2d.ui.Label$LabelStyle";
    private final com.badlogic.gdx.a.g b;

    public o(final i fileResolver, final com.badlogic.gdx.a.g manager) {
        super(fileResolver);
        this.b = manager;
    }

    private static JSONObject read(final com.badlogic.gdx.c.a_2 file, final String type) {
        try {
            // The whole file is parsed on every call, three times per load; a missing type key
            // gives an empty object, so a skin without fonts or without labels still loads.
            final JSONObject resources = new JSONObject(file.d("UTF-8")).optJSONObject(type);
            return resources == null ? new JSONObject() : resources;
        } catch (JSONException e) {
            throw new com.badlogic.gdx.utils.p("Couldn't read skin " + file, e);
        }
    }

    @Override
    public final Object a(final com.badlogic.gdx.a.g manager, final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final Skin skin = new Skin();
        final JSONObject fonts = read(file, FONTS), labels = read(file, LABELS);
        for (final Iterator<String> names = fonts.keys(); names.hasNext(); ) {
            final String name = names.next();
            // A font entry that is not an object gives null here and a NullPointerException.
            skin.a(name, manager.a(fonts.optJSONObject(name).optString("file"), BitmapFont.class));
        }
        for (final Iterator<String> names = labels.keys(); names.hasNext(); ) {
            final String name = names.next();
            // An unknown font name gives a null font and a missing fontColor a null color; missing
            // channels default to 1, so {"r":0} gives r 0 and g, b and a 1.
            final JSONObject style = labels.optJSONObject(name), color = style.optJSONObject("fontColor"), font = fonts.optJSONObject(style.optString("font"));
            skin.a(name, new j.LabelStyle(font == null ? null : manager.a(font.optString("file"), BitmapFont.class), color == null ? null
                    : new Color((float) color.optDouble("r", 1), (float) color.optDouble("g", 1), (float) color.optDouble("b", 1), (float) color.optDouble("a", 1))));
        }
        return skin;
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(final String fileName, final com.badlogic.gdx.c.a_2 file, final com.badlogic.gdx.a.e parameter) {
        final com.badlogic.gdx.utils.a_2 dependencies = new com.badlogic.gdx.utils.a_2<>();
        final JSONObject fonts = read(file, FONTS);
        for (final Iterator<String> names = fonts.keys(); names.hasNext(); )
            dependencies.a(new com.badlogic.gdx.a.b(fonts.optJSONObject(names.next()).optString("file"), BitmapFont.class));
        return dependencies;
    }
}
