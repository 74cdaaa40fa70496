/*
 * Combines FormatVersion's read and write with conversion into a protocol message.
 */
package com.telrilin.projectx.net.action;

import app.serial.FormatVersion;

public interface ActionMessage extends FormatVersion {
	org.apache.a.c toMessage();

}
