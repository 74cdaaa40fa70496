/*
 * Holds an add-item action's config version and OS phase. It serializes both as ints, restores
 * them in a depth-dependent layout, and turns them into the protocol AddItemAction.
 */
package com.telrilin.projectx.net.action;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

@SuppressWarnings("serial")
public final class AddItemAction implements ActionMessage {

	private int configVersion;
	private Phase osType;

	public AddItemAction(int configVersion, Phase osType) {
		this.configVersion = configVersion;
		this.osType = osType;
	}

	public AddItemAction() {
	}

	@Override
	public final void write(SerialOutput stream) throws IOException {
		stream.writeInt(configVersion);
		stream.writeInt(osType.value);
	}

	@Override
	public final void read(SerialInput stream) throws IOException {
		// At depth 0 only configVersion is present, and osType is left null. Deeper streams also
		// hold the Phase int that write emits.
		if (stream.depth == 0) {
			configVersion = stream.readInt();
		} else {
			configVersion = stream.readInt();
			osType = Phase.fromValue(stream.readInt());
		}
	}

	@Override
	public final org.apache.a.c toMessage() {
		// Unlike its sibling actions, this one passes osType through the protocol constructor.
		return new com.telrilin.projectx.protocol.action.AddItemAction(configVersion, osType);
	}

	@Override
	public final String toString() {
		return "AddItemAction [configVersion=" + configVersion + ", osType=" + osType + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
