/*
 * Holds an optional resourceId and text pair, filled from iprot by a(iprot) and written to oprot
 * by b(oprot). Neither field is required: a() does nothing, and neither a(iprot) nor b(oprot)
 * calls it. An empty instance therefore writes only the opening and closing calls on oprot, with
 * no fields between them.
 */
package com.telrilin.projectx.activity;

public class IntroOutro extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TIntroOutro");
  private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte)11, (short)1);
  private static final org.apache.a.a.c TEXT_FIELD_DESC = new org.apache.a.a.c("text", (byte)11, (short)2);
  
  public String resourceId;
  public String text;
  
  public IntroOutro() {
  }

  private boolean isSetResourceId() {
    return this.resourceId != null;
  }

  private boolean isSetText() {
    return this.text != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof IntroOutro)
      return this.equals((IntroOutro)that);
    return false;
  }

  /**
   * Final, so a subclass cannot replace this comparison; null on both sides counts as equal for
   * each field.
   */
  public final boolean equals(IntroOutro that) {
    if (that == null)
      return false;

    boolean this_present_resourceId = true && this.isSetResourceId();
    boolean that_present_resourceId = true && that.isSetResourceId();
    if (this_present_resourceId || that_present_resourceId) {
      if (!(this_present_resourceId && that_present_resourceId))
        return false;
      if (!this.resourceId.equals(that.resourceId))
        return false;
    }

    boolean this_present_text = true && this.isSetText();
    boolean that_present_text = true && that.isSetText();
    if (this_present_text || that_present_text) {
      if (!(this_present_text && that_present_text))
        return false;
      if (!this.text.equals(that.text))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // With both fields null: 1*8191+524287 = 532478, then 532478*8191+524287 = 4362051585. That
    // wraps in int to 67084289, which is the hash of every empty IntroOutro.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetResourceId()) ? 131071 : 524287);
    if (isSetResourceId())
      hashCode = hashCode * 8191 + resourceId.hashCode();

    hashCode = hashCode * 8191 + ((isSetText()) ? 131071 : 524287);
    if (isSetText())
      hashCode = hashCode * 8191 + text.hashCode();

    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    // Reading ends at f() with no a() call, so any mix of present and absent fields is accepted. A
    // field whose type code does not match is passed to j.a and stays as it was.
    iprot.e();
    while (true)
    {
      org.apache.a.a.c field = iprot.g();      if (field.b == 0) { 
        break;
      }
      switch (field.c)
      {
        case 1:
          if (field.b == 11) {
            this.resourceId = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.text = iprot.q();
          } else { 
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        default:
          org.apache.a.a.j.a(iprot, field.b);
      }
    }
    iprot.f();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    oprot.a();
    // Each field is written only when non-null, so a null field is left out entirely.
    if (this.resourceId != null) {
      if (isSetResourceId()) {
      oprot.a(RESOURCE_ID_FIELD_DESC);
      oprot.a(this.resourceId);
      }
    }
    if (this.text != null) {
      if (isSetText()) {
      oprot.a(TEXT_FIELD_DESC);
      oprot.a(this.text);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TIntroOutro(");
    // first keeps out a leading comma when resourceId is absent. For example, text only gives
    // TIntroOutro(text:hi), and an empty instance gives TIntroOutro().
    boolean first = true;

    if (isSetResourceId()) {
      sb.append("resourceId:");
      if (this.resourceId == null) {
        sb.append("null");
      } else {
        sb.append(this.resourceId);
      }
      first = false;
    }
    if (isSetText()) {
      if (!first) sb.append(", ");
      sb.append("text:");
      if (this.text == null) {
        sb.append("null");
      } else {
        sb.append(this.text);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() {
    // no required fields
  }

}
