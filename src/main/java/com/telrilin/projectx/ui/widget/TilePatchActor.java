/*
 * Actor drawn with the tile patch shader. setup splits p_3 on underscores, parses the second and
 * third parts as tileWidth and tileHeight, and builds rect uniforms from them. a(float) then
 * reapplies those sizes with e and f whenever u_2 or v_2 differ.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.i;

import app.common.TextUtils2;
import app.core2.Setupable;

/**
 * setname for this actor is "tile_<width>_<height>"
 */
public class TilePatchActor extends i implements Setupable {
    private float tileWidth = -1;
    private float tileHeight = -1;

    public TilePatchActor() {
        b_4 = com.badlogic.gdx.graphics.g2d.ShaderManager.Shaders.TilePatchShader.shaderProgram;
    }

    @Override
    public final void setup() {
        String[] paramStr = p_3.split("_");
        // p_3 needs at least three parts, or indexing throws. If parsing gives a negative value,
        // such as the -1 default passed here, that dimension is not enforced in a(float).
        tileWidth = TextUtils2.parseFloat(paramStr[1], -1.0F);
        tileHeight = TextUtils2.parseFloat(paramStr[2], -1.0F);

        c_6 = com.badlogic.gdx.graphics.g2d.ShaderManager.buildRectUniforms(u(), tileWidth, tileHeight);
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        if (u_2 != tileWidth && tileWidth >= 0) e(tileWidth);
        if (v_2 != tileHeight && tileHeight >= 0) f(tileHeight);
    }
}
