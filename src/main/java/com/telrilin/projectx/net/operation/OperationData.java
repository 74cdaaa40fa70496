package com.telrilin.projectx.net.operation;

import app.serial.FormatVersion;

/**
 * Base interface for use in serialization of actions.
 */
public interface OperationData extends FormatVersion {
	org.apache.a.c toCommand();
}
