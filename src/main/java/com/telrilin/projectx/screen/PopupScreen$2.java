/*
 * Listener holding a PopupScreen; an event that eventMap sends to case 1 calls popup.b() on that
 * screen, and any other event is ignored.
 */
package com.telrilin.projectx.screen;

import com.badlogic.gdx.scenes.scene2d.b_2;

final class PopupScreen$2 implements com.badlogic.gdx.scenes.scene2d.d.a_2<b_2>
{

	final PopupScreen screen;

	@Override
	public final void a(b_2 actor, int event, Object data)
	{
		switch (PopupScreen$4.eventMap[event - 1])
		{
			case 1:
				screen.popup.b();
				break;
			default:
				break;
		}
	}

	PopupScreen$2(PopupScreen popupscreen)
	{
		screen = popupscreen;
	}
}
