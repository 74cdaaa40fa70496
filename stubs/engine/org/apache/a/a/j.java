package org.apache.a.a;

/** Thrift runtime stand-in: TProtocolUtil; a(protocol, type) skips a value of that type code. */
public final class j {
  private j() {}

  public static void a(g in, byte type) throws org.apache.a.h {
    try {
      org.apache.thrift.protocol.TProtocolUtil.skip(in.delegate(), type);
    } catch (org.apache.thrift.TException e) {
      throw g.wrap(e);
    }
  }
}
