/*
 * Builds d.a_2 listeners for b_2 actors, most switching on chosen d.b change types and ignoring
 * the rest, while the one chainActors builds acts on every call. Some are static fields; others
 * are made per call to capture arguments or keep values recorded on type k for later types.
 * chainActors and applyKeepCentered pass listeners to d.a themselves; the rest are returned to the
 * caller.
 */
package com.badlogic.gdx.scenes.scene2d;

import app.core2.GameApp;
import app.screen.ScreenLayout;
import app.ui.style.StyleProvider;
import app.util.Callbacks;
import app.util.Selectable;

import com.badlogic.gdx.math.n;

/**
 * The game's property-change listeners that need its own classes (layout, selection, styles); the
 * listener type, the change types and the stock listeners are the engine's scene2d.d.
 */
public class ActorPropertyChange {

	/**
	 * On type b, the actor is cast to e, so an actor that is not an e throws ClassCastException.
	 */
	static final d.a_2<b_2> sizeListener = new d.a_2<b_2>() {
		@Override
		public void a(b_2 actor, int type, Object data) {
			if (type == d.b.b) {
				e group = (e) actor;
				group.u();
			}

		}
	};

	/**
	 * On types k and c, s_2 is kept within 0 and screenWidth - u_2, and t_2 within 0 and
	 * screenHeight - v_2; for example, screenWidth 800 and u_2 200 give maxX 600, so an s_2 of 650
	 * becomes 600.
	 */
	public static final d.a_2 clampToScreen = new d.a_2<b_2>() {
		@Override
		public void a(b_2 actor, int type, Object data) {
			switch (type) {
			case d.b.k:
			case d.b.c:

				if (actor.s_2 < 0) {
					actor.c(0);
				}
				float maxX = ScreenLayout.screenWidth - 0 - actor.u_2;
				if (actor.s_2 > maxX) {
					actor.c(maxX);
				}

				if (actor.t_2 < 0) {
					actor.d(0);
				}
				float maxY = ScreenLayout.screenHeight - 0 - actor.v_2;
				if (actor.t_2 > maxY) {
					actor.d(maxY);
				}

				break;
			default:
				break;
			}
		}
	};

	/**
	 * Passes the captured target, the listening actor and align to f.a on each of types g, k, c
	 * and b.
	 */
	public static d.a_2 alignWith(final b_2 target, final f.a_2 align) {
		return new d.a_2<b_2>() {

			@Override
			public void a(b_2 actor, int type, Object data) {
				switch (type) {
				case d.b.g:
				case d.b.k:
				case d.b.c:
				case d.b.b:
					f.a(target, actor, align, 0, 0);
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * Each call returns a listener with its own recorded centre; centerY starts as NaN, and the
	 * assert expects type k only once.
	 */
	public static d.a_2 centerOnResize() {
		return new d.a_2<b_2>() {
			float centerX;
			float centerY = Float.NaN;

			@Override
			public void a(b_2 actor, int type, Object data) {
				switch (type) {
				case d.b.g:
				case d.b.b:
					f.a(actor, centerX, centerY, f.a_2.CENTER);
					break;
				case d.b.k:
					assert Float.isNaN(centerY);
					// Position plus half the scaled size: s_2 10, u_2 100 and y_2 1 give 60, and
					// later g or b changes hand this stored point to f.a with CENTER.
					centerX = actor.s_2 + actor.u_2 * actor.y_2 * 0.5f;
					centerY = actor.t_2 + actor.v_2 * actor.z_2 * 0.5f;
					break;
				default:
					break;
				}
			}
		};
	}

	public static d.a_2 alignBetween(final b_2 first, final b_2 second, final f.a_2 align) {
		return new d.a_2<b_2>() {

			@Override
			public void a(b_2 actor, int type, Object data) {
				switch (type) {
				case d.b.g:
				case d.b.k:
				case d.b.c:
				case d.b.b:
					f.a(first, second, align, 0, 0);
					break;
				default:
					break;
				}
			}
		};
	}

	public static d.a_2 setImageByName(final Callbacks.Consumer<String> images) {

		return new d.a_2<b_2>() {

			@Override
			public void a(b_2 actor, int type, Object data) {
				switch (type) {
				case d.b.f:
					// A non-String, non-null data value makes this cast throw.
					images.accept((String) data);
					break;
				default:
					break;
				}
			}
		};
	}

	public static d.a_2<b_2> preserveSize() {
		return new d.a_2<b_2>() {
			private float width;
			private float height;

			@Override
			public void a(b_2 actor, int type, Object data) {
				switch (type) {
				// Size is recorded on k and replayed to f.scaleToFit on f; an f arriving before
				// any k passes 0 and 0.
				case d.b.k:
					width = actor.u_2;
					height = actor.v_2;
					break;
				case d.b.f:
					f.scaleToFit(width, height, actor);
					break;
				default:
					break;
				}
			}
		};
	}

	public static d.a_2 bindSelection(final b_2... actors) {
		return new d.a_2<b_2>() {
			@Override
			public void a(b_2 actor, int type, Object data) {
				switch (type) {
				case d.b.k:
				case d.b.e:
					// The actor must implement Selectable, and the flag given to r.c equals
					// selected.
					boolean selected = ((Selectable) actor).isSelected();
					r.c(selected ? true : !true, actors);
					break;
				default:
					break;
				}
			}
		};
	}

	public static <T> d.a_2 runOnSelection(final Runnable run) {
		return new d.a_2<b_2>() {

			@Override
			public void a(b_2 actor, int type, Object data) {
				if (type == d.b.e) {
					if (actor instanceof Selectable) {
						// run fires when the actor becomes selected.
						if (((Selectable) actor).isSelected()) {
							if (run != null) run.run();
						}
					}
				}
			}
		};
	}

	public static d.a_2 bindToSelection(final Callbacks.BooleanListener $) {
		return new d.a_2<b_2>() {

			@Override
			public void a(b_2 actor, int type, Object data) {
				switch (type) {
				case d.b.e:
					$.accept(Selectable.Selectables.isSelectedObject(actor));
					break;
				default:
					break;
				}
			}
		};
	}

	public static void chainActors(final com.badlogic.gdx.utils.a_2<b_2> actors) {

		// Sorting by s_2 makes each i, i+1 pair neighbours; fewer than two actors leave size at 0
		// or below, so no listener is built.
		actors.a((first, second) -> Float.compare(first.s_2, second.s_2));

		final int size = actors.b - 1;

		for (int i = 0; i < size; i++) {
			b_2 first = actors.a(i);
			b_2 second = actors.a(i + 1);

			final b_2 leftmost = first.s_2 < second.s_2 ? first : second;
			final b_2 other = leftmost == first ? second : first;

			// The gap always comes from first: first.p() 50 and second.s_2 60 give 10, and the
			// listener then sets other through c to leftmost.p() + 10.
			final float offset = second.s_2 - first.p();

			// keeps the original gap between the two neighbours
			d.a_2<b_2> listener = new d.a_2<b_2>() {

				@Override
				public void a(b_2 actor, int type, Object data) {
					other.c(leftmost.p() + offset);
				}
			};
			d.a(listener, leftmost, other);
		}
	}

	public static d.a_2 setDrawableByName(final String name) {
		return new d.a_2() {
			StyleProvider storage = GameApp.getService(StyleProvider.class);

			@Override
			public void a(b_2 $, int type, Object data) {

				com.badlogic.gdx.scenes.scene2d.ui.i actor = ((com.badlogic.gdx.scenes.scene2d.ui.i) $);

				switch (type) {
				case d.b.k:
					if (storage.getDrawable(name) == null) {
						new StringBuilder().append("Drawable not found, name = ").append(name);
					}
					// falls through to set the drawable
				case d.b.g:
					// Type k falls through to here; a drawable is set through b only while i_3 is
					// null and the name resolves.
					if (actor.i_3 == null) {
						com.badlogic.gdx.scenes.scene2d.b.i drawable = storage.getDrawable(name);
						if (drawable != null) {
							actor.b(drawable);
						}
					}
					break;
				default:
					break;
				}
			}
		};
	}

	static d.a_2<b_2> keepCentered = new d.a_2<b_2>() {

		// This storage is shared by every actor that the static listener serves.
		n storage = new n();

		@Override
		public void a(b_2 actor, int type, Object data) {
			switch (type) {
			case d.b.b:
			case d.b.c:
				j parent = actor.l_2;

				storage.a(0, 0, 0, 0);
				// storage.c collects the smallest child s_2 and storage.e the span to the largest
				// s_2 + u_2; with no children, both stay 0.
				for (int i = 0; i < parent.I.b; i++) {
					b_2 child = parent.I.a(i);
					float left = i == 0 ? child.s_2 : Math.min(storage.c, child.s_2);
					float right = i == 0 ? child.s_2 + child.u_2 : Math.max(storage.c + storage.e, child.s_2 + child.u_2);
					storage.a(left, 0, right - left, 0);
				}

				// Children at s_2 10 width 20 and s_2 50 width 30 give c 10 and e 70; a parent u_2
				// of 100 gives dx (100 - 70) / 2 - 10 = 5.
				float dx = (parent.u_2 - storage.e) / 2 - storage.c;

				if (dx != 0) {
					com.badlogic.gdx.utils.a_2<b_2> items = parent.I;

					// The listener passes itself to d.b before f.a(dx, items) and to d.a after it,
					// the same d.a call that applyKeepCentered makes on a group's children.
					d.b(this, items);
					f.a(dx, items);
					d.a(this, items);
				}

				break;
			default:
				break;
			}
		}
	};

	public static void applyKeepCentered(e group) {
		d.a(keepCentered, group.I);
	}
}
