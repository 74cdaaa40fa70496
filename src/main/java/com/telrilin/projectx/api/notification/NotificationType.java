/*
 * Kinds of notification, each pairing the class of its data with the popup class shown for it.
 * PAYMENT and GIFT have a null popup class, and GIFT alone uses Gift as its data class.
 */
package com.telrilin.projectx.api.notification;

import cm.common.gdx.api.screen.Popup;

import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.screen.popup.MinigameRewardPopup;
import com.telrilin.projectx.popup.NewsPopup;

public enum NotificationType {
	PAYMENT(MailNotification.class, null),
	NEWS(MailNotification.class, NewsPopup.class),
	GIFT(Gift.class, null),
	/**
	 * Minigame-rewarded mail
	 */
	MINIGAME_REWARD(MailNotification.class, MinigameRewardPopup.class);

	public final Class<?> dataClass;
	public final Class<? extends Popup> popupClass;

	private NotificationType(Class<?> dataClass, Class<? extends Popup> popupClass) {
		this.dataClass = dataClass;
		this.popupClass = popupClass;
	}
}
