/*
 * Lists the game's music tracks and sound effects as asset descriptors. MusicTrack and SoundEffect
 * hold each file name and an integer that becomes the argument of a fresh t parameter object.
 * MusicTrackAsset and SoundEffectAsset wrap one constant each and forward the file name and
 * parameters to it, reporting the same asset class as the wrapped enum. A wrapper and its constant
 * therefore describe the same file with parameters built from the same integer, yet each
 * getParameters call creates a new t object.
 */
package com.telrilin.projectx.accessors;

import app.assets.AssetDescriptor;

import com.badlogic.gdx.a.a.t;
import com.badlogic.gdx.a.e;

public interface AudioAssets {

    public static enum MusicTrack implements AssetDescriptor {

        /**
         * The integers are not unique: main_gameplay_theme and warning_gameplay_theme both pass
         * 6000000, so the number cannot be used to tell tracks apart.
         */
        dialogue_theme("dialogue_theme", 6678263), dialogue_theme2("dialogue_theme2", 6400000), jazz_gameplay_theme(
                "jazz_gameplay_theme", 6240002), main_gameplay_theme("main_gameplay_theme", 6000000), menu_theme(
                "menu_theme", 3200000), suspense_gameplay_theme("suspense_gameplay_theme", 5946902), warning_gameplay_theme(
                "warning_gameplay_theme", 6000000);

        /**
         * trackName is handed to the loader unchanged as the file name, with no extension added
         * here.
         */
        final String trackName;
        final int trackId;

        MusicTrack(String trackName, int trackId) {
            this.trackName = trackName;
            this.trackId = trackId;
        }

        @Override
        public String getFileName() {
            return trackName;
        }

        @Override
        public Class getAssetType() {
            // MusicTrackAsset.getAssetType returns this same class, so both must change together
            // to keep wrapper and track consistent.
            return com.badlogic.gdx.b.a_2.class;
        }

        @Override
        public e getParameters() {
            return createAssetParameters();
        }

        /**
         * Builds a new t on every call, so no parameter instance is shared between loads.
         */
        public t createAssetParameters() {
            return new t(trackId);
        }
    }

    public static enum SoundEffect implements AssetDescriptor {

        /**
         * combo_x2 through combo_x6 all pass 196383, so this integer is not unique per effect
         * either.
         */
        activity_finish("activity_finish", 443752), bugs_scanner("bugs_scanner", 6251), button_tap("button_tap", 18750), character_appear(
                "character_appear", 150000), collect_clue("collect_clue", 129537), collect_object("collect_object",
                47204), combo_x2("combo_x2", 196383), combo_x3("combo_x3", 196383), combo_x4("combo_x4", 196383), combo_x5(
                "combo_x5", 196383), combo_x6("combo_x6", 196383), gunshot("gunshot", 123263), hint_activate(
                "hint_activate", 96730), image_appear("image_appear", 84929), mission_glow("mission_glow", 401485), mission_menu_close(
                "mission_menu_close", 94276), mission_menu_open("mission_menu_open", 96730), pop_up_appear(
                "pop_up_appear", 105446), progress_bar("progress_bar", 139158), score_counting("score_counting",
                337501), text_typing("text_typing", 9376), use_cash("use_cash", 93750), use_resource("use_resource",
                100000);

        public final String soundName;
        final int soundId;

        /**
         * The second argument is stored as soundId and later given to t unchanged.
         */
        SoundEffect(String soundName, int soundFrames) {
            this.soundName = soundName;
            this.soundId = soundFrames;
        }

        @Override
        public String getFileName() {
            return soundName;
        }

        @Override
        public Class getAssetType() {
            // SoundEffectAsset.getAssetType returns this same class and must stay in step with it.
            return com.badlogic.gdx.b.b.class;
        }

        @Override
        public e getParameters() {
            return createAssetParameters();
        }

        public t createAssetParameters() {
            return new t(soundId);
        }
    }

    public static enum MusicTrackAsset implements AssetDescriptor {

        /**
         * The mapping is written out by hand rather than derived from MusicTrack.values(), so a
         * track added there has no counterpart here until one is added.
         */
        dialogue_theme(MusicTrack.dialogue_theme), dialogue_theme2(MusicTrack.dialogue_theme2), jazz_gameplay_theme(
                MusicTrack.jazz_gameplay_theme), main_gameplay_theme(MusicTrack.main_gameplay_theme), menu_theme(
                MusicTrack.menu_theme), suspense_gameplay_theme(MusicTrack.suspense_gameplay_theme), warning_gameplay_theme(
                MusicTrack.warning_gameplay_theme);

        final MusicTrack track;

        MusicTrackAsset(MusicTrack track) {
            this.track = track;
        }

        @Override
        public String getFileName() {
            return track.trackName;
        }

        @Override
        public Class getAssetType() {
            return com.badlogic.gdx.b.a_2.class;
        }

        @Override
        public e getParameters() {
            // Delegates to the wrapped track so the integer is defined in a single place.
            return track.createAssetParameters();
        }
    }

    public static enum SoundEffectAsset implements AssetDescriptor {

        /**
         * Like MusicTrackAsset, this list is maintained by hand against SoundEffect.
         */
        activity_finish(SoundEffect.activity_finish), bugs_scanner(SoundEffect.bugs_scanner), button_tap(
                SoundEffect.button_tap), character_appear(SoundEffect.character_appear), collect_clue(
                SoundEffect.collect_clue), collect_object(SoundEffect.collect_object), combo_x2(SoundEffect.combo_x2), combo_x3(
                SoundEffect.combo_x3), combo_x4(SoundEffect.combo_x4), combo_x5(SoundEffect.combo_x5), combo_x6(
                SoundEffect.combo_x6), gunshot(SoundEffect.gunshot), hint_activate(SoundEffect.hint_activate), image_appear(
                SoundEffect.image_appear), mission_glow(SoundEffect.mission_glow), mission_menu_close(
                SoundEffect.mission_menu_close), mission_menu_open(SoundEffect.mission_menu_open), pop_up_appear(
                SoundEffect.pop_up_appear), progress_bar(SoundEffect.progress_bar), score_counting(
                SoundEffect.score_counting), text_typing(SoundEffect.text_typing), use_cash(SoundEffect.use_cash), use_resource(
                SoundEffect.use_resource);

        final SoundEffect effect;

        SoundEffectAsset(SoundEffect effect) {
            this.effect = effect;
        }

        @Override
        public String getFileName() {
            return effect.soundName;
        }

        @Override
        public Class getAssetType() {
            return com.badlogic.gdx.b.b.class;
        }

        @Override
        public e getParameters() {
            // Delegates to the wrapped effect, producing a new t from its soundId.
            return effect.createAssetParameters();
        }

    }
}
