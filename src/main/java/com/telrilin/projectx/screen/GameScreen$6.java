/*
 * Consumer for a chosen mission that decides how it starts. Event missions start at once, unpaid,
 * while the current event's GiftRecordStore amount is positive; cost-free event missions that are
 * neither auto-started nor purge missions open the store instead. Other missions must be
 * affordable, then one price type picks the pay step, and GameScreen$6$1 finishes by starting the
 * mission.
 */
package com.telrilin.projectx.screen;

import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.util.Callbacks;
import app.functional.ContainerUtils;
import app.common.Utils;

import com.telrilin.projectx.economy.wallet.Costs;
import com.telrilin.projectx.economy.wallet.Wallet;
import com.telrilin.projectx.model.gifts.GiftRecordStore;
import com.telrilin.projectx.model.missions.MissionManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.model.store.Store;
import com.telrilin.projectx.proto.common.types.ResourceType;
import com.telrilin.projectx.activity.Mission;
import com.telrilin.projectx.ui.widget.MissionCard;

import java.util.Map;

final class GameScreen$6
implements Callbacks.Consumer
{

	final GameScreen this$0;

	@Override
	public final void accept(Object obj)
	{
		Mission mission = (Mission)obj;
		if (mission != null)
		{
			GiftRecordStore store = GameApp.getService(GiftRecordStore.class);
			boolean isEventMission = MissionManager.isEventMission(mission);
			boolean autoStartEventMission = isEventMission && store.getAmount(this$0.events.getCurrent().id) > 0L;
			MissionManager manager = this$0.missions;
			boolean isPurgeEventMission = MissionManager.isPurgeEventMission(mission);
			
			// Example: an event mission with a null or empty cost while the event's amount is 0
			// opens the PlayerProfile store section and starts nothing.
			if(isEventMission && ArrayUtils.isNullOrEmpty(mission.cost) && !autoStartEventMission && !isPurgeEventMission) {
				GameApp.getService(Store.class).open(GameApp.getService(PlayerProfile.class).getStoreSection());
				return;
			}
			
			// Both the getPrice map and mission.cost must be covered; a failed check returns
			// before the scene is touched.
			if (!autoStartEventMission && (!Wallet.hasEnough(this$0.missions.getPrice(mission)) || !Wallet.hasEnough(mission.cost))) return;
			this$0.clearSelection();
			this$0.currentScene.a(com.badlogic.gdx.scenes.scene2d.q.disabled);
			GameScreen$6$1 callback = new GameScreen$6$1(this, mission);
			
			if (autoStartEventMission) {
				Utils.run(callback);
				return;
			}
			
			final MissionCard icon = ContainerUtils.findViewIn((Object) mission, (Iterable) this$0.missionViews);
			Map<ResourceType, Long> price = this$0.missions.getPrice(mission);
			try {
				int energyPrice = Costs.energyPrice(price);
				// A price map without the currency's resource counts as 0 stars.
				int starsPrice = (int) Utils.valueOr(price.get(Wallet.resourceFor(this$0.missions.getCurrency())), 0L);
				int timerPriceIcon = Costs.timerIconPrice(mission.cost);
				int timerPrice = Costs.timerPrice(mission.cost);
				// Only the first positive price is passed on, in this order: stars, energy, timer,
				// timer icon; e.g. 5 stars and 3 energy uses just the star icon path with 5.
				if (starsPrice > 0)
				{
					GameScreen.access$2800(this$0, starsPrice, callback, icon.o("ui_price_icon_star"));
				} else
				if (energyPrice > 0)
				{
					GameScreen.access$2700(this$0, energyPrice, callback, icon.o("ui_price_icon_energy"));
				} else
				if (timerPrice > 0)
				{
					GameScreen.access$2900(this$0, timerPrice, callback, icon.o("ui_price_icon_timer"));
				} else
				if (timerPriceIcon > 0)
				{
					GameScreen.access$3000(this$0, timerPriceIcon, callback, icon.o("ui_price_icon_timer"));
				} else
				{
					Utils.run(callback);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	GameScreen$6(GameScreen gamescreen)
	{
		this$0 = gamescreen;
	}
}
