/*
 * Adds button handling to the actor building: a composite tagged as a button becomes a
 * MultiStateButton, and each of its children is registered as a state actor under its layer name.
 * createComposite takes the tag that CollectionUtils.firstCommon reports as shared with
 * buttonTags. "button" leads to createButton, while scroll, tabs, text_area and slider return
 * null. Every other case, progress_bar included, uses the inherited path.
 */
package com.telrilin.projectx.scene.builder;

import app.lookup.CollectionUtils;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;
import com.badlogic.gdx.utils.h;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.projectx.hud.MultiStateButton;

public class ButtonSceneHandler extends AbstractSceneHandler {
    public static final String[] buttonTags = {"button", "scroll", "button", "progress_bar", "tabs", "text_area", "slider"};

    @Override
    public b_2 createComposite(e parent, CompositeItemVO itemVO, aa<String, b_2> parentMap) {
        if (itemVO.tags != null) {
            String firstCommon = CollectionUtils.firstCommon(itemVO.tags, buttonTags);
            if (firstCommon != null) {
                if (firstCommon.equals("button")) {
                    return createButton(parent, itemVO, parentMap);
                }
                if (firstCommon.equals("scroll")) {
                    // For these kinds, this handler creates and attaches no actor.
                    return null;
                }
                if (firstCommon.equals("button")) {
                    return null;
                }
                if (firstCommon.equals("tabs")) {
                    return null;
                }
                if (firstCommon.equals("text_area")) {
                    return null;
                }
                if (firstCommon.equals("slider")) {
                    return null;
                }
            }
        }
        return super.createComposite(parent, itemVO, parentMap);
    }

    private b_2 createButton(e parent, CompositeItemVO itemVO, aa<String, b_2> parentMap) {
        CompositeVO compositeVO = itemVO.composite;
        MultiStateButton composite = null;
        try {
            // A generated widget that is not a MultiStateButton throws ClassCastException here; it
            // is caught, and a fresh MultiStateButton is used instead.
            composite = (MultiStateButton) createGenerated(itemVO, parent);
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder("UiSceneViewHandler.createButton() ").append(itemVO.customVars);
        }
        if (composite == null) {
            composite = new MultiStateButton();
        }
        // The button is attached before fillButton runs, so it is already in the parent while its
        // children are built.
        parent.a((b_2) composite);
        fillButton(composite, compositeVO, parentMap);
        return composite;
    }

    private void fillButton(MultiStateButton composite, CompositeVO compositeVO, aa<String, b_2> parentMap) {
        // A temporary a_2 is obtained through h; in finally, d is called on it and it is passed to
        // h.a, even when building fails.
        a_2<MainItemVO> itemVOs = (a_2) h.a(a_2.class).b();
        try {
            collectItems(compositeVO, itemVOs);
            a_2<b_2> children = composite.I;
            for (int i = 0, size = itemVOs.b; i < size; i++) {
                MainItemVO itemVO = itemVOs.a(i);
                createItemActor(composite, parentMap, itemVO);
                composite.addStateActor(itemVO.layerName, children.b());
            }
        } finally {
            itemVOs.d();
            h.a(itemVOs);
        }
    }
}
