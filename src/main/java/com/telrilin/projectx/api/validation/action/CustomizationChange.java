/*
 * Enumerates the kinds of customization change, with no behaviour of its own.
 */
package com.telrilin.projectx.api.validation.action;

public enum CustomizationChange {
    NAME, GENDER, ITEM
}
