/*
 * Holds one configuration record: an int version, an optional osType, twelve required nested
 * config objects, four optional nested config objects and an optional list of Rank values. It
 * moves that record to and from a protocol object field by field. a(iprot) reads tagged fields in
 * whatever order they arrive, keyed by numeric id, and builds each nested object so it can read
 * itself; it then calls the validating a(). b(oprot) calls that same validation first and then
 * writes whatever is present. A reference field counts as present when it is non-null; the
 * primitive version counts as present through fieldSetFlags. equals, hashCode and toString all
 * distinguish absent fields from present ones.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.rpc.Phase;
import com.telrilin.projectx.config.BoostersConfig;
import com.telrilin.projectx.consumable.ConsumableConfig;
import com.telrilin.projectx.scoring.ThogConfig;
import com.telrilin.projectx.hint.HintConfig;
import com.telrilin.projectx.minigame2.MiniGameConfig;
import com.telrilin.projectx.shop.commodity.ShopConfig;
import com.telrilin.projectx.lockboxes.LockboxesConfig;
import java.util.ArrayList;

/**
 * The class relies on its superclass for the two-argument a(value, name) used during validation,
 * and implements the single-method a(), a(iprot) and b(oprot) contract declared by its supertypes.
 */
public class TSConfig extends org.apache.a.k implements org.apache.a.c {
	private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSConfig");
	/**
	 * Each descriptor carries a field name, a type byte and a numeric field id; the reader
	 * switches on that id and checks the same type byte, so the two must stay in step with the
	 * cases in a(iprot).
	 */
	private static final org.apache.a.a.c VERSION_FIELD_DESC = new org.apache.a.a.c("version", (byte) 8, (short) 1);
	/**
	 * osType has id 50 although it is declared second; b(oprot) writes it last, which the reader
	 * tolerates because fields are matched by id, not position.
	 */
	private static final org.apache.a.a.c OS_TYPE_FIELD_DESC = new org.apache.a.a.c("osType", (byte) 8, (short) 50);
	private static final org.apache.a.a.c CHAPTERS_FIELD_DESC = new org.apache.a.a.c("chapters", (byte) 12, (short) 2);
	private static final org.apache.a.a.c GIFTS_FIELD_DESC = new org.apache.a.a.c("gifts", (byte) 12, (short) 3);
	private static final org.apache.a.a.c MINI_GAMES_FIELD_DESC = new org.apache.a.a.c("miniGames", (byte) 12, (short) 4);
	private static final org.apache.a.a.c HOG_FIELD_DESC = new org.apache.a.a.c("hog", (byte) 12, (short) 5);
	private static final org.apache.a.a.c HOPA_FIELD_DESC = new org.apache.a.a.c("hopa", (byte) 12, (short) 8);
	private static final org.apache.a.a.c SHOP_FIELD_DESC = new org.apache.a.a.c("shop", (byte) 12, (short) 9);
	private static final org.apache.a.a.c CONSUMABLE_FIELD_DESC = new org.apache.a.a.c("consumable", (byte) 12, (short) 10);
	private static final org.apache.a.a.c RESOURCES_FIELD_DESC = new org.apache.a.a.c("resources", (byte) 12, (short) 11);
	private static final org.apache.a.a.c ALIGNMENT_FIELD_DESC = new org.apache.a.a.c("alignment", (byte) 12, (short) 12);
	private static final org.apache.a.a.c CUSTOMIZATION_FIELD_DESC = new org.apache.a.a.c("customization", (byte) 12, (short) 13);
	private static final org.apache.a.a.c FRIENDS_FIELD_DESC = new org.apache.a.a.c("friends", (byte) 12, (short) 14);
	private static final org.apache.a.a.c VALIDATION_FIELD_DESC = new org.apache.a.a.c("validation", (byte) 12, (short) 15);
	private static final org.apache.a.a.c NOTIFICATIONS_FIELD_DESC = new org.apache.a.a.c("notifications", (byte) 12, (short) 16);
	private static final org.apache.a.a.c TECHNICAL_FIELD_DESC = new org.apache.a.a.c("technical", (byte) 12, (short) 17);
	private static final org.apache.a.a.c BOOSTERS_FIELD_DESC = new org.apache.a.a.c("boosters", (byte) 12, (short) 18);
	private static final org.apache.a.a.c LOCKBOXES_FIELD_DESC = new org.apache.a.a.c("lockboxes", (byte) 12, (short) 19);
	/**
	 * Only the list descriptor uses a type byte that differs from the struct fields, and the
	 * reader checks for exactly that byte in case 20.
	 */
	private static final org.apache.a.a.c PUBLISHED_LANGUAGES_FIELD_DESC = new org.apache.a.a.c("publishedLanguages", (byte) 15, (short) 20);
	/**
	 * Every reference field here counts as absent when null; the twelve from chapters to
	 * validation are required by a(), and the others may stay null.
	 */
	private HintConfig hopa;
	private ShopConfig shop;
	private ConsumableConfig consumable;
	private ResourceConfig resources;
	private AlignmentConfig alignment;
	private CustomizationConfig customization;
	private FriendsConfig friends;
	private ValidationConfig validation;
	private NotificationConfig notifications;
	private TechnicalConfig technical;
	private BoostersConfig boosters;
	private LockboxesConfig lockboxes;
	/**
	 * Elements are stored as Rank objects but travel on the wire as each element's int value.
	 */
	private ArrayList<Rank> publishedLanguages;
	/**
	 * A primitive, so 0 cannot mean absent; presence comes only from fieldSetFlags[0].
	 */
	private int version;
	private Phase osType;
	private CommonChapterConfig chapters;
	private GiftConfig gifts;
	private MiniGameConfig miniGames;
	private ThogConfig hog;
	// Index 0 records whether the primitive 'version' field has been read.
	private boolean[] fieldSetFlags = new boolean[1];

	/**
	 * Each isSet helper defines presence purely as non-null; equals, hashCode, toString and the
	 * validation all go through this test for reference fields.
	 */
	private boolean isSetOsType() {
		return this.osType != null;
	}

	private boolean isSetChapters() {
		return this.chapters != null;
	}

	private boolean isSetGifts() {
		return this.gifts != null;
	}

	private boolean isSetMiniGames() {
		return this.miniGames != null;
	}

	private boolean isSetHog() {
		return this.hog != null;
	}

	private boolean isSetHopa() {
		return this.hopa != null;
	}

	private boolean isSetShop() {
		return this.shop != null;
	}

	private boolean isSetConsumable() {
		return this.consumable != null;
	}

	private boolean isSetResources() {
		return this.resources != null;
	}

	private boolean isSetAlignment() {
		return this.alignment != null;
	}

	private boolean isSetCustomization() {
		return this.customization != null;
	}

	private boolean isSetFriends() {
		return this.friends != null;
	}

	private boolean isSetValidation() {
		return this.validation != null;
	}

	private boolean isSetNotifications() {
		return this.notifications != null;
	}

	private boolean isSetTechnical() {
		return this.technical != null;
	}

	private boolean isSetBoosters() {
		return this.boosters != null;
	}

	private boolean isSetLockboxes() {
		return this.lockboxes != null;
	}

	private boolean isSetPublishedLanguages() {
		return this.publishedLanguages != null;
	}

	/**
	 * Compares version first, then each field in declaration order; a field present on one side
	 * and absent on the other makes the objects unequal, and two absent fields count as equal.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if ((object instanceof TSConfig)) {
			TSConfig that = (TSConfig) object;
			if (that == null) {
				return false;
			}
			// fieldSetFlags takes no part here, so an object whose version was read as 0 equals
			// one whose version was never read, provided everything else matches.
			if (this.version != that.version) {
				return false;
			}
			// The same three-step pattern repeats for every field: if either side has it, both
			// must have it, and then the values must compare equal.
			boolean this_present_osType = isSetOsType();
			boolean that_present_osType = that.isSetOsType();
			if ((this_present_osType) || (that_present_osType)) {
				if (!this_present_osType || !that_present_osType) {
					return false;
				}
				if (!this.osType.equals(that.osType)) {
					return false;
				}
			}
			boolean this_present_chapters = isSetChapters();
			boolean that_present_chapters = that.isSetChapters();
			if ((this_present_chapters) || (that_present_chapters)) {
				if (!this_present_chapters || !that_present_chapters) {
					return false;
				}
				// Nested configs are compared through each type's own comparison method, whose
				// name varies by type, rather than through Object.equals.
				if (!this.chapters.isEqualTo(that.chapters)) {
					return false;
				}
			}
			boolean this_present_gifts = isSetGifts();
			boolean that_present_gifts = that.isSetGifts();
			if ((this_present_gifts) || (that_present_gifts)) {
				if (!this_present_gifts || !that_present_gifts) {
					return false;
				}
				if (!this.gifts.isEqualTo(that.gifts)) {
					return false;
				}
			}
			boolean this_present_miniGames = isSetMiniGames();
			boolean that_present_miniGames = that.isSetMiniGames();
			if ((this_present_miniGames) || (that_present_miniGames)) {
				if (!this_present_miniGames || !that_present_miniGames) {
					return false;
				}
				if (!this.miniGames.equalsConfig(that.miniGames)) {
					return false;
				}
			}
			boolean this_present_hog = isSetHog();
			boolean that_present_hog = that.isSetHog();
			if ((this_present_hog) || (that_present_hog)) {
				if (!this_present_hog || !that_present_hog) {
					return false;
				}
				if (!this.hog.equalsStruct(that.hog)) {
					return false;
				}
			}
			boolean this_present_hopa = isSetHopa();
			boolean that_present_hopa = that.isSetHopa();
			if ((this_present_hopa) || (that_present_hopa)) {
				if (!this_present_hopa || !that_present_hopa) {
					return false;
				}
				if (!this.hopa.equalsConfig(that.hopa)) {
					return false;
				}
			}
			boolean this_present_shop = isSetShop();
			boolean that_present_shop = that.isSetShop();
			if ((this_present_shop) || (that_present_shop)) {
				if (!this_present_shop || !that_present_shop) {
					return false;
				}
				if (!this.shop.equals(that.shop)) {
					return false;
				}
			}
			boolean this_present_consumable = isSetConsumable();
			boolean that_present_consumable = that.isSetConsumable();
			if ((this_present_consumable) || (that_present_consumable)) {
				if (!this_present_consumable || !that_present_consumable) {
					return false;
				}
				if (!this.consumable.equalsStruct(that.consumable)) {
					return false;
				}
			}
			boolean this_present_resources = isSetResources();
			boolean that_present_resources = that.isSetResources();
			if ((this_present_resources) || (that_present_resources)) {
				if (!this_present_resources || !that_present_resources) {
					return false;
				}
				if (!this.resources.deepEquals(that.resources)) {
					return false;
				}
			}
			boolean this_present_alignment = isSetAlignment();
			boolean that_present_alignment = that.isSetAlignment();
			if ((this_present_alignment) || (that_present_alignment)) {
				if (!this_present_alignment || !that_present_alignment) {
					return false;
				}
				if (!this.alignment.isEqualTo(that.alignment)) {
					return false;
				}
			}
			boolean this_present_customization = isSetCustomization();
			boolean that_present_customization = that.isSetCustomization();
			if ((this_present_customization) || (that_present_customization)) {
				if (!this_present_customization || !that_present_customization) {
					return false;
				}
				if (!this.customization.isEqualTo(that.customization)) {
					return false;
				}
			}
			boolean this_present_friends = isSetFriends();
			boolean that_present_friends = that.isSetFriends();
			if ((this_present_friends) || (that_present_friends)) {
				if (!this_present_friends || !that_present_friends) {
					return false;
				}
				if (!this.friends.isEqualTo(that.friends)) {
					return false;
				}
			}
			boolean this_present_validation = isSetValidation();
			boolean that_present_validation = that.isSetValidation();
			if ((this_present_validation) || (that_present_validation)) {
				if (!this_present_validation || !that_present_validation) {
					return false;
				}
				if (!this.validation.isEqualTo(that.validation)) {
					return false;
				}
			}
			boolean this_present_notifications = isSetNotifications();
			boolean that_present_notifications = that.isSetNotifications();
			if ((this_present_notifications) || (that_present_notifications)) {
				if (!this_present_notifications || !that_present_notifications) {
					return false;
				}
				if (!this.notifications.isEqualTo(that.notifications)) {
					return false;
				}
			}
			boolean this_present_technical = isSetTechnical();
			boolean that_present_technical = that.isSetTechnical();
			if ((this_present_technical) || (that_present_technical)) {
				if (!this_present_technical || !that_present_technical) {
					return false;
				}
				if (!this.technical.isEqualTo(that.technical)) {
					return false;
				}
			}
			boolean this_present_boosters = isSetBoosters();
			boolean that_present_boosters = that.isSetBoosters();
			if ((this_present_boosters) || (that_present_boosters)) {
				if (!this_present_boosters || !that_present_boosters) {
					return false;
				}
				if (!this.boosters.equalsStruct(that.boosters)) {
					return false;
				}
			}
			boolean this_present_lockboxes = isSetLockboxes();
			boolean that_present_lockboxes = that.isSetLockboxes();
			if ((this_present_lockboxes) || (that_present_lockboxes)) {
				if (!this_present_lockboxes || !that_present_lockboxes) {
					return false;
				}
				if (!this.lockboxes.deepEquals(that.lockboxes)) {
					return false;
				}
			}
			boolean this_present_publishedLanguages = isSetPublishedLanguages();
			boolean that_present_publishedLanguages = that.isSetPublishedLanguages();
			if ((this_present_publishedLanguages) || (that_present_publishedLanguages)) {
				if (!this_present_publishedLanguages || !that_present_publishedLanguages) {
					return false;
				}
				// ArrayList.equals is order-sensitive, so the same languages in a different order
				// make the objects unequal.
				if (!this.publishedLanguages.equals(that.publishedLanguages)) {
					return false;
				}
			}
			return true;
		}
		// Any object that is not a TSConfig, including a subclass-unrelated type, is unequal.
		return false;
	}

	/**
	 * Folds every field into a running int with a multiply-and-add, adding one of two fixed
	 * markers per field so that absent and present fields hash differently. Worked example with
	 * version 3: 1*8191+3 = 8194; if osType is absent the next step gives 8194*8191+524287 =
	 * 67,641,341, and later steps wrap around as Java int overflow does.
	 */
	@Override
	public int hashCode() {
		int hashCode = 1;

		hashCode = hashCode * 8191 + this.version;

		hashCode = hashCode * 8191 + (isSetOsType() ? 131071 : 524287);
		if (isSetOsType()) {
			// osType contributes its int value rather than its own hashCode, so the result does
			// not depend on enum identity hashes.
			hashCode = hashCode * 8191 + this.osType.value;
		}
		hashCode = hashCode * 8191 + (isSetChapters() ? 131071 : 524287);
		if (isSetChapters()) {
			hashCode = hashCode * 8191 + this.chapters.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetGifts() ? 131071 : 524287);
		if (isSetGifts()) {
			hashCode = hashCode * 8191 + this.gifts.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetMiniGames() ? 131071 : 524287);
		if (isSetMiniGames()) {
			hashCode = hashCode * 8191 + this.miniGames.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetHog() ? 131071 : 524287);
		if (isSetHog()) {
			hashCode = hashCode * 8191 + this.hog.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetHopa() ? 131071 : 524287);
		if (isSetHopa()) {
			hashCode = hashCode * 8191 + this.hopa.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetShop() ? 131071 : 524287);
		if (isSetShop()) {
			hashCode = hashCode * 8191 + this.shop.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetConsumable() ? 131071 : 524287);
		if (isSetConsumable()) {
			hashCode = hashCode * 8191 + this.consumable.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetResources() ? 131071 : 524287);
		if (isSetResources()) {
			hashCode = hashCode * 8191 + this.resources.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetAlignment() ? 131071 : 524287);
		if (isSetAlignment()) {
			hashCode = hashCode * 8191 + this.alignment.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetCustomization() ? 131071 : 524287);
		if (isSetCustomization()) {
			hashCode = hashCode * 8191 + this.customization.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetFriends() ? 131071 : 524287);
		if (isSetFriends()) {
			hashCode = hashCode * 8191 + this.friends.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetValidation() ? 131071 : 524287);
		if (isSetValidation()) {
			hashCode = hashCode * 8191 + this.validation.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetNotifications() ? 131071 : 524287);
		if (isSetNotifications()) {
			hashCode = hashCode * 8191 + this.notifications.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetTechnical() ? 131071 : 524287);
		if (isSetTechnical()) {
			hashCode = hashCode * 8191 + this.technical.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetBoosters() ? 131071 : 524287);
		if (isSetBoosters()) {
			hashCode = hashCode * 8191 + this.boosters.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetLockboxes() ? 131071 : 524287);
		if (isSetLockboxes()) {
			hashCode = hashCode * 8191 + this.lockboxes.hashCode();
		}
		hashCode = hashCode * 8191 + (isSetPublishedLanguages() ? 131071 : 524287);
		if (isSetPublishedLanguages()) {
			// The list hash follows ArrayList.hashCode, which is order-sensitive like the equality
			// check.
			hashCode = hashCode * 8191 + this.publishedLanguages.hashCode();
		}
		return hashCode;
	}

	/**
	 * Reads fields until a header whose type byte is 0 arrives; each header's id selects the
	 * target field, and the type byte must equal the one in that field's descriptor or the value
	 * is handed to org.apache.a.a.j.a instead of being stored.
	 */
	@Override
	public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
		iprot.e();
		while (true) {
			org.apache.a.a.c field = iprot.g();
			if (field.b == 0) {
				break;
			}

			// Ids missing from this switch reach the default branch, so unknown fields are passed
			// on the same way as mismatched ones.
			switch (field.c) {
			case 1:
				if (field.b == 8) {
					this.version = iprot.n();
					// This is the only place in the class that sets the flag, so validation passes
					// on version only after it has been read here.
					this.fieldSetFlags[0] = true;
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 50:
				if (field.b == 8) {
					// The raw int is mapped through Phase.fromValue, and whatever that returns is
					// stored.
					this.osType = Phase.fromValue(iprot.n());
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 2:
				if (field.b == 12) {
					// Each struct field gets a fresh instance that reads itself from the same
					// iprot; if an id arrives twice, the later value replaces the earlier one.
					this.chapters = new CommonChapterConfig();
					this.chapters.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 3:
				if (field.b == 12) {
					this.gifts = new GiftConfig();
					this.gifts.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 4:
				if (field.b == 12) {
					this.miniGames = new MiniGameConfig();
					this.miniGames.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 5:
				if (field.b == 12) {
					this.hog = new ThogConfig();
					this.hog.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 8:
				if (field.b == 12) {
					this.hopa = new HintConfig();
					this.hopa.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 9:
				if (field.b == 12) {
					this.shop = new ShopConfig();
					this.shop.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 10:
				if (field.b == 12) {
					this.consumable = new ConsumableConfig();
					this.consumable.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 11:
				if (field.b == 12) {
					this.resources = new ResourceConfig();
					this.resources.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 12:
				if (field.b == 12) {
					this.alignment = new AlignmentConfig();
					this.alignment.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 13:
				if (field.b == 12) {
					this.customization = new CustomizationConfig();
					this.customization.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 14:
				if (field.b == 12) {
					this.friends = new FriendsConfig();
					this.friends.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 15:
				if (field.b == 12) {
					this.validation = new ValidationConfig();
					this.validation.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 16:
				if (field.b == 12) {
					this.notifications = new NotificationConfig();
					this.notifications.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 17:
				if (field.b == 12) {
					this.technical = new TechnicalConfig();
					this.technical.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 18:
				if (field.b == 12) {
					this.boosters = new BoostersConfig();
					this.boosters.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 19:
				if (field.b == 12) {
					this.lockboxes = new LockboxesConfig();
					this.lockboxes.a(iprot);
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			case 20:
				if (field.b == 15) {
					// The element type recorded in _list is not consulted; the loop reads _list.b
					// ints in a row regardless.
					org.apache.a.a.d _list = iprot.i();
					// The count is used as the initial capacity, so a negative count makes the
					// ArrayList constructor throw IllegalArgumentException before any element is
					// read.
					this.publishedLanguages = new ArrayList<>(_list.b);
					for (int _i = 0; _i < _list.b; _i++) {
						// Each element goes through Rank.fromValue; whatever it returns for a
						// number it does not know is what gets stored.
						Rank _elem = Rank.fromValue(iprot.n());
						this.publishedLanguages.add(_elem);
					}
				} else {
					org.apache.a.a.j.a(iprot, field.b);
				}
				break;
			default:
				org.apache.a.a.j.a(iprot, field.b);
			}
		}
		// Validation runs only after the loop has consumed the whole struct, so a missing required
		// field throws once the input for this record has been read.
		iprot.f();
		a();
	}

	/**
	 * Validates before writing anything, so an incomplete object throws before any bytes for it
	 * reach oprot.
	 */
	@Override
	public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
		a();

		oprot.a();
		// version is always written, whatever the flag says, because validation has already
		// ensured it was set.
		oprot.a(VERSION_FIELD_DESC);
		oprot.a(this.version);
		// The twelve required structs are written in declaration order, each as its descriptor
		// followed by the nested object writing itself.
		if (this.chapters != null) {
			oprot.a(CHAPTERS_FIELD_DESC);
			this.chapters.b(oprot);
		}
		if (this.gifts != null) {
			oprot.a(GIFTS_FIELD_DESC);
			this.gifts.b(oprot);
		}
		if (this.miniGames != null) {
			oprot.a(MINI_GAMES_FIELD_DESC);
			this.miniGames.b(oprot);
		}
		if (this.hog != null) {
			oprot.a(HOG_FIELD_DESC);
			this.hog.b(oprot);
		}
		if (this.hopa != null) {
			oprot.a(HOPA_FIELD_DESC);
			this.hopa.b(oprot);
		}
		if (this.shop != null) {
			oprot.a(SHOP_FIELD_DESC);
			this.shop.b(oprot);
		}
		if (this.consumable != null) {
			oprot.a(CONSUMABLE_FIELD_DESC);
			this.consumable.b(oprot);
		}
		if (this.resources != null) {
			oprot.a(RESOURCES_FIELD_DESC);
			this.resources.b(oprot);
		}
		if (this.alignment != null) {
			oprot.a(ALIGNMENT_FIELD_DESC);
			this.alignment.b(oprot);
		}
		if (this.customization != null) {
			oprot.a(CUSTOMIZATION_FIELD_DESC);
			this.customization.b(oprot);
		}
		if (this.friends != null) {
			oprot.a(FRIENDS_FIELD_DESC);
			this.friends.b(oprot);
		}
		if (this.validation != null) {
			oprot.a(VALIDATION_FIELD_DESC);
			this.validation.b(oprot);
		}
		// For the optional fields the two tests agree, since isSet is itself the null check; the
		// field is simply omitted when null.
		if ((this.notifications != null) && (isSetNotifications())) {
			oprot.a(NOTIFICATIONS_FIELD_DESC);
			this.notifications.b(oprot);
		}
		if ((this.technical != null) && (isSetTechnical())) {
			oprot.a(TECHNICAL_FIELD_DESC);
			this.technical.b(oprot);
		}
		if ((this.boosters != null) && (isSetBoosters())) {
			oprot.a(BOOSTERS_FIELD_DESC);
			this.boosters.b(oprot);
		}
		if ((this.lockboxes != null) && (isSetLockboxes())) {
			oprot.a(LOCKBOXES_FIELD_DESC);
			this.lockboxes.b(oprot);
		}
		if ((this.publishedLanguages != null) && (isSetPublishedLanguages())) {
			oprot.a(PUBLISHED_LANGUAGES_FIELD_DESC);
			// The list header gives the element type and the size, and then one int per element
			// follows in list order.
			oprot.a(new org.apache.a.a.d((byte) 8, this.publishedLanguages.size()));
			for (Rank language : this.publishedLanguages) {
				oprot.a(language.value);
			}
		}
		// Written after every other field even though it has the second declaration; this is
		// harmless only because readers match fields by id.
		if ((this.osType != null) && (isSetOsType())) {
			oprot.a(OS_TYPE_FIELD_DESC);
			oprot.a(this.osType.value);
		}
		// These closing calls run whichever optional fields were written.
		oprot.c();
		oprot.b();
	}

	/**
	 * Builds a readable dump used in the validation error messages, so it must cope with objects
	 * in which required fields are still null. Example: an object with only version 7 prints
	 * "TSConfig(version:7, chapters:null, gifts:null, ... validation:null)" followed by nothing
	 * for the optional fields.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("TSConfig(");
		boolean first = true;

		// version is always printed first, so first is false from here on and every later entry is
		// preceded by ", ".
		sb.append("version:");
		sb.append(this.version);
		first = false;
		// osType and the fields after validation appear only when set, while chapters through
		// validation are always printed, showing "null" when absent.
		if (isSetOsType()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("osType:");
			if (this.osType == null) {
				sb.append("null");
			} else {
				sb.append(this.osType);
			}
			first = false;
		}
		if (!first) {
			sb.append(", ");
		}
		sb.append("chapters:");
		if (this.chapters == null) {
			sb.append("null");
		} else {
			sb.append(this.chapters);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("gifts:");
		if (this.gifts == null) {
			sb.append("null");
		} else {
			sb.append(this.gifts);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("miniGames:");
		if (this.miniGames == null) {
			sb.append("null");
		} else {
			sb.append(this.miniGames);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("hog:");
		if (this.hog == null) {
			sb.append("null");
		} else {
			sb.append(this.hog);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("hopa:");
		if (this.hopa == null) {
			sb.append("null");
		} else {
			sb.append(this.hopa);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("shop:");
		if (this.shop == null) {
			sb.append("null");
		} else {
			sb.append(this.shop);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("consumable:");
		if (this.consumable == null) {
			sb.append("null");
		} else {
			sb.append(this.consumable);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("resources:");
		if (this.resources == null) {
			sb.append("null");
		} else {
			sb.append(this.resources);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("alignment:");
		if (this.alignment == null) {
			sb.append("null");
		} else {
			sb.append(this.alignment);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("customization:");
		if (this.customization == null) {
			sb.append("null");
		} else {
			sb.append(this.customization);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("friends:");
		if (this.friends == null) {
			sb.append("null");
		} else {
			sb.append(this.friends);
		}
		first = false;
		if (!first) {
			sb.append(", ");
		}
		sb.append("validation:");
		if (this.validation == null) {
			sb.append("null");
		} else {
			sb.append(this.validation);
		}
		first = false;
		if (isSetNotifications()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("notifications:");
			if (this.notifications == null) {
				sb.append("null");
			} else {
				sb.append(this.notifications);
			}
			first = false;
		}
		if (isSetTechnical()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("technical:");
			if (this.technical == null) {
				sb.append("null");
			} else {
				sb.append(this.technical);
			}
			first = false;
		}
		if (isSetBoosters()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("boosters:");
			if (this.boosters == null) {
				sb.append("null");
			} else {
				sb.append(this.boosters);
			}
			first = false;
		}
		if (isSetLockboxes()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("lockboxes:");
			if (this.lockboxes == null) {
				sb.append("null");
			} else {
				sb.append(this.lockboxes);
			}
			first = false;
		}
		if (isSetPublishedLanguages()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append("publishedLanguages:");
			if (this.publishedLanguages == null) {
				sb.append("null");
			} else {
				sb.append(this.publishedLanguages);
			}
			first = false;
		}
		// The closing parenthesis is added whatever was printed, so the output is well-formed even
		// for a fresh object.
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Checks version through fieldSetFlags and the twelve required structs through non-null,
	 * throwing on the first one missing with a message that names the field and includes the
	 * toString dump. Each value then goes to the inherited two-argument a together with its name.
	 */
	@Override
	public final void a() throws org.apache.a.a.h {
		// Both a(iprot) and b(oprot) depend on this check; an object whose version was never read
		// fails here.
		if (!this.fieldSetFlags[0]) {
			throw new org.apache.a.a.h("Required field 'version' is unset! Struct:" + toString(), (byte) 0);
		}
		a(Integer.valueOf(this.version), "version");

		if (!isSetChapters()) {
			throw new org.apache.a.a.h("Required field 'chapters' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.chapters, "chapters");

		if (!isSetGifts()) {
			throw new org.apache.a.a.h("Required field 'gifts' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.gifts, "gifts");

		if (!isSetMiniGames()) {
			throw new org.apache.a.a.h("Required field 'miniGames' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.miniGames, "miniGames");

		if (!isSetHog()) {
			throw new org.apache.a.a.h("Required field 'hog' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.hog, "hog");

		if (!isSetHopa()) {
			throw new org.apache.a.a.h("Required field 'hopa' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.hopa, "hopa");

		if (!isSetShop()) {
			throw new org.apache.a.a.h("Required field 'shop' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.shop, "shop");

		if (!isSetConsumable()) {
			throw new org.apache.a.a.h("Required field 'consumable' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.consumable, "consumable");

		if (!isSetResources()) {
			throw new org.apache.a.a.h("Required field 'resources' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.resources, "resources");

		if (!isSetAlignment()) {
			throw new org.apache.a.a.h("Required field 'alignment' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.alignment, "alignment");

		if (!isSetCustomization()) {
			throw new org.apache.a.a.h("Required field 'customization' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.customization, "customization");

		if (!isSetFriends()) {
			throw new org.apache.a.a.h("Required field 'friends' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.friends, "friends");

		if (!isSetValidation()) {
			throw new org.apache.a.a.h("Required field 'validation' is unset! Struct:" + toString(), (byte) 0);
		}
		a(this.validation, "validation");
		// From here every non-null field is passed to the inherited a with its name, so the
		// required structs are passed a second time, and the optional ones are passed only when
		// present.
		if (this.chapters != null) {
			a(this.chapters, "chapters");
		}
		if (this.gifts != null) {
			a(this.gifts, "gifts");
		}
		if (this.miniGames != null) {
			a(this.miniGames, "miniGames");
		}
		if (this.hog != null) {
			a(this.hog, "hog");
		}
		if (this.hopa != null) {
			a(this.hopa, "hopa");
		}
		if (this.shop != null) {
			a(this.shop, "shop");
		}
		if (this.consumable != null) {
			a(this.consumable, "consumable");
		}
		if (this.resources != null) {
			a(this.resources, "resources");
		}
		if (this.alignment != null) {
			a(this.alignment, "alignment");
		}
		if (this.customization != null) {
			a(this.customization, "customization");
		}
		if (this.friends != null) {
			a(this.friends, "friends");
		}
		if (this.validation != null) {
			a(this.validation, "validation");
		}
		// notifications, technical, boosters, lockboxes and publishedLanguages are never required;
		// null simply skips them, and osType is not passed at all.
		if (this.notifications != null) {
			a(this.notifications, "notifications");
		}
		if (this.technical != null) {
			a(this.technical, "technical");
		}
		if (this.boosters != null) {
			a(this.boosters, "boosters");
		}
		if (this.lockboxes != null) {
			a(this.lockboxes, "lockboxes");
		}
		// The list is handed over as a whole, not element by element.
		if (this.publishedLanguages != null)
			a(this.publishedLanguages, "publishedLanguages");
	}
}
