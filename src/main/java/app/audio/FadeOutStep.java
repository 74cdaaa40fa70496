/*
 * Fade-out step: each call lowers the relative music volume by 0.3 times delta, so 0.5 at delta 1
 * becomes 0.2; below zero it unloads the music and ends.
 */
package app.audio;

public final class FadeOutStep implements VolumeStep {

	@Override
	public final boolean applyStep(String mus, float delta, AudioController audio) {
		if(!audio.isMusicPlaying(mus)) return false;
	
		float vol = audio.getMusicPosition(mus);
		float step = 0.3f * delta;
		vol -= step;
		
		if(vol < 0) {
			audio.unloadSound(mus);
		} else {
			audio.setMusicVolume(mus, vol);
			return true;
		}
		return false;
	}

}
