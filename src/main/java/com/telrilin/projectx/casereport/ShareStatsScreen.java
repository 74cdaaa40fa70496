/*
 * Builds an off-screen statistics card for a case report so it can be captured and shared. The
 * constructor loads the statistics_share scene into this actor. populate forwards to a(data),
 * which colours and fills the worldview and ideology bars from StatType values, writes the case
 * number and title, and picks the case picture from the preview atlas, a local jpg or a download.
 * The per-case statistic lines arrive later through the SessionTracker callback, which appends
 * them to statLines and lays them out as centred labels. A capture through show therefore contains
 * those lines only once that callback has run.
 */
package com.telrilin.projectx.casereport;

import app.core.ColorUtils;
import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.platform.io.FileIo;
import app.ui.style.StyleProvider;
import app.core2.GameApp;
import app.collections.CodeWriter;
import app.util.Callbacks;
import app.util.MathUtil;
import app.collect2.ArrayMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.cache.SessionTracker;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.network.NetworkApi;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.activity.CaseReportActivity;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.SegmentedProgressBar;
import com.telrilin.projectx.hud.ScreenshotActor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShareStatsScreen extends ScreenshotActor<CaseReportActivity> {
    /**
     * Set from the current chapter id in a(data) and read again inside the download callback. If a
     * later call changes it before that callback runs, the file name is built from the new id.
     */
    String caseId;
    /**
     * Holds bullet lines, one per statistic that has a marker key. It is filled only in the
     * syncMarkers callback, which then both measures and places these lines.
     */
    private List<String> statLines = new ArrayList<>();

    public ShareStatsScreen() {
        // Loads the share-card scene by key and adds it to this actor; the named widgets filled in
        // a(data) come from this scene.
        NamedActorGroup group = Scenes.createSceneActor("base.actor.statistics_share");
        ActorBuilder.add(this, group).build();

        r.a((b_2) this, (b_2) (e) group.findActor("screen_group"));
        a("bg", true);
    }

    /**
     * Fills the whole card for one report. Values set directly here are complete on return, while
     * a downloaded case image and the statistic lines arrive later through callbacks.
     */
    @Override
    public final void a(CaseReportActivity data) {
        super.a(data);

        ShownAnimStore shownAnimStore = GameApp.getService(ShownAnimStore.class);

        // All four labels start grey (0x666666ff), so only the leading side of each pair is
        // recoloured below.
        j skepticText = (j) o("skeptic_text");
        ColorUtils.setColor(skepticText, 0x666666ff);
        j believerText = (j) o("beliver_text");
        ColorUtils.setColor(believerText, 0x666666ff);
        j xenocentricText = (j) o("xenocentric_text");
        ColorUtils.setColor(xenocentricText, 0x666666ff);
        j humanistText = (j) o("humanist_text");
        ColorUtils.setColor(humanistText, 0x666666ff);
        //Compare stats
        int skeptic = StatType.SKEPTIC.getValue();
        int believer = StatType.BELIEVER.getValue();
        int xenocentric = StatType.XENOCENTRIC.getValue();
        int humanist = StatType.HUMANIST.getValue();

        // Ties go to skeptic: with believer 4 and skeptic 4 the skeptic label gets 0x65b5ffff and
        // the believer label stays grey.
        if (believer > skeptic) {
            ColorUtils.setColor(believerText, 0xa9ff5eff);
        } else {
            ColorUtils.setColor(skepticText, 0x65b5ffff);
        }

        ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
        // Only from chapter index 6 on is an ideology label highlighted, and a tie highlights
        // xenocentric. Before that both ideology labels stay grey, though their bars below are
        // still filled.
        if (chapterApi.getChapterIndex() > 5) {
            if (humanist > xenocentric) {
                ColorUtils.setColor(humanistText, 0xce8f34ff);
            } else {
                ColorUtils.setColor(xenocentricText, 0x9447b8ff);
            }
        }

        SegmentedProgressBar believerProgress = ((SegmentedProgressBar) o("beliver_progress"));
        believerProgress.setModel(Integer.valueOf(10));
        SegmentedProgressBar skepticProgress = ((SegmentedProgressBar) o("skeptic_progress"));
        skepticProgress.setModel(Integer.valueOf(10));
        SegmentedProgressBar xenocentricProgress = ((SegmentedProgressBar) o("xenocentric_progress"));
        xenocentricProgress.setModel(Integer.valueOf(10));
        SegmentedProgressBar humanistProgress = ((SegmentedProgressBar) o("humanist_progress"));
        humanistProgress.setModel(Integer.valueOf(10));

        // Only the leading side's bar shows the margin and the other is set to 0. For example,
        // believer 7 and skeptic 3 give the believer bar 4, and world_progress_text shows |7 - 3|
        // = 4. On a tie both bars get 0.
        if (believer > skeptic) {
            believerProgress.setValue(believer - skeptic);
            skepticProgress.setValue(0);
        } else {
            skepticProgress.setValue(skeptic - believer);
            believerProgress.setValue(0);
        }
        ((j) o("world_progress_text")).a(Math.abs(believer - skeptic));

        // Same rule for the ideology pair: humanist 2 and xenocentric 5 give the xenocentric bar
        // 3, and a tie leaves both bars at 0.
        if (xenocentric > humanist) {
            xenocentricProgress.setValue(xenocentric - humanist);
            humanistProgress.setValue(0);
        } else {
            humanistProgress.setValue(humanist - xenocentric);
            xenocentricProgress.setValue(0);
        }
        ((j) o("Ideology_progress_text")).a(Math.abs(humanist - xenocentric));

        String chapterId = chapterApi.getCurrentChapterId();
        // An index above 0 is shown as a formatted case number; any other index shows the prologue
        // label.
        ChapterDataConfig chapter = GameApp.getService(ChapterManager.class).findChapterContaining(chapterId);
        int number = GameApp.getService(ChapterManager.class).indexOfChapter(chapter);
        c("case_nr", (number > 0) ? (CharSequence) L10n.format("base", "scr.case-selection.case-nr", number) : (CharSequence) L10n.get("base", "m.scr.case-selection.prologue"));
        c("case_title", (CharSequence) GameApp.getService(ChapterManager.class).getChapterTitle());

        u atlas = GameApp.getService(StyleProvider.class).getAtlas("base-previews");

        caseId = GameApp.getService(ChapterApi.class).getCurrentChapterId();
        // A region named after the case id in the base-previews atlas is preferred. Its reference
        // is built from the atlas name, ">" and the case id.
        if (atlas != null && atlas.a(caseId) != null) {
            setCaseRegion("case_image", CodeWriter.getInstance().formatTriple("base-previews", ">", caseId));

        } else {
            com.badlogic.gdx.c.a_2 handle;
            // Outside the web build the picture is looked for as downloads/<caseId>_<suffix>.jpg;
            // on web the same name without the folder is opened through FileIo.
            if (!PlatformUtils.isWeb()) {
                handle = Gdx.files.c(CodeWriter.getInstance().formatFive("downloads/", caseId, "_", ChapterManager.getResolutionSuffix(), ".jpg"));
            } else {
                handle = GameApp.getService(FileIo.class).open(CodeWriter.getInstance().formatQuad(caseId, "_", ChapterManager.getResolutionSuffix(), ".jpg"));
            }
            // The local file is used only when fileExists returns true for the handle. Otherwise
            // the image is downloaded.
            if (PlatformUtils.fileExists(handle)) {
                setCaseImage("case_image", handle);
            } else {
                // Downloading takes two asynchronous steps: the base URL is fetched first, and the
                // image URL is that base followed by the <caseId>_<suffix>.jpg name. A null base
                // URL or a null downloaded file leaves case_image unset here.
                final NetworkApi network = GameApp.getService(NetworkApi.class);
                network.fetchBaseUrl(new Callbacks.Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        final String name = value;
                        if (name != null) {
                            final String fileName = CodeWriter.getInstance().formatQuad(caseId, "_", ChapterManager.getResolutionSuffix(), ".jpg");
                            network.downloadImage(fileName, (name + fileName), new Callbacks.Consumer<com.badlogic.gdx.c.a_2>() {
                                @Override
                                public void accept(com.badlogic.gdx.c.a_2 value) {
                                    if (value != null) {
                                        setCaseImage("case_image", value);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        // Marker counts arrive through this callback; the statistic lines and their labels exist
        // only after it runs.
        GameApp.getService(SessionTracker.class).syncMarkers(new Callbacks.Consumer<ArrayMap<String, Long>>() {
            @Override
            public void accept(ArrayMap<String, Long> value) {
                PlatformUtils.isRenderThread();
                ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
                for (int i = 0, size = d_4.statistic.size(); i < size; i++) {
                    HashMap<String, String> nextStat = d_4.statistic.get(i);
                    // look for only 1 type!
                    long total = 0;
                    long marked = 0;
                    String resolvedType = null;
                    for (String stat : nextStat.keySet()) {
                        long count = value.containsKey(stat) ? value.get(stat) : 0;
                        total += count;
                        if (StatType.MARKER.getValue(stat) > 0) {
                            marked = count;
                            resolvedType = stat;
                        }
                    }
                    // A map without a marker key produces no line.
                    if (resolvedType != null) {
                        int percent;
                        // With fewer than two samples the percentage comes from
                        // MathUtil.randomInt(25, 75). Otherwise it is the marked share: 3 marked
                        // of 8 gives round(300 / 8f) = round(37.5) = 38.
                        if (total < 2) { // randomize for unknown results
                            percent = MathUtil.randomInt(25, 75);
                        } else {
                            percent = Math.round(100 * marked / (float) total);
                        }
                        // The text stored under the marker key is formatted with the percentage as
                        // its only argument.
                        String text = chapterApi.formatText(nextStat.get(resolvedType), new Object[]{percent});
                        statLines.add("\u2022 " + text);

                    }
                }
                j statHolder = (j) o("stat_holder");
                r.b(false, statHolder);
                // Each line takes 1.5 times statHolder.y() vertically, so totalHeight becomes that
                // value times the number of lines.
                float rowHeight = statHolder.y() * 1.5f;
                float totalHeight = 0;
                float maxWidth = 0;
                // measure the lines with hidden labels
                for (String line : statLines) {
                    j add = ActorBuilder.addLabel(ShareStatsScreen.this, statHolder.a_, "").visible(false).build();
                    add.c(line);
                    totalHeight += rowHeight;
                    maxWidth = MathUtil.max(maxWidth, add.x());
                    ShareStatsScreen.this.g(add);
                }
                // Half the leftover space is used as each offset. With statHolder.u_2 400 and
                // maxWidth 300, baseX is 50; with three lines of rowHeight 30 and v_2 150, baseY
                // is (150 - 90) / 2 = 30.
                float baseX = (statHolder.u_2 - maxWidth) / 2;
                float baseY = (statHolder.v_2 - totalHeight) / 2;
                for (int i = 0; i < statLines.size(); i++) {
                    j add = ActorBuilder.addLabel(ShareStatsScreen.this, statHolder.a_, "").build();
                    add.c(statLines.get(i));
                    // Rows are placed from the holder's top-left, each rowHeight below the
                    // previous one. With the numbers above, the y offsets are -30, -60 and -90,
                    // truncated to int.
                    f.a(add, statHolder, f.a_2.TOP_LEFT, baseX, (int) ((-rowHeight * i) - baseY));
                }
            }
        });
    }

    /** Fills the snapshot from the case report. */
    public final void populate(CaseReportActivity data) {
        a(data);
    }

    /** Takes the snapshot and hands it to the share handler. */
    public final void show() {
        captureScreen();
    }

    /**
     * Used when the preview atlas holds a region for the case.
     */
    private void setCaseRegion(String name, String region) {
        ((com.badlogic.gdx.scenes.scene2d.ui.i) o(name)).b(region);
    }

    /**
     * Used for both the local file and the downloaded file handle.
     */
    private void setCaseImage(String name, com.badlogic.gdx.c.a_2 file) {
        ((com.badlogic.gdx.scenes.scene2d.ui.i) o(name)).a(r.a(file));
    }
}
