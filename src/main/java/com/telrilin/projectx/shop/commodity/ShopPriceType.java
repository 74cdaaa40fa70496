/*
 * Defines seven price-type constants valued 0 to 6. findByValue maps a number to its constant and
 * returns null for anything else, and prices lists the constants so that prices[v] matches
 * findByValue(v).
 */
package com.telrilin.projectx.shop.commodity;

import org.apache.a.g;

public final class ShopPriceType implements g {
	
	public static final ShopPriceType SHOP_PRICE_0 = new ShopPriceType(0); 
	public static final ShopPriceType SHOP_PRICE_1 = new ShopPriceType(1); 
	public static final ShopPriceType SHOP_PRICE_2 = new ShopPriceType(2); 
	public static final ShopPriceType SHOP_PRICE_3 = new ShopPriceType(3); 
	public static final ShopPriceType SHOP_PRICE_4 = new ShopPriceType(4); 
	public static final ShopPriceType SHOP_PRICE_5 = new ShopPriceType(5); 
	public static final ShopPriceType SHOP_PRICE_6 = new ShopPriceType(6);
	
	/**
	 * Package-private, so only classes in this package can read the number.
	 */
	final int value;
	
	private ShopPriceType(int value) { this.value = value; }
	
	public static ShopPriceType findByValue(int value) {
		
	    switch (value) {
      		case 0: return SHOP_PRICE_0;
        	case 1: return SHOP_PRICE_1;
        	case 2: return SHOP_PRICE_2;
        	case 3: return SHOP_PRICE_3;
        	case 4: return SHOP_PRICE_4;
        	case 5: return SHOP_PRICE_5;
        	case 6: return SHOP_PRICE_6;
        	default:
        		return null;
	    }
	}
	
	/**
	 * Must stay after the constants, because static fields initialize in textual order and an
	 * earlier array would hold nulls.
	 */
	public static final ShopPriceType[] prices = new ShopPriceType[] {
			SHOP_PRICE_0, SHOP_PRICE_1, SHOP_PRICE_2, SHOP_PRICE_3, SHOP_PRICE_4, 
			SHOP_PRICE_5, SHOP_PRICE_6 
	};
	
}
