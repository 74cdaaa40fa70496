/*
 * Builds the case-report screen from the scene "base.screen.casereport", fills its scrolling
 * report with one localized paragraph per entry of the current CaseReportActivity, and plays the
 * intro and submit animations. The constructor looks up the named actors it needs, creates the
 * three suspect images and a ReportAnimator, and attaches the handler for "btn_report". The
 * override that takes a CaseReportActivity refreshes the texts, background, paragraphs and suspect
 * previews for that activity, then runs the intro sequence. The "btn_report" handler colours the
 * stat labels, animates the statistics, and sends the report and suspects away before it runs
 * onReportDone. start() and reset() share one path.
 */
package com.telrilin.projectx.casereport;

import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.ui.i;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.badlogic.gdx.math.g;
import com.telrilin.projectx.activity.CaseReportActivity;
import com.telrilin.projectx.activity.HogActivity;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.scene.Scenes;
import com.telrilin.projectx.ui.widget.BlurGroup;
import com.telrilin.projectx.ui.widget.CaseStatComponent;
import com.telrilin.projectx.ui.widget.ItemBox;
import app.core.AppInfo;
import app.core.ColorUtils;
import app.core.PlatformUtils;
import app.core2.Environment;
import app.core2.GameApp;
import app.collections.ArrayUtils;
import app.events.ActorBuilder;
import app.screen.ScreenLayout;
import app.util.Finishable;
import app.util.Resettable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.List;

/** Экран "Отчет о ходе расследования". */
public final class CaseReportScreen extends v<CaseReportActivity> implements Recyclable {

    /**
     * Root actor of the loaded scene; almost every named actor on this screen is found through it.
     */
    private NamedActorGroup reportScreen;
    /**
     * Holds the dimmer, the three suspect images and the background of each activity.
     */
    private BlurGroup contentPanel;
    private i dimmer;

    /**
     * Fetched once from GameApp; it supplies chapter data, localized texts and suspect previews.
     */
    private ChapterApi caseManager;

    /**
     * Read only when the "btn_report" handler builds its sequence, so it must be assigned before
     * that handler runs; a later assignment does not reach a sequence already built.
     */
    public Runnable onReportDone;
    /**
     * The "report_container" actor; populateReport appends the paragraphs to it.
     */
    private ItemBox reportList;
    private CaseStatComponent statistics;
    /**
     * The three suspect images start blank; each activity gives them a drawable from the first
     * three hogs of the current chapter.
     */
    private final i suspectOne;
    private final i suspectTwo;
    private final i suspectThree;
    /**
     * Added to this screen and fed the blur strips and arrows; it reacts to how far fbiReport is
     * scrolled.
     */
    private ReportAnimator arrowAnimator;

    public CaseReportScreen() {
        // Covers the screen from its corner: its scene fills it, and the report and the statistics
        // stand at its corner.
        c(ScreenLayout.screenWidth, ScreenLayout.screenHeight);
        reportScreen = (NamedActorGroup) ActorBuilder.add(this, Scenes.createSceneActor("base.screen.casereport")).fullScreen().done();

        // Placed below reportScreen so the background, the dimmer and the suspects sit behind the
        // report scene.
        contentPanel = (BlurGroup) ActorBuilder.add(this, new BlurGroup()).below(reportScreen).alignCenter().done();
        dimmer = (i) ActorBuilder.addImage(this, "base-generic>black-9").alignCenter()
                .into(contentPanel).alpha(0.6f).done();
        caseManager = GameApp.getService(ChapterApi.class);

        suspectOne = (i) ActorBuilder.addBlankImage(this).into(contentPanel).done();
        suspectTwo = (i) ActorBuilder.addBlankImage(this).into(contentPanel).done();
        suspectThree = (i) ActorBuilder.addBlankImage(this).into(contentPanel).done();

        final ItemBox fbiReport = (ItemBox) reportScreen.findActor("fbi_report");
        fbiReport.a().z();
        fbiReport.b(new b_2[]{(com.badlogic.gdx.scenes.scene2d.e) reportScreen.findActor("case_report")});

        reportList = (ItemBox) reportScreen.findActor("report_container");
        reportList.a(f.b.TOP);
        reportList.b(0f);
        reportList.a().F();
        // The extra handler is attached only when Environment.current.enabled is true; otherwise
        // reportList keeps only its default behaviour.
        if (Environment.current.enabled) {
            reportList.a(new l() {
                @Override
                public boolean b(k event, float x, float y, int amount) {
                    // A positive amount calls d() and any other amount, zero included, calls c();
                    // the handler returns true in both cases.
                    if (amount > 0) {
                        reportList.d();
                    } else {
                        reportList.c();
                    }
                    return true;
                }
            });
        }

        statistics = (CaseStatComponent) f("case_statistic");
        statistics.bindLayout(reportScreen);
        r.b(0f, statistics);
        r.c(statistics, 0f, 0f);

        b_2 topBlurActor = reportScreen.findActor("top_blur");
        r.b(0f, topBlurActor);

        b_2 bottomBlurActor = reportScreen.findActor("bottom_blur");
        bottomBlurActor.a(e.a((Finishable) fbiReport));

        r.a(false, topBlurActor, bottomBlurActor);
        arrowAnimator = (ReportAnimator) ActorBuilder.add(this,
                (ReportAnimator) new ReportAnimator().h(topBlurActor).i(bottomBlurActor)).visible(false)
                .build();
        arrowAnimator.b((Object) fbiReport);
        b_2 arrowDown = reportScreen.findActor("arrow_down");
        // setLineActor stores arrow_down's position at this moment as the centre of its bobbing,
        // so the scene layout must already be applied here; arrow_up becomes the arrow actor in
        // the same way.
        arrowAnimator.setLineActor(arrowDown);
        arrowDown.a(e.a((Finishable) fbiReport));
        b_2 arrowUp = reportScreen.findActor("arrow_up");
        arrowAnimator.setArrowActor(arrowUp);
        arrowUp.a(e.a((Resettable) fbiReport));

        final b_2 reportButton = reportScreen.findActor("btn_report");
        e.a(PlatformUtils.isDesktop(), reportButton, 66);
        reportButton.a(new e() {
            @Override
            public void a(k event) {
                reportButton.b(false);

                // The stamp is looked up again each time the handler runs and is prepared before
                // its own sequence is attached.
                final b_2 stamp = reportScreen.findActor("stamp");
                stamp.i();
                stamp.h(3f);
                stamp.b(true);

                // All four labels first get the same colour value, so a highlight left over from
                // an earlier run cannot stay on the screen.
                final j skepticText = (j) reportScreen.findActor("skeptic_text");
                ColorUtils.setColor(skepticText, 1717987071);
                final j believerText = (j) reportScreen.findActor("beliver_text");
                ColorUtils.setColor(believerText, 1717987071);
                final j xenocentricText = (j) reportScreen.findActor("xenocentric_text");
                ColorUtils.setColor(xenocentricText, 1717987071);
                final j humanistText = (j) reportScreen.findActor("humanist_text");
                ColorUtils.setColor(humanistText, 1717987071);

                final int skeptic = StatType.SKEPTIC.getValue();
                final int believer = StatType.BELIEVER.getValue();
                final int xenocentric = StatType.XENOCENTRIC.getValue();
                final int humanist = StatType.HUMANIST.getValue();

                // A tie goes to skeptic: with skeptic 3 and believer 3 the test fails and
                // skepticText is highlighted.
                if (believer > skeptic) {
                    ColorUtils.setColor(believerText, -1442881793);
                } else {
                    ColorUtils.setColor(skepticText, 1706426367);
                }
                // The humanist/xenocentric pair is judged only from chapter index 6 upward; at
                // index 5 both labels keep the common colour. A tie again goes to the second
                // label, xenocentricText.
                if (caseManager.getChapterIndex() > 5) {
                    if (humanist > xenocentric) {
                        ColorUtils.setColor(humanistText, -829475585);
                    } else {
                        ColorUtils.setColor(xenocentricText, -1807238913);
                    }
                }

                // The last step calls animateProgress with the four values read above, so the bars
                // use the same numbers that chose the colours.
                CaseReportScreen.this.a(statistics, new a_2[]{
                        com.badlogic.gdx.scenes.scene2d.a.a_2.b(1.2f),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                statistics.animateProgress(skeptic, believer, xenocentric, humanist, true);
                            }
                        })});

                // The steps run in order: two stamp steps, a short pair of actions on fbi_report,
                // then fbi_report is given q.disabled and the four overlay actors are passed to
                // b(...), then a group of four runnables with 0.4f each, and finally onReportDone.
                stamp.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                        com.badlogic.gdx.scenes.scene2d.a.b.d(0.9f, 0.9f, 0.5f, com.badlogic.gdx.math.e.l),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.05f, null),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                CaseReportScreen.this.a("fbi_report", new a_2[]{
                                        com.badlogic.gdx.scenes.scene2d.a.a_2.d(0.98f, 0.98f, 0.05f, com.badlogic.gdx.math.e.l),
                                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.05f, null)});
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                CaseReportScreen.this.a("fbi_report", q.disabled);

                                CaseReportScreen.this.b(new String[]{"bottom_blur", "top_blur", "arrow_up", "arrow_down"});
                            }
                        }),
                        com.badlogic.gdx.scenes.scene2d.a.a_2.c(com.badlogic.gdx.scenes.scene2d.a.a_2.a(0.4f, new Runnable() {
                            @Override
                            public void run() {
                                CaseReportScreen.this.a("fbi_report", new a_2[]{
                                        com.badlogic.gdx.scenes.scene2d.a.a_2.b(0f, ScreenLayout.screenHeight, 0.4f, com.badlogic.gdx.math.e.l)});
                            }
                        }),
                                com.badlogic.gdx.scenes.scene2d.a.a_2.a(0.4f, new Runnable() {
                                    @Override
                                    public void run() {
                                        // The target repeats the raw -1600 and 1000 of
                                        // suspectOne's starting position, so it returns to where
                                        // it stood before the intro.
                                        CaseReportScreen.this.a(suspectOne, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.d(
                                                com.badlogic.gdx.scenes.scene2d.a.b.a(r.a(-1600f), r.b(1000f), 0.3f, null),
                                                com.badlogic.gdx.scenes.scene2d.a.a_2.c(g.a(55f, 15f), 0.3f, com.badlogic.gdx.math.e.A))});
                                    }
                                }),
                                com.badlogic.gdx.scenes.scene2d.a.a_2.a(0.4f, new Runnable() {
                                    @Override
                                    public void run() {
                                        // suspectTwo's target x is the screen width plus
                                        // r.a(1300f), on the right side, which matches its
                                        // starting x of 3300.
                                        CaseReportScreen.this.a(suspectTwo, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.2f),
                                                com.badlogic.gdx.scenes.scene2d.a.a_2.d(
                                                        com.badlogic.gdx.scenes.scene2d.a.b.a(ScreenLayout.screenWidth + r.a(1300f), r.b(900f), 0.3f, null),
                                                        com.badlogic.gdx.scenes.scene2d.a.a_2.c(g.a(-5f, -15f), 0.3f, com.badlogic.gdx.math.e.z))});
                                    }
                                }),
                                com.badlogic.gdx.scenes.scene2d.a.a_2.a(0.4f, new Runnable() {
                                    @Override
                                    public void run() {
                                        CaseReportScreen.this.a(suspectThree, new a_2[]{
                                                com.badlogic.gdx.scenes.scene2d.a.a_2.d(
                                                        com.badlogic.gdx.scenes.scene2d.a.b.a(r.a(-1600f), r.b(500f), 0.3f, null),
                                                        com.badlogic.gdx.scenes.scene2d.a.a_2.c(g.a(5f, 15f), 0.3f, com.badlogic.gdx.math.e.z))});
                                    }
                                }),
                                com.badlogic.gdx.scenes.scene2d.a.b.b(onReportDone)
                        ))
                );

            }
        });
    }

    @Override
    public void a(float delta) {
        // Runs only when Environment.current.enabled is true and k_3 is set; reportList is then
        // handed to k_3 every frame.
        if (Environment.current.enabled && k_3 != null) {
            k_3.b(reportList);
        }

        g("btn_share");
        g("btn_login_fb");

        final b_2 button = reportScreen.findActor("btn_continue");
        // The vertical centre of btn_continue is its t_2 plus half its v_2; for example 100 and 60
        // give 130. Because this runs every frame, the row of btn_share and btn_continue follows
        // any change in contentPanel or the button.
        f.a(contentPanel.s_2, button.t_2 + button.v_2 / 2f,
                5f, contentPanel.u_2,
                f.d(new b_2[]{reportScreen.findActor("btn_share"), button}));
        super.a(delta);
    }

    @Override
    public void a(CaseReportActivity chapterActivity) {
        // The base call comes first; populateReport and the case-name text read the activity
        // through d_4, not through this parameter.
        super.a(chapterActivity);

        // Repeats the constructor's calls on statistics and fbiReport, so a reused screen starts
        // each activity from the same values.
        r.b(0f, statistics);
        final ItemBox fbiReport = (ItemBox) f("fbi_report");

        r.c(fbiReport, 0f, 0f);
        fbiReport.b(new b_2[]{(com.badlogic.gdx.scenes.scene2d.e) reportScreen.findActor("case_report")});

        statistics.a(chapterActivity);

        g("stamp");
        j("btn_report");

        // The header is the localized prefix, one space, and the localized case name of the
        // activity.
        final String reportText = L10n.get("base", "mg.casereport.hud.case-report-text");
        final j caseReportText = (j) reportScreen.findActor("case_report_text");
        caseReportText.a(reportText
                + " "
                + caseManager.getLocalizedText(null, ((CaseReportActivity) d_4).caseName));

        // A missing background does not stop the screen; it is logged only when
        // AppInfo.initialized is true, and the screen goes on without one.
        NamedActorGroup background = Scenes.createSceneActor(chapterActivity.resourceId);
        if (background != null) {
            contentPanel.a((b_2) background);
        } else {
            if (AppInfo.initialized) {
                System.err.println("Missing background: " + chapterActivity.resourceId);
            }
        }

        // The paragraphs are added before fbi_report is positioned and animated.
        populateReport();
        r.a(this, "fbi_report", -ScreenLayout.screenHeight, r.S, r.w);
        a(new String[]{"arrow_down", "arrow_up"});
        // arrowAnimator receives false here and true in the intro's last step, so the arrows and
        // blur strips are handled only once the report is in place.
        r.b(false, arrowAnimator);

        // The chapter must have at least three hogs; List.get throws IndexOutOfBoundsException
        // otherwise, and any hogs beyond the third are ignored.
        final List<HogActivity> cases = caseManager.currentChapter.item.hogs;

        suspectOne.b(caseManager.getPopupPreview(cases.get(0).resourceId));
        // Starting positions are (-1600, 1000), (3300, 1200) and (-1600, 100), each outside the
        // usual screen area.
        r.c(suspectOne, -1600f, 1000f);
        suspectOne.i(0f);
        suspectOne.h(3f);

        suspectTwo.b(caseManager.getPopupPreview(cases.get(1).resourceId));
        r.c(suspectTwo, 3300f, 1200f);
        suspectTwo.h(3f);
        suspectTwo.i(0f);

        suspectThree.b(caseManager.getPopupPreview(cases.get(2).resourceId));
        r.c(suspectThree, -1600f, 100f);
        suspectThree.h(3f);
        suspectThree.i(0f);

        r.i(suspectOne, suspectTwo, suspectThree);

        // fbi_report gets q.disabled for the length of the intro and q.enabled in its final step.
        a("fbi_report", q.disabled);

        r.f(fbiReport);

        // The steps run in order: a short first step, a combined pair, a small r.d(50f) offset
        // step, then the suspect runnable, then the runnable that enables the report.
        a("fbi_report",
                com.badlogic.gdx.scenes.scene2d.a.b.d(0.7f, 0.7f, 0.2f, null),
                com.badlogic.gdx.scenes.scene2d.a.a_2.d(
                        com.badlogic.gdx.scenes.scene2d.a.a_2.b(0f, ScreenLayout.screenHeight + r.d(50f), 0.3f, com.badlogic.gdx.math.e.g_3),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.3f, null)),
                com.badlogic.gdx.scenes.scene2d.a.b.b(0f, -r.d(50f), 0.1f, null),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {

                        a(suspectOne, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.d(
                                com.badlogic.gdx.scenes.scene2d.a.b.a(r.a(100f), r.b(1000f), 0.3f, null),
                                com.badlogic.gdx.scenes.scene2d.a.a_2.c(g.a(-5f, -15f), 0.3f, com.badlogic.gdx.math.e.A))});
                        // suspectTwo's and suspectThree's sequences begin with b(0.2f) and
                        // b(0.3f); suspectOne's has no such first step.
                        a(suspectTwo, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.2f),
                                com.badlogic.gdx.scenes.scene2d.a.a_2.d(
                                        com.badlogic.gdx.scenes.scene2d.a.b.a(ScreenLayout.screenWidth - r.a(100f), r.b(900f), 0.3f, null),
                                        com.badlogic.gdx.scenes.scene2d.a.a_2.c(g.a(5f, 15f), 0.3f, com.badlogic.gdx.math.e.z))});
                        a(suspectThree, new a_2[]{com.badlogic.gdx.scenes.scene2d.a.a_2.b(0.3f),
                                com.badlogic.gdx.scenes.scene2d.a.a_2.d(
                                        com.badlogic.gdx.scenes.scene2d.a.b.a(r.a(200f), r.b(500f), 0.3f, null),
                                        com.badlogic.gdx.scenes.scene2d.a.a_2.c(g.a(-5f, -15f), 0.3f, com.badlogic.gdx.math.e.z))});
                    }
                }),
                com.badlogic.gdx.scenes.scene2d.a.a_2.a(new Runnable() {
                    @Override
                    public void run() {
                        a("fbi_report", q.enabled);

                        r.b(true, arrowAnimator);
                        c(new String[]{"bottom_blur", "top_blur"});
                    }
                }));
    }

    /**
     * Appends one paragraph per map in the activity's paragraphs, in list order, and then fills in
     * the agent name.
     */
    private void populateReport() {
        final ItemBox container = (ItemBox) reportScreen.findActor("report_container");

        final j caseReportText = (j) reportScreen.findActor("case_report_text");
        ArrayList<HashMap<String, String>> reports = ((CaseReportActivity) d_4).paragraphs;
        String mark;
        String txt;

        int size = reports.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, String> report = reports.get(i);
            mark = null;
            Set<String> keys = report.keySet();

            // a paragraph with a single entry uses that entry even without a marker
            for (String key : keys) {
                // The first key in HashMap iteration order wins, not the first one inserted. For
                // example, in {"a", "m"} where only "m" has a marker value above zero, "m" is
                // used. A map with one entry uses its only key.
                if (StatType.MARKER.getValue(key) > 0
                        || (report.size() == 1)) {
                    mark = key;
                    break;
                }
            }

            // With no marker key, a toast lists the keys and the first key in iteration order is
            // used. An empty map also ends up here, and iterator().next() then throws
            // NoSuchElementException.
            if (mark == null) {
                Toast2.show("Missing markers: " + ArrayUtils.arrayToString((Object) report.keySet()));
                mark = report.entrySet().iterator().next().getKey();
            }

            if (mark != null) {
                // The map's value for the chosen key is localized through caseManager.
                txt = caseManager.getLocalizedItemText(report.get(mark));

                // Each paragraph is a new actor built from caseReportText's a_, set up from
                // container.u_2 and the paragraph's own v().c plus r.d(100f), then appended to
                // container.
                j reportParagraph = new j("", caseReportText.a_);
                reportParagraph.a(true);
                reportParagraph.e(container.u_2);
                reportParagraph.a(txt);
                reportParagraph.a(caseReportText.B);
                reportParagraph.f(reportParagraph.v().c + r.d(100f));
                container.h(reportParagraph);
            }
        }

        // The player's first and last names, joined by one space, fill the localized agent-name
        // template.
        b("case_report_agent_name", (CharSequence) L10n.format("base", "mg.casereport.hud.case-report-agent-name",
                GameApp.getService(PlayerProfile.class).getFirstName()
                        + " "
                        + GameApp.getService(PlayerProfile.class).getLastName()));
    }

    /**
     * reset() delegates here, so a start and a reset call b() on both ItemBoxes, F() on
     * contentPanel and start() on statistics in the same order.
     */
    @Override
    public void start() {
        ((ItemBox) reportScreen.findActor("report_container")).b();
        ((ItemBox) reportScreen.findActor("fbi_report")).b();
        contentPanel.F();
        statistics.start();
    }

    @Override
    public void reset() {
        start();
    }
}
