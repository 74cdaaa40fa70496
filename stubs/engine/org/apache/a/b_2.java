package org.apache.a;

/** Thrift runtime stand-in: TApplicationException, the error a server answers with a message of type 3. */
public class b_2 extends h {
  private final int type;

  public b_2(int type, String message) {
    super(message);
    this.type = type;
  }

  public int a() { return type; }

  /** Reads the exception struct that follows a message of type 3. */
  public static b_2 a(org.apache.a.a.g in) throws h {
    try {
      org.apache.thrift.TApplicationException e = org.apache.thrift.TApplicationException.readFrom(in.delegate());
      return new b_2(e.getType(), e.getMessage());
    } catch (org.apache.thrift.TException e) {
      throw org.apache.a.a.g.wrap(e);
    }
  }
}
