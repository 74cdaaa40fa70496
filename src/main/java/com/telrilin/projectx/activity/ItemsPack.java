/*
 * Wraps a list of InventoryItem. a(iprot) reads a list header, builds one InventoryItem per
 * announced element through that item's a, then runs a(), which requires the list to be present.
 * b(oprot) runs the same check, then writes a list header followed by each item's b in list order.
 * items is private and has no setter in this class, so only a(iprot) fills it.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;

public class ItemsPack extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TItemsPack");
  private static final org.apache.a.a.c ITEMS_FIELD_DESC = new org.apache.a.a.c("items", (byte)15, (short)1);
  
  /**
   * Items keep the order they were read in, and equals compares the lists element by element in
   * that order.
   */
  private ArrayList<InventoryItem> items;

  public ItemsPack() {
  }

  private boolean isSetItems() {
    return this.items != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ItemsPack)
      return this.equals((ItemsPack)that);
    return false;
  }

  public boolean equals(ItemsPack that) {
    if (that == null)
      return false;

    boolean this_present_items = true && this.isSetItems();
    boolean that_present_items = true && that.isSetItems();
    if (this_present_items || that_present_items) {
      if (!(this_present_items && that_present_items))
        return false;
      if (!this.items.equals(that.items))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetItems()) ? 131071 : 524287);
    if (isSetItems())
      hashCode = hashCode * 8191 + items.hashCode();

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
          if (field.b == 15) {
            {
              // The header's count, itemList.b, sizes the list and bounds the loop. A count of 0
              // gives an empty list, which still satisfies a().
              org.apache.a.a.d itemList = iprot.i();
              this.items = new ArrayList<InventoryItem>(itemList.b);
              for (int i = 0; i < itemList.b; ++i)
              {
                InventoryItem item;
                item = new InventoryItem();
                // Each item validates itself at the end of its own a. One item without id or
                // resourceId therefore throws, and the remaining elements are not read.
                item.a(iprot);
                this.items.add(item);
              }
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

    // check required fields
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    a();

    oprot.a();
    if (this.items != null) {
      oprot.a(ITEMS_FIELD_DESC);
      {
        // The size in the header must equal the number of item.b calls that follow. It does,
        // because both come from the same list.
        oprot.a(new org.apache.a.a.d((byte)12, this.items.size()));
        for (InventoryItem item : this.items)
        {
          item.b(oprot);
        }
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TItemsPack(");
    sb.append("items:");
    if (this.items == null) {
      sb.append("null");
    } else {
      sb.append(this.items);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    // check for required fields
    if (!isSetItems()) {
      throw new org.apache.a.a.h("Required field 'items' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.items, "items");
    if (this.items != null) {
      a(this.items, "items");
    }
  }

}
