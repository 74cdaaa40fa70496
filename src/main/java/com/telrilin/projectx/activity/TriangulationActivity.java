/*
 * Carries eight String fields of an activity, two of them required, and moves them to and from the
 * org.apache.a.a.g objects given to a and b. a(iprot) fills fields by entry number and ends with
 * the check a(), which throws when id or resourceId is null. b(oprot) runs the same check before
 * passing anything, then passes each non-null field after its descriptor in entry-number order 1
 * to 8. equals, hashCode and toString all treat null as unset.
 */
package com.telrilin.projectx.activity;

public class TriangulationActivity extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l activityStructDesc = new org.apache.a.a.l("TTriangulationActivity");
  /**
   * Each descriptor's short matches the case number that a(iprot) accepts for that field, and its
   * byte 11 is the byte each case checks; b(oprot) passes the descriptor just before the value.
   */
  private static final org.apache.a.a.c idFieldDesc = new org.apache.a.a.c("id", (byte) 11, (short) 1);
  private static final org.apache.a.a.c resourceIdFieldDesc = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
  private static final org.apache.a.a.c hudTextFieldDesc = new org.apache.a.a.c("hudText", (byte) 11, (short) 3);
  private static final org.apache.a.a.c resultTextFieldDesc = new org.apache.a.a.c("resultText", (byte) 11, (short) 4);
  private static final org.apache.a.a.c resultImageFieldDesc = new org.apache.a.a.c("resultImage", (byte) 11, (short) 5);
  private static final org.apache.a.a.c targetImageFieldDesc = new org.apache.a.a.c("targetImage", (byte) 11, (short) 6);
  private static final org.apache.a.a.c statusTextFieldDesc = new org.apache.a.a.c("statusText", (byte) 11, (short) 7);
  private static final org.apache.a.a.c subjectTextFieldDesc = new org.apache.a.a.c("subjectText", (byte) 11, (short) 8);

  // required
  public String id;
  // required
  public String resourceId;
  /**
   * The six fields from hudText onward are optional. a() ignores them, toString prints them only
   * when non-null, and b(oprot) skips them when null.
   */
  public String hudText;
  public String resultText;
  public String resultImage;
  public String targetImage;
  public String statusText;
  public String subjectText;

  /**
   * Leaves every field null, so a fresh instance fails a() until id and resourceId are assigned.
   */
  public TriangulationActivity() {}

  // returns true if field id is set (has been asigned a value) and false otherwise
  private boolean hasId() {
    return this.id != null;
  }

  // returns true if field resourceId is set (has been asigned a value) and false otherwise
  private boolean hasResourceId() {
    return this.resourceId != null;
  }

  // returns true if field hudText is set (has been asigned a value) and false otherwise
  private boolean hasHudText() {
    return this.hudText != null;
  }

  // returns true if field resultText is set (has been asigned a value) and false otherwise
  private boolean hasResultText() {
    return this.resultText != null;
  }

  // returns true if field resultImage is set (has been asigned a value) and false otherwise
  private boolean hasResultImage() {
    return this.resultImage != null;
  }

  // returns true if field targetImage is set (has been asigned a value) and false otherwise
  private boolean hasTargetImage() {
    return this.targetImage != null;
  }

  // returns true if field statusText is set (has been asigned a value) and false otherwise
  private boolean hasStatusText() {
    return this.statusText != null;
  }

  // returns true if field subjectText is set (has been asigned a value) and false otherwise
  private boolean hasSubjectText() {
    return this.subjectText != null;
  }

  /**
   * Compares field by field in declaration order and returns at the first difference. A field
   * matches when it is null on both sides, or non-null on both and String-equal, so id "a" against
   * null is unequal while null against null is equal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null) return false;
    if (!(that instanceof TriangulationActivity)) return false;
    TriangulationActivity other = (TriangulationActivity) that;
    if (other == null) return false;
    // Presence here means non-null only, the same test that b(oprot) and toString use.
    boolean this_present_id = hasId();
    boolean that_present_id = other.hasId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id)) return false;
      if (!this.id.equals(other.id)) return false;
    }
    boolean this_present_resourceId = hasResourceId();
    boolean that_present_resourceId = other.hasResourceId();
    if (this_present_resourceId || that_present_resourceId) {
      if (!(this_present_resourceId && that_present_resourceId)) return false;
      if (!this.resourceId.equals(other.resourceId)) return false;
    }
    boolean this_present_hudText = hasHudText();
    boolean that_present_hudText = other.hasHudText();
    if (this_present_hudText || that_present_hudText) {
      if (!(this_present_hudText && that_present_hudText)) return false;
      if (!this.hudText.equals(other.hudText)) return false;
    }
    boolean this_present_resultText = hasResultText();
    boolean that_present_resultText = other.hasResultText();
    if (this_present_resultText || that_present_resultText) {
      if (!(this_present_resultText && that_present_resultText)) return false;
      if (!this.resultText.equals(other.resultText)) return false;
    }
    boolean this_present_resultImage = hasResultImage();
    boolean that_present_resultImage = other.hasResultImage();
    if (this_present_resultImage || that_present_resultImage) {
      if (!(this_present_resultImage && that_present_resultImage)) return false;
      if (!this.resultImage.equals(other.resultImage)) return false;
    }
    boolean this_present_targetImage = hasTargetImage();
    boolean that_present_targetImage = other.hasTargetImage();
    if (this_present_targetImage || that_present_targetImage) {
      if (!(this_present_targetImage && that_present_targetImage)) return false;
      if (!this.targetImage.equals(other.targetImage)) return false;
    }
    boolean this_present_statusText = hasStatusText();
    boolean that_present_statusText = other.hasStatusText();
    if (this_present_statusText || that_present_statusText) {
      if (!(this_present_statusText && that_present_statusText)) return false;
      if (!this.statusText.equals(other.statusText)) return false;
    }
    boolean this_present_subjectText = hasSubjectText();
    boolean that_present_subjectText = other.hasSubjectText();
    if (this_present_subjectText || that_present_subjectText) {
      if (!(this_present_subjectText && that_present_subjectText)) return false;
      if (!this.subjectText.equals(other.subjectText)) return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence marker (131071 if set, 524287 if not) and, when set, its String
    // hash, multiplying by 8191 before each step. For example, a set id starts with 1*8191 +
    // 131071 = 139262. Overflow wraps in int arithmetic. Equal objects get equal codes because
    // both methods use the same presence rule.
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((hasId()) ? 131071 : 524287);
    if (hasId()) hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + ((hasResourceId()) ? 131071 : 524287);
    if (hasResourceId()) hashCode = hashCode * 8191 + this.resourceId.hashCode();
    hashCode = hashCode * 8191 + ((hasHudText()) ? 131071 : 524287);
    if (hasHudText()) hashCode = hashCode * 8191 + this.hudText.hashCode();
    hashCode = hashCode * 8191 + ((hasResultText()) ? 131071 : 524287);
    if (hasResultText()) hashCode = hashCode * 8191 + this.resultText.hashCode();
    hashCode = hashCode * 8191 + ((hasResultImage()) ? 131071 : 524287);
    if (hasResultImage()) hashCode = hashCode * 8191 + this.resultImage.hashCode();
    hashCode = hashCode * 8191 + ((hasTargetImage()) ? 131071 : 524287);
    if (hasTargetImage()) hashCode = hashCode * 8191 + this.targetImage.hashCode();
    hashCode = hashCode * 8191 + ((hasStatusText()) ? 131071 : 524287);
    if (hasStatusText()) hashCode = hashCode * 8191 + this.statusText.hashCode();
    hashCode = hashCode * 8191 + ((hasSubjectText()) ? 131071 : 524287);
    if (hasSubjectText()) hashCode = hashCode * 8191 + this.subjectText.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    // Fields are not cleared first, so a reused instance keeps any field that the input does not
    // supply.
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      // A zero byte ends the loop and field.c picks the case. An entry whose byte is not 11, or
      // whose number is outside 1 to 8, is handed to org.apache.a.a.j.a instead of being stored.
      if (field.b == (byte)0) { break; }
      switch (field.c) {
        case 1: /* ID */
          if (field.b == 11) {
            // A repeated entry number overwrites the value taken from the earlier entry.
            this.id = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2: /* RESOURCEID */
          if (field.b == 11) {
            this.resourceId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3: /* HUDTEXT */
          if (field.b == 11) {
            this.hudText = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 4: /* RESULTTEXT */
          if (field.b == 11) {
            this.resultText = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 5: /* RESULTIMAGE */
          if (field.b == 11) {
            this.resultImage = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 6: /* TARGETIMAGE */
          if (field.b == 11) {
            this.targetImage = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 7: /* STATUSTEXT */
          if (field.b == 11) {
            this.statusText = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 8: /* SUBJECTTEXT */
          if (field.b == 11) {
            this.subjectText = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
    // Runs last, so a read lacking id or resourceId throws, while the fields already read stay
    // assigned.
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Checked before oprot sees anything, so an instance with a null id or resourceId passes
    // nothing to oprot.
    a();
    // Each non-null field is passed as its descriptor and then its value, in entry-number order 1
    // to 8, between the opening oprot.a() and the closing oprot.c() and oprot.b().
    oprot.a();
    if (this.id != null) {
      oprot.a(idFieldDesc);
      oprot.a(this.id);
    }
    if (this.resourceId != null) {
      oprot.a(resourceIdFieldDesc);
      oprot.a(this.resourceId);
    }
    if (this.hudText != null) {
      if (hasHudText()) {
        oprot.a(hudTextFieldDesc);
        oprot.a(this.hudText);
      }
    }
    if (this.resultText != null) {
      if (hasResultText()) {
        oprot.a(resultTextFieldDesc);
        oprot.a(this.resultText);
      }
    }
    if (this.resultImage != null) {
      if (hasResultImage()) {
        oprot.a(resultImageFieldDesc);
        oprot.a(this.resultImage);
      }
    }
    if (this.targetImage != null) {
      if (hasTargetImage()) {
        oprot.a(targetImageFieldDesc);
        oprot.a(this.targetImage);
      }
    }
    if (this.statusText != null) {
      if (hasStatusText()) {
        oprot.a(statusTextFieldDesc);
        oprot.a(this.statusText);
      }
    }
    if (this.subjectText != null) {
      if (hasSubjectText()) {
        oprot.a(subjectTextFieldDesc);
        oprot.a(this.subjectText);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // id and resourceId are always printed, showing null when missing, and the other fields appear
    // only when set. So id "a", resourceId null and hudText "h" give "TTriangulationActivity(id:a,
    // resourceId:null, hudText:h)".
    StringBuffer sb = new StringBuffer("TTriangulationActivity(");
    boolean first = true;

    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    first = false;
    // first is already false here, so the separator is always written before resourceId and before
    // every later field.
    if (!first) sb.append(", ");
    sb.append("resourceId:");
    if (this.resourceId == null) {
      sb.append("null");
    } else {
      sb.append(this.resourceId);
    }
    first = false;
    if (hasHudText()) {
      if (!first) sb.append(", ");
      sb.append("hudText:");
      if (this.hudText == null) {
        sb.append("null");
      } else {
        sb.append(this.hudText);
      }
      first = false;
    }
    if (hasResultText()) {
      if (!first) sb.append(", ");
      sb.append("resultText:");
      if (this.resultText == null) {
        sb.append("null");
      } else {
        sb.append(this.resultText);
      }
      first = false;
    }
    if (hasResultImage()) {
      if (!first) sb.append(", ");
      sb.append("resultImage:");
      if (this.resultImage == null) {
        sb.append("null");
      } else {
        sb.append(this.resultImage);
      }
      first = false;
    }
    if (hasTargetImage()) {
      if (!first) sb.append(", ");
      sb.append("targetImage:");
      if (this.targetImage == null) {
        sb.append("null");
      } else {
        sb.append(this.targetImage);
      }
      first = false;
    }
    if (hasStatusText()) {
      if (!first) sb.append(", ");
      sb.append("statusText:");
      if (this.statusText == null) {
        sb.append("null");
      } else {
        sb.append(this.statusText);
      }
      first = false;
    }
    if (hasSubjectText()) {
      if (!first) sb.append(", ");
      sb.append("subjectText:");
      if (this.subjectText == null) {
        sb.append("null");
      } else {
        sb.append(this.subjectText);
      }
      first = false;
    }
    // The closing parenthesis follows the last printed field with no trailing separator.
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // The message embeds toString(), so it shows every set field beside the missing one.
    if (!hasId()) throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    // id is checked and handed on before resourceId, so when both are null the exception names id.
    a(this.id, "id");
    if (!hasResourceId()) throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
    a(this.resourceId, "resourceId");
  }
}
