/*
 * Sound level goes through setVolume and music level through setTargetVolume.
 */
package app.audio;

public interface VolumeControl {
	void setVolume(float volume);
	float getVolume();
	
	void setTargetVolume(float volume);
	boolean isMuted();
}
