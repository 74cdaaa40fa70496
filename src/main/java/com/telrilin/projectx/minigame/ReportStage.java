package com.telrilin.projectx.minigame;

import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.activity.RadioInterceptionContext;

/**
 * The gate type is the one ItemStage resolves from the item's id.
 */
public class ReportStage extends ItemStage<RadioInterceptionContext> {
	@Override
	public final GateType getType() {
		super.getType();
		GateType type = GateType.RADIO_INTERCEPTION;
		return super.getType();
	}
}
