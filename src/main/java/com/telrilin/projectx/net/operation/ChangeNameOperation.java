/*
 * Holds a first and last name, writes both as UTF strings, and sends them as one combined string
 * in a protocol ChangeNameOperation.
 */
package com.telrilin.projectx.net.operation;

import app.serial.SerialInput;
import app.serial.SerialOutput;
import app.collections.CodeWriter;

import java.io.IOException;

public final class ChangeNameOperation implements OperationData {
    public String firstName;
    public String lastName;

    public ChangeNameOperation(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public ChangeNameOperation() {
    }

    @Override
    public final void write(SerialOutput writer) throws IOException {
        writer.writeUTF(firstName);
        writer.writeUTF(lastName);
    }

    @Override
    public final void read(SerialInput reader) throws IOException {
        firstName = reader.readUTF();
        // Data read at depth 0 or 1 holds only the first name, so lastName keeps its prior value,
        // which is null on a fresh instance.
        if (reader.depth >= 2) {
            lastName = reader.readUTF();
        }
    }

    @Override
    public final org.apache.a.c toCommand() {
        // First name, a ";" separator and last name go to CodeWriter.formatTriple, whose result is
        // the single string the command takes.
        return new com.telrilin.projectx.protocol.action.ChangeNameOperation(CodeWriter.getInstance().formatTriple(firstName, ";", lastName));
    }

    @Override
    public final String toString() {
        return "ChangeNameOperation [first=" + firstName + ", last=" + lastName + "]";
    }
}
