/*
 * Shows four StatType values as colored bars laid out against headerBar, plus a peacekeeper and an
 * agnostic bar derived from capped sums of each pair, with six labels around the header. Field
 * initializers build the header, the labels and the bars in declaration order; the constructor
 * then computes the panel's size, shifts every child by a common offset and, only when
 * AppInfo.initialized is true, wires four labels to increaseAlignment. increaseAlignment adds 1 to
 * one stat, calls refresh and shows a toast. refresh reads the four stats, recomputes every bar,
 * marks the resolved IdeologyType and WorldviewType labels green and writes the numbers into four
 * labels.
 */
package com.telrilin.projectx.widget;

import app.core.AppInfo;
import app.events.ActorBuilder;
import app.util.Refreshable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.f.a_2;
import com.badlogic.gdx.scenes.scene2d.ui.h;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.accessors.FontType;
import com.telrilin.projectx.chapter.Toast2;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.worldview.IdeologyType;
import com.telrilin.projectx.worldview.WorldviewType;

public final class AlignmentPanel extends e implements Refreshable {
    /**
     * Declared first because each label's initializer passes headerBar to align; Java runs field
     * initializers in textual order, so a label declared above it would read the field while it is
     * still null.
     */
    private h headerBar = ActorBuilder.add(this, new h()).size(r.c(2000f), 50).color(Color.DARK_GRAY).done();

    private j peacekeeperLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_m_border,
            IdeologyType.Peacekeeper.getKey2().toString()).align(headerBar, a_2.OUTSIDE_CENTER_TOP, 0, 10).done();
    private j humanistLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_m_border,
            IdeologyType.Humanist.getKey2().toString()).align(headerBar, a_2.OUTSIDE_TOP_LEFT, 0, 10).done();
    private j xenocentricLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_m_border,
            IdeologyType.Xenocentric.getKey2().toString()).align(headerBar, a_2.OUTSIDE_TOP_RIGHT, 0, 10).done();

    private j agnosticLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_m_border,
            WorldviewType.Agnostic.getKey2().toString()).align(headerBar, a_2.OUTSIDE_CENTER_BOTTOM, 0, -10).done();
    private j skepticLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_m_border,
            WorldviewType.Skeptic.getKey2().toString()).align(headerBar, a_2.OUTSIDE_BOTTOM_LEFT, 0, -10).done();
    private j believerLabel = ActorBuilder.addLabel(this, FontType.roboto_condensed_m_border,
            WorldviewType.Believer.getKey2().toString()).align(headerBar, a_2.OUTSIDE_BOTTOM_RIGHT, 0, -10).done();

    /**
     * Only refresh gives the six bars their size and position, and the constructor does not call
     * it, so until refresh runs they carry just their colors.
     */
    private h humanistBar = ActorBuilder.add(this, new h()).color(Color.BLUE).done();
    private h xenocentricBar = ActorBuilder.add(this, new h()).color(Color.RED).done();
    private h peacekeeperBar = ActorBuilder.add(this, new h()).color(Color.YELLOW).done();

    private h skepticBar = ActorBuilder.add(this, new h()).color(Color.BLUE).done();
    private h believerBar = ActorBuilder.add(this, new h()).color(Color.RED).done();
    private h agnosticBar = ActorBuilder.add(this, new h()).color(Color.YELLOW).done();


    public AlignmentPanel() {
        // Height covers the header, 20 units of spacing, and one label row above the header and
        // one below it; all move up so that the lower labels stand on the panel's bottom.
        c(headerBar.u_2, headerBar.v_2 + 20f + peacekeeperLabel.v_2 + agnosticLabel.v_2);
        // Read once before the loop because the loop moves agnosticLabel as well; reading it
        // inside the loop would change the offset partway through.
        final float bottom = agnosticLabel.t_2;
        for (b_2 child : I) child.d(child.t_2 - bottom);
        // Only humanist, xenocentric, skeptic and believer get handlers, one StatType each;
        // peacekeeperLabel and agnosticLabel have none because their bars are derived from the
        // other stats in refresh.
        if (AppInfo.initialized) {
            humanistLabel.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override public void a(k event) {
                    increaseAlignment(StatType.HUMANIST);
                }
            });
            xenocentricLabel.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override public void a(k event) {
                    increaseAlignment(StatType.XENOCENTRIC);
                }
            });
            skepticLabel.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override public void a(k event) {
                    increaseAlignment(StatType.SKEPTIC);
                }
            });
            believerLabel.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override public void a(k event) {
                    increaseAlignment(StatType.BELIEVER);
                }
            });
        }
    }

    public void increaseAlignment(StatType stat) {
        // Checked again because the method is public and can be called without the handlers; when
        // false, no stat changes, nothing refreshes and no toast appears. refresh runs before the
        // toast so the bars already show the new value.
        if (AppInfo.initialized) {
            stat.addAmount(1);
            refresh();
            Toast2.show("+1 " + ResourceHelper.getLocalizedName(stat));
        }
    }

    @Override
    public void refresh() {
        // ideology bars above the header bar's center line
        final int humanist = StatType.HUMANIST.getValue();
        final int xeno = StatType.XENOCENTRIC.getValue();
        // The resolved type is used only further down, to choose which ideology label turns green.
        IdeologyType ideology = IdeologyType.resolve(humanist, xeno);
        // Every stat maps to a share of half of headerBar.u_2; for example a u_2 of 2000 gives
        // 1000, and a humanist value of 30 then gives 1000 * 30 / 100 = 300.
        final float allbarsWidth = headerBar.u_2 / 2f;
        humanistBar.c(allbarsWidth * humanist / 100f, headerBar.v_2 / 2f);
        // The x argument is allbarsWidth minus humanistBar.u_2, which is read after the call
        // above, while xenocentricBar uses allbarsWidth directly, so the two bars meet at
        // allbarsWidth and extend to opposite sides.
        humanistBar.a(allbarsWidth - humanistBar.u_2, headerBar.t_2 + headerBar.f());
        xenocentricBar.c(allbarsWidth * xeno / 100f, headerBar.v_2 / 2f);
        xenocentricBar.a(allbarsWidth, headerBar.t_2 + headerBar.f());
        // Each stat adds at most 20 percent; with allbarsWidth 1000, humanist 35 and xeno 10 give
        // (20 + 10) * 1000 / 100 = 300.
        peacekeeperBar.c(allbarsWidth * (Math.min(humanist, 20) + Math.min(xeno, 20)) / 100f, headerBar.v_2 / 2f);
        // When the sum is too small, as with both stats at 0, the bar is raised to r.c(6f) and
        // offset by half of that, r.c(3f), so a sliver stays centred on allbarsWidth.
        if (peacekeeperBar.u_2 < r.c(6f)) {
            peacekeeperBar.e(r.c(6f));
            peacekeeperBar.a(allbarsWidth - r.c(3f), headerBar.t_2 + headerBar.f());
        } else {
            // The bar starts left of allbarsWidth by the humanist part alone; with the numbers
            // above it starts at 1000 - 200 = 800 and covers 200 on the humanist side and 100 on
            // the xenocentric side.
            peacekeeperBar.a(allbarsWidth - allbarsWidth * Math.min(humanist, 20) / 100f, headerBar.t_2 + headerBar.f());
        }
        // worldview bars in the lower half
        final int skeptic = StatType.SKEPTIC.getValue();
        final int believer = StatType.BELIEVER.getValue();
        WorldviewType worldview = WorldviewType.resolve(skeptic, believer);
        skepticBar.c(allbarsWidth * skeptic / 100f, headerBar.v_2 / 2f);
        // Worldview bars use the same widths as the ideology bars, but sit at the header's bottom,
        // below its center line.
        skepticBar.a(allbarsWidth - skepticBar.u_2, headerBar.t_2);
        believerBar.c(allbarsWidth * believer / 100f, headerBar.v_2 / 2f);
        believerBar.a(allbarsWidth, headerBar.t_2);
        agnosticBar.c(allbarsWidth * (Math.min(skeptic, 20) + Math.min(believer, 20)) / 100f, headerBar.v_2 / 2f);
        // Same minimum-size rule as the peacekeeper bar, with skeptic playing the humanist role.
        if (agnosticBar.u_2 < r.c(6f)) {
            agnosticBar.e(r.c(6f));
            agnosticBar.a(allbarsWidth - r.c(3f), headerBar.t_2);
        } else {
            agnosticBar.a(allbarsWidth - allbarsWidth * Math.min(skeptic, 20) / 100f, headerBar.t_2);
        }
        r.a(Color.WHITE, new b_2[]{humanistLabel, peacekeeperLabel, xenocentricLabel, skepticLabel, agnosticLabel, believerLabel});
        // At most one ideology label turns green; any other resolved value leaves all three as set
        // just above.
        switch (ideology) {
            case Humanist:
                humanistLabel.a(Color.GREEN);
                break;
            case Peacekeeper:
                peacekeeperLabel.a(Color.GREEN);
                break;
            case Xenocentric:
                xenocentricLabel.a(Color.GREEN);
                break;
            default:
                break;
        }
        // Only the four stat-backed labels get a number appended; the peacekeeper and agnostic
        // labels keep the text they were built with.
        humanistLabel.a(IdeologyType.Humanist.getKey2().toString() + " [[" + humanist + "]");
        xenocentricLabel.a(IdeologyType.Xenocentric.getKey2().toString() + " [[" + xeno + "]");
        switch (worldview) {
            case Skeptic:
                skepticLabel.a(Color.GREEN);
                break;
            case Agnostic:
                agnosticLabel.a(Color.GREEN);
                break;
            case Believer:
                believerLabel.a(Color.GREEN);
                break;
            default:
                break;
        }
        skepticLabel.a(WorldviewType.Skeptic.getKey2().toString() + " [[" + skeptic + "]");
        believerLabel.a(WorldviewType.Believer.getKey2().toString() + " [[" + believer + "]");
    }
}
