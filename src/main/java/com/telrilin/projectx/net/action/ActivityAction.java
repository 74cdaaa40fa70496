/*
 * Carries a gate-start request as four values that round-trip through write and read in one fixed
 * order: config version, platform code, chapter version, context id. toMessage turns them into a
 * protocol StartGateAction. The string uses writeString/readString, so both sides must keep that
 * pairing.
 */
package com.telrilin.projectx.net.action;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.protocol.action.StartGateAction;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;

public final class ActivityAction implements ActionMessage {
    private int configVersion;
    private Phase platform;
    private int chapterVersion;
    private String contextId;

    public ActivityAction() {
    }

    public ActivityAction(int configVersion, Phase platform, int chapterVersion, String contextId) {
        this.configVersion = configVersion;
        this.platform = platform;
        this.chapterVersion = chapterVersion;
        this.contextId = contextId;
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeInt(configVersion);
        // The platform is stored as its integer value and rebuilt with Phase.fromValue on read.
        writer.writeInt(platform.value);
        writer.writeInt(chapterVersion);
        writer.writeString(contextId);
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        configVersion = reader.readInt();
        platform = Phase.fromValue(reader.readInt());
        chapterVersion = reader.readInt();
        contextId = reader.readString();
    }

    @Override
    public final org.apache.a.c toMessage() {
        // The protocol constructor takes the context id first, unlike the wire order.
        return new StartGateAction(contextId, configVersion, platform, chapterVersion);
    }
}
