/*
 * Holds a screen activity: a required id, an optional resourceId and an optional list of
 * DialogNode, where each node reads and writes itself through its own a and b. Unlike Actor, the
 * optional fields have no has-methods; the code tests them against null directly. equals and
 * hashCode compare the optional fields through java.util.Objects, so two nulls count as equal. The
 * list is read by count: field 3 with type 15 yields a header whose b sets both the capacity and
 * the number of nodes read.
 */
package com.telrilin.projectx.activity;

/**
 * An activity of a chapter that opens a screen (Chapter.openScreens), found by its id. Its optional
 * resourceId and nodes (fields 2 and 3, as DialogActivity has them) are what FieldExtractor,
 * DialogManager and ListDialog read of it.
 */
public class OpenScreenActivity extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TOpenScreenActivity");
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
  private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
  private static final org.apache.a.a.c NODES_FIELD_DESC = new org.apache.a.a.c("nodes", (byte) 15, (short) 3);

  public String id;
  public String resourceId;
  public java.util.ArrayList<DialogNode> nodes;

  public OpenScreenActivity() {
  }

  /**
   * Sets only id and resourceId; nodes stays null, so it is neither written nor printed.
   */
  public OpenScreenActivity(String id, String resourceId) {
    this.id = id;
    this.resourceId = resourceId;
  }

  public final boolean hasId() {
    return this.id != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof OpenScreenActivity)) return false;
    OpenScreenActivity other = (OpenScreenActivity) that;
    if (hasId() != other.hasId() || hasId() && !this.id.equals(other.id)) return false;
    // Two null lists are equal; two non-null lists are equal when their nodes are equal pairwise
    // in order, as ArrayList equality works.
    if (!java.util.Objects.equals(resourceId, other.resourceId) || !java.util.Objects.equals(nodes, other.nodes)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + (hasId() ? 131071 : 524287);
    if (hasId()) hashCode = hashCode * 8191 + this.id.hashCode();
    // Objects.hash folds both optional fields in one step. For two nulls it gives 31*(31*1+0)+0 =
    // 961.
    hashCode = hashCode * 8191 + java.util.Objects.hash(resourceId, nodes);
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
        case 2:
          if (field.b == 11) {
            this.resourceId = iprot.q();
          } else {
            org.apache.a.a.j.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 15) {
            org.apache.a.a.d list = iprot.i();
            // The list is replaced rather than appended to, so a repeated field 3 keeps only its
            // last nodes.
            this.nodes = new java.util.ArrayList<DialogNode>(list.b);
            for (int i = 0; i < list.b; i++) {
              DialogNode node = new DialogNode();
              node.a(iprot);
              this.nodes.add(node);
            }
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
    if (this.resourceId != null) {
      oprot.a(RESOURCE_ID_FIELD_DESC);
      oprot.a(this.resourceId);
    }
    if (this.nodes != null) {
      oprot.a(NODES_FIELD_DESC);
      // The header records element type 12 and the size, and then each node writes itself, so the
      // count always matches the nodes written.
      oprot.a(new org.apache.a.a.d((byte) 12, this.nodes.size()));
      for (DialogNode node : this.nodes) node.b(oprot);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TOpenScreenActivity(");
    sb.append("id:").append(this.id);
    // Optional fields print only when set, unlike id, which prints "null" when unset.
    if (resourceId != null) sb.append(", resourceId:").append(resourceId);
    if (nodes != null) sb.append(", nodes:").append(nodes);
    return sb.append(")").toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    if (!hasId()) throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
  }
}
