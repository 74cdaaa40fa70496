/*
 * Round-trips data through XorCryptOutputStream and XorCryptInputStream with the same key: once
 * with byte writes and buffered reads, once with an array write and byte reads.
 */
package app.cache.xor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import org.junit.Test;

/** The save files' scrambled stream: what is written comes back as it was, over several blocks. */
public class XorCryptStreamTest {

    @Test
    public void writtenBytesReadBackAcrossBlocks() throws Exception {
        byte[] data = new byte[1000];
        // Varied bytes, so a stream that returned constant output could not match.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31 + 7);
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        XorCryptOutputStream out = new XorCryptOutputStream(sink, "secret");
        for (byte b : data) out.write(b);
        out.close();
        // The written bytes must differ from the input, checked over its first 1000 bytes; copyOf
        // pads a shorter output with zeros.
        assertFalse(Arrays.equals(data, Arrays.copyOf(sink.toByteArray(), data.length)));

        InputStream in = new XorCryptInputStream(new ByteArrayInputStream(sink.toByteArray()), "secret");
        ByteArrayOutputStream back = new ByteArrayOutputStream();
        // 1000 = 12·77 + 76, so the last read is partial.
        byte[] buf = new byte[77];
        for (int n; (n = in.read(buf, 0, buf.length)) > 0; ) back.write(buf, 0, n);
        assertArrayEquals(data, back.toByteArray());
    }

    @Test
    public void byteReadsEndAfterAWholeBlock() throws Exception {
        byte[] data = new byte[60];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        XorCryptOutputStream out = new XorCryptOutputStream(sink, "secret");
        out.write(data);
        out.close();

        InputStream in = new XorCryptInputStream(new ByteArrayInputStream(sink.toByteArray()), "secret");
        ByteArrayOutputStream back = new ByteArrayOutputStream();
        // read() must return -1 at the end, right after the 60 data bytes.
        for (int b; (b = in.read()) != -1; ) back.write(b);
        assertArrayEquals(data, back.toByteArray());
    }
}
