package com.telrilin.projectx.debugscreens;

import app.collections.ArrayUtils;
import app.functional.Consumer;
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
            // Captions of missions of the chosen kind get their highlight color; all others turn
            // black.
            node.caption.setColor(((Mission) node.getMission()).kind == type ? node.highlightColor : Color.BLACK);
        }
        List<Mission> list = ArrayUtils.filterIntoBy(this.screen.graph.model.chapter.missions, new ArrayList(), type, ChapterGraphScreen.KIND_MATCHER);
        // For GATE_TYPE_4 the panel shows an empty list, although matching nodes are still
        // highlighted.
        if (type == GateType.GATE_TYPE_4) {
            list.clear();
        }
        this.screen.infoPanel.align(com.badlogic.gdx.scenes.scene2d.f.b.TOP_RIGHT);
        this.screen.infoPanel.setContent(MissionInfoPanel.class, list);
        this.screen.infoPanel.show();
    }
}
