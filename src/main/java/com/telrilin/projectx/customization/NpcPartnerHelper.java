/*
 * Partner helpers: two comparators for sorting partners, filling random female outfits into
 * non-NPC partners that have no customization, lookups from an NPC social id to its name key,
 * script id and avatar path, and searches for the first saved NPC or partner sharing any social id
 * with a given set. The NPC tables are read through ArrayUtils.mapOrDefault with a null default.
 */
package com.telrilin.projectx.customization;

import com.badlogic.gdx.utils.aa;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;
import com.telrilin.projectx.cache.ChapterManager;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.localization.L10n;
import com.telrilin.projectx.rpc.StatusCode;
import app.collections.ArrayUtils;
import app.common.TextUtils2;
import app.common.Utils;
import app.core2.GameApp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NpcPartnerHelper {
	
	/**
	 * Orders by remaining cooldown ascending plus a hint term that puts more hints first; the two
	 * terms are added rather than chained, so a cooldown 5 ms longer is outweighed by 6 more
	 * hints: 5 + (-6) = -1 puts that partner first.
	 */
	public static final Comparator<Partner> byCooldown = new Comparator<Partner>() {
		@Override public final int compare(Partner o1, Partner o2) {
            final long o1Left = o1.getCooldownRemaining();
            final long o2Left = o2.getCooldownRemaining();
            return (int)(o1Left - o2Left) + (o2.hintCount - o1.hintCount);
        }
	};

	/**
	 * Partners with an NPC social id sort before all others; within each group byCooldown decides.
	 */
	public static final Comparator<Partner> byNpcFirst = new Comparator<Partner>() {
		@Override public final int compare(Partner o1, Partner o2) {
			final boolean o1IsNpc = o1.hasNpcSocialId(); 
			final boolean o2IsNpc = o2.hasNpcSocialId(); 
			if (o1IsNpc == o2IsNpc) {
				return byCooldown.compare(o1,o2);
			}
			return o1IsNpc ? -1 : 1;
		}
	};

	
	/**
	 * Pairs of NPC social id and value; the three arrays use the same ids.
	 */
	private static final String[] NPC_NAME_KEYS = new String[] { "dummy1", "m.npc.partner.name.1", "dummy2", "m.npc.partner.name.2",
			"dummy3", "m.npc.partner.name.3", };

	private static final String[] NPC_SCRIPT_IDS = new String[] { "dummy1", "base-main>dale", "dummy2", "base-main>rivera", "dummy3",
			"base-main>su", };

	private static final String[] NPC_ASSET_IDS = new String[] { "dummy1", "base-garret-dale", "dummy2", "base-maria-rivera", "dummy3",
			"base-zhang-su", };

	/**
	 * Adds a female body, clothes and hair item to every partner that is not an NPC and has no customization yet.
	 */
	public static List<Partner> fillMissingCustomizations(List<Partner> partners) {

		final ArrayList<com.telrilin.projectx.customization2.CustomizationItem> items = GameApp.getService(ChapterManager.class)
				.store.configData.customization.customizationItems;
		
		// Only female item pools are built and the partner's own gender field is not read, so
		// every filled partner gets female items.
		final Gender gender = Gender.GENDER_FEMALE;
		final ArrayList<com.telrilin.projectx.customization2.CustomizationItem> bodyItems = CustomizationHelper
				.filterRawItems(items, SlotType.SLOT_BODY, gender);
		final ArrayList<com.telrilin.projectx.customization2.CustomizationItem> clothesItems = CustomizationHelper
				.filterRawItems(items, SlotType.SLOT_CLOTHES, gender);
		final ArrayList<com.telrilin.projectx.customization2.CustomizationItem> hairItems = CustomizationHelper
				.filterRawItems(items, SlotType.SLOT_HAIR, gender);

		for (Partner partner : partners) {
			// Don't populate NPC or partners with customization already!
			if (partner.hasNpcSocialId() || !partner.customization.isEmpty()) {
				continue;
			}

			// One random pick per pool, appended in body, clothes, hair order; the partner's list
			// is changed in place and the same partners list is returned.
			partner.customization.add(new CustomizationItem(ArrayUtils.pickRandomFromList(bodyItems)));
			partner.customization.add(new CustomizationItem(ArrayUtils.pickRandomFromList(clothesItems)));
			partner.customization.add(new CustomizationItem(ArrayUtils.pickRandomFromList(hairItems)));
		}
		return partners;
	}

	/** Returns the localized name of the NPC, using the id itself as key if no name key is paired with it */
	public static String getNpcLocalizedName(String npcSocialId) {
		return L10n.get("base", TextUtils2.orDefault(ArrayUtils.mapOrDefault(npcSocialId, null, NPC_NAME_KEYS), npcSocialId));
	}

	public static String getNpcScript(String npcSocialId) {
		// Returns the paired script id, with null passed as the default for unknown ids; dummy2
		// gives base-main>rivera.
		return ArrayUtils.mapOrDefault(npcSocialId, null, NPC_SCRIPT_IDS);
	}

	public static String getNpcAvatarPath(String npcSocialId) {
		// Ids missing from NPC_ASSET_IDS fall back to the hidetaka-mori asset before the resource
		// path is built; dummy3 maps to base-zhang-su.
		return SceneLoader.spineResourcePath(TextUtils2.orDefault(ArrayUtils.mapOrDefault(npcSocialId, null, NPC_ASSET_IDS), "hidetaka-mori"));
	}

	public static SocialNetwork getNpcSocialType() {
		return SocialNetwork.NPC;
	}
	
	/**
	 * Returns the first NPC in list order for which any entry of socialIds equals, by
	 * TextUtils2.isEqual, the id its partner profile holds for that entry's network; all entries
	 * are tried for one NPC before moving to the next, and null is returned when nothing matches.
	 */
	public static com.telrilin.projectx.rpc.social.NPC findMatchingSave(
			final List<com.telrilin.projectx.rpc.social.NPC> nps,
			final aa<SocialNetwork, String> socialIds) {
		for (int i = 0, len = nps.size(); i < len; i++) {
			final com.telrilin.projectx.rpc.social.NPC np = nps.get(i);
			
			for (Iterator<aa.b<SocialNetwork, String>> it = socialIds.c(); it.hasNext();) {
				final aa.b<SocialNetwork, String> e = it.next();
				if (TextUtils2.isEqual(np.partner.profile.socialIds.get(e.a.platformId), e.b)) {
					return np;
				}
			}
		}
		return null;
	}
	
	/**
	 * Each identifier's StatusCode key is turned into a SocialNetwork and the partner's id for
	 * that network is compared with the value; the first partner in list order with any match
	 * wins, else null.
	 */
	public static Partner findPartnerByIdentifiers(final ArrayList<Partner> partners, final Map<StatusCode, String> identifiers) {
		for (int i = 0, len = partners.size(); i < len; i++) {
			final Partner partner = partners.get(i);
			for (Map.Entry<StatusCode, String> entry : identifiers.entrySet()) {
				final String selfId = partner.socialIds.a(SocialNetwork.fromPlatform(entry.getKey()));
				if (TextUtils2.isEqual(selfId, entry.getValue())) {
					return partner;
				}
			}
		}
		return null;
	}

	public static boolean isNpcType(SocialNetwork st) {
		return st == SocialNetwork.NPC;
	}
}
