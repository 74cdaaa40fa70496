/*
 * Moves an actor record's three string fields through a field protocol. Reading keeps each field
 * whose number and type match, hands every other field with its type to org.apache.a.a.j.a, and
 * then calls a(), which throws when there is no id. Writing calls a() before anything is written,
 * so an Actor without an id fails with nothing written. A field is unset exactly when it is null.
 */
package com.telrilin.projectx.activity;

/**
 * A character of a chapter (Chapter.actors, ActorsPack): its id, the name shown for it and
 * the resource its portrait is drawn from. Only the id is required.
 */
public class Actor extends org.apache.a.k implements org.apache.a.c {
  /**
   * Descriptors are written ahead of each present value; their numbers 1 to 3 are the cases the
   * reader's switch matches.
   */
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TActor");
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
  private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte) 11, (short) 2);
  private static final org.apache.a.a.c RESOURCEID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 3);

  public String id;
  public String name;
  public String resourceId;

  public final boolean hasId() {
    return this.id != null;
  }

  public final boolean hasName() {
    return this.name != null;
  }

  public final boolean hasResourceId() {
    return this.resourceId != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof Actor)) return false;
    Actor other = (Actor) that;
    // Presence must agree first, so a null id equals only a null id, and equals is never called on
    // null.
    if (hasId() != other.hasId() || hasId() && !this.id.equals(other.id)) return false;
    if (hasName() != other.hasName() || hasName() && !this.name.equals(other.name)) return false;
    if (hasResourceId() != other.hasResourceId() || hasResourceId() && !this.resourceId.equals(other.resourceId)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // Each field adds a presence marker and, when it is set, its value's hash, so presence feeds
    // the hash as well as the values.
    hashCode = hashCode * 8191 + (hasId() ? 131071 : 524287);
    if (hasId()) hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + (hasName() ? 131071 : 524287);
    if (hasName()) hashCode = hashCode * 8191 + this.name.hashCode();
    hashCode = hashCode * 8191 + (hasResourceId() ? 131071 : 524287);
    if (hasResourceId()) hashCode = hashCode * 8191 + this.resourceId.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      // Fields may arrive in any order; a field number seen twice overwrites the earlier value.
      if (field.b == 0) break;
      switch (field.c) {
        case 1:
          // Only type 11, the type the string descriptors carry, is read as a string; any other
          // type goes to j.a with that type.
          if (field.b == 11) {
            this.id = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.name = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 11) {
            this.resourceId = iprot.q();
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
    // Null fields are left out of the output, so a later reader sees them as unset.
    if (hasId()) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.id);
    }
    if (hasName()) {
      oprot.a(NAME_FIELD_DESC);
      oprot.a(this.name);
    }
    if (hasResourceId()) {
      oprot.a(RESOURCEID_FIELD_DESC);
      oprot.a(this.resourceId);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // toString does not validate and prints null fields as "null", which lets a() include it in
    // its error message.
    StringBuffer sb = new StringBuffer("TActor(");
    sb.append("id:").append(this.id);
    sb.append(", name:").append(this.name);
    sb.append(", resourceId:").append(this.resourceId);
    return sb.append(")").toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    if (!hasId()) throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
  }
}
