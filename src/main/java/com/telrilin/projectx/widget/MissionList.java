/*
 * Lays out one caption panel per HogContext in rows of three. When a panel's listener fires, it
 * picks the first NPC partner, may set that partner's cooldown, makes it the local player and
 * moves to HogScreen with the context. An empty list adds no panels and leaves width and height at
 * 0.
 */
package com.telrilin.projectx.widget;

import app.core2.GameApp;
import app.screen.ScreenManager;
import app.events.ActorBuilder;

import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.activity.HogContext;
import com.telrilin.projectx.config2.GameConfig;
import com.telrilin.projectx.customization.NpcPartnerHelper;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.screen.HogScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MissionList extends v {
	@Override
	public final void a(Object cons) {
		setItems((List) cons);
	}

	public final void setItems(List<HogContext> contexts) {
		super.a((Object) contexts);
		F();
		float width = 0;
		float height = 0;
		float currentX = 0;
		float maxHeightY = 0;
		float currentY = 0;
		int size = contexts.size();
		for (int i = 0; i < size; i++) {
			// Every third item starts a row: x returns to 0, and y moves past the tallest panel of
			// the previous row plus r.d(25). The first row therefore starts at r.d(25), not at 0.
			if (i % 3 == 0) {
				// new line
				currentX = 0;
				currentY += maxHeightY + r.d(25.0F);
				maxHeightY = 0;
			}
			final HogContext context = contexts.get(i);
			String contextId = context.id;
			// The caption is the text after the last dot, e.g. "ch2.hog.kitchen" gives "kitchen".
			// An id with no dot gives -1 + 1 = 0 and keeps the whole id.
			int dot = contextId.lastIndexOf('.');
			String text = context.id.substring(dot + 1, contextId.length());
			CaptionWidget panel = (CaptionWidget) ActorBuilder.actor(this, new CaptionWidget()).text(text).position(currentX, currentY).done();
			currentX += panel.u_2 + r.c(25.0F);
			maxHeightY = Math.max(maxHeightY, panel.v_2);

			// add listeners
			com.badlogic.gdx.scenes.scene2d.b.e listener = new com.badlogic.gdx.scenes.scene2d.b.e() {
				@Override
				public final void a(com.badlogic.gdx.scenes.scene2d.k e) {
					SocialService service = GameApp.getService(SocialService.class);
					// Needs at least one NPC in service.getNpcs(), since get(0) is taken without a
					// check.
					Partner partner = Collections.unmodifiableList(service.getNpcs()).get(0);
					// we need to check the configs for cooldowns
					GameConfig config = GameApp.getService(ChapterManager.class).store.configData;
					// A partner with an NPC social id gets a cooldown, and storage is marked
					// dirty, only when that id is not "dummy1". A partner without one gets the
					// cooldown without marking storage. The cooldown is the current time in
					// milliseconds plus config.friends.coolDown.
					if (partner.hasNpcSocialId()) {
						if (!"dummy1".equals(partner.socialIds.a(NpcPartnerHelper.getNpcSocialType()))) {
							ArrayList<Partner> targets = service.getNpcs();
							Partner partner1 = targets.get(targets.indexOf(partner));
							// set cooldown for the partner stored in the service
							partner1.cooldownMillis = System.currentTimeMillis() + config.friends.coolDown;
							service.storage.markDirty();
						}
					} else {
						// set cooldown for a partner without social id
						partner.cooldownMillis = System.currentTimeMillis() + config.friends.coolDown;
					}
					service.localPlayer = partner;
					GameApp.getService(ScreenManager.class).transitionTo(HogScreen.class, "context_id", context);
				}
			};
			panel.a((com.badlogic.gdx.scenes.scene2d.i) listener);

			// recalculate sizes
			width = Math.max(width, currentX);
			height = Math.max(height, currentY + maxHeightY);
		}
		c(width, height);
	}
}
