/*
 * Consumer for a chosen hog: once the scene's m() check passes and the wallet can afford the
 * HogPricing energy cost, it passes q.disabled to the scene, clears the selection and builds a
 * GameScreen$5$1 to start the hog's mission.
 */
package com.telrilin.projectx.screen;

import app.core2.GameApp;
import app.util.Callbacks;
import app.kit.util.bind.BoundView;
import app.functional.ContainerUtils;
import app.common.Utils;

import com.telrilin.projectx.economy.wallet.Costs;
import com.telrilin.projectx.economy.wallet.Wallet;
import com.telrilin.projectx.model.HogPricing;
import com.telrilin.projectx.proto.game.data.Hog;
import com.telrilin.projectx.ui.widget.HogCard;

final class GameScreen$5
implements Callbacks.Consumer
{

	final GameScreen this$0;

	@Override
	public final void accept(Object obj)
	{
		Hog hog = (Hog)obj;
		if (this$0.currentScene.m())
		{
			long energyPaid = GameApp.getService(HogPricing.class).energyCost(hog);
			// An unaffordable cost does nothing; the scene and selection stay as they were.
			if (Wallet.canAfford(Costs.ENERGY, energyPaid))
			{
				this$0.currentScene.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
				GameScreen$5$1 callback = new GameScreen$5$1(this, hog);
				this$0.clearSelection();
				final HogCard icons = ContainerUtils.findView((Object) hog, (BoundView[]) this$0.hogViews);
				// A positive cost goes through access$2700 with the card's energyImage actor; a
				// cost of zero runs the callback straight away.
				if (energyPaid > 0L)
				{
					GameScreen.access$2700(this$0, (int)energyPaid, callback, icons.o("energyImage"));
					return;
				}
				Utils.run(callback);
			}
		}
	}

	GameScreen$5(GameScreen gamescreen)
	{
		this$0 = gamescreen;
	}
}
