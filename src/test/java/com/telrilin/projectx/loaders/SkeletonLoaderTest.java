/*
 * Tests the game's SkeletonLoader and SpineActor under plain JUnit. Two tests write a small
 * skeleton and its atlas into a temporary folder and load them through an asset manager whose
 * resolver is rooted there. The other tests load the shipped tutorial_tap skeleton and check that
 * actors built on one shared SkeletonData keep their own animation time, scale, listener and slot
 * visibility. The class setup must run before any skeleton is loaded.
 */
package com.telrilin.projectx.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.collections.CodeWriter;
import app.core2.Environment;
import app.core2.GameApp;
import app.screen.ScreenLayout;
import com.badlogic.gdx.a.h;
import com.esotericsoftware.spine.SkeletonData;
import com.telrilin.projectx.particles.SpineActor;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The game's skeleton loader reads a skeleton with the atlas of the same name that it asks the asset manager for. */
public class SkeletonLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void setUpEnvironment() {
        // the game's text helpers take their writers from the environment the start sets up
        if (Environment.current == null) Environment.current = new Environment(null, null, null, null, null, CodeWriter::new);
        // skeletons are scaled to the screen, which the start reads from its settings
        if (GameApp.getSetting("viewportWidth") == null) {
            // Settings are written only when missing, so values another test has already put stay
            // as they are.
            GameApp.putSetting("viewportWidth", "1280");
            GameApp.putSetting("viewportHeight", "720");
        }
    }

    @Test
    public void aSkeletonFileIsReadWithItsAtlas() throws Exception {
        final h assets = heroAssets();
        assets.b("hero", SkeletonData.class, null);
        assets.g("hero");
        // The skeleton JSON declares exactly one slot, so the expected count of 1 ties the loaded
        // data to that file.
        assertEquals(1, assets.a("hero", SkeletonData.class).slots.b);
    }

    @Test
    public void aParameterThatNamesOnlyTheAtlasKeepsTheScreenScale() throws Exception {
        final h assets = heroAssets();
        final SkeletonLoader.SkeletonParameters parameter = new SkeletonLoader.SkeletonParameters();
        parameter.atlasPath = "hero.atlas";
        assets.b("hero", SkeletonData.class, parameter);
        assets.g("hero");
        // The JSON gives the skeleton a width of 40, and a parameter that sets only atlasPath is
        // still expected to apply ScreenLayout.scaleFactor. For example, a factor of 1.5 gives 60.
        assertEquals(40 * ScreenLayout.scaleFactor, assets.a("hero", SkeletonData.class).width, 0.001f);
    }

    private h heroAssets() throws Exception {
        final File dir = folder.getRoot();
        // One root bone, one slot named hero bound to it, and a default-skin attachment named hero
        // that is 40 by 80; the width of 40 is what the scale test checks.
        Files.writeString(new File(dir, "hero").toPath(), "{\"skeleton\":{\"width\":40,\"height\":80},\"bones\":[{\"name\":\"root\"}],"
                + "\"slots\":[{\"name\":\"hero\",\"bone\":\"root\",\"attachment\":\"hero\"}],"
                + "\"skins\":{\"default\":{\"hero\":{\"hero\":{\"width\":40,\"height\":80}}}},\"animations\":{}}");
        // The atlas shares the skeleton's base name and holds one region called hero, the same
        // name as the attachment, on the page hero.png.
        Files.writeString(new File(dir, "hero.atlas").toPath(), "\nhero.png\nsize: 4,4\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n"
                + "hero\n  rotate: false\n  xy: 0, 0\n  size: 4, 4\n  orig: 4, 4\n  offset: 0, 0\n  index: -1\n");
        // The page image is copied from a shipped PNG by a relative path, so these tests expect to
        // run from the project root.
        Files.copy(new File("src/main/assets/spine/loading_spinner.png").toPath(), new File(dir, "hero.png").toPath());
        // Every name resolves inside the temporary folder, so hero.atlas and hero.png are found
        // beside hero.
        final com.badlogic.gdx.a.a.i resolver = name -> new com.badlogic.gdx.c.a_2(name, new File(dir, name), true);
        final h assets = new h(resolver);
        // SkeletonLoader is built on the same resolver as the manager, which keeps both on the
        // temporary folder.
        assets.a(SkeletonData.class, new SkeletonLoader(resolver));
        return assets;
    }

    @Test
    public void twoActorsOfOneSkeletonEachFollowTheirOwnAnimation() throws Exception {
        final SkeletonData tap = shippedSkeleton("spine/tutorial_tap");
        final SpineActor first = new SpineActor(tap), second = new SpineActor(tap);
        first.setAnimation("animation", true);
        second.setAnimation("animation", true);
        first.advanceTime(0.25f);
        second.advanceTime(0.5f);
        // Each actor's expected weight matches its own advance, 0.25 and 0.5, even though both
        // share one SkeletonData.
        assertEquals(0.25f, first.getWeight(), 0.001f);
        assertEquals(0.5f, second.getWeight(), 0.001f);
    }

    @Test
    public void anActorScaledUpKeepsItsScaleWhenResetBesideAnotherActorOfTheSameSkeleton() throws Exception {
        final SkeletonData tap = shippedSkeleton("spine/tutorial_tap");
        final SpineActor big = new SpineActor(tap);
        big.h(2f);
        final SpineActor small = new SpineActor(tap);
        big.reset();
        small.reset();
        // The scaled actor's root bone is expected to keep scaleX 2 after both resets while the
        // other stays at 1, so one actor's reset must not change the other's scale.
        assertEquals(2f, big.skeleton.getRootBone().scaleX, 0.001f);
        assertEquals(1f, small.skeleton.getRootBone().scaleX, 0.001f);
    }

    @Test
    public void anActorScaledWhileItPlaysKeepsItsAnimationListenerAndHiddenSlot() throws Exception {
        final SpineActor tap = new SpineActor(shippedSkeleton("spine/tutorial_tap"));
        final int[] completions = {0};
        // The handler only counts its calls; one call is expected after a non-looping play
        // advanced by 1.5 seconds.
        tap.handleEvent(new com.c.a.c.a_2<SpineActor>() {
            @Override
            public void e(SpineActor actor, com.c.a.c.e entry) {
                completions[0]++;
            }
        });
        tap.setSlotVisible(false, "tutorial_tap");
        tap.setAnimation("animation", false);
        // Scaling comes after the handler and the hidden slot are set, and both are expected to
        // survive it.
        tap.h(2f);
        tap.advanceTime(1.5f);
        assertEquals(1, completions[0]);
        assertFalse(tap.isSlotVisible(tap.skeleton.findSlot("tutorial_tap")));
    }

    @Test
    public void aScaledActorTurnedToTheOtherSideKeepsItsSize() throws Exception {
        final SpineActor tap = new SpineActor(shippedSkeleton("spine/tutorial_tap"));
        tap.h(2f);
        tap.setFlipX(true);
        // Flipping is expected to negate the scaled value, giving -2 rather than -1, and flipping
        // back gives 2 again.
        assertEquals(-2f, tap.skeleton.getRootBone().scaleX, 0.001f);
        tap.setFlipX(false);
        assertEquals(2f, tap.skeleton.getRootBone().scaleX, 0.001f);
    }

    private static SkeletonData shippedSkeleton(String name) {
        // Paths resolve under src/main/assets relative to the working directory.
        final com.badlogic.gdx.a.a.i resolver = path -> new com.badlogic.gdx.c.a_2(path, new File("src/main/assets", path), true);
        final h assets = new h(resolver);
        assets.a(SkeletonData.class, new SkeletonLoader(resolver));
        assets.b(name, SkeletonData.class, null);
        assets.g(name);
        return assets.a(name, SkeletonData.class);
    }
}
