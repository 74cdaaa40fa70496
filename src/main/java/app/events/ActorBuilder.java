/*
 * Chains the setup of scene2d actors. Every static factory ends in the Builder constructor, which
 * adds the actor to the given parent at once. Each Builder step then acts on that one actor and
 * returns the same builder, so steps run in the order written. Order matters: align, center and
 * fill in the parent read the parent and the actor's current size, so they belong after the actor
 * is added and sized. Label and image factories fetch their style or drawable from the
 * StyleProvider service at build time. Most names are aliases that forward to one base method.
 */
package app.events;

import app.assets.AssetDescriptor;
import app.core2.GameApp;
import app.ui.style.StyleProvider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.j;

/**
 * Builds actors in one chain: creates or takes an actor, adds it to a parent (a group or a screen),
 * then sets its size, position, alignment, look and listeners; build()/done()/get() return it.
 */
public final class ActorBuilder {

	public static ActorBuilder create() { return new ActorBuilder(); }

	// --- an actor that exists, added to a parent (a null parent adds nothing) ---
	public static <T extends b_2> Builder<T> add(Object parent, T actor) { return new Builder<T>(parent, actor); }
	/**
	 * Every alias in this group forwards to add, so the actor is added to parent as the Builder is
	 * made, before any later step runs.
	 */
	public static <T extends b_2> Builder<T> of(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> attach(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> on(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> wrap(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> with(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> actor(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> addActor(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> build(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> create(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> forActor(Object parent, T actor) { return add(parent, actor); }
	public static <T extends b_2> Builder<T> fromScene(Object parent, T actor) { return add(parent, actor); }

	// --- an actor that already stands where it is ---
	public static <T extends b_2> Builder<T> of(T actor) { return new Builder<T>(null, actor); }
	/**
	 * There is no parent, so the actor stays wherever it already is in the tree.
	 */
	public static <T extends b_2> Builder<T> wrap(T actor) { return of(actor); }
	/** Sizes the actor to hold its children again (a widget whose wrapped frame was resized). */
	public static <T extends b_2> Builder<T> attach(T actor) { return of(actor).pack(); }
	public static <T extends b_2> Builder<T> create(T actor) { return of(actor); }
	public static <T extends b_2> Builder<T> from(T actor) { return of(actor); }
	public static <T extends b_2> Builder<T> into(T actor) { return of(actor); }
	public static <T extends b_2> Builder<T> forParent(T actor) { return of(actor); }

	// --- labels ---
	public static Builder<j> addLabel(Object parent, j.LabelStyle style, String text) { return add(parent, new j(text, style)); }
	public static Builder<j> addBlankLabel(Object parent, j.LabelStyle style) { return addLabel(parent, style, ""); }
	/**
	 * Looks up the font's style from the StyleProvider service on every call; nothing is cached
	 * here.
	 */
	public static Builder<j> addLabel(Object parent, AssetDescriptor font, String text) { return addLabel(parent, labelStyle(font), text); }
	public static Builder<j> addLabel(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }
	public static Builder<j> addEmptyLabel(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }
	public static Builder<j> label(Object parent, AssetDescriptor font, String text) { return addLabel(parent, font, text); }
	public static Builder<j> label(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }
	public static Builder<j> createLabel(Object parent, AssetDescriptor font, String text) { return addLabel(parent, font, text); }
	public static Builder<j> createLabel(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }
	public static Builder<j> add(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }
	public static Builder<j> of(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }
	public static Builder<j> of(Object parent, AssetDescriptor font, String text) { return addLabel(parent, font, text); }
	public static Builder<j> with(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }
	public static Builder<j> build(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }
	public static Builder<j> create(Object parent, AssetDescriptor font) { return addLabel(parent, font, ""); }

	// --- images of a drawable "atlas>region" (a null or missing key gives a blank image) ---
	public static Builder<h> addImage(Object parent, String region) { return add(parent, image(region)); }
	/**
	 * A null region gives the blank drawable, as image shows.
	 */
	public static Builder<h> addImage(Object parent) { return addImage(parent, null); }
	public static Builder<h> addBlankImage(Object parent) { return addImage(parent, null); }
	public static Builder<h> image(Object parent, String region) { return addImage(parent, region); }
	public static Builder<h> image(Object parent) { return addImage(parent, null); }
	public static Builder<h> createImage(Object parent, String region) { return addImage(parent, region); }
	public static Builder<h> withRegion(Object parent, String region) { return addImage(parent, region); }
	public static Builder<h> add(Object parent, String region) { return addImage(parent, region); }
	public static Builder<h> of(Object parent, String region) { return addImage(parent, region); }
	public static Builder<h> on(Object parent, String region) { return addImage(parent, region); }
	public static Builder<h> create(Object parent, String region) { return addImage(parent, region); }

	/** Places actor against target by align, then moves it up by offsetY. */
	public static <T extends b_2> T align(T actor, b_2 target, f.a_2 align, float offsetY) {
		// A null parent keeps the actor where it is in the tree, and dx is 0, so only the vertical
		// offset applies. The result is the actor itself, not a builder.
		return new Builder<T>(null, actor).align(target, align, 0, offsetY).get();
	}

	/**
	 * Fetches the service on each call.
	 */
	static j.LabelStyle labelStyle(AssetDescriptor font) { return GameApp.getService(StyleProvider.class).getLabelStyle(font); }

	/**
	 * A null region picks the blank drawable; any other key goes straight to getDrawable.
	 */
	static h image(String region) {
		return region == null ? new h(GameApp.getService(StyleProvider.class).getBlankDrawable())
				: new h(GameApp.getService(StyleProvider.class).getDrawable(region));
	}

	static void addTo(Object parent, b_2 actor) {
		// A parent of any other type, or a null parent, adds nothing, and the actor keeps whatever
		// parent it had.
		if (parent instanceof com.badlogic.gdx.scenes.scene2d.j) ((com.badlogic.gdx.scenes.scene2d.j) parent).a(actor);
		else if (parent instanceof com.badlogic.gdx.scenes.scene2d.ui.b) ((com.badlogic.gdx.scenes.scene2d.ui.b) parent).a(actor);
	}

	/** Sets up one actor; every step returns this builder, build()/done()/get() return the actor. */
	public static final class Builder<T extends b_2> {
		/**
		 * The one actor that every step acts on; it never changes for this builder.
		 */
		final T actor;
		/** Set by callers that keep the actor's visibility as built (BasementCutsceneScreen); nothing here reads it. */
		public boolean fixedVisibility;

		Builder(Object parent, T actor) {
			this.actor = actor;
			// Because the constructor adds the actor here, copy and the one-argument factories
			// pass null so that nothing adds the actor a second time.
			ActorBuilder.addTo(parent, actor);
		}

		/**
		 * build, done, get and result are the same, and any of them ends the chain.
		 */
		public T build() { return actor; }
		public T done() { return actor; }
		public T get() { return actor; }
		public T result() { return actor; }
		/** Another builder on the same actor. */
		public Builder<T> copy() { return new Builder<T>(null, actor); }

		public Builder<T> name(String name) { actor.p_3 = name; return this; }
		public Builder<T> named(String name) { return name(name); }
		public Builder<T> visible(boolean visible) { actor.b(visible); return this; }
		public Builder<T> setVisible(boolean visible) { return visible(visible); }
		public Builder<T> touchable(q touchable) { actor.a(touchable); return this; }
		/**
		 * true maps to q.enabled and false to q.disabled.
		 */
		public Builder<T> touchable(boolean touchable) { return touchable(touchable ? q.enabled : q.disabled); }
		public Builder<T> disableTouch() { return touchable(q.disabled); }
		public Builder<T> color(Color color) { actor.a(color); return this; }
		/** An rgba8888 value such as 0x000000ff. */
		public Builder<T> color(int rgba8888) { return color(new Color(rgba8888)); }
		/** 0..1; a value above 1 counts out of 255. */
		public Builder<T> alpha(float alpha) { actor.B.a = alpha > 1 ? alpha / 255f : alpha; return this; }
		public Builder<T> scale(float scale) { actor.h(scale); return this; }
		public Builder<T> scaled(float scale) { return scale(scale); }
		public Builder<T> size(float width, float height) { actor.c(width, height); return this; }
		public Builder<T> setSize(float width, float height) { return size(width, height); }
		/**
		 * Sets the corner directly; offset and the target form of position both end here.
		 */
		public Builder<T> position(float x, float y) { actor.a(x, y); return this; }
		public Builder<T> pos(float x, float y) { return position(x, y); }
		public Builder<T> at(float x, float y) { return position(x, y); }
		/** x, y from target's corner. */
		public Builder<T> position(b_2 target, float x, float y) { return position(target.s_2 + x, target.t_2 + y); }
		public Builder<T> at(b_2 target, float x, float y) { return position(target, x, y); }
		/**
		 * Forwards to align in the parent; dx and dy are offsets, not coordinates.
		 */
		public Builder<T> position(f.a_2 align, float dx, float dy) { return align(align, dx, dy); }
		public Builder<T> action(a_2 action) { actor.a(action); return this; }
		public Builder<T> addAction(a_2 action) { return action(action); }
		public Builder<T> listener(i listener) { actor.a(listener); return this; }
		public Builder<T> addListener(i listener) { return listener(listener); }
		public Builder<T> toFront() { actor.e(Integer.MAX_VALUE); return this; }
		public Builder<T> toBack() { actor.e(0); return this; }
		/** Draws just under target (same parent). */
		public Builder<T> below(b_2 target) { actor.e(target.t()); return this; }
		public Builder<T> behind(b_2 target) { return below(target); }
		/** Moves the actor into group. */
		public Builder<T> into(com.badlogic.gdx.scenes.scene2d.j group) { group.a(actor); return this; }
		/**
		 * Moves the actor from wherever it is into group; addTo and parent do the same.
		 */
		public Builder<T> addTo(com.badlogic.gdx.scenes.scene2d.j group) { return into(group); }
		public Builder<T> parent(com.badlogic.gdx.scenes.scene2d.j group) { return into(group); }
		public Builder<T> text(CharSequence text) {
			// Actors that are not labels are handed to TextHolder.TextSetter.setTextIfApplicable.
			if (actor instanceof j) ((j) actor).a(text);
			else TextHolder.TextSetter.setTextIfApplicable(actor, text);
			return this;
		}
		public Builder<T> withText(CharSequence text) { return text(text); }
		/** Sizes a label to its text, a group to hold its children. */
		public Builder<T> pack() {
			// A label sizes itself; only groups go through the loop below, and any other actor is
			// left as it is.
			if (actor instanceof j) ((j) actor).u();
			else if (actor instanceof com.badlogic.gdx.scenes.scene2d.j) {
				// Starting at 0 means the box always includes the group's origin, so a child at
				// negative x or y does not grow it, and an empty group packs to 0 by 0.
				float w = 0, h = 0;
				for (b_2 child : ((com.badlogic.gdx.scenes.scene2d.j) actor).I) {
					// Each child's reach is its corner plus its scaled size, the same product that
					// place() uses; a child at x 10 with width 20 and scale 2 reaches 50.
					w = Math.max(w, child.s_2 + child.u_2 * child.y_2);
					h = Math.max(h, child.t_2 + child.v_2 * child.z_2);
				}
				actor.c(w, h);
			}
			return this;
		}
		/**
		 * layout() with no argument packs; the overload that takes a listener adds the listener
		 * instead.
		 */
		public Builder<T> layout() { return pack(); }
		/** Adds a property listener (such as the label's size-to-text j.g). */
		public Builder<T> style(com.badlogic.gdx.scenes.scene2d.d.a_2 listener) { actor.a(listener); return this; }
		public Builder<T> layout(com.badlogic.gdx.scenes.scene2d.d.a_2 listener) { return style(listener); }
		/**
		 * Does nothing for actors that are not labels, like textAlign.
		 */
		public Builder<T> font(AssetDescriptor font) { if (actor instanceof j) ((j) actor).a(labelStyle(font)); return this; }
		/** Aligns a label's text. */
		public Builder<T> textAlign(f.b align) { if (actor instanceof j) ((j) actor).f(align.k); return this; }
		public Builder<T> labelAlign(f.b align) { return textAlign(align); }
		public Builder<T> align(f.b align) { return textAlign(align); }
		public Builder<T> anchor(f.b align) { return textAlign(align); }

		/** Sizes the actor to its parent and puts it at the parent's corner. */
		public Builder<T> fill() {
			// Without a parent nothing changes; the size taken is the parent's unscaled size.
			if (actor.l_2 != null) actor.d(0, 0, actor.l_2.u_2, actor.l_2.v_2);
			return this;
		}
		public Builder<T> fillParent() { return fill(); }
		public Builder<T> stretch() { return fill(); }
		public Builder<T> grow() { return fill(); }
		/** Sizes the actor to the screen and puts it at the parent's corner. */
		public Builder<T> fillScreen() { actor.d(0, 0, app.screen.ScreenLayout.screenWidth, app.screen.ScreenLayout.screenHeight); return this; }
		public Builder<T> fullScreen() { return fillScreen(); }
		/**
		 * fillX and fillY each change one axis only, and do nothing when there is no parent.
		 */
		public Builder<T> fillX() { if (actor.l_2 != null) { actor.c(0); actor.e(actor.l_2.u_2); } return this; }
		public Builder<T> fillY() { if (actor.l_2 != null) { actor.d(0); actor.f(actor.l_2.v_2); } return this; }
		/** Takes target's bounds, grown by dw, dh. */
		public Builder<T> matchSize(b_2 target, float dw, float dh) { actor.c(target.u_2 + dw, target.v_2 + dh); return this; }
		/**
		 * Takes target's position and unscaled size, ignoring target's scale.
		 */
		public Builder<T> inside(b_2 target) { actor.d(target.s_2, target.t_2, target.u_2, target.v_2); return this; }
		public Builder<T> within(b_2 target) { return inside(target); }

		/** Puts the origin (the point scaling and rotation turn about) at the actor's centre. */
		public Builder<T> centerOrigin() { actor.d(actor.u_2 / 2, actor.v_2 / 2); return this; }
		/** Moves the actor by dx, dy from where it stands. */
		public Builder<T> offset(float dx, float dy) { return position(actor.s_2 + dx, actor.t_2 + dy); }
		/** A size given in design units, scaled to the screen. */
		public Builder<T> scaledSize(float width, float height) { return size(com.badlogic.gdx.scenes.scene2d.r.c(width), com.badlogic.gdx.scenes.scene2d.r.d(height)); }
		/**
		 * Sets the size outright, the same as size; nothing is added to the current size.
		 */
		public Builder<T> padding(float width, float height) { return size(width, height); }
		public Builder<T> expand() { return fill(); }

		/**
		 * Centres the actor in its parent; with no parent, nothing moves.
		 */
		public Builder<T> center() { return align(f.a_2.CENTER, 0, 0); }
		public Builder<T> alignCenter() { return center(); }
		public Builder<T> inParent() { return center(); }
		public Builder<T> align(f.a_2 align) { return align(align, 0, 0); }
		/** Aligns in the parent, then moves by dx, dy. */
		public Builder<T> align(f.a_2 align, float dx, float dy) {
			com.badlogic.gdx.scenes.scene2d.j parent = actor.l_2;
			// The parent's box starts at 0,0 at the parent's unscaled size, because an actor's
			// position is measured inside its parent.
			if (parent != null) place(align, 0, 0, parent.u_2, parent.v_2, dx, dy);
			return this;
		}
		public Builder<T> alignTo(f.a_2 align, float dx, float dy) { return align(align, dx, dy); }
		public Builder<T> alignWithOffset(f.a_2 align, float dx, float dy) { return align(align, dx, dy); }
		/** Aligns against target: inside it, or outside it for the OUTSIDE_ values; target is the parent or a sibling. */
		public Builder<T> align(b_2 target, f.a_2 align, float dx, float dy) {
			// The parent takes the branch above. Any other target's box is its position and scaled
			// size, which fits a sibling that shares the parent's space.
			if (target == actor.l_2) return align(align, dx, dy);
			place(align, target.s_2, target.t_2, target.u_2 * target.y_2, target.v_2 * target.z_2, dx, dy);
			return this;
		}
		public Builder<T> align(b_2 target, f.a_2 align) { return align(target, align, 0, 0); }
		/**
		 * The alias overloads here all forward to align(target, align, dx, dy), with 0 offsets
		 * when none are given.
		 */
		public Builder<T> alignTo(b_2 target, f.a_2 align, float dx, float dy) { return align(target, align, dx, dy); }
		public Builder<T> alignTo(b_2 target, f.a_2 align) { return align(target, align, 0, 0); }
		public Builder<T> alignOffset(b_2 target, f.a_2 align, float dx, float dy) { return align(target, align, dx, dy); }
		public Builder<T> place(b_2 target, f.a_2 align, float dx, float dy) { return align(target, align, dx, dy); }
		public Builder<T> place(b_2 target, f.a_2 align) { return align(target, align, 0, 0); }
		public Builder<T> placeIn(b_2 target, f.a_2 align) { return align(target, align, 0, 0); }
		public Builder<T> relativeTo(b_2 target, f.a_2 align, float dx, float dy) { return align(target, align, dx, dy); }
		public Builder<T> anchor(b_2 target, f.a_2 align) { return align(target, align, 0, 0); }
		public Builder<T> anchorTo(b_2 target, f.a_2 align) { return align(target, align, 0, 0); }
		public Builder<T> attachTo(b_2 target, f.a_2 align) { return align(target, align, 0, 0); }

		/**
		 * Puts the actor's scaled box against the box (bx, by, bw, bh): CENTER, TOP_LEFT, CENTER_TOP... inside it;
		 * OUTSIDE_CENTER_TOP above it, OUTSIDE_TOP_LEFT above it at its left edge, OUTSIDE_LEFT_TOP left of it at its top.
		 */
		private Builder<T> place(f.a_2 align, float bx, float by, float bw, float bh, float dx, float dy) {
			// Placement is read from the constant's name split at '_', so a name with no LEFT,
			// RIGHT, TOP or BOTTOM part leaves the actor centred.
			String[] parts = align.name().split("_");
			boolean outside = "OUTSIDE".equals(parts[0]);
			String side = outside ? parts[1] : null;
			// abs keeps the box size positive when a scale is negative.
			float w = Math.abs(actor.u_2 * actor.y_2), hgt = Math.abs(actor.v_2 * actor.z_2);
			// The actor starts centred on both axes, so any axis that no part names stays centred.
			float x = bx + (bw - w) / 2, y = by + (bh - hgt) / 2;
			// The OUTSIDE part is skipped, and parts[1] is the side that goes outside.
			for (int k = outside ? 1 : 0; k < parts.length; k++) {
				// Only the side named first goes outside, or every side when that side is CENTER.
				// With box 0,0,100,50 and a 20 by 10 actor: OUTSIDE_TOP_LEFT puts TOP outside (y
				// 50) and LEFT inside (x 0); OUTSIDE_LEFT_TOP gives x -20 and y 40;
				// OUTSIDE_CENTER_TOP gives x 40 and y 50.
				boolean out = outside && (parts[k].equals(side) || "CENTER".equals(side));
				switch (parts[k]) {
				case "LEFT": x = out ? bx - w : bx; break;
				case "RIGHT": x = out ? bx + bw : bx + bw - w; break;
				case "BOTTOM": y = out ? by - hgt : by; break;
				case "TOP": y = out ? by + bh : by + bh - hgt; break;
				default:
				}
			}
			// dx and dy are added after placement, on both axes, whatever the alignment.
			actor.a(x + dx, y + dy);
			return this;
		}
	}
}
