/*
 * Stores trees of JsonValue nodes in a binary form through SerialOutput, and reads them back as a
 * BaseJsonReader. parse adds defaultSerializer to the shared HANDLERS, and its read and write
 * handle a node, then its children depth first. writeValue and readValue must keep the same field
 * order, since nothing in the stream marks where one field ends.
 */
package app.serial;

import app.serial.SerializeHelper.TypeHandler;
import app.collect.IndexedList;
import app.cache.CacheStore;
import com.badlogic.gdx.utils.BaseJsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.IOException;
import java.io.InputStream;

import static app.serial.SerializeHelper.HANDLERS;

public class JbinLoader
implements BaseJsonReader
{
    final String[] strings = null;

    public final @Override JsonValue parse (final com.badlogic.gdx.c.a_2 file)
    {
        // Only when k() returns "jbin" is the stream from b() parsed; for any other value the
        // method returns null instead of throwing.
        if (file.k().equals("jbin"))
        {
            return parse(file.b());
        }
        else return null;
    }

    private JsonValue parse (InputStream stream)
    {
        final SerialInput in = new SerialInput(stream, HANDLERS, defaultSerializer);

        String[] strings = this.strings;
        // Each parse gets a fresh string table, so indexes written with prefix 2 only hold within
        // one stream; entries from strings, when set, are added ahead of anything read.
        in.stringTable = new IndexedList<>();
        if (strings != null)
        {
            for (String string : strings)
            {
                in.stringTable.indexOrAdd(string);
            }
        }

        try {return (JsonValue)in.readObject();}
        catch (IOException e) {return null;}
        finally
        {
            CacheStore.getInstance().closeQuietly(in);
        }
    }

    /* Writes a value's own header, then its child count and each child in turn */
    public static final TypeHandler<?> defaultSerializer =
    new TypeHandler(JsonValue.class)
    {
        @Override
        public final Object read (SerialInput in) throws IOException {
            JsonValue value = readValue(in);
            readChildren(value, in);
            return value;}

        @Override
        public final void write (Object value, SerialOutput out) throws IOException
        {
            JsonValue v = (JsonValue)value;
            writeValue(v, out);
            writeChildren(v, out);
        }
    };

    private static void writeChildren (JsonValue value, SerialOutput out) throws IOException
    {
        // Follows the g links from the f field twice: the first pass only counts, because
        // readChildren needs the count before any child arrives. Example: two leaf children give
        // varint 2, then each child's header followed by varint 0.
        int length = 0;
        JsonValue child = value.f;
        while (child != null)
        {
            ++length;
            child = child.g;
        }
        out.writeVarInt(length);
        child = value.f;
        while (child != null)
        {
            writeValue(child, out);
            writeChildren(child, out);
            child = child.g;
        }
    }

    private static void readChildren (JsonValue value, SerialInput in) throws IOException
    {
        // Rebuilds the links while reading: each child's i points at value, the first child goes
        // into value.f, and h and g join it to the previous sibling. Recursing before the next
        // sibling matches writeChildren's depth-first order.
        JsonValue previous = null;
        int length = in.readVarInt();
        for (int i=0; i<length; ++i)
        {
            JsonValue child = readValue(in);
            child.i = value;
            if (value.f == null) {value.f = child;}
            child.h = previous;
            if (previous != null) {previous.g = child;}
            readChildren(child, in);
            previous = child;
        }
    }

    private static
    void writeValue (JsonValue value, final SerialOutput out) throws IOException
    {
        // The type is stored as its enum ordinal in a short, so reordering JsonValue.ValueType
        // would misread existing data.
        out.writeEnum(value.a);
        if (value.a != JsonValue.ValueType.nullValue)
        {
            out.writeString(value.e);
            // Types outside this switch, such as object, carry nothing beyond the e string;
            // doubleValue is stored as a 4-byte float.
            switch (value.a)
            {
                case stringValue: out.writeString(value.a());break;
                case doubleValue: out.writeFloat  (value.b());break;
                case longValue:
                {
                    assert value.d() == value.e();
                    out.writeVarInt(value.e());
                } break;
                case booleanValue:
                {
                    out.writeBoolean (value.f());
                } break;
                case array: {out.writeVarInt(value.j);} break;
            }
        }
    }

    private static JsonValue readValue (SerialInput in) throws IOException
    {
        final JsonValue.ValueType type = in.readEnum(JsonValue.ValueType.values());
        JsonValue value = new JsonValue(type);
        if (value.a == JsonValue.ValueType.nullValue) {value.e(null);}
        else
        {
            value.e = in.readString();
            switch (type)
            {
                case stringValue: value.e (in.readString());     break;
                case doubleValue: value.set (in.readFloat(), null);break;
                case longValue:   value.set ((long)in.readVarInt(), null);break;
                case booleanValue:value.set (in.readBoolean());break;
                case array:       value.j = in.readVarInt();break;
            }
        }
        return value;
    }

}
