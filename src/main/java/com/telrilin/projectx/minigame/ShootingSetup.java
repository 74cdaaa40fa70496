/*
 * Stage for the shooting gate. accept stores the ShootingContext, looks up the chapter dialog by
 * its activityId, selects the first of two built-in item shapes and posts newLineEvent. All event
 * names share a prefix derived from this class. getId reads the stored context, so it depends on
 * accept having run.
 */
package com.telrilin.projectx.minigame;

import app.functional.Consumer;
import app.lookup.CollectionUtils;
import app.core2.GameApp;
import app.notice.NoticeDispatcher;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.ShootingContext;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.minigame.item.ItemDescriptor;
import com.telrilin.projectx.minigame.item.ItemShape;

public class ShootingSetup extends TimedStage implements Consumer {
    public final static String eventPrefix = NoticeDispatcher.tagOf(ShootingSetup.class);

    public static final String debugUiUpdateEvent = eventPrefix + "EVENT_DEBUG_UI_UPDATE";

    public static final String newLineEvent = eventPrefix + "EVENT_SETUP_NEW_LINE";
    public static final String gunFireHitEvent = eventPrefix + "EVENT_GUN_FIRE_HIT";
    public static final String gunFireShotEvent = eventPrefix + "EVENT_GUN_FIRE_SHOT";

    private ItemShape[] shootingDataArray;
    private ItemShape currentShootingData;
    private ShootingContext shootingSetupData;

    /**
     * Each shape pairs an id with a flat coordinate array, a float and one or more item
     * descriptors. This shape's descriptor names shootingData02's id, which links the two shapes.
     */
    ItemShape shootingData01 = new ItemShape("shooting.data.01", new float[]{1566, 390, 1462, 936, 1360, 1078, 1398, 1200, 1462, 1326, 1672, 1220, 2112, 1152, 2360, 1162, 2340, 1088, 2102, 744,
            1894, 316, 1734, 264, 1570, 388},
            10f, new ItemDescriptor("0.4f/0.08f", "shooting.data.02", "shot"));
    ItemShape shootingData02 = new ItemShape("shooting.data.02",
            new float[]{1502f, 668.00006f, 1794f, 1098.0001f, 2022f, 1116f, 2047.9939f, 1114f, 2331.0955f, 1206.0001f, 2500.1714f, 1173.9998f, 2016.0455f, 856f, 1803.7612f, 733.99994f, 2025.6406f, 459.99988f,
                    1513.7815f, 407.99994f, 1382.035f, 461.9999f, 1429.8578f, 555.9999f, 1505.1488f, 677.99994f},
            10f,
            new ItemDescriptor("0.45f/0.13f", null, "shot2"),
            new ItemDescriptor("0.17f/0.1f", "exit", "shot2"));
    /**
     * Order matters, because accept picks the first entry as the current shape.
     */
    ItemShape[] shootingDataAll = new ItemShape[]{shootingData01, shootingData02};

    @Override
    public final GateType getType() {
        return GateType.SHOOTING;
    }

    @Override
    public final String getId() {
        return shootingSetupData.id;
    }

    @Override
    public final void accept(Object setupData) {
        this.shootingSetupData = (ShootingContext) setupData;

        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        chapterApi.findDialogById(shootingSetupData.activityId);

        shootingDataArray = shootingDataAll;
        // shootingDataAll is assigned just above and has two entries, so this always selects
        // shootingData01.
        currentShootingData = CollectionUtils.getFirstOrNull(shootingDataArray);
        // notify about the first or next shape
        post(newLineEvent);
    }

    long startTime = 0;
}
