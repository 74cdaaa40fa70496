/*
 * Builds a SceneLoader over a resolver that maps names to files under src/test/resources/scenes
 * and resolves the key base.popup.test. It calls a(...) for the dependency list and b(...) for the
 * SceneVO. The dependencies must be the main and generic atlases of the scene's chapter, and a
 * second b(...) for the same scene returns null. One test sets the static AppInfo.initialized, so
 * tearDown resets it.
 */
package com.telrilin.projectx.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.collections.CodeWriter;
import app.core.AppInfo;
import app.core2.Environment;
import com.badlogic.gdx.a.b;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.model.SceneVO;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game's scene loader reads a scene file by its key and names the atlases the scene needs. */
public class SceneLoaderTest {
    private final SceneLoader loader = new SceneLoader(name -> new com.badlogic.gdx.c.a_2(name, new File("src/test/resources/scenes", name), true));
    /**
     * JUnit creates a new instance for every test, so each test gets its own loader and file from
     * these initialisers.
     */
    private final com.badlogic.gdx.c.a_2 file = loader.a("base.popup.test");

    @BeforeClass
    public static void setUpEnvironment() {
        // the game's text helpers take their writers from the environment the start sets up
        if (Environment.current == null) Environment.current = new Environment(null, null, null, null, null, CodeWriter::new);
    }

    @After
    public void tearDown() {
        AppInfo.initialized = false;
    }

    @Test
    public void sceneIsReadWithTheAtlasesItNeeds() {
        a_2<b> deps = loader.a("base.popup.test", file, null);
        SceneVO scene = loader.b(null, "base.popup.test", file, null);

        assertEquals("base", scene.chapterId);
        assertEquals("close_icon", scene.composite.sComposites.a(0).composite.sImages.a(0).itemIdentifier);
        // Two dependencies, both named after the chapter id base, in this order: base-main.atlas,
        // then base-generic.atlas.
        assertEquals(2, deps.b);
        assertEquals("base-main.atlas", deps.a(0).a);
        assertEquals("base-generic.atlas", deps.a(1).a);
        assertEquals(u.class, deps.a(1).b);
        // a scene is handed out once
        assertNull(loader.b(null, "base.popup.test", file, null));
    }

    @Test
    public void loadingScreenMayNotUseTheMainAtlas() {
        // With initialized on, asking for a loading screen's dependencies fails with a
        // RuntimeException whose message mentions the main atlases. fail() throws an
        // AssertionError, not a RuntimeException, so if nothing is thrown the catch does not hide
        // it.
        AppInfo.initialized = true;
        try {
            loader.a("base.screen.loading", file, null);
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("main atlases"));
        }
    }
}
