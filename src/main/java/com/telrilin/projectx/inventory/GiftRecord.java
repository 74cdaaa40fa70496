/*
 * Describes one social gift by id, type, state, social id, network, expiry time and an optional
 * sub-id. copy looks up the config for this gift's type and, if that config names a return gift,
 * builds a record with that return type and the other fields copied across. resolveGiftType does
 * the same lookup and returns only the type.
 */
package com.telrilin.projectx.inventory;

import app.core2.GameApp;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.facebook.GiftState;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.inventory2.GiftItemConfig;

public class GiftRecord {
	public String giftId;
	public GiftType giftType;
	public GiftState giftState;
	public String socialId;
	public SocialNetwork authType;
	public long expirationTime;	
	public String subId;
	
	public GiftRecord() {
	}
	
	public final GiftRecord copy() {
		GiftItemConfig found = GameApp.getService(ChapterManager.class).registerScreen(giftType);
		GiftType returnedGiftType = found.hasReturnGift() ? GiftType.fromValue(found.returnGift) : null;
		// If the config has no return gift, the result is null instead of a record.
		if (returnedGiftType ==null) {
			return null;
		}
		
		GiftRecord copy = new GiftRecord();
		copy.giftId = this.giftId;
		copy.giftType = returnedGiftType;
		copy.socialId = this.socialId;
		copy.authType = this.authType;
		copy.expirationTime = this.expirationTime;
		// For example, a return type without usesSubId sets the sub-id to null even when this
		// record has one.
		copy.subId = returnedGiftType.usesSubId ? this.subId : null;
		copy.giftState = this.giftState;
		
		return copy;
	}
	
	public final GiftType resolveGiftType() {
		GiftItemConfig found = GameApp.getService(ChapterManager.class).registerScreen(giftType);
		return found.hasReturnGift() ? GiftType.fromValue(found.returnGift) : null;
	}
	
	@Override
	public String toString() {
		return "Gift [id=" + giftId + ", type=" + giftType + ", state=" + giftState + ", socialId=" + socialId + ", authType=" + authType + ", expirationTime=" + expirationTime + ", subId=" + subId +"]";
	}
}
