/*
 * Shows a player's avatar, name and level, plus a share button that draws a PlayerBadgeShare for
 * the model gender and captures it. setup must run before the rest, since it finds avatar_holder,
 * wires changeName to onShare and wires the share button to the capture. refreshShare rebuilds the
 * avatar from a customization list. Off the web, it allows sharing only when every item matches an
 * actual item of the CustomizationService. After a tap, a loop scheduled with period 500 reruns
 * refreshAction.
 */
package com.telrilin.projectx.ui.widget;

import app.common.Utils;
import app.core.PlatformUtils;
import app.core2.GameApp;
import app.screen.ScreenManager;

import com.badlogic.gdx.scenes.scene2d.b.e;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.p;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.customization.CustomizationHelper;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.hud.PlayerBadgeShare;

import java.util.List;

public final class ShareablePlayerPanel extends BaseComponent<CustomizationItem.Gender> {
	private CharacterSlot2 avatarHolder;
	public Runnable onShare;

	@Override
	public final void setup() {
		super.setup();
		avatarHolder = (CharacterSlot2) o("avatar_holder");
		avatarHolder.a(q.disabled);

		b_2 w = o("changeName");
		if (w != null) {
			w.a(new e() {
				@Override
				public final void a(k event) {
					Utils.runIfPresent(onShare);
				}
			});
		}

		j name = (j) o("player_name");
		if (name != null) name.d(true);

		setEnabledFor("share", !PlatformUtils.isWeb());
		refreshAction("share");
		a("share", new e() {
			@Override
			public final void a(k event) {
				// taps are off while the share runs; the loop below turns them back on
				o("share").a(q.disabled);
				GameApp.scheduleLoop(shareAction, 500L);

				PlayerBadgeShare badgeShare = new PlayerBadgeShare();
				p stage = GameApp.getService(ScreenManager.class).getStage();
				// The badge is attached to the current stage and given the model gender. It is
				// then drawn with the stage's batch between the batch's a and b calls, before
				// captureScreen.
				badgeShare.a(stage);
				com.badlogic.gdx.graphics.g2d.a_2 batch = stage.d;
				badgeShare.a((CustomizationItem.Gender) model);
				batch.a();
				badgeShare.a(batch, 1f);
				batch.b();
				badgeShare.captureScreen();
			}
		});
	}

	public final void refreshShare(List<CustomizationItem> customization) {
		avatarHolder.setPreview(CustomizationHelper.applyCustomization(avatarHolder.preview, (CustomizationItem.Gender) model, customization));
		boolean toEnable = !PlatformUtils.isWeb();

		if (toEnable) { //do not enable sharing if any item from store customization
			CustomizationService customizationService = GameApp.getService(CustomizationService.class);
			// An empty list keeps sharing on. One item with no match by gender, slot and id turns
			// sharing off and ends the loop.
			for (CustomizationItem newItem : customization) {
				boolean found = false;
				CustomizationItem.Gender gender = newItem.gender;
				CustomizationItem.SlotType slot = newItem.slot;
				String itemId = newItem.id;
				// The actual items are fetched again for each item checked.
				List<CustomizationItem> oemItems = customizationService.getActualItems();
				for (CustomizationItem oemItem : oemItems) {
					if (oemItem.gender == gender && oemItem.slot == slot && oemItem.id.equals(itemId)) {
						found = true;
						break;
					}
				}
				if (!found) {
					toEnable = false;
					break;
				}
			}
		}
		setEnabledFor("share", toEnable);
		refreshAction("share");
	}

	/** Shows the avatar of the model's gender and the player's level. */
	public final void onActivate() {
		avatarHolder.setPreview(GameApp.getService(CustomizationService.class).createAvatar((CustomizationItem.Gender) model, CustomizationService.Side.RIGHT));
		j w = (j) b("lvl", "exp");
		w.a(GameApp.getService(PlayerProfile.class).getLevel());
	}

	private com.badlogic.gdx.utils.au.a_2 shareAction = new com.badlogic.gdx.utils.au.a_2() {
		@Override
		public final void run() {
			refreshAction("share");
		}
	};

	public final void setPlayerName(String nick) {
		j name = (j) o("player_name");
		// A missing player_name child is skipped.
		if (name != null) name.a(nick);
	}

	/** The named button takes taps only while it is shown. */
	private void refreshAction(String name) {
		// There is no null check here, so the named child must exist.
		b_2 button = o(name);
		button.a(button.n() ? q.enabled : q.disabled);
	}
}
