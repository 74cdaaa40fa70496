/*
 * Holds one game configuration record: a version number, an osType value, a list of Rank values
 * and a set of nested configuration objects. It moves the record through a field-tagged stream
 * using the descriptors declared at the top. The reading loop in a(iprot) fills fields by id, then
 * calls the validator a(). The validator throws when version or any of chapters through friends is
 * missing. The writer b(oprot) runs the same validation first, then passes version, every non-null
 * field and finally osType to oprot. Presence of each object field means non-null, and that one
 * rule drives equality, hashing, the text form and writing alike.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.config.BoostersConfig;
import com.telrilin.projectx.consumable.ConsumableConfig;
import com.telrilin.projectx.hint.HintConfig;
import com.telrilin.projectx.lockboxes.LockboxesConfig;
import com.telrilin.projectx.minigame2.MiniGameConfig;
import com.telrilin.projectx.rpc.Phase;
import com.telrilin.projectx.rpc.Rank;
import com.telrilin.projectx.scoring.ThogConfig;
import com.telrilin.projectx.shop.commodity.ShopConfig;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each instance is one mutable record with public fields for most members. Equality, hashing, text
 * and validation walk the fields in id order. The exception is osType, whose id is 50: it sits
 * second in equality, hashing and text, but is handled last when read or written.
 */
public class GameConfig extends org.apache.a.k implements org.apache.a.c {
    /**
     * The name TConfig is the same text that toString prints by hand as its prefix.
     */
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TConfig");
    /**
     * Each descriptor pairs a field name with a type code and an id. The reading loop repeats
     * these codes and ids as literals in its switch, so changing one here without changing the
     * matching case breaks the round trip.
     */
    private static final org.apache.a.a.c VERSION_FIELD_DESC = new org.apache.a.a.c("version", (byte) 8, (short) 1);
    /**
     * osType takes id 50, outside the 1 to 17 run of the other fields. Its reading case is case
     * 50, and the writer emits it after every other field.
     */
    private static final org.apache.a.a.c OS_TYPE_FIELD_DESC = new org.apache.a.a.c("osType", (byte) 8, (short) 50);
    /**
     * Every nested configuration object, from chapters through lockboxes, uses type code 12. The
     * reader checks for 12 before creating the object for that id.
     */
    private static final org.apache.a.a.c CHAPTERS_FIELD_DESC = new org.apache.a.a.c("chapters", (byte) 12, (short) 2);
    private static final org.apache.a.a.c GIFTS_FIELD_DESC = new org.apache.a.a.c("gifts", (byte) 12, (short) 3);
    private static final org.apache.a.a.c MINI_GAMES_FIELD_DESC = new org.apache.a.a.c("miniGames", (byte) 12, (short) 4);
    private static final org.apache.a.a.c HOG_FIELD_DESC = new org.apache.a.a.c("hog", (byte) 12, (short) 5);
    private static final org.apache.a.a.c HOPA_FIELD_DESC = new org.apache.a.a.c("hopa", (byte) 12, (short) 6);
    private static final org.apache.a.a.c SHOP_FIELD_DESC = new org.apache.a.a.c("shop", (byte) 12, (short) 7);
    private static final org.apache.a.a.c CONSUMABLE_FIELD_DESC = new org.apache.a.a.c("consumable", (byte) 12, (short) 8);
    private static final org.apache.a.a.c RESOURCES_FIELD_DESC = new org.apache.a.a.c("resources", (byte) 12, (short) 9);
    private static final org.apache.a.a.c ALIGNMENT_FIELD_DESC = new org.apache.a.a.c("alignment", (byte) 12, (short) 10);
    private static final org.apache.a.a.c CUSTOMIZATION_FIELD_DESC = new org.apache.a.a.c("customization", (byte) 12, (short) 11);
    private static final org.apache.a.a.c FRIENDS_FIELD_DESC = new org.apache.a.a.c("friends", (byte) 12, (short) 12);
    private static final org.apache.a.a.c NOTIFICATIONS_FIELD_DESC = new org.apache.a.a.c("notifications", (byte) 12, (short) 13);
    private static final org.apache.a.a.c TECHNICAL_FIELD_DESC = new org.apache.a.a.c("technical", (byte) 12, (short) 14);
    private static final org.apache.a.a.c BOOSTERS_FIELD_DESC = new org.apache.a.a.c("boosters", (byte) 12, (short) 15);
    private static final org.apache.a.a.c LOCKBOXES_FIELD_DESC = new org.apache.a.a.c("lockboxes", (byte) 12, (short) 16);
    /**
     * The list descriptor carries code 15. The writer follows it with a list header whose element
     * code is 8 and whose count is the list size, then one number per Rank.
     */
    private static final org.apache.a.a.c PUBLISHED_LANGUAGES_FIELD_DESC = new org.apache.a.a.c("publishedLanguages", (byte) 15, (short) 17);
    /**
     * Set flags for primitive fields; index 0 tracks whether version was read.
     */
    private boolean[] __isset_vector;
    /**
     * 1
     */
    public int version;
    /**
     * 50
     */
    public Phase osType;
    /**
     * 2
     */
    public CommonChapterConfig chapters;
    /**
     * 3
     */
    public GiftConfig gifts;
    /**
     * 4
     */
    public MiniGameConfig miniGames;
    /**
     * 5
     */
    public ThogConfig hog;
    /**
     * 6
     */
    private HintConfig hopa;
    /**
     * 7
     */
    public ShopConfig shop;
    /**
     * 8
     */
    public ConsumableConfig consumable;
    /**
     * 9
     */
    public ResourceConfig resources;
    /**
     * 10
     */
    private AlignmentConfig alignment;
    /**
     * 11
     */
    public CustomizationConfig customization;
    /**
     * 12
     */
    public FriendsConfig friends;
    /**
     * 13
     */
    private NotificationConfig notifications;
    /**
     * 14
     */
    public TechnicalConfig technical;
    /**
     * 15
     */
    public BoostersConfig boosters;
    /**
     * 16
     */
    public LockboxesConfig lockboxes;
    /**
     * 17
     */
    public ArrayList<Rank> publishedLanguages;

    /**
     * Only one flag slot exists, and it belongs to version. Object fields start null and version
     * starts at 0, so a fresh instance fails a() until the reading loop has set the flag.
     */
    public GameConfig() {
        this.__isset_vector = new boolean[1];
    }

    /**
     * Presence of every object field is simply non-null, with no separate flag. Assigning null to
     * a field clears it for equality, hashing, text, validation and writing at once; assigning any
     * object marks it present.
     */
    private boolean hasOsType() {
        return this.osType != null;
    }

    private boolean hasChapters() {
        return this.chapters != null;
    }

    private boolean hasGifts() {
        return this.gifts != null;
    }

    private boolean hasMiniGames() {
        return this.miniGames != null;
    }

    private boolean hasHog() {
        return this.hog != null;
    }

    private boolean hasHopa() {
        return this.hopa != null;
    }

    private boolean hasShop() {
        return this.shop != null;
    }

    private boolean hasConsumable() {
        return this.consumable != null;
    }

    private boolean hasResources() {
        return this.resources != null;
    }

    private boolean hasAlignment() {
        return this.alignment != null;
    }

    private boolean hasCustomization() {
        return this.customization != null;
    }

    private boolean hasFriends() {
        return this.friends != null;
    }

    private boolean hasNotifications() {
        return this.notifications != null;
    }

    private boolean hasTechnical() {
        return this.technical != null;
    }

    private boolean hasBoosters() {
        return this.boosters != null;
    }

    private boolean hasLockboxes() {
        return this.lockboxes != null;
    }

    private boolean hasPublishedLanguages() {
        return this.publishedLanguages != null;
    }

    /**
     * Null and objects that are not GameConfig instances are unequal. Anything else goes to
     * deepEquals, which does the field-by-field comparison.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof GameConfig) {
            return deepEquals((GameConfig) that);
        }
        return false;
    }

    /**
     * Fields are compared in a fixed order, and the first difference returns false. For each
     * object field: both absent counts as equal, exactly one present is unequal, and both present
     * defers to that type's own comparison.
     */
    public final boolean deepEquals(GameConfig that) {
        if (that == null) {
            return false;
        }
        // version is compared as a plain int without looking at its flag. So an instance whose
        // version was never read (still 0) equals one that read a 0.
        if (this.version != that.version) {
            return false;
        }
        boolean this_present_osType = hasOsType();
        boolean that_present_osType = that.hasOsType();
        // The condition means: if either side has the field, fail unless both have it and the
        // values match. Example: this.osType null and that.osType set gives (false || true) &&
        // (true || ...), which is true, so false is returned.
        if ((this_present_osType || that_present_osType) && (!this_present_osType || !that_present_osType || !this.osType.equals(that.osType))) {
            return false;
        }
        boolean this_present_chapters = hasChapters();
        boolean that_present_chapters = that.hasChapters();
        if ((this_present_chapters || that_present_chapters) && (!this_present_chapters || !that_present_chapters || !this.chapters.isEqualTo(that.chapters))) {
            return false;
        }
        boolean this_present_gifts = hasGifts();
        boolean that_present_gifts = that.hasGifts();
        if ((this_present_gifts || that_present_gifts) && (!this_present_gifts || !that_present_gifts || !this.gifts.isEqualTo(that.gifts))) {
            return false;
        }
        boolean this_present_miniGames = hasMiniGames();
        boolean that_present_miniGames = that.hasMiniGames();
        // The comparison method differs by type. miniGames, hog, hopa, shop, consumable and
        // boosters use equals; resources and lockboxes use deepEquals; the rest use isEqualTo. A
        // new field must call whichever comparison its own type offers.
        if ((this_present_miniGames || that_present_miniGames) && (!this_present_miniGames || !that_present_miniGames || !this.miniGames.equals(that.miniGames))) {
            return false;
        }
        boolean this_present_hog = hasHog();
        boolean that_present_hog = that.hasHog();
        if ((this_present_hog || that_present_hog) && (!this_present_hog || !that_present_hog || !this.hog.equals(that.hog))) {
            return false;
        }
        boolean this_present_hopa = hasHopa();
        boolean that_present_hopa = that.hasHopa();
        if ((this_present_hopa || that_present_hopa) && (!this_present_hopa || !that_present_hopa || !this.hopa.equals(that.hopa))) {
            return false;
        }
        boolean this_present_shop = hasShop();
        boolean that_present_shop = that.hasShop();
        if ((this_present_shop || that_present_shop) && (!this_present_shop || !that_present_shop || !this.shop.equals(that.shop))) {
            return false;
        }
        boolean this_present_consumable = hasConsumable();
        boolean that_present_consumable = that.hasConsumable();
        if ((this_present_consumable || that_present_consumable) && (!this_present_consumable || !that_present_consumable || !this.consumable.equals(that.consumable))) {
            return false;
        }
        boolean this_present_resources = hasResources();
        boolean that_present_resources = that.hasResources();
        if ((this_present_resources || that_present_resources) && (!this_present_resources || !that_present_resources || !this.resources.deepEquals(that.resources))) {
            return false;
        }
        boolean this_present_alignment = hasAlignment();
        boolean that_present_alignment = that.hasAlignment();
        if ((this_present_alignment || that_present_alignment) && (!this_present_alignment || !that_present_alignment || !this.alignment.isEqualTo(that.alignment))) {
            return false;
        }
        boolean this_present_customization = hasCustomization();
        boolean that_present_customization = that.hasCustomization();
        if ((this_present_customization || that_present_customization) && (!this_present_customization || !that_present_customization || !this.customization.isEqualTo(that.customization))) {
            return false;
        }
        boolean this_present_friends = hasFriends();
        boolean that_present_friends = that.hasFriends();
        if ((this_present_friends || that_present_friends) && (!this_present_friends || !that_present_friends || !this.friends.isEqualTo(that.friends))) {
            return false;
        }
        boolean this_present_notifications = hasNotifications();
        boolean that_present_notifications = that.hasNotifications();
        if ((this_present_notifications || that_present_notifications) && (!this_present_notifications || !that_present_notifications || !this.notifications.isEqualTo(that.notifications))) {
            return false;
        }
        boolean this_present_technical = hasTechnical();
        boolean that_present_technical = that.hasTechnical();
        if ((this_present_technical || that_present_technical) && (!this_present_technical || !that_present_technical || !this.technical.isEqualTo(that.technical))) {
            return false;
        }
        boolean this_present_boosters = hasBoosters();
        boolean that_present_boosters = that.hasBoosters();
        if ((this_present_boosters || that_present_boosters) && (!this_present_boosters || !that_present_boosters || !this.boosters.equals(that.boosters))) {
            return false;
        }
        boolean this_present_lockboxes = hasLockboxes();
        boolean that_present_lockboxes = that.hasLockboxes();
        if ((this_present_lockboxes || that_present_lockboxes) && (!this_present_lockboxes || !that_present_lockboxes || !this.lockboxes.deepEquals(that.lockboxes))) {
            return false;
        }
        boolean this_present_publishedLanguages = hasPublishedLanguages();
        boolean that_present_publishedLanguages = that.hasPublishedLanguages();
        // The last field returns its result directly instead of falling through to true.
        // ArrayList.equals compares element by element in order, so the same languages in a
        // different order make the records unequal.
        if (this_present_publishedLanguages || that_present_publishedLanguages) {
            return this_present_publishedLanguages && that_present_publishedLanguages && this.publishedLanguages.equals(that.publishedLanguages);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from version plus 8191, multiplied by 8191. With version 0 that is 8191
        // * 8191 = 67092481. Later steps overflow int and wrap silently, as Java arithmetic
        // allows, which keeps the result deterministic.
        int result = (this.version + 8191) * 8191;
        // Each field first adds a presence marker: 131071 when present and 524287 when absent, so
        // a null field still shifts the hash. For osType the marker is added without the multiply
        // that every later field applies. Example: 67092481 + 524287 = 67616768 when osType is
        // null.
        int result2 = result + (hasOsType() ? 131071 : 524287);
        if (hasOsType()) {
            // osType contributes its numeric value field, the same number the writer emits, rather
            // than its hashCode.
            result2 = (result2 * 8191) + this.osType.value;
        }
        // A present nested object folds in its own hashCode after the marker. The same two steps
        // repeat unchanged for every remaining field in id order.
        int result3 = (result2 * 8191) + (hasChapters() ? 131071 : 524287);
        if (hasChapters()) {
            result3 = (result3 * 8191) + this.chapters.hashCode();
        }
        int result4 = (result3 * 8191) + (hasGifts() ? 131071 : 524287);
        if (hasGifts()) {
            result4 = (result4 * 8191) + this.gifts.hashCode();
        }
        int result5 = (result4 * 8191) + (hasMiniGames() ? 131071 : 524287);
        if (hasMiniGames()) {
            result5 = (result5 * 8191) + this.miniGames.hashCode();
        }
        int result6 = (result5 * 8191) + (hasHog() ? 131071 : 524287);
        if (hasHog()) {
            result6 = (result6 * 8191) + this.hog.hashCode();
        }
        int result7 = (result6 * 8191) + (hasHopa() ? 131071 : 524287);
        if (hasHopa()) {
            result7 = (result7 * 8191) + this.hopa.hashCode();
        }
        int result8 = (result7 * 8191) + (hasShop() ? 131071 : 524287);
        if (hasShop()) {
            result8 = (result8 * 8191) + this.shop.hashCode();
        }
        int result9 = (result8 * 8191) + (hasConsumable() ? 131071 : 524287);
        if (hasConsumable()) {
            result9 = (result9 * 8191) + this.consumable.hashCode();
        }
        int result10 = (result9 * 8191) + (hasResources() ? 131071 : 524287);
        if (hasResources()) {
            result10 = (result10 * 8191) + this.resources.hashCode();
        }
        int result11 = (result10 * 8191) + (hasAlignment() ? 131071 : 524287);
        if (hasAlignment()) {
            result11 = (result11 * 8191) + this.alignment.hashCode();
        }
        int result12 = (result11 * 8191) + (hasCustomization() ? 131071 : 524287);
        if (hasCustomization()) {
            result12 = (result12 * 8191) + this.customization.hashCode();
        }
        int result13 = (result12 * 8191) + (hasFriends() ? 131071 : 524287);
        if (hasFriends()) {
            result13 = (result13 * 8191) + this.friends.hashCode();
        }
        int result14 = (result13 * 8191) + (hasNotifications() ? 131071 : 524287);
        if (hasNotifications()) {
            result14 = (result14 * 8191) + this.notifications.hashCode();
        }
        int result15 = (result14 * 8191) + (hasTechnical() ? 131071 : 524287);
        if (hasTechnical()) {
            result15 = (result15 * 8191) + this.technical.hashCode();
        }
        int result16 = (result15 * 8191) + (hasBoosters() ? 131071 : 524287);
        if (hasBoosters()) {
            result16 = (result16 * 8191) + this.boosters.hashCode();
        }
        int result17 = (result16 * 8191) + (hasLockboxes() ? 131071 : 524287);
        if (hasLockboxes()) {
            result17 = (result17 * 8191) + this.lockboxes.hashCode();
        }
        int result18 = (result17 * 8191) + (hasPublishedLanguages() ? 131071 : 524287);
        if (hasPublishedLanguages()) {
            // The list hash depends on element order, matching the order-sensitive list comparison
            // in deepEquals.
            result18 = (result18 * 8191) + this.publishedLanguages.hashCode();
        }
        return result18;
    }

    /**
     * Fills this record from iprot. iprot.e() is called once before the loop and iprot.f() once
     * after it. Each pass takes one field descriptor from iprot.g(), and fields already set but
     * absent from the stream keep their old values.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            // A descriptor whose type code b is 0 ends the loop. Validation runs only here, so a
            // missing required field throws after the whole record has been consumed.
            if (field.b == 0) {
                iprot.f();
                a();
                return;
            }
            // Dispatch is on the field id c. A field with an unknown id, or with a type code other
            // than the expected one, is passed to org.apache.a.a.j.a with its code and leaves this
            // object unchanged.
            switch (field.c) {
                case 1:
                    if (field.b != 8) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        // This is the only place the version flag is set, and a() requires that
                        // flag.
                        this.version = iprot.n();
                        this.__isset_vector[0] = true;
                        break;
                    }
                case 2:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        // Each struct case builds a fresh object and hands it the same iprot
                        // through its a method. A second field with the same id replaces the
                        // earlier object instead of merging into it.
                        this.chapters = new CommonChapterConfig();
                        this.chapters.a(iprot);
                        break;
                    }
                case 3:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.gifts = new GiftConfig();
                        this.gifts.a(iprot);
                        break;
                    }
                case 4:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.miniGames = new MiniGameConfig();
                        this.miniGames.a(iprot);
                        break;
                    }
                case 5:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.hog = new ThogConfig();
                        this.hog.a(iprot);
                        break;
                    }
                case 6:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.hopa = new HintConfig();
                        this.hopa.a(iprot);
                        break;
                    }
                case 7:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.shop = new ShopConfig();
                        this.shop.a(iprot);
                        break;
                    }
                case 8:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.consumable = new ConsumableConfig();
                        this.consumable.a(iprot);
                        break;
                    }
                case 9:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.resources = new ResourceConfig();
                        this.resources.a(iprot);
                        break;
                    }
                case 10:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.alignment = new AlignmentConfig();
                        this.alignment.a(iprot);
                        break;
                    }
                case 11:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.customization = new CustomizationConfig();
                        this.customization.a(iprot);
                        break;
                    }
                case 12:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.friends = new FriendsConfig();
                        this.friends.a(iprot);
                        break;
                    }
                case 13:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.notifications = new NotificationConfig();
                        this.notifications.a(iprot);
                        break;
                    }
                case 14:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.technical = new TechnicalConfig();
                        this.technical.a(iprot);
                        break;
                    }
                case 15:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.boosters = new BoostersConfig();
                        this.boosters.a(iprot);
                        break;
                    }
                case 16:
                    if (field.b != 12) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        this.lockboxes = new LockboxesConfig();
                        this.lockboxes.a(iprot);
                        break;
                    }
                case 17:
                    if (field.b != 15) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        // The list header gives the count b. The list is presized to that count,
                        // and exactly that many numbers are taken, each mapped through
                        // Rank.fromValue. A count of 0 leaves an empty but present list, which is
                        // still written out and still counts as present in equality.
                        org.apache.a.a.d _list0 = iprot.i();
                        this.publishedLanguages = new ArrayList<>(_list0.b);
                        for (int _i1 = 0; _i1 < _list0.b; _i1++) {
                            this.publishedLanguages.add(Rank.fromValue(iprot.n()));
                        }
                        break;
                    }
                case 50:
                    if (field.b != 8) {
                        org.apache.a.a.j.a(iprot, field.b);
                        break;
                    } else {
                        // osType is mapped through Phase.fromValue and sets no flag. a() never
                        // requires it.
                        this.osType = Phase.fromValue(iprot.n());
                        break;
                    }
                // Ids without a case, including any future field, go the same way as a type-code
                // mismatch.
                default:
                    org.apache.a.a.j.a(iprot, field.b);
                    break;
            }
        }
    }

    /**
     * Validation runs before anything is passed to oprot. So a record lacking the version flag, or
     * any of chapters through friends, throws without emitting a partial record.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        a();
        oprot.a();
        // version is emitted unconditionally. Once a() has succeeded, chapters through friends are
        // all non-null, so their branches below always emit.
        oprot.a(VERSION_FIELD_DESC);
        oprot.a(this.version);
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
        // From notifications on, fields are optional and are left out when null. The added has*
        // test is the same null check a second time.
        if (this.notifications != null && hasNotifications()) {
            oprot.a(NOTIFICATIONS_FIELD_DESC);
            this.notifications.b(oprot);
        }
        if (this.technical != null && hasTechnical()) {
            oprot.a(TECHNICAL_FIELD_DESC);
            this.technical.b(oprot);
        }
        if (this.boosters != null && hasBoosters()) {
            oprot.a(BOOSTERS_FIELD_DESC);
            this.boosters.b(oprot);
        }
        if (this.lockboxes != null && hasLockboxes()) {
            oprot.a(LOCKBOXES_FIELD_DESC);
            this.lockboxes.b(oprot);
        }
        // The list goes out as a header with element code 8 and the list size, then each element's
        // numeric value in list order. Every element must be non-null, since value is read from
        // each one.
        if (this.publishedLanguages != null && hasPublishedLanguages()) {
            oprot.a(PUBLISHED_LANGUAGES_FIELD_DESC);
            oprot.a(new org.apache.a.a.d((byte) 8, this.publishedLanguages.size()));
            Iterator<Rank> it = this.publishedLanguages.iterator();
            while (it.hasNext()) {
                oprot.a(it.next().value);
            }
        }
        // osType is emitted after the list, matching its id 50 being the highest. A null osType is
        // simply left out.
        if (this.osType != null && hasOsType()) {
            oprot.a(OS_TYPE_FIELD_DESC);
            oprot.a(this.osType.value);
        }
        oprot.c();
        oprot.b();
    }

    /**
     * The text built here is also appended to every validation error from a(). version and
     * chapters through friends always appear, printed as null when absent.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TConfig(");
        sb.append("version:");
        sb.append(this.version);
        // osType is printed right after version, matching its place in equality and hashing rather
        // than its id. It is skipped entirely when null.
        if (hasOsType()) {
            sb.append(", ");
            sb.append("osType:");
            if (this.osType == null) {
                sb.append("null");
            } else {
                sb.append(this.osType);
            }
        }
        sb.append(", ");
        sb.append("chapters:");
        if (this.chapters == null) {
            sb.append("null");
        } else {
            sb.append(this.chapters);
        }
        sb.append(", ");
        sb.append("gifts:");
        if (this.gifts == null) {
            sb.append("null");
        } else {
            sb.append(this.gifts);
        }
        sb.append(", ");
        sb.append("miniGames:");
        if (this.miniGames == null) {
            sb.append("null");
        } else {
            sb.append(this.miniGames);
        }
        sb.append(", ");
        sb.append("hog:");
        if (this.hog == null) {
            sb.append("null");
        } else {
            sb.append(this.hog);
        }
        sb.append(", ");
        sb.append("hopa:");
        if (this.hopa == null) {
            sb.append("null");
        } else {
            sb.append(this.hopa);
        }
        sb.append(", ");
        sb.append("shop:");
        if (this.shop == null) {
            sb.append("null");
        } else {
            sb.append(this.shop);
        }
        sb.append(", ");
        sb.append("consumable:");
        if (this.consumable == null) {
            sb.append("null");
        } else {
            sb.append(this.consumable);
        }
        sb.append(", ");
        sb.append("resources:");
        if (this.resources == null) {
            sb.append("null");
        } else {
            sb.append(this.resources);
        }
        sb.append(", ");
        sb.append("alignment:");
        if (this.alignment == null) {
            sb.append("null");
        } else {
            sb.append(this.alignment);
        }
        sb.append(", ");
        sb.append("customization:");
        if (this.customization == null) {
            sb.append("null");
        } else {
            sb.append(this.customization);
        }
        sb.append(", ");
        sb.append("friends:");
        if (this.friends == null) {
            sb.append("null");
        } else {
            sb.append(this.friends);
        }
        // From here, each optional field appears only when non-null. Example: a record with only
        // the fields a() demands ends its text with the friends entry and the closing parenthesis.
        if (hasNotifications()) {
            sb.append(", ");
            sb.append("notifications:");
            if (this.notifications == null) {
                sb.append("null");
            } else {
                sb.append(this.notifications);
            }
        }
        if (hasTechnical()) {
            sb.append(", ");
            sb.append("technical:");
            if (this.technical == null) {
                sb.append("null");
            } else {
                sb.append(this.technical);
            }
        }
        if (hasBoosters()) {
            sb.append(", ");
            sb.append("boosters:");
            if (this.boosters == null) {
                sb.append("null");
            } else {
                sb.append(this.boosters);
            }
        }
        if (hasLockboxes()) {
            sb.append(", ");
            sb.append("lockboxes:");
            if (this.lockboxes == null) {
                sb.append("null");
            } else {
                sb.append(this.lockboxes);
            }
        }
        if (hasPublishedLanguages()) {
            sb.append(", ");
            sb.append("publishedLanguages:");
            if (this.publishedLanguages == null) {
                sb.append("null");
            } else {
                sb.append(this.publishedLanguages);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks fields in id order and throws for the first gap found. version is checked by its
     * flag; chapters, gifts, miniGames, hog, hopa, shop, consumable, resources, alignment,
     * customization and friends are checked by non-null. If both gifts and shop are null, the
     * message names gifts.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (this.__isset_vector[0]) {
            // Each confirmed value is passed to a together with its field name before the next
            // field is checked.
            a(this.version, "version");
            if (hasChapters()) {
                a(this.chapters, "chapters");
                if (hasGifts()) {
                    a(this.gifts, "gifts");
                    if (hasMiniGames()) {
                        a(this.miniGames, "miniGames");
                        if (hasHog()) {
                            a(this.hog, "hog");
                            if (hasHopa()) {
                                a(this.hopa, "hopa");
                                if (hasShop()) {
                                    a(this.shop, "shop");
                                    if (hasConsumable()) {
                                        a(this.consumable, "consumable");
                                        if (hasResources()) {
                                            a(this.resources, "resources");
                                            if (hasAlignment()) {
                                                a(this.alignment, "alignment");
                                                if (hasCustomization()) {
                                                    a(this.customization, "customization");
                                                    if (hasFriends()) {
                                                        a(this.friends, "friends");
                                                        // After every field in the chain is confirmed, each
                                                        // non-null field is passed to a again in a flat run.
                                                        // Chain fields reach a a second time, and
                                                        // notifications through publishedLanguages reach it
                                                        // only when set. osType is never passed.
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
                                                        if (this.publishedLanguages != null) {
                                                            a(this.publishedLanguages, "publishedLanguages");
                                                            return;
                                                        }
                                                        return;
                                                    }
                                                    // Every error message appends toString(), so the
                                                    // text of the whole record, with each present field,
                                                    // travels with the exception.
                                                    throw new org.apache.a.a.h(new StringBuffer().append("Required field 'friends' is unset! Struct:").append(toString()).toString(), (byte) 0);
                                                }
                                                throw new org.apache.a.a.h(new StringBuffer().append("Required field 'customization' is unset! Struct:").append(toString()).toString(), (byte) 0);
                                            }
                                            throw new org.apache.a.a.h(new StringBuffer().append("Required field 'alignment' is unset! Struct:").append(toString()).toString(), (byte) 0);
                                        }
                                        throw new org.apache.a.a.h(new StringBuffer().append("Required field 'resources' is unset! Struct:").append(toString()).toString(), (byte) 0);
                                    }
                                    throw new org.apache.a.a.h(new StringBuffer().append("Required field 'consumable' is unset! Struct:").append(toString()).toString(), (byte) 0);
                                }
                                throw new org.apache.a.a.h(new StringBuffer().append("Required field 'shop' is unset! Struct:").append(toString()).toString(), (byte) 0);
                            }
                            throw new org.apache.a.a.h(new StringBuffer().append("Required field 'hopa' is unset! Struct:").append(toString()).toString(), (byte) 0);
                        }
                        throw new org.apache.a.a.h(new StringBuffer().append("Required field 'hog' is unset! Struct:").append(toString()).toString(), (byte) 0);
                    }
                    throw new org.apache.a.a.h(new StringBuffer().append("Required field 'miniGames' is unset! Struct:").append(toString()).toString(), (byte) 0);
                }
                throw new org.apache.a.a.h(new StringBuffer().append("Required field 'gifts' is unset! Struct:").append(toString()).toString(), (byte) 0);
            }
            throw new org.apache.a.a.h(new StringBuffer().append("Required field 'chapters' is unset! Struct:").append(toString()).toString(), (byte) 0);
        }
        // Reached only when the version flag is unset, which is the case for any instance not
        // filled by the reading loop.
        throw new org.apache.a.a.h(new StringBuffer().append("Required field 'version' is unset! Struct:").append(toString()).toString(), (byte) 0);
    }
}
