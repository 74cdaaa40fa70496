/*
 * Builds the settings screen from the "base.screen.settings" scene and wires each control to a
 * service fetched through GameApp.getService. The controls cover audio and voice-over toggles,
 * language, purchases, text-to-speech settings, storage, notifications, credits, support email,
 * data erasure and an easter egg. The constructor also assembles the "version" label text in the
 * shared CodeWriter. registerNotices re-reads the stored toggle flags and the current locale each
 * time the screen is registered, and opens BannedPopup when AppSupport reports suspension.
 */
package com.telrilin.projectx.screen;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.core.PropertyReader;
import app.platform.io.AppSupport;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.Environment;
import app.core2.GameApp;
import app.collections.CodeWriter;
import app.common.TextUtils2;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b.m;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.d;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.r;
import com.telrilin.projectx.ConnectionGuardedListener;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.chapter.TextToSpeechApi;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.mail.PushNotificationManager;
import com.telrilin.projectx.c.specialoffer.CaseService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.popup.BannedPopup;
import com.telrilin.projectx.popup.EraseDataPopup;
import com.telrilin.projectx.popup.LanguagePopup;
import com.telrilin.projectx.popup.StoragePopup;

public class SettingsScreen extends BaseScreen {

    public SettingsScreen() {
        accept((NamedActorGroup) ActorBuilder.of(this, Scenes.createSceneActor("base.screen.settings"))
                .touchable(q.childrenOnly)
                .build());
        addDefaultCloseButton();
        // The three toggles get listeners built by e.a from GameSettings toggle objects; their
        // shown state is set in registerNotices, not here.
        animateActor("music", e.a(GameSettings.musicToggle));
        animateActor("sfx", e.a(GameSettings.soundToggle));
        animateActor("dialogue", e.a(GameSettings.voiceOverToggle));
        animateActor("language", new e() {
            @Override
            public final void a(k event) {
                // The language popup opens only when ChapterManager lists more than one promotion;
                // with zero or one, the click does nothing.
                if ((GameApp.getService(ChapterManager.class)).getPromotions().size() > 1) {
                    GameApp.getService(GameScreenManager.class).showPopup(LanguagePopup.class);
                }
            }
        });

        final b_2 inAppPurchases = currentScene.findActor("in_app");
        final CaseService caseService = GameApp.getService(CaseService.class);
        // The purchase button is passed CaseService.isStoreAvailable(), and its click calls the
        // static CaseService.open.
        inAppPurchases.b(CaseService.isStoreAvailable());
        inAppPurchases.a(new e() {
            @Override
            public final void a(k event) {
                CaseService.open();
            }
        });

        final TextToSpeechApi tts = GameApp.getService(TextToSpeechApi.class);
        // "dialogue" gets tts.getReady() and "read_settings" gets tts.isAvailable() through
        // setValue; the read_settings click opens the TTS settings.
        setValue("dialogue", tts.getReady());
        setValue("read_settings", tts.isAvailable());
        animateActor("read_settings", new e() {
            @Override
            public final void a(k event) {
                tts.openSettings();
            }
        });

        // On web the storage entry is hidden and never gets a listener; on other platforms it
        // opens StoragePopup.
        if (PlatformUtils.isWeb()) {
            setActorVisible("storage", false);
        } else {
            animateActor("storage", new e() {
                @Override
                public final void a(k event) {
                    GameApp.getService(GameScreenManager.class).showPopup(StoragePopup.class);
                }
            });
        }

        /*
		 * PUSH_NOTIFICATION MANAGER
		 */
        animateActor("notifications", new e() {
            @Override
            public final void a(k event) {
                GameApp.getService(PushNotificationManager.class).showNotificationScreen();
            }
        });

        // The version label is built in order: "Version: ", the version code written through
        // buffer.c, '-', AppInfo.getVersion(), " App Id: " and the player's app id. Because of the
        // && short-circuit, the spAudioEnabled property is read only when AppInfo.initialized is
        // true, and " SuperpowerAudio" is appended only when both hold.
        CodeWriter builder = CodeWriter.getInstance();
        builder.append((Object) "Version: ");
        int versionCode = AppInfo.getVersionCode();
        builder.buffer.c(versionCode);
        builder.appendChar('-');
        builder.append((Object) AppInfo.getVersion());
        builder.append((Object) " App Id: ");
        builder.append((Object) GameApp.getService(PlayerProfile.class).getAppId());
        if (AppInfo.initialized && PropertyReader.getBoolean("spAudioEnabled")) {
            builder.append((Object) " SuperpowerAudio");
        }
        setTextOf("version", (CharSequence) builder.toString());

        // SNS
        if (!Environment.current.enabled) {
            // SocialService is registered as a notice producer only when
            // Environment.current.enabled is false.
            setNoticeProducers(new Class[]{SocialService.class});
        }
        // The credits button gets an m listener built with CreditsScreen.class.
        currentScene.findActor("credits").a(new m(CreditsScreen.class));

        currentScene.findActor("report").a(new e() {
            @Override
            public final void a(k event) {
                final PlayerProfile profile = GameApp.getService(PlayerProfile.class);
                // The support email is given the profile's name and app id.
                GameApp.getService(AppSupport.class).sendSupportEmail(profile.getName(), profile.getAppId());
            }
        });
        MultiStateButton facebook = (MultiStateButton) currentScene.findActor("facebook");
        if (!Environment.current.enabled) {
            // With the environment disabled, the facebook button stops toggling on its own click
            // and takes the notification toggle listener instead.
            facebook.toggleOnClick = false;
            facebook.a(e.a(GameSettings.notificationToggle));
        }
        hideActor("facebook");
        hideActor("description");

        final b_2 forgetMe = currentScene.findActor("forgetme");
        // Forget-me is passed true only for a registered profile whose deletion token is not
        // empty.
        forgetMe.b(GameApp.getService(PlayerProfile.class).isRegistered() &&
                !TextUtils2.isEmpty(GameApp.getService(PlayerProfile.class).getPlayerDeletionToken()));
        forgetMe.a(new ConnectionGuardedListener() {
            @Override
            public final void a(k event) {
                EraseDataPopup.open();
            }
        });

        // An extra 2560 by 200 actor is aligned CENTER on the facebook actor; its click passes the
        // player's app id to Gdx.app.f().a.
        ActorBuilder.of(currentScene, new b_2()).size(2560, 200).align(facebook, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).result().a(new e() {
            @Override
            public final void a(k event) {
                Gdx.app.f().a(GameApp.getService(PlayerProfile.class).getAppId());
            }
        });

        final b_2 easterEgg = currentScene.findActor("easteregg");
        final com.badlogic.gdx.scenes.scene2d.ui.j ttiot = (com.badlogic.gdx.scenes.scene2d.ui.j) currentScene.findActor("ttiot");
        // ttiot's starting B.a is saved before r.b(0f, ttiot) runs, so the click animation can
        // pass the saved value to its first b.d step.
        float startScale = ttiot.B.a;
        r.b(0f, ttiot);
        easterEgg.a(new e() {
            @Override
            public final void a(k event) {
                // The click first sets q.disabled on easteregg; the last queued step, b.a(5f,
                // b.b(q.enabled)), sets q.enabled on it again.
                easterEgg.a(q.disabled);
                ttiot.f(1, 1);
                r.f(ttiot);
                ttiot.a(b.d(b.c(b.d(startScale, 1f, com.badlogic.gdx.math.e.x), b.d(0, 1f, com.badlogic.gdx.math.e.w)),
                        com.badlogic.gdx.scenes.scene2d.a.j.a(1.3f, 2f)));
                easterEgg.a(b.a(5f, b.b(q.enabled)));
            }

        });
    }

    @Override
    public final void setConfig(Notice event) {
        super.setConfig(event);
    }

    @Override
    public final void registerNotices() {
        // Runs on each registration, so the toggle flags, facebook state and language value match
        // current settings every time the screen opens.
        super.registerNotices();
        setActorFlag("music", GameSettings.SettingKey.MUSIC.getBoolean());
        setActorFlag("sfx", GameSettings.SettingKey.SOUNDS.getBoolean());
        setActorFlag("dialogue", GameSettings.SettingKey.VOICE_OVER.getBoolean());
        // With the environment enabled, facebook is hidden; otherwise its flag follows the
        // Facebook connection state.
        if (Environment.current.enabled) {
            setActorVisible("facebook", false);
        } else {
            setActorFlag("facebook", SocialNetwork.FACEBOOK.isConnected());
        }

        hideActor("facebook");
        setValueOf("language", L10n.getCurrentLocale());
        final AppSupport appSupport = GameApp.getService(AppSupport.class);
        // A suspended AppSupport opens BannedPopup on every registration of this screen.
        if (appSupport.suspended) {
            GameApp.getService(GameScreenManager.class).showPopup(BannedPopup.class);
        }
    }

}
