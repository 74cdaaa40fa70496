/*
 * A RestoreArea that starts with correct set to true.
 */
package com.telrilin.projectx.ui.widget;

public class CorrectRestoreArea extends RestoreArea {
    {
        correct = true;
    }
}
