/*
 * Shop item view that keeps the inherited setup and refresh unchanged.
 */
package com.telrilin.projectx.ui.widget;

public class PlainItemPanel extends ShopItemView {
}
