package com.telrilin.projectx.net.operation;

import app.serial.BinaryReader;
import app.serial.BinaryWriter;

import java.io.IOException;

/**
 * Manually remove notification.
 */
public final class RemoveNotificationOperation implements OperationData {
	public String notificationId;
	
	public RemoveNotificationOperation() {
	}

	public RemoveNotificationOperation(String notificationId) {
		this.notificationId = notificationId;
	}

	@Override
	public final void write(BinaryWriter writer) throws IOException {
		writer.writeUTF(notificationId);
	}

	@Override
	public final void read(BinaryReader reader) throws IOException {
		notificationId = reader.readUTF();
	}

	@Override
	public final org.apache.a.c toCommand() {
		return new com.telrilin.projectx.protocol.action.RemoveNotificationOperation(notificationId);
	}
}
