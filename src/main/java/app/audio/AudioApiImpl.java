/*
 * Plays sounds and music loaded through the asset facade and tracks what it started. playSound and
 * loopSound play Sound assets scaled by the shared VolumeHandle's sound level. startMusic plays
 * Music assets scaled by the music level and records their names in musicNames. update runs each
 * registered VolumeStep every frame, and VolumeHandle's setters push new levels to the tracked
 * looped sounds and music. Lifecycle pause and resume, and load-error callbacks, walk either the
 * loaded assets or the tracked names.
 */
package app.audio;

import app.core.PlatformUtils;
import app.core2.GameApp;
import app.core2.NoopLifecycle;
import app.core2.Updatable;
import app.assets.AssetManagerFacade;
import app.collect2.ArrayMap;

import com.badlogic.gdx.a.i;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.au;

import java.util.Iterator;

public class AudioApiImpl extends NoopLifecycle implements AudioController, Updatable, com.badlogic.gdx.a.a_2 {
	/**
	 * Maps a looped sound name to the id from its first play. loopSound reuses that id, setVolume
	 * walks every entry, and pauseSound and pauseAll drop entries.
	 */
	private final ArrayMap<String, Long> soundInstances;
	/**
	 * One VolumeStep per music name; update runs it each frame until applyStep returns false.
	 */
	private final ArrayMap<String, VolumeStep> musicVolumeSteps;
	/**
	 * Names started by startMusic; stopSound, stopAll and the error callback remove them, and
	 * isMusicPlaying tests membership.
	 */
	private final com.badlogic.gdx.utils.a_2<String> musicNames;
	private final AssetManagerFacade assets;
	private final VolumeHandle musicVolume;
	
	private boolean paused;
	
	public AudioApiImpl(AssetManagerFacade assets) {
		this.assets = assets;
		// Registering here lets a(...) stop a sound or music whose load failed.
		this.assets.addLoadErrorListener(this);
		soundInstances = new ArrayMap<String, Long>(String.class, Long.class, false, 16);
		musicVolumeSteps = new ArrayMap<String, VolumeStep>(String.class, VolumeStep.class, false, 3);
		musicNames = new com.badlogic.gdx.utils.a_2<String>(false, 4, String.class);
		musicVolume = new VolumeHandle();
	}

	@Override
	public final void playSound(String name) {
		// Uses full per-call volume, so the played level is soundVolume.
		playSoundWithVolume(name, 1f);
	}

	@Override
	public final void playSoundWithVolume(String name, float volume) {
		// Nothing plays unless the name is loaded as a Sound.
		if(!assets.getAssetManager().b(name, com.badlogic.gdx.b.b.class))
			return;

		// A sound level of 0 skips playback entirely.
		if(musicVolume.soundVolume > 0) {
			final com.badlogic.gdx.b.b sound = assets.get(name, com.badlogic.gdx.b.b.class);
			// For example, sound level 0.5 and per-call volume 0.8 give 0.4.
			final float scaledVolume = musicVolume.soundVolume * volume;
            GameApp.postSync(new au.a_2() {
                private final float pitch = 1.01f;
                private final float pan = 0.0f;

                private int attempts = 0;

                // retries while playback returns -1, up to 20 attempts
                @Override
                public final void run() {
                    if (-1L == sound.a(scaledVolume, pitch, pan) && ++attempts < 20)
                        GameApp.scheduleLoop(this, 10L);
                }
            });
		}
	}

	@Override
	public final void setVolumeControl(String name, VolumeStep handler) {
		musicVolumeSteps.put(name, handler);
	}
	
	@Override
	public final void setPaused(boolean pause) {
		paused = pause;
	}

	@Override
	public final long loopSound(String name, float volume) {
		if(!assets.getAssetManager().b(name, com.badlogic.gdx.b.b.class))
			return -1;

		com.badlogic.gdx.b.b sound = assets.get(name, com.badlogic.gdx.b.b.class);
		Long id = soundInstances.lookup(name, false);
		// The first call plays the sound and stores its id. Later calls only change that
		// instance's volume and never start a second copy.
		if(id == null) {
			id = sound.a(musicVolume.soundVolume * volume);
			soundInstances.put(name, id);
		} else sound.a(id.longValue(), musicVolume.soundVolume * volume);

		return id;
	}

	@Override
	public final void stopSound(String name) {
		// Stops the named music and drops it from the playing list.
		if(!assets.isLoaded(name)) return;
		musicNames.c(name, false);
		assets.get(name, com.badlogic.gdx.b.a_2.class).c();
	}

	@Override
	public final void pauseSound(String name) {
		assert assets.isLoaded(name) : "Sound with specified name must be loaded";
		if(!assets.isLoaded(name)) return;
		
		// Dropping the entry means the next loopSound on this name starts a new instance.
		soundInstances.removeByKey(name);
		assets.get(name, com.badlogic.gdx.b.b.class).a();
	}

	@Override
	public final void pauseAll() {
		// Calls a() on every loaded Sound, then forgets all looped ids.
		aa<String, i> sounds = assets.getAssetManager().a(com.badlogic.gdx.b.b.class);
		if (sounds != null) {
			Iterator iterator = sounds.d();
			while (iterator.hasNext()) {
				((com.badlogic.gdx.b.b)((i) iterator.next()).a).a();
			}
		}
		soundInstances.clear();
	}

	@Override
	public final void stopAll() {
		for(int i = 0; i < musicNames.b; i++) {
			String name = musicNames.a[i];
			assert assets.isLoaded(name) : "Music with specified name must be loaded";
			if(assets.isLoaded(name)) assets.get(name, com.badlogic.gdx.b.a_2.class).c();
		}
		musicNames.d();
		// Clearing the steps also stops any fade in progress.
		musicVolumeSteps.clear();
	}

	@Override
	public final boolean isMusicPlaying(String name) {
		assert !musicNames.a(name, false) || musicNames.a(name, true) : "Instance Of violation";
		return musicNames.a(name, true);
	}

    @Override
    public final void unloadSound(String name) {
        assets.unload(name);
    }

    @Override
	public final VolumeControl getMusicVolumeControl() {
		return musicVolume;
	}

    @Override
    public final void a(String name, Class<?> type, boolean fail) {
        // Sounds go through pauseSound; music is dropped from musicNames and has c() called, as in
        // stopSound.
        if(type == com.badlogic.gdx.b.b.class) pauseSound(name);
        else if(type == com.badlogic.gdx.b.a_2.class) {
			assert assets.isLoaded(name) : "Music with specified name must be loaded";
            if (assets.isLoaded(name)) {
                musicNames.c(name, false);
                assets.get(name, com.badlogic.gdx.b.a_2.class).c();
            }
        }
    }

    @Override
    public final void resume() {
        // Once setPaused(true) has been called, lifecycle resume does nothing.
        if(!paused) resumeAll();
    }

	@Override
	public final void resumeAll() {
		// Returns early while the muted field is true.
		if(musicVolume.muted) return;
        forEachMusic(false);
        forEachSound(false);
	}

    @Override
    public final void resumeAllMusic() {
        forEachMusic(true);
        forEachSound(true);
    }

	@Override
	public final void pause() {
		// Runs the true branch of both helpers, calling b() on every loaded music and sound;
		// resumeAll runs the false branch.
		resumeAllMusic();
	}

	@Override
	public final void setMusicVolume(String name, float volume) {
		assert assets.isLoaded(name) : "Music with specified name must be loaded";
		if(!assets.isLoaded(name)) return;
		// The given volume is relative to the music level; for example, level 0.5 and volume 0.8
		// set 0.4.
		assets.get(name, com.badlogic.gdx.b.a_2.class).a(musicVolume.musicVolumeLevel * volume);
	}

	@Override
	public final float getMusicPosition(String name) {
		assert assets.isLoaded(name) : "Music with specified name must be loaded";
		if(!assets.isLoaded(name)) return 0;
		if(musicVolume.isMuted()) return 0;
		// Divides by the music level, the inverse of setMusicVolume; for example, level 0.5 and a
		// raw 0.4 return 0.8. When the level is 0, the muted check above returns 0 before the
		// division.
		return assets.get(name, com.badlogic.gdx.b.a_2.class).e() / musicVolume.musicVolumeLevel;
	}

	@Override
	public final void loopMusic(String name) {
		// the message is built but never written anywhere
		new StringBuilder("AudioApiImpl.loopMusic(").append(name).append(", 0.0)");
		// Starts at relative volume 0, so a VolumeStep registered with setVolumeControl is needed
		// to raise it.
		startMusic(name, 0);
	}

	@Override
	public final void update(float delta) {
		if(musicVolumeSteps.size == 0) return;
		
		// Walks backwards so that removeAt(i) does not shift entries not yet visited. A step that
		// throws is ignored and kept.
		for(int i = musicVolumeSteps.size-1; i >= 0; i--) {
			try {
				if(!musicVolumeSteps.values[i].applyStep(musicVolumeSteps.keys[i], delta, this))
					musicVolumeSteps.removeAt(i);
			} catch(Exception e) {}
		}
	}
	
	/**
	 * Holds the shared sound level, the music level and a muted flag; each setter pushes a changed
	 * level to the instances already playing.
	 */
	public final class VolumeHandle implements VolumeControl {
		float soundVolume = 1f;
		float musicVolumeLevel = 1f;
		boolean muted = false;
	
		@Override
		public final void setVolume(float volume) {
			assert volume >= 0 && volume <= 1 : "volume must be >= 0 && <= 1, current value: " + volume;
			// Only when the level changes, each looped instance is set to the new level directly,
			// not scaled by its original per-call volume.
			if(volume != soundVolume) {
				for(int i = 0; i < soundInstances.size; i++) {
					assert assets.isLoaded(soundInstances.keys[i]) : "Sound with specified name must be loaded";
					if(assets.isLoaded(soundInstances.keys[i]))
						assets.get(soundInstances.keys[i], com.badlogic.gdx.b.b.class).a(soundInstances.values[i].longValue(), volume);
				}
			}
			// Stored afterwards, so later playSound and loopSound calls scale by the new level.
			soundVolume = volume;
		}

		@Override
		public final float getVolume() {
			// Returns the sound volume.
			return soundVolume;
		}

		@Override
		public final void setTargetVolume(float volume) {
			assert volume >= 0 && volume <= 1 : "volume must be >= 0 && <= 1, current value: " + volume;
			if(volume != musicVolumeLevel) {
				for(int i = 0; i < musicNames.b; i++) {
					String name = musicNames.a[i];
					assert assets.isLoaded(name) : "Music with specified name must be loaded";
					if(assets.isLoaded(name)) {
						com.badlogic.gdx.b.a_2 mus = assets.get(name, com.badlogic.gdx.b.a_2.class);
						// Converts the current value back to a relative one using the old level,
						// then applies the new level. For example, 0.4 at old level 0.5 is 0.8,
						// and at new level 0.25 it becomes 0.2. A 0/0 NaN falls back to the new
						// level itself.
						float scaled = mus.e() / musicVolume.musicVolumeLevel;
						mus.a(Float.isNaN(scaled) ? volume : scaled * volume);
					}
				}
			}
			// Set only after the loop, because the loop divides by the old level.
			musicVolumeLevel = volume;
		}

		@Override
		public final boolean isMuted() {
			// Tests the music level, not the muted field.
			return musicVolumeLevel == 0;
		}
	}

	private void startMusic(String name, float volume) {
		if(!assets.getAssetManager().b(name, com.badlogic.gdx.b.a_2.class))
			return;

		com.badlogic.gdx.b.a_2 music = assets.get(name, com.badlogic.gdx.b.a_2.class);
		music.d();
		music.a(musicVolume.musicVolumeLevel * volume);
		music.a();
		// Adds the name only once, so repeated loopMusic calls do not duplicate it.
		if(!musicNames.a(name, false))
			musicNames.a(name);
	}

	/**
	 * Walks every loaded Music asset, skipping null entries; resume true calls b() on each, and
	 * false calls a().
	 */
	private void forEachMusic(boolean resume) {
		aa musics = assets.getAssetManager().a(com.badlogic.gdx.b.a_2.class);
		if (musics != null) {
			Iterator iterator = new aa.e<>(musics);
			if (resume) {
				while (iterator.hasNext()) {
					com.badlogic.gdx.b.a_2 mus = (com.badlogic.gdx.b.a_2) ((i) iterator.next()).a;
					if (mus != null)
						mus.b();
				}
			} else {
				while (iterator.hasNext()) {
					com.badlogic.gdx.b.a_2 mus = (com.badlogic.gdx.b.a_2) ((i) iterator.next()).a;
					if (mus != null)
						mus.a();
				}
			}
		}
	}

	/**
	 * Same walk over loaded Sound assets, with no null check; true calls b() on each, and false
	 * calls c().
	 */
	private void forEachSound(boolean resume) {
		aa sounds = assets.getAssetManager().a(com.badlogic.gdx.b.b.class);
		if (sounds != null) {
			Iterator iterator = new aa.e<>(sounds);
			if (resume) {
				while (iterator.hasNext()) {
					((com.badlogic.gdx.b.b) ((i) iterator.next()).a).b();
				}
			} else {
				while (iterator.hasNext()) {
					((com.badlogic.gdx.b.b) ((i) iterator.next()).a).c();
				}
			}
		}
	}
}
