/*
 * A Runnable holding one CommentBubble and passing it, with false, to r.b when run.
 */
package com.telrilin.projectx.ui.widget;

public final class CommentBubbleHideTask implements Runnable {
	final CommentBubble bubble;

	public CommentBubbleHideTask(CommentBubble bubble) {
		this.bubble = bubble;
	}

	@Override
	public void run() {
		com.badlogic.gdx.scenes.scene2d.r.b(false, bubble);
	}
}
