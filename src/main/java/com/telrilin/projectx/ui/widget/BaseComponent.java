/*
 * Gives model-driven widgets a registry of actors grouped by layer name, filled by acceptLayer
 * while the widget is built, plus helpers that find a named child through o and change its image,
 * size, text, listener or user object. setEnabledFor and allNamedChecked act on every actor
 * registered under a name, so they see only actors that acceptLayer received beforehand. setModel
 * can reset the widget through onReset when resetOnModel is set.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.Setupable;
import app.events.NameReceiver;
import app.events.TextHolder;
import app.common.TextUtils2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.ad;
import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.scene.builder.LayerVisitor;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class BaseComponent<T> extends ad<T> implements Setupable, NameReceiver, LayerVisitor, app.util.Refreshable, app.functional.Consumer<T>, app.util.Selectable {
	/**
	 * Lists of actors keyed by layer name, filled only by acceptLayer.
	 */
	private aa<String, ArrayList<b_2>> listeners = new aa<String, ArrayList<b_2>>(20);

	@Override
	public final boolean acceptLayer(String name, Object listener) {
		b_2 actor = (b_2) listener;
		ArrayList<b_2> list = listeners.a(name);
		if (list == null) listeners.a(name, list = new ArrayList<b_2>(1));
		list.add(actor);
		return true;
	}

	/** When set, each new model resets the widget through onReset. */
	protected boolean resetOnModel;

	@Override
	public void setup() {

	}

	@Override
	public void setModel(T model) {
		super.setModel(model);
		// onReset runs after the parent's setModel, so it sees the new model.
		if (resetOnModel) onReset();
	}

	protected void onReset() {
	}

	/** Items made by ContainerUtils.newFilledArray are bound to their data here. */
	@Override
	public void accept(T data) {
		setData(data);
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	@Override
	public void setName(String value) {
		d.a(this, d.b.f, value, F);
	}

	/** True when the named layer has actors and all of them are shown. */
	protected final boolean allNamedChecked(String name) {
		ArrayList<b_2> list = listeners.a(name);
		// A name with no registered actors counts as not checked.
		if (list == null || list.isEmpty()) return false;
		for (b_2 actor : list) if (!actor.n()) return false;
		return true;
	}

	/** A consumer that shows the drawable it gets in the named image. */
	protected final app.util.Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i> findHolder(final String name) {
		return new app.util.Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b.i>() {
			@Override
			public void accept(com.badlogic.gdx.scenes.scene2d.b.i drawable) {
				((com.badlogic.gdx.scenes.scene2d.ui.i) o(name)).a(drawable);
			}
		};
	}

	/** Stops the named actor's actions. */
	protected final void resetActor(String name) {
		o(name).i();
	}

	/** Taps the named button. */
	protected final void clickButton(String name) {
		com.badlogic.gdx.scenes.scene2d.b.e.a((b_2) o(name));
	}

	/** Shows the image file in the named image. */
	protected final void setImage(String name, com.badlogic.gdx.c.a_2 file) {
		((com.badlogic.gdx.scenes.scene2d.ui.i) o(name)).a(app.core2.GameApp.getService(app.ui.style.StyleProvider.class).getSpriteDrawable(file));
	}

	protected final void setActorWidth(String name, float width) {
		o(name).e(width);
	}

	protected final void setActorHeight(String name, float height) {
		o(name).f(height);
	}

	/** Shrinks the named label's font so that its text fits the label's width. */
	protected final void adjustLabel(String name) {
		fitText((com.badlogic.gdx.scenes.scene2d.ui.j) o(name));
	}

	static void fitText(com.badlogic.gdx.scenes.scene2d.ui.j label) {
		float width = label.a() / label.fontScaleX;
		// Scales both axes by one factor: a width of 240 against a u_2 of 180 gives 0.75. Nothing
		// changes when the text already fits or u_2 is not positive.
		if (width > label.u_2 && label.u_2 > 0) label.f(label.u_2 / width, label.u_2 / width);
	}

	protected final void setLocalizedText(String actorName, String key) {
		b(actorName, (CharSequence) L10n.get("base", key));
	}

	/** Shows the atlas region ("atlas>region") on the named image. */
	protected final void applyToNamedActor(String actorName, String region) {
		if (o(actorName) instanceof com.badlogic.gdx.scenes.scene2d.ui.i) ((com.badlogic.gdx.scenes.scene2d.ui.i) o(actorName)).b(region);
	}

	/**
	 * Follows two names: if the first names a j, the second is looked up inside it, and a
	 * TextHolder found at either step gets the text. Fewer than two names throws
	 * ArrayIndexOutOfBoundsException, and names after the second are ignored.
	 */
	protected final void applyToNamedActor(String text, String... actor) {
		j root = this;
		for (int i = 0; i < 2; i++) {
			b_2 namedActor = root.o(actor[i]);
			if (namedActor instanceof j) {
				root = (j) namedActor;
			} else if (namedActor instanceof TextHolder) {
				for (TextHolder textHolder : new TextHolder[]{(TextHolder) namedActor}) {
					textHolder.setText(text);
				}
			}
		}
	}

	protected final void addActorTo(i listener, String... actor) {
		b_2 namedActor = null;
		// Only the first name is looked up; an empty argument list throws, and the listener is
		// added only when that actor exists.
		for (int index = 0; index <= 0; index++) namedActor = o(actor[0]);
		new StringBuilder("Item not found ").append(Arrays.toString(actor));
		r.c();
		if (namedActor != null) namedActor.a(listener);
	}

	protected final void setNamedUserObject(Object userObject, String... actor) {
		b_2 namedActor = null;
		// As in addActorTo, only actor[0] counts, and a missing actor leaves everything unchanged.
		for (int index = 0; index <= 0; index++) namedActor = o(actor[0]);
		new StringBuilder("Item not found ").append(Arrays.toString(actor));
		r.c();
		if (namedActor != null) namedActor.C = userObject;
	}

	/**
	 * Disables/enables an actor
	 */
	public final void setEnabledFor(String name, boolean enabled) {
		// Reaches every actor acceptLayer stored under the name; for a name never registered the
		// lookup gives null, as the check in acceptLayer shows.
		r.b(enabled, listeners.a(name));
	}

	final void disableAll(String... names) {
		for (String name : names) setEnabledFor(name, false);
	}

	protected final void showPanel(String animationName) {
		SpineActor actor = null;
		if (!TextUtils2.isEmpty((CharSequence) null)) {
			actor = (SpineActor) r.a(this, null, r.S);
		}
		// Falls back to a search with SpineActor.skeletonNameFilter; if that finds nothing either,
		// actor stays null and setAnimation throws.
		if (actor == null) actor = (SpineActor) r.a(this, null, SpineActor.skeletonNameFilter);

		actor.setAnimation(animationName, true);
	}
}
