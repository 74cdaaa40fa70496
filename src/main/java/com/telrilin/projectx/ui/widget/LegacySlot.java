/*
 * Marked deprecated; it adds nothing to RoundProgress2.
 */
package com.telrilin.projectx.ui.widget;

@Deprecated
public final class LegacySlot extends RoundProgress2 {
}
