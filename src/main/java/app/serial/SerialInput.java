/*
 * Decodes data written by SerialOutput: fixed-size primitives come from DataInputStream, while
 * readVarInt, readString and readEnum undo the matching SerialOutput encodings. Objects are read
 * through SerializeHelper with the serializers array, which readObjectWith swaps for the length of
 * one nested read. When stringTable is set, each string decoded in full is added to it, and prefix
 * 2 strings refer back into it by index.
 */
package app.serial;

import app.serial.SerializeHelper.TypeHandler;
import app.collect.IndexedList;
import app.collections.ArrayUtils;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static app.serial.SerializeHelper.HANDLERS;

public final
class SerialInput extends DataInputStream
{
    public int depth;

    SerializeHelper.TypeHandler[] serializers = HANDLERS;

    public SerialInput (final InputStream in, final TypeHandler[] serializers, final TypeHandler...additional)
    {
        // Sizes the new array to hold exactly the given handlers followed by the additional ones.
        this(in, (TypeHandler[])ArrayUtils.concatInto(new TypeHandler[serializers.length + additional.length], serializers, additional));
    }

    private SerialInput (final InputStream in, final TypeHandler[] serializers)
    {
        this(in);
        this.serializers = serializers;
    }

    public SerialInput (final InputStream in) {super(in);}

    public final <T extends Enum<T>>
    T readEnum (final T[] vals) throws IOException
    {
        // The ordinal is a signed short: -1, which SerialOutput.writeEnum writes for null, comes
        // back as null, and an index at or past vals.length throws.
        final short id = readShort();
        if (id >= vals.length) {throw new IOException("Enum index out of range: " + id);}
        return id >= 0 ? vals[id] : null;
    }

    @SuppressWarnings("unchecked")
    public final <T> T
    readObject () throws IOException {return (T) readObjectWith(serializers);}

    public final Object
    readObjectWith (final TypeHandler[] serializers) throws IOException
    {
        // Saving and restoring the array keeps a nested read with another handler set from
        // changing the handlers the caller's later reads use.
        final TypeHandler[] beforeRecurse = this.serializers;
        this.serializers = serializers;
        final Object read = SerializeHelper.readObject(this);
        this.serializers = beforeRecurse;
        return read;
    }

    public final ArrayList readList () throws IOException
    {
        // The count is a plain 4-byte int, matching SerialOutput.writeList, not a varint.
        final int length = readInt();
        if (length < 0) {throw new IOException("Invalid list length: " + length);}
        final ArrayList slots = new ArrayList();
        for (int i = 0; i < length; i++)
        {
            slots.add(readObject());
        }
        return slots;
    }


    /* 7 bits per byte, low bits first; a set high bit means another byte follows */
    public final int
    readVarInt () throws IOException
    {
        // Example: bytes 0xAC 0x02 give 0x2C = 44 from the first byte and 2 << 7 = 256 from the
        // second, so 300; a fifth byte adds only bits from position 28 up.
        int b = read();
        int value = b & 0x7F;
        if ((b & 0x80) != 0)
        {
            b = read();
            value |= (b & 0x7F) << 7;
            if ((b & 0x80) != 0)
            {
                b = read();
                value |= (b & 0x7F) << 14;
                if ((b & 0x80) != 0)
                {
                    b = read();
                    value |= (b & 0x7F) << 21;
                    if ((b & 0x80) != 0) {value |= (read() & 0x7F) << 28;}
                }
            }
        }
        return value;
    }

    /*
     * Prefix 0 is null, 1 is the empty string, 2 is followed by an index
     * into the string table; anything else is the character count + 2,
     * followed by the UTF-8 encoded characters.
     */
    private char[] charBuffer = new char[32];
    IndexedList<String> stringTable = null;

    public final String
    readString() throws IOException
    {
        int read = readVarInt();
        switch (read)
        {
        case 0:  return null;
        case 1:  return "";
        case 2:
        {
            // Needs stringTable to be set, as JbinLoader's parse does; the index is itself a
            // varint.
            return stringTable.get(readVarInt());
        }
        default:
        {
            if (read < 0) {throw new IOException("Invalid string length: " + read);}
            // The count is in characters, not bytes, so readIn advances once per decoded character
            // whatever its byte length.
            final int length = read-2;

            int readIn = 0;
            int writeTo= 0;
            while (readIn < length)
            {
                if (writeTo == charBuffer.length)
                {
                    // The buffer doubles when full but is capped at length, so it never grows
                    // beyond what this string needs.
                    charBuffer = Arrays.copyOf(charBuffer, (int)Math.min(length, charBuffer.length * 2L));
                }
                int c1 = read();
                switch (c1 >> 4)
                {
                    // read returns -1 at end of stream and -1 >> 4 is still -1, so a truncated
                    // string throws EOFException.
                    case -1: {throw new EOFException();}
                    case 12: // two-byte sequence
                    case 13:
                    {
                        int c2 = read();
                        // Example: 0xC3 0xA9 gives (0x03 << 6) | 0x29 = 0xE9.
                        charBuffer[writeTo++] = (char)(((c1 & 0x1F) << 6) | (c2 & 0x3F));
                        readIn += 1;
                    }
                    break;
                    case 14: // three-byte sequence
                    {
                        int c2 = read();
                        int c3 = read();
                        charBuffer[writeTo++] = (char)(((c1 & 0x0F) << 12) | ((c2 & 0x3F) << 6) | ((c3 & 0x3F) << 0));
                        readIn += 1;
                        break;
                    }
                    // 7 bit
                    default: charBuffer[writeTo++] = (char)c1;
                             readIn += 1;
                }
            }
            final String string = new String(charBuffer, 0, writeTo);
            if (stringTable != null) {stringTable.indexOrAdd(string);}
            return string;
        }
        }
    }
}
