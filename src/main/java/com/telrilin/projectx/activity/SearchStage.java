package com.telrilin.projectx.activity;

/**
 * Scene mode of a hidden-object search, 0 to 4 in the order of hud/SceneModeUtils.sceneModeName
 * and hog/HogItem's mode table. Instances are singletons, so comparing them with == is valid.
 */
public class SearchStage implements org.apache.a.g {
    public final int code;
    public static final SearchStage CLASSIC = new SearchStage(0);
    public static final SearchStage NIGHT = new SearchStage(1);
    public static final SearchStage FLIP = new SearchStage(2);
    public static final SearchStage GRAYSCALE = new SearchStage(3);
    public static final SearchStage NIGHTVISION = new SearchStage(4);
    public static final SearchStage[] VALUES = {CLASSIC, NIGHT, FLIP, GRAYSCALE, NIGHTVISION};

    private SearchStage(int value) {
        this.code = value;
    }

    /**
     * Returns null for any code outside 0 to 4, so callers must handle unknown codes.
     */
    public static SearchStage findByValue(int value) {
        switch (value) {
            case 0:
                return CLASSIC;
            case 1:
                return NIGHT;
            case 2:
                return FLIP;
            case 3:
                return GRAYSCALE;
            case 4:
                return NIGHTVISION;
            default:
                return null;
        }
    }
}
