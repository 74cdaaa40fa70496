package org.apache.a.a;

/** Thrift runtime stand-in: TField, a field header (a name, b type code, c id). */
public class c {
  public final String a;
  public final byte b;
  public final short c;

  public c() { this("", (byte) 0, (short) 0); }

  public c(String name, byte type, short id) {
    this.a = name;
    this.b = type;
    this.c = id;
  }
}
