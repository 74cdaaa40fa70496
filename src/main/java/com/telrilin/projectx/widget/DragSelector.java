/*
 * Selector over items of type T that changes its current item by a sideways drag on b_5 and
 * reports it on a short tap. A press stores the start x and e_4's s_2; while dragging, e_4 follows
 * the pointer within a clamped offset and d or c_5 turns green once the threshold is passed. On
 * release, a long drag runs an action and then steps with c() or d(), whose overrides pass the new
 * a_8.a_5 to changeCallback; a short release with selectionListener set plays a scale pulse and
 * then passes a_8.a_5 to it. Each press calls a(q.disabled), and each release path ends with
 * a(q.enabled).
 */
package com.telrilin.projectx.widget;

import app.assets.AssetDescriptor;
import app.events.ActorBuilder;
import app.events.EventSink;
import app.util.Callbacks.Consumer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.serialization.ObjectSerializer;

import org.apache.a.g;

/** Selector that switches items by dragging sideways and reports the current item when tapped. */
public class DragSelector<T> extends d<T> implements EventSink {
	/**
	 * Receives a_8.a_5 once the tap pulse ends; when null, a short release only restores the
	 * scroll offset and calls a(q.enabled).
	 */
	public Consumer<T> selectionListener;
	/** told the new current item after each switch */
	public app.functional.Consumer<T> changeCallback;

	public DragSelector() {
        a();
        ((j)e_4).a(q.disabled);
        b_5.c(new l() {
            // These two fields are set on press and read by the release and drag callbacks, so
            // they hold for one gesture at a time.
            private float dragStartX;
            private float startScroll;
            @Override
            public boolean a(k event, float x, float y, int pointer, int button) {
                dragStartX = x;
                startScroll = ((j)DragSelector.this.e_4).s_2;
                // Paired with a(q.enabled) at the end of every release branch; in the animated
                // branches that call runs only inside the final runnable.
                DragSelector.this.a(q.disabled);
                r.a(Color.WHITE, new b_2[]{DragSelector.this.d, DragSelector.this.c_5});
                return true;
            }
            @Override
            public void b(k event, float x, float y, int pointer, int button) {
                super.b(event, x, y, pointer, button);
                // Uses the same r.c(40f) threshold as the drag callback, so the green hint matches
                // the outcome. If r.c(40f) is 40, a press at 100 and a release at 160 give delta
                // 60 and run c(); a release at 130 counts as a tap.
                final float delta = x - dragStartX;
                if (Math.abs(delta) > r.c(40f)) {
                    //elastic scroll
                    ((j)DragSelector.this.e_4).a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.a(startScroll, ((j)DragSelector.this.e_4).t_2, 0.033f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                        @Override public void run() {
                            if (delta > 0) {
                                DragSelector.this.c();
                            } else {
                                DragSelector.this.d();
                            }
                            DragSelector.this.a(q.enabled);
                        }
                    })));
                } else if (selectionListener != null) {
                    ((j)DragSelector.this.e_4).c(startScroll);
                    //elastic select
                    r.c(DragSelector.this);
                    if (DragSelector.this instanceof com.badlogic.gdx.scenes.scene2d.j) {
                        ((com.badlogic.gdx.scenes.scene2d.j) DragSelector.this).J = true;
                    }
                    DragSelector.this.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.d(0.95f, 0.95f, 0.06f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(1.05f, 1.05f, 0.07f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.14f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                                @Override public void run() {
                                    if (DragSelector.this instanceof com.badlogic.gdx.scenes.scene2d.j) {
                                        ((com.badlogic.gdx.scenes.scene2d.j) DragSelector.this).J = false;
                                    }
                                    DragSelector.this.a(q.enabled);
                                    // Read after the pulse finishes, so the listener gets whatever
                                    // item is current at that moment.
                                    selectionListener.accept(DragSelector.this.a_8.a_5);
                                }
                    })));
                } else {
                    DragSelector.this.a(q.enabled);
                }
                r.a(Color.WHITE, new b_2[]{DragSelector.this.d, DragSelector.this.c_5});
            }
            @Override
            public void a(k event, float x, float y, int pointer) {
                // The applied offset is clamped to ±r.c(30f); if that is 30, a delta of 50 gives
                // startScroll + 30 and a delta of -80 gives startScroll - 30.
                float delta = x - dragStartX;
                r.a(Color.WHITE, new b_2[]{DragSelector.this.d, DragSelector.this.c_5});
                if (Math.abs(delta) > r.c(40f)) {
                    if (delta > 0) {
                        DragSelector.this.d.a(Color.GREEN);
                    } else {
                        DragSelector.this.c_5.a(Color.GREEN);
                    }
                }
                ((j)DragSelector.this.e_4).c(startScroll + Math.max(Math.min(x - dragStartX, r.c(30f)), r.c(-30f)));
                super.a(event, x, y, pointer);
            }
        });
		if (b_5 instanceof com.badlogic.gdx.scenes.scene2d.ui.i) ((com.badlogic.gdx.scenes.scene2d.ui.i) b_5).b("base-generic>frame-gray-9");
        a(Color.WHITE);
	}

    @Override public final void accept(AssetDescriptor state) {
        ((j)e_4).a(state);
        w();
    }

    /**
     * Forwards the color to b_5 too, so the constructor's a(Color.WHITE) reaches both.
     */
    @Override public final void a(Color color) {
        super.a(color);
        b_5.a(color);
    }

	@Override
	public void c() {
		super.c();
		// Called after super.c(), so the callback receives the item that has just become current;
		// d() below follows the same order.
		if (changeCallback != null) changeCallback.accept(a_8.a_5);
	}

	@Override
	public void d() {
		super.d();
		if (changeCallback != null) changeCallback.accept(a_8.a_5);
	}

	/** Replaces the items; the first one becomes current. */
	public final void setItems(T... items) {
		// Keeps the same array that getItems returns; calling setItems with no arguments stores an
		// empty array.
		this.items = items;
		a(items);
	}

	public final T[] getItems() {
		return items;
	}

	private T[] items;

	@Override
	public String c(T value) {
		// Values of type g are named through ObjectSerializer.findFieldName; everything else uses
		// super.c.
		if (value instanceof g) {
			return ObjectSerializer.findFieldName((g)value);
		}
		return super.c(value);
	}
}
