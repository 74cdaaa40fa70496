/*
 * Builds and filters avatar customization data for Spine actors. applyCustomization first makes
 * sure the actor carries the skeleton data for the requested gender, then hands off to
 * rebuildAttachments, which turns each matching item into a skin name and picks an attachment for
 * every skeleton slot the skin covers. The filter methods only read their input and return new
 * lists. buildItemKey and parseItemKey translate between items and text keys through the two
 * enum-and-name pair tables at the bottom of the class. containsProfanity screens free text
 * against a fixed word list and a set of regular-expression patterns; all members are static and
 * the only state is these constant tables.
 */
package com.telrilin.projectx.customization;

import com.badlogic.gdx.utils.a_2;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.SlotData;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;
import com.telrilin.projectx.customization2.Slot;
import com.telrilin.projectx.particles.SpineActor;
import app.assets.AssetManagerFacade;
import app.collections.CodeWriter;
import app.common.TextUtils2;
import app.core2.GameApp;
import app.lookup.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class CustomizationHelper {

	/**
	 * Patterns in regular-expression syntax, where "x+" lets a letter repeat and "{2,}" requires
	 * at least two of it, so stretched spellings are caught: "f+u+k{2,}" fits "fuuukk" but not
	 * "fuk". containsProfanity tries these only after every plain word has missed.
	 */
	private static final String[] profanityPatterns = {
			"a+s{2,}h+o+l+e+",  "a+s{2,}f+a+c+e+", "a+s{2,}h+o+l+z+", "a+s{2,}r+a+m{2,}e+r+",
			"b+a+s{2,}t+e+r+d+s+",  "b+o+f{2,}i+n+g+", "b+o{2,}b+s+", "b+u+t{2,}h+o+l+e+", "b+u+t{2,}w+i+p+e+", "b+u+t{2,}p+i+r+a+t+e+",
			"c+a+z{2,}o+",
			"d+e+r{2,}i+e+r+e+",
			"f+a+n{2,}y+", "f+l+i+k{2,}e+r+", "f+l+i+p{2,}i+n+g+", "f+u+k{2,}",
			"g+o{2,}k+",
			"h+o{2,}r+", "h+e+l{2,}", 
			"j+a+c+k+o+f{2,}", "j+i+s{2,}", "j+i+z{2,}",
			"k+l+o{2,}t+z+a+k+", "k+n+u+l{2,}e+",
			"l+e+z{2,}i+a+n+",
			"m+a+m+h+o{2,}n+", "m+a+s{2,}t+e+r+b+a+i+t+", "m+a+s{2,}t+r+b+a+i+t+", "m+a+s{2,}t+r+b+a+t+e+", "m+u+l+k{2,}u+",
			"n+a+s+t{2,}", "n+i+g{2,}", "n+i{2,}g+e+r+", "n+i{2}g+r+",
			"o+r+i+f+i+s{2,}",
			"p+i+m{2,}e+l+", "p+o{2,}n+a+n+i+", "p+o{2,}n+t+s+e{2,}", "p+o{2,}p+", "p+r+e+t+e{2,}n+", "p+u{2,}k+e+", "p+u{2,}k+e+r+",
			"q+u+e{2,}r+", "q+w+e{2,}r+s+", "q+w+e{2,}r+z+", "s+c+h+a+f{2,}e+r+", "s+p+l+o{2,}g+e+",
			"t+e{2,}t+s+", "t+e{2,}z+", "t+i+t{2,}", "v+i+t{2,}u+",
			"w+o{2,}s+e+", "w+h+o{2,}r+"};

	/**
	 * Plain words checked with TextUtils2.containsWord; containsProfanity lowercases its input
	 * first, so an entry here can only match if it is written in lowercase, as all current entries
	 * are.
	 */
	private static final String[] profanityWords = {
			"ahole", "anus", "arschloch", "arsehole",
			"aswipe", "asmonkey", "azhole",
			"bobs", "bitch", "bastard", "biatch", "binladen", "blowjob", "breasts", "buceta",
			"cock", "cabron", "carpetmuncher", "cawk", "chink", "chuj", "cipa", "clit", "crap", "cum", "cunt", "culo", "cnts", "cntz",
			"damn", "dildo", "dupa", "dyke", "dziwka",
			"ejackulate", "ejakulate", "enema",
			"faen", "fagit", "faget", "fagot", "fags", "fagz", "faig", "fanculo", "fart", "fatass", "fcuk", "feces", "felcher", "ficken", "foreskin", "fotze", "fuck", "fudge", "fukah", "fuken", "fuker", "fukin", "fukmun", "futkretzn", "fuxor",
			"gayboy", "gaygirl", "gays", "gayz", "guiena", "gondon",
			"hoar", "hore", "helvete", "hoer", "honkey", "huevon", "hitler", "hyi", "hui",
			"injun",
			"japs", "jerk", "jisim", "jism", "jizm", 
			"kawk", "kike", "knob", "kraut", "kuksuger", "kunt", "kurac", "kurwa",
			"lesbian", "lesbo", "lipshits", "lipshitz",
			"malaka", "malaca", "maldita", "masochist", "masokist", "masterbaiter", "masterbat", "masturbate", "mibun", "mofo", "monkleigh", "mouliewop", "muie", "muschi",
			"nigr", "nazi", "nepesaurio", "nigur", "nutsack",
			"orafis", "orgasim", "orgasm", "orgasum", "oriface", "orospu",
			"packi","packy","paki","paky","pecker", "penus", "peinus", "penis", "penas", "perse", "phuc", "phuk", "picka", "pinche", "pimpis", "pizda", "pizdec", "polac", "polak", "porn", "pron", "pric", "prik", "pula", "pule", "puse", "pusy", "puta", "puto",
			"qahbeh", "qweir",
			"rautenberg", "recktum", "rectum", "retard",
			"sadist", "scank", "schlampe", "schlong", "schmuck", "screw", "scrotum", "semen", "shit", "sharmuta", "sharmute", "shemale", "shipal", "shiz", "shyt", "skanck", "skank", "skribz", "skurwysyn", "slut", "smut", "sphencter", "spic", "spierdalaj", "suka", "shizer",
			"taint", "testical", "testicle", "tits", "turd", "twat",
			"vaijina", "vagina", "vajina", "vulva",
			"wank", "whore", "whove", "whoar", "wichser",
			"xrated",
			"zabourah", "zadrot",
			"asshole",
			"lezbian",
			"nigger",
			"nigga"
	};
	
	
	/**
	 * The asset is fetched by the gender's avatarSkinName, which Gender builds as a full Spine
	 * resource path through SceneLoader.spineResourcePath.
	 */
	public static SkeletonData getGenderBaseData(Gender gender) {
		return GameApp.getService(AssetManagerFacade.class).get(gender.avatarSkinName, SkeletonData.class);
	}

	/**
	 * Apply all item from list to actor and build avatar
	 * 
	 * @returns the same instance but with new customization
	 */
	public static SpineActor applyCustomization(final SpineActor actor, final Gender gender, final List<CustomizationItem> customization) {

		// make sure we have the correct skeleton data
		if (!TextUtils2.isEqual(actor.skeletonData.name, gender.avatarSkinName)) {
			// skeleton is wrong so we'll have to swap to new one
			actor.setSkeletonData(getGenderBaseData(gender));
			// keep the skeleton data name in sync with the avatar skin name
			actor.skeletonData.name = gender.avatarSkinName;
		}
		// Attachments are rebuilt even when the skeleton was already right, so the actor always
		// reflects the new item list; because the name was set to avatarSkinName above, a later
		// call for the same gender passes the check and skips reloading the skeleton.
		return rebuildAttachments(actor, gender, customization);
	}

	/**
	 * Creates a new list des-conting items with provided slots
	 */
	public static ArrayList<CustomizationItem> filterItemsBySlots(final List<CustomizationItem> current, final SlotType[] slotTypes) {
		// Keeps input order, and an item is added once for every entry of slotTypes equal to its
		// slot, so a slot listed twice yields that item twice; an empty slotTypes array gives an
		// empty list.
		ArrayList<CustomizationItem> result = new ArrayList<CustomizationItem>();
		for (int i = 0, len = current.size(); i < len; i++) {
			final CustomizationItem item = current.get(i);
			for (int slotIndex = 0; slotIndex < slotTypes.length; slotIndex++) {
				if (item.slot == slotTypes[slotIndex]) {
					result.add(item);
				}
			}
		}
		return result;
	}

	/**
	 * Creates a new list des-conting items with given gender and provided slots
	 */
	public static ArrayList<CustomizationItem> filterItemsBySlotsAndGender(final List<CustomizationItem> current, final SlotType[] slotTypes,
			final Gender targetGender) {
		// Same slot matching as filterItemsBySlots, but the gender is compared first, so items of
		// other genders never reach the slot loop.
		ArrayList<CustomizationItem> result = new ArrayList<CustomizationItem>();
		for (int i = 0, len = current.size(); i < len; i++) {
			final CustomizationItem item = current.get(i);
			if (item.gender == targetGender) {
				for (int slotIndex = 0; slotIndex < slotTypes.length; slotIndex++) {
					if (item.slot == slotTypes[slotIndex]) {
						result.add(item);
					}
				}
			}
		}
		return result;
	}

	/** Filter by given {@link SlotType} and given {@link Gender} */
	static ArrayList<com.telrilin.projectx.customization2.CustomizationItem> filterRawItems(
			List<com.telrilin.projectx.customization2.CustomizationItem> current, SlotType slotType, Gender gender) {
		// Raw customization2 items carry the underlying enums, so the SlotType and Gender are
		// compared through slotEnum and genderEnum; with only one slot checked, each matching item
		// is added exactly once.
		ArrayList<com.telrilin.projectx.customization2.CustomizationItem> result = new ArrayList<com.telrilin.projectx.customization2.CustomizationItem>();
		for (int i = 0, len = current.size(); i < len; i++) {
			final com.telrilin.projectx.customization2.CustomizationItem item = current.get(i);
			if (item.slot == slotType.slotEnum && item.gender == gender.genderEnum) {
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * Converts a {@link com.telrilin.projectx.customization2.CustomizationItem} into a single string. </br>
	 * Essentialy: {@code SLOTNAME;GENDER;ITEM_ID}
	 */
	public static String buildItemKey(com.telrilin.projectx.customization2.CustomizationItem item) {
		// Slot and gender are looked up in the pair tables SLOT_NAMES and MALE_GENDER_NAMES, and
		// the five pieces are passed in slot, separator, gender, separator, id order, giving keys
		// such as HAIR;FEMALE;42.
		String genderName = (String) CollectionUtils.nextOrNull(item.gender, MALE_GENDER_NAMES);
		String slot = (String) CollectionUtils.nextOrNull(item.slot, SLOT_NAMES);
		return CodeWriter.getInstance().formatFive(slot, ";", genderName, ";", item.id);
	}

	/**
	 * Parse a key built with {@link #buildItemKey(com.telrilin.projectx.customization2.CustomizationItem)}. </br>
	 * Returns <code>null</code> if the key doesn't have three parts or its slot or gender is unknown.
	 */
	public static CustomizationItem parseItemKey(String itemKey) {
		// A key is only decoded when it splits into exactly three parts: part one goes back to a
		// Slot and part two to a customization2 Gender through the same pair tables buildItemKey
		// uses, and part three becomes the id unchanged.
		final List<String> split = TextUtils2.split(itemKey);
		split.size();

		Slot slot = null;
		com.telrilin.projectx.customization2.Gender gender = null;
		
		if (split.size() == 3) {
			slot = CollectionUtils.getMapped(split.get(0), -1, null, SLOT_NAMES);
			gender = CollectionUtils.getMapped(split.get(1), -1, null, MALE_GENDER_NAMES);
			
			// The raw enums are turned back into the wrapper enums through SlotType.fromSlotEnum
			// and Gender.fromGenderEnum, so the returned item is built in terms of this package's
			// types.
			if ((gender != null) && (slot != null))
				return new CustomizationItem(split.get(2), 
											SlotType.fromSlotEnum(slot), 
											Gender.fromGenderEnum(gender));	
		}
		
		return null;
	}

	/**
	 * Rebuilds what the skeleton slots show from the items of the given gender. Each such item
	 * becomes a skin name of the form folderName_id, so a hair item with id 3 becomes hair_3.
	 * Skins are processed in customization-list order, so for a slot that several skins cover, the
	 * one processed last is applied last, while list order also decides which attachment name wins
	 * when one skin offers several for a slot. Items of other genders are ignored.
	 */
	public static SpineActor rebuildAttachments(SpineActor actor, Gender gender, List<CustomizationItem> customization) {

		final a_2<com.esotericsoftware.spine.Slot> slots = actor.skeleton.slots;
		int i, n;

		// remove previous attachments
		for (i = 0, n = slots.b; i < n; i++) {
			slots.a(i).a(null);
		}

		// collect skin names of the items for the given gender
		final a_2<String> allSkinNames = new a_2<String>();
		for (int itemIndex = 0, len = customization.size(); itemIndex < len; itemIndex++) {
			CustomizationItem item = customization.get(itemIndex);
			if (item.gender == gender) {
				allSkinNames.a(item.slot.folderName + "_" + item.id);
			}
		}
		// reused for every slot to hold the attachment names a skin has for it
		final a_2<String> skinsByPrecedence = new a_2<String>();

		// Each collected skin name is looked up in the actor's skeleton data; an unknown name is
		// reported on System.err and skipped, so one bad item does not stop the rest from being
		// applied.
		for (i = 0, n = allSkinNames.b; i < n; i++) {
			final Skin skin = actor.skeletonData.a(allSkinNames.a(i));
			if (skin == null) {
				System.err.println("Couldn't find skin: " + allSkinNames.a(i) + ", in: " + actor.skeletonData.name);
				continue;
			}

			for (int si = 0, sn = slots.b; si < sn; si++) {
				final SlotData slotInfo = slots.a(si).data;
				final int slotIndex = slotInfo.index;
				final String slotName = slotInfo.name;

				// fetch all attachments for current slot
				skinsByPrecedence.d();
				skin.a(slotIndex, skinsByPrecedence);
				if (skinsByPrecedence.b == 0) {
					continue; // no attachments for current slot, keep going
				}

				String skinNameForSlot;
				if (skinsByPrecedence.b == 1) {
					skinNameForSlot = skinsByPrecedence.c();
				} else {
					// find first that matches our avatar skin name order
					skinNameForSlot = null;
					// Walks the skin names in customization-list order and takes the first one the
					// check accepts, which gives items earlier in the list precedence over later
					// ones.
					for (int j = 0, m = allSkinNames.b; j < m; j++) {
						if (skinsByPrecedence.a(allSkinNames.a(j), false)) {
							skinNameForSlot = allSkinNames.a(j);
							break;
						}
					}

					if (skinNameForSlot == null) {
						// When no skin name is accepted, the slot's own name is used as the
						// attachment name instead; if that lookup also yields null, the warning
						// below is printed.
						skinNameForSlot = slotName;
					}
				}

				final com.c.a.a.b attachment = skin.a(slotIndex, skinNameForSlot);
				if (attachment == null) {
					System.err.println("Unable to find any suitable attachment for slot: " + slotName);
				}
				// The lookup result is applied to the slot even when it is null after the warning.
				slots.a(si).a(attachment);
			}
		}
		return actor;
	}

	/**
	 * Appends one body item with id "preview" for each of the two genders to the given list itself
	 * and returns that same list, so the caller must pass a list that accepts additions.
	 */
	public static List<CustomizationItem> addPreviewItems(List<CustomizationItem> result) {
		result.add(new CustomizationItem("preview", SlotType.SLOT_BODY, Gender.GENDER_MALE));
		result.add(new CustomizationItem("preview", SlotType.SLOT_BODY, Gender.GENDER_FEMALE));
		return result;
	}

	/**
	 * Lowercases the input, then tries each plain word and then each pattern, returning true at
	 * the first hit; input for which isNullOrEmpty holds skips both checks and gives false.
	 */
	public static boolean containsProfanity(String input){
		if(!TextUtils2.isNullOrEmpty(input)){
			input = input.toLowerCase();
			for(int i=0;i<profanityWords.length;++i)
				if (TextUtils2.containsWord(input, profanityWords[i]))
					return true;		
			for(int i=0;i<profanityPatterns.length;++i)					
				if (TextUtils2.matchesRegex(profanityPatterns[i], input))
					return true;
		}
		return false;
	}
	
	/* Pairs of enum values and the names used for them in item keys */
	
	private static final Object[] MALE_GENDER_NAMES = {
		com.telrilin.projectx.customization2.Gender.MALE, "MALE", 
		com.telrilin.projectx.customization2.Gender.FEMALE, "FEMALE"};
	
	/**
	 * Laid out as enum value, then name, repeated; buildItemKey and parseItemKey both read it, so
	 * changing a name here changes the keys built and leaves keys built with the old name
	 * unparseable.
	 */
	private static final Object[] SLOT_NAMES = {
		Slot.ACCESSORY_FACE, "ACCESSORY_FACE",
		Slot.ACCESSORY_NECK, "ACCESSORY_NECK",
		Slot.ACCESSORY_RIGHT, "ACCESSORY_RIGHT",
		Slot.BODY, "BODY",
		Slot.CLOTHES, "CLOTHES",
		Slot.HAIR, "HAIR"
	};
}
