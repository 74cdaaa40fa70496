package org.apache.a.b;

/** Thrift runtime stand-in: a source of the transport a client is built on. */
public interface d {
  b a();
}
