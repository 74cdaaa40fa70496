/*
 * Holds one purchasable item's data (ids, names, a reward type, a category list, maps of Resource
 * amounts, Rank-keyed text, display flags and discount numbers) and moves it to and from numbered
 * field records. a(g) reads records until one whose b is 0 arrives, keeping only those whose byte
 * matches the field's descriptor constant, and then calls a() to check that id, name, type,
 * categories, costs and visible are set. b(g) runs that same check before writing every set field
 * in number order. Object and collection fields count as set when non-null, while the primitive
 * fields rely on presenceFlags, which code building an item by hand must set itself. equals,
 * hashCode and toString follow the same presence rules, except that visible is always treated as
 * present.
 */
package com.telrilin.projectx.shop.commodity;

import com.telrilin.projectx.model.Resource;
import com.telrilin.projectx.rpc.Rank;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

/** Represents shop item. */
public class ShopCommodityItem extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TShopCommodityItem");
    /**
     * Each descriptor pairs a wire name with a byte and a short. b() writes these constants in
     * front of each value, and the short is the number that the read switch in a(g) matches
     * against field.c. Some wire names differ from the Java fields: "id" is itemId, "name" is
     * itemName, and "title" and "description" are the two localized maps. The same wire names
     * appear in toString output and in the messages thrown by a().
     */
    private static final org.apache.a.a.c ID_FIELD = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c NAME_FIELD = new org.apache.a.a.c("name", (byte) 11, (short) 2);
    private static final org.apache.a.a.c TYPE_FIELD = new org.apache.a.a.c("type", (byte) 8, (short) 3);
    private static final org.apache.a.a.c CATEGORIES_FIELD = new org.apache.a.a.c("categories", (byte) 15, (short) 4);
    private static final org.apache.a.a.c COSTS_FIELD = new org.apache.a.a.c("costs", (byte) 13, (short) 5);
    private static final org.apache.a.a.c REAL_PURCHASES_ID_FIELD = new org.apache.a.a.c("realPurchasesId", (byte) 13, (short) 6);
    private static final org.apache.a.a.c GOODS_FIELD = new org.apache.a.a.c("goods", (byte) 13, (short) 7);
    private static final org.apache.a.a.c BONUS_GOODS_FIELD = new org.apache.a.a.c("bonusGoods", (byte) 13, (short) 8);
    private static final org.apache.a.a.c ITEMS_FIELD = new org.apache.a.a.c("items", (byte) 13, (short) 9);
    private static final org.apache.a.a.c PACK_ITEMS_FIELD = new org.apache.a.a.c("packItems", (byte) 15, (short) 10);
    private static final org.apache.a.a.c ACTION_ITEM_ID_FIELD = new org.apache.a.a.c("actionItemId", (byte) 11, (short) 11);
    private static final org.apache.a.a.c BEST_VALUE_FIELD = new org.apache.a.a.c("bestValue", (byte) 2, (short) 12);
    private static final org.apache.a.a.c MOST_POPULAR_FIELD = new org.apache.a.a.c("mostPopular", (byte) 2, (short) 13);
    private static final org.apache.a.a.c VISIBLE_FIELD = new org.apache.a.a.c("visible", (byte) 2, (short) 14);
    private static final org.apache.a.a.c ORDER_FIELD = new org.apache.a.a.c("order", (byte) 8, (short) 15);
    private static final org.apache.a.a.c USABLE_FIELD = new org.apache.a.a.c("usable", (byte) 2, (short) 16);
    private static final org.apache.a.a.c TITLE_FIELD = new org.apache.a.a.c("title", (byte) 13, (short) 17);
    private static final org.apache.a.a.c DESCRIPTION_FIELD = new org.apache.a.a.c("description", (byte) 13, (short) 18);
    private static final org.apache.a.a.c TITLE_LOC_KEY_FIELD = new org.apache.a.a.c("titleLocKey", (byte) 11, (short) 19);
    private static final org.apache.a.a.c DESCRIPTION_LOC_KEY_FIELD = new org.apache.a.a.c("descriptionLocKey", (byte) 11, (short) 20);
    private static final org.apache.a.a.c CUSTOMIZATION_ITEM_ID_FIELD = new org.apache.a.a.c("customizationItemId", (byte) 11, (short) 21);
    private static final org.apache.a.a.c TEMPORARY_OFFER_TYPE_FIELD = new org.apache.a.a.c("temporaryOfferType", (byte) 8, (short) 22);
    private static final org.apache.a.a.c DISCOUNT_PERCENT_FIELD = new org.apache.a.a.c("discountPercent", (byte) 8, (short) 23);
    private static final org.apache.a.a.c PACK_FIELD = new org.apache.a.a.c("pack", (byte) 13, (short) 24);
    private static final org.apache.a.a.c ICON_ID_FIELD = new org.apache.a.a.c("iconId", (byte) 11, (short) 25);
    /**
     * This field's number is 36, not 26. The read handles it in case 36, and numbers 26 to 35 fall
     * to the default branch.
     */
    private static final org.apache.a.a.c HOGS_NUM_OFFER_SHOWN_FIELD = new org.apache.a.a.c("hogsNumOfferShown", (byte) 8, (short) 36);
    /**
     * Required: a() throws while this is null, so an item can be neither read nor written without
     * it. It is written as field 1 under the wire name "id".
     */
    public String itemId;
    /**
     * Required, written as field 2 under the wire name "name". It is compared with String.equals,
     * so the match is exact and case-sensitive.
     */
    public String itemName;
    /**
     * Required. It is read through ShopRewardType.findByValue, and it is written and hashed
     * through its value field rather than its enum hashCode.
     */
    public ShopRewardType type;
    /**
     * Required and ordered. equals compares it as a List, so the same categories in a different
     * order make two items unequal.
     */
    public java.util.ArrayList<ShopCategory> categories;
    /**
     * Required map from Resource to amount. Every value must be non-null, because b() unboxes each
     * one with longValue().
     */
    public java.util.HashMap<Resource, Long> costs;
    /**
     * Optional. Keys are read with ShopItemKind.findByValue and written back through their value
     * field, each followed by its string.
     */
    public java.util.HashMap<ShopItemKind, String> realPurchasesId;
    /**
     * Optional, with the same Resource-to-long layout as costs on both read and write.
     */
    public java.util.HashMap<Resource, Long> goods;
    /**
     * Optional, with the same layout as costs and goods, sent as field 8.
     */
    public java.util.HashMap<Resource, Long> bonusGoods;
    /**
     * Optional map from string key to long amount. itemsSize reports its size, with 0 when it is
     * null.
     */
    public java.util.HashMap<String, Long> items;
    private java.util.ArrayList<String> packItems;
    /**
     * Optional and private. It is a plain string sent as field 11.
     */
    private String actionItemId;
    /**
     * Meaningful only when presenceFlags[0] is true. Otherwise equals and hashCode ignore it and
     * b() leaves it out.
     */
    public boolean bestValue;
    /**
     * Gated by presenceFlags[1] in the same way as bestValue.
     */
    public boolean mostPopular;
    /**
     * Required by a(), which checks presenceFlags[2]. equals, hashCode, toString and b() use the
     * value without consulting that flag.
     */
    public boolean visible;
    /**
     * Gated by presenceFlags[3]. When that flag is false the value is neither written nor printed,
     * even if it is non-zero.
     */
    public int order;
    /**
     * Gated by presenceFlags[4].
     */
    public boolean usable;
    /**
     * Optional map sent as field 17 under the wire name "title". Keys come from Rank.fromValue on
     * read and go out as Rank.value.
     */
    private java.util.HashMap<Rank, String> localizedTitle;
    /**
     * Optional map sent as field 18 under the wire name "description", with the same
     * Rank-to-string layout as localizedTitle.
     */
    private java.util.HashMap<Rank, String> localizedDescription;
    /**
     * Optional string, kept separately from the localized maps and sent as field 19.
     */
    public String titleLocKey;
    public String descriptionLocKey;
    /**
     * Optional string, sent as field 21 when non-null.
     */
    public String customizationItemId;
    /**
     * Optional. It is read with ShopPriceType.findByValue, and it is written and hashed through
     * its value field.
     */
    public ShopPriceType temporaryOfferType;
    /**
     * Gated by presenceFlags[5]. No range check is made, so any int that is read is kept.
     */
    public int discountPercent;
    /**
     * Optional map with the same string-to-long layout as items. packSize reports its size, with 0
     * when it is null.
     */
    public java.util.HashMap<String, Long> pack;
    public String iconId;
    // Set flags of the primitive fields: bestValue, mostPopular, visible, order, usable, discountPercent, hogsNumOfferShown
    public boolean[] presenceFlags = new boolean[7];
    /**
     * Gated by presenceFlags[6], and it travels as field number 36.
     */
    public int hogsNumOfferShown;

    /**
     * For object and collection fields, set means non-null. An empty list or map still counts as
     * set, so it is written, printed and compared like any other value.
     */
    private boolean hasItemId() {
        return this.itemId != null;
    }

    private boolean hasItemName() {
        return this.itemName != null;
    }

    private boolean hasType() {
        return this.type != null;
    }

    private boolean hasCategories() {
        return this.categories != null;
    }

    private boolean hasCosts() {
        return this.costs != null;
    }

    /**
     * Public, unlike most presence checks in this class, which stay private; hasDescriptionLocKey,
     * hasTemporaryOfferType and hasIconId are public too.
     */
    public final boolean hasRealPurchasesId() {
        return this.realPurchasesId != null;
    }

    private boolean hasGoods() {
        return this.goods != null;
    }

    private boolean hasBonusGoods() {
        return this.bonusGoods != null;
    }

    /**
     * Returns 0 both when items is null and when it is an empty map, so this value alone cannot
     * tell absence from emptiness. hasItems is private.
     */
    public final int itemsSize() {
        return (!hasItems()) ? 0 : this.items.size();
    }

    private boolean hasItems() {
        return this.items != null;
    }

    private boolean hasPackItems() {
        return this.packItems != null;
    }

    private boolean hasActionItemId() {
        return this.actionItemId != null;
    }

    private boolean hasLocalizedTitle() {
        return this.localizedTitle != null;
    }

    private boolean hasLocalizedDescription() {
        return this.localizedDescription != null;
    }

    private boolean hasTitleLocKey() {
        return this.titleLocKey != null;
    }

    public final boolean hasDescriptionLocKey() {
        return this.descriptionLocKey != null;
    }

    private boolean hasCustomizationItemId() {
        return this.customizationItemId != null;
    }

    public final boolean hasTemporaryOfferType() {
        return this.temporaryOfferType != null;
    }

    /**
     * Same rule as itemsSize: it returns 0 for a null pack and for an empty one.
     */
    public final int packSize() {
        return (!hasPack()) ? 0 : this.pack.size();
    }

    private boolean hasPack() {
        return this.pack != null;
    }

    public final boolean hasIconId() {
        return this.iconId != null;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal. instanceof would also reject it, so this branch only
        // returns early.
        if (obj == null) {
            return false;
        } else if (obj instanceof ShopCommodityItem) {
            ShopCommodityItem that = (ShopCommodityItem) obj;
            if (that == null) {
                return false;
            }

            // Every field follows the same three-way rule. If the field is absent on both sides
            // the check passes, if it is present on one side only the method returns false, and if
            // it is present on both sides the values are compared. For example, two items whose
            // itemId is null on both sides go straight on to itemName.
            boolean this_present_itemId = this.hasItemId();
            boolean that_present_itemId = that.hasItemId();
            if (this_present_itemId || that_present_itemId) {
                if (!this_present_itemId || !that_present_itemId) {
                    return false;
                }

                if (!this.itemId.equals(that.itemId)) {
                    return false;
                }
            }

            boolean this_present_itemName = this.hasItemName();
            boolean that_present_itemName = that.hasItemName();
            if (this_present_itemName || that_present_itemName) {
                if (!this_present_itemName || !that_present_itemName) {
                    return false;
                }

                if (!this.itemName.equals(that.itemName)) {
                    return false;
                }
            }

            boolean this_present_type = this.hasType();
            boolean that_present_type = that.hasType();
            if (this_present_type || that_present_type) {
                if (!this_present_type || !that_present_type) {
                    return false;
                }

                if (!this.type.equals(that.type)) {
                    return false;
                }
            }

            boolean this_present_categories = this.hasCategories();
            boolean that_present_categories = that.hasCategories();
            if (this_present_categories || that_present_categories) {
                if (!this_present_categories || !that_present_categories) {
                    return false;
                }

                // ArrayList equality goes element by element in order, so [A, B] and [B, A] are
                // different.
                if (!this.categories.equals(that.categories)) {
                    return false;
                }
            }

            boolean this_present_costs = this.hasCosts();
            boolean that_present_costs = that.hasCosts();
            if (this_present_costs || that_present_costs) {
                if (!this_present_costs || !that_present_costs) {
                    return false;
                }

                // HashMap equality ignores entry order, and Resource keys match through Resource's
                // own equals and hashCode.
                if (!this.costs.equals(that.costs)) {
                    return false;
                }
            }

            boolean this_present_realPurchasesId = this.hasRealPurchasesId();
            boolean that_present_realPurchasesId = that.hasRealPurchasesId();
            if (this_present_realPurchasesId || that_present_realPurchasesId) {
                if (!this_present_realPurchasesId || !that_present_realPurchasesId) {
                    return false;
                }

                if (!this.realPurchasesId.equals(that.realPurchasesId)) {
                    return false;
                }
            }

            boolean this_present_goods = this.hasGoods();
            boolean that_present_goods = that.hasGoods();
            if (this_present_goods || that_present_goods) {
                if (!this_present_goods || !that_present_goods) {
                    return false;
                }

                if (!this.goods.equals(that.goods)) {
                    return false;
                }
            }

            boolean this_present_bonusGoods = this.hasBonusGoods();
            boolean that_present_bonusGoods = that.hasBonusGoods();
            if (this_present_bonusGoods || that_present_bonusGoods) {
                if (!this_present_bonusGoods || !that_present_bonusGoods) {
                    return false;
                }

                if (!this.bonusGoods.equals(that.bonusGoods)) {
                    return false;
                }
            }

            boolean this_present_items = this.hasItems();
            boolean that_present_items = that.hasItems();
            if (this_present_items || that_present_items) {
                if (!this_present_items || !that_present_items) {
                    return false;
                }

                // items and, further down, pack are String-keyed maps, so their keys match by
                // exact string equality.
                if (!this.items.equals(that.items)) {
                    return false;
                }
            }

            boolean this_present_packItems = this.hasPackItems();
            boolean that_present_packItems = that.hasPackItems();
            if (this_present_packItems || that_present_packItems) {
                if (!this_present_packItems || !that_present_packItems) {
                    return false;
                }

                if (!this.packItems.equals(that.packItems)) {
                    return false;
                }
            }

            boolean this_present_actionItemId = this.hasActionItemId();
            boolean that_present_actionItemId = that.hasActionItemId();
            if (this_present_actionItemId || that_present_actionItemId) {
                if (!this_present_actionItemId || !that_present_actionItemId) {
                    return false;
                }

                if (!this.actionItemId.equals(that.actionItemId)) {
                    return false;
                }
            }

            // Primitive fields use presenceFlags instead of null checks. Two items with
            // presenceFlags[0] false on both sides are equal here even if one has bestValue true
            // and the other false.
            boolean this_present_bestValue = this.presenceFlags[0];
            boolean that_present_bestValue = that.presenceFlags[0];
            if (this_present_bestValue || that_present_bestValue) {
                if (!this_present_bestValue || !that_present_bestValue) {
                    return false;
                }

                if (this.bestValue != that.bestValue) {
                    return false;
                }
            }

            boolean this_present_mostPopular = this.presenceFlags[1];
            boolean that_present_mostPopular = that.presenceFlags[1];
            if (this_present_mostPopular || that_present_mostPopular) {
                if (!this_present_mostPopular || !that_present_mostPopular) {
                    return false;
                }

                if (this.mostPopular != that.mostPopular) {
                    return false;
                }
            }

            // visible is treated as present on both sides, so the check goes straight to comparing
            // the two values and presenceFlags[2] plays no part.
            boolean this_present_visible = true;
            boolean that_present_visible = true;
            if (this_present_visible || that_present_visible) {
                if (!this_present_visible || !that_present_visible) {
                    return false;
                }

                if (this.visible != that.visible) {
                    return false;
                }
            }

            boolean this_present_order = this.presenceFlags[3];
            boolean that_present_order = that.presenceFlags[3];
            if (this_present_order || that_present_order) {
                if (!this_present_order || !that_present_order) {
                    return false;
                }

                if (this.order != that.order) {
                    return false;
                }
            }

            boolean this_present_usable = this.presenceFlags[4];
            boolean that_present_usable = that.presenceFlags[4];
            if (this_present_usable || that_present_usable) {
                if (!this_present_usable || !that_present_usable) {
                    return false;
                }

                if (this.usable != that.usable) {
                    return false;
                }
            }

            // The private localized maps take part in equality like the public fields, with the
            // same presence rule.
            boolean this_present_localizedTitle = this.hasLocalizedTitle();
            boolean that_present_localizedTitle = that.hasLocalizedTitle();
            if (this_present_localizedTitle || that_present_localizedTitle) {
                if (!this_present_localizedTitle || !that_present_localizedTitle) {
                    return false;
                }

                if (!this.localizedTitle.equals(that.localizedTitle)) {
                    return false;
                }
            }

            boolean this_present_localizedDescription = this.hasLocalizedDescription();
            boolean that_present_localizedDescription = that.hasLocalizedDescription();
            if (this_present_localizedDescription || that_present_localizedDescription) {
                if (!this_present_localizedDescription || !that_present_localizedDescription) {
                    return false;
                }

                if (!this.localizedDescription.equals(that.localizedDescription)) {
                    return false;
                }
            }

            boolean this_present_titleLocKey = this.hasTitleLocKey();
            boolean that_present_titleLocKey = that.hasTitleLocKey();
            if (this_present_titleLocKey || that_present_titleLocKey) {
                if (!this_present_titleLocKey || !that_present_titleLocKey) {
                    return false;
                }

                if (!this.titleLocKey.equals(that.titleLocKey)) {
                    return false;
                }
            }

            boolean this_present_descriptionLocKey = this.hasDescriptionLocKey();
            boolean that_present_descriptionLocKey = that.hasDescriptionLocKey();
            if (this_present_descriptionLocKey || that_present_descriptionLocKey) {
                if (!this_present_descriptionLocKey || !that_present_descriptionLocKey) {
                    return false;
                }

                if (!this.descriptionLocKey.equals(that.descriptionLocKey)) {
                    return false;
                }
            }

            boolean this_present_customizationItemId = this.hasCustomizationItemId();
            boolean that_present_customizationItemId = that.hasCustomizationItemId();
            if (this_present_customizationItemId || that_present_customizationItemId) {
                if (!this_present_customizationItemId || !that_present_customizationItemId) {
                    return false;
                }

                if (!this.customizationItemId.equals(that.customizationItemId)) {
                    return false;
                }
            }

            boolean this_present_temporaryOfferType = this.hasTemporaryOfferType();
            boolean that_present_temporaryOfferType = that.hasTemporaryOfferType();
            if (this_present_temporaryOfferType || that_present_temporaryOfferType) {
                if (!this_present_temporaryOfferType || !that_present_temporaryOfferType) {
                    return false;
                }

                if (!this.temporaryOfferType.equals(that.temporaryOfferType)) {
                    return false;
                }
            }

            // discountPercent uses presenceFlags[5]. The indexes follow field order, with
            // hogsNumOfferShown last at 6.
            boolean this_present_discountPercent = this.presenceFlags[5];
            boolean that_present_discountPercent = that.presenceFlags[5];
            if (this_present_discountPercent || that_present_discountPercent) {
                if (!this_present_discountPercent || !that_present_discountPercent) {
                    return false;
                }

                if (this.discountPercent != that.discountPercent) {
                    return false;
                }
            }

            boolean this_present_pack = this.hasPack();
            boolean that_present_pack = that.hasPack();
            if (this_present_pack || that_present_pack) {
                if (!this_present_pack || !that_present_pack) {
                    return false;
                }

                if (!this.pack.equals(that.pack)) {
                    return false;
                }
            }

            boolean this_present_iconId = this.hasIconId();
            boolean that_present_iconId = that.hasIconId();
            if (this_present_iconId || that_present_iconId) {
                if (!this_present_iconId || !that_present_iconId) {
                    return false;
                }

                if (!this.iconId.equals(that.iconId)) {
                    return false;
                }
            }

            boolean this_present_hogsNumOfferShown = this.presenceFlags[6];
            boolean that_present_hogsNumOfferShown = that.presenceFlags[6];
            if (this_present_hogsNumOfferShown || that_present_hogsNumOfferShown) {
                if (!this_present_hogsNumOfferShown || !that_present_hogsNumOfferShown) {
                    return false;
                }

                if (this.hogsNumOfferShown != that.hogsNumOfferShown) {
                    return false;
                }
            }

            // Reached only when every field has passed its check.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field adds a presence marker and, when the field is present, its value, multiplying
        // the running total by 8191 before each addition; int overflow simply wraps. Absent fields
        // still change the result, so an item with no itemId hashes differently from one that has
        // it.
        int hashCode = 1;

        // Worked example: with itemId set, the total becomes 1 * 8191 + 131071 = 139262, and the
        // next step computes 139262 * 8191 + itemId.hashCode(). With itemId null, the total
        // becomes 1 * 8191 + 524287 = 532478 and no value step follows.
        hashCode = hashCode * 8191 + (this.hasItemId() ? 131071 : 524287);
        if (this.hasItemId()) {
            hashCode = hashCode * 8191 + this.itemId.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasItemName() ? 131071 : 524287);
        if (this.hasItemName()) {
            hashCode = hashCode * 8191 + this.itemName.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasType() ? 131071 : 524287);
        if (this.hasType()) {
            // Enums contribute their value field, which keeps this hash the same across runs,
            // unlike Enum.hashCode, which is identity-based.
            hashCode = hashCode * 8191 + this.type.value;
        }

        hashCode = hashCode * 8191 + (this.hasCategories() ? 131071 : 524287);
        if (this.hasCategories()) {
            // The list hash depends on element order, matching list equality, while the map hashes
            // below do not depend on entry order.
            hashCode = hashCode * 8191 + this.categories.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasCosts() ? 131071 : 524287);
        if (this.hasCosts()) {
            hashCode = hashCode * 8191 + this.costs.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasRealPurchasesId() ? 131071 : 524287);
        if (this.hasRealPurchasesId()) {
            hashCode = hashCode * 8191 + this.realPurchasesId.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasGoods() ? 131071 : 524287);
        if (this.hasGoods()) {
            hashCode = hashCode * 8191 + this.goods.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasBonusGoods() ? 131071 : 524287);
        if (this.hasBonusGoods()) {
            hashCode = hashCode * 8191 + this.bonusGoods.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasItems() ? 131071 : 524287);
        if (this.hasItems()) {
            hashCode = hashCode * 8191 + this.items.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasPackItems() ? 131071 : 524287);
        if (this.hasPackItems()) {
            hashCode = hashCode * 8191 + this.packItems.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasActionItemId() ? 131071 : 524287);
        if (this.hasActionItemId()) {
            hashCode = hashCode * 8191 + this.actionItemId.hashCode();
        }

        // Primitive fields take their presence marker from presenceFlags, matching equals, so a
        // value whose flag is false never reaches the hash.
        hashCode = hashCode * 8191 + (this.presenceFlags[0] ? 131071 : 524287);
        if (this.presenceFlags[0]) {
            // A boolean contributes 131071 for true and 524287 for false, the same pair used for
            // presence.
            hashCode = hashCode * 8191 + (this.bestValue ? 131071 : 524287);
        }

        hashCode = hashCode * 8191 + (this.presenceFlags[1] ? 131071 : 524287);
        if (this.presenceFlags[1]) {
            hashCode = hashCode * 8191 + (this.mostPopular ? 131071 : 524287);
        }

        // visible adds only its value, with no presence step, which matches equals comparing it
        // unconditionally.
        hashCode = hashCode * 8191 + (this.visible ? 131071 : 524287);

        hashCode = hashCode * 8191 + (this.presenceFlags[3] ? 131071 : 524287);
        if (this.presenceFlags[3]) {
            // Ints are added as they stand; for example, an order of 3 adds 3 after the multiply.
            hashCode = hashCode * 8191 + this.order;
        }

        hashCode = hashCode * 8191 + (this.presenceFlags[4] ? 131071 : 524287);
        if (this.presenceFlags[4]) {
            hashCode = hashCode * 8191 + (this.usable ? 131071 : 524287);
        }

        hashCode = hashCode * 8191 + (this.hasLocalizedTitle() ? 131071 : 524287);
        if (this.hasLocalizedTitle()) {
            hashCode = hashCode * 8191 + this.localizedTitle.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasLocalizedDescription() ? 131071 : 524287);
        if (this.hasLocalizedDescription()) {
            hashCode = hashCode * 8191 + this.localizedDescription.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasTitleLocKey() ? 131071 : 524287);
        if (this.hasTitleLocKey()) {
            hashCode = hashCode * 8191 + this.titleLocKey.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasDescriptionLocKey() ? 131071 : 524287);
        if (this.hasDescriptionLocKey()) {
            hashCode = hashCode * 8191 + this.descriptionLocKey.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasCustomizationItemId() ? 131071 : 524287);
        if (this.hasCustomizationItemId()) {
            hashCode = hashCode * 8191 + this.customizationItemId.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasTemporaryOfferType() ? 131071 : 524287);
        if (this.hasTemporaryOfferType()) {
            hashCode = hashCode * 8191 + this.temporaryOfferType.value;
        }

        hashCode = hashCode * 8191 + (this.presenceFlags[5] ? 131071 : 524287);
        if (this.presenceFlags[5]) {
            hashCode = hashCode * 8191 + this.discountPercent;
        }

        hashCode = hashCode * 8191 + (this.hasPack() ? 131071 : 524287);
        if (this.hasPack()) {
            hashCode = hashCode * 8191 + this.pack.hashCode();
        }

        hashCode = hashCode * 8191 + (this.hasIconId() ? 131071 : 524287);
        if (this.hasIconId()) {
            hashCode = hashCode * 8191 + this.iconId.hashCode();
        }

        hashCode = hashCode * 8191 + (this.presenceFlags[6] ? 131071 : 524287);
        if (this.presenceFlags[6]) {
            hashCode = hashCode * 8191 + this.hogsNumOfferShown;
        }

        // Equal items give equal hashes, because each step reads exactly the presence and values
        // that equals compares.
        return hashCode;
    }

    /**
     * Reads fields into this instance and then validates it. Nothing is cleared first, so fields
     * absent from the input keep what they held and earlier presenceFlags entries stay true.
     * Reusing an instance can therefore carry values over from an earlier read and let the
     * required check pass on them.
     */
    @Override
    public final void a(g iprot) throws h {
        iprot.e();

        while (true) {
            // Each pass takes one field record. A record whose b is 0 ends the loop, so input with
            // no other records leaves every field untouched until the validation below.
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) {
                break;
            }

            // The case labels are the shorts from the descriptor constants, 1 to 25 and 36.
            switch (field.c) {
                case 1:
                    // Each case stores the value only when field.b equals the byte given for that
                    // field in its descriptor constant. On a mismatch the record goes to j.a with
                    // its byte, and the field keeps its previous value.
                    if (field.b == 11) {
                        this.itemId = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 2:
                    if (field.b == 11) {
                        this.itemName = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 3:
                    if (field.b == 8) {
                        // The int that is read is mapped through findByValue. type counts as
                        // present afterwards only if that result is non-null.
                        this.type = ShopRewardType.findByValue(iprot.n());
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 4:
                    if (field.b == 15) {
                        org.apache.a.a.d _list0 = iprot.i();
                        // The list is presized from _list0.b, and a negative count would make the
                        // ArrayList constructor throw IllegalArgumentException. Elements are
                        // appended in read order, which equals later depends on.
                        this.categories = new java.util.ArrayList<ShopCategory>(_list0.b);

                        for (int _i1 = 0; _i1 < _list0.b; ++_i1) {
                            ShopCategory _elem2 = ShopCategory.findByValue(iprot.n());
                            this.categories.add(_elem2);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 5:
                    if (field.b == 13) {
                        org.apache.a.a.e _map3 = iprot.h();
                        // Capacity is twice the entry count, so with HashMap's default load factor
                        // of 0.75 filling the map never resizes it; for 6 entries the capacity
                        // rounds to 16 with a threshold of 12. A count above Integer.MAX_VALUE / 2
                        // overflows to a negative capacity, which HashMap rejects with
                        // IllegalArgumentException.
                        this.costs = new java.util.HashMap<Resource, Long>(2 * _map3.c);

                        for (int _i4 = 0; _i4 < _map3.c; ++_i4) {
                            Resource _key5;
                            // A new Resource is created for every entry and passed to its a(iprot)
                            // before the amount is taken with iprot.o(). Each key is therefore
                            // consumed from the input before its value.
                            _key5 = new Resource();
                            _key5.a(iprot);
                            long _val6;
                            _val6 = iprot.o();
                            // put replaces an earlier entry with an equal key, so when the input
                            // repeats a key, the last amount wins.
                            this.costs.put(_key5, Long.valueOf(_val6));
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 6:
                    if (field.b == 13) {
                        org.apache.a.a.e _map7 = iprot.h();
                        this.realPurchasesId = new java.util.HashMap<ShopItemKind, String>(2 * _map7.c);

                        for (int _i8 = 0; _i8 < _map7.c; ++_i8) {
                            // Keys pass through ShopItemKind.findByValue. If two input ints map to
                            // the same key, the later string replaces the earlier one.
                            ShopItemKind _key9 = ShopItemKind.findByValue(iprot.n());
                            String _val10;
                            _val10 = iprot.q();
                            this.realPurchasesId.put(_key9, _val10);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 7:
                    // goods here and bonusGoods in case 8 are read exactly like costs: a fresh
                    // Resource key, then a long amount, for each entry.
                    if (field.b == 13) {
                        org.apache.a.a.e _map11 = iprot.h();
                        this.goods = new java.util.HashMap<Resource, Long>(2 * _map11.c);

                        for (int _i12 = 0; _i12 < _map11.c; ++_i12) {
                            Resource _key13;
                            _key13 = new Resource();
                            _key13.a(iprot);
                            long _val14;
                            _val14 = iprot.o();
                            this.goods.put(_key13, Long.valueOf(_val14));
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 8:
                    if (field.b == 13) {
                        org.apache.a.a.e _map15 = iprot.h();
                        this.bonusGoods = new java.util.HashMap<Resource, Long>(2 * _map15.c);

                        for (int _i16 = 0; _i16 < _map15.c; ++_i16) {
                            Resource _key17;
                            _key17 = new Resource();
                            _key17.a(iprot);
                            long _val18;
                            _val18 = iprot.o();
                            this.bonusGoods.put(_key17, Long.valueOf(_val18));
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 9:
                    if (field.b == 13) {
                        org.apache.a.a.e _map19 = iprot.h();
                        // items and pack both use String keys with long amounts, read as a key and
                        // then a value for each entry.
                        this.items = new java.util.HashMap<String, Long>(2 * _map19.c);

                        for (int _i20 = 0; _i20 < _map19.c; ++_i20) {
                            String _key21;
                            _key21 = iprot.q();
                            long _val22;
                            _val22 = iprot.o();
                            this.items.put(_key21, Long.valueOf(_val22));
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 10:
                    if (field.b == 15) {
                        org.apache.a.a.d _list23 = iprot.i();
                        // Being a list, packItems keeps duplicates and read order.
                        this.packItems = new java.util.ArrayList<String>(_list23.b);

                        for (int _i24 = 0; _i24 < _list23.b; ++_i24) {
                            String _elem25 = iprot.q();
                            this.packItems.add(_elem25);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 11:
                    if (field.b == 11) {
                        this.actionItemId = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 12:
                    if (field.b == 2) {
                        this.bestValue = iprot.k();
                        // The flag is set only after the value has been read. A record with the
                        // wrong byte leaves both the value and its flag untouched.
                        this.presenceFlags[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 13:
                    if (field.b == 2) {
                        this.mostPopular = iprot.k();
                        this.presenceFlags[1] = true;
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 14:
                    if (field.b == 2) {
                        this.visible = iprot.k();
                        // Setting presenceFlags[2] here is what lets the validation at the end of
                        // the read pass the visible check.
                        this.presenceFlags[2] = true;
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 15:
                    if (field.b == 8) {
                        this.order = iprot.n();
                        this.presenceFlags[3] = true;
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 16:
                    if (field.b == 2) {
                        this.usable = iprot.k();
                        this.presenceFlags[4] = true;
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 17:
                    if (field.b == 13) {
                        org.apache.a.a.e _map26 = iprot.h();
                        this.localizedTitle = new java.util.HashMap<Rank, String>(2 * _map26.c);

                        for (int _i27 = 0; _i27 < _map26.c; ++_i27) {
                            // Rank keys come from fromValue rather than findByValue, and the
                            // result becomes the map key.
                            Rank _key28 = Rank.fromValue(iprot.n());
                            String _val29;
                            _val29 = iprot.q();
                            this.localizedTitle.put(_key28, _val29);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 18:
                    if (field.b == 13) {
                        org.apache.a.a.e _map30 = iprot.h();
                        this.localizedDescription = new java.util.HashMap<Rank, String>(2 * _map30.c);

                        for (int _i31 = 0; _i31 < _map30.c; ++_i31) {
                            Rank _key32 = Rank.fromValue(iprot.n());
                            String _val33;
                            _val33 = iprot.q();
                            this.localizedDescription.put(_key32, _val33);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 19:
                    if (field.b == 11) {
                        this.titleLocKey = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 20:
                    if (field.b == 11) {
                        this.descriptionLocKey = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 21:
                    if (field.b == 11) {
                        this.customizationItemId = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 22:
                    if (field.b == 8) {
                        this.temporaryOfferType = ShopPriceType.findByValue(iprot.n());
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 23:
                    if (field.b == 8) {
                        // Any int is accepted, with no range check for a percentage.
                        this.discountPercent = iprot.n();
                        this.presenceFlags[5] = true;
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 24:
                    if (field.b == 13) {
                        org.apache.a.a.e _map34 = iprot.h();
                        this.pack = new java.util.HashMap<String, Long>(2 * _map34.c);

                        for (int _i35 = 0; _i35 < _map34.c; ++_i35) {
                            String _key36;
                            _key36 = iprot.q();
                            long _val37;
                            _val37 = iprot.o();
                            this.pack.put(_key36, Long.valueOf(_val37));
                        }
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                case 25:
                    if (field.b == 11) {
                        this.iconId = iprot.q();
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                // Field 36 has its own case even though numbers 26 to 35 have none.
                case 36:
                    if (field.b == 8) {
                        this.hogsNumOfferShown = iprot.n();
                        this.presenceFlags[6] = true;
                    } else {
                        j.a(iprot, field.b);
                    }

                    break;
                // Field numbers without a case go to j.a with their byte, and nothing from them is
                // stored here.
                default:
                    j.a(iprot, field.b);
            }
        }

        iprot.f();
        // Validation runs only after every field has been assigned. When it throws, the instance
        // already holds everything that was read.
        this.a();
    }

    /**
     * Writes this item to oprot in field-number order. The required fields come first; optional
     * objects follow only when non-null, primitives only when their presenceFlags entry is true,
     * and visible is always written.
     */
    @Override
    public final void b(g oprot) throws h {
        // Validation comes first, so an item missing a required field throws before anything
        // reaches oprot; this includes an item whose presenceFlags[2] was never set. Code that
        // builds an item by hand must therefore set presenceFlags[2] as well as visible.
        this.a();

        oprot.a();
        // Once a() has succeeded, itemId, itemName, type, categories and costs are non-null, so
        // these five null checks always pass.
        if (this.itemId != null) {
            oprot.a(ID_FIELD);
            oprot.a(this.itemId);
        }

        if (this.itemName != null) {
            oprot.a(NAME_FIELD);
            oprot.a(this.itemName);
        }

        if (this.type != null) {
            oprot.a(TYPE_FIELD);
            oprot.a(this.type.value);
        }

        if (this.categories != null) {
            oprot.a(CATEGORIES_FIELD);
            // The list header carries a byte and the element count, and then each category goes
            // out as its value field. A null element would throw NullPointerException at .value.
            oprot.a(new org.apache.a.a.d((byte) 8, this.categories.size()));

            for (ShopCategory _iter38 : this.categories) {
                oprot.a(_iter38.value);
            }
        }

        if (this.costs != null) {
            oprot.a(COSTS_FIELD);
            // The map header gives two bytes and the entry count, followed by each key and then
            // its amount. Entries follow HashMap iteration order, which is not sorted, so equal
            // maps can be written in different orders.
            oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.costs.size()));

            for (Resource _iter39 : this.costs.keySet()) {
                _iter39.b(oprot);
                // Each amount is unboxed here. A null value in costs throws NullPointerException
                // after the header and earlier entries have already been written.
                oprot.a((this.costs.get(_iter39)).longValue());
            }
        }

        // Optional maps and strings are written only when non-null. An empty map is still written,
        // with a count of 0.
        if (this.realPurchasesId != null && this.hasRealPurchasesId()) {
            oprot.a(REAL_PURCHASES_ID_FIELD);
            oprot.a(new org.apache.a.a.e((byte) 8, (byte) 11, this.realPurchasesId.size()));

            for (ShopItemKind _iter40 : this.realPurchasesId.keySet()) {
                oprot.a(_iter40.value);
                oprot.a(this.realPurchasesId.get(_iter40));
            }
        }

        // goods and bonusGoods share the layout of costs, so a change to one map's format has to
        // be matched in its read case as well.
        if (this.goods != null && this.hasGoods()) {
            oprot.a(GOODS_FIELD);
            oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.goods.size()));

            for (Resource _iter41 : this.goods.keySet()) {
                _iter41.b(oprot);
                oprot.a((this.goods.get(_iter41)).longValue());
            }
        }

        if (this.bonusGoods != null && this.hasBonusGoods()) {
            oprot.a(BONUS_GOODS_FIELD);
            oprot.a(new org.apache.a.a.e((byte) 12, (byte) 10, this.bonusGoods.size()));

            for (Resource _iter42 : this.bonusGoods.keySet()) {
                _iter42.b(oprot);
                oprot.a((this.bonusGoods.get(_iter42)).longValue());
            }
        }

        if (this.items != null && this.hasItems()) {
            oprot.a(ITEMS_FIELD);
            // items and pack write a string key followed by its long amount for each entry, the
            // same order in which the read takes them back.
            oprot.a(new org.apache.a.a.e((byte) 11, (byte) 10, this.items.size()));

            for (String _iter43 : this.items.keySet()) {
                oprot.a(_iter43);
                oprot.a((this.items.get(_iter43)).longValue());
            }
        }

        if (this.packItems != null && this.hasPackItems()) {
            oprot.a(PACK_ITEMS_FIELD);
            oprot.a(new org.apache.a.a.d((byte) 11, this.packItems.size()));

            for (String _iter44 : this.packItems) {
                oprot.a(_iter44);
            }
        }

        if (this.actionItemId != null && this.hasActionItemId()) {
            oprot.a(ACTION_ITEM_ID_FIELD);
            oprot.a(this.actionItemId);
        }

        // Primitive optionals go out only when their flag is set, so a value assigned without
        // setting its flag is left out of the output.
        if (this.presenceFlags[0]) {
            oprot.a(BEST_VALUE_FIELD);
            oprot.a(this.bestValue);
        }

        if (this.presenceFlags[1]) {
            oprot.a(MOST_POPULAR_FIELD);
            oprot.a(this.mostPopular);
        }

        // visible is written on every call without checking presenceFlags[2]; a() has already
        // required that flag.
        oprot.a(VISIBLE_FIELD);
        oprot.a(this.visible);

        if (this.presenceFlags[3]) {
            oprot.a(ORDER_FIELD);
            oprot.a(this.order);
        }

        if (this.presenceFlags[4]) {
            oprot.a(USABLE_FIELD);
            oprot.a(this.usable);
        }

        if (this.localizedTitle != null && this.hasLocalizedTitle()) {
            // Field 17 carries the wire name "title". Rank keys go out as their value field, each
            // followed by its title string.
            oprot.a(TITLE_FIELD);
            oprot.a(new org.apache.a.a.e((byte) 8, (byte) 11, this.localizedTitle.size()));

            for (Rank _iter45 : this.localizedTitle.keySet()) {
                oprot.a(_iter45.value);
                oprot.a(this.localizedTitle.get(_iter45));
            }
        }

        if (this.localizedDescription != null && this.hasLocalizedDescription()) {
            oprot.a(DESCRIPTION_FIELD);
            oprot.a(new org.apache.a.a.e((byte) 8, (byte) 11, this.localizedDescription.size()));

            for (Rank _iter46 : this.localizedDescription.keySet()) {
                oprot.a(_iter46.value);
                oprot.a(this.localizedDescription.get(_iter46));
            }
        }

        if (this.titleLocKey != null && this.hasTitleLocKey()) {
            oprot.a(TITLE_LOC_KEY_FIELD);
            oprot.a(this.titleLocKey);
        }

        if (this.descriptionLocKey != null && this.hasDescriptionLocKey()) {
            oprot.a(DESCRIPTION_LOC_KEY_FIELD);
            oprot.a(this.descriptionLocKey);
        }

        if (this.customizationItemId != null && this.hasCustomizationItemId()) {
            oprot.a(CUSTOMIZATION_ITEM_ID_FIELD);
            oprot.a(this.customizationItemId);
        }

        if (this.temporaryOfferType != null && this.hasTemporaryOfferType()) {
            oprot.a(TEMPORARY_OFFER_TYPE_FIELD);
            // temporaryOfferType goes out as its value field, the same int that the read passes to
            // findByValue.
            oprot.a(this.temporaryOfferType.value);
        }

        if (this.presenceFlags[5]) {
            oprot.a(DISCOUNT_PERCENT_FIELD);
            oprot.a(this.discountPercent);
        }

        if (this.pack != null && this.hasPack()) {
            oprot.a(PACK_FIELD);
            oprot.a(new org.apache.a.a.e((byte) 11, (byte) 10, this.pack.size()));

            for (String _iter47 : this.pack.keySet()) {
                oprot.a(_iter47);
                oprot.a((this.pack.get(_iter47)).longValue());
            }
        }

        if (this.iconId != null && this.hasIconId()) {
            oprot.a(ICON_ID_FIELD);
            oprot.a(this.iconId);
        }

        // Field 36 is written last, after iconId, matching its place at the end of the read
        // switch.
        if (this.presenceFlags[6]) {
            oprot.a(HOGS_NUM_OFFER_SHOWN_FIELD);
            oprot.a(this.hogsNumOfferShown);
        }

        oprot.c();
        oprot.b();
    }

    /**
     * Builds a readable dump. The five required fields and visible always appear, null objects
     * print as "null", and optional fields appear only when set. An item holding only the required
     * fields prints as TShopCommodityItem(id:..., name:..., type:..., categories:..., costs:...,
     * visible:...).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TShopCommodityItem(");
        boolean first = true;

        sb.append("id:");
        if (this.itemId == null) {
            sb.append("null");
        } else {
            sb.append(this.itemId);
        }

        // first is set to false right after id, so the separator check that follows always appends
        // ", ". The same holds after name, type, categories and costs.
        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("name:");
        if (this.itemName == null) {
            sb.append("null");
        } else {
            sb.append(this.itemName);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("categories:");
        if (this.categories == null) {
            sb.append("null");
        } else {
            sb.append(this.categories);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("costs:");
        if (this.costs == null) {
            sb.append("null");
        } else {
            sb.append(this.costs);
        }

        first = false;
        // From here on, each optional field prints only when present, preceded by ", " because
        // first is already false.
        if (this.hasRealPurchasesId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("realPurchasesId:");
            if (this.realPurchasesId == null) {
                sb.append("null");
            } else {
                sb.append(this.realPurchasesId);
            }

            first = false;
        }

        if (this.hasGoods()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("goods:");
            if (this.goods == null) {
                sb.append("null");
            } else {
                sb.append(this.goods);
            }

            first = false;
        }

        if (this.hasBonusGoods()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("bonusGoods:");
            if (this.bonusGoods == null) {
                sb.append("null");
            } else {
                sb.append(this.bonusGoods);
            }

            first = false;
        }

        if (this.hasItems()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("items:");
            if (this.items == null) {
                sb.append("null");
            } else {
                sb.append(this.items);
            }

            first = false;
        }

        if (this.hasPackItems()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("packItems:");
            if (this.packItems == null) {
                sb.append("null");
            } else {
                sb.append(this.packItems);
            }

            first = false;
        }

        if (this.hasActionItemId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("actionItemId:");
            if (this.actionItemId == null) {
                sb.append("null");
            } else {
                sb.append(this.actionItemId);
            }

            first = false;
        }

        if (this.presenceFlags[0]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("bestValue:");
            sb.append(this.bestValue);
            first = false;
        }

        if (this.presenceFlags[1]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("mostPopular:");
            sb.append(this.mostPopular);
            first = false;
        }

        // visible always prints, with a leading separator, whatever optional fields came before
        // it.
        if (!first) {
            sb.append(", ");
        }

        sb.append("visible:");
        sb.append(this.visible);
        first = false;
        // Primitive optionals print only when their presenceFlags entry is true, so an unset order
        // is left out rather than shown as 0.
        if (this.presenceFlags[3]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("order:");
            sb.append(this.order);
            first = false;
        }

        if (this.presenceFlags[4]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("usable:");
            sb.append(this.usable);
            first = false;
        }

        if (this.hasLocalizedTitle()) {
            if (!first) {
                sb.append(", ");
            }

            // The label is the wire name "title", not the Java field name.
            sb.append("title:");
            if (this.localizedTitle == null) {
                sb.append("null");
            } else {
                sb.append(this.localizedTitle);
            }

            first = false;
        }

        if (this.hasLocalizedDescription()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("description:");
            if (this.localizedDescription == null) {
                sb.append("null");
            } else {
                sb.append(this.localizedDescription);
            }

            first = false;
        }

        if (this.hasTitleLocKey()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("titleLocKey:");
            if (this.titleLocKey == null) {
                sb.append("null");
            } else {
                sb.append(this.titleLocKey);
            }

            first = false;
        }

        if (this.hasDescriptionLocKey()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("descriptionLocKey:");
            if (this.descriptionLocKey == null) {
                sb.append("null");
            } else {
                sb.append(this.descriptionLocKey);
            }

            first = false;
        }

        if (this.hasCustomizationItemId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("customizationItemId:");
            if (this.customizationItemId == null) {
                sb.append("null");
            } else {
                sb.append(this.customizationItemId);
            }

            first = false;
        }

        if (this.hasTemporaryOfferType()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("temporaryOfferType:");
            if (this.temporaryOfferType == null) {
                sb.append("null");
            } else {
                sb.append(this.temporaryOfferType);
            }

            first = false;
        }

        if (this.presenceFlags[5]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("discountPercent:");
            sb.append(this.discountPercent);
            first = false;
        }

        if (this.hasPack()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("pack:");
            if (this.pack == null) {
                sb.append("null");
            } else {
                sb.append(this.pack);
            }

            first = false;
        }

        if (this.hasIconId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("iconId:");
            if (this.iconId == null) {
                sb.append("null");
            } else {
                sb.append(this.iconId);
            }

            first = false;
        }

        if (this.presenceFlags[6]) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("hogsNumOfferShown:");
            sb.append(this.hogsNumOfferShown);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks the required fields in a fixed order: id, name, type, categories, costs, and then
     * visible through presenceFlags[2]. The first missing field stops the check with an
     * org.apache.a.a.h whose message names that field and includes toString(), which does not fail
     * on null fields. For example, an item with itemId set but itemName null throws "Required
     * field 'name' is unset!" followed by the item dump. Both the read and the write call this
     * method.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!this.hasItemId()) {
            throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
        } else {
            // Each required value that is set is passed with its wire name to a(value, name)
            // before the next check.
            a(this.itemId, "id");
            if (!this.hasItemName()) {
                throw new org.apache.a.a.h("Required field \'name\' is unset! Struct:" + this.toString(), (byte) 0);
            } else {
                a(this.itemName, "name");
                if (!this.hasType()) {
                    throw new org.apache.a.a.h("Required field \'type\' is unset! Struct:" + this.toString(), (byte) 0);
                } else {
                    a(this.type, "type");
                    if (!this.hasCategories()) {
                        throw new org.apache.a.a.h("Required field \'categories\' is unset! Struct:" + this.toString(), (byte) 0);
                    } else {
                        a(this.categories, "categories");
                        if (!this.hasCosts()) {
                            throw new org.apache.a.a.h("Required field \'costs\' is unset! Struct:" + this.toString(), (byte) 0);
                        } else {
                            a(this.costs, "costs");
                            // visible is the only required primitive, so its presence comes from
                            // presenceFlags[2], which only the read sets within this class.
                            if (!this.presenceFlags[2]) {
                                throw new org.apache.a.a.h("Required field \'visible\' is unset! Struct:" + this.toString(), (byte) 0);
                            } else {
                                a(Boolean.valueOf(this.visible), "visible");
                                // After the required checks, each non-null collection field is
                                // passed to a(value, name) with its wire name, and null optional
                                // collections are skipped.
                                if (this.categories != null) {
                                    a(this.categories, "categories");
                                }

                                if (this.costs != null) {
                                    a(this.costs, "costs");
                                }

                                if (this.realPurchasesId != null) {
                                    a(this.realPurchasesId, "realPurchasesId");
                                }

                                if (this.goods != null) {
                                    a(this.goods, "goods");
                                }

                                if (this.bonusGoods != null) {
                                    a(this.bonusGoods, "bonusGoods");
                                }

                                if (this.items != null) {
                                    a(this.items, "items");
                                }

                                if (this.packItems != null) {
                                    a(this.packItems, "packItems");
                                }

                                if (this.localizedTitle != null) {
                                    a(this.localizedTitle, "title");
                                }

                                if (this.localizedDescription != null) {
                                    a(this.localizedDescription, "description");
                                }

                                if (this.pack != null) {
                                    a(this.pack, "pack");
                                }

                            }
                        }
                    }
                }
            }
        }
    }
}
