/*
 * Plain enum constants whose ordinals follow this declaration order, PAYMENT being 0.
 */
package com.telrilin.projectx.mail;

/**
 * Kinds of mailbox message: a GIFT carries an inventory.GiftRecord, all others a Notification2.
 */
public enum NotificationType {
	PAYMENT, NEWS, GIFT,
	/**
	 * Minigame-rewarded mail
	 */
	MINIGAME_REWARD
}
