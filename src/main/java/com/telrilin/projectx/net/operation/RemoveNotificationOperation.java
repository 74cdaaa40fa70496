/*
 * Carries one notification id, which round-trips as a single UTF string and is passed unchanged to
 * a protocol RemoveNotificationOperation.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;

import java.io.IOException;

/**
 * Manually remove notification.
 */
public final class RemoveNotificationOperation implements OperationData {
	/**
	 * With no toString override, log text for this class is Object's default.
	 */
	public String notificationId;
	
	public RemoveNotificationOperation() {
	}

	public RemoveNotificationOperation(String notificationId) {
		this.notificationId = notificationId;
	}

	@Override
	public final void write(SerialOutput writer) throws IOException {
		writer.writeUTF(notificationId);
	}

	@Override
	public final void read(SerialInput reader) throws IOException {
		notificationId = reader.readUTF();
	}

	@Override
	public final org.apache.a.c toCommand() {
		return new com.telrilin.projectx.protocol.action.RemoveNotificationOperation(notificationId);
	}
}
