package com.badlogic.gdx.graphics;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Stand-in for the engine's pixmap writers; {@link b} holds the PNG writer's buffers and chunk writer. */
public class k {
    public static class b {
        public static final byte[] a = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};
        public final a b;
        public final Deflater c;
        public com.badlogic.gdx.utils.g d, e, f;
        public boolean g;
        public int h;

        public b(int initialBufferSize) {
            b = new a(initialBufferSize);
            c = new Deflater();
        }
    }

    /** A chunk being built: type and data are buffered, then written with length and CRC. */
    public static class a extends DataOutputStream {
        final ByteArrayOutputStream buffer;

        a(int initialSize) {
            this(new ByteArrayOutputStream(initialSize));
        }

        private a(ByteArrayOutputStream buffer) {
            super(buffer);
            this.buffer = buffer;
        }

        public void a(DataOutputStream target) throws IOException {
            flush();
            byte[] chunk = buffer.toByteArray();
            target.writeInt(chunk.length - 4);
            target.write(chunk);
            CRC32 crc = new CRC32();
            crc.update(chunk);
            target.writeInt((int) crc.getValue());
            buffer.reset();
        }
    }
}
