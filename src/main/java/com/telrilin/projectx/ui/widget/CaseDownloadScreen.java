/*
 * Drives the play and download buttons and the progress bar for one ChapterDownload. Each button
 * click first checks whether the chapter language popup is needed. The popup is skipped once the
 * player has accepted it for that chapter, or when the current language setting maps to a Rank in
 * the chapter's list. Accepting it records that choice, then opens or starts the download or hands
 * it to callback. Outside Environment.current.enabled, the draw override polls model.status each
 * frame and reconfigures the widgets only when the status changes; with it enabled, a key listener
 * is added and setData sets the two buttons directly.
 */
package com.telrilin.projectx.ui.widget;

import app.util.Callbacks;
import app.core2.Environment;
import app.core2.GameApp;
import com.telrilin.projectx.ConnectionGuardedListener;
import com.telrilin.projectx.cache.ChapterDownload;
import com.telrilin.projectx.chapter.GameSettings;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.popup.ChapterLanguagePopup;
import com.telrilin.projectx.rpc.Rank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class CaseDownloadScreen extends BaseComponent<ChapterDownload> {

    /**
     * When set, a play click hands the model to this consumer instead of calling model.open(); the
     * language popup check still runs first.
     */
    public Callbacks.Consumer<ChapterDownload> callback;
    private ProgressBar progressBar;
    private SelectableListScreen playButton;
    private SelectableListScreen downloadButton;
    /**
     * Status seen on the previous draw; null forces the next draw to reconfigure the buttons even
     * if the status did not change.
     */
    private ChapterDownload.DownloadStatus lastState;

    @Override
    public void setup() {
        super.setup();
        playButton = (SelectableListScreen) o("play");
        downloadButton = (SelectableListScreen) o("download");
        progressBar = (ProgressBar) o("progress");
        com.badlogic.gdx.scenes.scene2d.r.a(false, playButton, downloadButton, progressBar);

        playButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
            @Override public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                if (callback != null) {
                    final ArrayList languageList = buildLanguageList(model.chapterId);
                    if (isLanguagePopupNeeded(languageList)) {
                        //show language popup
                        ChapterLanguagePopup.show(new Callbacks.BooleanListener() {
                            @Override public void accept(boolean value) {
                                if (value) {
                                    // Acceptance is stored before proceeding so later clicks for
                                    // the same chapter skip the popup; a false answer does
                                    // nothing, leaving the chapter unopened.
                                    GameApp.getService(PlayerProfile.class).markLanguagePopupAccepted(model.chapterId);
                                    callback.accept(model);
                                }
                            }
                        }, languageList);
                    } else {
                        //don't show popup
                        callback.accept(model);
                    }
                    return;
                }

                // Without a callback the same popup gate guards model.open().
                final ArrayList languageList = buildLanguageList(model.chapterId);
                if (isLanguagePopupNeeded(languageList)) {
                    //show language popup
                    ChapterLanguagePopup.show(new Callbacks.BooleanListener() {
                        @Override public void accept(boolean value) {
                            if (value) {
                                GameApp.getService(PlayerProfile.class).markLanguagePopupAccepted(model.chapterId);
                                model.open();
                            }
                        }
                    }, languageList);
                } else {
                    //don't show popup
                    model.open();
                }
            }
        });
        // Download goes through ConnectionGuardedListener, and the popup gate guards model.start()
        // the same way as play.
        downloadButton.a(new ConnectionGuardedListener() {
            @Override public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                final ArrayList languageList = buildLanguageList(model.chapterId);
                if (isLanguagePopupNeeded(languageList)) {
                    //show language popup
                    ChapterLanguagePopup.show(new Callbacks.BooleanListener() {
                        @Override public void accept(boolean value) {
                            if (value) {
                                GameApp.getService(PlayerProfile.class).markLanguagePopupAccepted(model.chapterId);
                                model.start();
                            }
                        }
                    }, languageList);
                } else {
                    //don't show popup
                    model.start();
                }
            }
        });

        if (Environment.current.enabled) {
            a(new com.badlogic.gdx.scenes.scene2d.l() {
                // Acts only when this screen's n() is true. Keycode 66 opens the model if
                // playButton.n() is true, else starts the download if downloadButton.n() is,
                // calling model directly without the popup check or callback; any other key
                // returns false so it stays unhandled.
                @Override public boolean a(com.badlogic.gdx.scenes.scene2d.k event, int keycode) {
                    if (!CaseDownloadScreen.this.n()) return false;
                    if (keycode == 66) {
                        if (playButton.n()) {
                            model.open();
                            return true;
                        }
                        if (downloadButton.n()) {
                            model.start();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void setData(ChapterDownload data) {
        super.setData(data);
        // Clearing lastState makes the next draw reapply button states for the new model even if
        // its status equals the previous model's.
        lastState = null;
        if (Environment.current.enabled) {
            playButton.b(true);
            downloadButton.b(false);
        }
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        if (!Environment.current.enabled) {
            com.badlogic.gdx.scenes.scene2d.r.b(model != null, this);
            if (model != null) {
                // Widgets change only on status transitions; lastState is updated first so the
                // same status is not handled twice.
                if (lastState != model.status) {
                    lastState = model.status;
                    // Play applies when the download completed, or when it was interrupted and
                    // model.canPlay is set.
                    boolean play = lastState == ChapterDownload.DownloadStatus.COMPLITED || model.canPlay && lastState == ChapterDownload.DownloadStatus.INTERRUPTED;
                    playButton.b(play);
                    // Play and download never apply together: INTERRUPTED with canPlay false gives
                    // download with the resume text, with canPlay true only play; AVAILABLE gives
                    // download with the download text.
                    boolean download = lastState == ChapterDownload.DownloadStatus.AVAILABLE || lastState == ChapterDownload.DownloadStatus.INTERRUPTED && !play;
                    downloadButton.b(download);
                    if (download) {
                        String key = lastState == ChapterDownload.DownloadStatus.INTERRUPTED ? "m.scr.case-selection.resume" : "scr.case-selection.download";
                        downloadButton.setText(L10n.get("base", key));
                    }
                    progressBar.b(lastState == ChapterDownload.DownloadStatus.IN_PROGRESS);
                }
                // Progress is refreshed every frame while IN_PROGRESS, not only on transitions;
                // lastPercent is scaled by 0.01 and capped at 1, so 45 gives 0.45 and 130 gives 1.
                if (lastState == ChapterDownload.DownloadStatus.IN_PROGRESS) {
                    progressBar.setProgress(L10n.get("base", "m.pp.gates.downloading"), Math.min(model.lastPercent * 0.01f, 1f));
                }
            }
        }
        super.a(batch, parentAlpha);
    }

    /**
     * Builds the Rank list shown in the popup and checked by isLanguagePopupNeeded. It always
     * starts with VALUE_0, VALUE_5, VALUE_1, VALUE_3; the else branch adds VALUE_4 before the
     * final VALUE_2, the equals branches go straight to VALUE_2.
     */
    private static ArrayList buildLanguageList(String chapterId) {
        final ArrayList<Rank> availibleLanguageList = new ArrayList(Rank.VALUES.length);

        //build available language list
        availibleLanguageList.add(Rank.VALUE_0);

        if (chapterId.equals("")) {
            availibleLanguageList.add(Rank.VALUE_5);
            availibleLanguageList.add(Rank.VALUE_1);
            availibleLanguageList.add(Rank.VALUE_3);
            availibleLanguageList.add(Rank.VALUE_2);
        } else if (chapterId.equals("")) {
            availibleLanguageList.add(Rank.VALUE_5);
            availibleLanguageList.add(Rank.VALUE_1);
            availibleLanguageList.add(Rank.VALUE_3);
            availibleLanguageList.add(Rank.VALUE_2);
        } else if (chapterId.equals("")) {
            availibleLanguageList.add(Rank.VALUE_5);
            availibleLanguageList.add(Rank.VALUE_1);
            availibleLanguageList.add(Rank.VALUE_3);
            availibleLanguageList.add(Rank.VALUE_2);
        } else {
            availibleLanguageList.add(Rank.VALUE_5);
            availibleLanguageList.add(Rank.VALUE_1);
            availibleLanguageList.add(Rank.VALUE_3);
            availibleLanguageList.add(Rank.VALUE_4);
            availibleLanguageList.add(Rank.VALUE_2);
        }

        return availibleLanguageList;
    }

    /**
     * Answers whether the popup must be shown for model.chapterId, so it needs a non-null model.
     */
    private boolean isLanguagePopupNeeded(ArrayList availableLanguageList) {
        //load already showed data
        final PlayerProfile playerProfile = GameApp.getService(PlayerProfile.class);
        final String chapterId = model.chapterId;
        final HashMap<String, Boolean> languagePopupAccepted = playerProfile.getLanguagePopupAccepted();
        final Boolean isPopupAccepted = languagePopupAccepted.get(chapterId);
        // A missing entry counts as not accepted, so a chapter with no stored answer falls through
        // to the language check.
        boolean popupAccepted = isPopupAccepted != null && isPopupAccepted;

        if (popupAccepted) return false;

        //select user language
        final Locale locale = (Locale) GameSettings.SettingKey.LANGUAGE.getValue();
        // The user's language comes from the LANGUAGE setting, turned into a Rank by
        // L10n.toLanguageKey.
        final Rank userLanguage = L10n.toLanguageKey(locale);

        //no popup if the user language is in the list
        final int size = availableLanguageList.size();
        for (int i = 0; i < size; i++) {
            final Rank rank = (Rank) availableLanguageList.get(i);
            // Ranks are compared by their value field; a null userLanguage matches nothing, so the
            // loop ends and the popup is shown.
            if (userLanguage != null && rank.value == userLanguage.value) {
                return false;
            }
        }

        return true;
    }
}
