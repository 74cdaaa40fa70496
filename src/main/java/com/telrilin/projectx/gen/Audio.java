/*
 * Lists sound and music assets as enum constants that the asset layer can load through AssetEntry.
 * Each Sounds or Music constant pairs a path string with an int tick count, and getParameters
 * wraps that count in a new t on every call. BaseSounds and BaseMusic each hold a Sounds or Music
 * constant and forward path and parameters to it, so a wrapper constant loads the same path with
 * the same parameters as the constant it holds. getType returns b.b for both sound enums and b.a
 * for both music enums.
 */
package com.telrilin.projectx.gen;

import cm.common.gdx.api.assets.AssetEntry;

import com.badlogic.gdx.a.a.t;

public interface Audio {

	/**
	 * Each constant's name matches its asset path. For example, button_tap gives getPath()
	 * "button_tap" and getParameters() a new t(18750), while combo_x2 to combo_x6 share the tick
	 * count 196383.
	 */
	enum Sounds implements AssetEntry {
		activity_finish("activity_finish", 443752),
		bugs_scanner("bugs_scanner", 6251),
		button_tap("button_tap", 18750),
		character_appear("character_appear", 150000),
		collect_clue("collect_clue", 129537),
		collect_object("collect_object", 47204),
		combo_x2("combo_x2", 196383),
		combo_x3("combo_x3", 196383),
		combo_x4("combo_x4", 196383),
		combo_x5("combo_x5", 196383),
		combo_x6("combo_x6", 196383),
		gunshot("gunshot", 123263),
		hint_activate("hint_activate", 96730),
		image_appear("image_appear", 84929),
		mission_glow("mission_glow", 401485),
		mission_menu_close("mission_menu_close", 94276),
		mission_menu_open("mission_menu_open", 96730),
		pop_up_appear("pop_up_appear", 105446),
		progress_bar("progress_bar", 139158),
		score_counting("score_counting", 337501),
		text_typing("text_typing", 9376),
		use_cash("use_cash", 93750),
		use_resource("use_resource", 100000),
		;

		public final String assetName;
		/**
		 * Passed unchanged to the t constructor by createDescriptor; it is package-private, so
		 * BaseSounds reaches it only through createDescriptor.
		 */
		final int ticks;

		Sounds(String assetName, int ticks) {
			this.assetName = assetName;
			this.ticks = ticks;
		}

		@Override
		public com.badlogic.gdx.a.e getParameters() {
			return createDescriptor();
		}
		@Override
		public String getPath() {
			return assetName;
		}
		@Override
		public Class<?> getType() {
			return com.badlogic.gdx.b.b.class;
		}
		/**
		 * Builds a fresh t on each call, so two loads of the same entry never share one parameter
		 * object.
		 */
		public t createDescriptor() {
			return new t(ticks);
		}
	}

	/**
	 * Same layout as Sounds, except that assetName is package-private here; the wrapper enums in
	 * this interface can still read it.
	 */
	enum Music implements AssetEntry {
		dialogue_theme("dialogue_theme", 6678263),
		dialogue_theme2("dialogue_theme2", 6400000),
		jazz_gameplay_theme("jazz_gameplay_theme", 6240002),
		main_gameplay_theme("main_gameplay_theme", 6000000),
		menu_theme("menu_theme", 3200000),
		suspense_gameplay_theme("suspense_gameplay_theme", 5946902),
		warning_gameplay_theme("warning_gameplay_theme", 6000000),
		;

		final String assetName;
		final int ticks;

		Music(String assetName, int ticks) {
			this.assetName = assetName;
			this.ticks = ticks;
		}

		@Override
		public com.badlogic.gdx.a.e getParameters() {
			return createDescriptor();
		}
		@Override
		public String getPath() {
			return assetName;
		}
		@Override
		public Class<?> getType() {
			return com.badlogic.gdx.b.a.class;
		}
		public t createDescriptor() {
			return new t(ticks);
		}
	}

	/**
	 * Mirrors Sounds one to one by name, so adding a Sounds constant needs a matching entry here
	 * before it can be reached through BaseSounds.
	 */
	enum BaseSounds implements AssetEntry {
		activity_finish(Sounds.activity_finish),
		bugs_scanner(Sounds.bugs_scanner),
		button_tap(Sounds.button_tap),
		character_appear(Sounds.character_appear),
		collect_clue(Sounds.collect_clue),
		collect_object(Sounds.collect_object),
		combo_x2(Sounds.combo_x2),
		combo_x3(Sounds.combo_x3),
		combo_x4(Sounds.combo_x4),
		combo_x5(Sounds.combo_x5),
		combo_x6(Sounds.combo_x6),
		gunshot(Sounds.gunshot),
		hint_activate(Sounds.hint_activate),
		image_appear(Sounds.image_appear),
		mission_glow(Sounds.mission_glow),
		mission_menu_close(Sounds.mission_menu_close),
		mission_menu_open(Sounds.mission_menu_open),
		pop_up_appear(Sounds.pop_up_appear),
		progress_bar(Sounds.progress_bar),
		score_counting(Sounds.score_counting),
		text_typing(Sounds.text_typing),
		use_cash(Sounds.use_cash),
		use_resource(Sounds.use_resource),
		;

		public final Sounds sound;

		BaseSounds(Sounds sound) {
			this.sound = sound;
		}

		@Override
		public com.badlogic.gdx.a.e getParameters() {
			return sound.createDescriptor();
		}
		@Override
		public String getPath() {
			return sound.assetName;
		}
		@Override
		public Class<?> getType() {
			return com.badlogic.gdx.b.b.class;
		}
	}

	/**
	 * Mirrors Music the same way, and getParameters delegates to music.createDescriptor, so both
	 * enums give equal tick counts for a track: menu_theme gives t(3200000) either way.
	 */
	enum BaseMusic implements AssetEntry {
		dialogue_theme(Music.dialogue_theme),
		dialogue_theme2(Music.dialogue_theme2),
		jazz_gameplay_theme(Music.jazz_gameplay_theme),
		main_gameplay_theme(Music.main_gameplay_theme),
		menu_theme(Music.menu_theme),
		suspense_gameplay_theme(Music.suspense_gameplay_theme),
		warning_gameplay_theme(Music.warning_gameplay_theme),
		;

		final Music music;

		BaseMusic(Music music) {
			this.music = music;
		}

		@Override
		public com.badlogic.gdx.a.e getParameters() {
			return music.createDescriptor();
		}
		@Override
		public String getPath() {
			return music.assetName;
		}
		@Override
		public Class<?> getType() {
			return com.badlogic.gdx.b.a.class;
		}
	}
}
