package com.esotericsoftware.spine;

/** Stand-in for the Spine runtime's animation state setup: the skeleton data it plays. */
public class AnimationStateData {
	/**
	 * Spine's AnimationStateData also holds mix durations, which this class lacks.
	 */
	public final SkeletonData skeletonData;

	public AnimationStateData(SkeletonData skeletonData) {
		this.skeletonData = skeletonData;
	}
}
