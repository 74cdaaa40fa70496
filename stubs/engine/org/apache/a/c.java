package org.apache.a;

/** Thrift runtime stand-in: TBase, a struct that reads itself from (a) and writes itself to (b) a protocol. */
public interface c {
  void a(org.apache.a.a.g in) throws h;
  void b(org.apache.a.a.g out) throws h;
}
