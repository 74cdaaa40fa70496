/*
 * Keeps layouts in step with physics items: on each running, unpaused tick, updateTimer runs the
 * timer and then copies each item's body position onto its layout. The id is null, so no cash is
 * credited when the stage ends.
 */
package com.telrilin.projectx.minigame;

import app.lookup.IndexedPredicate;
import app.collections.ArrayUtils;
import com.badlogic.gdx.utils.ao;
import com.telrilin.projectx.minigame.item.MiniGameSceneItem;
import com.telrilin.projectx.activity.GateType;
import com.telrilin.projectx.geometry.Layout;

public class RefreshStage extends TimedStage {
	private static final IndexedPredicate<Layout<MiniGameSceneItem>> refresher = new IndexedPredicate<Layout<MiniGameSceneItem>>() {
		@Override
		public boolean test(Layout<MiniGameSceneItem> psi, int i) {
			MiniGameSceneItem value = psi.getValue();
			// Layouts that have no item are skipped.
			if (value != null) {
				psi.setPosition(value.body.getX(), value.body.getY());
				psi.setHeight(value.angle);
			}
			return false;
		}

	};

	@Override
	public String getId() {
		return null;
	}

	@Override
	public GateType getType() {
		return null;
	}

	public final ao<Layout<MiniGameSceneItem>> items = new ao<>(16, Layout.class);

	@Override
	protected void updateTimer(float delta) {
		super.updateTimer(delta);

		ArrayUtils.forEachIndexed(refresher, items);
	}
}
