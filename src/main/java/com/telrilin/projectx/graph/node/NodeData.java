/*
 * Holds the attributes of a HopaNode copied into final fields at construction, mutable progress
 * state (completed, opened, locked, text, zoom), and relation lists that NodeGraph.build fills
 * afterwards. Equality and hash use nodeId, while toString returns resId.
 */
package com.telrilin.projectx.graph.node;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.graph.HopaController.HopaAction;
import com.telrilin.projectx.activity.ActivityField;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.activity.HopaNode;

import java.util.Map;

public final class NodeData {

  public final String nodeId;
  public final String name;
  public final ActivityField type;
  public final String resId;
  public final boolean optional;
  public final String description;
  public final Map<String, String> strings;
  public final String icon;
  public final String image;
  public final DialogNode visuals;

  public boolean completed;
  public boolean opened;
  public boolean locked;
  public String text;
  public HopaAction zoom;

  /**
   * Filled by NodeGraph.build from the record's show list; outputs comes from hide.
   */
  public final a_2<NodeData> inputs;
  public final a_2<NodeData> outputs;

  /**
   * These come from useItems, useOnPoi, setTouchable and putIntoInventory respectively, each entry
   * found by resource id.
   */
  public final a_2<NodeData> prerequisites;
  public final a_2<NodeData> dependents;
  public final a_2<NodeData> exclusions;
  public final a_2<NodeData> followers;

  /**
   * Set from showCloseup when that is non-empty; otherwise it stays null.
   */
  public NodeData linkedNode;

  public NodeData(HopaNode data) {
    name         = data.nodeName;
    nodeId       = data.nodeId;
    type         = data.kind;
    resId        = data.resourceId;
    opened       = data.visible;
    // locked is the inverse of the record's untouchable flag.
    locked       = !data.untouchable;
    // For close-up nodes, the action decoded from completeCondition is replaced by CLOSEUP below.
    zoom         = HopaAction.fromValue(data.completeCondition);
    optional     = data.isRoot;
    // relations
    inputs = new a_2<>();
    outputs = new a_2<>();

    prerequisites = new a_2<>();
    dependents = new a_2<>();
    exclusions = new a_2<>();

    description  = data.comment;
    strings      = data.microgameParams;
    icon         = data.microgameId;
    completed    = data.inventory;
    followers    = new a_2<>();
    image        = data.soundId;
    text         = data.showClue;
    visuals      = data.dialogNode;

    if (type == ActivityField.CLOSEUP) {
      zoom = HopaAction.CLOSEUP;
    }

    nodeId.substring(nodeId.lastIndexOf(".") + 1).equals("17155");
  }

  public final boolean isStart() {
    return type == ActivityField.START;
  }

  public final boolean isEnd() {
    return type == ActivityField.END;
  }

  public final boolean isCloseUp() {
    return type == ActivityField.CLOSEUP;
  }

  public final boolean isFinal() {
    return type == ActivityField.FINAL || type == ActivityField.FINAL_SECONDARY;
  }

  public final boolean isEmpty() {
    return type == ActivityField.EMPTY;
  }

  /**
   * Returns resId for display even though identity uses nodeId, so two equal nodes can print
   * differently.
   */
  @Override
  public String toString() {
    return resId;
  }

  @Override
  public int hashCode() {
    return nodeId.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other != null && other instanceof NodeData) {
      NodeData element = (NodeData) other;
      return element.nodeId.equals(this.nodeId);
    }
    return false;
  }
}
