package org.apache.a.a;

/** Thrift runtime stand-in: TMap, a map header (a key type, b value type, c size). */
public class e {
  public final byte a;
  public final byte b;
  public final int c;

  public e(byte keyType, byte valueType, int size) {
    this.a = keyType;
    this.b = valueType;
    this.c = size;
  }
}
