/*
 * Records a change to one resource, identified by a StatType and an id, with an int value and a
 * final value. It builds a protocol ChangeResourceOperation from them. The four fields round-trip
 * in a fixed order, with the type as an ordinal short.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.customization.ResourceHelper;
import com.telrilin.projectx.customization.StatType;
import com.telrilin.projectx.model.Resource;

import java.io.IOException;

/**
 * This operation can change the specified resource value.
 */
public final class ChangeResourceOperation implements OperationData {
    /**
     * Encoded by ordinal, so the order of StatType constants is part of the stored format.
     */
    public StatType resource;
    public String resourceId;
    public int value;
    public int finalValue;

    public ChangeResourceOperation(StatType resource, String resourceId, int value, int finalValue) {
        this.resource = resource;
        this.resourceId = resourceId;
        this.value = value;
        this.finalValue = finalValue;
    }

    public ChangeResourceOperation() {
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeShort(resource.ordinal());
        writer.writeUTF(resourceId);
        writer.writeInt(value);
        writer.writeInt(finalValue);
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        // An ordinal outside StatType's range throws ArrayIndexOutOfBoundsException.
        resource = StatType.values()[reader.readShort()];
        resourceId = reader.readUTF();
        value = reader.readInt();
        finalValue = reader.readInt();
    }

    @Override
    public final org.apache.a.c toCommand() {
        // ENERGY and every other type build the command the same way: a Resource from
        // ResourceHelper.toDataType(resource) and resourceId, plus the value, and then
        // setFinalValue. A null resource makes this switch throw NullPointerException.
        switch (resource) {
            case ENERGY:
                com.telrilin.projectx.protocol.action.ChangeResourceOperation energyOperation = new com.telrilin.projectx.protocol.action.ChangeResourceOperation(new Resource(
                        ResourceHelper.toDataType(resource), resourceId), value);
                energyOperation.setFinalValue(finalValue);
                return energyOperation;
            default:
                com.telrilin.projectx.protocol.action.ChangeResourceOperation changeOperation = new com.telrilin.projectx.protocol.action.ChangeResourceOperation(new Resource(
                        ResourceHelper.toDataType(resource), resourceId), value);
                changeOperation.setFinalValue(finalValue);
                return changeOperation;
        }
    }

    @Override
    public final String toString() {
        return "ChangeResourceOperation [resource=" + resource + ", id=" + resourceId + ", value=" + value
                + ", finalValue=" + finalValue + "]";
    }
}
