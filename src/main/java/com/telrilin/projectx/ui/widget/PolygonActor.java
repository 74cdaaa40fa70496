/*
 * Gives a component an optional local-space polygon used for hit testing, overlap checks and debug
 * drawing. a(float[]) fills the polygon, and each update keeps its b and c fields equal to w_2 and
 * x_2. Hit testing falls back to the base class while the polygon has no vertices. overlaps shifts
 * each polygon by its actor's origin, converted through l_2, onto the shared scratch polygons, and
 * it compares rectangles instead when either polygon is empty.
 */
package com.telrilin.projectx.ui.widget;

import app.core.PropertyReader;
import app.events.ActorBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.ab;
import com.badlogic.gdx.scenes.scene2d.ui.h;

public class PolygonActor<T> extends BaseComponent<T> implements ab {
	/**
	 * Both scratch polygons are static and shared by every call to overlaps, so their contents
	 * hold only until the next call.
	 */
	public static final com.badlogic.gdx.math.k scratchPolygonA = new com.badlogic.gdx.math.k();
	public static final com.badlogic.gdx.math.k scratchPolygonB = new com.badlogic.gdx.math.k();

	/** Local space polygon. */
	public com.badlogic.gdx.math.k polygon = new com.badlogic.gdx.math.k();

	@Override
	public final b_2 a(final float x, final float y, final boolean touchable) {
		// When vertices exist, the point must lie inside the polygon, and when touchable is
		// requested m() must also hold.
		if (polygon.a.length == 0)
			return super.a(x, y, touchable);
		if (touchable && !m()) {
			return null;
		}
		if (polygon.e(x, y)) {
			return this;
		}
		return null;
	}

	@Override
	public final void a(final float[] vertices) {
		// A null array leaves the existing polygon unchanged.
		if (vertices == null) return;
		polygon.a(vertices);
	}

	public static boolean overlaps (final PolygonActor a, final PolygonActor b) {
		// The flag names are crossed (empty1 refers to b), but only their combination decides the
		// branch.
		boolean empty1 = b.polygon.a.length == 0;
		boolean empty2 = a.polygon.a.length == 0;
		if (!empty1 && !empty2) {
			final Vector2 origin1 = a.l_2.a(null, Vector2.X.set(a.s_2, a.t_2));
			final float x1 = origin1.x;
			final float y1 = origin1.y;
			// The shift is undone right after the vertices are copied, so the actor's polygon
			// stays in local space.
			a.polygon.c(x1, y1);
			scratchPolygonA.a(a.polygon.a());
			a.polygon.c(-x1, -y1);
			final Vector2 origin2 = b.l_2.a(null, Vector2.Y.set(b.s_2, b.t_2));
			final float x2 = origin2.x;
			final float y2 = origin2.y;
			b.polygon.c(x2, y2);
			scratchPolygonB.a(b.polygon.a());
			b.polygon.c(-x2, -y2);
			return com.badlogic.gdx.math.f.a(scratchPolygonB, scratchPolygonA);
		} else {
			final Vector2 origin1 = a.l_2.a(null, Vector2.X.set(a.s_2, a.t_2));
			final float x1 = origin1.x;
			final float y1 = origin1.y;

			final Vector2 origin2 = b.l_2.a(null, Vector2.Y.set(b.s_2, b.t_2));

			// The rectangles come from the static members n.a and n.b, each filled from its
			// actor's converted origin and its u_2 and v_2.
			final n rectA = n.a.a(x1, y1, a.u_2, a.v_2);
			final n rectB = n.b.a(origin2.x, origin2.y, b.u_2, b.v_2);
			// With the debugOverlapRectangle property set, both rectangles are added as images to
			// b's k_3.e, the second one red, each running b(5f) followed by b().
			if (PropertyReader.getBoolean("debugOverlapRectangle")) {
				final h image1 = ActorBuilder.add(b.k_3.e, new h()).position(rectA.c, rectA.d).size(rectA.e, rectA.f).build();
				final h image2 = ActorBuilder.add(b.k_3.e, new h()).color(Color.RED).position(rectB.c, rectB.d).size(rectB.e, rectB.f).build();
				image1.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(5f),
						com.badlogic.gdx.scenes.scene2d.a.b.b()));
				image2.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(5f),
						com.badlogic.gdx.scenes.scene2d.a.b.b()));
			}
			return rectA.a(rectB);
		}
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		// The polygon's b and c are rewritten only when they differ from w_2 and x_2.
		if (polygon.b != this.w_2 || polygon.c != this.x_2) {
			polygon.a(this.w_2, this.x_2);
		}
	}

	@Override
	public final void a(r renderer) {
		if (!r_2) return;
		super.a(renderer);
		// d receives y_2 and z_2 while the vertices are read, and is reset to 1, 1 after drawing.
		polygon.d(y_2, z_2);

		float[] vertices = polygon.a();
		if (vertices.length > 0) {
			int n = vertices.length;
			Gdx.gl.glLineWidth(2);
			renderer.b(r.a_2.Line);
			renderer.a(Color.ORANGE);
			float x1 = s_2, y1 = t_2;
			// Each step joins vertex i/2 to the next and wraps with % n, e.g. with three vertices
			// (n = 6), i = 4 joins the last vertex to the first.
			for (int i = 0; i < n; i += 2) {
				float x2 = vertices[i];
				float y2 = vertices[i + 1];
				float x3 = vertices[(i + 2) % n];
				float y3 = vertices[(i + 3) % n];
				renderer.a(x1 + x3, y1 + y3, x1 + x2, y1 + y2);
			}
			renderer.a(x1 + vertices[n - 2], y1 + vertices[n - 1], x1 + vertices[0], y1 + vertices[1]);
		}
		polygon.d(1f, 1f);
		Gdx.gl.glLineWidth(2);
		renderer.b(r.a_2.Line);
		renderer.a(Color.BLUE);
		// Draws a blue 4×4 square centred on s_2 + w_2, t_2 + x_2, the same offset the update
		// gives the polygon.
		final float x = s_2 + w_2 - 0f;
		final float y = t_2 + x_2 - 0f;
		renderer.a(x - 2, y - 2, x - 2, y + 2);
		renderer.a(x - 2, y + 2, x + 2, y + 2);
		renderer.a(x + 2, y + 2, x + 2, y - 2);
		renderer.a(x + 2, y - 2, x - 2, y - 2);
	}
}
