/*
 * Identifies a partner by one social network and the partner's id on that network. It serializes
 * the pair and turns it into a protocol UsePartnerOperation keyed by a SocialId.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.facebook.SocialNetwork;
import com.telrilin.projectx.customization.Partner;
import com.telrilin.projectx.rpc.social.SocialId;

import java.io.IOException;

/**
 * Use a partner.
 */
public final class UsePartnerOperation implements OperationData {
    private SocialNetwork socialType;
    private String partnerId;

    public UsePartnerOperation() {
    }

    public UsePartnerOperation(Partner partner) {
        // The id is looked up for the partner's primary network, so the id belongs to the network
        // stored beside it.
        socialType = partner.getPrimarySocialType();
        partnerId = partner.getSocialId(socialType);
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        // The network goes out through writeEnum and comes back through readEnum with
        // SocialNetwork.values(), so write and read must keep using this pair.
        writer.writeEnum(socialType);
        writer.writeUTF(partnerId);
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        socialType = reader.readEnum(SocialNetwork.values());
        partnerId = reader.readUTF();
    }

    @Override
    public final org.apache.a.c toCommand() {
        // The SocialId is built from the network's platformId and the stored partner id.
        return new com.telrilin.projectx.protocol.action.UsePartnerOperation(new SocialId(socialType.platformId, partnerId));
    }

    @Override
    public final String toString() {
        return "UsePartnerOperation [SocialType=" + socialType + ", id=" + partnerId + "]";
    }
}
