/*
 * Clears the opened flag on the bug scanner's NodeData and then passes that data to
 * HopaController.resolveItem, in that order.
 */
package com.telrilin.projectx.ui.widget;

import app.core2.GameApp;
import com.telrilin.projectx.graph.HopaController;
import com.telrilin.projectx.graph.node.NodeData;

final class BugScannerFinishTask implements Runnable {
	final BugScannerScreen screen;

	BugScannerFinishTask(BugScannerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		((NodeData) screen.g()).opened = false;
		GameApp.getService(HopaController.class).resolveItem((NodeData) screen.g());
	}
}
