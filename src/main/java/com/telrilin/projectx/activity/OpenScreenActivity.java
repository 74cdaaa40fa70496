package com.telrilin.projectx.activity;

/**
 * An activity of a chapter that opens a screen (Chapter.openScreens), found by its id.
 */
public class OpenScreenActivity extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TOpenScreenActivity");
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);

  public String id;

  public final boolean hasId() {
    return this.id != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof OpenScreenActivity)) return false;
    OpenScreenActivity other = (OpenScreenActivity) that;
    if (hasId() != other.hasId() || hasId() && !this.id.equals(other.id)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (hasId() ? 131071 : 524287);
    if (hasId()) hashCode = hashCode * 8191 + this.id.hashCode();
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
          if (field.b == 11) {
            this.id = iprot.q();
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
    if (hasId()) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.id);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TOpenScreenActivity(");
    sb.append("id:").append(this.id);
    return sb.append(")").toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    if (!hasId()) throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
  }
}
