/*
 * Wraps a HopaNode as a vertex of NodeGraph, holding its NodeData, the child and parent lists that
 * NodeGraph.build fills, and two traversal flags. Equality, hash and string form all come from
 * nodeData.nodeId, so two wrappers with the same id act as one key in the graph's HashMap.
 */
package com.telrilin.projectx.graph;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.activity.ActivityField;
import com.telrilin.projectx.activity.HopaNode;

public final class GraphNode {

    public NodeData nodeData;
    private String name;
    public final HopaNode data;

    public GraphNode(HopaNode data) {
        this.data = data;
        name = data.nodeName;
        nodeData = new NodeData(data);
    }

    @Override
    public String toString() {
        return nodeData.nodeId;
    }

    @Override
    public int hashCode() {
        return nodeData.nodeId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other instanceof GraphNode && ((GraphNode) other).nodeData.nodeId.equals(nodeData.nodeId);
    }

    public a_2<GraphNode> children = new a_2<GraphNode>();
    public a_2<GraphNode> parents = new a_2<GraphNode>();

    /**
     * visited is set by NodeGraph.findUnlockable. flagged is set by build when a parent is a start
     * node, and each later parent overwrites the value an earlier one set.
     */
    public boolean visited;
    public boolean flagged;

    public final boolean isDone() {
        return nodeData.type == ActivityField.DONE;
    }

    public final boolean isLocked() {
        return nodeData.type == ActivityField.LOCKED;
    }
}
