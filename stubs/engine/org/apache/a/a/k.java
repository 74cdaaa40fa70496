package org.apache.a.a;

/** Thrift runtime stand-in: TSet, a set header (a element type, b size). */
public class k {
  public final byte a;
  public final int b;

  public k(byte elemType, int size) {
    this.a = elemType;
    this.b = size;
  }
}
