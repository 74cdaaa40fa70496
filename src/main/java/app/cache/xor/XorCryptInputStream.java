/*
 * Reads the block format that XorCryptOutputStream writes. Each block is a two-byte big-endian
 * length followed by that many scrambled bytes. fillBuffer reads a whole block and hands it to
 * XorTransform.unscramble with the same key. The read methods serve bytes from the decoded block,
 * tracking them by position, and fetch the next block when it runs out. skip reads and discards
 * through the same path.
 */
package app.cache.xor;

import java.io.IOException;
import java.io.InputStream;

public final class XorCryptInputStream extends InputStream
{
	protected final InputStream source;
    
    private String key = null;
    private int keyLength;
    private int blockSize;
    private byte[] rawBuffer;
    private byte[] decoded;
    private int chunkLength;
    private int position;

    public XorCryptInputStream(InputStream source, String key)
    {
        this.source = source;
        this.key = key;
        this.keyLength = key.getBytes().length;
        // Holds the largest block the writer emits: blockSize plus the key bytes it appends. An
        // 8-byte key gives 80 + 8 = 88.
        this.blockSize = 10 * keyLength;
        this.rawBuffer = new byte[blockSize + keyLength];
    }

    private boolean fillBuffer() throws IOException
    {
    	// read next block, read header first
    	int a = source.read();
    	int b = source.read();
    	// The length is big-endian, so header bytes 0x00 0x58 give 88. A missing header byte means
    	// the stream has ended.
    	chunkLength = a == -1 || b == -1 ? -1 : 0xFFFF & ((a << 8) + b);
    	if (chunkLength < 0) return false;
    	int read = source.read(rawBuffer, 0, chunkLength);
        if (read < 0) return false;
        // A single read may return fewer bytes than asked, so this loop keeps reading until the
        // block is complete or input ends.
        while (read < chunkLength) {
        	int n = source.read(rawBuffer, read, chunkLength - read);
        	if (n < 0) break;
        	read += n;
        }
        if (chunkLength > read) {
        	// we have read less than required data
        	chunkLength = read;
            throw new RuntimeException("XorCryptInputStream: read size is smaller");
        }
        // decoded is reused when its size matches. It receives the plaintext with the trailing key
        // removed.
        decoded = XorTransform.unscramble(key, rawBuffer, chunkLength, decoded);
        position = 0;
        return true;
    }

    @Override
    public final int read(byte[] output, int off, int len) throws IOException
    {
        return readBytes(output, off, len);
    }

    private int readBytes(byte[] output, int off, int len) throws IOException
    {
        int result = 0;
        while (position < chunkLength && position < decoded.length || fillBuffer()) {
            int copy = Math.min(len, decoded.length - position);
            if (output != null) {
                System.arraycopy(decoded, position, output, off, copy);
            }
            position += copy;
            off += copy;
            len -= copy;
            result += copy;
            if (copy >= copy + len) return result;
        }
        // end of stream: report what was already copied
        return result > 0 ? result : -1;
    }

    @Override
    public final int read() throws IOException
    {
        while (position < chunkLength && position < decoded.length || fillBuffer()) {
            if (position < chunkLength && position < decoded.length) {
                // Masking keeps the result in 0..255, leaving -1 free to mean end of stream.
                return decoded[position++] & 0xff; // 0xff for sign positive result
            }
        }
        return -1;
    }

    @Override
    public final long skip(long byteCount) throws IOException
    {
        // A null output makes readBytes advance position without copying any bytes.
        return readBytes(null, 0, (int) byteCount);
    }

    @Override
    public final void close() throws IOException
    {
        source.close();
    }
}
