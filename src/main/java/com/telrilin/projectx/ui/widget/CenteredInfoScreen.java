/*
 * Hosts a SymbolMatchMinigame that fills and is centred in this actor; on link it finds the node's
 * HACKING context by resId, gives it to the shared PuzzleGame service, resets that service, then
 * starts a round under the node's name with the tutorial hidden.
 */
package com.telrilin.projectx.ui.widget;

import com.telrilin.projectx.graph.HopaItemActor;
import com.telrilin.projectx.graph.node.NodeData;
import com.telrilin.projectx.lockpick.SymbolMatchMinigame;
import com.telrilin.projectx.activity.HackingContext;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.minigame.PuzzleGame;
import com.telrilin.projectx.chapter.mission.ChapterApi;
import app.core2.GameApp;
import app.events.ActorBuilder;

public final class CenteredInfoScreen extends HopaItemActor {
    private SymbolMatchMinigame infoModel = (SymbolMatchMinigame) ActorBuilder.add(this, new SymbolMatchMinigame()).fillParent().align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER).layout().build();

    @Override
	public final void link(Object newItem) {
		NodeData nodeData = (NodeData) newItem;
		super.link(nodeData);

        HackingContext hc = (HackingContext) GameApp.getService(ChapterApi.class).findAnyContext(nodeData.resId, GateType.HACKING);
        GameApp.getService(PuzzleGame.class).accept(hc);
        GameApp.getService(PuzzleGame.class).reset();
        infoModel.startRound(nodeData.name);
        infoModel.hideTutorial();
	}

    @Override
    public final void b(boolean isShow) {
        // The base b always runs; only a true argument also calls PuzzleGame.onNotify.
        super.b(isShow);
        if (isShow) {
            GameApp.getService(PuzzleGame.class).onNotify();
        }
    }
}
