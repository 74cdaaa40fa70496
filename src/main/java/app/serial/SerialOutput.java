/*
 * Encodes values for SerialInput on top of DataOutputStream: writeVarInt, writeString and
 * writeEnum produce the compact forms SerialInput reads back. writeObject and writeList hand
 * values to SerializeHelper using the serializers array; writeObject swaps in a given handler set
 * for one value and throws when SerializeHelper reports the value unsupported.
 */
package app.serial;

import app.collections.ArrayUtils;
import app.serial.SerializeHelper.TypeHandler;
import app.collect.IndexedList;
import com.badlogic.gdx.utils.a_2;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import static app.serial.SerializeHelper.HANDLERS;
import static app.serial.SerializeHelper.POOL;

/*
  Pretty simple stream that writes primitives and lengths,
  *OR* just uses another serializer
 */
public final
class SerialOutput extends DataOutputStream
{
    SerializeHelper.TypeHandler[] serializers = HANDLERS;
    IndexedList<String> stringTable = null;
    protected OutputStream out;

    public SerialOutput (final OutputStream out)
    {
        super(out);
        this.out = out;
    }

    public final <T extends Enum>
    void writeEnum (final T t) throws IOException
    {
        // A null enum becomes -1, which SerialInput.readEnum turns back into null.
        writeShort((t == null) ? -1 : t.ordinal());
    }

    public final void
    writeObject (final Object value, final TypeHandler[] serializers) throws IOException
    {
        final TypeHandler[] beforeRecurse = this.serializers;
        this.serializers = serializers;
        if (!SerializeHelper.writeObject(value, this)) {throw new IOException("Unsupported value type: " + value);}
        // The previous handlers are put back so the caller's later writes keep using them.
        this.serializers = beforeRecurse;
    }

    public final void
    writeList (final List<?> list) throws IOException
    {
        final a_2<Object> array = POOL.b();
        ArrayUtils.copyToArray(list, array);
        final int size = array.b;
        // The count comes from the copied array's b field and is written as a 4-byte int, as
        // readList expects.
        writeInt(size);
        for (int i=0; i<size; ++i) {SerializeHelper.writeObject(array.a(i), this);}
        POOL.a(array);
    }

    /*
     * 7 bits per byte, low bits first; a set high bit means another byte follows.
     * Returns the number of bytes written.
     */
    public final int
    writeVarInt (int value) throws IOException
    {
        // Example: 300 >>> 7 is 2, so the first byte is 44 | 0x80 = 0xAC, and since 300 >>> 14 is
        // 0 the second byte is 2, two bytes in all. Unsigned shifts make any negative value take
        // all five bytes.
        final int r5 = (value >>> 7);
        if  (r5 == 0x0)
        {
            write((byte)(value & 0xFF));
            return 1;
        }
        write((byte)((value & 0x7F)| 0x80));

        final int r12 = (value >>> 14);
        if  (r12 == 0x0)
        {
            write((byte)r5);
            return 2;
        }
        write((byte)(r5 | 0x80));

        final int r19 = (value >>> 21);
        if  (r19 == 0x0)
        {
            write((byte)r12);
            return 3;
        }
        write((byte)(r12| 0x80));

        final int r26 = (value >>> 28);
        if  (r26 == 0x0) {write((byte)r19); return 4;}

        write((byte)(r19| 0x80));

        write((byte)r26);
        return 5;
    }

    /*
     * Prefix 0 is null, 1 is the empty string, 2 is followed by a string table
     * index; otherwise the character count + 2, then the UTF-8 encoded characters.
     */
    public final void writeString(String str) throws IOException
    {
        int c, i;
        // Bytes 0 and 1 match their one-byte varint forms, so readString decodes them with
        // readVarInt.
        if (str == null) {write(0x0); return;}
        final int length = str.length();
        if (length == 0) {writeByte(1); return;}
        else if (stringTable != null)
        {
            final int idx = stringTable.indexOrAdd(str);
            // When the table gives an index, only prefix 2 and that index are written, in place of
            // the characters.
            if (idx >= 0) {writeVarInt(2); writeVarInt(idx); return;}
        }

        // The prefix counts chars, not encoded bytes; SerialInput.readString depends on that.
        writeVarInt(length+2);

        // Leading ASCII chars go out one byte each; the loop stops at the first char above 0x7F
        // and the do-while encodes the rest.
        for (i = 0; i < length; i++)
        {
            c = str.charAt(i);
            if (c > 0x7F) {break;} else {write((byte)c);}
        }

        if (i < length)
        {
            do
            {
                // Example: 0xE9 becomes 0xC3 0xA9; chars above 0x7FF take three bytes, and each
                // half of a surrogate pair is encoded on its own as three bytes.
                c = str.charAt(i);
                /**/ if (c <= 0x7F) {write((byte)c); }
                else if (c >  0x7FF) {write((byte)(0xE0 | ((c >> 12) & 0x0F))); write((byte)(0x80 | ((c >>  6) & 0x3F))); write((byte)(0x80 | ((c >>  0) & 0x3F)));}
                else                 {write((byte)(0xC0 | ((c >>  6) & 0x1F))); write((byte)(0x80 | ((c >>  0) & 0x3F)));}
            }
            while (++i < length);
        }
    }
}
