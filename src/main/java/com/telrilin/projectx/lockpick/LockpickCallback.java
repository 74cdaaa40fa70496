/*
 * Callbacks for a lock-picking sequence: start, single or multiple puzzle node selections, and
 * end.
 */
package com.telrilin.projectx.lockpick;

import com.telrilin.projectx.ui.widget.PuzzleNode;

import java.util.List;

public interface LockpickCallback {

	public void onStart();

	public void onItemSelected(PuzzleNode node);
	public void onItemsSelected(PuzzleNode start, List<PuzzleNode> nodes);
	public void onEnd();

}
