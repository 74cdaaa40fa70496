package com.telrilin.projectx.net.operation;

import app.serial.StreamSerializer;

/**
 * Base interface for use in serialization of actions.
 */
public interface OperationData extends StreamSerializer {
	org.apache.a.c toCommand();
}
