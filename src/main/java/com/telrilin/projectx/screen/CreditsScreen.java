/*
 * Builds an animated credits screen. Each time it registers, it stacks the header and the role and
 * name rows into one group that scrolls upward. It stacks one polaroid per chapter into a second
 * group that scrolls more slowly, and it times the logo's fades against both scroll durations
 * before calling onBack. Both groups are built on the first registration and reset on later ones.
 * Primary-touch-only input is switched off in registerNotices and switched back on in
 * unregisterNotices.
 */
package com.telrilin.projectx.screen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.config2.ChapterDataConfig;
import com.telrilin.projectx.particles.NamedActorGroup;
import com.telrilin.projectx.screens.BaseScreen;
import com.telrilin.projectx.hud.MultiStateButton;
import com.telrilin.projectx.ui.widget.CaseSoonScreen;
import app.screen.ScreenLayout;
import app.input.InputStack;
import app.core2.GameApp;
import app.events.ActorBuilder;
import app.util.Callbacks;
import app.util.MathUtil;

import java.util.ArrayList;

public class CreditsScreen extends BaseScreen {
    /**
     * Shown as a single centred line just above the header image, below every credit row.
     */
    private static String FOOTER_TEXT = "and the whole Example Studio team.";
    // role and name pairs, in the order they scroll into view
    private static final String[] CREDITS_LINES = {
            "Producer", "Hanna Korvel",
            "Narrative", "Tomas Reiner\nOskar Lind\nMira Sander\nHanna Korvel",
            "Game design", "Lena Varga\nInes Marlow",
            "Developers", "Erik Dalen\nJonas Pell\nRune Halvik\nMilo Tarnow",
            "Art", "Kasper Brandt",
            "UI/UX", "Felix Orrin",
            "QA", "Greta Vollmer\nLukas Fenn\nNoah Kessler",
            "Sound", "Vera Stahl",
            "Marketing", "Owen Calder",
            "Powered by", "BDSM Tool",
            "", "",
            "Special thanks", "Adam Rook\nBruno Lasko\nCarl Minde\nDavid Orme\nEmil Sorn\nFrank Ulven\nGina Toll\nHugo Brenn\nIda Morrow\nJakob Strand\nKarin Voss\nLeon Harte\nMats Eiker\nNils Rowan\nOtto Wendt\nPer Almar\nQuentin Bosk\nRafael Dunn\nSimon Arlet\nTheo Grams\nUlla Ferris\nWalter Ness\nXenia Holt\nYara Lunde\nZeno Falk\nAxel Norden\nBlue Meadow Games\nPine3D\nBrightfield Works\nHarbor Lane",
    };
    /**
     * Both groups outlive a single registration: they are built once and emptied on each later
     * registerNotices call, so showing the screen again does not add duplicate groups.
     */
    private com.badlogic.gdx.scenes.scene2d.e contentGroup, polaroidGroup;

    /**
     * Copied from the close button's listener after each of its callbacks; while true, every
     * polaroid tap spawns a duck.
     */
    private boolean skipRequested = false;
    /**
     * Reset to 0 on each registration, so the duck threshold starts over whenever the screen is
     * shown again.
     */
    private int clickCount;
    /**
     * Read in the constructor before registerNotices changes the logo, so each registration can
     * start from 0.95 of this value and return to it.
     */
    private final float logoBaseScale;

    public CreditsScreen() {
        ready = true;
        accept((NamedActorGroup) loadScene("base.screen.credits").align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).build());
        currentScene.b("close").a(com.badlogic.gdx.scenes.scene2d.b.e.f_4);
        b_2 logo = currentScene.b("logo");
        logoBaseScale = logo.y_2;
        com.badlogic.gdx.scenes.scene2d.r.f(logo);
        logo.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
        com.badlogic.gdx.scenes.scene2d.r.a(false, currentScene.b("title"), currentScene.b("name"));
    }

    @Override public void registerNotices() {
        super.registerNotices();
        GameApp.getService(InputStack.class).setPrimaryTouchOnly(false);
        clickCount = 0;
        MultiStateButton close = (MultiStateButton) currentScene.b("close");
        // Places the close button from the screen's right and top edges, using its own u_2 and v_2
        // and the scene's s_2 and t_2, so it follows the current screen size.
        com.badlogic.gdx.scenes.scene2d.r.a(ScreenLayout.screenWidth - close.u_2 - currentScene.s_2, ScreenLayout.screenHeight - close.v_2 - currentScene.t_2, close);
        close.a(new com.badlogic.gdx.scenes.scene2d.b.f() {
            @Override public boolean a(com.badlogic.gdx.scenes.scene2d.h actor) {
                boolean result = super.a(actor);
                // Runs after the superclass handler so the listener's s_2 has already been updated
                // when it is copied.
                skipRequested = s_2;
                return result;
            }
        });
        // get widget for pairs of title+name
        Callbacks.Supplier titleWidget = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.credits", "title");
        Callbacks.Supplier nameWidget = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.credits", "name");
        // The template title and name actors only supply the two column x positions; the rows use
        // fresh widgets from the suppliers.
        final float x1 = currentScene.b("title").s_2, x2 = currentScene.b("name").s_2;
        final float lineOffset = com.badlogic.gdx.scenes.scene2d.r.d(75);

        // content group
        if (contentGroup == null) {
            contentGroup = (com.badlogic.gdx.scenes.scene2d.e) ActorBuilder.on(currentScene, new com.badlogic.gdx.scenes.scene2d.e()).at(currentScene, 0, 0).fill().visible(false).build();
        } else {
            contentGroup.i();
            contentGroup.F();
            contentGroup.b(false);
        }

        // draw header
        b_2 ufoTitle = ActorBuilder.on(contentGroup, "base-main>ufo").build();
        ufoTitle.a((contentGroup.u_2 - ufoTitle.u_2) * 0.5f, 0);
        // Rows start two line offsets above the header image, leaving a double gap under it.
        float currentY = 0 + ufoTitle.v_2 + lineOffset * 2;
        b_2 bdsmTool = ActorBuilder.on(contentGroup, (b_2) nameWidget.get()).text(FOOTER_TEXT).build();
        bdsmTool.a((contentGroup.u_2 - bdsmTool.u_2) * 0.5f, currentY);
        currentY += bdsmTool.v_2 + lineOffset;
        ufoTitle.a(bdsmTool.B);

        // draw credits text
        for (int i = CREDITS_LINES.length - 1; i > 0; i -= 2) {
            b_2 t = ActorBuilder.on(contentGroup, (b_2) titleWidget.get()).text(CREDITS_LINES[i - 1]).build();
            b_2 n = ActorBuilder.on(contentGroup, (b_2) nameWidget.get()).text(CREDITS_LINES[i]).build();
            float maxHeight = Math.max(t.v_2, n.v_2);
            // Each widget is raised by maxHeight minus its own v_2, so the pair's upper edges meet
            // at currentY + maxHeight. A one-line title next to a four-line name list is lifted to
            // the top of the list.
            t.a(x1, maxHeight - t.v_2 + currentY);
            n.a(x2, maxHeight - n.v_2 + currentY);
            currentY += maxHeight + lineOffset;
        }

        // Removes the lineOffset added after the final row, so the group ends at that row's top.
        contentGroup.f(currentY - (lineOffset));
        // Starts the group below the scene so the scroll begins off screen.
        contentGroup.a(0, -contentGroup.v_2 - currentScene.t_2);

        // The distance the group must travel divided by a fixed speed of 80 per second. A 1080
        // high screen and a 3000 high group give 4080 / 80 = 51 seconds. The logo timing below
        // reuses this value.
        float time = (ScreenLayout.screenHeight + contentGroup.v_2) / 80;
        contentGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(3.5f),
                com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                com.badlogic.gdx.scenes.scene2d.a.b.a(0, ScreenLayout.screenHeight - currentScene.t_2, time, null),
                com.badlogic.gdx.scenes.scene2d.a.b.a(false)));

        // polaroid group; taps on it spawn ducks
        if (polaroidGroup == null) {
            polaroidGroup = (com.badlogic.gdx.scenes.scene2d.e) ActorBuilder.on(currentScene, new com.badlogic.gdx.scenes.scene2d.e()).into(contentGroup).fill().visible(false).build();
            polaroidGroup.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
                @Override public void a(com.badlogic.gdx.scenes.scene2d.k event) {
                    // The || short-circuits, so while skipRequested is set the counter is not
                    // touched and every tap spawns a duck. Otherwise the first duck comes on the
                    // eighth tap.
                    if (skipRequested || ++clickCount > 7) {
                        // after the first duck, every third tap spawns another one
                        clickCount = 5;
                        b_2 duck = ActorBuilder.on(polaroidGroup, "base-minigame-autopsy>duck").visible(true).build();
                        Vector2 point = com.badlogic.gdx.utils.h.b(Vector2.class);
                        // The tap coordinates are passed through polaroidGroup.a before use, so
                        // the duck is centred on the touch point within the group.
                        polaroidGroup.a(point.set(event.b, event.c));
                        duck.a(point.x - duck.u_2 * 0.5f, point.y - duck.v_2 * 0.5f);
                        duck.h(1.25f);
                        float rotation = MathUtil.randomFloat(0, 360), time = MathUtil.randomFloat(1, 2);
                        duck.i(rotation);
                        // The travel vector is rotated by the same angle as the duck, so each duck
                        // flies along its own heading for one to two seconds.
                        point.set(com.badlogic.gdx.scenes.scene2d.r.a(200), com.badlogic.gdx.scenes.scene2d.r.b(-100)).rotate(rotation);
                        duck.a(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1, 0.3f, com.badlogic.gdx.math.e.M),
                                com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(point.x, point.y, time, null))));
                        // point.x and point.y were copied into the move action as floats before
                        // this call, so handing the vector back does not affect the running
                        // action.
                        com.badlogic.gdx.utils.h.a(point);
                    }
                }
            });
        } else {
            polaroidGroup.i();
            polaroidGroup.F();
            polaroidGroup.b(false);
            // Clearing the content group detached it, so it is attached again.
            ActorBuilder.on(currentScene, polaroidGroup).into(contentGroup).build();
            // The reused group had its alpha lowered by the fade at the end of its last scroll, so
            // alpha is set back to 1.
            polaroidGroup.B.a = 1;
        }

        // show polaroids
        float startY = 0;
        ArrayList<ChapterDataConfig> chapters = GameApp.getService(ChapterManager.class).getChapters();
        Callbacks.Supplier polaroidWidget = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.credits", "polaroid");
        for (int i = 0; i < chapters.size(); i++) {
            ChapterDataConfig data = chapters.get(i);
            CaseSoonScreen polaroid = (CaseSoonScreen) ActorBuilder.on(polaroidGroup, (b_2) polaroidWidget.get()).visible(true).build();
            float rotation = MathUtil.randomFloat(-15, 15);
            polaroid.i(rotation);
            polaroid.accept(data);
            polaroid.blackBackground.b(true);
            polaroid.blackBackground.B.a = 0.5f;
            // On odd indices the horizontal offset is mirrored from the other edge, which
            // alternates the polaroids left and right. With a 1000 wide group, a 300 wide polaroid
            // and an offset of 40, x becomes 660.
            float xWidth = MathUtil.randomFloat(0, com.badlogic.gdx.scenes.scene2d.r.c(150));
            float yWidth = MathUtil.randomFloat(com.badlogic.gdx.scenes.scene2d.r.d(-50), com.badlogic.gdx.scenes.scene2d.r.d(50));
            if (i % 2 != 0) xWidth = polaroidGroup.u_2 - polaroid.u_2 - xWidth;

            // Polaroids are stacked downward at negative y, each one advancing by 85% of its v_2,
            // so neighbours overlap by 15%.
            polaroid.a(xWidth, -(polaroid.v_2 + startY + yWidth));
            startY += polaroid.v_2 * 0.85f;
        }

        polaroidGroup.f(startY + com.badlogic.gdx.scenes.scene2d.r.d(100));
        polaroidGroup.a(-currentScene.s_2, -polaroidGroup.v_2 - currentScene.t_2);
        // Every child is shifted up by the group's v_2, moving the downward stack into the group's
        // positive range. With no chapters the loop adds nothing and the group is just the extra
        // 100 margin.
        for (b_2 e : polaroidGroup.I) e.d(e.t_2 + polaroidGroup.v_2);
        // Same distance-over-speed rule as the credits but at 50 per second, so the polaroids move
        // more slowly than the text.
        float polaroidTime = (ScreenLayout.screenHeight + polaroidGroup.v_2) / 50;
        polaroidGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(3.5f),
                com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                com.badlogic.gdx.scenes.scene2d.a.b.a(-currentScene.s_2, ScreenLayout.screenHeight, polaroidTime, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0, 1.5f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.a(false)));

        // logo fades in, waits for the credits to scroll, then closes the screen
        float third = polaroidTime;
        float first = time;
        float second = 1.5f;
        b_2 logo = currentScene.b("logo");
        logo.i();
        logo.e(Integer.MAX_VALUE);
        logo.b(true);
        logo.B.a = 0f;
        logo.h(logoBaseScale * 0.95f);
        // The logo is centred in the scene and starts fully transparent, slightly below its base
        // scale.
        logo.a((currentScene.u_2 - logo.u_2) * 0.5f, (currentScene.v_2 - logo.v_2) * 0.5f);
        logo.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1.5f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(logoBaseScale, logoBaseScale, 1.5f, null)),
                com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0, 1.5f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.b((float) first),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1, 1.5f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.b((float) (third - first - second)),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0, 1.5f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
            @Override public void run() {
                onBack();
            }
        })));
        close.e(Integer.MAX_VALUE);
    }

    @Override public void unregisterNotices() {
        // Restored before super so the change made in registerNotices is undone when the screen
        // unregisters.
        GameApp.getService(InputStack.class).setPrimaryTouchOnly(true);
        super.unregisterNotices();
    }
}
