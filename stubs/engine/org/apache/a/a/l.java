package org.apache.a.a;

/** Thrift runtime stand-in: TStruct, a struct header (a name). */
public class l {
  public final String a;

  public l(String name) { this.a = name; }
}
