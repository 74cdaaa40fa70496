package com.telrilin.projectx.ui.screens;

import app.screen.Popup;

/**
 * Base class for the views in this package.
 */
public abstract class BaseView extends Popup {
}
