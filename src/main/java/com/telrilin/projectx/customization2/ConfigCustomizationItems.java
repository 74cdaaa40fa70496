/*
 * Holds the required list of CustomizationItem records. a(g) builds each element with
 * CustomizationItem.a from the headers iprot returns, then validates. b(g) validates first, then
 * passes a list header to oprot and has each element emit itself. Only items is required, and a()
 * rejects a null list on both paths. equals and hashCode treat a null list as different from an
 * empty one.
 */
package com.telrilin.projectx.customization2;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class ConfigCustomizationItems extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TConfigCustomizationItems");
    private static final org.apache.a.a.c ITEMS_FIELD_DESC = new org.apache.a.a.c("items", (byte) 15, (short) 1);
    private ArrayList<CustomizationItem> items;

    private boolean isSetItems() {
        return this.items != null;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }
        if (thatObject instanceof ConfigCustomizationItems) {
            ConfigCustomizationItems that = (ConfigCustomizationItems) thatObject;
            if (that == null) {
                return false;
            }
            boolean this_present_items = isSetItems();
            boolean that_present_items = that.isSetItems();
            if (!this_present_items && !that_present_items) {
                return true;
            }
            if (this_present_items && that_present_items) {
                return this.items.equals(that.items);
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null list gives 8191 + 524287 = 532478. A set list gives (8191 + 131071) * 8191 +
        // items.hashCode(), so an empty ArrayList (hash 1) yields 1140695042 + 1 = 1140695043;
        // bigger list hashes wrap in int arithmetic.
        int hash = 8191 + (isSetItems() ? 131071 : 524287);
        return isSetItems() ? hash * 8191 + this.items.hashCode() : hash;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b != (byte) 0) {
                switch (field.c) {
                    case (short) 1:
                        if (field.b != (byte) 15) {
                            j.a(iprot, field.b);
                            break;
                        }
                        org.apache.a.a.d listHeader = iprot.i();
                        // The header's count sizes the list up front, and a negative count makes
                        // the ArrayList constructor throw IllegalArgumentException. A repeated id
                        // 1 replaces the earlier list instead of appending to it.
                        this.items = new ArrayList(listHeader.b);
                        for (int index = 0; index < listHeader.b; index++) {
                            CustomizationItem item = new CustomizationItem();
                            item.a(iprot);
                            this.items.add(item);
                        }
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
            } else {
                iprot.f();
                // Validation waits for the header with b equal to 0, so input that never carries
                // id 1 is rejected here with the 'Required field' message.
                a();
                return;
            }
        }
    }

    @Override
    public final void b(g oprot) throws h {
        // An object with a null list throws before anything reaches oprot. Each element's b(g)
        // runs its own check, so one incomplete CustomizationItem aborts the loop partway through
        // the list.
        a();
        oprot.a();
        if (this.items != null) {
            oprot.a(ITEMS_FIELD_DESC);
            oprot.a(new org.apache.a.a.d((byte) 12, this.items.size()));
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext()) {
                ((CustomizationItem) iterator.next()).b(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TConfigCustomizationItems(");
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
        if (!isSetItems()) {
            throw new org.apache.a.a.h("Required field 'items' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.items, "items");
        if (this.items != null) {
            a(this.items, "items");
        }
    }
}
