/*
 * Picks the icon shown for a mission by activityType id. Id 2 uses the "character" child of the
 * screen named by iconKey and keeps it in activeIcon. Id 4 loads the minigame icon named by
 * iconKey into iconImage, and any other id maps through ActivityKindIcon to a fixed atlas path.
 * Each setData first passes the previous activeIcon to g and gives iconImage the false flag, so
 * only the branches that find an icon pass it true.
 */
package com.telrilin.projectx.gen.ui;

import app.core2.GameApp;
import cm.common.gdx.widget.WidgetBuilder;
import app.common.TextUtils2;

import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.keys.ScreenKeys;
import com.telrilin.projectx.layout.screen.UiGroup;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.protocol.model.chapter.MissionData;

public final class MissionIconComponent extends com.badlogic.gdx.scenes.scene2d.ui.ad<MissionData> {
    private i iconImage;
    private b_2 activeIcon;

    public MissionIconComponent(){
        // iconImage is built once here and reused by every setData call.
        this.iconImage = (i) WidgetBuilder.create(this).build();
        this.J = true;
    }

    @Override
    public final void setData(MissionData mission) {
        super.setData(mission);
        r.b(false, iconImage);
        // On the first call activeIcon is still null; after that it holds the character last set
        // by an id-2 mission.
        g(activeIcon);
        switch (mission.activityType.id) {
            case 2: {
                String stage = mission.iconKey;
                if (!TextUtils2.isEmpty((CharSequence) stage)) {
                    j lbl = (j) f("icon_lbl");
                    UiGroup stageScreen = ScreenKeys.getScreen(stage);
                    // An empty iconKey or an unknown screen leaves this mission with no character
                    // and leaves iconImage with the false flag.
                    if (stageScreen != null) {
                        b_2 characters = stageScreen.findChild("character");
                        // Stored so that the next setData can pass this child to g.
                        activeIcon = characters;
                        //зум
                        r.a(characters, 0.25F);
                        f.a(characters, lbl, f.a_2.BOTTOM_RIGHT);
                        a(characters);
                        r.c(characters);
                    }
                }
                break;
            }
            case 4: {
                String gameKey = mission.iconKey;
                if (!TextUtils2.isEmpty((CharSequence) gameKey)) {
                    r.b(true, iconImage);
                    j lbl = (j) f("icon_lbl");
                    // The atlas path comes from ChapterApi.getMinigameIcon for the key.
                    iconImage.b(GameApp.getService(ChapterApi.class).getMinigameIcon(gameKey));
                    f.a(iconImage, lbl, f.a_2.CENTER_RIGHT);
                }
                break;
            }
            default: {
                // Activity types without a table entry get null, and so they get no icon.
                ActivityKindIcon activityKindIcon = ActivityKindIcon.fromKind(mission.activityType);
                if (activityKindIcon != null) {
                    r.b(true, iconImage);
                    j lbl = (j) f("icon_lbl");
                    iconImage.b(activityKindIcon.iconName);
                    f.a(iconImage, lbl, f.a_2.CENTER_RIGHT);
                }
                break;
            }
        }
        u();
   }

    enum ActivityKindIcon {
        CUTSCENE(GateType.CUTSCENE, "base-main>cutscene_activity_icon"),
        CHEMICAL_ANALYSIS(GateType.CHEMICAL_ANALYSIS, "base-main>chemical_analysiscutscene_activity_icon"),
        CONNECTION_WIRES(GateType.CONNECTION_WIRES, "base-main>connection_wires_activity_icon"),
        DECODING(GateType.DECODING, "base-main>decoding_activity_icon"),
        HACKING(GateType.HACKING, "base-main>hacking_activity_icon"),
        JIGSAW_PUZZLE(GateType.JIGSAW_PUZZLE, "base-main>jigsaw_puzzle_activity_icon"),
        INTERROGATION(GateType.INTERROGATION, "base-main>interrogation_activity_icon"),
        RADIO_INTERCEPTION(GateType.RADIO_INTERCEPTION, "base-main>radio_interception_activity_icon"),
        TRIANGULATION(GateType.TRIANGULATION, "base-main>triangulation_activity_icon"),
        LOCK_PICKING(GateType.LOCK_PICKING, "base-main>lockpicking_activity_icon"),
        RESTORE_IMAGE(GateType.RESTORE_IMAGE, "base-main>restore_image_activity_icon"),
        HOG(GateType.HOG, "base-main>hog_activity_icon"),
        FINGERPRINTS(GateType.FINGERPRINTS, "base-main>search_fingerprints_activity_icon"),
        HOPA(GateType.HOPA, "base-main>hopa_activity_icon");
        private final GateType kind;
        private final String iconName;

        ActivityKindIcon(GateType kind, String iconName) {
            this.kind = kind;
            this.iconName = iconName;
        }

        /**
         * Matches by GateType id rather than by reference and returns the first hit; for
         * GateType.HOG that is HOG with "base-main>hog_activity_icon". An unmatched kind returns
         * null.
         */
        static ActivityKindIcon fromKind(GateType kind) {
            ActivityKindIcon result = null;
            for (ActivityKindIcon value : values()) {
                if (value.kind.id != kind.id) continue;
                if (value.iconName == null) {
                    break;
                }
                result = value;
                break;
            }
            return result;
        }
    }
}
