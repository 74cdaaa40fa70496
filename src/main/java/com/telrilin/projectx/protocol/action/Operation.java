/*
 * Pairs an OperationType tag with an OperationData payload and gives the pair value equality,
 * hashing, a text form and protocol read and write. a(protocol) fills both fields from a
 * header-driven loop and only then runs a(), which throws when either field is null. b(protocol)
 * runs a() before writing, so an incomplete pair never reaches the protocol. The tag travels as
 * its integer value and comes back through OperationType.findByValue.
 */
package com.telrilin.projectx.protocol.action;

public class Operation extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TOperation");
  private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 1);
  private static final org.apache.a.a.c DATA_FIELD_DESC = new org.apache.a.a.c("data", (byte) 12, (short) 2);
  /**
   * Null means unset. findByValue returns null for any number outside 0 to 9, so an unknown tag on
   * read leaves this null and a() then throws.
   */
  private OperationType type;
  private OperationData data;
  
  public Operation() {
  }

  public Operation(OperationType type, OperationData data) {
    this();
    this.type = type;
    this.data = data;
  }

  private boolean hasType() {
    return type != null;
  }

  private boolean hasData() {
    return data != null;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (obj instanceof Operation) {
      Operation other = (Operation)obj;
      if (other == null)
        return false;
      boolean thisSet = hasType();
      boolean otherSet = other.hasType();
      // Unset on both sides counts as a match; set on only one side makes the pair unequal.
      if (thisSet || otherSet) {
        if (!thisSet || !otherSet)
          return false;
        if (!type.equals(other.type))
          return false;
      }
      thisSet = hasData();
      otherSet = other.hasData();
      if (thisSet || otherSet) {
        if (!thisSet || !otherSet)
          return false;
        if (!data.isSameAs(other.data))
          return false;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Each field adds a presence marker (131071 when set, 0x7ffff when unset) and, if set, its
    // value, with 8191 as the multiplier and int overflow wrapping. With both fields unset:
    // (524287 + 8191) * 8191 wraps to 66560002, and adding 524287 gives 67084289.
    int i = (hasType() ? 131071 : 0x7ffff) + 8191;
    if (hasType())
      i = i * 8191 + type.value;
    i = i * 8191 + (hasData() ? 131071 : 0x7ffff);
    if (hasData())
      i = i * 8191 + data.hashCode();
    return i;
  }

  // Reads the struct fields from the protocol, then checks required fields.
  @Override
  public final void a(org.apache.a.a.g protocol)
    throws org.apache.a.h {
      // The loop stops at the first header whose b is 0. An unknown id in c, or a known id whose b
      // isn't the expected code, goes to org.apache.a.a.j.a instead of a field, and the loop
      // carries on.
      protocol.e();
      do {
        org.apache.a.a.c field = protocol.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
        case 1:
          if (field.b == 8) {
            type = OperationType.findByValue(protocol.n());
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        case 2:
          if (field.b == 12) {
            // A fresh payload is built for each matching header, so a repeated id 2 replaces the
            // earlier one.
            data = new OperationData();
            data.a(protocol);
          } else {
            org.apache.a.a.j.a(protocol, field.b);
          }
          break;

        default:
          org.apache.a.a.j.a(protocol, field.b);
          break;
        }
      } while (true);
      protocol.f();
      // This runs after protocol.f(), so a missing field is reported only once the whole struct
      // has been consumed.
      a();
  }

  // Checks required fields, then writes the struct to the protocol.
  @Override
  public final void b(org.apache.a.a.g protocol)
    throws org.apache.a.h {
      // Validating first makes a null type or data throw before protocol.a() is called, so nothing
      // partial is written.
      a();
      protocol.a();
      if (type != null) {
        protocol.a(TYPE_FIELD_DESC);
        protocol.a(type.value);
      }
      if (data != null) {
        protocol.a(DATA_FIELD_DESC);
        data.b(protocol);
      }
      protocol.c();
      protocol.b();
  }

  @Override
  public String toString() {
    StringBuffer stringbuffer = new StringBuffer("TOperation(");
    stringbuffer.append("type:");
    if (type == null) {
      stringbuffer.append("null");
    } else {
      stringbuffer.append(type);
    }
    stringbuffer.append(", ");
    stringbuffer.append("data:");
    if (data == null) {
      stringbuffer.append("null");
    } else {
      stringbuffer.append(data);
    }
    stringbuffer.append(")");
    return stringbuffer.toString();
  }

  // Checks that the required fields are set.
  @Override
  public final void a()
    throws org.apache.a.a.h {
      if (!hasType()) {
        throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
      }
      a(type, "type");
      if (!hasData()) {
        throw new org.apache.a.a.h("Required field 'data' is unset! Struct:" + toString(), (byte) 0);
      }
      a(data, "data");
      if (data != null) {
        a(data, "data");
      }
  }

}
