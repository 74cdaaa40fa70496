/*
 * A SelectableWidget with an Object model that adds nothing of its own.
 */
package com.telrilin.projectx.ui.widget;

public class PlaceholderWidget extends SelectableWidget<Object> {}
