/*
 * Decodes Base64 text read from a Reader into raw bytes written to an OutputStream, one
 * four-character group at a time. The constructor builds a reverse lookup table from the
 * 64-character alphabet. decode looks up each character through decodeChar and writes one to three
 * bytes per group, depending on '=' padding, and returns the total byte count.
 */
package app.cache;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Arrays;

// Base 64 decode
public final class Base64Decoder
{
    private final static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private char[] encodeTable = null;
    private int[] decodeTable = null;

    public Base64Decoder()
    {
        encodeTable = new char[64];
        for (int i = 0; i < 64; i++) encodeTable[i] = ALPHABET.charAt(i);
        // The table is sized to the highest alphabet character plus one ('z' gives 123), so a char
        // indexes it directly. Every slot not filled from the alphabet stays -1, which marks the
        // character as invalid.
        int max = 0;
        for (int i = 0; i < 64; i++) {
            if (ALPHABET.charAt(i) > max) max = ALPHABET.charAt(i);
        }
        max += 1;
        decodeTable = new int[max];
        Arrays.fill(decodeTable, -1);
        for (int i = 0; i < 64; i++) {
            decodeTable[ALPHABET.charAt(i)] = i;
        }
    }

    private int decodeChar(char ch)
    {
        // A char above 'z' lies past the end of the table, so it raises
        // ArrayIndexOutOfBoundsException instead of the message below.
        int v = decodeTable[ch];
        if (v < 0) throw new RuntimeException("invalid base64 character: " + ch);
        return v;
    }

    public final long decode(Reader reader, OutputStream out) throws IOException
    {
        byte[] buffer = new byte[3];
        char[] data = new char[4];
        long totalWritten = 0;
        for (;;) {
            int length  = reader.read(data);
            if (length == -1) break;
            // Each read must fill all four slots. Any other count, including a trailing partial
            // group, raises this exception.
            if (length != 4) throw new RuntimeException("Invalid source padding");
            int a = decodeChar(data[0]);
            int b = decodeChar(data[1]);
            // Example for "TWE=": a=19 and b=22 give (19<<2)+(22>>4)=77. c=4 gives
            // ((22&0xF)<<4)+(4>>2)=97. The '=' in the last slot stops decoding at count 2.
            buffer[0] = (byte) ((a << 2) + (b >> 4));
            int count = 1;
            if (data[2] != '=') {
                int c = decodeChar(data[2]);
                buffer[1] = (byte) (((b & 0xF) << 4) + (c >> 2));
                if (data[3] != '=') {
                    int d = decodeChar(data[3]);
                    buffer[2] = (byte) (((c & 0x3) << 6) + d);
                    count = 3;
                } else {
                    count = 2;
                }
            }
            out.write(buffer, 0, count);
            totalWritten += count;
        }
        return totalWritten;
    }
}
