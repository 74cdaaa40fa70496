package com.badlogic.gdx.scenes.scene2d;

import cm.common.gdx.api.graphics.DrawableProvider;
import cm.common.gdx.api.screen.ScreenConfig;
import cm.common.gdx.app.ServiceLocator;
import cm.common.gdx.collections.CollectionUtils;
import cm.common.gdx.widgets.ImageHolder;
import cm.common.gdx.widgets.WidgetBuilder;
import cm.common.util.Callback;
import cm.common.util.Selectable;
import cm.common.util.tasks.CommonUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ah;

public class ActorPropertyChange {

	public enum PropertyType {
		Color, Size, Pos, Rotation, Selection, ImageSet, DrawableSet, RegionDataSet, TextSet, Visibility,

		NotifyListenerAdd, NotifyListenerRemove,

		Scale, OriginPos,

		Progress,

		Format,

		EventListenerAdd,

		Touchable,
		/** 显示层级 */
		LayerVisible,

		/** 隐藏层级 */
		LayerInvisible,

		AddParent,

		RemoveFromParent,

		/** 刷新 */
		Refresh,

		/** 被添加到舞台 */
		SetStage,

		/** 被从舞台中移除 */
		RemoveStage,

		ActionsClear,
	}

	public interface PropertyListener<T extends b> {
		public void onPropertyChange(T actor, PropertyType type, Object data);
	}

	/**
	 * Only reacts to Size and casts the actor to g, so it must only be attached to groups.
	 */
	static final PropertyListener<c> sizeListener = new PropertyListener<c>() {
		@Override
		public void onPropertyChange(c actor, PropertyType type, Object data) {
			if (type == PropertyType.Size) {
				g group = (g) actor;
				WidgetBuilder.layout(group);
			}

		}
	};

	static final PropertyListener<b> stageListener = new PropertyListener<b>() {
		@Override
		public void onPropertyChange(b actor, PropertyType type, Object data) {
			if (type == PropertyType.SetStage) {
				actor.j_2.b(actor);
			}
		}
	};

	/**
	 * Clamps the actor inside the screen after it is added or moved. When the actor is wider than
	 * the screen, maxX is negative and the second check wins, leaving it past the left edge.
	 */
	public static final PropertyListener clampToScreen = new PropertyListener<b>() {
		@Override
		public void onPropertyChange(b actor, PropertyType type, Object data) {
			switch (type) {
			case NotifyListenerAdd:
			case Pos:

				if (actor.r_2 < 0) {
					actor.c(0);
				}
				float maxX = ScreenConfig.width - 0 - actor.t;
				if (actor.r_2 > maxX) {
					actor.c(maxX);
				}

				if (actor.s_2 < 0) {
					actor.d(0);
				}
				float maxY = ScreenConfig.height - 0 - actor.u_2;
				if (actor.s_2 > maxY) {
					actor.d(maxY);
				}

				break;
			default:
				break;
			}
		}
	};

	public static final PropertyListener NOOP = new PropertyListener<b>() {
		@Override
		public void onPropertyChange(b actor, PropertyType type, Object data) {
		}
	};

	public static void addListener(PropertyListener listener, b... actors) {
		if (actors != null) {
			for (b actor : actors) {
				if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.c) {
					((com.badlogic.gdx.scenes.scene2d.ui.c) actor).a(listener);
				}
			}
		}
	}

	/**
	 * Only actors of the ui c type take listeners; any other actors in the array are skipped.
	 */
	public static void addListener(PropertyListener listener, com.badlogic.gdx.utils.a_2<b> actors) {
		if (actors != null) {
			for (b actor : actors) {
				if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.c) {
					((com.badlogic.gdx.scenes.scene2d.ui.c) actor).a(listener);
				}
			}
		}
	}

	/**
	 * Only the first actor is handled; an empty varargs array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void removeListener(PropertyListener listener, b... actors) {
		// only the first actor is handled
		b actor = actors[0];
		if (actor != null) {
			if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.c) {
				((com.badlogic.gdx.scenes.scene2d.ui.c) actor).b(listener);
			}
		}
	}

	public static void removeListener(PropertyListener listener, com.badlogic.gdx.utils.a_2<b> actors) {
		if (actors != null) {
			for (b actor : actors) {
				if (actor != null) {
					if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.c) {
						((com.badlogic.gdx.scenes.scene2d.ui.c) actor).b(listener);
					}
				}
			}
		}
	}

	/**
	 * Null listener array and null entries are skipped, so callers may pass optional listeners.
	 */
	public static <T extends b> void fire(T actor, PropertyType type, Object data,
			PropertyListener<T>... listeners) {
		if (listeners != null) {
			for (PropertyListener<T> listener : listeners) {
				if (listener != null) {
					listener.onPropertyChange(actor, type, data);
				}
			}
		}
	}

	public static boolean tryAddListener(Object actor, PropertyListener listener) {
		if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.c) {
			((com.badlogic.gdx.scenes.scene2d.ui.c) actor).a(listener);
			return true;
		}
		return false;
	}

	/**
	 * Color is read once here, so the listener writes into the control's current Color object on
	 * every change.
	 */
	public static PropertyListener captureColor(final b control) {

		final Color color = control.A;

		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				if (type == PropertyType.Color) {

					color.set(actor.A);

				}
			}
		};
	}

	public static PropertyListener captureAlpha(final b control) {

		final Color color = control.A;

		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				if (type == PropertyType.Color) {

					color.a = actor.A.a;

				}
			}
		};
	}

	public static PropertyListener followActor(final b target) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				if (type == PropertyType.NotifyListenerAdd) {
					m.a(actor, target);
				}
				if (type == PropertyType.Size) {
					m.a(actor, target);
				}
			}
		};
	}

	public static PropertyListener followActorWithOffset(final b target, final float offsetX,
			final float offsetY) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				if (type == PropertyType.NotifyListenerAdd) {
					m.a(actor, target);
					m.b(offsetX, offsetY, target);
				}
				if (type == PropertyType.Size) {
					m.a(actor, target);
					m.b(offsetX, offsetY, target);
				}
			}
		};
	}

	/**
	 * Same parent means local coordinates can be copied directly; otherwise positions go through
	 * the coordinate conversion.
	 */
	public static PropertyListener alignTo(final b preAlign) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				if (preAlign.k_2 == actor.k_2) {
					switch (type) {
					case NotifyListenerAdd:
					case Pos:
						m.c(preAlign, actor.r_2, actor.s_2);
						m.a(preAlign, 0, 0);
						break;
					default:
						break;
					}
				} else {
					switch (type) {
					case NotifyListenerAdd:
					case Pos:
						m.b(preAlign, actor);
						m.a(preAlign, 0, 0);
						break;
					default:
						break;
					}
				}
			}
		};
	}

	/**
	 * The offset is captured once on NotifyListenerAdd; each Pos change re-places preAlign at
	 * actor position plus that offset.
	 */
	public static PropertyListener keepOffset(final b preAlign) {
		return new PropertyListener<b>() {
			float offsetX;
			float offsetY;

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case NotifyListenerAdd:
					offsetX = preAlign.r_2 - actor.r_2;
					offsetY = preAlign.s_2 - actor.s_2;
					break;
				case Pos:
					if (preAlign.k_2 == actor.k_2) {
						m.a(actor.r_2, actor.s_2, preAlign);
					} else {
						// Vector2.X and Vector2.Y are shared scratch vectors; they are zeroed
						// before each conversion and must not be held across calls.
						actor.a(null, Vector2.X.setZero_2());
						preAlign.a(null, Vector2.Y.setZero_2());
						m.a(preAlign, Vector2.X.sub(Vector2.Y));
					}

					m.a(preAlign, offsetX, offsetY);
					break;
				default:
					break;
				}
			}
		};
	}

	public static PropertyListener alignWith(final b target, final CreateHelper.Align align) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case DrawableSet:
				case NotifyListenerAdd:
				case Pos:
				case Size:
					CreateHelper.a(target, actor, align, 0, 0);
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * centerY starts as NaN so the assert can tell whether NotifyListenerAdd already fired; the
	 * centre is taken once and reused on later resizes.
	 */
	public static PropertyListener centerOnResize() {
		return new PropertyListener<b>() {
			float centerX;
			float centerY = Float.NaN;

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case DrawableSet:
				case Size:
					CreateHelper.a(actor, centerX, centerY, CreateHelper.Align.CENTER);
					break;
				case NotifyListenerAdd:
					assert Float.isNaN(centerY);
					// The centre uses the scaled size, e.g. x 10, width 40, scale 1 gives centre x
					// 30.
					centerX = actor.r_2 + actor.t * actor.x_2 * 0.5f;
					centerY = actor.s_2 + actor.u_2 * actor.y * 0.5f;
					break;
				default:
					break;
				}
			}
		};
	}

	public static PropertyListener alignBetween(final b first, final b second, final CreateHelper.Align align) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case DrawableSet:
				case NotifyListenerAdd:
				case Pos:
				case Size:
					CreateHelper.a(first, second, align, 0, 0);
					break;
				default:
					break;
				}
			}
		};
	}

	public static PropertyListener setImageByName(final ImageHolder images) {

		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case ImageSet:
					images.setImage((String) data);
					break;
				default:
					break;
				}
			}
		};
	}

	public static PropertyListener<b> preserveSize() {
		return new PropertyListener<b>() {
			private float width;
			private float height;

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case NotifyListenerAdd:
					width = actor.t;
					height = actor.u_2;
					break;
				case ImageSet:
					CreateHelper.a(width, height, actor);
					break;
				default:
					break;
				}
			}
		};
	}

	public static PropertyListener<b> keepSize() {
		return new PropertyListener<b>() {
			private float width;
			private float height;

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case NotifyListenerAdd:
					width = actor.t;
					height = actor.u_2;
					break;
				case Size:
					if (actor.t != width || actor.u_2 != height) {
						m.d(actor, width, height);
					}
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * On NotifyListenerAdd and Selection, pushes the actor's selection state onto every bound
	 * actor. The actor must implement Selectable, or the cast throws.
	 */
	public static PropertyListener bindSelection(final b... actors) {
		return new PropertyListener<b>() {
			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case NotifyListenerAdd:
				case Selection:
					boolean selected = ((Selectable) actor).isSelected();
					m.c(selected ? true : !true, actors);
					break;
				default:
					break;
				}
			}
		};
	}

	public static <T> PropertyListener runOnSelection(final Runnable run) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				if (type == PropertyType.Selection) {
					if (actor instanceof Selectable) {
						// XOR with true inverts the flag, so run fires when the actor becomes
						// deselected.
						if (((Selectable) actor).isSelected() ^ true) {
							CommonUtils.run(run);
						}
					}
				}
			}
		};
	}

	public static PropertyListener<b> getStageListener() {
		return stageListener;
	}

	public static PropertyListener copyColorTo(final b... targets) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				if (type == PropertyType.Color) {
					for (b target : targets) {
						target.A.set(actor.A);
					}
				}
			}
		};
	}

	public static PropertyListener halfAlpha() {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				if (type == PropertyType.Color) {
					actor.A.a = 0.5f;
				}
			}
		};
	}

	public static PropertyListener bindVisible(final b actor) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b $, PropertyType type, Object data) {
				switch (type) {
				case NotifyListenerAdd:
				case Visibility:
					actor.b($.o());
					break;
				default:
					break;
				}
			}
		};
	}

	public static PropertyListener bindHidden(final b actor) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b $, PropertyType type, Object data) {
				switch (type) {
				case NotifyListenerAdd:
				case Visibility:
					actor.b(!$.o());
					break;
				default:
					break;
				}
			}
		};
	}

	public static PropertyListener bindToSelection(final Callback.BoolCallback $) {
		return new PropertyListener<b>() {

			@Override
			public void onPropertyChange(b actor, PropertyType type, Object data) {
				switch (type) {
				case Selection:
					$.onResult(Selectable.SelectionUtil.isActorSelected(actor));
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * Sorts the actors with m.ab, then links each neighbouring pair so the right one keeps its gap
	 * from the left one when either changes.
	 */
	public static void chainActors(final com.badlogic.gdx.utils.a_2<b> actors) {

		CollectionUtils.sort(actors, m.ab);

		// With fewer than two actors, size is 0 or -1 and no pair is linked.
		final int size = actors.b - 1;

		for (int i = 0; i < size; i++) {
			b first = actors.a(i);
			b second = actors.a(i + 1);

			final b leftmost = first.r_2 < second.r_2 ? first : second;
			final b other = leftmost == first ? second : first;

			// Gap from first's right edge to second's x, e.g. first x 0, width 50, second x 60
			// gives 10.
			final float offset = second.r_2 - first.q();

			// keeps the original gap between the two neighbours
			PropertyListener<b> listener = new PropertyListener<b>() {

				@Override
				public void onPropertyChange(b actor, PropertyType type, Object data) {
					// Runs on every property type, not only position changes.
					other.c(leftmost.q() + offset);
				}
			};
			ActorPropertyChange.addListener(listener, leftmost, other);
		}
	}

	public static PropertyListener getActionsResetListener() {
		return actionsResetListener;
	}

	/**
	 * After ActionsClear, puts visibility, alpha, scale and rotation back to their defaults.
	 */
	private static final PropertyListener<b> actionsResetListener = new PropertyListener<b>() {
		@Override
		public void onPropertyChange(b actor, PropertyType type, Object data) {
			switch (type) {
			case ActionsClear:
				actor.b(true);
				actor.A.a = 1;
				actor.h(1F);
				actor.i(0F);
				break;
			default:
				break;
			}
		}
	};

	private static final PropertyListener<b> drawableListener = new PropertyListener<b>() {
		@Override
		public void onPropertyChange(b actor, PropertyType type, Object data) {
			switch (type) {
			case DrawableSet:
			case ImageSet:
				actor.b(true);
				break;
			default:
				break;
			}
		}
	};

	public static PropertyListener getDrawableListener() {
		return drawableListener;
	}

	public static PropertyListener setDrawableByName(final String name) {
		return new PropertyListener() {
			DrawableProvider storage = ServiceLocator.get(DrawableProvider.class);

			@Override
			public void onPropertyChange(b $, PropertyType type, Object data) {

				com.badlogic.gdx.scenes.scene2d.ui.l actor = ((com.badlogic.gdx.scenes.scene2d.ui.l) $);

				switch (type) {
				case NotifyListenerAdd:
					if (storage.getDrawable(name) == null) {
						// The message is built but never output, so a missing drawable only skips
						// the assignment below.
						new StringBuilder().append("Drawable not found, name = ").append(name);
					}
					// falls through to set the drawable
				case DrawableSet:
					// Only fills an empty drawable; an existing drawable is never replaced.
					if (actor.h_3 == null) {
						com.badlogic.gdx.scenes.scene2d.utils.i drawable = storage.getDrawable(name);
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

	private static final PropertyListener<b> removeFromParentListener = new PropertyListener<b>() {

		@Override
		public void onPropertyChange(b actor, PropertyType type, Object data) {
			switch (type) {
			case RemoveFromParent:
				actor.j();
				break;
			default:
				break;
			}
		}
	};

	static PropertyListener<b> keepCentered = new PropertyListener<b>() {

		Rectangle storage = new Rectangle();
		Rectangle bounds = new Rectangle();

		@Override
		public void onPropertyChange(b actor, PropertyType type, Object data) {
			switch (type) {
			case Size:
			case Pos:
				g parent = actor.k_2;

				storage.a(0, 0, 0, 0);
				m.a(parent, storage, bounds);

				// Horizontal shift that centres the children's bounds in the parent, e.g. parent
				// width 100, bounds x 10, width 60 gives 10.
				float dx = (parent.t - storage.e) / 2 - storage.c;

				if (dx != 0) {
					ah<b> items = parent.H;

					// The listener is removed while children move, so their Pos events do not
					// re-enter it, then it is added back.
					ActorPropertyChange.removeListener(this, items);
					m.a(dx, items);
					ActorPropertyChange.addListener(this, items);
				}

				break;
			default:
				break;
			}
		}
	};

	/**
	 * Attaches to the group's current children only; children added later are not covered.
	 */
	public static void applyKeepCentered(g group) {
		ActorPropertyChange.addListener(keepCentered, group.H);
	}
}
