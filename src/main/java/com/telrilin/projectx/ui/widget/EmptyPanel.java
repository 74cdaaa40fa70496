/*
 * SelectableWidget over Object with no members of its own; all behavior is inherited.
 */
package com.telrilin.projectx.ui.widget;

public class EmptyPanel extends SelectableWidget<Object> {
}
