package org.apache.a;

import java.nio.ByteBuffer;

/** Thrift runtime stand-in: TBaseHelper, hashing, comparing and printing of field values. */
public final class d {
  private d() {}

  public static int a(long v) { return Long.hashCode(v); }
  public static int a(double v) { return Double.hashCode(v); }
  public static int a(boolean v) { return v ? 131071 : 524287; }

  public static int a(byte[] x, byte[] y) {
    return org.apache.thrift.TBaseHelper.compareTo(x, y);
  }

  public static void a(byte[] bytes, StringBuffer sb) {
    StringBuilder text = new StringBuilder();
    org.apache.thrift.TBaseHelper.toString(ByteBuffer.wrap(bytes), text);
    sb.append(text);
  }
}
