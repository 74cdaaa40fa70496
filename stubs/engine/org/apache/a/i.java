package org.apache.a;

import java.io.ByteArrayOutputStream;

/** Thrift runtime stand-in: TSerializer, a struct to bytes through a protocol factory. */
public class i {
  private final org.apache.a.a.b.a_2 factory;

  public i(org.apache.a.a.b.a_2 factory) { this.factory = factory; }

  public byte[] a(c struct) throws h {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    struct.b(factory.a(org.apache.a.b.b.of(null, bytes)));
    return bytes.toByteArray();
  }
}
