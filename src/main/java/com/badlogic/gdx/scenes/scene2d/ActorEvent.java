package com.badlogic.gdx.scenes.scene2d;

import cm.common.gdx.collections.CollectionUtils;

import java.util.Arrays;

public class ActorEvent extends e {
	public EventType type;
	public b senderActor;
	/**
	 * One slot per PropertyKey, indexed by ordinal; adding a key to the enum grows the array
	 * automatically.
	 */
	Object[] properties = new Object[PropertyKey.values().length];

	@Override
	public final void v_() {
		// Pooled event reset: type, sender and every property slot are cleared so nothing leaks
		// into the next use.
		super.v_();
		type = null;
		senderActor = null;
		CollectionUtils.clear(properties);
	}

	@Override
	public String toString() {
		return "ActorEvent [senderActor=" + senderActor + ", getBubbles()="
				+ h + ", isHandled()=" + i + ", isStopped()=" + j
				+ ", isCancelled()=" + k + ", isCapture()=" + g
				+ ", getStage()=" + d + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + " "
				+ Arrays.toString(properties) + ", toString()="
				+ super.toString() + "]";
	}

	public static enum EventType {
		/**
		 * 点击条目事件
		 */
		@Deprecated
		Click,
		/**
		 * 动画事件
		 */
		AnimationEvent,
		/**
		 * 动画开始事件
		 */
		AnimationStartEvent,
		/**
		 * 动画结束事件
		 */
		AnimationEndEvent;
	}

	public static enum PropertyKey {
		/**
		 * 动画事件
		 */
		AnimationEvent,
		/**
		 * 动画的名称
		 */
		AnimationName;
	}

	/**
	 * Unchecked cast: the caller picks T, and a wrong type fails only where the result is used. An
	 * unset key returns null.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T getProperty(PropertyKey key) {
		return (T) properties[key.ordinal()];
	}

	public final void setProperty(PropertyKey key, Object data) {
		properties[key.ordinal()] = data;
	}
}
