/*
 * Builds a root with two named actors, door hidden and lamp shown, sets it as a
 * CutsceneController's stage, and counts onDone calls. The same HopaNode goes through hideDialog
 * twice. First, with a child, its show list reveals door and its hide list hides lamp while the
 * cutscene goes on. Then, with its children cleared, onDone fires once.
 */
package com.telrilin.projectx.cutscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.e;
import com.telrilin.projectx.activity.HopaNode;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** When a cutscene node's dialogue is over, its show and hide lists apply, and the last node ends the cutscene. */
public class CutsceneControllerTest {
    /**
     * Adds an actor with the given visibility to root. The node's show and hide lists hold names,
     * and they reach door and lamp through the name set here.
     */
    static b_2 actor(e root, String name, boolean visible) {
        b_2 actor = new b_2();
        actor.p_3 = name;
        actor.b(visible);
        root.a(actor);
        return actor;
    }

    @Test
    public void nodeShowsAndHidesActorsAndTheLastOneEndsTheCutscene() {
        CutsceneController<Object> controller = new CutsceneController<>();
        e root = new e();
        b_2 door = actor(root, "door", false), lamp = actor(root, "lamp", true);
        controller.stage = root;
        // A one-element array lets the onDone lambda count its calls.
        int[] done = {0};
        controller.onDone = () -> done[0]++;

        HopaNode node = new HopaNode();
        node.show = new ArrayList<>(Arrays.asList("door"));
        node.hide = new ArrayList<>(Arrays.asList("lamp"));
        node.childs = new ArrayList<>(Arrays.asList("next"));
        controller.hideDialog(node);
        assertTrue(door.n());
        assertFalse(lamp.n());
        assertEquals(0, done[0]);

        // Without children the node is the last one, so this hideDialog call ends the cutscene.
        node.childs.clear();
        controller.hideDialog(node);
        assertEquals(1, done[0]);
    }
}
