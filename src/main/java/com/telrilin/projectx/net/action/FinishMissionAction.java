/*
 * Captures a finished or skipped mission: the mission id, skip flag, config and chapter versions,
 * and OS phase. write emits them as a UTF string, a boolean and three ints. read restores the
 * first four at every depth and the phase only beyond depth 0. toMessage passes the first four to
 * the protocol constructor and sets the phase separately.
 */
package com.telrilin.projectx.net.action;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

@SuppressWarnings("serial")
public final class FinishMissionAction implements ActionMessage {

	public String missionId;
	public boolean skipMission;
	public int configVersion;
	public int chapterVersion;
	private Phase osType;

	public FinishMissionAction(String missionId, boolean skipMission, int configVersion, int chapterVersion, Phase osType) {
		this.missionId = missionId;
		this.skipMission = skipMission;
		this.configVersion = configVersion;
		this.chapterVersion = chapterVersion;
		this.osType = osType;
	}

	public FinishMissionAction() {
	}

	@Override
	public final void write(SerialOutput stream) throws IOException {
		stream.writeUTF(missionId);
		stream.writeBoolean(skipMission);
		stream.writeInt(configVersion);
		stream.writeInt(chapterVersion);
		stream.writeInt(osType.value);

	}

	@Override
	public final void read(SerialInput stream) throws IOException {
		// Both branches read the same four leading fields in the same order. Only the trailing
		// Phase int depends on depth, so at depth 0 osType remains null.
		if (stream.depth == 0) {
			missionId = stream.readUTF();
			skipMission = stream.readBoolean();
			configVersion = stream.readInt();
			chapterVersion = stream.readInt();
		} else {
			missionId = stream.readUTF();
			skipMission = stream.readBoolean();
			configVersion = stream.readInt();
			chapterVersion = stream.readInt();
			osType = Phase.fromValue(stream.readInt());
		}
	}

	@Override
	public final org.apache.a.c toMessage() {
		com.telrilin.projectx.protocol.action.FinishMissionAction msg =
				new com.telrilin.projectx.protocol.action.FinishMissionAction(missionId, skipMission, configVersion,
						chapterVersion);
		// The phase is not a protocol constructor argument, so it is assigned afterwards.
		msg.configOsType = osType;
		return msg;
	}

	@Override
	public final String toString() {
		return "FinishMissionAction [missionId=" + missionId + ", skipMission=" + skipMission + ", configVersion=" + configVersion + ", chapterVersion=" + chapterVersion + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
