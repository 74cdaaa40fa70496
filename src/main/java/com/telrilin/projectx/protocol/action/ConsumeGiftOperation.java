/*
 * Holds one gift identifier and converts it to and from a field-numbered wire form. a(iprot) fills
 * giftId from an input protocol, and b(oprot) writes it to an output protocol. Both call the
 * validation method a(), which throws when giftId is null. Equality and hashing treat a null
 * giftId as a state of its own, so two instances without a giftId are equal.
 */
package com.telrilin.projectx.protocol.action;

public class ConsumeGiftOperation extends org.apache.a.k implements org.apache.a.c {

  private String giftId;

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TConsumeGiftOperation");
  /**
   * Field name, type code 11 and field number 1; the reader accepts giftId only when both the
   * number and the type code match these.
   */
  private static final org.apache.a.a.c GIFT_ID_FIELD_DESC = new org.apache.a.a.c("giftId", (byte)11, (short)1);

  /**
   * Leaves giftId null, and there is no setter, so only the one-argument constructor or a(iprot)
   * can make this instance pass validation.
   */
  public ConsumeGiftOperation() {
  }

  /** Constructor for initializing all fields */
  public ConsumeGiftOperation(
    String giftId) {
    this();
    this.giftId = giftId;
  }

  private boolean hasGiftId() {
    return this.giftId != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ConsumeGiftOperation)
      return this.equalsStruct((ConsumeGiftOperation)that);
    return false;
  }

  public final boolean equalsStruct(ConsumeGiftOperation that) {
    if (that == null)
      return false;

    boolean this_present_giftId = this.hasGiftId();
    boolean that_present_giftId = that.hasGiftId();
    if (this_present_giftId || that_present_giftId) {
      if (!(this_present_giftId && that_present_giftId))
        return false;
      if (!this.giftId.equals(that.giftId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // With giftId null the result is 8191 + 524287 = 532478; with giftId "a" (hashCode 97) it is
    // 8191 * (8191 + 131071) + 97 = 1140695139.
    int hash = 8191 + (hasGiftId() ? 131071 : 524287);
    if (hasGiftId())
      hash = 8191 * hash + this.giftId.hashCode();

    return hash;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      // A field with type code 0 ends the loop; giftId is not reset first, so a message without
      // field 1 leaves any earlier value in place.
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1: // GIFT_ID
          if (field.b == 11) {
            giftId = iprot.q();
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
    // Validating first means an instance with a null giftId throws before anything reaches oprot.
    a();

    oprot.a();
    if (this.giftId != null) {
      oprot.a(GIFT_ID_FIELD_DESC);
      oprot.a(this.giftId);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TConsumeGiftOperation(");
    sb.append("giftId:");
    if (this.giftId == null) {
      sb.append("null");
    } else {
      sb.append(this.giftId);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!hasGiftId()) {
      throw new org.apache.a.a.h("Required field 'giftId' is unset! Struct:" + toString(), (byte) 0);
    }

    a(giftId, "giftId");
  }

}
