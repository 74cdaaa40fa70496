/*
 * A final subclass of CorrectRestoreArea that adds no members.
 */
package com.telrilin.projectx.ui.widget;

public final class CorrectRestoreAreaPanel extends CorrectRestoreArea {
}
