/*
 * Describes one customization item change: an item id, a slot, a gender and the putOn flag. It
 * serializes them as a UTF id, two ordinal shorts and a boolean, and converts them to a protocol
 * CustomizationItemOperation. Read must consume the fields in the same order write emits them.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.customization.CustomizationItem.Gender;
import com.telrilin.projectx.customization.CustomizationItem.SlotType;
import com.telrilin.projectx.protocol.action.CustomizationItemOperation;

import java.io.IOException;

public final class ChangeCustomizationOperation implements OperationData {
    String customizationId;
    /**
     * Slot and gender travel as enum ordinals, so the order of SlotType and Gender constants is
     * part of the wire format. An ordinal out of range throws ArrayIndexOutOfBoundsException in
     * read.
     */
    SlotType slot;
    Gender gender;
    boolean putOn;

    public ChangeCustomizationOperation(String customizationId, SlotType slot, Gender gender, boolean putOn) {
        this.customizationId = customizationId;
        this.slot = slot;
        this.gender = gender;
        this.putOn = putOn;
    }

    public ChangeCustomizationOperation() {
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeUTF(customizationId);
        writer.writeShort(slot.ordinal());
        writer.writeShort(gender.ordinal());
        writer.writeBoolean(putOn);
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        customizationId = reader.readUTF();
        slot = SlotType.values()[reader.readShort()];
        gender = Gender.values()[reader.readShort()];
        putOn = reader.readBoolean();
    }

    @Override
    public final org.apache.a.c toCommand() {
        // The command takes the protocol-side slotEnum and genderEnum values, not the local enums.
        return new CustomizationItemOperation(slot.slotEnum, gender.genderEnum, customizationId, putOn);
    }

    @Override
    public final String toString() {
        return "ChangeCustomizationOperation [id=" + customizationId + ", slot=" + slot + ", gender=" + gender
                + ", putOn=" + putOn + "]";
    }
}
