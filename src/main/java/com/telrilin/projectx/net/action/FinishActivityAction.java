/*
 * Captures a finished activity: its context id, hint count, config and chapter versions, OS phase,
 * time spent, combo items and chapter id. write always emits all eight fields in a fixed order.
 * read takes the first four unconditionally and adds later fields as the stream's depth grows,
 * leaving the rest at defaults. toMessage copies every field into the protocol
 * FinishActivityAction.
 */
package com.telrilin.projectx.net.action;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

@SuppressWarnings("serial")
public final class FinishActivityAction implements ActionMessage {

	public String contextId;
	public int hintCount;
	public int configVersion;
	public int chapterVersion;
	private Phase osType;
	private long spentTime;
	private int comboItems;
	private String chapterId;

	public FinishActivityAction(String contextId,
			int configVersion,
			int chapterVersion,
			Phase osType,
			int hintCount,
			long spentTime,
			int comboItems,
			String chapterId) {
		this.contextId = contextId;
		this.hintCount = hintCount;
		this.configVersion = configVersion;
		this.chapterVersion = chapterVersion;
		this.osType = osType;
		this.chapterId = chapterId;
		this.spentTime = spentTime;
		this.comboItems = comboItems;
	}

	public FinishActivityAction() {
	}

	@Override
	public final void write(SerialOutput stream) throws IOException {
		// The order here must match read, which consumes the values positionally.
		stream.writeUTF(contextId);
		stream.writeInt(hintCount);
		stream.writeInt(configVersion);
		stream.writeInt(chapterVersion);
		stream.writeInt(osType.value);
		stream.writeLong(spentTime);
		stream.writeInt(comboItems);
		stream.writeUTF(chapterId);
	}

	@Override
	public final void read(SerialInput stream) throws IOException {
		contextId = stream.readUTF();
		hintCount = stream.readInt();
		configVersion = stream.readInt();
		chapterVersion = stream.readInt();

		// Depth 1 adds osType, and depth 2 or more also adds spentTime, comboItems and chapterId.
		// For example, at depth 1 spentTime stays 0 and chapterId stays null.
		if (stream.depth > 0) {
			osType = Phase.fromValue(stream.readInt());
		}
		if (stream.depth >= 2) {
			spentTime = stream.readLong();
			comboItems = stream.readInt();
			chapterId = stream.readUTF();
		}
	}

	@Override
	public final org.apache.a.c toMessage() {
		com.telrilin.projectx.protocol.action.FinishActivityAction msg =
				new com.telrilin.projectx.protocol.action.FinishActivityAction(contextId, hintCount, configVersion,
						chapterVersion);
		msg.configOsType = osType;
		msg.spentTime = spentTime;
		// issetFlags slots 3 and 4 are raised alongside the two primitive fields, while chapterId
		// gets no flag.
		msg.issetFlags[3] = true;
		msg.comboItems = comboItems;
		msg.issetFlags[4] = true;
		msg.chapterId = chapterId;
		return msg;
	}

	@Override
	public final String toString() {
		return "FinishActivityAction [contextId=" + contextId + ", hintCount=" + hintCount + ", configVersion=" + configVersion + ", chapterVersion=" + chapterVersion + ", spentTime=" + spentTime + ", comboItems=" + comboItems + ", chapterId=" + chapterId + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	}
}
