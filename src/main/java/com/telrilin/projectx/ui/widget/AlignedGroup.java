/*
 * Lays out this group's children in a row with a chosen alignment. setup sorts the children by s_2
 * and records, for each child whose u_2 differs from the group's own, its gap from the previous
 * recorded child. k_ adds up the recorded children's u_2 * y_2 plus their gaps, picks a start x
 * from the alignment, then places each recorded child by calling c. The dirty flag is set by setup
 * and e_, and cleared by k_, so the layout is redone once per change. e_ also passes itself up to
 * a parent that implements k, and drawing runs k_ before super.a.
 */
package com.telrilin.projectx.ui.widget;

import app.collections.ArrayUtils;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b.k;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.aa;

import java.util.Comparator;

public class AlignedGroup extends BaseComponent<Object> implements k {
	/**
	 * Any value the switch in k_ does not name falls back to centering.
	 */
	private f.b alignment = f.b.CENTER;
	private boolean dirty = true;
	private boolean layoutEnabled = true;
	private aa<com.badlogic.gdx.scenes.scene2d.b_2, Float> widthOffsets = new aa<>();

	public AlignedGroup() {}
	public AlignedGroup(f.b alignment) {
		this.alignment = alignment;
	}


	@Override
	public void setup() {
		super.setup();
		ao<com.badlogic.gdx.scenes.scene2d.b_2> children = I;
		ArrayUtils.sortWith(children, new Comparator<com.badlogic.gdx.scenes.scene2d.b_2>() {
			@Override
			public int compare(com.badlogic.gdx.scenes.scene2d.b_2 o1, com.badlogic.gdx.scenes.scene2d.b_2 o2) {
				return (int) (o1.s_2 - o2.s_2);
			}
		});
		com.badlogic.gdx.scenes.scene2d.b_2 previous = null;
		for (com.badlogic.gdx.scenes.scene2d.b_2 child : children) {
			// Only recorded children move previous forward. For example, previous at s_2 10 with
			// u_2 20 and y_2 1, followed by a child at s_2 40, records 40 - (10 + 20) = 10; the
			// first recorded child records its own s_2.
			if (child.u_2 != u_2) {
				// padding-left
				widthOffsets.a(child, child.s_2 - (previous == null ? 0 : previous.s_2 + previous.u_2 * previous.y_2));
				previous = child;
			}
		}
		dirty = true;
	}

	@Override
	public void e_() {
		dirty = true;
		com.badlogic.gdx.scenes.scene2d.j o = l_2;
		if (o instanceof k) {
			((k) o).e_();
		}
	}

	@Override
	public final void k_() {
		if (dirty && layoutEnabled) {
			dirty = false;
			float width = 0;
			for (com.badlogic.gdx.scenes.scene2d.b_2 child : I) {
				// A child that fails n() or has no recorded gap adds nothing to width, and the
				// placing loop skips it too.
				if (child.n() && widthOffsets.c(child)) {
					// to make correct width
					if (child instanceof com.badlogic.gdx.scenes.scene2d.ui.j) {
						child.e(((com.badlogic.gdx.scenes.scene2d.ui.j) child).a());
					}
					width += child.u_2 * child.y_2 + widthOffsets.a(child);        // padding-right
				}
			}
			float x;
			// With group u_2 200 and width 120, CENTER starts at 40, LEFT at 0 and RIGHT at 80; if
			// width exceeds u_2, CENTER and RIGHT start below zero.
			switch (alignment) {
				case CENTER: x = (u_2 - width) * 0.5f; break;
				case LEFT: x = 0; break;
				case RIGHT: x = u_2 - width; break;
				default: x = (u_2 - width) * 0.5f;
			}
			for (aa.b<com.badlogic.gdx.scenes.scene2d.b_2, Float> e : widthOffsets) {
				if (e.a.n()) {
					// Each child goes at its gap past the running x, and x then moves on by the
					// child's u_2 * y_2 plus the same gap.
					e.a.c(e.b + x);
					x += e.a.u_2 * e.a.y_2 + e.b; // padding-right
				}
			}
		}
	}

	@Override
	public void a(a_2 batch, float parentAlpha) {
		k_();
		super.a(batch, parentAlpha);
	}

	@Override
	public final float c() {
		return u_2;
	}

	@Override
	public final float d() {
		return v_2;
	}

	@Override
	public final float a() {
		return u_2;
	}

	@Override
	public final float b() {
		return v_2;
	}


	@Override public void f_() {}

	@Override public float g_() { return 0; }

	@Override public float h_() { return 0; }

}
