/*
 * Pairs a String missionId with an OnOffFlag status, both required and both treated as unset while
 * null. The class offers only a no-arg constructor, and the only assignments to these private
 * fields here are in a(iprot). That method matches entry ids 1 and 2 against the descriptors and
 * then calls a() to insist that both are present. b(oprot) repeats the check before writing, and
 * equals and hashCode compare presence and then value for each field.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.protocol.enums.OnOffFlag;

public class SetMissionStatusOperation extends org.apache.a.k implements org.apache.a.c {

  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSetMissionStatusOperation");
  /**
   * The id of the mission
   */
  private static final org.apache.a.a.c MISSION_ID_FIELD_DESC = new org.apache.a.a.c("missionId", (byte) 11, (short) 1);

  private String missionId; // required

  /**
   * The status to set
   */
  private static final org.apache.a.a.c STATUS_FIELD_DESC = new org.apache.a.a.c("status", (byte) 8, (short) 2);

  private OnOffFlag status; // required


  public SetMissionStatusOperation() {
  }

  /**
   * Returns true if field missionId is set (has been assigned a value) and false otherwise
   */
  private boolean isSetMissionId() {
    return this.missionId != null;
  }

  /**
   * Returns true if field status is set (has been assigned a value) and false otherwise
   */
  private boolean isSetStatus() {
    return this.status != null;
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null) {
      return false;
    }
    if (_that instanceof SetMissionStatusOperation) {
      SetMissionStatusOperation that = (SetMissionStatusOperation) _that;
      if (that == null) {
        return false;
      }

      // Both unset counts as equal, and one set with the other unset returns false. Otherwise
      // missionId is compared with String equals and status with the enum's equals.
      boolean this_present_missionId = true && this.isSetMissionId();
      boolean that_present_missionId = true && that.isSetMissionId();
      if (this_present_missionId || that_present_missionId) {
        if (!(this_present_missionId && that_present_missionId)) {
          return false;
        }
        if (!this.missionId.equals(that.missionId)) {
          return false;
        }
      }

      boolean this_present_status = true && this.isSetStatus();
      boolean that_present_status = true && that.isSetStatus();
      if (this_present_status || that_present_status) {
        if (!(this_present_status && that_present_status)) {
          return false;
        }
        if (!this.status.equals(that.status)) {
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

    // With both fields unset: 1*8191+524287 = 532478. Next, 532478*8191 = 4361527298 wraps in int
    // to 66560002, and adding 524287 gives 67084289.
    hashCode = hashCode * 8191 + ((isSetMissionId()) ? 131071 : 524287);

    if (isSetMissionId()) {
      hashCode = hashCode * 8191 + missionId.hashCode();
    }

    hashCode = hashCode * 8191 + ((isSetStatus()) ? 131071 : 524287);

    if (isSetStatus()) {
      hashCode = hashCode * 8191 + status.value;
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

      switch (field.c) {
        case 1:
          if (field.b == 11) {
            // Accepted only when the type byte is 11, which matches MISSION_ID_FIELD_DESC. Any
            // other byte sends the entry to org.apache.a.a.j.a and leaves missionId unchanged.
            this.missionId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 8) {
            // Uses OnOffFlag.findByValue, and its result becomes status. A null result leaves
            // status unset, so the a() call below throws.
            this.status = OnOffFlag.findByValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();

    // Runs after the loop, so input missing either entry fails here rather than producing a
    // half-filled object.
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Validation comes first, so an incomplete object throws before oprot receives any call.
    a();

    oprot.a();
    // After a() succeeds, both references are non-null, so both entries are written, in id order 1
    // then 2.
    if (this.missionId != null) {

      oprot.a(MISSION_ID_FIELD_DESC);
      oprot.a(this.missionId);

    }
    if (this.status != null) {

      oprot.a(STATUS_FIELD_DESC);
      oprot.a(this.status.value);

    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // Both fields are printed even when null, because a() builds its exception message from this
    // text while a field is still unset.
    StringBuffer sb = new StringBuffer("TSetMissionStatusOperation(");

    sb.append("missionId:");
    if (this.missionId == null) {
      sb.append("null");
    } else {
      sb.append(this.missionId);
    }
    sb.append(", ");
    sb.append("status:");
    if (this.status == null) {
      sb.append("null");
    } else {
      sb.append(this.status);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!isSetMissionId()) {
      throw new org.apache.a.a.h("Required field 'missionId' is unset! Struct:" + toString(), (byte) 0);
    }
    // Reached only once missionId is non-null; the check for status follows, so a message names
    // just the first missing field.
    a(missionId, "missionId");

    if (!isSetStatus()) {
      throw new org.apache.a.a.h("Required field 'status' is unset! Struct:" + toString(), (byte) 0);
    }
    a(status, "status");

  }

}
