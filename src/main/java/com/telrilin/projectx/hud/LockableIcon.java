/*
 * Adds a blocked switch and position helpers to a scene2d class. The per-frame override skips the
 * parent call while blocked is true. The two-float override subtracts half of u_2*y_2 and half of
 * v_2*z_2 before passing the point to the parent, so every a(x, y) call here, including those from
 * setPositionWithOffset and centerOn, goes through that shift.
 */
package com.telrilin.projectx.hud;

import app.core.AppInfo;
import app.screen.ScreenLayout;
import app.ui.style.StyleProvider;
import app.core2.Environment;
import app.core2.GameApp;
import app.util.MathUtil;

import com.badlogic.gdx.math.Vector2;

public class LockableIcon extends com.badlogic.gdx.scenes.scene2d.ui.i {
    /**
     * While true, the per-frame override does nothing, so the parent's per-frame call is skipped.
     */
    public boolean blocked = false;

    public LockableIcon() {
        a(com.badlogic.gdx.scenes.scene2d.q.disabled);
    }

    @Override
    public final void a(float delta) {
        if (!blocked) super.a(delta);
    }

    public final void setPositionWithOffset(float x, float y) {
        // isCheatEnabled is true only when AppInfo.initialized is false and either
        // Environment.current.enabled or a desktop run holds; in that case x and y skip the
        // quarter shift by a() and b().
        if (!isCheatEnabled()) {
            x -= a() * .25F;
            y += b() * .25F;
        }
        // The clamp to 0..screenWidth and 0..screenHeight acts on the point before the override
        // below applies its half-size shift, so the final position can still fall outside those
        // ranges.
        a(MathUtil.clamp(x, 0, ScreenLayout.screenWidth), MathUtil.clamp(y, 0, ScreenLayout.screenHeight));
    }

    public final void centerOn(com.badlogic.gdx.scenes.scene2d.b_2 actor) {
        actor.a(null, Vector2.Zero.set(actor.u_2 * .5F, actor.v_2 * .5F));
        a(Vector2.Zero.x, Vector2.Zero.y);
    }

    @Override
    public final void a(float x, float y) {
        // For example, with u_2 100 and y_2 2, x moves left by 100.
        super.a(x - u_2 * y_2 * .5F, y - v_2 * z_2 * .5F);
    }

    public static boolean isCheatEnabled() {
        return !AppInfo.initialized && (Environment.current.enabled || AppInfo.isDesktop());
    }

    @Override
    public final void b(String text) {
        b(GameApp.getService(StyleProvider.class).getNinePatchDrawable(text));
        c(a() + ScreenLayout.screenWidth * 2.0F, b() + ScreenLayout.screenHeight * 2.0F);
    }
}
