/*
 * Runnable that GameScreen$5 runs once a hog's energy cost is handled: it passes q.enabled back to
 * the GameScreen's scene, then starts a mission for the hog.
 */
package com.telrilin.projectx.screen;

import com.telrilin.projectx.model.missions.MissionManager;
import com.telrilin.projectx.proto.game.data.Hog;
import com.telrilin.projectx.activity.Mission;

import java.util.List;

final class GameScreen$5$1
implements Runnable
{

	final GameScreen$5 this$1;
	final Hog hog;

	@Override
	public final void run()
	{
		this$1.this$0.currentScene.a(com.badlogic.gdx.scenes.scene2d.q.enabled);
		MissionManager manager = this$1.this$0.missions;
		Hog selected = hog;
		List<Mission> list = manager.getMissions();
		String missionId = manager.findMissionId(selected.id);
		// If findMissionId returns an id, the first mission in getMissions with an equal id is
		// started; a null id or no match falls through to startFor.
		if (missionId != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				Mission mission = list.get(i);
				if (mission.id.equals(missionId)) {
					manager.startMission(mission);
					return;
				}
			}
		}
		manager.startFor(selected.id);
	}

	GameScreen$5$1(GameScreen$5 gamescreen5, Hog selected)
	{
		this$1 = gamescreen5;
		hog = selected;
	}
}
