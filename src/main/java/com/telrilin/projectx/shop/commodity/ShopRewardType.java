/*
 * Defines seven reward-type constants valued 0 to 6 behind a private constructor. findByValue maps
 * a number back to its constant, and rewards holds the constants in value order.
 */
package com.telrilin.projectx.shop.commodity;

import org.apache.a.g;

public final class ShopRewardType implements g {
	
	public static final ShopRewardType SHOP_REWARD_0 = new ShopRewardType(0);
	public static final ShopRewardType SHOP_REWARD_1 = new ShopRewardType(1);
	public static final ShopRewardType SHOP_REWARD_2 = new ShopRewardType(2);
	public static final ShopRewardType SHOP_REWARD_3 = new ShopRewardType(3);
	public static final ShopRewardType SHOP_REWARD_4 = new ShopRewardType(4);
	public static final ShopRewardType SHOP_REWARD_5 = new ShopRewardType(5);
	public static final ShopRewardType SHOP_REWARD_6 = new ShopRewardType(6);
	
	public final int value;
	
	private ShopRewardType(int value) { this.value = value; }
	
	/**
	 * Unknown numbers give null rather than an exception; for example, findByValue(7) and
	 * findByValue(-1) both return null, so callers must check.
	 */
	public static ShopRewardType findByValue(int value) {
		
	    switch (value) {
      		case 0: return SHOP_REWARD_0;
      		case 1: return SHOP_REWARD_1;
      		case 2: return SHOP_REWARD_2;
      		case 3: return SHOP_REWARD_3;
      		case 4: return SHOP_REWARD_4;
      		case 5: return SHOP_REWARD_5;
      		case 6: return SHOP_REWARD_6;
      		default:
        		return null;
        }
	}
	
	/**
	 * Index equals value. The array stays after the constants because static fields initialize in
	 * textual order.
	 */
	public static final ShopRewardType[] rewards = new ShopRewardType[] {
		SHOP_REWARD_0, SHOP_REWARD_1, SHOP_REWARD_2, SHOP_REWARD_3, SHOP_REWARD_4, 
		SHOP_REWARD_5, SHOP_REWARD_6
	};
	
}
