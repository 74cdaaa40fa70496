package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.a_2;
import com.c.a.h;

/** Stand-in for the Spine runtime's animation: a name, a duration and its timelines. Only the event
 * timeline is read from the file; bone and slot keys give the duration but pose nothing (nothing is drawn). */
public class Animation {
	public final String name;
	public final a_2<Timeline> timelines;
	public float duration;

	public Animation(String name, a_2<Timeline> timelines, float duration) {
		this.name = name;
		this.timelines = timelines;
		this.duration = duration;
	}

	/** Applies the timelines between lastTime and time; with loop the times wrap at the duration. */
	public void apply(Skeleton skeleton, float lastTime, float time, boolean loop, a_2<h> events) {
		if (loop && duration != 0) {
			time %= duration;
			if (lastTime > 0) lastTime %= duration;
		}
		for (int i = 0, n = timelines.b; i < n; i++) {
			timelines.a(i).apply(skeleton, lastTime, time, events, 1, false, false);
		}
	}

	@Override
	public String toString() {
		return name;
	}

	public interface Timeline {
		void apply(Skeleton skeleton, float lastTime, float time, a_2<h> events, float alpha, boolean setupPose, boolean mixingOut);

		int getPropertyId();
	}

	/** Fires the events keyed between the last and the current time. */
	public static class EventTimeline implements Timeline {
		public final float[] frames;
		public final h[] events;

		public EventTimeline(float[] frames, h[] events) {
			this.frames = frames;
			this.events = events;
		}

		public int getPropertyId() {
			return 7 << 24;
		}

		public void apply(Skeleton skeleton, float lastTime, float time, a_2<h> fired, float alpha, boolean setupPose, boolean mixingOut) {
			if (fired == null) return;
			if (lastTime > time) {
				apply(skeleton, lastTime, Float.MAX_VALUE, fired, alpha, setupPose, mixingOut);
				lastTime = -1;
			}
			for (int i = 0; i < frames.length; i++) {
				if (frames[i] > lastTime && frames[i] <= time) fired.a(events[i]);
			}
		}
	}
}
