/*
 * Keeps a finding-clues activity record of six strings: activityId (field 1, labelled id) and
 * resourceId are required, while hudText, resultText, resultImage and background are optional.
 * a(protocol) assigns fields by number from protocol and then validates, and b(protocol) validates
 * before passing the non-null fields in number order. Presence is simply non-null, and equals,
 * hashCode and toString walk the fields in the same order.
 */
package com.telrilin.projectx.activity;


public class FindingCluesActivity
  extends org.apache.a.k
  implements org.apache.a.c
{
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TFindingCluesActivity");
  /**
   * Named "id" but paired with activityId: both the reader's case 1 and the writer use this
   * descriptor for that field.
   */
  private static final org.apache.a.a.c ID_FIELD = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c RESOURCE_ID_FIELD = new org.apache.a.a.c("resourceId", (byte)11, (short)2);
  private static final org.apache.a.a.c HUD_TEXT_FIELD = new org.apache.a.a.c("hudText", (byte)11, (short)3);
  private static final org.apache.a.a.c RESULT_TEXT_FIELD = new org.apache.a.a.c("resultText", (byte)11, (short)4);
  private static final org.apache.a.a.c RESULT_IMAGE_FIELD = new org.apache.a.a.c("resultImage", (byte)11, (short)5);
  private static final org.apache.a.a.c BACKGROUND_FIELD = new org.apache.a.a.c("background", (byte)11, (short)6);
  /**
   * Private with no setter in this class, so only field 6 in a(protocol) assigns it. It still
   * takes part in equals, hashCode, toString and b(protocol).
   */
  private String background;
  public String activityId;
  public String hudText;
  public String resourceId;
  public String resultImage;
  public String resultText;
  
  /**
   * Leaves both required fields null, so b(protocol) and a() throw until activityId and resourceId
   * are assigned.
   */
  public FindingCluesActivity() {}
  
  /**
   * Sets exactly the two fields that a() demands, so the result can go straight to b(protocol).
   */
  public FindingCluesActivity(String activityId, String resourceId)
  {
    this.activityId = activityId;
    this.resourceId = resourceId;
  }
  
  private boolean hasActivityId()
  {
    return this.activityId != null;
  }
  
  private boolean hasResourceId()
  {
    return this.resourceId != null;
  }
  
  private boolean hasHudText()
  {
    return this.hudText != null;
  }
  
  private boolean hasResultText()
  {
    return this.resultText != null;
  }
  
  private boolean hasResultImage()
  {
    return this.resultImage != null;
  }
  
  private boolean hasBackground()
  {
    return this.background != null;
  }
  
  /**
   * Compares in field-number order; a field null on both sides matches, null on one side returns
   * false, and otherwise String equals decides. Two activities with the same ids, one with hudText
   * "" and one with null hudText, are therefore unequal.
   */
  @Override
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    if ((obj instanceof FindingCluesActivity))
    {
      FindingCluesActivity that = (FindingCluesActivity)obj;
      if (that == null) {
        return false;
      }
      boolean thisHasActivityId = hasActivityId();
      boolean thatHasActivityId = that.hasActivityId();
      if ((thisHasActivityId) || (thatHasActivityId))
      {
        if (!thisHasActivityId) {
          return false;
        }
        if (!thatHasActivityId) {
          return false;
        }
        if (!this.activityId.equals(that.activityId)) {
          return false;
        }
      }
      boolean thisHasResourceId = hasResourceId();
      boolean thatHasResourceId = that.hasResourceId();
      if ((thisHasResourceId) || (thatHasResourceId))
      {
        if (!thisHasResourceId) {
          return false;
        }
        if (!thatHasResourceId) {
          return false;
        }
        if (!this.resourceId.equals(that.resourceId)) {
          return false;
        }
      }
      boolean thisHasHudText = hasHudText();
      boolean thatHasHudText = that.hasHudText();
      if ((thisHasHudText) || (thatHasHudText))
      {
        if (!thisHasHudText) {
          return false;
        }
        if (!thatHasHudText) {
          return false;
        }
        if (!this.hudText.equals(that.hudText)) {
          return false;
        }
      }
      boolean thisHasResultText = hasResultText();
      boolean thatHasResultText = that.hasResultText();
      if ((thisHasResultText) || (thatHasResultText))
      {
        if (!thisHasResultText) {
          return false;
        }
        if (!thatHasResultText) {
          return false;
        }
        if (!this.resultText.equals(that.resultText)) {
          return false;
        }
      }
      boolean thisHasResultImage = hasResultImage();
      boolean thatHasResultImage = that.hasResultImage();
      if ((thisHasResultImage) || (thatHasResultImage))
      {
        if (!thisHasResultImage) {
          return false;
        }
        if (!thatHasResultImage) {
          return false;
        }
        if (!this.resultImage.equals(that.resultImage)) {
          return false;
        }
      }
      boolean thisHasBackground = hasBackground();
      boolean thatHasBackground = that.hasBackground();
      if ((thisHasBackground) || (thatHasBackground))
      {
        if (!thisHasBackground) {
          return false;
        }
        if (!thatHasBackground) {
          return false;
        }
        if (!this.background.equals(that.background)) {
          return false;
        }
      }
      return true;
    }
    return false;
  }
  
  /**
   * Each step multiplies by 8191, adds 131071 for a set field or 524287 for a null one, and folds
   * in the hashCode of a set field. Example: with activityId "x" (String hashCode 120) the start
   * is 131071 + 8191 = 139262, and 139262 * 8191 + 120 = 1140695162 before the resourceId marker
   * step wraps the value.
   */
  @Override
  public int hashCode()
  {
    int hash = (hasActivityId() ? 131071 : 524287) + 8191;
    hash = (hasActivityId() ? hash * 8191 + this.activityId.hashCode() : hash) * 8191 + (hasResourceId() ? 131071 : 524287);
    hash = (hasResourceId() ? hash * 8191 + this.resourceId.hashCode() : hash) * 8191 + (hasHudText() ? 131071 : 524287);
    hash = (hasHudText() ? hash * 8191 + this.hudText.hashCode() : hash) * 8191 + (hasResultText() ? 131071 : 524287);
    hash = (hasResultText() ? hash * 8191 + this.resultText.hashCode() : hash) * 8191 + (hasResultImage() ? 131071 : 524287);
    hash = (hasResultImage() ? hash * 8191 + this.resultImage.hashCode() : hash) * 8191 + (hasBackground() ? 131071 : 524287);
    return hasBackground() ? hash * 8191 + this.background.hashCode() : hash;
  }
  
  /**
   * Reads descriptors from protocol.g() until field.b is 0 and switches on field.c, storing a
   * string only when field.b is 11. Any other field.b, or any field number outside 1 to 6, goes to
   * j.a instead. Fields missing from the input keep their earlier values, and a repeated number
   * keeps the last value.
   */
  @Override
  public final void a(org.apache.a.a.g protocol)
    throws org.apache.a.h
  {
    protocol.e();
    for (;;)
    {
      org.apache.a.a.c field = protocol.g();
      // type 0 marks the end of the struct
      if (field.b == 0) {
        break;
      }
      switch (field.c)
      {
      case 1: 
        if (field.b == 11) {
          this.activityId = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 2: 
        if (field.b == 11) {
          this.resourceId = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 3: 
        if (field.b == 11) {
          this.hudText = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 4: 
        if (field.b == 11) {
          this.resultText = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 5: 
        if (field.b == 11) {
          this.resultImage = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      case 6: 
        if (field.b == 11) {
          this.background = protocol.q();
        } else {
          org.apache.a.a.j.a(protocol, field.b);
        }
        break;
      default: 
        org.apache.a.a.j.a(protocol, field.b);
        break;
      }
    }
    protocol.f();
    // Validation comes after protocol.f(), so a missing required field fails only once the whole
    // struct has been read.
    a();
  }
  
  /**
   * Runs a() first so that an invalid object produces no output, then passes the descriptor and
   * value of each non-null field in field-number order between protocol.a() and protocol.c().
   */
  @Override
  public final void b(org.apache.a.a.g protocol)
    throws org.apache.a.h
  {
    a();
    protocol.a();
    if (this.activityId != null)
    {
      protocol.a(ID_FIELD);
      protocol.a(this.activityId);
    }
    if (this.resourceId != null)
    {
      protocol.a(RESOURCE_ID_FIELD);
      protocol.a(this.resourceId);
    }
    // Optional strings are skipped entirely when null, so a reader of this output sees them as
    // absent, not as empty.
    if ((this.hudText != null) && (hasHudText()))
    {
      protocol.a(HUD_TEXT_FIELD);
      protocol.a(this.hudText);
    }
    if ((this.resultText != null) && (hasResultText()))
    {
      protocol.a(RESULT_TEXT_FIELD);
      protocol.a(this.resultText);
    }
    if ((this.resultImage != null) && (hasResultImage()))
    {
      protocol.a(RESULT_IMAGE_FIELD);
      protocol.a(this.resultImage);
    }
    if ((this.background != null) && (hasBackground()))
    {
      protocol.a(BACKGROUND_FIELD);
      protocol.a(this.background);
    }
    protocol.c();
    protocol.b();
  }
  
  /**
   * The required ids always print, as null when unset, while the four optional texts appear only
   * when non-null. Example: activityId "a", resourceId "r" and hudText "h" print
   * TFindingCluesActivity(id:a, resourceId:r, hudText:h).
   */
  @Override
  public String toString()
  {
    StringBuffer buffer = new StringBuffer("TFindingCluesActivity(");
    buffer.append("id:");
    if (this.activityId == null) {
      buffer.append("null");
    } else {
      buffer.append(this.activityId);
    }
    buffer.append(", ");
    buffer.append("resourceId:");
    if (this.resourceId == null) {
      buffer.append("null");
    } else {
      buffer.append(this.resourceId);
    }
    if (hasHudText())
    {
      buffer.append(", ");
      buffer.append("hudText:");
      if (this.hudText == null) {
        buffer.append("null");
      } else {
        buffer.append(this.hudText);
      }
    }
    if (hasResultText())
    {
      buffer.append(", ");
      buffer.append("resultText:");
      if (this.resultText == null) {
        buffer.append("null");
      } else {
        buffer.append(this.resultText);
      }
    }
    if (hasResultImage())
    {
      buffer.append(", ");
      buffer.append("resultImage:");
      if (this.resultImage == null) {
        buffer.append("null");
      } else {
        buffer.append(this.resultImage);
      }
    }
    if (hasBackground())
    {
      buffer.append(", ");
      buffer.append("background:");
      if (this.background == null) {
        buffer.append("null");
      } else {
        buffer.append(this.background);
      }
    }
    return buffer.append(")").toString();
  }
  
  /**
   * Checks activityId (reported as 'id') before resourceId, so the first missing one is named in
   * the error, which includes toString(). The optional texts are not checked here.
   */
  @Override
  public final void a()
    throws org.apache.a.a.h
  {
    if (!hasActivityId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.activityId, "id");
    if (!hasResourceId()) {
      throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.resourceId, "resourceId");
  }
}
