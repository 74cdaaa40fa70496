/*
 * Speaks game text through Android's TextToSpeech. resume, setupDone and initLocale each rebuild
 * the engine for a locale, and the init callback sets the inherited ready flag. speak cleans the
 * text and speaks only when ready, when the VOICE_OVER setting is on and when the text is not
 * empty. Each new utterance flushes the previous one.
 */
package com.telrilin.projectx.ads;

import app.core2.SetupListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.telrilin.projectx.chapter.GameSettings.SettingKey;
import com.telrilin.projectx.chapter.TextToSpeechApi;
import com.telrilin.projectx.localization.L10n;

import java.util.HashMap;
import java.util.Locale;

public final class TextToSpeechSpeaker extends TextToSpeechApi implements SetupListener {
    private final Activity activity;

    /**
     * Replaced on every initLocale; only the newest engine's init result may change ready.
     */
    private TextToSpeech tts;

    public TextToSpeechSpeaker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void resume() {
        super.resume();
        final Locale locale = (Locale) SettingKey.LANGUAGE.getValue();
        initLocale(locale);
    }

    @Override
    public final void initLocale(final Locale locale) {
        super.initLocale(locale);
        // The old engine is shut down before a new one replaces it, so only one engine stays live.
        if (tts != null) {
            tts.shutdown();
        }
        // The callback is created before tts is assigned, so this one-slot array lets it compare
        // its own engine with the current one.
        final TextToSpeech[] engine = new TextToSpeech[1];
        engine[0] = tts = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public final void onInit(int status) {
                // An engine replaced before its init finished is ignored, so a late result cannot
                // change ready for the newer engine.
                if (engine[0] != tts) {
                    return;
                }
                if (status == TextToSpeech.SUCCESS) {
                    final int availability = tts.isLanguageAvailable(locale);
                    // When the locale is unavailable, the engine falls back to L10n.DEFAULT.
                    if (availability != TextToSpeech.LANG_AVAILABLE
                            && availability != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        new StringBuilder("locale ").append(locale).append(" is not available");
                        new StringBuilder("setLanguage: ").append(L10n.DEFAULT);
                        tts.setLanguage(L10n.DEFAULT);
                    } else {
                        new StringBuilder("setLanguage: ").append(locale);
                        int result = tts.setLanguage(locale);
                        // Even when this toast is shown, ready is still set to true below.
                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Toast.makeText(activity, "TTS language is not supported", Toast.LENGTH_LONG).show();
                        }
                    }
                    ready = true;
                } else if (status == TextToSpeech.ERROR) {
                    // A status that is neither SUCCESS nor ERROR leaves ready unchanged.
                    ready = false;
                }
            }
        });
    }

    @Override
    public final void speak(String text) {
        // Ellipses, "[KEYWORD]" markers and every hyphen are removed. For "...well-known", this
        // leaves "wellknown", which is then checked for emptiness.
        text = text.replace("...", "")
                .replace("[KEYWORD]", "")
                .replace("-", "");
        if (ready && SettingKey.VOICE_OVER.getBoolean() && !text.isEmpty()) {
            super.speak(text);
            // API 21 and above take the four-argument speak with a string utterance id. Older
            // versions pass the id in a parameter map.
            if (Build.VERSION.SDK_INT >= 21) {
                String uId = String.valueOf(hashCode());
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, uId);
            } else {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
            }
        }
    }

    @Override
    public final void openSettings() {
        super.openSettings();
        Intent intent = new Intent();
        intent.setAction("com.android.settings.TTS_SETTINGS");
        // NEW_TASK lets the system TTS settings screen open as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public final void stopSpeaking() {
        super.stopSpeaking();
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    /**
     * The engine is built for the saved language once setup finishes.
     */
    @Override
    public final void setupDone() {
        initLocale((Locale) SettingKey.LANGUAGE.getValue());
    }
}
