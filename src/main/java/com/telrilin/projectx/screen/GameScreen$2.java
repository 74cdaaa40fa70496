/*
 * Runnable that advances the owning GameScreen's missions by the delay it was built with.
 */
package com.telrilin.projectx.screen;

final class GameScreen$2
implements Runnable
{

	final GameScreen this$0;
	final float delay;

	@Override
	public final void run()
	{
		this$0.missions.advance(delay);
	}

	GameScreen$2(GameScreen gamescreen, float f)
	{
		this$0 = gamescreen;
		delay = f;
	}
}
