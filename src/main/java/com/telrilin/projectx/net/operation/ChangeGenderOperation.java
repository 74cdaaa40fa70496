/*
 * Carries one Gender, serialized as its ordinal in a short and converted to a protocol
 * ChangeGenderOperation through the gender's genderEnum.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import com.telrilin.projectx.customization.CustomizationItem.Gender;

import java.io.IOException;

/**
 * Change default gender.
 */
public final class ChangeGenderOperation implements OperationData {
    public Gender gender;

    public ChangeGenderOperation() {
    }

    public ChangeGenderOperation(Gender gender) {
        this.gender = gender;
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeShort(gender.ordinal());
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        // Reordering Gender constants changes what stored ordinals decode to; an out-of-range
        // short throws ArrayIndexOutOfBoundsException.
        gender = Gender.values()[reader.readShort()];
    }

    @Override
    public final org.apache.a.c toCommand() {
        return new com.telrilin.projectx.protocol.action.ChangeGenderOperation(gender.genderEnum);
    }

    @Override
    public final String toString() {
        return "ChangeGenderOperation [gender=" + gender + "]";
    }
}
