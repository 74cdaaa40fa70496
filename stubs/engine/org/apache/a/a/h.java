package org.apache.a.a;

/** Thrift runtime stand-in: TProtocolException, e.g. a required field missing on read or write. */
public class h extends org.apache.a.h {
  private final int type;

  public h(String message, byte type) {
    super(message);
    this.type = type;
  }

  public h(String message) { this(message, (byte) 0); }

  public int a() { return type; }
}
