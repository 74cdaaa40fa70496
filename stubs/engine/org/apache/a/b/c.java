package org.apache.a.b;

/** Thrift runtime stand-in: TTransportException; a() is its type (3 = timed out, 4 = end of file, ...). */
public class c extends org.apache.a.h {
  private final int type;

  public c(int type, String message) {
    super(message);
    this.type = type;
  }

  public c(String message) { this(0, message); }

  public int a() { return type; }
}
