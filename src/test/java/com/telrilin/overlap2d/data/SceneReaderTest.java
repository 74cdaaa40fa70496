/*
 * Reads the scene file base.popup.test from the test resources with SceneReader and checks the
 * identifiers, type numbers and tags that come out, an item nested inside a composite, and the
 * atlases the whole tree names.
 */
package com.telrilin.overlap2d.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.SceneVO;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** A scene file is read into the scene model the builders walk. */
public class SceneReaderTest {
    @Test
    public void sceneFileIsReadIntoItemsOfEachKind() throws Exception {
        SceneReader reader = new SceneReader(null);
        // The path is relative to the working directory, so the test has to run from the module
        // root.
        SceneVO scene = reader.readScene(reader.parser.a(new String(Files.readAllBytes(Paths.get("src/test/resources/scenes/base.popup.test")), "UTF-8")));

        assertEquals("base.popup.test", scene.sceneName);
        assertEquals("title", scene.composite.sLabels.a(0).itemIdentifier);
        assertEquals(42, scene.composite.sLabels.a(0).size);
        assertEquals(3, scene.composite.sLabels.a(0).type);
        assertEquals(0, scene.composite.sImages.a(0).type);
        assertArrayEquals(new String[]{"disableClick"}, scene.composite.sImages.a(0).tags);
        CompositeItemVO button = scene.composite.sComposites.a(0);
        assertEquals(2, button.type);
        assertEquals("close_icon", button.composite.sImages.a(0).itemIdentifier);
        // The atlas list takes in the nested composite's items too, and is expected in exactly
        // this order.
        assertArrayEquals(new String[]{"base-main", "base-generic"}, scene.composite.getRecursiveAtlasList());
    }
}
