/*
 * BaseScreen subclass that declares no members of its own.
 */
package com.telrilin.projectx.debugscreens;

import com.telrilin.projectx.screens.BaseScreen;

public class SelectionBase extends BaseScreen {
}
