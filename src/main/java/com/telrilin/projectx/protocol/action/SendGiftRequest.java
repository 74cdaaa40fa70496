/*
 * Carries four values: an ItemType giftType, an optional String giftSubId, a StatusCode
 * recipientAuthType and a String recipientSocialId, each with a descriptor whose id and type byte
 * drive the switch in a(iprot). All four are references, so null means unset and no flag array is
 * needed. a() requires giftType, recipientAuthType and recipientSocialId. It runs at the end of
 * a(iprot) and at the start of b(oprot), so an instance from the no-arg constructor must get those
 * three from a read before it can be written. equals and hashCode compare presence first and value
 * second, field by field.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.rpc.ItemType;
import com.telrilin.projectx.rpc.StatusCode;

public class SendGiftRequest extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSendGiftRequest");
  private static final org.apache.a.a.c GIFT_TYPE_FIELD_DESC = new org.apache.a.a.c("giftType", (byte) 8, (short) 1);

  private ItemType giftType; // required

  private static final org.apache.a.a.c GIFT_SUB_ID_FIELD_DESC = new org.apache.a.a.c("giftSubId", (byte) 11, (short) 2);

  public String giftSubId; // optional

  /**
   * The authentication type of the recipient
   */
  private static final org.apache.a.a.c RECIPIENT_AUTH_TYPE_FIELD_DESC = new org.apache.a.a.c("recipientAuthType", (byte) 8, (short) 3);

  private StatusCode recipientAuthType; // required

  private static final org.apache.a.a.c RECIPIENT_SOCIAL_ID_FIELD_DESC = new org.apache.a.a.c("recipientSocialId", (byte) 11, (short) 4);

  private String recipientSocialId; // required


  public SendGiftRequest() {
  }

  /**
   * Constructor with required fields
   */
  public SendGiftRequest(ItemType giftType, StatusCode recipientAuthType, String recipientSocialId) {
    this();
    this.giftType = giftType;
    this.recipientAuthType = recipientAuthType;
    this.recipientSocialId = recipientSocialId;
  }

  /**
   * Returns true if field giftType is set (has been assigned a value) and false otherwise
   */
  private boolean isSetGiftType() {
    return this.giftType != null;
  }

  /**
   * Returns true if field giftSubId is set (has been assigned a value) and false otherwise
   */
  private boolean isSetGiftSubId() {
    return this.giftSubId != null;
  }

  /**
   * Returns true if field recipientAuthType is set (has been assigned a value) and false otherwise
   */
  private boolean isSetRecipientAuthType() {
    return this.recipientAuthType != null;
  }

  /**
   * Returns true if field recipientSocialId is set (has been assigned a value) and false otherwise
   */
  private boolean isSetRecipientSocialId() {
    return this.recipientSocialId != null;
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null) {
      return false;
    }
    if (_that instanceof SendGiftRequest) {
      SendGiftRequest that = (SendGiftRequest) _that;
      if (that == null) {
        return false;
      }

      // Every field follows the same pattern. Both unset matches, only one set returns false, and
      // both set compares with equals, so a null giftSubId matches only another null giftSubId.
      boolean this_present_giftType = true && this.isSetGiftType();
      boolean that_present_giftType = true && that.isSetGiftType();
      if (this_present_giftType || that_present_giftType) {
        if (!(this_present_giftType && that_present_giftType)) {
          return false;
        }
        if (!this.giftType.equals(that.giftType)) {
          return false;
        }
      }

      boolean this_present_giftSubId = true && this.isSetGiftSubId();
      boolean that_present_giftSubId = true && that.isSetGiftSubId();
      if (this_present_giftSubId || that_present_giftSubId) {
        if (!(this_present_giftSubId && that_present_giftSubId)) {
          return false;
        }
        if (!this.giftSubId.equals(that.giftSubId)) {
          return false;
        }
      }

      boolean this_present_recipientAuthType = true && this.isSetRecipientAuthType();
      boolean that_present_recipientAuthType = true && that.isSetRecipientAuthType();
      if (this_present_recipientAuthType || that_present_recipientAuthType) {
        if (!(this_present_recipientAuthType && that_present_recipientAuthType)) {
          return false;
        }
        if (!this.recipientAuthType.equals(that.recipientAuthType)) {
          return false;
        }
      }

      boolean this_present_recipientSocialId = true && this.isSetRecipientSocialId();
      boolean that_present_recipientSocialId = true && that.isSetRecipientSocialId();
      if (this_present_recipientSocialId || that_present_recipientSocialId) {
        if (!(this_present_recipientSocialId && that_present_recipientSocialId)) {
          return false;
        }
        if (!this.recipientSocialId.equals(that.recipientSocialId)) {
          return false;
        }
      }

      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // With giftType unset, this step gives 1*8191+524287 = 532478 and no value is added. When
    // giftType is set, 131071 is added instead and giftType.value is then mixed in with another
    // *8191.
    hashCode = hashCode * 8191 + ((isSetGiftType()) ? 131071 : 524287);

    if (isSetGiftType()) {
      hashCode = hashCode * 8191 + giftType.value;
    }

    hashCode = hashCode * 8191 + ((isSetGiftSubId()) ? 131071 : 524287);

    if (isSetGiftSubId()) {
      // The strings are hashed by content, which keeps hashCode consistent with equals, since
      // equals also compares the strings with equals.
      hashCode = hashCode * 8191 + giftSubId.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetRecipientAuthType()) ? 131071 : 524287);

    if (isSetRecipientAuthType()) {
      hashCode = hashCode * 8191 + recipientAuthType.value;
    }

    hashCode = hashCode * 8191 + ((isSetRecipientSocialId()) ? 131071 : 524287);

    if (isSetRecipientSocialId()) {
      hashCode = hashCode * 8191 + recipientSocialId.hashCode();
    }

    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    org.apache.a.a.c field;
    iprot.e();
    while (true) {
      field = iprot.g();
      // field type 0 marks the end of the struct; 8 is i32, 11 is string
      if (field.b == 0) {
        break;
      }

      // Ids 1 through 4 match the descriptors. A wrong type byte for a known id, or any other id,
      // is passed to org.apache.a.a.j.a with that byte, and the field is left as it was.
      switch (field.c) {
        case 1:
          if (field.b == 8) {
            // Whatever ItemType.fromValue returns is stored. A null result leaves giftType unset,
            // so the a() call after the loop throws.
            this.giftType = ItemType.fromValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.giftSubId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 8) {
            this.recipientAuthType = StatusCode.fromValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 11) {
            this.recipientSocialId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();

    // Enforces the three required fields once the loop ends. giftSubId may stay null.
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // A missing required field throws here, before oprot receives any call.
    a();

    oprot.a();
    // Once a() has passed, the three required references are non-null, so they are always written.
    // Only giftSubId can be skipped, and only when it is null.
    if (this.giftType != null) {

      oprot.a(GIFT_TYPE_FIELD_DESC);
      // Each enum is written as its int value, the same number that the read side hands to
      // ItemType.fromValue or StatusCode.fromValue.
      oprot.a(this.giftType.value);

    }
    if (this.giftSubId != null) {
      if (isSetGiftSubId()) {
        oprot.a(GIFT_SUB_ID_FIELD_DESC);
        oprot.a(this.giftSubId);
      }
    }
    if (this.recipientAuthType != null) {

      oprot.a(RECIPIENT_AUTH_TYPE_FIELD_DESC);
      oprot.a(this.recipientAuthType.value);

    }
    if (this.recipientSocialId != null) {

      oprot.a(RECIPIENT_SOCIAL_ID_FIELD_DESC);
      oprot.a(this.recipientSocialId);

    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // Required fields are printed even when null, as the text null, while giftSubId appears only
    // when set. a() puts this text into its exception message, so it has to work when fields are
    // unset.
    StringBuffer sb = new StringBuffer("TSendGiftRequest(");

    sb.append("giftType:");
    if (this.giftType == null) {
      sb.append("null");
    } else {
      sb.append(this.giftType);
    }
    if (isSetGiftSubId()) {
      sb.append(", ");
      sb.append("giftSubId:");
      if (this.giftSubId == null) {
        sb.append("null");
      } else {
        sb.append(this.giftSubId);
      }
    }
    sb.append(", ");
    sb.append("recipientAuthType:");
    if (this.recipientAuthType == null) {
      sb.append("null");
    } else {
      sb.append(this.recipientAuthType);
    }
    sb.append(", ");
    sb.append("recipientSocialId:");
    if (this.recipientSocialId == null) {
      sb.append("null");
    } else {
      sb.append(this.recipientSocialId);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!isSetGiftType()) {
      throw new org.apache.a.a.h("Required field 'giftType' is unset! Struct:" + toString(), (byte) 0);
    }
    // Each value is passed to a(value, name) only after its null check. The checks stop at the
    // first missing field, so the exception names only that one.
    a(giftType, "giftType");

    if (!isSetRecipientAuthType()) {
      throw new org.apache.a.a.h("Required field 'recipientAuthType' is unset! Struct:" + toString(), (byte) 0);
    }
    a(recipientAuthType, "recipientAuthType");

    if (!isSetRecipientSocialId()) {
      throw new org.apache.a.a.h("Required field 'recipientSocialId' is unset! Struct:" + toString(), (byte) 0);
    }
    a(recipientSocialId, "recipientSocialId");

  }

}
