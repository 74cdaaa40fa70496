/*
 * Builds a dependency graph from a list of HopaNode records and answers lookups on it. build wraps
 * every record in a GraphNode, then links NodeData relations by resource id, then links parent and
 * child GraphNodes by node id, and finally picks the root. The wrapping pass has to finish first
 * because every later lookup scans the nodes list. getStartNode then walks depth-first from that
 * root to the first node that is not flagged.
 */
package com.telrilin.projectx.graph;

import app.collections.ArrayUtils;
import app.collections.CodeWriter;
import app.common.TextUtils2;
import app.functional.KeyedConsumer;

import com.telrilin.projectx.activity.HopaNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NodeGraph implements KeyedConsumer {

  GraphNode root;
  /**
   * Maps each parent to its children; every record in the source gets an entry, and a leaf gets an
   * empty list.
   */
  private Map<GraphNode, List<GraphNode>> dependencies = new HashMap<>();
  public List<GraphNode> nodes = new ArrayList<>();

  @Override
  @SuppressWarnings("unchecked")
  public void accept(Object data) {
    // The payload must be a List of HopaNode; the cast is unchecked, so a wrong element type only
    // fails once build iterates it.
    build((List<HopaNode>) data);
  }

  @Override
  public Object getKey() {
    return null;
  }

  /**
   * Replaces any earlier graph: both collections are cleared first, so a second build leaves no
   * stale nodes behind.
   */
  public void build(List<HopaNode> source) {
    dependencies.clear();
    nodes.clear();

    for (HopaNode node : source) {
      nodes.add(new GraphNode(node));
    }

    for (final HopaNode node : source) {
      GraphNode graphNode = getNodeById(node.nodeId);
      ArrayList<String> list = node.show;

      if (!ArrayUtils.isEmptyList(list)) {
        for (String nodeId : list) {
          // Relation lists hold resource ids, not node ids; an unknown id throws AssertionError
          // and aborts the build.
          GraphNode input = getNodeByResId(nodeId);
          graphNode.nodeData.inputs.a(input.nodeData);
        }
      }
      list = node.hide;

      if (!ArrayUtils.isEmptyList(list)) {
        for (String nodeId : list) {
          GraphNode input = getNodeByResId(nodeId);
          graphNode.nodeData.outputs.a(input.nodeData);
        }
      }
      list = node.useItems;

      if (!ArrayUtils.isEmptyList(list)) {
        for (String nodeId : list) {
          GraphNode input = getNodeByResId(nodeId);
          graphNode.nodeData.prerequisites.a(input.nodeData);
        }
      }
      list = node.useOnPoi;

      if (!ArrayUtils.isEmptyList(list)) {
        for (String nodeId : list) {
          GraphNode input = getNodeByResId(nodeId);
          graphNode.nodeData.dependents.a(input.nodeData);
        }
      }
      list = node.setTouchable;

      if (!ArrayUtils.isEmptyList(list)) {
        for (String nodeId : list) {
          GraphNode input = getNodeByResId(nodeId);
          graphNode.nodeData.exclusions.a(input.nodeData);
        }
      }
      list = node.putIntoInventory;

      if (!ArrayUtils.isEmptyList(list)) {
        for (String nodeId : list) {
          GraphNode input = getNodeByResId(nodeId);
          graphNode.nodeData.followers.a(input.nodeData);
        }
      }
      String nodeId = node.showCloseup;

      if (!TextUtils2.isEmpty(nodeId)) {
        GraphNode input = getNodeByResId(nodeId);
        graphNode.nodeData.linkedNode = input.nodeData;
      }
    }

    // Walks the source backwards, and ensureEntry here gives childless nodes an entry too. A child
    // with several parents keeps the flagged value of the last parent handled, which is the one
    // earliest in source.
    for (int i = source.size() - 1; i >= 0; i--) {
      final HopaNode node = source.get(i);
      GraphNode parent = getNodeById(node.nodeId);
      ensureEntry(parent);

      for (String childNamed : node.childs) {
        GraphNode child = getNodeById(childNamed);
        parent.children.a(child);
        child.flagged = parent.nodeData.isStart();
        child.parents.a(parent);

        if (!hasEntry(parent)) {
          ensureEntry(parent);
        }
        if (!hasEntry(child)) {
          ensureEntry(child);
        }
        dependencies.get(parent).add(child);
      }
    }

    root = findRoot();
  }

  /**
   * Takes the first node in list order that is neither a start nor an end node and has no parents;
   * if none qualifies it throws AssertionError.
   */
  final GraphNode findRoot() {
    GraphNode node = null;

    for (GraphNode current : nodes) {
      if (!current.nodeData.isStart() && !current.nodeData.isEnd() && current.parents.b == 0) {
        node = current;
        break;
      }
    }
    if (node == null) {
      throw new AssertionError("!!! Root node not found.");
    }

    return node;
  }

  public final GraphNode getStartNode() {
    return findUnlockable(root);
  }

  private void ensureEntry(GraphNode node) {
    if (!hasEntry(node)) {
      dependencies.put(node, new ArrayList<GraphNode>());
    }
  }

  private boolean hasEntry(GraphNode parent) {
    return dependencies.containsKey(parent);
  }

  /**
   * Linear scan by node id; a missing id throws AssertionError instead of returning null.
   */
  public final GraphNode getNodeById(String nodeId) {
    GraphNode node;

    Iterator<GraphNode> iterator = nodes.iterator();
    for (; ; ) {
      if (iterator.hasNext()) {
        if (!(node = iterator.next()).nodeData.nodeId.equals(nodeId)) {
          continue;
        }
        break;
      }

      new StringBuilder("!!! ERROR GD: hopa node with id: ").append(nodeId).append(" not found");
      throw new AssertionError("!!! Hopa node not found. id: " + nodeId);
    }

    return node;
  }

  private GraphNode getNodeByResId(String nodeId) {
    GraphNode node;

    for (GraphNode current : nodes) {
      if (nodeId.equals(current.nodeData.resId)) {
        node = current;
        return node;
      }
    }
    new StringBuilder("!!! ERROR GD: hopa node with resId: ").append(nodeId).append(" not found");
    throw new AssertionError(CodeWriter.getInstance().formatTriple("Node with resId: ", nodeId, " not found"));
  }

  /**
   * Returns the first unflagged node met depth-first, marking each flagged node visited on the
   * way; null means nothing was found. The root from findRoot has no parents, so build never flags
   * it and it comes back at once. visited is not reset here, so marks persist across calls.
   */
  private GraphNode findUnlockable(GraphNode node) {
    if (!node.flagged) {
      return node;
    }
    node.visited = true;

    // The parent check runs only when the node has exactly one child; with several children the
    // search descends into each without checking their parents.
    if (!ArrayUtils.isNullOrEmpty(node.children)) {

      // check if all parents of child are visited
      if (node.children.b == 1) {
        GraphNode child = node.children.a(0);
        boolean allVisited = true;

        for (GraphNode parent : child.parents) {
          if (!parent.visited) {
            allVisited = false;
            break;
          }
        }
        if (!allVisited) {
          return null;
        }
      }
      for (GraphNode child : node.children) {
        GraphNode descendant = findUnlockable(child);
        if (descendant != null) {
          return descendant;
        }
      }
      return null;
    }
    return null;
  }
}
