package org.apache.a.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Thrift runtime stand-in: TTransport. A transport reads (a(buf, off, len)), writes
 * (b(buf, off, len)) and sends what was written (a()). The binary protocol of the served
 * libthrift runs over it through {@link #thrift()}.
 */
public abstract class b {
  public abstract int a(byte[] buf, int off, int len) throws c;

  public abstract void b(byte[] buf, int off, int len) throws c;

  public void a() throws c {}

  /** A transport over two streams, either of which may be null. */
  public static b of(final InputStream in, final OutputStream out) {
    // Flush does nothing here and a null stream fails with NullPointerException, unlike
    // libthrift's TIOStreamTransport, which flushes and throws TTransportException NOT_OPEN.
    return new b() {
      @Override public int a(byte[] buf, int off, int len) throws c {
        try {
          int n = in.read(buf, off, len);
          if (n < 0) throw new c(4, "End of stream");
          return n;
        } catch (IOException e) {
          throw new c(0, e.getMessage());
        }
      }

      @Override public void b(byte[] buf, int off, int len) throws c {
        try {
          out.write(buf, off, len);
        } catch (IOException e) {
          throw new c(0, e.getMessage());
        }
      }
    };
  }

  /** This transport as a libthrift transport. */
  public final org.apache.thrift.transport.TTransport thrift() {
    return new org.apache.thrift.transport.TTransport() {
      private final org.apache.thrift.TConfiguration config = new org.apache.thrift.TConfiguration();
      @Override public boolean isOpen() { return true; }
      @Override public void open() {}
      @Override public void close() {}
      @Override public int read(byte[] buf, int off, int len) throws org.apache.thrift.transport.TTransportException {
        try { return b.this.a(buf, off, len); } catch (c e) { throw new org.apache.thrift.transport.TTransportException(e.a(), e.getMessage()); }
      }
      @Override public void write(byte[] buf, int off, int len) throws org.apache.thrift.transport.TTransportException {
        try { b.this.b(buf, off, len); } catch (c e) { throw new org.apache.thrift.transport.TTransportException(e.a(), e.getMessage()); }
      }
      @Override public void flush() throws org.apache.thrift.transport.TTransportException {
        try { b.this.a(); } catch (c e) { throw new org.apache.thrift.transport.TTransportException(e.a(), e.getMessage()); }
      }
      @Override public org.apache.thrift.TConfiguration getConfiguration() { return config; }
      // No message size is tracked or checked here, unlike libthrift's endpoint transports, which
      // throw once a message passes the configured maximum.
      @Override public void updateKnownMessageSize(long size) {}
      @Override public void checkReadBytesAvailable(long numBytes) {}
      @Override public void resetMessageSizeAndConsumedBytes(long size) {}
    };
  }
}
