package app.ui.style;

import app.assets.AssetDescriptor;
import app.util.Callbacks;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.scenes.scene2d.b.i;
import com.badlogic.gdx.scenes.scene2d.b.n;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.m;

public interface StyleProvider {
    /**
     * Appends ".atlas" when the name lacks it, so "ui" and "ui.atlas" resolve to the same asset.
     */
    u getAtlas(String fullName);

    /**
     * @param regionSpec either simple text spec, or a spec formatted as "atlas>regionName".
     */
    v getTextureRegion(String regionSpec);

    /**
     * Takes the atlas name with or without its ".atlas" suffix.
     */
    u.a_2 findRegion(String atlasName, String regionName);

    j.LabelStyle getLabelStyle(AssetDescriptor labelStyleTarget);


    /**
     * @param key atlasName>regionName; a "-9" suffix gives a nine patch, a "-t9" suffix a tiled patch
     *
     * @return may be r, l or s
     */
    i getDrawable(String key);

    /**
     * @param key atlasName>regionName of an outer nine patch
     */
    n getNinePatchDrawable(String key);

    com.badlogic.gdx.scenes.scene2d.b.r getSpriteDrawable(com.badlogic.gdx.c.a_2 assetDescriptor);

    com.badlogic.gdx.scenes.scene2d.b.r getBlankDrawable();

    /**
     * The handler maps a style id to the font descriptor that getNamedLabelStyle loads.
     */
    void setErrorHandler(Callbacks.Function<AssetDescriptor, String> errorHandler);

    m.a getTextFieldStyle(AssetDescriptor styleDescriptor);

    j.LabelStyle getNamedLabelStyle(String namedAtlasRegion);

    Skin getSkin();
}
