package com.badlogic.gdx.scenes.scene2d.ui;

import cm.common.gdx.api.ProgressGetter;
import cm.common.gdx.api.ProgressSetter;
import cm.common.util.NumberUtil;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.glutils.p;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.scenes.scene2d.utils.q;

/**
 * Image whose texture is clipped to an angular sector by a shader; progress in [0,1] sets how much
 * of the 0..360 range is painted.
 */
public class ShaderClipAngleCImage extends e implements ProgressSetter, ProgressGetter {
    n paintAngle = new n("paintAngle", 0, 360);
    n centerPos = new n("centerPos", 0f, 0f);
    n textureCoef = new n("textureCoef", 1f);//1:1
    p angleClipShader = ShaderManager.Shaders.AngleClipTextureShader.l;

    public enum Mode {
        CW, CCW
    }

    protected Mode mode = Mode.CW;


    @Override
    public final void b(i drawable) {
        super.b(drawable);
        if (drawable != null) {
            // The cast assumes every non-null drawable is a q.
            t tb = ((q) drawable).h;
            float w = tb.z - tb.x;
            float h = tb.A - tb.y;
            centerPos.a(w / 2f + tb.x, h / 2f + tb.y);
            textureCoef.b[0] = tb.w.b() / tb.w.c();
            c_6 = new n[]{centerPos, paintAngle, textureCoef};
            b_4 = angleClipShader;
        } else {
            b_4 = null;
        }
    }

    protected float progress = 0;

    @Override
    public void setProgress(float progress) {
        // Clamping keeps the angles within 0..360 for out-of-range input.
        progress = NumberUtil.clamp(progress, 0, 1);
        this.progress = progress;
        switch (mode) {
            case CW:
                // CW keeps the end fixed at 360 and moves the start down as progress grows, e.g.
                // progress 0.25 gives start 270, end 360.
                paintAngle.b[0] = NumberUtil.mapRange(1 - progress, 0, 1, 0, 360);
                paintAngle.b[1] = 360;
                break;
            case CCW:
                paintAngle.b[0] = 0;
                // CCW keeps the start at 0 and moves the end up, e.g. progress 0.25 gives 0..90.
                paintAngle.b[1] = NumberUtil.mapRange(progress, 0, 1, 0, 360);
                break;
        }
    }

    @Override
    public final float getProgress() {
        return progress;
    }


}
