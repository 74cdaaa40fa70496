/*
 * Builds a case statistics panel: two pairs of progress bars (believer against skeptic,
 * xenocentric against humanist) with number labels, plus a list of percentage lines laid out
 * inside the "stat_holder" actor. The data-binding override a reads the four alignment counts from
 * ShownAnimStore, draws the bars without animation, sets the title and share buttons, and then
 * asks the store for counts from which the callback builds the text in lines. animateProgress
 * turns lines into labels and may tween the bars; start, which reset also calls, passes those
 * labels to g and empties both lists. bindLayout must run first, because every method here reads
 * layout.
 */
package com.telrilin.projectx.ui.widget;

import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.screen.ScreenManager;
import app.util.Callbacks;
import app.util.MathUtil;
import app.collect2.ArrayMap;
import com.telrilin.projectx.ConnectionGuardedListener;
import com.telrilin.projectx.chapter.BinaryWriter;
import com.telrilin.projectx.chapter.ShownAnimStore;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.activity.CaseReportActivity;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.scene.Recyclable;
import com.telrilin.projectx.casereport.ShareStatsScreen;
import com.badlogic.gdx.math.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.l;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.a.a_2;
import com.badlogic.gdx.scenes.scene2d.a.ab;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.badlogic.gdx.utils.au;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class CaseStatComponent extends v<CaseReportActivity> implements Recyclable {
    /**
     * Text produced by the loadShownAnims callback. Only a later animateProgress call turns these
     * lines into labels.
     */
    private List<String> lines = new ArrayList<String>();
    /**
     * Labels made by animateProgress, covering both measuring labels and shown labels, so that
     * start can pass every one of them to g.
     */
    private com.badlogic.gdx.utils.a_2<b_2> lineActors = new com.badlogic.gdx.utils.a_2<b_2>();
    /**
     * bindLayout's button listeners pass this task to GameApp.scheduleLoop with 500, so it runs m
     * on both button names after they are clicked.
     */
    private au.a_2 hideButtons = new au.a_2() {
        @Override
        public final void run() {
            CaseStatComponent.this.m("btn_login_fb");
            CaseStatComponent.this.m("btn_share");
        }
    };
    private NamedActorGroup layout;

    @Override
    public final void a(final CaseReportActivity data) {
        // The superclass stores the data before the code below reads it through d_4.
        super.a(data);

        ShownAnimStore store = GameApp.getService(ShownAnimStore.class);
        // With animate set to false, the bars and labels get their final values at once. Lines
        // added by the callback further down are not laid out by this call.
        animateProgress(
                store.getAlignmentCount(StatType.SKEPTIC),
                store.getAlignmentCount(StatType.BELIEVER),
                store.getAlignmentCount(StatType.XENOCENTRIC),
                store.getAlignmentCount(StatType.HUMANIST),
                false);
        if (!PlatformUtils.isWeb()) {
            GameApp.getService(BinaryWriter.class).isOpen();
        }
        // The login button always gets false. The share button below gets true only when the
        // platform is not web.
        a(false, new String[]{"btn_login_fb"});
        boolean visible;
        if (!PlatformUtils.isWeb()) {
            GameApp.getService(BinaryWriter.class).isOpen();
            visible = true;
        } else {
            visible = false;
        }
        a(visible, new String[]{"btn_share"});

        ChapterApi api = GameApp.getService(ChapterApi.class);
        int chapterNum = api.getChapterIndex();
        // A chapter index above zero gives the numbered case title. An index of 0 or less gives
        // the prologue title.
        b("screen_title", chapterNum > 0
                ? (CharSequence) L10n.format("base", "scr.stats.case-0-statis", Integer.valueOf(chapterNum))
                : (CharSequence) L10n.get("base", "m.scr.stats.prologue-statistics"));
        store.loadShownAnims(new Callbacks.Consumer<ArrayMap<String, Long>>() {
            @Override
            public final void accept(ArrayMap<String, Long> result) {
                ArrayMap statStore = (ArrayMap) result;
                PlatformUtils.isRenderThread();
                ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
                int length = ((CaseReportActivity) CaseStatComponent.this.d_4).statistic.size();
                HashMap singleStat;
                // Each statistic entry maps stat keys to text. The counts of all its keys are
                // added up, and the key that StatType.MARKER rates above zero provides both the
                // part of the sum and the text to show.
                for (int i = 0; i < length; i++) {
                    singleStat = ((CaseReportActivity) CaseStatComponent.this.d_4).statistic.get(i);
                    long sum = 0;
                    long percentedValue = 0;
                    String marker = null;
                    for (String key : (Set<String>) singleStat.keySet()) {
                        // A key missing from the loaded counts counts as 0.
                        long value = statStore.containsKey(key) ? (Long) statStore.get(key) : 0L;
                        sum += value;
                        // If more than one key is a marker, the last one in the HashMap's
                        // iteration order wins.
                        if (StatType.MARKER.getValue(key) > 0) {
                            percentedValue = value;
                            marker = key;
                        }
                    }
                    // An entry with no marker key produces no line.
                    if (marker != null) {
                        // A sum under 2 gives a random value from MathUtil.randomInt(25, 75). For
                        // example, a marker count of 3 in a sum of 4 gives round(300 / 4) = 75.
                        int percent = sum < 2 ? MathUtil.randomInt(25, 75) : Math.round(percentedValue * 100.0f / sum);
                        lines.add("• " + chapterApi.formatText((String) singleStat.get(marker), new Object[]{Integer.valueOf(percent)}));
                    }
                }
            }
        });
    }

    @Override
    public final void reset() {
        start();
    }

    public final void animateProgress(final int skeptic, final int believer, final int xenocentric, final int humanist, final boolean animate) {
    	new StringBuilder("CaseStatComponent : setAlignment: ").append(skeptic).append(" ").append(believer).append(" ").append(xenocentric).append(" ").append(humanist).append(" ").append(animate);
        // Every bar gets the argument 10 before any values are set.
        final SegmentedProgressBar believerBar = (SegmentedProgressBar) layout.findActor("beliver_progress");
        believerBar.a(Integer.valueOf(10));
        final SegmentedProgressBar skepticBar = (SegmentedProgressBar) layout.findActor("skeptic_progress");
        skepticBar.a(Integer.valueOf(10));
        final SegmentedProgressBar xenocentricBar = (SegmentedProgressBar) layout.findActor("xenocentric_progress");
        xenocentricBar.a(Integer.valueOf(10));
        final SegmentedProgressBar humanistBar = (SegmentedProgressBar) layout.findActor("humanist_progress");
        humanistBar.a(Integer.valueOf(10));

        if (!animate) {
        	// Only the leading side of each pair shows the difference, and the other bar is set to
        	// 0. For example, believer 7 and skeptic 3 put 4 on the believer bar and 0 on the
        	// skeptic bar, and the label gets |3 - 7| = 4. A tie sets both bars to 0.
        	if (believer > skeptic) {
        		believerBar.setModel(believer - skeptic);
        		skepticBar.setModel(0);
        	} else {
        		skepticBar.setModel(skeptic - believer);
        		believerBar.setModel(0);
        	}
        	((j) layout.findActor("world_progress_text")).a(Math.abs(skeptic - believer));
        	if (xenocentric > humanist) {
        		xenocentricBar.setModel(xenocentric - humanist);
        		humanistBar.setModel(0);
        	} else {
        		humanistBar.setModel(humanist - xenocentric);
        		xenocentricBar.setModel(0);
        	}
        	((j) layout.findActor("Ideology_progress_text")).a(Math.abs(humanist - xenocentric));
        }
        
        j stat_holder = (j) layout.findActor("stat_holder");
        r.b(false, stat_holder);
        // The line step is 1.5 times stat_holder.y(). It is used both to add up the block's height
        // and to space the rows.
        final float lineHeight = stat_holder.y() * 1.5f;
        float max = 0.0f;
        float totalHeight = 0.0f;
        // measure every line first to center the block inside the holder
        for (final String string : lines) {
            final j label = (j) ActorBuilder.addBlankLabel(this, stat_holder.a_).build();
            lineActors.a(label);
            label.c(string);
            totalHeight += lineHeight;
            max = MathUtil.max(max, label.x());
            g(label);
        }
        // This centers the block in the holder. For example, a holder u_2 of 400 and a largest x()
        // of 300 give offsetX 50.
        final float offsetX = (stat_holder.u_2 - max) / 2.0f;
        final float offsetY = (stat_holder.v_2 - totalHeight) / 2.0f - lineHeight;
        for (int i = 0; i < lines.size(); ++i) {
            final j label = (j) ActorBuilder.addBlankLabel(this, stat_holder.a_).alpha(0.0f).build();
            lineActors.a(label);
            label.c(lines.get(i));
            // Each row starts one step lower than the row before it, measured from the holder's
            // top-left corner.
            f.a(label, stat_holder, f.a_2.TOP_LEFT, offsetX, (int) (i * -lineHeight - offsetY));
            // Each label waits i * 0.2 s and then, over 0.2 s, runs b.d(1.0f, ...) together with a
            // shift of -lineHeight on the second axis. Three lines finish their starts after 0.4
            // s.
            a(label, new com.badlogic.gdx.scenes.scene2d.a_2[]{a_2.b(a_2.b(i * 0.2f), a_2.d(b.d(1.0f, 0.2f, null), b.b(0.0f, -lineHeight, 0.2f, null)))});
        }

        if (animate) {
            // This delay of lines.size() * 0.2 s comes before the tween sequence below, so the
            // bars move only after the text rows have started.
            a(new com.badlogic.gdx.scenes.scene2d.a_2[]{a_2.b(this.lines.size() * 0.2f)});
            a(new com.badlogic.gdx.scenes.scene2d.a_2[]{b.c(a_2.a(new Runnable() {
                @Override
                public final void run() {
                	if (believer > skeptic) {
                		// Only the leading bar of each pair is tweened to the difference, over 1.2
                		// s with curve e.D.
                		believerBar.a(com.badlogic.gdx.scenes.scene2d.a.r.a(believer - skeptic, 1.2f, e.D));
                	} else {
                		skepticBar.a(com.badlogic.gdx.scenes.scene2d.a.r.a(skeptic - believer, 1.2f, e.D));
                	}
                }
            }), a_2.a(new Runnable() {
                @Override
                public final void run() {
                    final j text = (j) layout.findActor("world_progress_text");
                    final int abs = Math.abs(skeptic - believer);
                    // Integer.valueOf needs the label text to be a plain integer, or it throws
                    // NumberFormatException. The counter is tweened only when the value shown
                    // differs from the target.
                    final Integer currentValue = Integer.valueOf(text.b_.toString());
                    if (currentValue.intValue() != abs) {
                        text.a(ab.a(currentValue.intValue(), abs, 1.2f));
                    }
                }
            }), a_2.a(new Runnable() {
                @Override
                public final void run() {
                	if (xenocentric > humanist) {
                		xenocentricBar.a(com.badlogic.gdx.scenes.scene2d.a.r.a(xenocentric - humanist, 1.2f, e.D));
                	} else {
                		humanistBar.a(com.badlogic.gdx.scenes.scene2d.a.r.a(humanist - xenocentric, 1.2f, e.D));
                	}
                }
            }), a_2.a(new Runnable() {
                @Override
                public final void run() {
                    final j text = (j) layout.findActor("Ideology_progress_text");
                    final int abs = Math.abs(humanist - xenocentric);
                    final Integer currentValue = Integer.valueOf(text.b_.toString());
                    if (currentValue.intValue() != abs) {
                        text.a(ab.a(currentValue.intValue(), abs, 1.2f));
                    }
                }
            }))});
        }
    }

    @Override
    public final void start() {
        // This undoes what animateProgress built. Running it before the next call stops labels
        // from piling up.
        for (final b_2 actor : lineActors) {
            g(actor);
        }
        lineActors.d();
        lines.clear();
    }

    public final void bindLayout(NamedActorGroup layout) {
        this.layout = layout;
        // The continue button writes each of the four StatType values into store.storage under the
        // enum name, then clears the screen stack.
        layout.findActor("btn_continue").a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override
			public final void a(k actor) {
				ShownAnimStore store = GameApp.getService(ShownAnimStore.class);
                store.storage.put(StatType.HUMANIST.name(), Integer.valueOf(StatType.HUMANIST.getValue()));
                store.storage.put(StatType.XENOCENTRIC.name(), Integer.valueOf(StatType.XENOCENTRIC.getValue()));
                store.storage.put(StatType.SKEPTIC.name(), Integer.valueOf(StatType.SKEPTIC.getValue()));
                store.storage.put(StatType.BELIEVER.name(), Integer.valueOf(StatType.BELIEVER.getValue()));
                GameApp.getService(ScreenManager.class).clearStack();
			}
        });
        // Both share buttons work the same way: they run l on their own name, schedule
        // hideButtons, and open a ShareStatsScreen filled from the current CaseReportActivity.
        a("btn_login_fb", (l) new ConnectionGuardedListener() {
			@Override
			public final void a(k actor) {
				CaseStatComponent.this.l("btn_login_fb");
				GameApp.scheduleLoop(hideButtons, 500L);
				ShareStatsScreen screen = new ShareStatsScreen();
				screen.populate((CaseReportActivity) CaseStatComponent.this.d_4);
				screen.show();
			}
        });
        a("btn_share", (l) new ConnectionGuardedListener() {
			@Override
			public final void a(k actor) {
				CaseStatComponent.this.l("btn_share");
				GameApp.scheduleLoop(hideButtons, 500L);
				ShareStatsScreen screen = new ShareStatsScreen();
				screen.populate((CaseReportActivity) CaseStatComponent.this.d_4);
				screen.show();
			}
		});
        
        g("btn_share");
        g("btn_login_fb");
    }
}
