/*
 * One frame of a volume change; returning false removes the step.
 */
package app.audio;

public interface VolumeStep {
	boolean applyStep(String mus, float delta, AudioController audio);
}
