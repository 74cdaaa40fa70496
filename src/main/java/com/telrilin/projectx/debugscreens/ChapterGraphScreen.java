/*
 * reload lays the current chapter's missions out in rows, reached breadth first from the root
 * missions through MISSION rewards. Each mission gets a coloured caption placed in viewport, and
 * nodes maps it so select can find it. panX and minY record the laid-out width and height; they
 * size the viewport and are used to scroll. The constructor wires the selectors and listeners to
 * this screen and then calls reload once. A new chapter selection goes through the listener, which
 * drives reload again.
 */
package com.telrilin.projectx.debugscreens;

import app.core2.GameApp;
import app.events.ActorBuilder;
import app.lookup.Matcher;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.y;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.activity.MissionReward;
import com.telrilin.projectx.activity.RestoreStage;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.widget.CaptionWidget;
import com.telrilin.projectx.widget.DebugMenu;
import com.telrilin.projectx.widget.DragSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Debug screen showing the loaded chapter's missions as a graph: one caption per mission, in rows by
 * their distance from the root missions (a mission reward of type MISSION links to the next one).
 * Dragging or scrolling zooms, the chapter selector loads another chapter, the kind selector
 * highlights the missions of a kind and lists them, a tap on the title walks the available missions.
 */
public class ChapterGraphScreen extends BaseScreen {
    static final Matcher<Mission, GateType> KIND_MATCHER = new Matcher<Mission, GateType>() {
        @Override
        public final boolean matches(Mission mission, GateType kind) {
            // Compares kinds by identity.
            return mission.kind == kind;
        }
    };

    final ChapterApi graph = GameApp.getService(ChapterApi.class);
    final Keys keys = new Keys();
    final HashMap<Mission, ChapterNode> nodes = new HashMap<>();
    /** the nodes; sized to the graph so that the pane scrolls over all of it */
    final e viewport = new e();
    /** the scrolling pane, scaled by the zoom */
    final y camera = ActorBuilder.of(this, new y(viewport)).fill().build();
    /**
     * panX is the widest row's width and minY is the total height of all rows. Both go back to 0
     * on every reload.
     */
    float panX, minY;
    final CaptionWidget title = ActorBuilder.of(this, new CaptionWidget())
            .align(f.a_2.TOP_LEFT, 50, -50).text("Chapter Graph").build();
    final y infoPanel = ActorBuilder.of(this, new y()).size(700, 1200)
            .align(f.a_2.TOP_RIGHT, -20, -20).visible(false).build();
    final DragSelector<DebugMenu.Chapter> chapterSelector = ActorBuilder.of(this, new DragSelector<DebugMenu.Chapter>())
            .size(400, 152).align(f.a_2.BOTTOM_LEFT, 20, 20).build();
    final GateTypeSelector kindSelector = ActorBuilder.of(this, new GateTypeSelector(this))
            .size(400, 152).alignTo(chapterSelector, f.a_2.OUTSIDE_CENTER_RIGHT, 20, 0).build();

    public ChapterGraphScreen() {
        DebugMenu menu = GameApp.getService(DebugMenu.class);
        chapterSelector.setItems(DebugMenu.Chapter.values());
        chapterSelector.setSelected(menu.getChapter());
        chapterSelector.selectionListener = new ChapterSelectListener(this, menu);
        kindSelector.setItems((Object[]) GateType.types);
        kindSelector.selectionListener = new GateTypeListener(this);
        title.a(new ChapterClickListener(this));
        camera.a(new CameraDragListener(this));
        camera.a(new CameraScrollListener(this));
        stage.a(keys);
        reload();
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        // key presses reach the screen only while it has the keyboard focus
        if (stage.k_3 != null) {
            stage.k_3.a(stage);
        }
    }

    /** Rebuilds the nodes from the current chapter's missions. */
    final void reload() {
        viewport.F();
        // Cleared together with the viewport so select only finds the new chapter's captions.
        nodes.clear();
        panX = 0;
        minY = 0;
        // With no chapter loaded the graph stays empty and panX and minY stay 0.
        if (graph.currentChapter == null) {
            return;
        }
        List<Mission> missions = graph.currentChapter.item.missions;
        HashMap<String, Mission> byId = new HashMap<>();
        List<Mission> row = new ArrayList<>();
        for (Mission mission : missions) {
            byId.put(mission.id, mission);
            if (mission.isRoot) {
                row.add(mission);
            }
        }
        List<Mission> available = graph.getAvailableMissions();
        HashSet<Mission> placed = new HashSet<>();
        List<List<Mission>> rows = new ArrayList<>();
        // Each pass fixes a row and then collects the next one from that row's MISSION reward
        // targets that are neither placed nor already collected. For example, root A rewards B and
        // C, and B rewards C: this gives rows [A] and [B, C], and C appears only once. Because
        // placed targets are skipped, cycles cannot loop forever. Targets missing from byId are
        // ignored.
        while (!row.isEmpty()) {
            placed.addAll(row);
            rows.add(row);
            List<Mission> next = new ArrayList<>();
            for (Mission mission : row) {
                if (mission.rewards == null) continue;
                for (MissionReward reward : mission.rewards) {
                    Mission target = reward.type == RestoreStage.MISSION ? byId.get(reward.target) : null;
                    if (target != null && !placed.contains(target) && !next.contains(target)) {
                        next.add(target);
                    }
                }
            }
            row = next;
        }
        // missions no root leads to go in a last row
        List<Mission> rest = new ArrayList<>();
        for (Mission mission : missions) {
            if (!placed.contains(mission)) rest.add(mission);
        }
        if (!rest.isEmpty()) rows.add(rest);
        float rowHeight = r.d(120.0f);
        // Rows are placed from the top down: row i sits at minY - (i + 1) * rowHeight. With three
        // rows of height h, rows 0, 1 and 2 sit at 2h, h and 0.
        minY = rows.size() * rowHeight;
        for (int i = 0; i < rows.size(); i++) {
            float x = 0;
            for (Mission mission : rows.get(i)) {
                // Green marks missions that getAvailableMissions returned at reload time, and
                // yellow marks the rest. The colours are not updated until the next reload.
                ChapterNode node = new ChapterNode(mission, available.contains(mission) ? Color.GREEN : Color.YELLOW);
                ActorBuilder.of(viewport, node.caption).position(x, minY - (i + 1) * rowHeight).build();
                node.caption.a(node.highlightColor);
                nodes.put(mission, node);
                // Each caption starts after the previous caption's width plus a gap, so the row's
                // final x is its width.
                x += node.caption.u_2 + r.c(20.0f);
            }
            panX = Math.max(panX, x);
        }
        // The width adds a 100 margin, and the height never drops below a fixed minimum, so a
        // short graph still fills the pane.
        viewport.c(panX + 100.0f, Math.max(r.d(1536.0f), minY));
    }

    /** Scrolls to the mission's node and shows its info. */
    final void select(Mission mission) {
        ChapterNode node = nodes.get(mission);
        if (node != null) {
            // Clamped at 0 so that a node near the top never gives a negative scroll offset. A
            // mission with no node leaves the scroll where it is.
            camera.L = Math.max(0, minY - node.caption.t_2 - camera.v_2 / 2);
        }
        // The panel is rebuilt on every select, so only the latest mission's info is shown.
        infoPanel.b();
        MissionInfoPanel panel = new MissionInfoPanel();
        panel.a(mission);
        infoPanel.h(panel);
        infoPanel.b(true);
    }

    /** One mission of the graph: its caption, coloured by whether the mission is available now. */
    static final class ChapterNode {
        final Mission mission;
        final CaptionWidget caption = new CaptionWidget();
        final Color highlightColor;

        ChapterNode(Mission mission, Color highlightColor) {
            this.mission = mission;
            this.highlightColor = highlightColor;
            caption.setText(mission.id);
        }

        final Mission getMission() {
            return mission;
        }
    }

    /** Key codes held down, from the key events the screen receives. */
    static final class Keys extends l {
        private final HashSet<Integer> pressed = new HashSet<>();

        @Override
        public final boolean a(k event, int keycode) {
            // pressed is a set, so a repeated key-down adds nothing and a single key-up clears the
            // key.
            pressed.add(keycode);
            return false;
        }

        @Override
        public final boolean b(k event, int keycode) {
            pressed.remove(keycode);
            return false;
        }

        final boolean isPressed(int keycode) {
            return pressed.contains(keycode);
        }
    }
}
