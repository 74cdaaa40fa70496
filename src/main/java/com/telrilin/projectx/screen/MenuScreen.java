/*
 * Builds the top-bar overlay from the "base.topbar" scene: music and sound toggles write
 * GameSettings keys and talk to the AudioController service, a language flag opens LanguagePopup,
 * and social link handlers are stored as raw values. The constructor looks up every actor by id,
 * attaches listeners, and only then seeds toggle and flag state from stored settings. After the
 * base class handles a notice, setConfig reacts to two of them through animateVisibility. A
 * screen-shown notice shows or hides the language flag depending on whether the shown class is in
 * shownScreens, and an app-loaded notice shows the terms link.
 */
package com.telrilin.projectx.screen;

import app.audio.AudioController;
import app.screen.ScreenManager;
import app.platform.io.AppSupport;
import app.notice.Notice;
import app.core2.GameApp;
import app.util.Pair;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.ShareClickListener;
import com.telrilin.projectx.chapter.ScreenAssetController;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.popup.LanguagePopup;
import com.telrilin.projectx.popup.TermsPopup;
import com.telrilin.projectx.ui.widget.LocaleFlagScreen;

import java.util.Locale;

public class MenuScreen extends com.telrilin.projectx.screens.BaseScreen {

    private final MultiStateButton screenLink;
    private final MultiStateButton musicToggle;
    private final MultiStateButton soundToggle;
    private final LocaleFlagScreen languageBox;
    private final MultiStateButton termLink;
    private Pair<Integer, Integer> screenSize = new Pair<>(Gdx.graphics.b(), Gdx.graphics.c());
    /**
     * Screen classes for which the language flag is shown; setConfig compares them by identity, so
     * a subclass of one of these does not count.
     */
    private final Class[] shownScreens = {GameScreen.class, MailboxScreen.class, SettingsScreen.class, CaseSelectionScreen.class, CustomizationScreen.class};

    public MenuScreen() {
        setNoticeProducers(ScreenManager.class, ScreenAssetController.class);
        showScene("base.topbar");
        currentScene.a(q.childrenOnly);

        // Each lookup is cast to a concrete widget type, so an id bound to an actor of another
        // type fails here with ClassCastException while the screen is being constructed.
        screenLink = (MultiStateButton) findActorById("screen");
        musicToggle = (MultiStateButton) findActorById("music");
        soundToggle = (MultiStateButton) findActorById("sfx");
        final b_2 invite = findActorById("invite");
        languageBox = (LocaleFlagScreen) findActorById("language");
        termLink = (MultiStateButton) findActorById("term");

        // L10n.DEFAULT is only a starting model; it is replaced below by the stored LANGUAGE value
        // once the listeners are attached.
        languageBox.setModel(L10n.DEFAULT);
        screenLink.a(q.disabled);
        screenLink.b(false);
        // The stored MUSIC flag follows the button, MUSIC_VOLUME becomes 1 or 0, and that stored
        // float is then read back as the music target volume; for example, deselecting stores
        // false and 0 and sends 0.
        musicToggle.a(new e() {
            @Override
            public final void a(k event) {
                boolean selected = musicToggle.isSelected();
                GameSettings.SettingKey.MUSIC.setValue(selected);
                GameSettings.SettingKey.MUSIC_VOLUME.setValue(selected ? 1f : 0);
                GameApp.getService(AudioController.class).getMusicVolumeControl().setTargetVolume(GameSettings.SettingKey.MUSIC_VOLUME.getFloat());
            }
        });
        // Mirrors the music toggle for sounds: the SOUNDS flag follows the button and SOUND_VOLUME
        // is stored as 1 or 0.
        soundToggle.a(new e() {
            @Override
            public final void a(k event) {
                boolean selected = soundToggle.isSelected();
                GameSettings.SettingKey.SOUNDS.setValue(selected);
                GameSettings.SettingKey.SOUND_VOLUME.setValue(selected ? 1f : 0);
                GameApp.getService(AudioController.class).getMusicVolumeControl().setVolume(GameSettings.SettingKey.SOUND_VOLUME.getFloat());
            }
        });
        invite.a(new ShareClickListener());
        languageBox.a(new e() {
            @Override
            public final void a(k event) {
                GameApp.getService(GameScreenManager.class).showPopup(LanguagePopup.class);
            }
        });
        termLink.a(new e() {
            @Override
            public final void a(k event) {
                TermsPopup.setTermsAcceptedCallback((Runnable) null);
            }
        });

        // Initial states come from stored settings, so each new MenuScreen reflects the last saved
        // music, sound and language choices.
        musicToggle.setSelected(GameSettings.SettingKey.MUSIC.getBoolean());
        soundToggle.setSelected(GameSettings.SettingKey.SOUNDS.getBoolean());
        languageBox.setModel((Locale) GameSettings.SettingKey.LANGUAGE.getValue());
        r.b(false, screenLink);
        r.a(true, musicToggle, soundToggle);
        r.a(false, invite, languageBox, termLink);

        // Each social link handler is registered under its own key through setRawValue.
        setRawValue("facebook_link", AppSupport.SocialLink.FACEBOOK.handler);
        setRawValue("instagram_link", AppSupport.SocialLink.INSTAGRAM.handler);
        setRawValue("twitter_link", AppSupport.SocialLink.TWITTER.handler);
        hideActor("invite");
    }

    @Override
    public final void setConfig(Notice event) {
        // The base class handles every notice first; the top bar then reacts only to the two ids
        // checked below.
        super.setConfig(event);
        if (event.matchesId("ScreenApi:EVENT_SCREEN_SHOWN")) {
            // arg(0) is cast to Class; a class outside shownScreens, or a null argument, leaves
            // visible false because no array entry is null.
            Class screenClass = (Class) event.arg(0);
            boolean visible = false;
            for (Class s : shownScreens) {
                if (s == screenClass) {
                    visible = true;
                    break;
                }
            }
            // The flag model is re-read from the stored LANGUAGE on every screen-shown notice, so
            // a language changed elsewhere appears on the next screen change.
            languageBox.setModel((Locale) GameSettings.SettingKey.LANGUAGE.getValue());
            animateVisibility(languageBox, visible);
        } else if (event.matchesId("app_loaded")) {
            animateVisibility(termLink, true);
        }
    }

    /**
     * Queues a three-step sequence only when actor.n() differs from the requested state. Showing
     * passes a_2.a(true) between b.d(0.0f, 0.0f) and b.d(1.0f, 0.2f). Hiding runs b.d(1.0f, 0.0f),
     * then b.d(0.0f, 0.2f), then a_2.a(false). A repeated request while n() already matches queues
     * nothing.
     */
    private static void animateVisibility(b_2 actor, boolean visible) {
        if (visible) {
            if (!actor.n()) {
                actor.a(a_2.a(b.d(0.0f, 0.0f, null), a_2.a(true), b.d(1.0f, 0.2f, null)));
            }
        } else if (actor.n()) {
            actor.a(a_2.a(b.d(1.0f, 0.0f, null), b.d(0.0f, 0.2f, null), a_2.a(false)));
        }
    }
}
