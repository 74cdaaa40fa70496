/*
 * Runnable that ends a mission start: it passes q.enabled back to the GameScreen's scene, calls
 * access$2400, then starts the stored mission.
 */
package com.telrilin.projectx.screen;

import com.telrilin.projectx.activity.Mission;

final class GameScreen$6$1
implements Runnable
{

	final GameScreen$6 this$1;
	final Mission mission;

	@Override
	public final void run()
	{
		this$1.this$0.currentScene.a(com.badlogic.gdx.scenes.scene2d.q.enabled);
		GameScreen.access$2400(this$1.this$0);
		this$1.this$0.missions.startMission(mission);
	}

	GameScreen$6$1(GameScreen$6 gamescreen6, Mission selected)
	{
		this$1 = gamescreen6;
		mission = selected;
	}
}
