/*
 * Kinds of customization. CustomizationAction persists them by ordinal, so their order matters.
 */
package com.telrilin.projectx.net.action;

public enum CustomizationType {
	NAME, GENDER, ITEM
}
