/*
 * Describes each bitmap font the game loads: its family, source TTF file, generated .fnt file,
 * size, smoothing flag, and border width, opacity and color. getPath returns the .fnt file name,
 * which is also the key that preloadAll uses. getParameters asks the FontApi service to build
 * loader parameters from the constant. The static helpers search the constants in declaration
 * order, and preloadAll queues every font with the AssetApi service.
 */
package com.telrilin.projectx.gen;

import cm.common.gdx.api.assets.AssetApi;
import cm.common.gdx.api.assets.AssetEntry;
import app.core2.GameApp;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.telrilin.projectx.fonts.FontApi;

public enum Font implements AssetEntry {
	roboto_condensed_xs("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xs.fnt", 32, true),
	roboto_condensed_s("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_s.fnt", 42, true),
	roboto_condensed_m_border("Roboto Condensed Bold Border", "RobotoCondensed-Bold.ttf", "roboto_condensed_m_border.fnt", 52, true, 0.1f, 0.3f, new Color(0x23282bcc)),
	roboto_condensed_m("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_m.fnt", 52, true),
	roboto_condensed_m_regular("Roboto Condensed", "RobotoCondensed-Regular.ttf", "roboto_condensed_m_regular.fnt", 52, true),
	roboto_condensed_l("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_l.fnt", 62, true),
	roboto_condensed_l_regular("Roboto Condensed", "RobotoCondensed-Regular.ttf", "roboto_condensed_l_regular.fnt", 62, true),
	roboto_condensed_xl("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xl.fnt", 72, true),
	roboto_condensed_xxl("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_xxl.fnt", 92, true),
	roboto_condensed_3xl("Roboto Condensed Bold", "RobotoCondensed-Bold.ttf", "roboto_condensed_3xl.fnt", 152, true, 0.33f, 0.43f, new Color(0x2d353c3f)),

	a_old_typer_nr_m("a_OldTyperNr", "a_OldTyperNr-Regular.ttf", "a_old_typer_nr_m.fnt", 42, false),
	a_old_typer_nr_l("a_OldTyperNr", "a_OldTyperNr-Regular.ttf", "a_old_typer_nr_l.fnt", 82, false),
	;

	/**
	 * path and spacing are fixed at null and 0 for every constant. getPath ignores path and
	 * returns fontFile instead.
	 */
	public final String path = null;
	public final String family;
	public final String ttfFile;
	public final String fontFile;
	public final int size;
	public final boolean shadow;
	public final boolean smooth;
	public final int spacing = 0;

	public final Color color;
	public final float borderWidth;
	public final float borderOpacity;

	Font(final String family, final String ttfFile, final String fontFile, final int size, boolean smooth, final float borderWidth, final float borderOpacity, final Color color) {
		this.family = family;
		this.ttfFile = ttfFile;
		this.fontFile = fontFile;
		this.size = size;
		this.shadow = false;
		this.smooth = smooth;
		this.borderWidth = borderWidth;
		this.borderOpacity = borderOpacity;

		this.color = color;
	}

	/**
	 * Short form for constants without an explicit border: it uses border width 0.2, opacity 0.3
	 * and a default color, and shadow stays false in both constructors.
	 */
	Font(final String family, final String ttfFile, final String fontFile, final int size, boolean smooth) {
		this(family, ttfFile, fontFile, size, smooth, 0.2f, 0.3f, new Color(0x2d353c26));
	}

	@Override
	public String getPath() {
		return fontFile;
	}

	@Override
	public Class<?> getType() {
		return BitmapFont.class;
	}

	@Override
	public com.badlogic.gdx.a.e getParameters() {
		return GameApp.getService(FontApi.class).createParameters(this);
	}

	// Helper methods /////////////////////////////////////////////////////////

	public static Font findByFile(String file) {
		// Linear scan that compares fontFile only. A null argument yields null, because equals is
		// called on the constant's file name rather than on the argument.
		for (Font font : values()) {
			if (font.fontFile.equals(file)) {
				return font;
			}
		}
		return null;
	}

	/**
	 * Returns the first constant in declaration order that matches both size and family exactly,
	 * or null. For ("Roboto Condensed Bold", 52) it skips roboto_condensed_m_border, whose family
	 * ends in Border, and returns roboto_condensed_m.
	 */
	public static Font findBySizeAndFamily(String family, int i) {
		for (Font font : values()) {
			if (font.size == i && font.family.equals(family)) {
				return font;
			}
		}
		return null;
	}

	public static void preloadAll() {
		final AssetApi manager = GameApp.getService(AssetApi.class);
		for (Font font : values()) {
			String name = font.fontFile;
			// A font already loaded under this name gets null parameters, so FontApi is asked for
			// parameters only for fonts not yet loaded; load is still called for every font.
			com.badlogic.gdx.a.e loader = manager.isLoaded(font.fontFile) ? null : font.getParameters();
			manager.load(name, BitmapFont.class, loader);
		}
	}
}
