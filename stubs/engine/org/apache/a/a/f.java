package org.apache.a.a;

/** Thrift runtime stand-in: TMessage, a message header (a name, b type: 1 call, 2 reply, 3 exception; c sequence id). */
public class f {
  public final String a;
  public final byte b;
  public final int c;

  public f(String name, byte type, int seqid) {
    this.a = name;
    this.b = type;
    this.c = seqid;
  }
}
