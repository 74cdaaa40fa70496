/*
 * Holds an item's name, kind and code, and a stream handler that writes and reads them. The
 * handler writes a zero byte and then name, kind and code; reading skips that byte and takes the
 * three strings back in the same order.
 */
package com.telrilin.projectx.minigame.item;

import app.serial.SerializeHelper;
import app.serial.SerialInput;
import app.serial.SerialOutput;

import java.io.IOException;

public class ItemDescriptor {
    public String name;
    public String kind;
    public String code;

    /**
     * Arguments come in name, code, kind order, which differs from the field order; read depends
     * on this when it passes n, c, k.
     */
    public ItemDescriptor(String n, String c, String k) {
        this.name = n;
        this.kind = k;
        this.code = c;
    }

    /**
     * Serialization
     */

    public static SerializeHelper.TypeHandler<?>        serializer  = new ItemDescriptorSerializer();

    /**
     * newArray lets the serialization helper build a typed ItemDescriptor array of the requested
     * length.
     */
    public static final class ItemDescriptorSerializer extends SerializeHelper.TypeHandler {
        public ItemDescriptorSerializer() {
            super(ItemDescriptor.class);
        }

        @Override
        public final void write(Object o, SerialOutput stream) throws IOException {
            ItemDescriptor item = (ItemDescriptor) o;
            stream.writeByte(0);
            SerializeHelper.writeObject(item.name, stream);
            SerializeHelper.writeObject(item.kind, stream);
            SerializeHelper.writeObject(item.code, stream);
        }

        @Override
        public final Object read(SerialInput stream) throws IOException {
            // The leading byte is read and discarded; it must stay so that the three strings line
            // up with what write emits.
            stream.readByte();
            String n = (String) stream.readObject();
            String k = (String) stream.readObject();
            String c = (String) stream.readObject();
            return new ItemDescriptor(n, c, k);
        }

        @Override
        public final Object[] newArray(int len) {
            return new ItemDescriptor[len];
        }
    }
}
