package org.apache.a;

/** Thrift runtime stand-in: TException, the base of every Thrift failure. */
public class h extends Exception {
  public h() {}
  public h(String message) { super(message); }
  public h(Throwable cause) { super(cause); }
  public h(String message, Throwable cause) { super(message, cause); }
}
