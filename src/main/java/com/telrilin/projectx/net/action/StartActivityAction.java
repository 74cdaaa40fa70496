/*
 * Serializes an activity start (context id, config version, chapter version, platform, chapter id)
 * and turns it into a protocol StartActivityAction. Write always emits all five values, but read
 * gates the trailing ones on reader.depth. At depth 0 it stops after the chapter version, depth 1
 * adds the platform, and depth 2 or more adds the chapter id too. Fields not read keep their
 * previous values, which are null on a freshly built instance.
 */
package com.telrilin.projectx.net.action;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

/**
 * Sent when the user starts an activity.
 */
public final class StartActivityAction implements ActionMessage {
	public String contextId;
	public int configVersion;
	public int chapterVersion;
	private String chapterId;
    private Phase type;

    public StartActivityAction() {
	}

	public StartActivityAction(String id, int version, int chapter, Phase type, String chapterId) {
        this.contextId = id;
		this.configVersion = version;
		this.chapterVersion = chapter;
        this.type = type;
		this.chapterId = chapterId;
	}

	@Override
	public final void write(SerialOutput writer) throws IOException {
		writer.writeUTF(contextId);
		writer.writeInt(configVersion);
		writer.writeInt(chapterVersion);
        // The platform goes out as its integer code and is decoded with Phase.fromValue on read.
        writer.writeInt(type.value);
		writer.writeUTF(chapterId);
	}

	@Override
	public final void read(SerialInput reader) throws IOException {
		contextId = reader.readUTF();
		configVersion = reader.readInt();
		chapterVersion = reader.readInt();
        if (reader.depth > 0) {
            this.type = Phase.fromValue(reader.readInt());
        }
		if (reader.depth >= 2) {
			chapterId = reader.readUTF();
		}
	}

	@Override
	public final org.apache.a.c toMessage() {
		// Platform and chapter id are set as fields after construction, so on a fresh instance
		// they pass through as null when read skipped them.
		com.telrilin.projectx.protocol.action.StartActivityAction message = new com.telrilin.projectx.protocol.action.StartActivityAction(contextId, configVersion, chapterVersion);
        message.configOsType = type;
        message.chapterId = chapterId;
		return message;
	}


	@Override
	public final String toString() {
		// The platform is left out of this text.
		return "StartActivityAction [contextId=" + contextId + ", configVersion=" + configVersion + ", chapterVersion="
				+ chapterVersion + ", chapterId=" + chapterId + "]";
	}
}
