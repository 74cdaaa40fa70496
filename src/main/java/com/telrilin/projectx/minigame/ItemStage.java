/*
 * Wraps a single item as a timed stage whose id comes from the item through FieldExtractor, and
 * whose gate type comes from the chapter data for that id. The reward config loads the first time
 * an item is accepted, because getType needs the item's id.
 */
package com.telrilin.projectx.minigame;

import app.functional.KeyedConsumer;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.minigame2.TimeMiniGameRewardConfig;
import com.telrilin.projectx.accessors.FieldExtractor;

public class ItemStage<T extends org.apache.a.c> extends TimedStage implements KeyedConsumer {

	public T item;

	@Override
	public final void accept(Object item) {
		accept((T) item);
	}

	public final void accept(T item) {
		this.item = item;
		// setup does nothing here, so the timing config loads only once, on the first accept. A
		// fallback config is used when the gate type has no time reward.
		if (timing == null) {
			loadConfig();
			timing = stageConfig.timeReward;
			if (timing == null) {
				timing = new TimeMiniGameRewardConfig((byte) 0);
			}
		}
	}

	@Override
	public final String getId() {
		return item == null ? null : FieldExtractor.getValueOf(item);
	}

	@Override
	public GateType getType() {
		return gameData.getContextType(getId());
	}

	@Override
	public final void setup() {
	}

	@Override
	public final Object getKey() {
		return item;
	}

}
