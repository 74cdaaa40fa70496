package org.apache.a;

import java.io.ByteArrayInputStream;

/** Thrift runtime stand-in: TDeserializer, bytes into a struct through a protocol factory. */
public class f {
  private final org.apache.a.a.b.a_2 factory;

  public f(org.apache.a.a.b.a_2 factory) { this.factory = factory; }

  public void a(c struct, byte[] data) throws h {
    struct.a(factory.a(org.apache.a.b.b.of(new ByteArrayInputStream(data), null)));
  }
}
