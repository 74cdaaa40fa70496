/*
 * A MultiStateButton whose named state actors are also kept in childrenByName, so they can be
 * checked or unchecked by name apart from the button's own state lists. setNamedChecked flips the
 * matching actors and fires one event, s when checking and t when unchecking. Listeners such as
 * STATE_LISTENER and those built by selectOnEvent react to these and other event types by calling
 * setStatesByName again. A model of type T is stored by setModel or accept and also serves as the
 * key, and refresh is the hook that subclasses fill in.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Refreshable;
import app.collect2.ArrayMap;
import app.functional.KeyedConsumer;
import app.lookup.IndexedPredicate;
import app.common.TextUtils2;
import app.core2.Setupable;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.hud.MultiStateButton;

import java.util.ArrayList;

/** A selectable icon with different state actors */
public class SelectableWidget<T> extends MultiStateButton implements Setupable, KeyedConsumer<T>, Refreshable {
	/**
	 * On event type e, switches the "selected" and "normal" state actors to follow isSelected();
	 * every other event type is ignored.
	 */
	public static final com.badlogic.gdx.scenes.scene2d.d.a_2<SelectableWidget> STATE_LISTENER = new com.badlogic.gdx.scenes.scene2d.d.a_2() {
		@Override
		public final void a(b_2 actor, int type, Object attachment) {
			SelectableWidget selectable = (SelectableWidget) actor;
			if (type == com.badlogic.gdx.scenes.scene2d.d.b.e) {
				if (selectable.isSelected()) {
					selectable.setStatesByName(true, "selected");
					selectable.setStatesByName(false, "normal");
				} else {
					selectable.setStatesByName(false, "selected");
					selectable.setStatesByName(true, "normal");
				}
			}
		}

	};

	/**
	 * The index argument is ignored, so any SelectableWidget matches.
	 */
	public static final IndexedPredicate<b_2> STATE_MATCHER = new IndexedPredicate() {
		@Override
		public final boolean test(Object item, int index) {
			return item instanceof SelectableWidget;
		}
	};

	protected T model;

	ArrayMap<String, b_2> childrenByName = new ArrayMap<String, b_2>(String.class, b_2.class, true, 4);

	public static com.badlogic.gdx.scenes.scene2d.a_2 setSelectedAction(final SelectableWidget target, final boolean state, final String... names) {
		return com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
			@Override
			public void run() {
				target.setStatesByName(state, names);
			}
		});
	}

	/**
	 * Each returned listener keeps its own selected flag. Events k and t record whether the
	 * selector is fully checked. On s, the selectedStates are turned off once, when the selector
	 * becomes fully checked after being recorded as not. For example, a t event leaves selected
	 * false; a later s with the selector checked clears selectedStates and sets selected; further
	 * s events then do nothing until a k or t event resets it.
	 */
	public static com.badlogic.gdx.scenes.scene2d.d.a_2<SelectableWidget> selectOnEvent(final String selector, final String... selectedStates) {
		return new com.badlogic.gdx.scenes.scene2d.d.a_2() {
			boolean selected = false;

			@Override
			public final void a(b_2 actor, int type, Object attachment) {
				SelectableWidget selectable = (SelectableWidget) actor;
				if (type == com.badlogic.gdx.scenes.scene2d.d.b.k) {
					selected = selectable.allNamedChecked(selector);
				}
				if (type == com.badlogic.gdx.scenes.scene2d.d.b.t) {
					selected = selectable.allNamedChecked(selector);
				}
				if (type == com.badlogic.gdx.scenes.scene2d.d.b.s) {
					if (!selected && selectable.allNamedChecked(selector)) {
						selected = true;
						selectable.setStatesByName(false, selectedStates);
					}
				}
			}
		};
	}

	/**
	 * True only when at least one key matches name and n() is true for every matching value. It
	 * returns false at the first matching value whose n() is false, and also false when no key
	 * matches.
	 */
	protected final boolean allNamedChecked(String name) {
		boolean result = false;
		for (int i = 0; i < childrenByName.size(); i++) {
			if (TextUtils2.sameText(childrenByName.keys[i], name)) {
				if (childrenByName.values[i].n()) {
					result = true;
				} else {
					return false;
				}
			}
		}
		return result;
	}

	public SelectableWidget() {
		super();
	}

	@Override
	public void accept(T model) { setModel(model); }

	/**
	 * refresh runs after the model is stored, so overrides can read model.
	 */
	public void setModel(T model) {
		this.model = model;
		refresh();
	}

	@Override
	public boolean acceptLayer(String name, Object child) {
		return addStateActor(name, (b_2) child);
	}

	@Override
	public final boolean isDisabled() {
		// Reports disabled when either the disabled field is set or q_2 is q.disabled.
		return disabled || q_2 == com.badlogic.gdx.scenes.scene2d.q.disabled;
	}

	@Override
	public final void setDisabled(boolean disabled) {
		a(disabled ? com.badlogic.gdx.scenes.scene2d.q.disabled : com.badlogic.gdx.scenes.scene2d.q.enabled);
		super.setDisabled(disabled);
	}

	@Override
	public boolean addStateActor(String stateName, b_2 actor) {
		// The actor is recorded by name whether or not super accepted it, and true is always
		// returned. When super rejects it and the name is not "Default", b(false) is called on it.
		final boolean added = super.addStateActor(stateName, actor);

		childrenByName.put(stateName, actor);
		if (!added && !"Default".equals(stateName)) {
			actor.b(false);
		}

		return true;
	}

	protected final String[] getLayerNames() {
		// Null slots in the keys array are dropped before sorting, so the result holds only names,
		// in alphabetical order.
		ArrayList<String> list = ArrayUtils.listOf(childrenByName.keys);
		list.removeIf(java.util.Objects::isNull);
		java.util.Collections.sort(list);
		return list.toArray(new String[list.size()]);
	}

	@Override
	public String toString() {
		CodeWriter writer = CodeWriter.getInstance();
		return getClass().getSimpleName() + " (" + x() + ") " + hashCode() + " name=" + p_3 + " lr:" + G + " x=" + s_2
			+ ", y=" + t_2 + ", w=" + u_2 + ", h=" + v_2 + "] sX " + y_2 + " sY " + z_2 + " layers: "
			+ TextUtils2.join(getLayerNames(), ", ") + " model " + model
			+ " [up=" + normalActors + ", down=" + pressedActors
			+ ", checked=" + checkedActors + ", disabled=" + disabledActors
			+ ", isSelected=" + isSelected() + ", isDisabled=" + disabled + "]";
	}

	/** Sets states enabled or disabled (after disabling disappears) */
	public final void setStatesByName(boolean selected, String... names) {
		// Each name is handled separately, so each one may fire its own event.
		for (String name : names) {
			setNamedChecked(name, selected);
		}
	}

	/**
	 * Every actor whose key matches is updated, but at most one event fires, and none fires if all
	 * of them were already in the requested state. Checking two unchecked actors named "selected"
	 * fires a single s event.
	 */
	public final void setNamedChecked(String name, boolean checked) {
		boolean notify = false;
		for (int i = 0; i < childrenByName.size(); i++) {
			if (TextUtils2.sameText(childrenByName.keys[i], name)) {
				b_2 actor = childrenByName.values[i];
				boolean currentChecked = actor.n();
				if (currentChecked != checked) {
					notify = true;
					actor.b(checked);
				}
			}
		}
		if (notify) {
			com.badlogic.gdx.scenes.scene2d.d.a(this, checked ? com.badlogic.gdx.scenes.scene2d.d.b.s : com.badlogic.gdx.scenes.scene2d.d.b.t, null, F);

		}
	}

	@Override
	public final T getKey() {
		return model;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void setup() {
		// Does nothing unless the child named "size" is a ui.j.
		b_2 size = o("size");
		if (size instanceof com.badlogic.gdx.scenes.scene2d.ui.j) {
			com.badlogic.gdx.scenes.scene2d.r.a((b_2) this, size);
			com.badlogic.gdx.utils.ao layers = I;
			for (b_2 actor : (b_2[]) layers.i()) {
				if (actor != null) {
					com.badlogic.gdx.scenes.scene2d.r.a(false, actor);
				}
			}
			layers.j();
		}
	}

	/**
	 * Searches this widget's own tree first, then the normal, pressed, checked and disabled actor
	 * lists in that order, and returns null when none holds the name. The cast is unchecked, so a
	 * wrong type only fails at the caller's assignment.
	 */
	protected final <V extends b_2> V findActor(String name) {
		b_2 actor = com.badlogic.gdx.scenes.scene2d.r.a(this, name, com.badlogic.gdx.scenes.scene2d.r.S);
		if (actor != null) {
			return (V) actor;
		}
		actor = ArrayUtils.findWith(normalActors, name, com.badlogic.gdx.scenes.scene2d.r.S);
		if (actor != null) {
			return (V) actor;
		}
		actor = ArrayUtils.findWith(pressedActors, name, com.badlogic.gdx.scenes.scene2d.r.S);
		if (actor != null) {
			return (V) actor;
		}
		actor = ArrayUtils.findWith(checkedActors, name, com.badlogic.gdx.scenes.scene2d.r.S);
		if (actor != null) {
			return (V) actor;
		}
		actor = ArrayUtils.findWith(disabledActors, name, com.badlogic.gdx.scenes.scene2d.r.S);
		if (actor != null) {
			return (V) actor;
		}
		return (V) actor;
	}
}
