/*
 * Wraps one item id that round-trips as a single UTF string and becomes a protocol
 * AddItemOperation in toCommand.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.inventory.InventoryManager;

import java.io.IOException;

/**
 * Add an item.
 */
public final class AddItemOperation implements OperationData {
    public String itemId;

    public AddItemOperation() {
    }

    public AddItemOperation(String itemId) {
        this.itemId = itemId;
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
		return new com.telrilin.projectx.protocol.action.AddItemOperation(itemId);
	}


	@Override
	public final String toString() {
		// The id is passed through InventoryManager.describeItemShort for this text rather than
		// printed directly.
		return "AddItemOperation [itemId=" + InventoryManager.describeItemShort(itemId) + "]";
	}


}
