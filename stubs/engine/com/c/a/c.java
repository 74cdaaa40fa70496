package com.c.a;

import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Spine runtime's animation state: plays animations on tracks (b = the current entry of
 * each track), advances them with time and tells its listeners (a(listener) adds one) about starts,
 * interruptions, ends, disposals, completions and events. a(animation, loop) sets track 0,
 * a(animation, loop, delay) queues after it. */
public class c {
	public final AnimationStateData data;
	public final com.badlogic.gdx.utils.a_2<e> b = new com.badlogic.gdx.utils.a_2<e>();
	final Object actor;
	final List<AnimationStateListener> listeners = new ArrayList<AnimationStateListener>();
	final com.badlogic.gdx.utils.a_2<h> fired = new com.badlogic.gdx.utils.a_2<h>();
	/** The queue of listener calls: b = draining held off, b(entry) queues its end, a() drains. */
	public final Queue e = new Queue();

	public class Queue {
		public boolean b;
		final List<Object[]> pending = new ArrayList<Object[]>();

		void add(int what, e entry, h event) {
			pending.add(new Object[] {what, entry, event});
		}

		public void b(e entry) {
			add(2, entry, null);
			add(3, entry, null);
		}

		@SuppressWarnings("unchecked")
		public void a() {
			while (!b && !pending.isEmpty()) {
				Object[] call = pending.remove(0);
				int what = (Integer) call[0];
				e entry = (e) call[1];
				for (AnimationStateListener l : new ArrayList<AnimationStateListener>(listeners)) {
					switch (what) {
						case 0: l.a(actor, entry); break;
						case 1: l.b(actor, entry); break;
						case 2: l.c(actor, entry); break;
						case 3: l.d(actor, entry); break;
						case 4: l.e(actor, entry); break;
						default: l.a(actor, (h) call[2]); break;
					}
				}
			}
		}
	}

	public c(AnimationStateData data, Object actor) {
		this.data = data;
		this.actor = actor;
	}

	public void a(AnimationStateListener listener) {
		listeners.add(listener);
	}

	/**
	 * Every registration of the listener is removed here, while Spine's runtime removes only the
	 * first one.
	 */
	public void removeListener(AnimationStateListener listener) {
		for (int i = listeners.size() - 1; i >= 0; i--) {
			if (listeners.get(i) == listener) listeners.remove(i);
		}
	}

	public void clearListeners() {
		listeners.clear();
	}

	void tell(int what, e entry, h event) {
		e.add(what, entry, event);
		e.a();
	}

	/** Disposes the entries queued after an entry. */
	public void a(e entry) {
		for (e next = entry.c; next != null; next = next.c) e.add(3, next, null);
		entry.c = null;
	}

	e current(int track) {
		return track < b.b ? b.a(track) : null;
	}

	/** Sets the animation of track 0, replacing the current one and anything queued after it. */
	public e a(Animation animation, boolean loop) {
		e old = current(0);
		// The old entry is interrupted, ended and disposed at once, with no crossfade. Spine's
		// runtime keeps an entry that was applied as the one being mixed out and ends it after the
		// mix.
		if (old != null) {
			tell(1, old, null);
			end(old);
			a(old);
			e.a();
		}
		e entry = new e(animation, loop, 0);
		set(0, entry);
		tell(0, entry, null);
		return entry;
	}

	/** Queues an animation on track 0 after the last queued one; a delay <= 0 starts it when that one completes. */
	public e a(Animation animation, boolean loop, float delay) {
		e last = current(0);
		if (last == null) {
			e entry = a(animation, loop);
			entry.delay = delay;
			return entry;
		}
		while (last.c != null) last = last.c;
		e entry = new e(animation, loop, delay <= 0 ? last.animation.duration + delay : delay);
		last.c = entry;
		return entry;
	}

	void set(int track, e entry) {
		entry.e = track;
		Object[] entries = new Object[Math.max(b.b, track + 1)];
		for (int i = 0; i < b.b; i++) entries[i] = b.a(i);
		entries[track] = entry;
		b.d();
		for (Object item : entries) b.a((e) item);
	}

	void end(e entry) {
		tell(2, entry, null);
		tell(3, entry, null);
	}

	/** Advances every track; a completed entry hands over to the one queued after it. */
	public void update(float delta) {
		for (int i = 0; i < b.b; i++) {
			e entry = b.a(i);
			if (entry == null) continue;
			entry.lastTime = entry.trackTime;
			entry.trackTime += delta;
			float duration = entry.animation.duration;
			if (duration > 0 ? entry.lastTime < duration && entry.trackTime >= duration || entry.loop
					&& (int) (entry.trackTime / duration) > (int) (entry.lastTime / duration) : entry.lastTime == 0) {
				tell(4, entry, null);
			}
			e next = entry.c;
			if (next != null && entry.trackTime >= next.delay) {
				end(entry);
				next.trackTime = entry.trackTime - next.delay;
				next.lastTime = 0;
				next.delay = 0;
				set(i, next);
				tell(0, next, null);
			}
		}
	}

	/** Applies the tracks to the skeleton and fires the events keyed since the last apply. */
	public void apply(Skeleton skeleton) {
		for (int i = 0; i < b.b; i++) {
			e entry = b.a(i);
			if (entry == null) continue;
			fired.d();
			float time = entry.loop ? entry.trackTime : Math.min(entry.trackTime, entry.animation.duration);
			entry.animation.apply(skeleton, entry.appliedTime, time, entry.loop, fired);
			entry.appliedTime = time;
			for (int f = 0; f < fired.b; f++) tell(5, entry, fired.a(f));
		}
	}

	/** A track entry: the animation, looping, its delay and time, c = the entry queued after it, e = its track. */
	public static class e {
		public final Animation animation;
		public final boolean loop;
		public e c;
		public int e;
		public float delay, trackTime, lastTime, appliedTime = -1;

		public e(Animation animation, boolean loop, float delay) {
			this.animation = animation;
			this.loop = loop;
			this.delay = delay;
		}

		@Override
		public String toString() {
			return animation.name;
		}
	}

	/** Listener of an animation state (A = the actor type the state was made for): a start, b interrupt,
	 * c end, d dispose, e complete, a(actor, event) event. */
	public interface AnimationStateListener<A> {
		void a(A actor, e entry);

		void b(A actor, e entry);

		void c(A actor, e entry);

		void d(A actor, e entry);

		void e(A actor, e entry);

		void a(A actor, h event);
	}

	/** A listener that does nothing until its methods are overridden. */
	public static abstract class a_2<A> implements AnimationStateListener<A> {
		public void a(A actor, e entry) {
		}

		public void b(A actor, e entry) {
		}

		public void c(A actor, e entry) {
		}

		public void d(A actor, e entry) {
		}

		public void e(A actor, e entry) {
		}

		public void a(A actor, h event) {
		}
	}
}
