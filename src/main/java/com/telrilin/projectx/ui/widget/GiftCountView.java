/*
 * Fills a friend summary from a MergeData model. setModel converts the friend's level points to a
 * level through PlayerProfile, then writes the level, total chapter stars and resolved cases to
 * "level", "stars" and "cases". setText fills "text" on its own.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import app.events.TextHolder;

import com.telrilin.projectx.rpc.MergeData;
import com.telrilin.projectx.customization.PlayerProfile;

/**
 * Shows a friend's level, stars and resolved cases from MergeData, under the text the popup gives it.
 */
public final class GiftCountView extends BaseComponent implements TextHolder {

    @Override
    public final void setModel(Object model) {
        MergeData friendData = (MergeData) model;
        super.setModel(friendData);

        // PlayerProfile is fetched on every setModel call rather than kept in a field.
        PlayerProfile profile = GameApp.getService(PlayerProfile.class);
        setLevel(profile.getLevelForPoints((int) friendData.otherLevelPoints));
        setStars(friendData.otherTotalChapterStars);
        // Negative counts are clamped, so -1 shows as 0. The 0L literal makes this a long
        // comparison.
        setCasesResolved(Math.max(0L, friendData.otherCasesResolved));
    }

    @Override
    public final void setText(CharSequence text) {
        c("text", text);
    }

    private void setLevel(int level) {
        c("level", level);
    }

    private void setStars(long stars) {
        c("stars", stars);
    }

    private void setCasesResolved(long cases) {
        c("cases", cases);
    }
}
