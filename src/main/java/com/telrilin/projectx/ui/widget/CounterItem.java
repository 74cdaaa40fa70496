package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.graph.SelectionState;

/** Item view of the selection UI. */
public final class CounterItem extends BaseComponent<SelectionState> {

	@Override
	public final void link(Object model) {
		super.link(model);
		setSelected(false);
	}

	@Override
	public final void refresh() {
		super.refresh();
		final SelectionState model = this.model;
		// A held node counts as one, a null selection as zero.
		int count = model.selected == null ? 0 : 1;
		c("counter_label", Integer.valueOf(count));
        // The count is written but the label is always hidden.
        a("counter_label", false);

	}

	@Override
	public final void setSelected(boolean selected) {
		super.setSelected(selected);
		a("selected_bg", selected);
		a("background", !selected);
		// Passes the base class's resulting state, not the raw argument, to the model.
		model.setSelected(selected);
	}

}
