/*
 * Holds one hidden-object item's data and turns a comma-separated text into the modes disabled for
 * it. Each token is trimmed and looked up with CollectionUtils.nextOrNull, first in NORMAL_MODES
 * and then in IMAGE_MODES, both flat lists of name and value pairs. A match is appended to
 * disabledModes or disabledImageModes; an unmatched token adds nothing.
 */
package com.telrilin.projectx.hog;

import app.lookup.CollectionUtils;
import app.common.TextUtils2;
import com.badlogic.gdx.math.n;
import com.telrilin.projectx.activity.SearchStage;
import com.telrilin.projectx.activity.ValueEnum;

public class HogItem {
    /**
     * Both "NORMAL" and "CLASSIC" are paired with SearchStage.CLASSIC, so either token disables
     * the classic mode.
     */
    private static final Object[] NORMAL_MODES = {"NORMAL", SearchStage.CLASSIC, "CLASSIC", SearchStage.CLASSIC,
            "NIGHT", SearchStage.NIGHT, "FLIP", SearchStage.FLIP, "GRAYSCALE", SearchStage.GRAYSCALE,
            "NIGHTVISION", SearchStage.NIGHTVISION};
    /**
     * Same pair layout as NORMAL_MODES. "IMAGE" appears twice, both times with IMAGE, so a
     * lookup gives the same mode whichever pair it hits.
     */
    private static final Object[] IMAGE_MODES = {"IMAGE", ValueEnum.IMAGE, "SILHOUETTE", ValueEnum.SILHOUETTE, "IMAGE", ValueEnum.IMAGE,
            "FLIP_X", ValueEnum.FLIP_X, "FLIP_Y", ValueEnum.FLIP_Y, "LETTER_MIX", ValueEnum.LETTER_MIX};

    public String itemId, name, image;
    public int difficulty;
    public n over;
    public String clueId, storyId;
    public SearchStage[] disabledModes;
    public ValueEnum[] disabledImageModes;

    /**
     * An empty text clears both arrays. Otherwise matches are appended to whatever the arrays
     * already hold, so repeated calls add up and duplicates stay. Example: "NIGHT, FLIP_X" adds
     * NIGHT to disabledModes and FLIP_X to disabledImageModes.
     */
    public final void setDisabledModes(String disabledModesData) {
        if (TextUtils2.isEmpty((CharSequence) disabledModesData)) {
            disabledModes = null;
            disabledImageModes = null;
        } else {
            String[] modesSrc = disabledModesData.trim().split(",");
            for (int i = 0; i < modesSrc.length; i++) {
                String modeSrc = modesSrc[i].trim();
                SearchStage searchStage = (SearchStage) CollectionUtils.nextOrNull(modeSrc, NORMAL_MODES);
                if (searchStage != null) {
                    disabledModes = CollectionUtils.appendAll(SearchStage.class, disabledModes, new SearchStage[]{searchStage});
                } else {
                    ValueEnum imageMode = (ValueEnum) CollectionUtils.nextOrNull(modeSrc, IMAGE_MODES);
                    if (imageMode != null) {
                        disabledImageModes = CollectionUtils.appendAll(ValueEnum.class, disabledImageModes, new ValueEnum[]{imageMode});
                    } else {
                        new StringBuilder("Unable to find disabled mode: ").append(modeSrc).append(", in item: ").append(itemId);
                    }
                }
            }
        }
    }


    /**
     * Reports only whether over is set, not its contents, and leaves out the disabled modes.
     */
    @Override public String toString() {
        return "HogItem [id=" + itemId + ", name=" + name + ", image=" + image
                + ", difficulty=" + difficulty + ", over=" + (over != null) + ", clueId=" + clueId + ", storyId=" + storyId + "]";
    }

}
