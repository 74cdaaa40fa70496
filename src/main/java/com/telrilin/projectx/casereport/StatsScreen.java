/*
 * Shows the statistics screen for a case report, with worldview and ideology split bars from
 * StatType values and a scrolling list of statistic lines built from marker counts that a
 * SessionTracker callback delivers. The scene, blur panel, row factory and scroll list are field
 * initialisers that run in declaration order, and scrollPane is read from the already built
 * screenGroup. a(data) fills the screen, and start, also reached through reset, calls
 * scrollPane.b() and drops the blur source before the instance is filled again.
 */
package com.telrilin.projectx.casereport;

import app.core.AppInfo;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.util.Callbacks;
import app.util.MathUtil;
import app.collect2.ArrayMap;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.activity.CaseReportActivity;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.BlurGroup;
import com.telrilin.projectx.ui.widget.ScrollAnimatedList;
import com.telrilin.projectx.ui.widget.SplitProgressBar;
import com.telrilin.projectx.worldview.IdeologyType;
import com.telrilin.projectx.worldview.WorldviewType;

import java.util.HashMap;

public final class StatsScreen extends v<CaseReportActivity> implements Recyclable {
    private NamedActorGroup screenGroup = ActorBuilder.add(this, Scenes.createSceneActor("base.screen.stats")).fillParent().build();
    /**
     * Placed inside screenGroup and behind its other children, so it relies on screenGroup being
     * initialised on the line above.
     */
    private BlurGroup statsPanel = ActorBuilder.add(this, new BlurGroup()).inside((b_2) screenGroup).toBack().build();
    /**
     * Called once for each statistic row that gets added to the list.
     */
    private Callbacks.Supplier<j> textItemFactory = GameApp.getService(GameScreenManager.class)
            .loadWidget("base.screen.stats", "text_scroll_item");
    private ScrollAnimatedList scrollPane = (ScrollAnimatedList) screenGroup.findActor("scroll");

    public StatsScreen() {
        scrollPane.setAnimated(false);
        scrollPane.a().b(r.d(56.0F));
        scrollPane.b();
        screenGroup.findActor("btn_continue").a(e.f_4);
        r.b(false, screenGroup.findActor("btn_login_fb"));
    }

    @Override
    public final void a(final CaseReportActivity data) {
        super.a(data);
        // The blur source is the scene named by the report's resourceId. When that scene is null,
        // the previous source stays until start clears it.
        NamedActorGroup background = Scenes.createSceneActor(data.resourceId);
        if (background != null) {
            statsPanel.setSource((b_2) background);
        }

        int number = GameApp.getService(ChapterApi.class).getChapterIndex();
        String title = number > 0 ? L10n.format("base", "scr.stats.case-0-statis", number) : L10n.get("base", "m.scr.stats.prologue-statistics");
        ((j) screenGroup.findActor("screen_title")).a(title);
        //ideology label + progressBar
        {
            SplitProgressBar ideologyProgressBar = (SplitProgressBar) screenGroup.findActor("ideology_progress");
            int humanist = StatType.HUMANIST.getValue();
            int xenocentric = StatType.XENOCENTRIC.getValue();
            // resolve decides which side is named, and the number shown is that side's own value.
            // The weight is the clamped difference scaled to -1..1: humanist 14 and xenocentric 2
            // give 12, clamped to 10, so 1.0, while humanist 3 and xenocentric 7 give -0.4.
            IdeologyType ideologyType = IdeologyType.resolve(humanist, xenocentric);
            ideologyProgressBar.setText(ideologyType.getKey2() + " " + (ideologyType == IdeologyType.Humanist ? humanist : xenocentric));
            ideologyProgressBar.setWeight(MathUtil.clampInt(humanist - xenocentric, -10, 10) / 10f);
        }
        //worldview label + progressBar
        {
            SplitProgressBar worldviewProgressBar = (SplitProgressBar) screenGroup.findActor("worldview_progress");
            int skeptic = StatType.SKEPTIC.getValue();
            int believer = StatType.BELIEVER.getValue();
            // Same scheme with skeptic minus believer, so a skeptic lead gives a positive weight.
            WorldviewType worldviewType = WorldviewType.resolve(skeptic, believer);
            worldviewProgressBar.setText(worldviewType.getKey2() + " " + (worldviewType == WorldviewType.Skeptic ? skeptic : believer));
            worldviewProgressBar.setWeight(MathUtil.clampInt(skeptic - believer, -10, 10) / 10f);
        }

        GameApp.getService(SessionTracker.class).syncMarkers(new Callbacks.Consumer<ArrayMap<String, Long>>() {
            @Override
            public void accept(ArrayMap<String, Long> value) {
                PlatformUtils.isRenderThread();
                // add a row for each shown stat
                scrollPane.b();
                ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
                for (int i = 0, size = d_4.statistic.size(); i < size; i++) {
                    HashMap<String, String> nextStat = d_4.statistic.get(i);
                    // look for only 1 type!
                    long total = 0;
                    long marked = 0;
                    String resolvedType = null;
                    for (String stat : nextStat.keySet()) {
                        long count = value.containsKey(stat) ? ((Long) value.get(stat)).longValue() : 0;
                        total += count;
                        if (StatType.MARKER.getValue(stat) > 0) {
                            marked = count;
                            resolvedType = stat;
                        }
                    }
                    if (resolvedType != null) {
                        j textItem = textItemFactory.get();
                        int percent;
                        if (total < 2) { // randomize for unknown results
                            percent = MathUtil.randomInt(25, 75);
                        } else {
                            percent = Math.round(100 * marked / (float) total);
                        }
                        String text = chapterApi.formatText(nextStat.get(resolvedType), new Object[]{percent});
                        // While AppInfo.initialized is set, the row also shows marked/total in
                        // green and is flagged random when total is below 2, for example " Debug:
                        // 1/1 (random)".
                        if (AppInfo.initialized) {
                            text = text + " [GREEN] Debug: " + marked + "/" + total + (total < 2 ? " (random)" : "") + "[]";
                        }
                        textItem.a(text);
                        scrollPane.j(textItem);
                    }

                }

            }
        });
    }

    /**
     * Recycling runs the same cleanup as start.
     */
    @Override
    public final void reset() {
        start();
    }

    @Override
    public final void start() {
        // Removes the blur source set in a(data), so a report whose background scene is null shows
        // no stale blur.
        scrollPane.b();
        statsPanel.clearSource();
    }
}
