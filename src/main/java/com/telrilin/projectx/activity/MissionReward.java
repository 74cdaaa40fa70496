/*
 * Carries a reward record: a RestoreStage kind, a string target, an int amount and two optional
 * strings, read and written field by field like Actor. Because amount is a primitive, its presence
 * is kept in issetFlags[0], which is set only when the reader meets field 3 with type 8. The other
 * fields count as present when they are non-null. The kind is read as an int through
 * RestoreStage.findByValue and written back as type.code. Reading ends with a() and writing starts
 * with it; a() requires type and target.
 */
package com.telrilin.projectx.activity;

/**
 * What finishing a mission gives (Mission.rewards): a reward kind and its target (a mission,
 * gate, resource, chapter or item id), with an optional amount, marker and condition.
 */
public class MissionReward extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TMissionReward");
  /**
   * Fields 1 and 3 are declared type 8 and the strings type 11; the reader accepts each field only
   * with the type listed here.
   */
  private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 1);
  private static final org.apache.a.a.c TARGET_FIELD_DESC = new org.apache.a.a.c("target", (byte) 11, (short) 2);
  private static final org.apache.a.a.c AMOUNT_FIELD_DESC = new org.apache.a.a.c("amount", (byte) 8, (short) 3);
  private static final org.apache.a.a.c MARKER_FIELD_DESC = new org.apache.a.a.c("marker", (byte) 11, (short) 4);
  private static final org.apache.a.a.c CONDITION_FIELD_DESC = new org.apache.a.a.c("condition", (byte) 11, (short) 5);

  public RestoreStage type;
  public String target;
  public int amount;
  public String marker;
  public String condition;
  /**
   * Marks amount as present; assigning amount directly leaves the flag false, so that amount is
   * neither written nor compared.
   */
  public boolean[] issetFlags = new boolean[1];

  public final boolean hasType() {
    return this.type != null;
  }

  public final boolean hasTarget() {
    return this.target != null;
  }

  public final boolean hasAmount() {
    return issetFlags[0];
  }

  public final boolean hasMarker() {
    return this.marker != null;
  }

  public final boolean hasCondition() {
    return this.condition != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof MissionReward)) return false;
    MissionReward other = (MissionReward) that;
    if (hasType() != other.hasType() || hasType() && !this.type.equals(other.type)) return false;
    if (hasTarget() != other.hasTarget() || hasTarget() && !this.target.equals(other.target)) return false;
    // amount counts only when both sides flag it. Two rewards whose amounts differ but are both
    // unflagged are equal.
    if (hasAmount() != other.hasAmount() || hasAmount() && this.amount != other.amount) return false;
    if (hasMarker() != other.hasMarker() || hasMarker() && !this.marker.equals(other.marker)) return false;
    if (hasCondition() != other.hasCondition() || hasCondition() && !this.condition.equals(other.condition)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (hasType() ? 131071 : 524287);
    // The kind contributes its int code rather than the object's own hash.
    if (hasType()) hashCode = hashCode * 8191 + this.type.code;
    hashCode = hashCode * 8191 + (hasTarget() ? 131071 : 524287);
    if (hasTarget()) hashCode = hashCode * 8191 + this.target.hashCode();
    hashCode = hashCode * 8191 + (hasAmount() ? 131071 : 524287);
    if (hasAmount()) hashCode = hashCode * 8191 + this.amount;
    hashCode = hashCode * 8191 + (hasMarker() ? 131071 : 524287);
    if (hasMarker()) hashCode = hashCode * 8191 + this.marker.hashCode();
    hashCode = hashCode * 8191 + (hasCondition() ? 131071 : 524287);
    if (hasCondition()) hashCode = hashCode * 8191 + this.condition.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) break;
      switch (field.c) {
        case 1:
          if (field.b == 8) {
            // The result of findByValue is stored as is; if it is null for an unknown code, type
            // stays unset and the a() call after the loop throws.
            this.type = RestoreStage.findByValue(iprot.n());
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.target = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 8) {
            // The value and its flag are set together. For example, field 3 carrying 25 gives
            // amount 25 and hasAmount() true.
            this.amount = iprot.n();
            this.issetFlags[0] = true;
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 11) {
            this.marker = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 11) {
            this.condition = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    a();
    oprot.a();
    if (hasType()) {
      oprot.a(TYPE_FIELD_DESC);
      // Written as the same int that the reader passes to findByValue.
      oprot.a(this.type.code);
    }
    if (hasTarget()) {
      oprot.a(TARGET_FIELD_DESC);
      oprot.a(this.target);
    }
    if (hasAmount()) {
      oprot.a(AMOUNT_FIELD_DESC);
      oprot.a(this.amount);
    }
    if (hasMarker()) {
      oprot.a(MARKER_FIELD_DESC);
      oprot.a(this.marker);
    }
    if (hasCondition()) {
      oprot.a(CONDITION_FIELD_DESC);
      oprot.a(this.condition);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TMissionReward(");
    sb.append("type:").append(this.type);
    sb.append(", target:").append(this.target);
    // amount prints as its int even when unflagged, so an absent amount shows as 0.
    sb.append(", amount:").append(this.amount);
    sb.append(", marker:").append(this.marker);
    sb.append(", condition:").append(this.condition);
    return sb.append(")").toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // type is checked before target, so a reward missing both reports type.
    if (!hasType()) throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
    if (!hasTarget()) throw new org.apache.a.a.h("Required field 'target' is unset! Struct:" + toString(), (byte) 0);
  }
}
