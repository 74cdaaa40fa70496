/*
 * Plain holder for a gift request: the gift type, the social network used for auth, a social id
 * and a gift sub-id. Its toString lists all four.
 */
package com.telrilin.projectx.net.action;

import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;

public final class GiftRequest {

	public GiftType type;
	public SocialNetwork authType;
	public String socialId;
	public String giftSubId;

	public GiftRequest() {

	}

	public GiftRequest(GiftType type, SocialNetwork authType, String socialId, String giftSubId) {
		this.type = type;
		this.authType = authType;
		this.socialId = socialId;
		this.giftSubId = giftSubId;
	}

	@Override
	public final String toString() {
		return "GiftRequest [type=" + type + ", authType=" + authType + ", socialId=" + socialId + ", giftSubId=" + giftSubId + "]";
	}
}
