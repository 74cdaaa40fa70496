package com.telrilin.projectx.debugscreens;

import app.common.core.screens.base.AbstractScreen;

/**
 * Empty subclass of AbstractScreen with no members of its own.
 */
public class SelectionBase extends AbstractScreen {
}
