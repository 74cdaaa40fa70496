/*
 * Asks the player to type a confirmation word before a save merge goes ahead. The caller supplies
 * the action to run (accept), the other save's data (receive) and whether the remote save is the
 * one kept (onChange), which picks between the text5 and text2 texts. The button is enabled only
 * while the typed text matches the localized confirm word or the literal "confirm", case ignored,
 * and the enter key on a native field runs the same check. refresh clears the field, disables the
 * button again and fills text5 from the merge data.
 */
package com.telrilin.projectx.popup;

import app.util.Callbacks;
import app.functional.Consumer;
import app.functional.Listener;
import app.functional.Receiver;
import app.common.Utils;
import app.core2.GameApp;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.rpc.MergeData;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.ui.widget.TextInputField;

public class MergeConfirmPopup extends PopupScreen implements Consumer<Runnable>, Receiver<MergeData>, Listener<Boolean> {
    private MergeData mergeInfo;
    private Runnable onConfirm;

    @Override
    public final void accept(Runnable runnable) {
        onConfirm = runnable;
    }

    @Override
    public final void receive(MergeData data) {
        mergeInfo = data;
    }

    @Override
    public final void onChange(Boolean isRemote) {
        updateTexts(isRemote);
    }

    public MergeConfirmPopup() {
        super("base.popup.merge.confirm");
        // The confirm button (enabled by the typed word) runs the merge and closes the popup.
        final com.badlogic.gdx.scenes.scene2d.b_2 confirmButton = content.b("button");
        confirmButton.a(new e() {
            @Override
            public final void a(k actor) {
                // Runs the action without re-reading the field; the button's disabled state, set
                // by the text listener, is what holds back a wrong word.
                Utils.runIfPresent(onConfirm);
            }
        });
        confirmButton.a(inputListener);
        instant = true;
        final j label = ((j) content.b("text3"));
        label.d(L10n.get("base", "m.pp.merge-confirm.confirm").toUpperCase());
        final TextInputField input = (TextInputField) findActor("text");
        input.setClickListener(new e() {
            @Override
            public final void a(k actor) {
                input.setKeyboardVisible(true);
            }
        });
        input.text = label.b_.toString();
        input.setTextListener(new Callbacks.Consumer<String>() {
            @Override
            public final void accept(String result) {
                // Either the localized word or the English "confirm" counts, case ignored, so
                // typing "CONFIRM" enables the button in any language.
                boolean matchCorrectAnswer = L10n.get("base", "m.pp.merge-confirm.confirm").equalsIgnoreCase(result) || "confirm".equalsIgnoreCase(result);
                MultiStateButton button = (MultiStateButton)(content.b("button"));
                button.setDisabled(!matchCorrectAnswer);
                button.a(matchCorrectAnswer ? com.badlogic.gdx.scenes.scene2d.q.enabled : com.badlogic.gdx.scenes.scene2d.q.disabled);
            }
        });
        // The enter path bypasses the button, so it repeats the same match before running the
        // action.
        final Runnable confirmRunnable = new Runnable() {
            @Override
            public final void run() {
                String text = input.getKey2().toString();
                if (L10n.get("base", "m.pp.merge-confirm.confirm").equalsIgnoreCase(text) || "confirm".equalsIgnoreCase(text)) {
                     Utils.runIfPresent(onConfirm);
                }
            }
        };
        // Wired only when a native field exists; otherwise confirmation goes through the button
        // alone.
        if (input.nativeField != null) input.nativeField.onEnter = confirmRunnable;

        // Starts with the remote-save text until onChange says otherwise.
        updateTexts(true);
    }

    @Override
    public final void refresh() {
        super.refresh();
        // Without merge data text5 is left as it was; the resolved-case count is clamped at zero,
        // so -1 shows as 0.
        if (mergeInfo != null) {
            com.badlogic.gdx.scenes.scene2d.r.a(this, "text5", new Object[] {GameApp.getService(PlayerProfile.class).getLevelForPoints((int) mergeInfo.otherLevelPoints),
                    Math.max(0L, mergeInfo.otherCasesResolved) }, com.badlogic.gdx.scenes.scene2d.r.S, com.badlogic.gdx.scenes.scene2d.r.z);
        }
        // Every refresh resets the confirmation, so a match typed on an earlier showing does not
        // carry over.
        MultiStateButton button = (MultiStateButton)(content.b("button"));
        button.setDisabled(true);
        button.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        ((TextInputField) findActor("text")).setText("");
        ((TextInputField) findActor("text")).setKeyboardVisible(true);
    }

    /**
     * Exactly one of text5 and text2 is visible at a time.
     */
    private void updateTexts(Boolean isRemote) {
        setActorVisible("text5", isRemote.booleanValue());
        setActorVisible("text2", !isRemote.booleanValue());
    }
}
