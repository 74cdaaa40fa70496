/*
 * Holds one item identifier and converts it to and from a field-numbered wire form. a(iprot) fills
 * itemId from an input protocol, and b(oprot) writes it to an output protocol. Both call the
 * validation method a(), which throws when itemId is null. Equality and hashing treat a null
 * itemId as a state of their own, so two instances without an itemId are equal.
 */
package com.telrilin.projectx.protocol.action;

public class ConsumeItemOperation extends org.apache.a.k implements org.apache.a.c {

  private String itemId;

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TConsumeItemOperation");
  /**
   * Field name, type code 11 and field number 1; the reader stores itemId only when both the
   * number and the type code match these.
   */
  private static final org.apache.a.a.c ITEM_ID_FIELD_DESC = new org.apache.a.a.c("itemId", (byte)11, (short)1);

  /**
   * itemId starts null and has no setter, so serializing this instance fails unless the
   * one-argument constructor or a(iprot) supplies a value.
   */
  public ConsumeItemOperation() {
  }

  /** Constructor for initializing all fields */
  public ConsumeItemOperation(
    String itemId) {
    this();
    this.itemId = itemId;
  }

  private boolean hasItemId() {
    return this.itemId != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConsumeItemOperation)
      return this.equalsStruct((ConsumeItemOperation)that);
    return false;
  }

  public final boolean equalsStruct(ConsumeItemOperation that) {
    if (that == null)
      return false;

    boolean this_present_itemId = this.hasItemId();
    boolean that_present_itemId = that.hasItemId();
    if (this_present_itemId || that_present_itemId) {
      if (!(this_present_itemId && that_present_itemId))
        return false;
      if (!this.itemId.equals(that.itemId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // With itemId null the result is 8191 + 524287 = 532478; with itemId "a" (hashCode 97) it is
    // 8191 * 139262 + 97 = 1140695139.
    int hash = 8191 + (hasItemId() ? 131071 : 524287);
    if (hasItemId())
      hash = 8191 * hash + this.itemId.hashCode();
    return hash;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      // Type code 0 ends the loop; itemId is not cleared beforehand, so a message lacking field 1
      // keeps the old value.
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1: // ITEM_ID
          if (field.b == 11) {
            itemId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();

    // check for required fields
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // An instance with a null itemId throws here, before oprot receives anything.
    a();

    oprot.a();
    if (this.itemId != null) {
      oprot.a(ITEM_ID_FIELD_DESC);
      oprot.a(this.itemId);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TConsumeItemOperation(");
    sb.append("itemId:");
    if (this.itemId == null) {
      sb.append("null");
    } else {
      sb.append(this.itemId);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!hasItemId()) {
      throw new org.apache.a.a.h("Required field 'itemId' is unset! Struct:" + toString(), (byte) 0);
    }

    a(itemId, "itemId");
  }

}
