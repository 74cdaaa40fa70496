package app.audio;

public final class FadeInStep implements VolumeStep {

	@Override
	public final boolean applyStep(String mus, float delta, AudioController audio) {
		if(!audio.isMusicPlaying(mus)) return false;
	
		float vol = audio.getMusicPosition(mus);
		// Rises by 0.1 per second of delta, clamped to full relative volume (the volume control scales it), then ends.
		float step = 0.1f * delta;
		vol += step;
		float targetVol = 1f;
		
		if(vol > targetVol) {
			audio.setMusicVolume(mus, targetVol);
			return false;
		} else {
			audio.setMusicVolume(mus, vol);
			return true;
		}
	}

}
