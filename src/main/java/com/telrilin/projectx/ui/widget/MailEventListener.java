/*
 * Empty interface with no methods to implement.
 */
package com.telrilin.projectx.ui.widget;

public interface MailEventListener {
}
