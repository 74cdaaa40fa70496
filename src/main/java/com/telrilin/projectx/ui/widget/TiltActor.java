/*
 * Moves an image actor from its starting position according to two smoothed Gdx.input readings.
 * setup checks the input capability and passes 1.05 to h, then records the base position and the
 * maximum offsets. Each update filters the readings and maps them clamped onto those offsets.
 */
package com.telrilin.projectx.ui.widget;

import app.core.AppInfo;
import app.core2.Setupable;
import app.screen.ScreenLayout;
import app.util.MathUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;

public class TiltActor extends i implements Setupable {
	private boolean tiltEnabled;
	float baseX, baseY;
	float maxTiltX, maxTiltY;
	float smoothedX, smoothedY;
	
	@Override
	public final void a(float delta) {
		super.a(delta);
		if (tiltEnabled) {
			// Each reading mixes 65% of the new value with 35% of the previous smoothed one, e.g.
			// raw 10 after 0 gives 6.5.
			float roll = 0.65f * Gdx.input.f() + 0.35f * smoothedX;
			float pitch = 0.65f * Gdx.input.e() + 0.35f * smoothedY;
			smoothedX = roll;
			smoothedY = pitch;
			boolean flat = Gdx.input.i() > 180;
			// When the i() reading exceeds 180 the axis signs change. Pitch in -40..40 and roll in
			// -20..90 map clamped onto ±maxTiltX and ±maxTiltY.
			float degRoll = MathUtil.mapRangeClamped(flat? -pitch : pitch, -40, 40, -maxTiltX, maxTiltX);
			float degPitch = MathUtil.mapRangeClamped(flat? roll : -roll, -20, 90, -maxTiltY, maxTiltY);
			c(baseX + degRoll);
			d(baseY + degPitch);
		}
	}

	@Override
	public final void setup() {
		tiltEnabled = AppInfo.initialized && Gdx.input.c(com.badlogic.gdx.g.b.d);
		if (tiltEnabled) {
			h(1.05f);
			r.f(this);
			float totalWidth = (u_2 * y_2);
			float totalHeight = (v_2 * z_2);
			// Half the excess over the screen size, e.g. a total width of 1134 on a 1080-wide
			// screen allows 27 in each direction.
			maxTiltX = (totalWidth - ScreenLayout.screenWidth) * 0.5f;
			maxTiltY = (totalHeight - ScreenLayout.screenHeight) * 0.5f;
			baseX = s_2;
			baseY = t_2;
		}
	}
}
