/*
 * Holds a list of Vector2 points and draws each one through the static renderer shapes, which all
 * instances share, as shapes.a(x, y, 3) shifted by s_2 and t_2. Drawing is skipped while points is
 * null.
 */
package com.telrilin.projectx.path.shape.draw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.badlogic.gdx.utils.a_2;

public class PolylineActor extends v {
	static q shapes = t.a;
	public a_2<Vector2> points;
	public float lineWidth = 5;

	@Override
	public final void a (Object data) {
		Iterable list = (Iterable) data;
		{
			super.a(list);
			// create copy
			a_2 copy = new a_2<>();
			for (Vector2 vector2 : (Iterable<Vector2>) list) {
				copy.a(vector2);
			}
			points = copy;
		}
	}

	/**
	 * Empties points but keeps it non-null, so drawing still runs and produces nothing.
	 */
	@Override
	public final void k() {
		if (points != null) points.d();
	}

	@Override
	public void a (com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		if (points == null) return;
		super.a(batch, parentAlpha);
		batch.b();
		shapes.a(batch);
		shapes.a(r.a_2.Filled);
		// Sets the width to lineWidth for this pass and resets it to 1 after the renderer
		// finishes.
		Gdx.gl.glLineWidth(lineWidth);
		shapes.a(B);
		float offsetX = s_2;
		float offsetY = t_2;
		for (Vector2 point: points) {
			shapes.a(point.x + offsetX, point.y + offsetY, 3);
		}
		shapes.b();
		Gdx.gl.glLineWidth(1);
		shapes.a();
		
		batch.a();
	}
}
