/*
 * Fills the game reward popup from a Notification2 given to accept. It first adds the notification
 * id to MailManager's minigame rewards and marks the mailbox dirty, then sets the title and
 * description through L10n. With no reward items it uses only the first consumable's icon. With
 * reward items it also dresses an avatar preview in those items, replacing anything worn with the
 * same gender and slot. Each call replaces the previous icon view and composes the reward_text
 * line.
 */
package com.telrilin.projectx.popup;

import app.collections.ArrayUtils;
import app.core2.GameApp;
import app.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.q;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.inventory.ItemIcons;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.mail.Notification2;
import com.telrilin.projectx.consumable.ConsumableItem;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.customization.CustomizationHelper;
import com.telrilin.projectx.customization.CustomizationItem;
import com.telrilin.projectx.customization.CustomizationService;
import com.telrilin.projectx.screens.PopupScreen;
import com.telrilin.projectx.ui.widget.CharacterSlot2;

import java.util.List;
import java.util.Map;

public class GameRewardPopup extends PopupScreen implements Consumer {
	/**
	 * Used only to turn reward keys into ConsumableItem through findChapter.
	 */
	private final ChapterManager rewardConfig = GameApp.getService(ChapterManager.class);
	/**
	 * Holds the icon view from the previous accept, so the next call can act on it before building
	 * a new one; it is null before the first call.
	 */
	private b_2 rewardView;

	public GameRewardPopup() {
		super("base.popup.game_reward");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void accept(Object value) {
		Notification2 data = (Notification2) value;
		MailManager mailManager = GameApp.getService(MailManager.class);

		// The id is recorded and the mailbox marked dirty before any UI work, so this happens even
		// if a later step throws.
		mailManager.getMinigameRewards().add(data.id);
		mailManager.mailbox.put(MailManager.MAILBOX_KEY.MINIGAME_REWARDS, mailManager.getMinigameRewards());
		mailManager.mailbox.markDirty();

		setText("title", (CharSequence) L10n.get("base", data.title));
		setText("description", (CharSequence) L10n.get("base", data.text));

		var items = data.rewards;
		var rewardItems = data.rewardItems;

		var defaultPlaceHolder = content.b("image");
		defaultPlaceHolder.b(false);

		com.badlogic.gdx.scenes.scene2d.r.e(rewardView);

		String text;
		if (ArrayUtils.isEmpty(rewardItems)) {
			findActor("reward_count").h();
			findActor("avatar_holder").h();

			var closeBtn = findActor("close");

			var bg = content.b("background");
			com.badlogic.gdx.scenes.scene2d.f.a(bg.s_2 + bg.u_2 * 0.5f,
					closeBtn);

			// Only the first entry of rewards is used, and the map's iteration order decides which
			// one that is; an empty map makes next() throw NoSuchElementException.
			Map.Entry reward = (Map.Entry) items.entrySet().iterator().next();
			ConsumableItem consumableItem = rewardConfig.findChapter((String) reward.getKey());


			rewardView = ItemIcons.consumableIcon(consumableItem);
			attachIcon(defaultPlaceHolder, rewardView);
			com.badlogic.gdx.scenes.scene2d.f.b(defaultPlaceHolder, rewardView);
			// For example, an item localized as "Gem" gives "x1 GEM".
			text = "x1 " + ItemIcons.getLocalizedItemName(consumableItem).toUpperCase();
		}
		else {
			var avatarHolder = (CharacterSlot2) findActor("avatar_holder");
			avatarHolder.a(q.disabled);

			var customizationService = GameApp.getService(CustomizationService.class);
			var gender = customizationService.getGender();
			var trophy = customizationService.createAvatar(gender, CustomizationService.Side.RIGHT);
			avatarHolder.setPreview(trophy);

			// Reward items replace whatever is worn in the same slot
			var previewItems = ArrayUtils.toList(customizationService.getActualItems());
			// Each added item can itself be removed by a later match, so if two reward items share
			// a gender and slot, only the second stays in the preview.
			for (var ri : rewardItems) {
				var item = new CustomizationItem(ri);
				removeItem(previewItems, item.gender, item.slot);
				previewItems.add(item);
			}

			CustomizationHelper.applyCustomization(avatarHolder.preview, gender, previewItems);

			Map.Entry reward = (Map.Entry) items.entrySet().iterator().next();
			ConsumableItem consumableItem = rewardConfig.findChapter((String) reward.getKey());

			rewardView = ItemIcons.consumableIcon(consumableItem);
			attachIcon(defaultPlaceHolder, rewardView);
			com.badlogic.gdx.scenes.scene2d.f.b(defaultPlaceHolder, rewardView);
			// For example, a prefix "YOU GOT" and the item "Gem" give "YOU GOT AND xGEM"; no count
			// follows the x.
			text = L10n.get("base", "pp.game-reward.reward-text") + " AND x" + ItemIcons.getLocalizedItemName(consumableItem).toUpperCase();
			// This branch always shows the fixed text "x2", whatever the reward amounts are.
			setText("reward_val", (CharSequence) "x2");

		}

		setText("reward_text", (CharSequence) text);
	}

	/**
	 * Removes only the first item whose gender and slot both match, then returns, which keeps the
	 * removal by index safe inside the loop. List order decides which item goes when several
	 * match, and with no match the list is unchanged.
	 */
	static private void removeItem(List<CustomizationItem> items, CustomizationItem.Gender gender, CustomizationItem.SlotType slot) {
		for (int i = 0; i < items.size(); i++) {
			var item = items.get(i);
			if (item.gender == gender && item.slot == slot) {
				items.remove(i);
				return;
			}
		}
	}
}
