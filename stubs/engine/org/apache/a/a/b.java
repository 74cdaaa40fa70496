package org.apache.a.a;

/** Thrift runtime stand-in: TBinaryProtocol; its factory a_2 makes the served libthrift's binary protocol over a transport. */
public final class b {
  private b() {}

  public static class a_2 {
    public g a(org.apache.a.b.b transport) {
      return new g(new org.apache.thrift.protocol.TBinaryProtocol(transport.thrift()), transport);
    }
  }
}
