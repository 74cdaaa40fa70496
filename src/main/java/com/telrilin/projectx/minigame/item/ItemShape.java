/*
 * Describes a named item shape through point data, a radius and descriptors, with a name matcher
 * for lookups and a stream handler. The handler writes a zero byte, the name, the radius as a
 * float, and then the points and descriptors. Reading takes them back in that order and builds a
 * new shape.
 */
package com.telrilin.projectx.minigame.item;

import app.lookup.Matcher;
import app.serial.SerializeHelper;
import app.serial.SerialInput;
import app.serial.SerialOutput;

import java.io.IOException;

public class ItemShape {
    public String       name;
    public float[]      points;
    public float        radius;
    public ItemDescriptor[] descriptors;

    /**
     * Lookup
     */

    public static final Matcher<String, ItemShape> NAME_MATCHER = new Matcher() {
        @Override
        public final boolean matches(Object string, Object idx) {
            String s = (String) string;
            return ((ItemShape) idx).name.equals(s);
        }
    };

    /**
     * Serialization
     */

    public static SerializeHelper.TypeHandler<?>        serializer  = new ItemShapeSerializer();

    public static final class ItemShapeSerializer extends SerializeHelper.TypeHandler {
        public ItemShapeSerializer() {
            super(ItemShape.class);
        }

        @Override
        public final void write(Object o, SerialOutput stream) throws IOException {
            ItemShape item = (ItemShape) o;
            stream.writeByte(0);
            SerializeHelper.writeObject(item.name, stream);
            stream.writeFloat(item.radius);
            SerializeHelper.writeObject(item.points, stream);
            SerializeHelper.writeObject(item.descriptors, stream);
        }

        @Override
        public final Object read(SerialInput stream) throws IOException {
            stream.readByte();
            String n = (String) stream.readObject();
            // The radius is read right after the name, matching write; moving it would misalign
            // every field that follows.
            float r = stream.readFloat();
            float[] p = (float[]) stream.readObject();
            ItemDescriptor[] d = (ItemDescriptor[]) stream.readObject();
            return new ItemShape(n, p, r, d);
        }

        @Override
        public final Object[] newArray(int len) {
            return new ItemShape[len];
        }
    }

    /**
     * Life-cycle
     */

    public ItemShape(String n, float[] p, float r, ItemDescriptor... d) {
        // If no descriptors are passed, the varargs parameter becomes an empty array rather than
        // null.
        name = n;
        points = p;
        radius = r;
        descriptors = d;
    }
}
