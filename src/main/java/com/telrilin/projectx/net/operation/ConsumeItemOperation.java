/*
 * Carries an inventory item id and an optional map of final values per ResourceType. Both are
 * serialized, but toCommand builds the protocol ConsumeItemOperation from the id alone.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.inventory.InventoryManager;
import com.telrilin.projectx.model.ResourceType;

import java.util.HashMap;
import java.util.Map;
import java.io.IOException;

/**
 * Consumes an item using its inventory id.
 */
public final class ConsumeItemOperation implements OperationData {
    /**
     * Only carried through serialization, and reported by toString just as present or absent.
     */
    public HashMap<ResourceType, Long> finalValues;
    public String inventoryItemId;

    public ConsumeItemOperation() {
    }

    public ConsumeItemOperation(String id) {
        this.inventoryItemId = id;
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeUTF(inventoryItemId);
        // Null is written as count 0, the same as an empty map, so the two cannot be told apart
        // after read. Example: a map with one entry writes the id, 1, the key's value as a short
        // and the long.
        writer.writeInt(finalValues == null ? 0 : finalValues.size());
        if (finalValues != null) {
            // HashMap iteration order is unspecified, so entry order on the wire can vary; read
            // rebuilds a map, so the order has no effect.
            for (Map.Entry<ResourceType, Long> e : finalValues.entrySet()) {
                writer.writeShort(e.getKey().value);
                writer.writeLong(e.getValue());
            }
        }
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        inventoryItemId = reader.readUTF();
        int count = reader.readInt();
        // With count 0, finalValues is not assigned and keeps whatever it held, which is null on a
        // fresh instance.
        if (count > 0) {
            finalValues = new HashMap<ResourceType, Long>(count);
            for (int i = 0; i < count; i++) {
                // The key's value field written by write is used here as an index into
                // ResourceType.VALUES.
                ResourceType type = ResourceType.VALUES[reader.readShort()];
                long value = reader.readLong();
                finalValues.put(type, value);
            }
        }
    }

    @Override
    public final org.apache.a.c toCommand() {
        return new com.telrilin.projectx.protocol.action.ConsumeItemOperation(inventoryItemId);
    }

    @Override
    public final String toString() {
        return "ConsumeItemOperation [inventoryItemId=" + InventoryManager.describeItemShort(inventoryItemId)
                + ", finalValues=" + (finalValues != null) + "]";
    }
}
