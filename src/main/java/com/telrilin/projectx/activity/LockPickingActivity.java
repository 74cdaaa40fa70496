/*
 * Holds six string fields of a lock-picking activity record and converts it to and from a stream
 * through org.apache.a.a.g, along with value equality, hashing and a text form. Reading with
 * a(iprot) fills fields by their numbers 1 to 6 and then runs a(). Writing with b(oprot) runs a()
 * first, so both directions refuse a record whose id or resourceId is null. Null marks a field as
 * absent throughout: equality, hashing, output and toString all key off the has methods or direct
 * null checks.
 */
package com.telrilin.projectx.activity;

public class LockPickingActivity extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TLockPickingActivity");
  /**
   * Each descriptor pairs a field's name with the byte and number that a(iprot) matches in its
   * switch and that b(oprot) writes ahead of the value; when reading, the number, not the name,
   * selects the field.
   */
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
  
  private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
  
  private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte) 11, (short) 3);
  
  private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte) 11, (short) 4);
  
  private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte) 11, (short) 5);
  
  private static final org.apache.a.a.c BACKGROUND_FIELD_DESC = new org.apache.a.a.c("background", (byte) 11, (short) 6);
  

  public String id;
  
  public String resourceId;
  
  public String hudText;
  
  public String resultText;
  
  public String resultImage;
  
  public String background;
  

  public LockPickingActivity() {}
  
  /**
   * Presence is just non-null, so a non-null value counts as set even if it has no characters.
   */
  private boolean hasId() { return id != null; }
  
  private boolean hasResourceId() { return resourceId != null; }
  
  private boolean hasHudText() { return hudText != null; }
  
  private boolean hasResultText() { return resultText != null; }
  
  private boolean hasResultImage() { return resultImage != null; }
  
  private boolean hasBackground() { return background != null; }
  
  @Override
public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof LockPickingActivity)) {
      return equals((LockPickingActivity)that);
    }
    return false;
  }
  
  /**
   * Compares field by field in number order and returns false at the first mismatch. Two nulls
   * match, a null against a non-null fails, and two non-null values must be String.equals.
   */
  private boolean equals(LockPickingActivity that)
  {
    if (that == null) { return false;
    }
    
    boolean this_present_id = hasId();
    boolean that_present_id = that.hasId();
    if ((this_present_id) || (that_present_id)) {
      if (!this_present_id) return false;
      if (!that_present_id) return false;
      if (!this.id.equals(that.id)) { return false;
      }
    }
    
    boolean this_present_resourceId = hasResourceId();
    boolean that_present_resourceId = that.hasResourceId();
    if ((this_present_resourceId) || (that_present_resourceId)) {
      if (!this_present_resourceId) return false;
      if (!that_present_resourceId) return false;
      if (!this.resourceId.equals(that.resourceId)) { return false;
      }
    }
    
    boolean this_present_hudText = hasHudText();
    boolean that_present_hudText = that.hasHudText();
    if ((this_present_hudText) || (that_present_hudText)) {
      if (!this_present_hudText) return false;
      if (!that_present_hudText) return false;
      if (!this.hudText.equals(that.hudText)) { return false;
      }
    }
    
    boolean this_present_resultText = hasResultText();
    boolean that_present_resultText = that.hasResultText();
    if ((this_present_resultText) || (that_present_resultText)) {
      if (!this_present_resultText) return false;
      if (!that_present_resultText) return false;
      if (!this.resultText.equals(that.resultText)) { return false;
      }
    }
    
    boolean this_present_resultImage = hasResultImage();
    boolean that_present_resultImage = that.hasResultImage();
    if ((this_present_resultImage) || (that_present_resultImage)) {
      if (!this_present_resultImage) return false;
      if (!that_present_resultImage) return false;
      if (!this.resultImage.equals(that.resultImage)) { return false;
      }
    }
    
    boolean this_present_background = hasBackground();
    boolean that_present_background = that.hasBackground();
    if ((this_present_background) || (that_present_background)) {
      if (!this_present_background) return false;
      if (!that_present_background) return false;
      if (!this.background.equals(that.background)) return false;
    }
    return true;
  }
  
  @Override
public int hashCode()
  {
    // Each field adds a presence marker (131071 if set, 524287 if null) and, when set, its string
    // hash, multiplying by 8191 at each step with int overflow wrapping. For example, with id "a":
    // 1*8191+131071 = 139262, then 139262*8191+97 = 1140695139. Equal objects share the same
    // markers and hashes, so this stays consistent with equals, where two nulls count as equal.
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + (hasId() ? 131071 : 524287);
    if (hasId()) hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + (hasResourceId() ? 131071 : 524287);
    if (hasResourceId()) hashCode = hashCode * 8191 + this.resourceId.hashCode();
    hashCode = hashCode * 8191 + (hasHudText() ? 131071 : 524287);
    if (hasHudText()) hashCode = hashCode * 8191 + this.hudText.hashCode();
    hashCode = hashCode * 8191 + (hasResultText() ? 131071 : 524287);
    if (hasResultText()) hashCode = hashCode * 8191 + this.resultText.hashCode();
    hashCode = hashCode * 8191 + (hasResultImage() ? 131071 : 524287);
    if (hasResultImage()) hashCode = hashCode * 8191 + this.resultImage.hashCode();
    hashCode = hashCode * 8191 + (hasBackground() ? 131071 : 524287);
    if (hasBackground()) hashCode = hashCode * 8191 + this.background.hashCode();
    return hashCode;
  }
  

  @Override
  public final void a(org.apache.a.a.g iprot)
    throws org.apache.a.h
  {
    // Members are not cleared first, so a field absent from the stream keeps its earlier value,
    // and a number seen twice ends with the later string.
    iprot.e();
    for (;;)
    {
      // The loop ends at the first descriptor whose b is 0. field.c picks the member, and field.b
      // must be 11, the byte used in every descriptor here; otherwise the value goes to
      // org.apache.a.a.j.a and the member keeps what it had.
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) { break;
      }
      switch (field.c) {
      case 1: 
        if (field.b == 11) {
          this.id = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }
        break;
      case 2: 
        if (field.b == 11) {
          this.resourceId = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }
        break;
      case 3: 
        if (field.b == 11) {
          this.hudText = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }
        break;
      case 4: 
        if (field.b == 11) {
          this.resultText = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }
        break;
      case 5: 
        if (field.b == 11) {
          this.resultImage = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }
        break;
      case 6: 
        if (field.b == 11) {
          this.background = iprot.q();
        } else {
          org.apache.a.a.j.a(iprot, field.b);
        }
        break;
      // Numbers other than 1 to 6 are passed to org.apache.a.a.j.a with their byte, so unknown
      // fields do not stop the loop.
      default: 
        org.apache.a.a.j.a(iprot, field.b); }
    }
    iprot.f();
    


    // Validation runs only after the whole struct is consumed, so a missing id or resourceId
    // throws with the stream already past this struct and any fields already assigned.
    a();
  }
  
  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Validating before the first write means a record lacking id or resourceId throws before
    // anything is written to oprot.
    a();
    
    oprot.a();
    // Fields go out in number order, and a null field is omitted entirely; a later a(iprot) then
    // leaves that member of the reading object as it was.
    if (this.id != null) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.id);
    }
    if (this.resourceId != null) {
      oprot.a(RESOURCE_ID_FIELD_DESC);
      oprot.a(this.resourceId);
    }
    if ((this.hudText != null) && (hasHudText())) {
      oprot.a(HUD_TEXT_FIELD_DESC);
      oprot.a(this.hudText);
    }
    if ((this.resultText != null) && (hasResultText())) {
      oprot.a(RESULT_TEXT_FIELD_DESC);
      oprot.a(this.resultText);
    }
    if ((this.resultImage != null) && (hasResultImage())) {
      oprot.a(RESULT_IMAGE_FIELD_DESC);
      oprot.a(this.resultImage);
    }
    if ((this.background != null) && (hasBackground())) {
      oprot.a(BACKGROUND_FIELD_DESC);
      oprot.a(this.background);
    }
    oprot.c();
    oprot.b();
  }
  
  @Override
public String toString()
  {
    // The validation messages in a() call this method, so it must not itself require id or
    // resourceId; it prints them as null when missing.
    StringBuffer sb = new StringBuffer("TLockPickingActivity(");
    sb.append("id:");
    if (this.id == null) { sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("resourceId:");
    if (this.resourceId == null) { sb.append("null");
    } else {
      sb.append(this.resourceId);
    }
    // An optional field that is null is left out of the text instead of being shown as null.
    if (hasHudText())
    {
      sb.append(", ");
      sb.append("hudText:");
      if (this.hudText == null) { sb.append("null");
      } else {
        sb.append(this.hudText);
      }
    }
    if (hasResultText())
    {
      sb.append(", ");
      sb.append("resultText:");
      if (this.resultText == null) { sb.append("null");
      } else {
        sb.append(this.resultText);
      }
    }
    if (hasResultImage())
    {
      sb.append(", ");
      sb.append("resultImage:");
      if (this.resultImage == null) { sb.append("null");
      } else {
        sb.append(this.resultImage);
      }
    }
    if (hasBackground())
    {
      sb.append(", ");
      sb.append("background:");
      if (this.background == null) { sb.append("null");
      } else {
        sb.append(this.background);
      }
    }
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a() throws org.apache.a.a.h {
    // Only id and resourceId are enforced, and the four other fields may stay null. Each failed
    // check throws org.apache.a.a.h with the current toString() text before the inherited a(value,
    // name) call for that field is reached.
    if (!hasId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.id, "id");
    
    if (!hasResourceId()) {
      throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.resourceId, "resourceId");
  }
}
