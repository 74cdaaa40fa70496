/*
 * Applies a selected GateType to the chapter graph screen: node captions of that kind take their
 * highlightColor and all others black, and the info panel is refilled with one MissionInfoPanel
 * per matching mission of the current chapter.
 */
package com.telrilin.projectx.debugscreens;

import app.collections.ArrayUtils;
import app.util.Callbacks.Consumer;
import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.Mission;

import java.util.ArrayList;
import java.util.List;

final class GateTypeListener implements Consumer {
    final ChapterGraphScreen screen;

    GateTypeListener(ChapterGraphScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void accept(Object arg0) {
        GateType type = (GateType) arg0;
        for (ChapterGraphScreen.ChapterNode node : this.screen.nodes.values()) {
            node.caption.a(((Mission) node.getMission()).kind == type ? node.highlightColor : Color.BLACK);
        }
        // Matches are collected with KIND_MATCHER into a new list on each call; PLACEHOLDER still
        // recolours the nodes above but always leaves the panel empty.
        List<Mission> list = ArrayUtils.filterIntoBy(this.screen.graph.currentChapter.item.missions, new ArrayList(), type, ChapterGraphScreen.KIND_MATCHER);
        if (type == GateType.PLACEHOLDER) {
            list.clear();
        }
        this.screen.infoPanel.a(com.badlogic.gdx.scenes.scene2d.f.b.TOP_RIGHT);
        this.screen.infoPanel.b();
        for (Mission mission : list) {
            MissionInfoPanel panel = new MissionInfoPanel();
            panel.a(mission);
            this.screen.infoPanel.h(panel);
        }
        this.screen.infoPanel.b(true);
    }
}
