/*
 * Maps scene-mode and object-mode codes to optional image keys and to display names, and runs a
 * two-part effect on a background image. The image lookups index fixed arrays by the enum's code
 * or value through ArrayUtils.getOrNull, so a null slot yields null. The modeName overloads switch
 * on the same numbers and throw for unknown ones. animate obtains a GlowFollower, sets it up and
 * hands it the background, then queues one sequence on the glow and one on the background.
 */
package com.telrilin.projectx.hud;

import app.collections.ArrayUtils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.telrilin.projectx.activity.EmptyValue;
import com.telrilin.projectx.activity.SearchStage;
import com.telrilin.projectx.activity.ValueEnum;
import com.telrilin.projectx.scene.glow.GlowFollower;

public final class SceneModeUtils {

    /**
     * Indexed by SearchStage.code in the same order that modeName(SearchStage) uses; only index 1
     * has an image key.
     */
    private static String[] sceneModeImages = new String[] {
            // TSceneModeType.CLASSIC
            null,
            // TSceneModeType.NIGHT
            "base-generic>mode_NIGHT",
            // TSceneModeType.FLIP
            null,
            // TSceneModeType.GRAYSCALE
            null,
            // TSceneModeType.NIGHTVISION
            null
    };

    /**
     * Indexed by ValueEnum.value in the same order as modeName(ValueEnum); only indexes 1 and 5
     * carry image keys.
     */
    private static String[] objectModeImages = new String[] {
            // TObjectModeType.CLASSIC
            null,
            // TObjectModeType.SILHOUETTE
            "base-generic>mode_SILHOUETTE",
            // TObjectModeType.IMAGE
            null,
            // TObjectModeType.FLIP_X
            null,
            // TObjectModeType.FLIP_Y
            null,
            // TObjectModeType.LETTER_MIX
            "base-generic>mode_LETTER_MIX"
    };

    /**
     * Its single null slot makes classicModeImage return null for value 0.
     */
    private static String[] classicModeImages = new String[] {
            null
    };

    public static void animate(com.badlogic.gdx.scenes.scene2d.ui.i background, float dx, float dy) {
        final GlowFollower glowFollower = com.badlogic.gdx.utils.h.b(GlowFollower.class);
        // The glow gets scale 1.6 and Color.WHITE before accept(background) links it to the
        // background.
        glowFollower.setScale(1.6F);
        glowFollower.a(Color.WHITE);
        glowFollower.b(false);
        glowFollower.accept(background);

        // The glow's sequence ends with a runnable that calls w_() on the glow itself, so that
        // call comes after the steps listed before it.
        glowFollower.a(a_2.a(b.a(true),
                b.d(1, 0.2F, null),
                a_2.b(0.2F),
                b.d(0, 0.5F, null),
                a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        glowFollower.w_();
                    }
                })));

        // The background sequence has two stages separated by a 0.1 step. dx and dy reach only the
        // second stage, so the first stage is the same on every call.
        background.a(a_2.a(
                a_2.b(
                        a_2.d(
                                b.b(0, com.badlogic.gdx.scenes.scene2d.r.d(100f), 0.1F, null),
                                b.d(2, 1.7F, 0.1F, null)
                        ),
                        a_2.d(
                                b.b(0, -com.badlogic.gdx.scenes.scene2d.r.d(30), 0.1F, null),
                                b.d(1.5F, 1.5F, 0.1F, null)
                        )
                ),
                a_2.b(0.1F),
                a_2.b(
                        a_2.d(
                                a_2.d(a_2.b(dx, 0, 1, e.p), b.b(0, dy, 1, null)),
                                a_2.d(0, 1, e.l)
                        ),
                        b.a(false)
                )
        ));
    }

    public static String sceneModeImage(SearchStage sceneModeType) {
        // A null argument returns null before code is read. The modeName overloads have no such
        // check and dereference type directly.
        if (sceneModeType == null) return null;
        return ArrayUtils.getOrNull(sceneModeImages, sceneModeType.code);
    }

    public static String objectModeImage(ValueEnum objectModeType) {
        if (objectModeType == null) return null;
        return ArrayUtils.getOrNull(objectModeImages, objectModeType.value);
    }

    public static String classicModeImage(EmptyValue classicModeType) {
        if (classicModeType == null) return null;
        return ArrayUtils.getOrNull(classicModeImages, classicModeType.value);
    }

    public static String modeName(SearchStage type) {
        // Any code outside 0..4 throws RuntimeException, while sceneModeImage leaves such codes to
        // ArrayUtils.getOrNull.
        switch (type.code) {
            case 0:
                return "CLASSIC";
            case 1:
                return "NIGHT";
            case 2:
                return "FLIP";
            case 3:
                return "GRAYSCALE";
            case 4:
                return "NIGHTVISION";
            default:
                throw new RuntimeException("Unknown TSceneModeType");
        }
    }

    public static String modeName(ValueEnum type) {
        // Cases 0..5 line up with the six slots of objectModeImages; any other value throws.
        switch (type.value) {
            case 0:
                return "CLASSIC";
            case 1:
                return "SILHOUETTE";
            case 2:
                return "IMAGE";
            case 3:
                return "FLIP_X";
            case 4:
                return "FLIP_Y";
            case 5:
                return "LETTER_MIX";
            default:
                throw new RuntimeException("Unknown TObjectModeType");
        }
    }
}
