/*
 * Describes one customization change by slot, gender, item id and a putOn flag, and converts it to
 * and from field-numbered wire form through a(iprot) and b(oprot). All four fields are required.
 * The validation method a() checks slot, gender and id for null and checks putOn through a
 * one-slot isset array. It runs after every read and before every write. Slot and gender travel as
 * their int value and are mapped back with findByValue; id is the only public field.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.customization2.Gender;
import com.telrilin.projectx.customization2.Slot;

public class CustomizationItemOperation extends org.apache.a.k implements org.apache.a.c {
  private Slot slot;
  private Gender gender;
  public String id;
  private boolean putOn;

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TCustomizationItemOperation");
  private static final org.apache.a.a.c SLOT_FIELD_DESC = new org.apache.a.a.c("slot", (byte)8, (short)1);
  private static final org.apache.a.a.c GENDER_FIELD_DESC = new org.apache.a.a.c("gender", (byte)8, (short)2);
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)3);
  /**
   * putOn is field 4; being a primitive, its presence comes from __isset_bit_vector rather than
   * from a null test.
   */
  private static final org.apache.a.a.c PUT_ON_FIELD_DESC = new org.apache.a.a.c("putOn", (byte)2, (short)4);

  // isset id assignments
  private static final int __PUTON_ISSET_ID = 0;
  private boolean[] __isset_bit_vector = new boolean[1];

  /**
   * slot, gender and putOn are private with no setters here, so only the four-argument constructor
   * or a(iprot) can make this instance pass validation.
   */
  public CustomizationItemOperation() {
  }

  /** Constructor for initializing all fields */
  public CustomizationItemOperation(
    Slot slot,
    Gender gender,
    String id,
    boolean putOn) {
    this();
    this.slot = slot;
    this.gender = gender;
    this.id = id;
    this.putOn = putOn;
    // Null slot, gender or id is accepted here but fails the later a() check.
    __isset_bit_vector[__PUTON_ISSET_ID] = true;
  }

  private boolean hasSlot() {
    return this.slot != null;
  }

  private boolean hasGender() {
    return this.gender != null;
  }

  private boolean hasId() {
    return this.id != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CustomizationItemOperation)
      return this.equalsStruct((CustomizationItemOperation)that);
    return false;
  }

  public final boolean equalsStruct(CustomizationItemOperation that) {
    if (that == null)
      return false;

    boolean this_present_slot = this.hasSlot();
    boolean that_present_slot = that.hasSlot();
    if (this_present_slot || that_present_slot) {
      if (!(this_present_slot && that_present_slot))
        return false;
      if (!this.slot.equals(that.slot))
        return false;
    }

    boolean this_present_gender = this.hasGender();
    boolean that_present_gender = that.hasGender();
    if (this_present_gender || that_present_gender) {
      if (!(this_present_gender && that_present_gender))
        return false;
      if (!this.gender.equals(that.gender))
        return false;
    }

    boolean this_present_id = this.hasId();
    boolean that_present_id = that.hasId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    // putOn is compared by value alone, without its isset flag.
    if (this.putOn != that.putOn)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds 131071 when present or 524287 when absent, then its value; with slot null
    // the first step gives 8191 + 524287 = 532478. Later multiplications by 8191 overflow int and
    // wrap, which still yields the same result for equal instances.
    int hash = 8191 + (hasSlot() ? 131071 : 524287);
    if (hasSlot())
      hash = 8191 * hash + this.slot.value;
    hash = 8191 * hash + (hasGender() ? 131071 : 524287);
    if (hasGender())
      hash = 8191 * hash + this.gender.value;
    hash = 8191 * hash + (hasId() ? 131071 : 524287);
    if (hasId())
      hash = 8191 * hash + this.id.hashCode();
    hash = 8191 * hash + (this.putOn ? 131071 : 524287);

    return hash;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1: // SLOT
          if (field.b == 8) {
            // If Slot.findByValue yields null for the int read, slot counts as absent and the
            // check in a() rejects the message.
            slot = Slot.findByValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2: // GENDER
          if (field.b == 8) {
            gender = Gender.findByValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3: // ID
          if (field.b == 11) {
            id = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 4: // PUT_ON
          if (field.b == 2) {
            // The flag is set only when field 4 arrives with type code 2; any other type code
            // sends it to org.apache.a.a.j.a and leaves the flag unchanged.
            putOn = iprot.k();
            __isset_bit_vector[__PUTON_ISSET_ID] = true;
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
    a();

    oprot.a();
    if (this.slot != null) {
      oprot.a(SLOT_FIELD_DESC);
      oprot.a(this.slot.value);
    }
    if (this.gender != null) {
      oprot.a(GENDER_FIELD_DESC);
      oprot.a(this.gender.value);
    }
    if (this.id != null) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.id);
    }
    // putOn is written unconditionally; the null tests above never skip a field once the earlier
    // a() call has passed, since that call requires all three to be non-null.
    oprot.a(PUT_ON_FIELD_DESC);
    oprot.a(this.putOn);
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TCustomizationItemOperation(");
    sb.append("slot:");
    if (this.slot == null) {
      sb.append("null");
    } else {
      sb.append(this.slot);
    }
    sb.append(", ");
    sb.append("gender:");
    if (this.gender == null) {
      sb.append("null");
    } else {
      sb.append(this.gender);
    }
    sb.append(", ");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("putOn:");
    sb.append(this.putOn);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!hasSlot()) {
      // Checks run in declaration order, so the exception names only the first missing field; its
      // message embeds toString, which prints null for each absent reference field.
      throw new org.apache.a.a.h("Required field 'slot' is unset! Struct:" + toString(), (byte) 0);
    }

    a(slot, "slot");

    if (!hasGender()) {
      throw new org.apache.a.a.h("Required field 'gender' is unset! Struct:" + toString(), (byte) 0);
    }

    a(gender, "gender");

    if (!hasId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }

    a(id, "id");

    if (!__isset_bit_vector[__PUTON_ISSET_ID]) {
      throw new org.apache.a.a.h("Required field 'putOn' is unset! Struct:" + toString(), (byte) 0);
    }

    a(putOn, "putOn");
  }

}
