/*
 * Holds a notification action's config version and OS phase. It writes them as two ints, reads
 * them back according to the stream's depth, and converts them into the protocol
 * NotificationAction.
 */
package com.telrilin.projectx.net.action;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

@SuppressWarnings("serial")
public final class NotificationAction implements ActionMessage {

	public int configVersion;
	private Phase osType;

	public NotificationAction() {
	}

	public NotificationAction(int configVersion, Phase osType) {
		this.configVersion = configVersion;
		this.osType = osType;
	}

	@Override
	public final void write(SerialOutput stream) throws IOException {
		stream.writeInt(configVersion);
		stream.writeInt(osType.value);
	}

	@Override
	public final void read(SerialInput stream) throws IOException {
		// At depth 0 only the version is stored, so osType stays null. Any other depth also reads
		// the phase int that write produces.
		if (stream.depth == 0) {
			configVersion = stream.readInt();
		} else {
			configVersion = stream.readInt();
			osType = Phase.fromValue(stream.readInt());
		}
	}

	@Override
	public final org.apache.a.c toMessage() {
		com.telrilin.projectx.protocol.action.NotificationAction msg =
				new com.telrilin.projectx.protocol.action.NotificationAction(configVersion);
		// The protocol constructor takes only the version, so the phase goes onto configOsType
		// separately.
		msg.configOsType = osType;

		return msg;

	}

	@Override
	public final String toString() {
		return "NotificationAction [configVersion=" + configVersion + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
