package org.apache.a.a;

/** Thrift runtime stand-in: TList, a list header (a element type, b size). */
public class d {
  public final byte a;
  public final int b;

  public d(byte elemType, int size) {
    this.a = elemType;
    this.b = size;
  }
}
