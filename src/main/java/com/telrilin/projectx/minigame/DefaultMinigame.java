/*
 * An ItemStage bound to DecodingContext, with no behaviour of its own.
 */
package com.telrilin.projectx.minigame;

import com.telrilin.projectx.activity.DecodingContext;

public class DefaultMinigame extends ItemStage<DecodingContext> {
}
