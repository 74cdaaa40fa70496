/*
 * Turns the mesh data's builder output into a flat outline of x/y points. It keeps a border actor
 * sized to the outline's bounding box, relative to the owner, and a label holding the data's name.
 * setData and setOwner store their input and rebuild at once, and the delta-taking update rebuilds
 * again on every call. Each draw records two position fields into offsetX/offsetY for later hit
 * tests. When debugging is on, the draw also traces the outline in orange lines between batch end
 * and restart.
 */
package com.bravotix.mesh;

import app.core.PropertyReader;
import app.collections.ArrayUtils;
import app.events.ActorBuilder;
import app.common.Utils;
import app.functional.Accessor;
import app.functional.KeyedConsumer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.particles.SpineActor;
import com.bravotix.mesh.builders.FanBuilder;
import com.bravotix.mesh.builders.RectangleBuilder;
import com.bravotix.mesh.builders.StripBuilder;

public class PolygonMeshActor extends m implements Accessor, KeyedConsumer {
	public MeshData data;
	public SpineActor owner; // link to the owner actor
	/**
	 * Static, so one switch covers every instance.
	 */
	public static boolean debugMode = false;

	private q shapeRenderer = t.a;
	com.badlogic.gdx.scenes.scene2d.ui.j label;
	public com.badlogic.gdx.scenes.scene2d.ui.h border;
	private RectangleBuilder rectBuilder;
	private StripBuilder stripBuilder;
	private FanBuilder fanBuilder;
	private float[] vertices; // outline as x/y pairs

	// position taken at the last draw, applied to hit tests
	private float offsetX;
	private float offsetY;

	{
		label = ActorBuilder.createLabel(this, FontType.roboto_condensed_s_border).visible(false).get();
		border = ActorBuilder.add(this, new com.badlogic.gdx.scenes.scene2d.ui.h() {
			@Override
			public final void a(a_2 batch, float parentAlpha) {
			}
		}).size(40, 40).visible(false).color(Color.WHITE).alpha(0.5f * 0.0f).get();
	}

	@Override
	public final void setData(Object dataNew) {
		data = (MeshData) dataNew;
		// Each builder field is set only when data.builder has that type; null data clears all
		// three.
		rectBuilder = data != null && data.builder instanceof RectangleBuilder ? (RectangleBuilder) data.builder : null;
		stripBuilder = data != null && data.builder instanceof StripBuilder ? (StripBuilder) data.builder : null;
		fanBuilder = data != null && data.builder instanceof FanBuilder ? (FanBuilder) data.builder : null;
		// The name is stored in p_3 as well, so the failure message in rebuildMesh can include it.
		label.a(p_3 = data == null ? null : data.definition.name);
		rebuildMesh();
	}

	@Override
	public final void setOwner(Object dataNew) {
		owner = (SpineActor) dataNew;
		rebuildMesh();
	}

	public final boolean hasSameVertices(PolygonMeshActor groupPolygon) {
		return com.badlogic.gdx.math.f.a(a_7, groupPolygon.a_7);
	}

	@Override
	public final b_2 a(float x, float y, boolean touchable) {
		// A disabled owner blocks hits on this actor entirely, before the offset shift is applied.
		if (owner != null && owner.q_2 == Touchable.disabled) return null; // not hittable while the owner is disabled
		return super.a(x + offsetX, y + offsetY, touchable);
	}

	@Override
	public final boolean n() {
		boolean hasData = data != null && data.builder != null;
		boolean isMe = owner != null && owner.n();
		// With no owner this check passes, but isMe is then false, so the result is still false.
		boolean isMyData = owner == null || owner.containsMesh(data);
		return hasData && super.n() && isMyData && isMe;
	}

	// custom draw
	@Override
	public final void a(a_2 batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		offsetX = s_2;
		offsetY = t_2;
		// The && binds first: (n() && debugMode) || (debugAll && owner != null && owner.n()). So
		// debugAll alone can draw the outline, with the label shown only when debugMode is set.
		if (n() && debugMode || PropertyReader.getBoolean("debugAll") && owner != null && owner.n()) {
			if (vertices != null) {
				
				label.a(vertices[0], vertices[1]);
				label.b(debugMode);

				q shape = this.shapeRenderer;
				ShapeRenderer.ShapeType type = ShapeRenderer.ShapeType.Line;
				// The batch is ended before the shape renderer begins and restarted after it ends,
				// so the two never draw at the same time.
				batch.b();
				shape.a(type);
				shape.a(batch);
				Gdx.gl.glLineWidth(2);
				
				shape.a(Color.ORANGE);
				int c = vertices.length;
				for (int i = 0; i < c; i += 2) {
					float x1 = vertices[i], y1 = vertices[i + 1];
					// The modulo wraps the last pair back to the first. With c = 8 and i = 6, the
					// end point is index 0,1, which closes the outline.
					float x2 = vertices[(i + 2) % c], y2 = vertices[(i + 3) % c];
					shape.a(x2 + 0f, y2 + 0f, x1 + 0f, y1 + 0f);
				}
				shape.a(vertices[vertices.length - 2] + 0f, vertices[vertices.length - 1] + 0f, vertices[0] + 0f, vertices[1] + 0f);
				shape.b();

				batch.a();
			}
		}
	}

	@Override
	public final void a(float delta) {
		super.a(delta);
		rebuildMesh();
		// The border's state follows n() and data's color each call, so it tracks changes to the
		// owner or data without a setData call.
		border.b(n());
		if (data != null) border.a(data.color);
	}

	// Recomputes the outline from the mesh data; the vertex array is reused while its size stays the same.
	private void rebuildMesh() {
		if (data == null) return;
		try {
			// A fan builder writes positions straight into the cache and returns early, skipping
			// the label move below.
			if (fanBuilder != null) { // build a fan
				ensureCapacity(fanBuilder.positionCount);
				fanBuilder.computePositions(data, 0, fanBuilder.positionCount, vertices, 0);
				a_7.a(vertices);
				updateBounds(border);
				return;
			}
			float[] verticesPermanent;
			if (rectBuilder != null) verticesPermanent = rectBuilder.buildVertices(data, false);
			else verticesPermanent = stripBuilder.buildVertices(data, false);
			// Builder output is read as 5 floats per point, of which the first two are x and y.
			// For example, 4 points give 20 floats and an 8-float cache.
			ensureCapacity(verticesPermanent.length * 2 / 5);

			b(data.color.a > 0f);

			// take just X/Y from vertices
			for (int i = 0, index = 0; i < verticesPermanent.length; i += 5, index += 2) {
				vertices[index] = verticesPermanent[i + 0];
				vertices[index + 1] = verticesPermanent[i + 1];
			}

			a_7.a(vertices);

			updateBounds(border);
			if (vertices != null) label.a(vertices[0], vertices[1]);
		} catch (Exception e) {
			// A failure is reported but not rethrown, so the previous outline stays in place.
			Utils.fail("Issue with MeshPolygon: " + p_3 + "\n" + e.toString());
		}
	}

	// sets the target's bounds to the bounding box of the vertices, relative to the owner
	private void updateBounds(b_2 target) {
		float localMinX, localMaxX, localMinY, localMaxY;
		localMinX = localMaxX = ArrayUtils.firstX(vertices);
		localMinY = localMaxY = ArrayUtils.firstY(vertices);
		// Expects an even, non-empty array, since i + 1 is read for each pair.
		for (int i = 0, c = vertices.length; i < c; i += 2) {
			localMaxX = Math.max(vertices[i], localMaxX);
			localMinX = Math.min(vertices[i], localMinX);
			localMaxY = Math.max(vertices[i + 1], localMaxY);
			localMinY = Math.min(vertices[i + 1], localMinY);
		}
		float width = localMaxX - localMinX;
		float height = localMaxY - localMinY;
		float x = localMinX;
		float y = localMinY;
		if (owner != null) {
			// Subtracting two values taken from the owner places the box in the owner's frame
			// instead of this actor's.
			x -= com.badlogic.gdx.scenes.scene2d.e.e(owner);
			y -= com.badlogic.gdx.scenes.scene2d.e.f(owner);
		}
		target.a(x, y, width, height);
	}

	private void ensureCapacity(int vertexCount) {
		// The argument counts floats, two per point. Any size change, including a shrink,
		// allocates a new array.
		if (vertices == null || vertices.length != vertexCount) // reuse vertices cache
			vertices = new float[vertexCount];
	}

	@Override
	protected final String x() {
		String debugString = super.x();
		boolean hasData = data != null && data.builder != null;
		boolean isMe = owner != null && owner.n();
		debugString += " ";
		// Marks data present (M), builder present (A) and owner state (Lv when owner.n() holds,
		// else Li). For example, data with a builder and a passing owner gives " MALv".
		if (data != null) debugString += "M";
		if (hasData) debugString += "A";
		if (isMe) debugString += "Lv";
		else debugString += "Li";
		return debugString;
	}

	@Override
	public final Object getKey() {
		return data;
	}

	@Override
	public final Object get() {
		return owner;
	}

	@Override
	public final void drawShapes(ShapeRenderer shapeRenderer) {
	}
	
}
