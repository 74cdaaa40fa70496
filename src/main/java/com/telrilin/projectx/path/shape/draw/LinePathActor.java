/*
 * Draws the stored points as a connected polyline. The parent first draws its per-point marks.
 * Then each point is joined to the next with a line shifted by s_2 and t_2 at lineWidth, and the
 * width is set back to 1 afterwards.
 */
package com.telrilin.projectx.path.shape.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.math.Vector2;

public final class LinePathActor extends PolylineActor {

	@Override
	public final void a (a_2 batch, float parentAlpha) {
		if (points == null) return;
		super.a(batch, parentAlpha);
		batch.b();
		shapes.a(batch);
		shapes.a(r.a_2.Line);
		Gdx.gl.glLineWidth(lineWidth);
		shapes.a(B);
		float offsetX = s_2;
		float offsetY = t_2;
		// Pairs index i with i + 1, so the last point appears only as an end, and a single point
		// draws no line.
		for (int i = 0; i < points.b - 1; i++) {
			Vector2 p = points.a(i);
			Vector2 next = points.a(i + 1);
			shapes.a(p.x + offsetX, p.y + offsetY, next.x + offsetX, next.y + offsetY);
		}
		shapes.b();
		Gdx.gl.glLineWidth(1);
		shapes.a();
		batch.a();
	}
}
