/*
 * Values live in an Object array with one slot per b constant. a(key, data) writes them, and
 * a(key) reads them back with no type check. toString prints the inherited h, i, j, k, g and d
 * fields under readable labels.
 */
package com.badlogic.gdx.scenes.scene2d;

import java.util.Arrays;

/**
 * An actor event the game fires through the tree (the readable ActorEvent): its type b_3, the sender
 * a_5 and a value per property key.
 */
public class c extends h {
	public a_2 b_3;
	public b_2 a_5;
	/**
	 * One slot per PropertyKey, indexed by ordinal; adding a key to the enum grows the array
	 * automatically.
	 */
	Object[] properties = new Object[b.values().length];

	@Override
	public final void w_() {
		// Pooled event reset: type, sender and every property slot are cleared so nothing leaks
		// into the next use.
		super.w_();
		b_3 = null;
		a_5 = null;
		Arrays.fill(properties, null);
	}

	@Override
	public String toString() {
		// Puts the property array and the superclass text after the inherited flags, so each
		// slot's value shows at its key's ordinal position.
		return "ActorEvent [senderActor=" + a_5 + ", getBubbles()="
				+ h + ", isHandled()=" + i + ", isStopped()=" + j
				+ ", isCancelled()=" + k + ", isCapture()=" + g
				+ ", getStage()=" + d + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + " "
				+ Arrays.toString(properties) + ", toString()="
				+ super.toString() + "]";
	}

	public static enum a_2 {
		/**
		 * 点击条目事件
		 */
		@Deprecated
		a,
		/**
		 * 动画事件
		 */
		b,
		/**
		 * 动画开始事件
		 */
		c,
		/**
		 * 动画结束事件
		 */
		d;
	}

	public static enum b {
		/**
		 * 动画事件
		 */
		a,
		/**
		 * 动画的名称
		 */
		b;
	}

	/**
	 * Unchecked cast: the caller picks T, and a wrong type fails only where the result is used. An
	 * unset key returns null.
	 */
	@SuppressWarnings("unchecked")
	public final <T> T a(b key) {
		return (T) properties[key.ordinal()];
	}

	public final void a(b key, Object data) {
		// A second write to the same key replaces the first.
		properties[key.ordinal()] = data;
	}
}
