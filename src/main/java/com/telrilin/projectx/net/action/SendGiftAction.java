/*
 * Holds a batch of gift requests plus a config version and platform, and serializes them with a
 * length-prefixed list. It converts them into one protocol SendGiftAction whose request list comes
 * from buildRequests. Write always emits the platform after the list, while read only expects it
 * when reader.depth is not 0. Enum fields travel as ordinal shorts, so reordering GiftType or
 * SocialNetwork constants changes how stored data decodes.
 */
package com.telrilin.projectx.net.action;

import app.common.TextUtils2;
import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.facebook.GiftType;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.protocol.action.SendGiftRequest;
import com.telrilin.projectx.rpc.Phase;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Sends gifts to the listed recipients.
 */
public final class SendGiftAction implements ActionMessage {
    /**
     * Null and empty are kept apart on the wire: null is written as count -1 and read back as
     * null, while an empty list is written as 0 and read back as an empty list.
     */
    public ArrayList<GiftRequest> requests;
    public int configVersion;
    private Phase platform;

    public SendGiftAction(ArrayList<GiftRequest> requests, int configVersion, Phase platform) {
        this.requests = requests;
        this.configVersion = configVersion;
        this.platform = platform;
    }

    public SendGiftAction() {
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeInt(configVersion);
        if (requests != null) {
            writer.writeInt(requests.size());
            int size = requests.size();
            for (int i = 0; i < size; i++) { // process each selected user...
                final GiftRequest friend = requests.get(i);
                writer.writeShort(friend.type.ordinal());
                writer.writeShort(friend.authType.ordinal());
                writer.writeUTF(friend.socialId);
                // A null sub-id is written as an empty string, so after read it comes back as ""
                // rather than null; buildRequests treats both as absent.
                writer.writeUTF(friend.giftSubId == null ? "" : friend.giftSubId);
            }
        } else {
            writer.writeInt(-1);
        }
        writer.writeInt(platform.value);
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        // version 0 carries no platform
        if (reader.depth == 0) {
            configVersion = reader.readInt();
            int count = reader.readInt();
            // Any negative count, not only -1, leaves requests null.
            if (count >= 0) {
                requests = new ArrayList<GiftRequest>(count);
                for (int i = 0; i < count; i++) {
                    final GiftRequest friend = new GiftRequest();
                    // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException
                    // here.
                    friend.type = GiftType.values()[reader.readShort()];
                    friend.authType = SocialNetwork.values()[reader.readShort()];
                    friend.socialId = reader.readUTF();
                    friend.giftSubId = reader.readUTF();
                    requests.add(friend);
                }
            } else {
                requests = null;
            }
        } else {
            // Same list layout as the depth 0 branch, followed by the platform code that write
            // always appends.
            configVersion = reader.readInt();
            int count = reader.readInt();
            if (count >= 0) {
                requests = new ArrayList<GiftRequest>(count);
                for (int i = 0; i < count; i++) {
                    final GiftRequest friend = new GiftRequest();
                    friend.type = GiftType.values()[reader.readShort()];
                    friend.authType = SocialNetwork.values()[reader.readShort()];
                    friend.socialId = reader.readUTF();
                    friend.giftSubId = reader.readUTF();
                    requests.add(friend);
                }
            } else {
                requests = null;
            }
            this.platform = Phase.fromValue(reader.readInt());
        }
    }

    @Override
    public final org.apache.a.c toMessage() {
        com.telrilin.projectx.protocol.action.SendGiftAction message = new com.telrilin.projectx.protocol.action.SendGiftAction(buildRequests(), configVersion);
        // The platform is set as a field after construction rather than passed to the constructor.
        message.configOsType = platform;
        return message;
    }

    /**
     * Maps each request to a SendGiftRequest using the gift type's id and the network's
     * platformId; with requests null the result is an empty list, never null. Example: two
     * requests, one with sub-id "a" and one with "", give two entries, and only the first carries
     * giftSubId.
     */
    private ArrayList<SendGiftRequest> buildRequests() {
        final ArrayList<SendGiftRequest> result = new ArrayList<SendGiftRequest>();
        if (requests != null) {
            int size = requests.size();
            for (int j = 0; j < size; j++) {
                GiftRequest gift = requests.get(j);
                SendGiftRequest sendGiftRequest = new SendGiftRequest(gift.type.id, gift.authType.platformId, gift.socialId);
                if (!TextUtils2.isEmpty((CharSequence) gift.giftSubId)) {
                    sendGiftRequest.giftSubId = gift.giftSubId;
                }
                result.add(sendGiftRequest);
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        // The platform is left out of this text.
        return "SendGiftAction [configVersion=" + configVersion + ", requests=" + requests + "]";
    }
}
