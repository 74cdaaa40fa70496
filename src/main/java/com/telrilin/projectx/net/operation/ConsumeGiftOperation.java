/*
 * Carries one gift id that round-trips as a single UTF string and becomes a protocol
 * ConsumeGiftOperation in toCommand.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.inventory.InventoryManager;

import java.io.IOException;

/**
 * Consume a gift item manually.
 */
public final class ConsumeGiftOperation implements OperationData {
    public String giftId;

    public ConsumeGiftOperation() {
    }

    public ConsumeGiftOperation(String giftId) {
        this.giftId = giftId;
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeUTF(giftId);
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        giftId = reader.readUTF();
    }

    @Override
    public final org.apache.a.c toCommand() {
        return new com.telrilin.projectx.protocol.action.ConsumeGiftOperation(giftId);
    }

    @Override
    public final String toString() {
        // The log text passes the id through InventoryManager.describeItemShort rather than
        // printing it directly.
        return "ConsumeGiftOperation [giftId=" + InventoryManager.describeItemShort(giftId) + "]";
    }
}
