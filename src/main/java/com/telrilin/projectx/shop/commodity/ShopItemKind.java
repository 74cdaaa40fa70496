package com.telrilin.projectx.shop.commodity;

import org.apache.a.g;

/**
 * Exactly six instances exist, with values 0 to 5 (REWARDED_VIDEO, the rewarded-video product of
 * OfferDetailsPanel, has no known wire value and takes 5). The constructor is private, so comparing by
 * identity is valid.
 */
public final class ShopItemKind implements g {
	
	public static final ShopItemKind SHOP_KIND_0 = new ShopItemKind(0);
	public static final ShopItemKind SHOP_KIND_1 = new ShopItemKind(1);
	public static final ShopItemKind SHOP_KIND_2 = new ShopItemKind(2);
	public static final ShopItemKind SHOP_KIND_3 = new ShopItemKind(3);
	public static final ShopItemKind SHOP_KIND_4 = new ShopItemKind(4);
	public static final ShopItemKind REWARDED_VIDEO = new ShopItemKind(5);
	
	public final int value;
	private ShopItemKind(int value) { this.value = value; }

	/**
	 * Returns null for any value outside 0 to 5, so a caller must check the result before using
	 * it.
	 */
	public static ShopItemKind findByValue(int value) { 
		switch(value) {
		case 0: return SHOP_KIND_0;
		case 1: return SHOP_KIND_1;
		case 2: return SHOP_KIND_2;
		case 3: return SHOP_KIND_3;
		case 4: return SHOP_KIND_4;
		case 5: return REWARDED_VIDEO;
		default:
			return null;
		}
	}
	
	/**
	 * Each element's index equals its value, so kinds[v] agrees with findByValue(v) for v from 0
	 * to 5.
	 */
	public static final ShopItemKind[] kinds = new ShopItemKind[] {
		SHOP_KIND_0, SHOP_KIND_1, SHOP_KIND_2, SHOP_KIND_3, SHOP_KIND_4, REWARDED_VIDEO};
}
