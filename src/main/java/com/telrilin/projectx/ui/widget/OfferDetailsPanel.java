/*
 * Builds a mail offer card whose content depends on the MailManager.ShareAction held in d_4. setup
 * attaches listeners to the share, watch and install buttons. refresh resets the optional children
 * and enables the ones for the current action, then fills the title and message. It then grows
 * fb_itemBg and the panel by however much the message height changed, and re-aligns the icon,
 * title and message. setup must run before refresh, because refresh relies on the named children
 * being present.
 */
package com.telrilin.projectx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.r;
import com.badlogic.gdx.scenes.scene2d.ui.j;
import com.telrilin.projectx.ConnectionGuardedListener;
import com.telrilin.projectx.ShareClickListener;
import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.model.ResourceType;
import com.telrilin.projectx.shop.commodity.ShopCommodityItem;
import com.telrilin.projectx.shop.commodity.ShopItemKind;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.c.specialoffer.CaseService;

import app.core2.GameApp;

import java.util.HashMap;

public final class OfferDetailsPanel extends BaseComponent<MailManager.ShareAction> {
	/**
	 * This type's key selects the matching rewarded-video shop item in refresh, and the watch
	 * button requests the same type, so the text and the reward stay in step.
	 */
	private final RewardedAdOffer.OfferType mailboxEnergyType = RewardedAdOffer.OfferType.MAILBOX_ENERGY;

	@Override
	public final void setup() {
		super.setup();
		a("share_button", new ShareClickListener());
		// The watch button asks the RewardedAdOffer service to show the mailbox energy offer from
		// inside a ConnectionGuardedListener.
		a("watch_button", new ConnectionGuardedListener() {
			@Override
			public final void a(k actor) {
				RewardedAdOffer rewardedAdOffer = GameApp.getService(RewardedAdOffer.class);
				rewardedAdOffer.showOffer(mailboxEnergyType);
			}
		});
		a("install_button", new ConnectionGuardedListener() {
			@Override
			public final void a(k actor) {
			}
		});
	}

	@Override
	public final void refresh() {
		super.refresh();
		// Every optional child is passed to b before the switch, and only the current action's
		// children are passed to c afterwards, so each refresh treats all six alike whatever the
		// previous action was.
		b("install_button", "watch_button", "share_button", "energy_icon", "offer_icon", "x_logo");
		MailManager.ShareAction type = d_4;
		j messageLabel = f("offer_message_text");
		// The height is recorded before the text changes so that the difference can be added to
		// the background and the panel afterwards.
		float oldHeight = messageLabel.v().c;
		switch (type) {
			case SHARE:
				c("share_button", "x_logo");
				b("offer_title_text", L10n.get("base", "m.mail.find-more-agents"));
				messageLabel.a(L10n.get("base", "m.mail.invite-friends-to-play-and-help"));
				break;
			case SHOW_VIDEO:
				c("watch_button", "energy_icon");
				b("offer_title_text", L10n.get("base", "m.mail.get-FREE-energy"));
				String productId = mailboxEnergyType.key;
				CaseService caseService = GameApp.getService(CaseService.class);
				// Stays empty if no rewarded video item matches the offer key, and the loop below
				// then sets no message.
				HashMap<Resource, Long> resourceCount = new HashMap<Resource, Long>();
				// Only the first item whose REWARDED_VIDEO purchase id equals the offer key
				// supplies the goods map.
				for (ShopCommodityItem shopItem : caseService.a(ShopItemKind.REWARDED_VIDEO)) {
					String id = shopItem.realPurchasesId.get(ShopItemKind.REWARDED_VIDEO);
					if (productId.equals(id)) {
						resourceCount = shopItem.goods;
						break;
					}
				}
				// Each resource rewrites the whole message with its own count, so when there are
				// several resources the text shows the last one iterated.
				for (Resource r : resourceCount.keySet()) {
					ResourceType resourceType = r.type;
					ResourceType energyType = ResourceType.ENERGY;
					messageLabel.a(L10n.format("base", "m.mail.watch-a-video-to-get-energy", resourceCount.get(r)));
				}
				break;
			case INSTALL_APP:
				c("install_button");
				b("offer_title_text", L10n.format("base", "m.mail.get-cash", "1000"));
				messageLabel.a(L10n.format("base", "m.mail.install-the-game-and-get-cash", "NN", "999"));
				j("install_button");
				break;
		}
		// If the message grows from 60 to 90, deltaHeight is 30, and both fb_itemBg and the panel
		// get 30 added to their v_2.
		float deltaHeight = messageLabel.v().c - oldHeight;
		b_2 offerBackground = f("fb_itemBg");
		offerBackground.f(offerBackground.v_2 + deltaHeight);
		f(v_2 + deltaHeight);
		// Title and message are placed against offer_icon, which is itself placed against
		// fb_itemBg, so the icon is aligned first.
		alignRelative("offer_icon", "fb_itemBg", f.a_2.TOP_LEFT, 45, -35);
		alignRelative("offer_message_text", "offer_icon", f.a_2.OUTSIDE_RIGHT_BOTTOM, 40, 4);
		alignRelative("offer_title_text", "offer_icon", f.a_2.OUTSIDE_RIGHT_TOP, 40, -8);
		g("share_button");
	}

	/**
	 * Looks up both children by name and hands them to f.a with the alignment, passing the offsets
	 * through r.a and r.b.
	 */
	private void alignRelative(String target, String relative, f.a_2 align, float dx, float dy) {
		f.a(
				f(target), f(relative),
				align,
				r.a(dx),
				r.b(dy)
		);
	}
}
