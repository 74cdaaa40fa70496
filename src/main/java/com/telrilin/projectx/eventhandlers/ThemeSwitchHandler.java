/*
 * Drives background music and sound effects from screen transitions and game notices. enter picks
 * a track, first from the chapter soundtrack named for the opened context and otherwise from the
 * group the next screen belongs to. It hands the track to switchTheme, which fades from the track
 * recorded in currentTheme. setConfig maps popup, hog, Hopa, timed-stage, dropped-item and hint
 * notices to one-shot sounds, at most one per notice because the checks form an else-if chain.
 */
package com.telrilin.projectx.eventhandlers;

import app.common.TextUtils2;
import app.assets.AssetDescriptor;
import app.audio.AudioController;
import app.audio.FadeInStep;
import app.audio.FadeOutStep;
import app.screen.BaseScreen2;
import app.screen.Screen;
import app.screen.ScreenManager;
import app.notice.Notice;
import app.core2.GameApp;
import app.collections.ArrayUtils;
import com.telrilin.projectx.accessors.AudioAssets.MusicTrackAsset;
import com.telrilin.projectx.accessors.AudioAssets.SoundEffectAsset;
import com.telrilin.projectx.chapter.HintManager;
import com.telrilin.projectx.chapter.HogController;
import com.telrilin.projectx.minigame.CellGridSetup;
import com.telrilin.projectx.minigame.ChallengeStage;
import com.telrilin.projectx.minigame.InterrogationStage;
import com.telrilin.projectx.minigame.MoleculeGame;
import com.telrilin.projectx.minigame.PuzzleStage;
import com.telrilin.projectx.minigame.SetupAnimation;
import com.telrilin.projectx.minigame.ShootingSetup;
import com.telrilin.projectx.minigame.TimedStage;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.screen.CreditsScreen;
import com.telrilin.projectx.screen.CutsceneDialogScreen;
import com.telrilin.projectx.screen.CutsceneScreen;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.HogScreen;
import com.telrilin.projectx.screen.HogTutorialScreen;
import com.telrilin.projectx.screen.HopaScreen;
import com.telrilin.projectx.screen.LoadingScreen;

public final class ThemeSwitchHandler extends BaseScreen2 {

	/**
	 * Looked up once when the handler is constructed and shared by every music and sound call.
	 */
	final AudioController soundManager = GameApp.getService(AudioController.class);
	/**
	 * Screen groups that decide the fallback theme. enter tests them in the order menu, gameplay,
	 * dialogue, so a screen matching several groups gets the earliest theme.
	 */
	Class<? extends Screen>[] menuScreens = ArrayUtils.arrayOf(new Class[]{LoadingScreen.class, CreditsScreen.class});
	Class<? extends Screen>[] gameplayScreens = ArrayUtils.arrayOf(new Class[]{HogScreen.class, HopaScreen.class, CutsceneScreen.class, HogTutorialScreen.class});
	Class<? extends Screen>[] dialogueScreens = ArrayUtils.arrayOf(new Class[]{CutsceneDialogScreen.class, GameScreen.class});
	/**
	 * File name of the last theme passed to switchTheme. It is null before the first switch, so
	 * nothing is faded out then.
	 */
	String currentTheme;

	public ThemeSwitchHandler() {
		setRequiredTypes(ScreenManager.class, HogController.class, HopaController.class, HintManager.class, PlayerProfile.class, InterrogationStage.class,
				ChallengeStage.class, MoleculeGame.class, PuzzleStage.class, SetupAnimation.class, ShootingSetup.class, CellGridSetup.class);
	}

	@Override
	public final void enter(ScreenManager screenManager, ScreenManager.ScreenContext screenContext) {
		MusicTrackAsset musicTrack = null;
		if (screenContext.openParams != null) {
            org.apache.a.c contextId = (org.apache.a.c) ArrayUtils.mapOrDefault("context_id", null, screenContext.openParams);
			if (contextId != null) {
				GameApp.getService(ChapterApi.class);
				String soundTrack = ChapterApi.getSoundtrack(contextId);
				if (soundTrack != null && !soundTrack.isEmpty()) {
					MusicTrackAsset[] values = MusicTrackAsset.values();
					int length = values.length;
					// Soundtrack names must equal an enum constant name exactly, case included.
					// For example, "menu_theme" selects menu_theme whatever the next screen is,
					// while an unknown name falls back to the screen groups.
					for (int i = 0; i < length; ++i) {
						MusicTrackAsset track = values[i];
						if (track.name().equals(soundTrack)) {
							musicTrack = track;
							break;
						}
					}
				}
			}
		}
		// A screen in none of the groups leaves the playing theme unchanged.
		if (musicTrack == null) {
			Class screenType = screenContext.nextScreenType;
			if (ArrayUtils.isInstanceOfAny(screenType, menuScreens)) {
				switchTheme(MusicTrackAsset.menu_theme);
			} else if (ArrayUtils.isInstanceOfAny(screenType, gameplayScreens)) {
				switchTheme(MusicTrackAsset.main_gameplay_theme);
			} else if (ArrayUtils.isInstanceOfAny(screenType, dialogueScreens)) {
				switchTheme(MusicTrackAsset.dialogue_theme);
			}
		} else {
			switchTheme(musicTrack);
		}
	}

	private void switchTheme(AssetDescriptor asset) {
		String assetName = asset.getFileName();
		boolean currentPlaying = false;
		if(!TextUtils2.isEmpty((CharSequence) currentTheme)) {
			currentPlaying = soundManager.isMusicPlaying(currentTheme);
		}
		// Nothing happens when the requested track is current and still playing. For example,
		// asking for the gameplay theme twice does nothing the second time, while asking for it
		// after the menu theme fades the menu out and the gameplay theme in.
		if (!TextUtils2.equals(assetName, currentTheme) || !currentPlaying) {
			// Only a different, still-playing track gets faded out here, since the same playing
			// track never reaches this branch.
			if (currentPlaying) {
				soundManager.setVolumeControl(currentTheme, new FadeOutStep());
			}
			// A track already playing is not restarted, only faded in again.
			if (!soundManager.isMusicPlaying(assetName)) {
				soundManager.loopMusic(assetName);
			}
			soundManager.setVolumeControl(assetName, new FadeInStep());
			currentTheme = assetName;
		}
	}

	/**
	 * Plays a one-shot sound effect and leaves the music theme untouched.
	 */
	private void playSoundEffect(AssetDescriptor asset) {
		playSound(asset.getFileName());
	}

	private void playSound(String assetName) {
		soundManager.playSound(assetName);
	}

	@Override
	public final void setConfig(Notice notice) {
		super.setConfig(notice);
		if (notice.matchesId("ScreenApi:EVENT_POPUP_SHOWN")) {
			playSoundEffect(SoundEffectAsset.pop_up_appear);
		} else if (notice.matchesId("ScreenApi:EVENT_POPUP_HIDE")) {
			playSoundEffect(SoundEffectAsset.pop_up_appear);
		} else if (notice.matchesId(HogController.eventHogFinished) || notice.matchesId("EVENT_EXIT_HOPA")) {
			playSoundEffect(SoundEffectAsset.activity_finish);
		} else if (notice.matchesArg(TimedStage.EVENT_STATE_CHANGE, TimedStage.State.End)) {
			playSoundEffect(SoundEffectAsset.activity_finish);
		} else if (notice.matchesId(HogController.eventItemFound)) {
			HogItem hogItem = (HogItem) notice.arg(1);
			// Items with a non-empty clueId play the clue sound, and others play the plain collect
			// sound.
			playSoundEffect(TextUtils2.isEmpty((CharSequence) hogItem.clueId) ? SoundEffectAsset.collect_object : SoundEffectAsset.collect_clue);
		} else if (notice.matchesId("EVENT_ITEM_DROPPED")) {
			NodeData nodeData = (NodeData) notice.arg(0);
			// The node's image string is used directly as the sound asset name.
			if (!TextUtils2.isEmpty((CharSequence) nodeData.image)) {
				playSound(nodeData.image);
			}
		} else if (notice.matchesId("EVENT_HOPA_ITEM_FOUND")) {
            playSoundEffect(notice.argBoolean(0) ? SoundEffectAsset.collect_clue : SoundEffectAsset.collect_object);
        } else if (notice.matchesId(HintManager.hintUsedEvent)) {
			playSoundEffect(SoundEffectAsset.hint_activate);
		}
	}
}
