/*
 * Collects written bytes into blocks of ten times the key's byte length. When a block fills, or
 * the stream closes, it scrambles the block and writes a two-byte big-endian length followed by
 * the scrambled bytes. Scrambling appends the key, runs an XOR chain, reverses the array, then
 * runs a second chain. XorTransform.unscramble undoes these steps and checks the key it recovers.
 */
package app.cache.xor;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class XorCryptOutputStream extends OutputStream implements Closeable
{
    private final String key;
    private final int keyLength;
    private final int blockSize;
    private byte[] buffer;
    private byte[] encoded;
	public final OutputStream out;
    private int count;

    public XorCryptOutputStream(OutputStream out, String key)
    {
        this.out = out;
        this.key = key;
        this.keyLength = key.getBytes().length;
        this.blockSize = 10 * keyLength;
        this.buffer = new byte[blockSize];
        // The scrambled block (blockSize + key length) must fit the two-byte header. With an
        // 8-byte key that is 88 bytes.
        if (blockSize + keyLength >= 32767) throw new RuntimeException("Key is too long.");
    }

    @Override
    public final void write(int datum) throws IOException
    {
        buffer[count++] = (byte) datum;
        // Flushing as soon as the block is full keeps count from passing blockSize.
        if (count >= blockSize) flushBlock();
    }

    private void flushBlock() throws IOException
    {
        byte key = this.key.getBytes()[0];
        byte[] sourceData = buffer;
        int sourceLength = count;

        byte k = key;
        int s = sourceLength;
        byte[] header = this.key.getBytes();
        byte[] array = encoded;

        // scrambling input data
        int length = s + header.length;
        if (array == null || array.length != length) {
            array = new byte[length];
        }
        for (int i = 0; i < s; i++) {
            array[i] = (byte) (k ^ sourceData[i]);
            k = array[i];
        }
        for (int i = 0; i < header.length; i++) {
            array[i + s] = (byte) (k ^ header[i]);
            k = array[i + s];
        }
        // Reversing the array makes the second chain start from the end of the first chain's
        // output.
        int t = array.length >> 1;
        for (int i = 0; i < t; i++) {
            byte p = array[i];
            array[i] = array[array.length-i-1];
            array[array.length-i-1] = p;
        }
        k = key;
        for (int i = 0; i < array.length; i++) {
            array[i] = (byte) (k ^ array[i]);
            k = array[i];
        }
        encoded = array;

        int n = encoded.length;
        // write the block length header, then the encoded block
        out.write((n >>> 8) & 0xFF);
        out.write((n >>> 0) & 0xFF);
        out.write(encoded);
        count = 0;
    }

    @Override
    public final void close() throws IOException
    {
        // write remaining data
        flushBlock();
        flush();
        out.close();
        buffer = null;
        encoded = null;
    }
}
