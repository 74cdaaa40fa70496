/*
 * Tracks the selected NodeData and an independent on/off flag for the Selectable interface. select
 * sets selected and defaultSelected together, and isCleared looks only at selected, never at the
 * flag.
 */
package com.telrilin.projectx.graph;

import app.util.Selectable;

import com.telrilin.projectx.graph.node.NodeData;

public final class SelectionState implements Selectable {

    public NodeData selected;
    NodeData defaultSelected;
    private boolean selectionActive;

    @Override
    public boolean isSelected() {
        return selectionActive;
    }

    @Override
    public void setSelected(boolean selection) {
        selectionActive = selection;
    }

    public final void select(NodeData lastSelected) {
        selected = lastSelected;
        defaultSelected = lastSelected;
    }

    public final boolean isCleared() {
        return selected == null;
    }
}
