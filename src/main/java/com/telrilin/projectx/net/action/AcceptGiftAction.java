/*
 * Carries an accept-gift action's config version and OS phase. It writes them as two ints, reads
 * them back in a layout chosen by the stream's depth, and converts them into the protocol-package
 * AcceptGiftAction.
 */
package com.telrilin.projectx.net.action;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

@SuppressWarnings("serial")
public final class AcceptGiftAction implements ActionMessage {

	private int configVersion;
	private Phase osType;

	public AcceptGiftAction() {
	}

	public AcceptGiftAction(int configVersion, Phase osType) {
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
		// At depth 0 the stream holds only configVersion, so osType stays null. Any other depth
		// also holds the Phase int that write emits, which Phase.fromValue turns back into a
		// constant.
		if (stream.depth == 0) {
			configVersion = stream.readInt();
		} else {
			configVersion = stream.readInt();
			osType = Phase.fromValue(stream.readInt());
		}
	}

	@Override
	public final org.apache.a.c toMessage() {
		com.telrilin.projectx.protocol.action.AcceptGiftAction msg =
				new com.telrilin.projectx.protocol.action.AcceptGiftAction(configVersion);
		msg.configOsType = osType;

		return msg;
	}
}
