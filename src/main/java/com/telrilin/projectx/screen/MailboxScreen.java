/*
 * Mailbox screen that merges inbox messages with received gifts and shows one MailMessageView per
 * merged message. refresh rebuilds the messages and views; updateList then picks which buttons
 * show, sorts the views and fills the content area with an optional rewarded-ad panel, the views
 * and a blank spacer. Notices drive delayed removal of single views, a pending invite and
 * relayout; close and back both fall back to GameScreen when there is no previous screen.
 */
package com.telrilin.projectx.screen;

import app.collections.ArrayUtils;
import app.events.ActorBuilder;
import app.notice.Notice;
import app.core2.GameApp;
import app.screen.ScreenLayout;
import app.util.Callbacks;
import app.util.Refreshable.Refreshables;
import app.functional.ContainerUtils;
import app.lookup.Matcher;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.utils.h;
import com.telrilin.projectx.DialogOpeningListener;
import com.telrilin.projectx.chapter.GameScreenManager;
import com.telrilin.projectx.chapter.RewardedAdOffer;
import com.telrilin.projectx.inventory.GiftRecord;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.mail.MailManager;
import com.telrilin.projectx.mail.MailMessage;
import com.telrilin.projectx.mail.NotificationType;
import com.telrilin.projectx.facebook.InviteType;
import com.telrilin.projectx.facebook.GiftState;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.ui.widget.ItemBox;
import com.telrilin.projectx.ui.widget.MailMessageView;
import com.telrilin.projectx.ui.widget.OfferDetailsPanel;

import java.util.ArrayList;
import java.util.List;

public class MailboxScreen extends com.telrilin.projectx.screens.BaseScreen {
	private MailManager giftManager = GameApp.getService(MailManager.class);
	private ItemBox contentArea;
	private MailMessageView[] items;

	/**
	 * When true, the next partners_updated notice clears it and opens the SEND_GIFT invite once.
	 */
	private boolean awaitingPartners;

	public MailboxScreen() {
		showScene("base.screen.mailbox");

		addDefaultCloseButton();
		contentArea = (ItemBox) currentScene.b("content_area");
		contentArea.a(false);
		contentArea.a(com.badlogic.gdx.scenes.scene2d.f.b.TOP);
		contentArea.b(com.badlogic.gdx.scenes.scene2d.r.d(-30));

		setRawValue("accept_button", new DialogOpeningListener(InviteType.SEND_GIFT) {

			@Override
            public final void a(com.badlogic.gdx.scenes.scene2d.k actor) {
				// The button stays hidden and the screen disabled until acceptGifts calls back;
				// the callback re-enables the screen whether or not it succeeded, and the button
				// shows again only when updateList runs.
				MailboxScreen.this.hideActor("accept_button");
				MailboxScreen.this.setDisabled(true);
				MailManager mailManager = MailboxScreen.this.giftManager;
				Callbacks.BooleanListener callback = new Callbacks.BooleanListener() {
					@Override
                    public final void accept(boolean success) {
						MailboxScreen.this.setDisabled(false);
					}
				};
				List<MailMessage> list = new ArrayList<>();
				int count = mailManager.messages.b;
				for (int i = 0; i < count; i++) {
					MailMessage message = mailManager.messages.a(i);
					if (message.type == NotificationType.GIFT) {
						// ACCEPT and SEND break out of the switch and reach list.add; any other
						// state hits continue, which moves the for loop on, so only those two gift
						// states are sent. ACCEPT messages must carry a GiftRecord model because
						// of the cast.
						switch (message.state) {
							case ACCEPT: {
								// builds a diagnostic text that is never used
								Object payload = message.model;
								GiftState expected = GiftState.RECEIVED;
								new StringBuilder("invalid gift state: ")
										.append(((GiftRecord) message.model).giftState).append("  ")
										.append((GiftRecord) message.model);
								break;
							}
							case SEND:
								break;
							default:
								continue;
						}
						list.add(message);
					}
				}
				mailManager.acceptGifts(list, callback);
			}
		});

		setRawValue("send_button", new DialogOpeningListener(InviteType.SEND_GIFT));
		setRawValue("ask_button", new DialogOpeningListener(InviteType.ASK_ENERGY));

		setNoticeProducers(MailManager.class, SocialService.class, RewardedAdOffer.class);
		
		closeButton.a(new com.badlogic.gdx.scenes.scene2d.b.e() {
			@Override public final void a(com.badlogic.gdx.scenes.scene2d.k actor) {
				// Like onBack, a screen opened with no previous screen type returns to GameScreen.
				if (MailboxScreen.this.manager.getPreviousScreenType() == null) MailboxScreen.this.manager.transitionTo(GameScreen.class);
			}
		});
		
		refreshView();
	}

	@Override
	public final void positionCloseButton() {
		// Example: with screenWidth 1280 and closeButton.u_2 of 80, x is 1280 - 80 - 5 = 1195; y
		// is screenHeight - v_2 - 60.
		float minX = ScreenLayout.screenWidth - closeButton.u_2 - 5.0F;
		float maxY = ScreenLayout.screenHeight - closeButton.v_2 - 60.0F;
		com.badlogic.gdx.scenes.scene2d.r.a(minX, maxY, closeButton);
	}

	@Override
    public final void onBack() {
		// Back presses are ignored while the screen is disabled, as during the accept request.
		if (disabled) return;
		if (manager.getPreviousScreenType() == null) {
			manager.transitionTo(GameScreen.class);
			return;
		}
		super.onBack();
	}

	@Override
	public final void setConfig(final Notice notice) {
		super.setConfig(notice);
		// Removal waits for the notice's second argument via a stage action, then drops views
		// whose message equals arg 0; returning here skips the checks below.
		if (notice.matchesId("mail_message_deleted", "mail_message_removed")) {

			final MailMessage message = (MailMessage) notice.arg(0);
			float delay = notice.argFloat(1);
			stage.a(com.badlogic.gdx.scenes.scene2d.a.b.a(delay, com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
				@Override
                public final void run() {
					// this code executed with a delay
					items = ArrayUtils.removeMatchingCopy(MailMessageView.class, items, message, sameItemMatcher);
					updateList();
				}
			})));
			return;

		} else if (notice.matchesId("partners_updated")) {
			if (awaitingPartners) {
				awaitingPartners = false;
				GameApp.getService(GameScreenManager.class).showInvite(InviteType.SEND_GIFT);
			}
		}

		// Sign-in only re-runs updateList on the current views; it does not reload messages as
		// refresh does.
		if (notice.matchesId("social_sign_in")) {
			updateList();
		}
	}

	/**
	 * Relies on MailMessage.equals, so a view matches any equal message, not just the same
	 * instance.
	 */
	private static Matcher<MailMessageView, MailMessage> sameItemMatcher = new Matcher<MailMessageView, MailMessage>() {
		@Override
		public final boolean matches(MailMessageView button, MailMessage item) {
			return ((MailMessage) button.g()).equals(item);
		}
	};

	private static Matcher<MailMessageView, NotificationType> giftMatcher = new Matcher<MailMessageView, NotificationType>() {
		@Override
		public final boolean matches(MailMessageView button, NotificationType type) {
			return ((MailMessage) button.g()).type == type;
		}
	};

	/**
	 * Invisible 200 by 260 actor that updateList adds after all other content; as a field
	 * initializer it exists before the constructor body runs, though declared below it.
	 */
	private com.badlogic.gdx.scenes.scene2d.ui.h placeholder = (com.badlogic.gdx.scenes.scene2d.ui.h) ActorBuilder.add(this,
			new com.badlogic.gdx.scenes.scene2d.ui.h()).alpha(0f).size(200, 260).done();

	@Override
	public final void registerNotices() {
		super.registerNotices();
		// Each registration also reloads the mailbox through refresh.
		refresh();
	}

	public final void refresh() {
		stage.i();
		
		// display messages in inbox
		MailManager mail = giftManager;
		mail.update(0);

		// merge messages with received gifts
		com.badlogic.gdx.utils.a_2 gifts = h.b(com.badlogic.gdx.utils.a_2.class);
		for (GiftRecord gift : GameApp.getService(InventoryManager.class).getGifts()) gifts.a(gift);

		com.badlogic.gdx.utils.a_2 messages = h.b(com.badlogic.gdx.utils.a_2.class);
		for (MailMessage item : mail.collectMessages())
		{
			messages.a(item);
		}

		for (int i = 0; i < gifts.b; i++)
		{
			GiftRecord gift = (GiftRecord)gifts.a(i);

			// Only RECEIVED gifts not yet handled are merged: one whose giftId matches a stored
			// message reuses it with its state recomputed by stateFor, otherwise a new GIFT
			// message wraps the gift; other gifts add nothing.
			if (gift.giftState == GiftState.RECEIVED) {
				if (!MailManager.isHandled(gift)) {
					MailMessage message = ArrayUtils.findFirst(mail.idMatcher, gift.giftId, mail.messages);

					if (message != null) {
						message.state = message.stateFor(message.type, gift);
						messages.a(message);
					} else {
						messages.a(new MailMessage(NotificationType.GIFT, gift));
					}
				}
			}
		}

		mail.messages.d();
		mail.messages.a(messages);
		MailManager.free(messages);
		MailManager.free(gifts);
		
		com.badlogic.gdx.utils.a_2 list = mail.messages;

		com.badlogic.gdx.scenes.scene2d.r.e(items);

		Callbacks.Supplier itemSupplier = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.mailbox", "message_item");
		// One view per entry of mail.messages, each from a fresh message_item widget; the old
		// views were passed to r.e first.
		items = ContainerUtils.newFilledFromAccessor(MailMessageView.class, itemSupplier, list);
		updateList();
	}

	private void updateList() {
		boolean hasActiveItem;
		// true when at least one message is not news
		checkItems: {
			if (!ArrayUtils.isEmptyArray(items)) {
				for (MailMessageView item : items) {
					if (((MailMessage) item.g()).type != NotificationType.NEWS) {
						hasActiveItem = true;
						break checkItems;
					}
				}
			}
			hasActiveItem = false;
		}
		
		// accept_button and the send/ask pair never show together: any non-NEWS message shows
		// accept, while only NEWS or no messages shows send and ask.
		setActorVisible("accept_button", hasActiveItem);
		setActorVisible("scroll_bar", true);
		setActorVisible("send_button", !hasActiveItem);
		setActorVisible("ask_button", !hasActiveItem);
		setActorVisible("no_messages", false);
		setActorVisible("noMessagesText", false);
		setActorVisible("energyGiftImage", false);
		setActorVisible("no_messages", false);

		
		ArrayUtils.bubbleSort(items, MailMessageView.BY_VALUE);

		contentArea.b();

		Callbacks.Supplier offerPanel = GameApp.getService(GameScreenManager.class).loadWidget("base.screen.mailbox", "offer_item");
		final RewardedAdOffer rewardedAdOffer = GameApp.getService(RewardedAdOffer.class);
		// An available rewarded-ad panel goes in before the views, so it comes first in the
		// content area.
		if (rewardedAdOffer.isAvailable()) {
			OfferDetailsPanel panel = (OfferDetailsPanel) offerPanel.get();
			if (panel != null) {
				panel.accept(MailManager.ShareAction.SHOW_VIDEO);
				contentArea.b(new b_2[]{panel});
			}
		}
		
		contentArea.b(items);
		Refreshables.refreshIfRefreshable(findActorById("noMessagesText"));
		contentArea.b(new b_2[]{placeholder});
		Refreshables.refreshAll(items);
		contentArea.H();
		linkActors("scroll_bar", "content_area");

		// Unlike the check above, items.length needs items non-null; refresh assigns it before
		// calling here.
		setValue("inbox", items.length);

		b_2 buttonArea = findActorById("buttonArea");
		b_2 accept = findActorById("accept_button");
		b_2 ask = findActorById("ask_button");
		b_2 send = findActorById("send_button");

		com.badlogic.gdx.scenes.scene2d.f.a(accept, buttonArea, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER);
		// ask and send get mirrored offsets of half their own width plus r.c(20) from buttonArea's
		// center, while accept, never visible with them, takes the center itself.
		com.badlogic.gdx.scenes.scene2d.f.a(ask, buttonArea, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER, ask.u_2 / 2 + com.badlogic.gdx.scenes.scene2d.r.c(20), 0);
		com.badlogic.gdx.scenes.scene2d.f.a(send, buttonArea, com.badlogic.gdx.scenes.scene2d.f.a_2.CENTER, -send.u_2 / 2 - com.badlogic.gdx.scenes.scene2d.r.c(20), 0);
		
		refreshView();
	}

	private void refreshView() {
		hideActor("noMessagesText");
		hideActor("no_messages");
	}

}
