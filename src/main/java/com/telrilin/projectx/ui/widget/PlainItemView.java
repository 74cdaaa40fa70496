package com.telrilin.projectx.ui.widget;

/**
 * Shop card with no behaviour beyond the base ShopItemView.
 */
public class PlainItemView extends ShopItemView {
	
}
