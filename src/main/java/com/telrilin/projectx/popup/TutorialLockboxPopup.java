/*
 * A first-time variant of the lockbox popup, shown by showLockboxScreen until the LOCKBOX_OPEN
 * tutorial step is done. setLockbox runs the base layout, then forces the use button on, adds one
 * to the key counter, fades in a dark overlay and places a hint above the use button. openLockbox
 * does not roll a reward: it grants the fixed tutorial item, posts the same opened notice the base
 * popup reacts to, and marks the step done. Both btn_use and closeReward get dismissListener,
 * which fades the overlay out; showReward swaps in a second hint, and hide removes the hint and
 * overlay.
 */
package com.telrilin.projectx.popup;

import app.core.PlatformUtils;
import app.events.ActorBuilder;
import app.core2.GameApp;
import app.core2.Environment;
import app.screen.ScreenLayout;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.LockboxController;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.customization.PlayerProfile;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.consumable.ItemType;
import com.telrilin.projectx.particles.SpineActor;
import com.telrilin.projectx.ui.widget.TutorialDialog;

public class TutorialLockboxPopup extends LockboxPopup {
	/**
	 * A black layer that fills the content and takes no touches; it fades to 0.5 in setLockbox and
	 * showReward, and dismissListener fades it back to 0.
	 */
	private com.badlogic.gdx.scenes.scene2d.ui.h overlay;
	private TutorialDialog tutorialHint;

	public TutorialLockboxPopup() {
		overlay = ActorBuilder.add(content, new com.badlogic.gdx.scenes.scene2d.ui.h())
				.fillParent().color(Color.BLACK).alpha(0.0F).align(com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER)
				.disableTouch().done();

		setBlocking(true);

		if (Environment.enabled) {
			persistent = true;
			dimmed = true;
		}
	}



	@Override
	public final void setLockbox(ConsumableItem lockbox) {
		super.setLockbox(lockbox);

		hideActors("btn_buy", "btn_buy_real", "title", "watch_button");

		b_2 useButton = content.b("btn_use");
		useButton.b(true);
		useButton.e(Integer.MAX_VALUE);
		useButton.a(dismissListener);

		ConsumableItem key = profile.createLockbox(ItemType.KEY, lockbox.tier);
		long keysAmount = inventory.getItemCount(key.id);
		// The counter shows one more key than the inventory holds, so a player with 0 keys sees 1.
		setValue("counter", keysAmount + 1);
		findActor("keys").e(Integer.MAX_VALUE);

		com.badlogic.gdx.scenes.scene2d.r.e(tutorialHint);
		// Desktop and web use the click wording and other platforms the tap wording; this text is
		// then placed into the tap-to-open line.
		String tapText = L10n.get("base", PlatformUtils.isDesktopOrWeb() ? "m.pp.click" : "m.pp.tap");
		// The hint sits above btn_use, 50 higher, and is moved 400 to the left on wide layouts; it
		// starts hidden and show(1.5F) displays it.
		tutorialHint = ActorBuilder.add(content, TutorialDialog.getTutorial().setContinueText((CharSequence) L10n.format(
				"base",
				"m.tutorial.tap-to-open",
				tapText)))
				.text(L10n.get("base", "m.tutorial.lockbox-open"))
				.alignTo(content.b("btn_use"), com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_TOP,
						ScreenLayout.isWide ? -400 : 0, 50)
				.visible(false)
				.done();
		tutorialHint.show(1.5F);

		com.badlogic.gdx.scenes.scene2d.e rewardHolder = (com.badlogic.gdx.scenes.scene2d.e) content.b("reward_holder");
		if (ScreenLayout.isWide) com.badlogic.gdx.scenes.scene2d.r.a((b_2) rewardHolder);

		overlay.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.5F, com.badlogic.gdx.scenes.scene2d.a.b.d(0.5F, 0.5F, null)));
	}

	@Override
	public final void openLockbox() {
		boolean completed = profile.gameState.isTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN);
		ConsumableItem consumableItem = null;
		if (!completed && profile.inventory.getItemCount(lockbox.id) > 0) {
			// The reward is the catalog item with the pools' tutorial id, not a rolled one.
			consumableItem = profile.lockboxCatalog.findChapter(profile.lockboxPools.tutorialItemId);
			profile.inventory.addToGroup(lockbox.id, "tutorialLockbox");
			profile.inventory.addToRecipient(consumableItem.id, "tutorialLockbox");
			StatType.LOCKBOX_OPEN.addAmountFor(1, "tutorialLockbox");
			// The arguments after the id are the group name, the lockbox, the reward and its name,
			// which puts the reward third, where setConfig reads it to show it.
			profile.post(LockboxController.eventLockboxOpened, "tutorialLockbox", lockbox, consumableItem, consumableItem.name);
			if (consumableItem.type == ItemType.BOOSTER) {
				profile.post(InventoryManager.eventInventoryBoosterAdded, consumableItem, "Lockbox");
			}

			ResourceHelper.collectStash("tutorialLockbox");
			profile.inventory.clearGroup("tutorialLockbox");

			// HAPPY_HOURS rewards are added and their ready item's popup is opened, CARDS consume
			// the inventory's items, and REGULAR ones are consumed only when lockboxFactory does
			// not handle them.
			if (consumableItem.type == ItemType.HAPPY_HOURS) {
				profile.inventory.addLockboxItem(consumableItem, false, "tutorial_lockbox");
				// open the ready item's popup right away
				ConsumableItem readyItem = profile.inventory.findReadyItem();
				if (readyItem != null) {
					GameApp.getService(GameScreenManager.class).showPopup(HappyHoursPopup.class, readyItem);
				}
			} else if (consumableItem.type == ItemType.CARDS) {
				profile.inventory.consumeItems();
			} else if (consumableItem.type == ItemType.REGULAR && !profile.lockboxFactory.handleItem(consumableItem)) {
				String name = consumableItem.name;
				profile.inventory.consumeItem(consumableItem);
			}

			// set lockbox open tutorial flag
			profile.gameState.setTutorialDone(PlayerProfile.TutorialStep.LOCKBOX_OPEN, true);
		}

		if (consumableItem != null) {
			SpineActor spineActor = (SpineActor) findActor(selectedSpineName);
			spineActor.i();
			spineActor.setAnimation("opening", false);
			return;
		}
		hide();
	}

	@Override
	public final void hide() {
		// The hint and overlay are passed on before the base hide, which also clears the lockbox.
		com.badlogic.gdx.scenes.scene2d.r.e(tutorialHint, overlay);
		super.hide();
	}

	@Override
	public final void accept(Object arg) {
		setLockbox((ConsumableItem) arg);
	}

	/**
	 * Attached to btn_use in setLockbox and to closeReward in showReward; it fades the overlay out
	 * over 0.5.
	 */
	private com.badlogic.gdx.scenes.scene2d.b.e dismissListener = new com.badlogic.gdx.scenes.scene2d.b.e() {
		@Override
		public final void a(com.badlogic.gdx.scenes.scene2d.k event) {
			overlay.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.5F, null));
			event.e.b(this);
		}
	};

	@Override
	protected final void showReward(ConsumableItem reward) {
		super.showReward(reward);

		b_2 closeRewardActor = content.b("closeReward");
		closeRewardActor.b(true);
		closeRewardActor.e(Integer.MAX_VALUE);
		closeRewardActor.a(dismissListener);

		com.badlogic.gdx.scenes.scene2d.r.e(tutorialHint);

		tutorialHint = ActorBuilder.add(content, TutorialDialog.getTutorial()
				.setLongText((CharSequence) L10n.get("base", "m.tutorial.lockbox-received")))
				.alignTo(content.b("btn_use"), com.badlogic.gdx.scenes.scene2d.f.a_2.OUTSIDE_CENTER_TOP,
						ScreenLayout.isWide ? -400 : 0, 50)
				.visible(false)
				.done();
		overlay.a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.5F, com.badlogic.gdx.scenes.scene2d.a.b.d(0.5F, 0.5F, null)));
		tutorialHint.show(1.5F);
	}
}
