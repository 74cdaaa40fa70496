/*
 * Records a customization change: which CustomizationType was changed, the config version and the
 * OS phase. write emits the type's ordinal as a short followed by two ints, and read mirrors that
 * according to depth. toMessage builds the protocol CustomizationAction from the version and the
 * phase only.
 */
package com.telrilin.projectx.net.action;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

@SuppressWarnings("serial")
public final class CustomizationAction implements ActionMessage {

	public CustomizationType type;
	public int configVersion;
	private Phase osType;

	public CustomizationAction(CustomizationType type, int configVersion, Phase osType) {
		this.type = type;
		this.configVersion = configVersion;
		this.osType = osType;
	}

	public CustomizationAction() {
		
	}

	@Override
	public final void write(SerialOutput stream) throws IOException {
		// The type is stored as an ordinal, so reordering the CustomizationType constants changes
		// what earlier data decodes to. For example, ITEM is written as 2.
		stream.writeShort(type.ordinal());
		stream.writeInt(configVersion);
		stream.writeInt(osType.value);
	}

	@Override
	public final void read(SerialInput stream) throws IOException {
		if (stream.depth == 0) {
			// A short outside 0..2 makes values() indexing throw ArrayIndexOutOfBoundsException.
			type = CustomizationType.values()[stream.readShort()];
			configVersion = stream.readInt();
		} else {
			type = CustomizationType.values()[stream.readShort()];
			configVersion = stream.readInt();
			osType = Phase.fromValue(stream.readInt());
		}
	}

	@Override
	public final org.apache.a.c toMessage() {
		com.telrilin.projectx.protocol.action.CustomizationAction msg =
				new com.telrilin.projectx.protocol.action.CustomizationAction(configVersion);
		msg.osType = osType;
		return msg;
	}

	@Override
	public final String toString() {
		return "CustomizationAction [type=" + type + ", configVersion=" + configVersion + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
