/*
 * Checks that NodeGraph links HopaNode records into a chain by their child ids and resolves show
 * and hide lists by resource id. getStartNode then returns the earliest node in the chain that is
 * not yet flagged. The node helper gives each node the resource id "res_" plus its node id, and
 * show and hide lists must name exactly that. build has to run before any lookup. Between calls to
 * getStartNode, flags are set directly on the graph's nodes.
 */
package com.telrilin.projectx.graph;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.collections.CodeWriter;
import app.core2.Environment;
import com.telrilin.projectx.activity.ActivityField;
import com.telrilin.projectx.activity.HopaNode;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** A HOPA scene's nodes are played in chain order: each one becomes current once the one before it is done. */
public class NodeGraphTest {
    @BeforeClass
    public static void setUpEnvironment() {
        // Environment.current is static and shared by every test class in the run, so it is
        // created only when no earlier class has set it.
        if (Environment.current == null) Environment.current = new Environment(null, null, null, null, null, CodeWriter::new);
    }

    static HopaNode node(String id, String... childs) {
        HopaNode node = new HopaNode();
        node.nodeId = id;
        node.resourceId = "res_" + id;
        node.kind = ActivityField.FIELD_2;
        // The child ids go into an ArrayList, which can grow, rather than staying in the
        // fixed-size list that Arrays.asList returns.
        node.childs = new ArrayList<>(Arrays.asList(childs));
        return node;
    }

    @Test
    public void chainMovesOnAsNodesAreDone() {
        HopaNode key = node("key", "drawer"), drawer = node("drawer", "note"), note = node("note");
        // Show lists name resource ids, not node ids, so the note is reached as res_note.
        key.show = new ArrayList<>(Arrays.asList("res_note"));
        NodeGraph graph = new NodeGraph();
        graph.build(Arrays.asList(key, drawer, note));

        assertSame(graph.getNodeById("key"), graph.getStartNode());
        // the key's show list opens the note
        assertSame(graph.getNodeById("note").nodeData, graph.getNodeById("key").nodeData.inputs.a(0));
        // Flagging key moves the start to drawer. Once all three nodes are flagged, none is left
        // and getStartNode returns null.
        graph.getNodeById("key").flagged = true;
        assertSame(graph.getNodeById("drawer"), graph.getStartNode());
        graph.getNodeById("drawer").flagged = true;
        graph.getNodeById("note").flagged = true;
        assertNull(graph.getStartNode());
    }

    @Test(expected = AssertionError.class)
    public void relationToUnknownResourceStopsTheBuild() {
        HopaNode key = node("key");
        key.hide = new ArrayList<>(Arrays.asList("res_missing"));
        // No node has the resource id res_missing named in key's hide list, so build ends in the
        // AssertionError this test expects.
        new NodeGraph().build(Arrays.asList(key));
    }
}
