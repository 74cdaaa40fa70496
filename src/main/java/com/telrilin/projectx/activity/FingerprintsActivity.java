/*
 * Holds one record with four string fields, two of them (id and resourceId) required, and moves it
 * to and from a protocol object the caller passes in. Reading in a(iprot) loops over incoming
 * field headers and assigns each field whose id and type code match, then calls a(), so a record
 * missing id or resourceId throws once the read finishes. Writing in b(oprot) calls a() first, so
 * nothing is written for an incomplete record, and then emits the non-null fields in id order 1 to
 * 5. equals and hashCode treat a null field as unset.
 */
package com.telrilin.projectx.activity;

/** Thrift-структура TFingerprintsActivity: обязательные id и resourceId, необязательные тексты и изображение результата.
 */
public class FingerprintsActivity extends org.apache.a.k implements org.apache.a.c {
  /**
   * Each descriptor pairs a field name with a type code and a numeric id. The read switch matches
   * incoming headers on these same ids 1 to 5 and on type code 11, so renumbering a descriptor
   * also means changing its case.
   */
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TFingerprintsActivity");
  private static final org.apache.a.a.c ID_FIELD = new org.apache.a.a.c("id", (byte) 11, (short) 1);
  private static final org.apache.a.a.c RESOURCE_ID_FIELD = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
  private static final org.apache.a.a.c HUD_TEXT_FIELD = new org.apache.a.a.c("hudText", (byte) 11, (short) 3);
  private static final org.apache.a.a.c RESULT_TEXT_FIELD = new org.apache.a.a.c("resultText", (byte) 11, (short) 4);
  private static final org.apache.a.a.c RESULT_IMAGE_FIELD = new org.apache.a.a.c("resultImage", (byte) 11, (short) 5);
  public String id;
  public String resourceId;
  public String hudText;
  public String resultText;
  public String resultImage;

  /**
   * Presence is only nullness, with no separate flag, so assigning null to a field makes it unset
   * for equals, hashCode, toString and writing.
   */
  private boolean isSetId() {
    return id != null;
  }

  private boolean isSetResourceId() {
    return resourceId != null;
  }

  private boolean isSetHudText() {
    return hudText != null;
  }

  private boolean isSetResultText() {
    return resultText != null;
  }

  private boolean isSetResultImage() {
    return resultImage != null;
  }

  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof FingerprintsActivity) {
      FingerprintsActivity that = (FingerprintsActivity)obj;
      if (that == null) {
        return false;
      }
      // Each field follows the same rule. If both sides lack the field, it counts as equal. If
      // only one side has it, the result is false. If both have it, the values are compared with
      // String.equals. The first field that differs ends the comparison.
      boolean this_present_id = isSetId();
      boolean that_present_id = that.isSetId();
      if (this_present_id || that_present_id) {
        if (!this_present_id || !that_present_id) {
          return false;
        }
        if (!this.id.equals(that.id)) {
          return false;
        }
      }
      boolean this_present_resourceId = isSetResourceId();
      boolean that_present_resourceId = that.isSetResourceId();
      if (this_present_resourceId || that_present_resourceId) {
        if (!this_present_resourceId || !that_present_resourceId) {
          return false;
        }
        if (!this.resourceId.equals(that.resourceId)) {
          return false;
        }
      }
      boolean this_present_hudText = isSetHudText();
      boolean that_present_hudText = that.isSetHudText();
      if (this_present_hudText || that_present_hudText) {
        if (!this_present_hudText || !that_present_hudText) {
          return false;
        }
        if (!this.hudText.equals(that.hudText)) {
          return false;
        }
      }
      boolean this_present_resultText = isSetResultText();
      boolean that_present_resultText = that.isSetResultText();
      if (this_present_resultText || that_present_resultText) {
        if (!this_present_resultText || !that_present_resultText) {
          return false;
        }
        if (!this.resultText.equals(that.resultText)) {
          return false;
        }
      }
      boolean this_present_resultImage = isSetResultImage();
      boolean that_present_resultImage = that.isSetResultImage();
      if (this_present_resultImage || that_present_resultImage) {
        if (!this_present_resultImage || !that_present_resultImage) {
          return false;
        }
        if (!this.resultImage.equals(that.resultImage)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public int hashCode() {
    // Each field adds a presence marker and then, only when present, its value's hash, so an
    // absent field and an empty string hash differently. For example, the first step gives
    // 1*8191+131071 = 139262 when id is set and 1*8191+524287 = 532478 when it is not. Later steps
    // may overflow int and wrap, which is harmless for a hash.
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + id.hashCode();
    hashCode = hashCode * 8191 + ((isSetResourceId()) ? 131071 : 524287);
    if (isSetResourceId())
      hashCode = hashCode * 8191 + resourceId.hashCode();
    hashCode = hashCode * 8191 + ((isSetHudText()) ? 131071 : 524287);
    if (isSetHudText())
      hashCode = hashCode * 8191 + hudText.hashCode();
    hashCode = hashCode * 8191 + ((isSetResultText()) ? 131071 : 524287);
    if (isSetResultText())
      hashCode = hashCode * 8191 + resultText.hashCode();
    hashCode = hashCode * 8191 + ((isSetResultImage()) ? 131071 : 524287);
    if (isSetResultImage())
      hashCode = hashCode * 8191 + resultImage.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true)
    {
      // The loop stops at a header whose b is 0. Otherwise field.c is the id switched on below,
      // and field.b is the type code checked against 11.
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
      case 1:
        if (field.b == 11) {
          this.id = iprot.q();
        } else {
          // On a type-code mismatch the header goes to j.a with its type code and the field is not
          // assigned. A field that the input never supplies keeps whatever value this object
          // already held, so reading into a reused instance can leave old values behind.
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      case 2:
        if (field.b == 11) {
          this.resourceId = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      case 3:
        if (field.b == 11) {
          this.hudText = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      case 4:
        if (field.b == 11) {
          this.resultText = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      case 5:
        if (field.b == 11) {
          this.resultImage = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }break;
      // Ids outside 1 to 5 take the same route and change no field.
      default:
        org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
    // Validation runs only after the whole record is read, so fields read before the failure stay
    // assigned when the exception is thrown.
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Checking required fields before anything reaches oprot means a missing id or resourceId
    // throws without writing a partial record.
    a();

    oprot.a();
    if (this.id != null) {
      oprot.a(ID_FIELD);
      oprot.a(this.id);
    }
    if (this.resourceId != null) {
      oprot.a(RESOURCE_ID_FIELD);
      oprot.a(this.resourceId);
    }
    // Optional fields are omitted when null, so a reader of the output leaves them at their prior
    // value, which is null for a new object.
    if ((this.hudText != null) && (isSetHudText())) {
      oprot.a(HUD_TEXT_FIELD);
      oprot.a(this.hudText);
    }
    if ((this.resultText != null) && (isSetResultText())) {
      oprot.a(RESULT_TEXT_FIELD);
      oprot.a(this.resultText);
    }
    if ((this.resultImage != null) && (isSetResultImage())) {
      oprot.a(RESULT_IMAGE_FIELD);
      oprot.a(this.resultImage);
    }
    oprot.c();
    oprot.b();
  }

  /**
   * id and resourceId are always printed, even when null, while optional fields appear only when
   * set. For example, id "a" with nothing else set gives TFingerprintsActivity(id:a,
   * resourceId:null).
   */
  public String toString() {
    StringBuffer stringBuffer = new StringBuffer("TFingerprintsActivity(");
    stringBuffer.append("id:");
    if (this.id == null) stringBuffer.append("null"); else stringBuffer.append(this.id);
    stringBuffer.append(", ");
    stringBuffer.append("resourceId:");
    if (this.resourceId == null) stringBuffer.append("null"); else stringBuffer.append(this.resourceId);
    if (isSetHudText()) {
      stringBuffer.append(", ");
      stringBuffer.append("hudText:");
      if (this.hudText == null) stringBuffer.append("null"); else stringBuffer.append(this.hudText);
    }
    if (isSetResultText()) {
      stringBuffer.append(", ");
      stringBuffer.append("resultText:");
      if (this.resultText == null) stringBuffer.append("null"); else stringBuffer.append(this.resultText);
    }
    if (isSetResultImage()) {
      stringBuffer.append(", ");
      stringBuffer.append("resultImage:");
      if (this.resultImage == null) stringBuffer.append("null"); else stringBuffer.append(this.resultImage);
    }
    stringBuffer.append(")");
    return stringBuffer.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // id is checked before resourceId, so when both are missing the message names only id. The
    // message embeds toString() to show the whole record.
    if (!isSetId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.id, "id");

    if (!isSetResourceId()) {
      throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.resourceId, "resourceId");
  }
}
