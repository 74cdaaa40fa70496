/*
 * Runs one time-limited special bundle offer whose state is persisted so it survives restarts.
 * init subscribes to payment notices and registers the save store, so it must run before any
 * method that reads storage. scheduleOfferCheck decides on the sync thread whether an offer is
 * running, may start or stays idle; it sets offer and popupPending and schedules a task for the
 * time left. A purchase notice of a matching type ends the offer through finishOffer.
 * markPopupShown stamps the display time that the eight-hour popup spacing is measured from.
 */
package com.telrilin.projectx.api.payment;

import cm.common.gdx.api.common.SaveApi;
import cm.common.gdx.app.ConfigRegistry;
import cm.common.gdx.app.GameModule;
import app.core2.GameApp;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.storage.SaveData;

import com.badlogic.gdx.utils.au;
import com.telrilin.projectx.api.ScreenNavigator;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.notification.PushNotification;
import com.telrilin.projectx.protocol.model.shop.product.ProductCategory;
import com.telrilin.projectx.protocol.model.shop.product.ProductDef;
import com.telrilin.projectx.protocol.model.shop.product.ProductType;
import com.telrilin.projectx.screen.GameScreen;
import com.telrilin.projectx.screen.popup.SpecialOfferPopup;

import java.util.concurrent.TimeUnit;

public class SpecialOfferApi extends NoticeHandler implements ConfigRegistry, GameModule {
	/**
	 * Each offer lasts three days, and after it ends a new one may start only once another three
	 * days have passed.
	 */
	private static final long DURATION = TimeUnit.DAYS.toMillis(3);
	/**
	 * An active offer's popup is flagged again only when more than this time has passed since it
	 * was last shown.
	 */
	private static final long MIN_TIME_BETWEEN_POPUP = TimeUnit.HOURS.toMillis(8);
	public static final String eventPrefix = prefixFor(SpecialOfferApi.class);
	public static final String eventOfferAvailable = eventPrefix + "EVENT_SPECIAL_OFFER_AVAILABLE";
	public static final String eventOfferEnd = eventPrefix + "EVENT_SPECIAL_OFFER_END";
	public static final String eventOfferPurchased = eventPrefix + "EVENT_SPECIAL_OFFER_PURCHASED";

	/**
	 * The bundle currently on offer, or null when none is running; each check resets it first.
	 */
	public ProductDef offer;
	private final PaymentApi paymentApi = GameApp.getService(PaymentApi.class);
	public boolean popupPending;
	private au.a_2 timerTask;

	private SaveData<StorageKey> storage;

	// ================================================================================================================
	// GameModule
	// ================================================================================================================
	@Override
	public final void init() {
		subscribe(PaymentApi.class);

		// END_TIME, START_TIME and POPUP_SHOW_TIME default to -1 when nothing has been saved.
		storage = GameApp.getService(SaveApi.class).register(new SaveData<StorageKey>("poff.save", "SAVE_KEY_PLACEHOLDER"));
	}

	@Override
	public final void scheduleOfferCheck() {
		GameApp.postSync(new Runnable() {
			@Override
			public final void run() {
				ChapterApi chapterApi = GameApp.getService(ChapterApi.class);
				int currentChapter = chapterApi.getCurrentChapter();
				int availabilityThreshold = GameApp.getService(ConfigApi.class).indexOfChapter("ch0");
				// Offers appear only after the player has passed the chapter indexed for "ch0".
				if (currentChapter <= availabilityThreshold) return;

				// Clearing here means that any early return below leaves no offer and no pending
				// popup.
				offer = null;
				popupPending = false;
				long currentTimeMillis = System.currentTimeMillis();
				// A purchase made within the last 72 hours suppresses the offer entirely.
				if (paymentApi.getLastPurchaseTime() + TimeUnit.HOURS.toMillis(72) > currentTimeMillis) return;

				ProductDef selected = null;
				// The first active SPECIAL bundle wins; if there is none, no offer is shown.
				for (ProductDef productDef : paymentApi.getProducts(ProductCategory.BUNDLE)) {
					if (productDef.isActive() && productDef.type == ProductType.SPECIAL) {
						selected = productDef;
						break;
					}
				}
				if (selected == null) return;

				long endTime = getEndTime();
				if (storage.getBoolean(StorageKey.ACTIVE, false)) {
					// A popup that was never shown stores -1, so the difference is huge and the
					// popup is flagged. An already expired offer is flagged as well.
					if (currentTimeMillis - storage.getLong(StorageKey.POPUP_SHOW_TIME, -1L) > MIN_TIME_BETWEEN_POPUP
							|| endTime < currentTimeMillis) {
						popupPending = true;
					}
					offer = selected;
					// The push reminder is set one hour before the stored end.
					PushNotification.SpecialBundleFinish.nextTime = endTime - TimeUnit.HOURS.toMillis(1);
				} else if (currentTimeMillis > endTime + DURATION) {
					storage.put(StorageKey.START_TIME, currentTimeMillis);
					storage.put(StorageKey.END_TIME, currentTimeMillis + DURATION);
					// Resetting to -1 makes the next check treat the popup as never shown.
					storage.put(StorageKey.POPUP_SHOW_TIME, -1L);
					storage.put(StorageKey.ACTIVE, true);
					popupPending = true;
					offer = selected;
					fire(eventOfferAvailable, offer.id);
					PushNotification.SpecialBundleFinish.nextTime = currentTimeMillis + DURATION - TimeUnit.HOURS.toMillis(1);
				} else return;
				long leftTime = getEndTime() - System.currentTimeMillis();
				// For an active offer that has already expired, leftTime is not positive, so no
				// task is scheduled.
				if (offer != null && leftTime > 0) {
					// The task is built once and reused on later checks; only the scheduling
					// repeats.
					if (timerTask == null) {
						// shows the offer popup once the offer time has run out
						timerTask = new au.a_2() {
							@Override
							public final void run() {
								popupPending = false;
								GameApp.getService(ScreenNavigator.class).showPopup(GameScreen.class, SpecialOfferPopup.class, offer);
							}
						};
					}
					GameApp.scheduleTask(timerTask, leftTime);
				}
			}
		});
	}

	// ================================================================================================================
	// Notice
	// ================================================================================================================
	@Override
	public final void onNotice(Notice notice) {
		super.onNotice(notice);
		// A purchase ends the offer only when the bought product is active and its type equals the
		// current offer's type. The offer's start time is sent along with the purchase event.
		if (notice.isSameId(PaymentApi.eventProductPurchased)) {
			ProductDef productDef = ((ProductDef) notice.getRawArg(0));
			if (productDef.isActive() && productDef.type == offer.type) {
				long startTime = storage.getLong(StorageKey.START_TIME, -1L);
				fire(eventOfferPurchased, productDef.id, startTime);
				finishOffer("purchase");
			}
		}
	}

	/**
	 * START_TIME, END_TIME and POPUP_SHOW_TIME hold epoch milliseconds.
	 */
	private enum StorageKey {
		OFFER_TYPE, START_TIME, END_TIME, POPUP_SHOW_TIME, ACTIVE
	}

	public final void finishOffer(String reason) {
		storage.put(StorageKey.ACTIVE, false);
		// Storing the current time as the end pushes the next possible offer to three days from
		// now.
		storage.put(StorageKey.END_TIME, System.currentTimeMillis());
		String productId = offer.id;
		offer = null;
		fire(eventOfferEnd, productId, reason);
		if (timerTask != null) timerTask.c();
		// Zero clears the scheduled end-of-offer push reminder.
		PushNotification.SpecialBundleFinish.nextTime = 0;
	}

	/**
	 * Returns -1 if no offer has ever started.
	 */
	public final long getEndTime() {
		return storage.getLong(StorageKey.END_TIME, -1L);
	}

	/**
	 * Restarts the eight-hour window that scheduleOfferCheck checks before flagging the popup
	 * again.
	 */
	public final void markPopupShown() {
		popupPending = false;
		storage.put(StorageKey.POPUP_SHOW_TIME, System.currentTimeMillis());
	}
}
