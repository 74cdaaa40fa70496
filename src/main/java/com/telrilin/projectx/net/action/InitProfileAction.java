/*
 * Carries profile-initialization data: the config version, the OS phase and an optional redeem
 * code. write emits an int, an int and a UTF string, and read adds fields as the stream's depth
 * rises. toMessage copies the version and phase into the protocol InitProfileAction, and the code
 * only when it is non-empty.
 */
package com.telrilin.projectx.net.action;

import app.common.TextUtils2;
import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

@SuppressWarnings("serial")
public final class InitProfileAction implements ActionMessage {

	public int configVersion;
	private Phase osType;
	private String redeemCode;

	public InitProfileAction() {
	}

	public InitProfileAction(int configVersion, Phase osType, String redeemCode) {
		this.configVersion = configVersion;
		this.osType = osType;
		// Turns a null code into an empty string. toMessage treats both alike and leaves the
		// protocol redeemCode unset.
		this.redeemCode = redeemCode == null ? "" : redeemCode; //$NON-NLS-1$
	}

	@Override
	public final void write(SerialOutput stream) throws IOException {
		stream.writeInt(configVersion);
		stream.writeInt(osType.value);
		stream.writeUTF(redeemCode);
	}

	@Override
	public final void read(SerialInput stream) throws IOException {
		this.configVersion = stream.readInt();
		// Depth 0 reads the version only, and depth 1 adds osType. Depth 2 and above also add
		// redeemCode, which otherwise stays null.
		if (stream.depth > 0) {
			osType = Phase.fromValue(stream.readInt());
		}
		if (stream.depth >= 2) {
			this.redeemCode = stream.readUTF();
		}
	}

	@Override
	public final org.apache.a.c toMessage() {
		com.telrilin.projectx.protocol.action.InitProfileAction msg =
				new com.telrilin.projectx.protocol.action.InitProfileAction(configVersion);
		msg.configOsType = osType;

		if (!TextUtils2.isEmpty(redeemCode)) {
			msg.redeemCode = redeemCode;
		}
		return msg;
	}

	@Override
	public final String toString() {
		return "InitProfileAction [configVersion=" + configVersion + ", osType=" + osType + ", redeemCode=" + redeemCode + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
