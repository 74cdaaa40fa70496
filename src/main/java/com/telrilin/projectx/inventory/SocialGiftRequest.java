/*
 * Value object that identifies a social gift request by gift type, network and sub-id. equals and
 * hashCode use the same three fields, so equal requests always hash alike.
 */
package com.telrilin.projectx.inventory;

import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;

public final class SocialGiftRequest {
	public GiftType giftType;
	
	public SocialNetwork authType;
	public String giftSubId;
	
	public SocialGiftRequest() {		
	}
	
	public SocialGiftRequest(GiftType giftType, SocialNetwork authType, String giftSubId) {
		this.giftType = giftType;		
		this.authType = authType;
		this.giftSubId = giftSubId;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Standard 31-multiplier mix where a null field counts as 0; for example, all three null
		// gives 31*31*31 = 29791.
		result = prime * result + ((authType == null) ? 0 : authType.hashCode());
		result = prime * result + ((giftSubId == null) ? 0 : giftSubId.hashCode());
		result = prime * result + ((giftType == null) ? 0 : giftType.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		final SocialGiftRequest other = (SocialGiftRequest) obj;
		if (other == null) return false;
		// Type and network are compared by reference; the sub-id uses equals, and two null sub-ids
		// count as equal.
		if (authType != other.authType) return false;
		if (giftType != other.giftType) return false;
		if (giftSubId == null) {
			if (other.giftSubId != null) return false;
		} else if (!giftSubId.equals(other.giftSubId)) return false;
		return true;
	}
	
	@Override
	public String toString() {
		return "GiftSocialRequest [type=" + giftType + ", authType=" + authType + ", giftSubId=" + giftSubId + "]";
	}

}
