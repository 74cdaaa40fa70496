/*
 * Interface implemented by AudioApiImpl. Sounds and music are named by asset name. Gradual changes
 * go through VolumeStep handlers, and global levels go through the VolumeControl returned by
 * getMusicVolumeControl.
 */
package app.audio;

/**
 * Plays sounds and music and controls their volume.
 */
public interface AudioController {
	void playSound(String name);
	void playSoundWithVolume(String name, float volume);
	void setVolumeControl(String name, VolumeStep handler);
	void setPaused(boolean pause);
	long loopSound(String name, float volume);
	void stopAll();
	void stopSound(String name);
	void pauseAll();
	void pauseSound(String name);
	void setMusicVolume(String name, float volume);
	VolumeControl getMusicVolumeControl();
	void resumeAll();
	void loopMusic(String name);
	void resumeAllMusic();
	float getMusicPosition(String name);
	boolean isMusicPlaying(String name);
	void unloadSound(String name);
}
