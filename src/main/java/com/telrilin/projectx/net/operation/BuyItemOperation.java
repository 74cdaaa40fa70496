/*
 * Wraps one item id to buy; it round-trips as a single UTF string and becomes a protocol
 * BuyItemOperation in toCommand.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.inventory.InventoryManager;

import java.io.IOException;

/**
 * Buy an item.
 */
public final class BuyItemOperation implements OperationData {
    public String itemId;

    public BuyItemOperation() {
    }

    public BuyItemOperation(String id) {
        this.itemId = id;
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeUTF(itemId);
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        itemId = reader.readUTF();
    }

    @Override
    public final org.apache.a.c toCommand() {
        return new com.telrilin.projectx.protocol.action.BuyItemOperation(itemId);
    }


    @Override
    public final String toString() {
        // The id is shown through InventoryManager.describeItemShort rather than printed directly.
        return "BuyItemOperation [itemId=" + InventoryManager.describeItemShort(itemId) + "]";
    }


}
