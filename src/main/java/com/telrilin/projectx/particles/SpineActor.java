package com.telrilin.projectx.particles;

import app.util.Callbacks;
import app.util.MathUtil;
import app.functional.Consumer;
import app.functional.ContainerUtils;
import app.lookup.IndexedPredicate;
import app.lookup.Matcher;
import app.common.TextUtils2;
import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.events.WeightHolder;
import app.audio.AudioController;
import app.core2.GameApp;
import app.core2.Setupable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.a.ag;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.r;
import com.bravotix.mesh.l;
import com.telrilin.projectx.cutscene.CutsceneController;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

import java.util.Arrays;
import java.util.List;

public class SpineActor extends com.badlogic.gdx.scenes.scene2d.e implements Setupable, WeightHolder, Consumer {
	public static final IndexedPredicate<b_2> spineActorFilter = new IndexedPredicate<b_2>() {
		@Override public boolean test(b_2 value, int index) {
			return value instanceof SpineActor;
		}
	};
	public static final Matcher<b_2, String> nameOrSkeletonFilter = new Matcher<b_2, String>() {
		@Override public boolean matches(b_2 value, String searchKey) {
			if (value instanceof SpineActor) {
				SpineActor sa = (SpineActor)value;
				// A null key matches every SpineActor. Otherwise the key may match either the
				// actor name or the skeleton name.
				return searchKey == null || TextUtils2.contains(sa.p_3, searchKey) || TextUtils2.contains(sa.skeletonData.name, searchKey);
			}
			return false;
		}
	};
	public static final Matcher<b_2, String> skeletonNameFilter = new Matcher<b_2, String>() {
		@Override public boolean matches(b_2 value, String searchKey) {
			if (value instanceof SpineActor) {
				SpineActor sa = (SpineActor)value;
				return searchKey == null || TextUtils2.contains(sa.skeletonData.name, searchKey);
			}
			return false;
		}
	};
	private static final IndexedPredicate<Slot> areaSlotFilter = new IndexedPredicate<Slot>() {
		@Override public boolean test(Slot value, int index) {
			return value.data.name.contains(".area");
		}
	};
	private static final IndexedPredicate<Slot> clickSlotFilter = new IndexedPredicate<Slot>() {
		@Override public boolean test(Slot value, int index) {
			return value.data.name.contains(".click");
		}
	};
	private static final Matcher<Slot, String> slotNameFilter = new Matcher<Slot, String>() {
		@Override public boolean matches(Slot value, String searchKey) {
			return value.data.name.contains(searchKey);
		}
	};
	/** Matches the event hook that the given actor added */
	private static final Matcher<Animation.Timeline, SpineActor> ownHookFilter = new Matcher<Animation.Timeline, SpineActor>() {
		@Override public boolean matches(Animation.Timeline value, SpineActor searchKey) {
			return value instanceof AnimationEventHook && ((AnimationEventHook)value).actor == searchKey;
		}
	};
	static SkeletonRenderer sharedRenderer = new SkeletonRenderer();

	private CutsceneController boundData;
	/** If true actor positioned on frame center <br> Typically for frames */
	private boolean hasFrameOffset;
	private float frameOffsetX, frameOffsetY;
	public boolean paused;

	public SkeletonData skeletonData;
	public Skeleton skeleton;
	public com.c.a.c animationState;

	private com.badlogic.gdx.utils.a_2<com.c.a.c.e> disabledTracks = new com.badlogic.gdx.utils.a_2<com.c.a.c.e>(true, 2);
	private com.badlogic.gdx.utils.a_2<Slot> hiddenSlots = new com.badlogic.gdx.utils.a_2<Slot>(true, 2);

	private SkeletonRenderer renderer;
	private boolean initialized;
	/** rendering minimum x,y */
	private float minX = 0, minY = 0;
	/** Plays the sounds described by "sound$name@action" parts of the event string, separated by ';' */
	private static final com.c.a.c.a_2<SpineActor> soundEventListener = new com.c.a.c.a_2<SpineActor>() {
		@Override public void a(SpineActor actor, com.c.a.h event) {
			if (TextUtils2.isEmpty(event.stringValue)) {
				return;
			}
			// The event string may hold several commands separated by ';'. For example,
			// "sound$hit;sound$bg@loop" plays "hit" once and loops "bg".
			String[] splits = event.stringValue.split(";");
			for (String animationEvent : splits) {
				CodeWriter cw = CodeWriter.getInstance();
				String commandName = cw.cutFrom(animationEvent, '$');
				// Parts whose command is not "sound" are ignored.
				if (!TextUtils2.isEmpty(commandName) && "sound".equals(commandName)) {
					String body = cw.cutAfter(animationEvent, '$');
					String name = cw.cutFrom(body, '@');
					String action = cw.cutAfter(body, '@');
					if (!TextUtils2.isEmpty(name)) {
						AudioController audioController = GameApp.getService(AudioController.class);
						// With no "@action" the sound plays once. "loop" loops it and "stop"
						// pauses it. All playback uses the sound volume.
						if (TextUtils2.isEmpty(action)) {
							audioController.playSound(name);
						} else if ("loop".equals(action)) {
							audioController.loopSound(name, 1f);
						} else if ("stop".equals(action)) {
							audioController.pauseSound(name);
						} else {
							new StringBuilder("Unknown sound playback parameter: ").append(action).append(" event: ").append(animationEvent);
						}
					}
				}
			}
		}
	};

	@Override public final void accept(Object data) {
		boundData = (CutsceneController)data;
		a(boundData);
		com.badlogic.gdx.scenes.scene2d.b.e.a(boundData.listenerTarget, clickSlots);
		com.badlogic.gdx.scenes.scene2d.b.e.a(boundData.eventTarget, clickSlots);
		if (boundData.parentData == null && k_3 != null) {
			boundData.parentData = k_3.e;
		}
		// Only children, such as the click slot actors, receive touches. The group itself does
		// not.
		a(q.childrenOnly);
		// The autoStart binding is made only when the skeleton defines an "autoStart" event.
		if (hasEvent("autoStart")) {
			boundData.bindEvent("autoStart", this, "SPINE ACTOR AUTO START EVENT");
		}
	}

	public SpineActor(SkeletonData data) {
		renderer = sharedRenderer;
		setSkeletonData(data);
	}

	public final void setSkeletonData(SkeletonData data) {
		skeletonData = data;
		rebuild();
		// Set after the first rebuild. draw uses it for the premultiplied-alpha setting.
		initialized = true;
	}

	/** support group size change and position applying */
	@Override protected final void a(com.badlogic.gdx.scenes.scene2d.j isup) {
		super.a(isup);
		if (isup instanceof com.badlogic.gdx.scenes.scene2d.e) {
			com.badlogic.gdx.scenes.scene2d.e g = (com.badlogic.gdx.scenes.scene2d.e)isup;
			g.a(new com.badlogic.gdx.scenes.scene2d.d.a_2<b_2>() {
				@Override public void a(b_2 actor, int eventType, Object arg) {
					if (eventType == com.badlogic.gdx.scenes.scene2d.d.b.b) {
						updatePosition();
					}
				}
			});
		}
		updatePosition();
	}

	@Override public final void setup() {
		updatePosition();
	}

	public final void updatePosition() {
		if (hasFrameOffset) {
			b_2 parentActor;
			if (l_2 != null) {
				parentActor = l_2;
			} else {
				// With no parent, the frame is centred on this fallback actor instead.
				parentActor = com.badlogic.gdx.scenes.scene2d.f.a_5;
			}
			float fw = u_2 * y_2, fh = v_2 * z_2;
			if (fw < 0) fw = -fw;
			if (fh < 0) fh = -fh;
			float pw = parentActor.u_2 * parentActor.y_2, ph = parentActor.v_2 * parentActor.z_2;
			if (pw < 0) pw = -pw;
			if (ph < 0) ph = -ph;
			// This centres the scaled size on the parent, then adds the frame shift. For example,
			// a parent 100 wide, an actor 40 wide and a shift of 0 give x = 30.
			float x = (pw - fw) * 0.5f + frameOffsetX;
			float y = (ph - fh) * 0.5f + frameOffsetY;
			// With a negative scale the actor draws toward negative x from its origin, so the
			// origin moves across by the scaled width. In the example above, scaleX -1 makes x =
			// 30 + 40 = 70.
			if (y_2 < 0) {
				x += fw * -y_2;
			}
			if (z_2 < 0) {
				y += fh * -z_2;
			}
			a(x, y);
		}
	}

	/**
	 * Rebuilds the skeleton, bounds and slot actors from skeletonData, and the animation state
	 * when the data changed. It runs again on every scale change, so each step must tolerate
	 * being repeated on the same SkeletonData.
	 */
	private void rebuild() {
		skeleton = new Skeleton(skeletonData);
		// the actor scale goes to the root bone of this actor's skeleton. The setup pose in
		// skeletonData is shared with other actors, so it keeps the file's values.
		Bone root = skeleton.getRootBone();
		root.scaleX = y_2;
		root.scaleY = z_2;
		// A scale change keeps the animation state, with its listeners and tracks, and the hidden
		// slots. Only other skeleton data makes a new state.
		if (animationState == null || animationState.data.skeletonData != skeletonData) {
			animationState = new com.c.a.c(new AnimationStateData(skeletonData), this);
			// The first animation becomes the current one with every new animation state.
			currentAnimationName = ArrayUtils.first(skeletonData.animations).name;
			animationState.a(soundEventListener);
		} else {
			for (int i = 0; i < hiddenSlots.b; i++) {
				hiddenSlots.a(i, skeleton.findSlot(hiddenSlots.a(i).data.name));
			}
		}
		skeleton.updateWorldTransform();

		// The bounds start inverted, so the first vertex found sets both the minimum and the
		// maximum.
		minX = minY = Float.MAX_VALUE;
		hasFrameOffset = false;
		float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;

		// calculate minimums maximums
		final com.badlogic.gdx.utils.a_2<com.c.a.a.b> tempAttachments = new com.badlogic.gdx.utils.a_2<com.c.a.a.b>(com.c.a.a.b.class);
		int slotCount = skeleton.slots.b;
		for (int i = 0; i < slotCount; i++) {
			Slot slot = skeleton.slots.a(i);
			tempAttachments.d();
			for (Skin skin : skeletonData.skins) {
				if (skin != null) {
					skin.findAttachmentsForSlot(i, tempAttachments);
					for (int j = 0, n = tempAttachments.b; j < n; j++) {
						com.c.a.a.b attachment = tempAttachments.a(j);
						boolean isRegionAttachment = attachment instanceof RegionAttachment;
						boolean isPolygonAttacment = attachment instanceof com.c.a.a.h;
						if (isRegionAttachment || isPolygonAttacment) {
							float[] vertices = new float[0];
							if (isRegionAttachment) {
								RegionAttachment regionAttachment = (RegionAttachment)attachment;
								// stretch the frame to the screen size
								boolean isFrame = attachment.name.equals("_frame_");
								if (isFrame) {
									hasFrameOffset = true;
									regionAttachment.i = r.c(2560f);
									regionAttachment.j = r.d(1536f);
									regionAttachment.updateOffset();
									frameOffsetX = regionAttachment.d;
									frameOffsetY = regionAttachment.e;
								}
								regionAttachment.updateWorldVertices(slot, false);
								vertices = regionAttachment.k;
								if (isFrame) {
									// The stretched size is only kept long enough to measure the
									// vertices. Setting it back to 1 stops the stretch from
									// building up over repeated rebuilds.
									regionAttachment.i = regionAttachment.j = 1;
								}
							}
							if (isPolygonAttacment) {
								com.c.a.a.h mesh = (com.c.a.a.h)attachment;
								mesh.updateWorldVertices(slot, false);
								vertices = mesh.e;
							}
							// Vertices are read with a stride of 5. Only the first two values of
							// each group, x and y, are used for the bounds.
							for (int k = 0, l = vertices.length; k < l; k += 5) {
								float vx = vertices[k];
								minX = Math.min(minX, vx);
								maxX = Math.max(maxX, vx);
								float vy = vertices[k + 1];
								minY = Math.min(minY, vy);
								maxY = Math.max(maxY, vy);
							}
						}
					}
				}
			}
		}
		// The bounds were measured on a skeleton that already carries the actor scale. Dividing by
		// the scale stores the unscaled size. For example, a span of 200 at scaleX 2 gives a width
		// of 100.
		e((maxX - minX) / y_2);
		f((maxY - minY) / z_2);

		if (hasFrameOffset) {
			// This turns the frame's attachment offset into a shift that centres the frame. For
			// example, with width 100, minX -20 and an attachment offset of 10, the shift is 50 -
			// 30 = 20.
			frameOffsetX = u_2 * .5f - (frameOffsetX - minX);
			frameOffsetY = v_2 * .5f - (frameOffsetY - minY);
			updatePosition();
		}

		for (Animation a : skeletonData.animations) {
			// Each actor adds one hook per animation, even though rebuild runs again on the same
			// SkeletonData and other actors may share it.
			if (!ArrayUtils.containsWith(a.timelines, this, ownHookFilter)) {
				a.timelines.a(new AnimationEventHook(a));
			}
		}
		// The old click and area slot actors are handled first, before the fields are replaced
		// with actors made from the new skeleton's slots.
		r.e(clickSlots);
		r.e(areaSlots);
		// add clickSlots and their boxes to current to be listened
		clickSlots = ContainerUtils.newFilledFromAccessor(l.class, clickSlotFilter, skeleton.slots);
		r.a(this, clickSlots);
		ContainerUtils.feedEachValue(clickSlots, this);
		areaSlots = ContainerUtils.newFilledFromAccessor(l.class, areaSlotFilter, skeleton.slots);
		r.g(areaSlots);
		r.a(this, areaSlots);
		ContainerUtils.feedEachValue(areaSlots, this);
	}

	//// ANIMATIONS

	/** Actors made from the slots whose name contains ".click" */
	public l[] clickSlots;
	/** Actors made from the slots whose name contains ".area" */
	public l[] areaSlots;

	/** return the names of all animation */
	public final String[] getAnimationNames() {
		int i = 0;
		final String[] names = new String[skeletonData.animations.b];
		for (Animation a : skeletonData.animations) {
			names[i] = a.name;
			i++;
		}
		return names;
	}

	/** @return The Animation structure containing all keyframe data, or null if no matching animation is found. */
	public final Animation getAnimation(String name) {
		return skeletonData.findAnimation(name);
	}

	/** name of current animation */
	public String currentAnimationName;

	/** Sets the current animation if the skeleton has one with the given name. */
	public final void setAnimation(String animationName, boolean looping) {
		Animation animation = animationState.data.skeletonData.findAnimation(animationName);
		new StringBuilder("Animation not found: ").append(animationName).append("\n"
			+ "existed animations: ").append(Arrays.toString(getAnimationNames()));
		// An unknown name leaves the current animation and the pause state unchanged.
		if (animation != null) {
			paused = false;
			this.animationState.a(animation, looping);
			this.currentAnimationName = animationName;
		}
	}

	/** Queues an animation with no delay if the skeleton has one with the given name. */
	public final void addAnimation(String animationName, boolean looping) {
		Animation animation = animationState.data.skeletonData.findAnimation(animationName);
		new StringBuilder("Animation not found: ").append(animationName).append("\n"
			+ "existed animations: ").append(Arrays.toString(getAnimationNames()));
		if (animation != null) {
			this.paused = false;
			// The queued animation starts with a delay of 0 and does not change
			// currentAnimationName.
			this.animationState.a(animation, looping, 0);
		}
	}

	/** Puts the skeleton back in its setup pose, with the actor scale on the root bone. */
	public final void reset() {
		skeleton.setToSetupPose();
		skeleton.getRootBone().scaleX = y_2;
		skeleton.getRootBone().scaleY = z_2;
	}

	/** Restarts the current animation
	 * @throws IllegalArgumentException if the skeleton has no such animation */
	public final void restartAnimation() {
		com.c.a.c state = this.animationState;
		String animationName = this.currentAnimationName;
		// restartAnimation replays the current animation once, without looping.
		Animation animation = state.data.skeletonData.findAnimation(animationName);
		if (animation == null) {
			throw new IllegalArgumentException("Animation not found: " + animationName);
		}
		state.a(animation, false);
	}

	/** Rebuilds the skeleton for the changed scale. */
	@Override public final void h(float value) {
		// The scale is applied first so rebuild reads the new value.
		super.h(value);
		rebuild();
	}

	@Override public final void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		Color color = skeleton.color;
		float oldAlpha = color.a;
		// Parent alpha is multiplied into the skeleton colour only for this draw. The original
		// alpha is restored after the children have drawn.
		skeleton.color.a *= parentAlpha;

		// Premultiplied alpha is turned on once skeleton data has been set through
		// setSkeletonData.
		renderer.setPremultipliedAlpha(initialized);
		renderer.a_5 = this;
		// Shifting by the minimum bounds puts the lower-left corner of the measured area at the
		// actor's position.
		skeleton.setPosition(s_2 - minX, t_2 - minY);

		skeleton.updateWorldTransform();
		// The batch passed to draw must be a PolygonSpriteBatch, or this cast throws.
		renderer.draw((PolygonSpriteBatch)batch, skeleton);

		super.a(batch, parentAlpha);
		color.a = oldAlpha;
	}

	public final void setTrackActive(String animationName, boolean active) {
		if (!active) {
			moveTracks(animationName, animationState.b, disabledTracks);
		} else {
			moveTracks(animationName, disabledTracks, animationState.b);
		}
	}

	/**
	 * The loop runs backwards, and moved entries are replaced with null rather than removed. This
	 * keeps the other entries at their track indices. Null slots in dest are filled first, and
	 * dest only grows when none is free.
	 */
	private static void moveTracks(String animationName, com.badlogic.gdx.utils.a_2<com.c.a.c.e> source, com.badlogic.gdx.utils.a_2<com.c.a.c.e> dest) {
		for (int i = source.b - 1; i >= 0; i--) {
			com.c.a.c.e trackEntry = source.a(i);
			if (trackEntry != null && animationName.equals(trackEntry.animation.name)) {
				source.a(i, null);
				int index = ArrayUtils.indexOf(dest, null);
				if (index >= 0) {
					dest.a(index, trackEntry);
				} else {
					dest.a(trackEntry);
				}
			}
		}
	}

	@Override public final void a(float delta) {
		advanceTime(delta);
		super.a(delta);
	}

	public static void broadcastEvent(final com.c.a.c.AnimationStateListener event, List<SpineActor> spineActors) {
		for (SpineActor spine: spineActors) {
			spine.handleEvent(event);
		}
	}

	// listeners
	/** remove listener first to prevent duplicates */
	public final void handleEvent(final com.c.a.c.AnimationStateListener event) {
		// Removing the listener before adding it means repeated calls leave exactly one
		// registration.
		animationState.removeListener(event);
		animationState.a(event);
	}

	public final void removeEventListener(com.c.a.c.AnimationStateListener event) {
		animationState.removeListener(event);
	}

	@Override public final void j() {
		super.j();
		// Listeners are cleared here, so a reused actor must register them again.
		animationState.clearListeners();
	}

	public final void advanceTime(float delta) {
		// While paused, neither time nor pose advances. Calling setAnimation or addAnimation
		// clears the pause.
		if (paused) return;
		// An exception from one update is printed and swallowed, so act still reaches the
		// children.
		try {
			animationState.update(delta);
			animationState.apply(skeleton);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final SpineActor setFlipX(boolean isFlip) {
		Bone root = skeleton.getRootBone();
		// The root bone carries the actor scale, so only its sign changes.
		root.scaleX = isFlip ? -Math.abs(root.scaleX) : Math.abs(root.scaleX);

		for (Bone bone : skeleton.bones) {
			// Bones whose names end in "_nf" get the same flip as the root. isFlipX reads only the
			// root.
			if (bone.data.name.endsWith("_nf")) {
				bone.scaleX = isFlip ? -1 : 1;
			}
		}
		return this;
	}

	public final boolean isFlipX() {
		Bone root = skeleton.getRootBone();
		float x = root.scaleX;
		if (x < 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override public String toString() {
		String string = "SPINE (" + x() + ") " //
			+ "Name: " + p_3 //
			+ " x: " + s_2 //
			+ " y: " + t_2 //
			+ " w: " + u_2 //
			+ " h: " + v_2 //
			+ " Skelet: " + skeletonData.name //
			+ " %=" + getWeight() //
			+ " Anim: [";
		for (Animation animation : skeletonData.animations) {
			string += animation.name + " " + animation.duration + " ";
		}
		string += " Clr: " + skeleton.color;
		string += "] Ev" + skeletonData.events.b + ":[";
		com.badlogic.gdx.utils.a_2<EventData> events = skeletonData.events;
		for (int i = 0, n = events.b; i < n; i++) {
			string += events.a(i).name + ",";
		}
		string += "] Slots:";
		com.badlogic.gdx.utils.a_2<Slot> slots = skeleton.slots;
		for (int i = 0, n = slots.b; i < n; i++) {
			String append = "";
			com.badlogic.gdx.utils.a_2<com.c.a.a.b> attachments = new com.badlogic.gdx.utils.a_2<com.c.a.a.b>();
			Skin skin = skeleton.skin;
			if (skin != null) {
				skin.findAttachmentsForSlot(i, attachments);
				Slot slot = slots.a(i);
				com.c.a.a.b attachment = slot.attachment;
				boolean visible = isSlotVisible(slot);
				string += !visible ? " (I)" : " (V)";
				append = " " + slot.data.name + ": " //
					+ (attachment == null ? "-" : "+") //
					+ ArrayUtils.arrayToString(attachments);
			}
			string += append;
		}
		string += " skW: " + skeletonData.width;
		string += " skH: " + skeletonData.height;
		return string;
	}

	public final String describe() {
		return new StringBuilder("SPINE ") //
			.append("Name: ").append(p_3) //
			.append(" Animations: ").append(ArrayUtils.arrayToString(getAnimationNames())) //
			.toString();
	}

	//// POSITIVE VALIDATIONS

	/** Collects all events with given name and notifies callback
	 * @return true if events exists/processed */
	public final boolean collectEvents(String eventName, Callbacks.Consumer<EventData> callback) {
		boolean status = false;
		com.badlogic.gdx.utils.a_2<EventData> events = skeletonData.events;
		for (int k = 0, n = events.b; k < n; k++) {
			EventData event = events.a(k);
			if (eventName.equals(event.name)) {
				// The callback runs once for every event with a matching name, not only the first.
				callback.accept(event);
				status = true;
			}
		}
		return status;
	}

	/** @return true if specified event presents */
	public final boolean hasEvent(String eventName) {
		com.badlogic.gdx.utils.a_2<EventData> events = skeletonData.events;
		for (int k = 0, n = events.b; k < n; k++) {
			if (eventName.equals(events.a(k).name)) {
				return true;
			}
		}
		return false;
	}

	public final boolean setSlotVisible(boolean visible, String slotName) {
		boolean status = false;
		for (Slot slot : skeleton.drawOrder) {
			if (slotName.equals(slot.data.name)) {
				if (!visible) {
					// The actor is hidden if any slot in draw order has this name. Hiding twice
					// does not add the slot twice. The return value is true if at least one slot
					// matched.
					ArrayUtils.addIfAbsent(hiddenSlots, slot);
				} else {
					hiddenSlots.c(slot, false);
				}
				status |= true;
			}
		}
		return status;
	}

	public final boolean isSlotVisible(Slot slot) {
		return slot != null && !hiddenSlots.a(slot, true);
	}

	public static boolean setAnimationForAll(final String animationName, List<SpineActor> targets) {
		// An empty name changes nothing. Matching actors play the animation once, and the result
		// is true if any actor had it.
		if (TextUtils2.isEmpty(animationName)) return false;
		boolean status = false;
		for (final SpineActor spine: targets) {
			if (ArrayUtils.containsItem(spine.getAnimationNames(), animationName)) {
				spine.setAnimation(animationName, false);
				status |= true;
			}
		}
		return status;
	}

	public static boolean containsAnimation(final String animationName, List<SpineActor> targets) {
		if (!TextUtils2.isEmpty(animationName)) {
			for (final SpineActor spine: targets) {
				if (ArrayUtils.containsItem(spine.getAnimationNames(), animationName)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override public final void setWeight(float weight) {
		Animation animation = getAnimation(currentAnimationName);
		Skeleton skeleton = this.skeleton;
		// The weight is a fraction of the current animation's duration. For example, 0.5 of a 2
		// second animation poses the skeleton at 1 second.
		weight *= animation.duration;
		if (skeleton == null) {
			throw new IllegalArgumentException("skeleton cannot be null.");
		}
		com.badlogic.gdx.utils.a_2<Animation.Timeline> timelines = animation.timelines;
		for (int i = 0, n = timelines.b; i < n; i++) {
			timelines.a(i).apply(skeleton, 0, weight, null, 1, false, false);
		}
	}

	@Override public final float getWeight() {
		Animation animation = getAnimation(currentAnimationName);
		AnimationEventHook eventHook = (AnimationEventHook) ArrayUtils.findWith(animation.timelines, this, ownHookFilter);
		// This maps the hook's last applied time back to 0..1. For example, 1 second into a 2
		// second animation gives 0.5.
		return MathUtil.mapRange(eventHook.lastTime, 0, animation.duration, 0, 1);
	}

	//// DOMAIN

	/** Remembers the last applied time and notifies while its animation is the current one */
	private class AnimationEventHook implements Animation.Timeline {
		private Animation animation;
		final SpineActor actor = SpineActor.this;
		float lastTime;

		public AnimationEventHook(Animation animation) {
			this.animation = animation;
		}

		@Override public final int getPropertyId() {
			return 0;
		}

		@Override public final void apply(Skeleton s, float l, float t, com.badlogic.gdx.utils.a_2<com.c.a.h> e, float a, boolean d, boolean v) {
			// Only this actor's skeleton is followed; other actors of the same SkeletonData have
			// their own hooks. lastTime is recorded for every animation the hook belongs to. The
			// notification is sent only while that animation is the current one.
			if (s != skeleton) return;
			lastTime = t;
			if (animation.name.equals(currentAnimationName)) {
				com.badlogic.gdx.scenes.scene2d.d.a(SpineActor.this, com.badlogic.gdx.scenes.scene2d.d.b.o, null, F);
			}
		}
	}

	/** Obtains an {@link ag} action with the given name that is not tied to an actor.
	 * @see #createActorNamed(Actor, String) */
	public static a_2 createActor(final String name) {
		return createActorNamed(null, name);
	}

	/** Same as {@link #createActorNamed(Actor, String)} with the flag {@code f} set. */
	public static a_2 createActorOn(final b_2 parent, final String eventTarget) {
		ag actor = createActorNamed(parent, eventTarget);
		actor.f = true;
		return (a_2)actor;
	}

	/**
	 * @see #createActor(String)
	 * @see #createActorOn(Actor, String) */
	@Deprecated
	public static ag createActorNamed(final b_2 parent, final String iconName) {
		ag actor = b.a(ag.class);
		actor.g = iconName;
		actor.b();
		actor.b(parent);
		return actor;
	}
}
