/*
 * Contract for a dialog source that accepts its data, can be notified, and finds its start node
 * and nodes by id.
 */
package com.telrilin.projectx.dialog;

import app.functional.Consumer;
import com.telrilin.projectx.activity.DialogNode;
import com.telrilin.projectx.hud.Notifiable;

public interface DialogProvider<T> extends Consumer<T>, Notifiable {
	
	String getName();
	String getId();
	
	DialogNode getStartNode();
	DialogNode findNode(String nodeId);
}
