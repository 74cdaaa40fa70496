/*
 * Turns a FontType into the parameter object for the BitmapFont loader, which this factory
 * installs on the asset manager when constructed.
 */
package com.telrilin.projectx.fontloader;

import app.collections.CodeWriter;
import app.screen.ScreenLayout;
import app.core2.GameApp;
import app.assets.AssetManagerFacade;
import com.telrilin.projectx.accessors.FontType;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.a.h;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class DefaultFontParameterFactory implements FontParameterFactory {

    {
        // Runs on every construction, so the AssetManagerFacade service must already exist, and
        // each new instance registers a fresh BitmapFont loader.
        final h assetManager = GameApp.getService(AssetManagerFacade.class).getAssetManager();
        assetManager.a(BitmapFont.class, new com.badlogic.gdx.a.a.h(new com.badlogic.gdx.a.a.a.a_2()));
    }

    @Override
    public e createParameters(final FontType fontType) {
        final com.badlogic.gdx.a.a.h.a_2 parameter = new com.badlogic.gdx.a.a.h.a_2();
        // Takes the TTF name up to its first dot, e.g. "RobotoCondensed-Bold.ttf" gives
        // "RobotoCondensed-Bold", paired with ".fnt"; a name with no dot makes substring throw.
        parameter.c = CodeWriter.getInstance().formatPair(fontType.ttfFile.substring(0, fontType.ttfFile.indexOf('.')), ".fnt");

        // Border code is 1 for bordered fonts, otherwise 2 when reservedFlag is set, otherwise 0.
        int border = 0;
        if (fontType.border) {
            border = 1;
        } else if (fontType.reservedFlag) {
            border = 2;
        }
        parameter.h = border;
        // Float division keeps sizes below 62 from dropping to 0. Size 62 gives 2 × scaleFactor,
        // and size 31 gives 1 × scaleFactor.
        parameter.b = ScreenLayout.scaleFactor * 2.0f * (fontType.size / 62.0f);
        parameter.e = fontType.borderWidth;
        parameter.f = fontType.borderOffset;
        parameter.g = fontType.borderColor;

        return parameter;
    }
}
