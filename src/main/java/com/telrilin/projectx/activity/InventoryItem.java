/*
 * Holds an inventory item with required id and resourceId strings and an optional name. a(iprot)
 * assigns values whose header id and type code match the descriptors, then calls a(), which throws
 * when id or resourceId is null. b(oprot) runs the same check before writing. ItemsPack reads and
 * writes lists of these through the same two methods, so one failing item stops the whole pack.
 */
package com.telrilin.projectx.activity;

public class InventoryItem extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TInventoryItem");
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c NAME_FIELD_DESC = new org.apache.a.a.c("name", (byte)11, (short)2);
  /**
   * The ids are 1, 2 and 4. There is no id 3, so a header with id 3 reaches the default branch in
   * a(iprot).
   */
  private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte)11, (short)4);
  
  public String id;
  public String name;
  public String resourceId;
  
  public InventoryItem() {
  }

  private boolean isSetId() {
    return this.id != null;
  }

  private boolean isSetName() {
    return this.name != null;
  }

  private boolean isSetResourceId() {
    return this.resourceId != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof InventoryItem)
      return this.equals((InventoryItem)that);
    return false;
  }

  /**
   * A null field counts as equal only to another null. A name set on one item and null on the
   * other makes the items differ even when id and resourceId match.
   */
  public boolean equals(InventoryItem that) {
    if (that == null)
      return false;

    boolean this_present_id = true && this.isSetId();
    boolean that_present_id = true && that.isSetId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_resourceId = true && this.isSetResourceId();
    boolean that_present_resourceId = true && that.isSetResourceId();
    if (this_present_resourceId || that_present_resourceId) {
      if (!(this_present_resourceId && that_present_resourceId))
        return false;
      if (!this.resourceId.equals(that.resourceId))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // Fields are folded in id order (id, name, resourceId), each preceded by a presence marker so
    // that a null field stays apart from any string hash.
    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + id.hashCode();

    hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
    if (isSetName())
      hashCode = hashCode * 8191 + name.hashCode();

    hashCode = hashCode * 8191 + ((isSetResourceId()) ? 131071 : 524287);
    if (isSetResourceId())
      hashCode = hashCode * 8191 + resourceId.hashCode();

    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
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
        case 4:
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
    // a() runs after the end header, so an item without id or resourceId throws only after all of
    // its fields have been consumed from iprot.
    iprot.f();

    // check required fields
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    // Checked first, so nothing is written for an item lacking id or resourceId.
    a();

    oprot.a();
    if (this.id != null) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.id);
    }
    // name is optional and is left out of the output when null.
    if (this.name != null) {
      if (isSetName()) {
      oprot.a(NAME_FIELD_DESC);
      oprot.a(this.name);
      }
    }
    if (this.resourceId != null) {
      oprot.a(RESOURCE_ID_FIELD_DESC);
      oprot.a(this.resourceId);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // id and resourceId always print, null included; name appears between them only when set. For
    // example, TInventoryItem(id:a, resourceId:r).
    StringBuffer sb = new StringBuffer("TInventoryItem(");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    if (isSetName()) {
      sb.append(", ");
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
    }
    sb.append(", ");
    sb.append("resourceId:");
    if (this.resourceId == null) {
      sb.append("null");
    } else {
      sb.append(this.resourceId);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!isSetId()) {
      throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    // Only nullness is tested, and name has no check because it is optional.
    a(this.id, "id");
    if (!isSetResourceId()) {
      throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.resourceId, "resourceId");
  }

}
