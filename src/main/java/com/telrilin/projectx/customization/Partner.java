/*
 * Represents a social partner on the client, built either from an rpc Partner plus the server time
 * or directly from values. At construction the server times of the general cooldown and of each
 * gift cooldown are shifted onto the local clock, so later checks compare them with
 * System.currentTimeMillis. Display names come from SocialService, trying networks in enum order.
 */
package com.telrilin.projectx.customization;

import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.facebook.SocialService;
import com.telrilin.projectx.rpc.StatusCode;
import com.telrilin.projectx.rpc.social.GiftCoolDown;
import app.collect2.ArrayMap;
import app.common.TextUtils2;
import app.common.Utils;
import app.core2.GameApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Partner {
	// social ids of this partner keyed by network
	public final aa<SocialNetwork, String> socialIds;
	public int hintCount;
	public long level;
	public long cooldownMillis;
	public String chapterId;
	public CustomizationItem.Gender gender;
	public List<CustomizationItem> customization;
	public ArrayMap<GiftType, Long> giftCooldowns;

	public Partner(final com.telrilin.projectx.rpc.social.Partner p, final long serverTimestamp) {
		final Map<StatusCode,String> pe = p.profile.socialIds;
		socialIds = new aa<SocialNetwork, String>(pe.size());
		
		for (Map.Entry<StatusCode, String> entry : pe.entrySet()) {
			// Each profile entry's StatusCode key is mapped to the client's SocialNetwork before
			// it is stored.
			final SocialNetwork st = SocialNetwork.fromPlatform(entry.getKey());
			socialIds.a(st, entry.getValue());
		}
		gender = CustomizationItem.Gender.fromGenderEnum(p.gameAvatar.gender);
		
		final ArrayList<com.telrilin.projectx.customization2.CustomizationItem> items = p.gameAvatar.actual;
		customization = new ArrayList<CustomizationItem>(items.size());
		for (int i = 0; i < items.size(); i++) {
			final com.telrilin.projectx.customization2.CustomizationItem item = items.get(i);
			customization.add(new CustomizationItem(item));
		}
		hintCount = p.hints;
		final long localTimestamp = System.currentTimeMillis();
		// Shifts a server-clock instant onto the local clock by the local-minus-server offset: a
		// cooldown ending at server time 10000, sent when the server time was 9000 and the local
		// time is 50000, becomes 51000, one second from now.
		cooldownMillis = p.cooldown - serverTimestamp + localTimestamp;
		level = p.levelPoints;
		chapterId = TextUtils2.orDefault(p.actualChapterId, "");
		
		giftCooldowns = new ArrayMap<GiftType, Long>(GiftType.class, Long.class);
		ArrayList<GiftCoolDown> cds = p.giftCoolDowns;
		for (int i = 0, len = cds.size(); i < len; ++i) {
			final GiftCoolDown c = cds.get(i);
			final GiftType gt = GiftType.fromValue(c.giftType);
			// Gift cooldowns get the same server-to-local shift as cooldownMillis.
			giftCooldowns.put(gt, c.coolDown - serverTimestamp + localTimestamp);
		}
	}

	/**
	 * Stores every argument as given with no time shift, so the cooldown values passed here must
	 * already be local times.
	 */
	public Partner(
			final aa<SocialNetwork, String> socialIds,
			final long level,
			final long cooldownMillis,
			final int hintCount,
			final CustomizationItem.Gender gender,
			final List<CustomizationItem> customization,
			final String chapterId,
			final ArrayMap<GiftType, Long> giftCooldowns) {
		this.socialIds = socialIds;
		this.cooldownMillis = cooldownMillis;
		this.level = level;
		this.hintCount = hintCount;
		this.gender = gender;
		this.customization = customization;
		this.chapterId = chapterId;
		this.giftCooldowns = giftCooldowns;
	}

	/**
	 * Returns the first SocialNetwork in declaration order for which socialIds.c(st) is true, so
	 * enum order sets the priority; if none passes, a RuntimeException is thrown.
	 */
	public final SocialNetwork getPrimarySocialType() {
		for (SocialNetwork st : SocialNetwork.values()) {
			if (socialIds.c(st)) {
				return st;
			}
		}
		throw new RuntimeException("Partner should always have at least one social type");
	}

	public final String getSocialId(final SocialNetwork st) {
		return TextUtils2.orDefault(socialIds.a(st),"");
	}
	
	public final boolean isGiftCooldownOver(final GiftType key) {
		// When the lookup gives no value, 0 is used, which lies in the past, so a gift type with
		// no stored cooldown counts as over; a stored time is over once it is strictly before now.
		final long gc = Utils.valueOrDefault(giftCooldowns.lookup(key, true), 0L);
		return gc < System.currentTimeMillis();
	}

	/**
	 * Without SocialService storage nothing is looked up and an empty string is returned.
	 * Otherwise networks are tried in enum order, using the account's full name when signed in
	 * with that id and the friend name otherwise; an empty name moves on to the next network.
	 */
	public final String getDisplayName() {
		final SocialService ss = GameApp.getService(SocialService.class);
		final aa<SocialNetwork, String> socialIds = this.socialIds;
		if (ss.storage != null) {
			for (SocialNetwork t : SocialNetwork.values()) {
				final String socialId = socialIds.a(t);
				if (!TextUtils2.isNullOrEmpty(socialId)) {
					if (ss.isSignedInAs(t, socialId)) {
						final String displayName = ss.getAccount(t).fullName;
						if (!displayName.isEmpty()) {
							return displayName;
						}
					} else {
						final String friendName = ss.findFriendName(t, socialId);
						if (!friendName.isEmpty()) {
							return friendName;
						}
					}
				}
			}
		}
		return "";
	}

	public final long getCooldownRemaining() {
		// A non-positive cooldownMillis means no cooldown, and an end time already past is clamped
		// to 0, so the result is never negative.
		if (cooldownMillis > 0) {
			return Math.max(0, cooldownMillis - System.currentTimeMillis());
		} else {
			return 0;
		}
	}

	public final boolean hasNpcSocialId() {
		// NPC status comes from holding an id for the network NpcPartnerHelper.getNpcSocialType
		// returns.
		return socialIds.c(NpcPartnerHelper.getNpcSocialType());
	}

	@Override
	public String toString() {
		return "Partner [hintCount=" + hintCount + ", level=" + level + ", socialIds=" + socialIds + ", cooldown=" + cooldownMillis + ", chapterId=" + chapterId + ", gender="
				+ gender + ", customization=" + customization + ", giftCooldowns=" + giftCooldowns + "]";
	}
}
