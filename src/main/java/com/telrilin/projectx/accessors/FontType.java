/*
 * Describes each bitmap font the game loads (family, source TTF, .fnt file, size and border
 * styling) and serves as the AssetDescriptor for loading it as a BitmapFont. Loader parameters
 * come from the FontParameterFactory service obtained through GameApp, so that service must be
 * registered before getParameters runs. registerFonts queues every constant on the
 * AssetManagerFacade, while fromFntFile and findFont map a file name or attributes back to a
 * constant.
 */
package com.telrilin.projectx.accessors;

import app.assets.AssetDescriptor;
import app.assets.AssetManagerFacade;
import app.core2.GameApp;
import com.telrilin.projectx.fontloader.FontParameterFactory;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public enum FontType implements AssetDescriptor {

    /**
     * Entries given five arguments take border width 0.2f, offset 0.3f and the default color from
     * the short constructor.
     */
    roboto_condensed_xs("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xs.fnt", 32, false),
    roboto_condensed_xs_border("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xs_border.fnt", 32,
            true),

    roboto_condensed_s("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_s.fnt", 42, false),
    roboto_condensed_s_border("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_s_border.fnt", 42,
            true),

    roboto_condensed_m("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_m.fnt", 52, false),
    roboto_condensed_m_border("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_m_border.fnt", 52,
            true),
    /**
     * Its family string differs from "Roboto Condensed Bold", so findFont called with that family
     * never returns this entry.
     */
    roboto_condensed_m_border_custom("Roboto Condensed Bold Border", "RobotoCondensed-Bold.ttf",
            "roboto_condensed_m_border_custom.fnt", 52, true, 0.1f, 0.3f, new Color(0x23282BCC)),
    roboto_condensed_m_regular("Roboto Condensed", "RobotoCondensed-Regular.ttf", "roboto_condensed_m_regular.fnt", 52,
            true),

    roboto_condensed_l("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_l.fnt", 62, false),
    roboto_condensed_l_border("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_l_border.fnt", 62,
            true),
    roboto_condensed_l_regular("Roboto Condensed", "RobotoCondensed-Regular.ttf", "roboto_condensed_l_regular.fnt", 62,
            true),

    roboto_condensed_xl("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xl.fnt", 72, false),
    roboto_condensed_xl_border("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xl_border.fnt", 72,
            true),

    roboto_condensed_xxl("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xxl.fnt", 92, false),
    roboto_condensed_xxl_border("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xxl_border.fnt",
            92, true),

    /**
     * Overrides width, offset and color; libGDX reads the color int as RGBA8888.
     */
    roboto_condensed_3xl("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_3xl.fnt", 152, true,
            0.33f, 0.43f, new Color(0x2D353C3F)),

    a_old_typer_nr_m("a_OldTyperNr", "a_OldTyperNr-Regular.ttf", "a_old_typer_nr_m.fnt", 42, false),
    a_old_typer_nr_m_border("a_OldTyperNr", "a_OldTyperNr-Regular.ttf", "a_old_typer_nr_m_border.fnt", 42, true),

    a_old_typer_nr_l("a_OldTyperNr", "a_OldTyperNr-Regular.ttf", "a_old_typer_nr_l.fnt", 82, false),

    ;

    public final String family;
    public final String ttfFile;
    public final String fntFile;
    public final int size;
    public final boolean border;
    public final float borderWidth;
    public final float borderOffset;
    public final Color borderColor;

    /**
     * These hold the same constant value for every entry; DefaultFontParameterFactory reads
     * reservedFlag when picking the border code.
     */
    public final boolean reservedFlag = false;
    public final int reservedInt = 0;
    public final String reservedString = null;

    private FontType(String family, String ttfFile, String fntFile, int size, boolean border) {
        this(family, ttfFile, fntFile, size, border, 0.2f, 0.3f, new Color(0x2D353C26));
    }

    private FontType(String family, String ttfFile, String fntFile, int size, boolean border, float borderWidth,
            float borderOffset, Color borderColor) {
        this.family = family;
        this.ttfFile = ttfFile;
        this.fntFile = fntFile;
        this.size = size;
        this.border = border;
        this.borderWidth = borderWidth;
        this.borderOffset = borderOffset;
        this.borderColor = borderColor;
    }

    @Override
    public String getFileName() {
        return fntFile;
    }

    @Override
    public Class getAssetType() {
        return BitmapFont.class;
    }
    
    /**
     * Asks GameApp for the factory on each call, so every call builds a new parameter object.
     */
    @Override
    public e getParameters() {
        return GameApp.getService(FontParameterFactory.class).createParameters(this);
    }

    /**
     * Linear search in declaration order; returns null when no entry's fntFile equals the
     * argument, including a null argument.
     */
    public static FontType fromFntFile(String fntFile) {
        for (final FontType font : values()) {
            if (font.fntFile.equals(fntFile)) {
                return font;
            }
        }
        return null;
    }

    /**
     * Returns the first entry matching family, size and border; otherwise the last same-family,
     * same-size entry with the other border setting, or null. Example: ("a_OldTyperNr", 82, true)
     * finds no exact match, remembers a_old_typer_nr_l, and returns it.
     */
    public static FontType findFont(String family, int size, boolean border) {
        FontType similar = null;
        for (final FontType font : values()) {
            if (font.size == size && font.family.equals(family)) {
                if (font.border == border) {
                    return font;
                } else {
                    similar = font;
                }
            }
        }
        // Printed whenever there is no exact match, even when a close entry is returned.
        System.err.println("Missing font: " + family + ", size: " + size + ", border: " + border);
        return similar;
    }

    public static void registerFonts() {
        final AssetManagerFacade manager = GameApp.getService(AssetManagerFacade.class);
        for (final FontType font : values()) {
            final String fntFileName = font.getFileName();
            final Class fontType = font.getAssetType();
            // Already loaded fonts are queued with null parameters, so the factory is consulted
            // only for fonts not yet loaded.
            final e parameter = manager.isLoaded(font.fntFile) ? null : font.getParameters();
            manager.loadAsyncWithLoader(fntFileName, fontType, parameter);
        }
    }
}
