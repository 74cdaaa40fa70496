package com.telrilin.projectx.widget;

import app.collections.ArrayUtils;
import app.util.MathUtil;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.f.b;
import com.badlogic.gdx.scenes.scene2d.ui.s;

import java.util.ArrayList;

/** Lays out actors left to right in rows as wide as this widget. An actor that does not fit into the
 * current row is left for a later row.
 * <p/>
 * For every row a group is built that holds the row's actors and is as high as the tallest of them
 * plus the vertical spacing; the groups are then added one after another. */
public final class FlowLayout extends s<b_2> {
	// gap after each actor in a row and extra height added to each row
	float horizontalSpacing = 0f, verticalSpacing = 0f;


	public FlowLayout() {
		c(r.c(2200f), r.d(1000f));
		a(b.TOP_LEFT);
	}
	
	@Override
	public final void a(final b_2... children) {
		b();
		ArrayList<b_2> pending = ArrayUtils.listOf(children);
		ArrayList<b_2> lined = new ArrayList<b_2>();
		while(!pending.isEmpty()) {
			float x=0, maxheight = 0;
			final j flowRow = new j();
			for(final b_2 actor : pending) {
                // if the row contains at least one widget and the next widget violates the row
                // width constraint then it is left for a later row
				if (lined.isEmpty() || actor.u_2 + x <= u_2) {
                    flowRow.a(actor);
                    lined.add(actor);
                    actor.c(x);
                    // The spacing is added after every actor, but only the actor's own width is
                    // tested against the row width, so trailing spacing may overflow.
                    x+= actor.u_2 + horizontalSpacing;
                    maxheight = MathUtil.max(maxheight, actor.v_2);
				}
			}
            // Row height is the tallest actor plus verticalSpacing; an empty input never reaches
            // here because the while loop is skipped.
            r.d(flowRow, u_2, maxheight+verticalSpacing);
            j(flowRow);
			// Taken actors are removed only after the for loop, because removing them inside it
			// would change the list being iterated.
			pending.removeAll(lined);
			lined.clear();
		}
		H();
	}

}
