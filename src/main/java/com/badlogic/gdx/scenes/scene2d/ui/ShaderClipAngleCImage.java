/*
 * Draws the image through an angle-clip shader so that only an angular sector appears, with the
 * sector driven by a progress value. Setting a drawable computes the region's center and a
 * coefficient, then attaches them with the shader. setProgress rewrites the start and end angles.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import cm.common.gdx.api.ProgressGetter;
import cm.common.gdx.api.ProgressSetter;
import app.util.MathUtil;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.scenes.scene2d.b.r;

public class ShaderClipAngleCImage extends i implements ProgressSetter, ProgressGetter {
    p paintAngle = new p("paintAngle", 0, 360);
    p centerPos = new p("centerPos", 0f, 0f);
    p textureCoef = new p("textureCoef", 1f);//1:1
    q angleClipShader = ShaderManager.Shaders.AngleClipTextureShader.shaderProgram;

    public enum Mode {
        CW, CCW
    }

    /**
     * Changing mode alone leaves the current angles as they are until setProgress is called again.
     */
    protected Mode mode = Mode.CW;


    @Override
    public final void b(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
        super.b(drawable);
        if (drawable != null) {
            // The cast assumes every non-null drawable is an r.
            v tb = ((r) drawable).h;
            float w = tb.C - tb.A;
            float h = tb.D - tb.B;
            // The center is the midpoint of the A..C and B..D spans; for example, A=0.2 and C=0.6
            // give 0.4.
            centerPos.a(w / 2f + tb.A, h / 2f + tb.B);
            textureCoef.b[0] = tb.z.b() / tb.z.c();
            c_6 = new p[]{centerPos, paintAngle, textureCoef};
            b_4 = angleClipShader;
        } else {
            // A null drawable detaches the shader, while the parameter array stays as it was.
            b_4 = null;
        }
    }

    protected float progress = 0;

    @Override
    public void setProgress(float progress) {
        // Out-of-range input is pinned to the nearest bound, so 1.5 is stored as 1.
        progress = MathUtil.clamp(progress, 0, 1);
        this.progress = progress;
        switch (mode) {
            case CW:
                // CW keeps the end at 360 and maps the remaining fraction, 1 - progress, to the
                // start angle.
                paintAngle.b[0] = MathUtil.mapRange(1 - progress, 0, 1, 0, 360);
                paintAngle.b[1] = 360;
                break;
            case CCW:
                // CCW keeps the start at 0 and maps progress to the end angle.
                paintAngle.b[0] = 0;
                paintAngle.b[1] = MathUtil.mapRange(progress, 0, 1, 0, 360);
                break;
        }
    }

    @Override
    public final float getProgress() {
        // Returns the clamped value that was last stored, not one read back from the angles.
        return progress;
    }


}
