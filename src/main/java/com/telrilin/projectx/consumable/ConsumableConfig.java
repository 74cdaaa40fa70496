/*
 * Holds the list of ConsumableItem entries and moves it to and from the g reader and writer. a(g)
 * reads field entries until the terminator, builds items by handing each element to
 * ConsumableItem.a(g), and then calls a() to validate. b(g) validates first and writes the list,
 * handing each element to ConsumableItem.b(g). Because a() requires items, a stream without field
 * 1 and a write with items null both throw org.apache.a.a.h. equals and hashCode share one
 * presence rule, so a null list equals only another null list.
 */
package com.telrilin.projectx.consumable;

import java.util.ArrayList;

import org.apache.a.a.d;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class ConsumableConfig extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("TConsumableConfig");
    /**
     * Pairs the name items with code 15 and id 1. b(g) writes this descriptor before the list, and
     * case 1 in a(g) reads only when the entry carries that same code 15.
     */
    private static final org.apache.a.a.c ITEMS_FIELD_DESC = new org.apache.a.a.c("items", (byte) 15, (short) 1);

    public ArrayList<ConsumableItem> items;

    private boolean isSetItems() {
        return this.items != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ConsumableConfig)
            return this.equalsStruct((ConsumableConfig) that);
        return false;
    }

    public final boolean equalsStruct(ConsumableConfig that) {
        if (that == null) {
            return false;
        }

        // Two null lists count as equal, and one null against one non-null never does. Otherwise
        // ArrayList.equals compares the lists element by element, in order, using
        // ConsumableItem.equals.
        boolean this_present_items = isSetItems();
        boolean that_present_items = that.isSetItems();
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
        // With items unset the result is 8191 + 524287 = 532478. With items set it is (8191 +
        // 131071) * 8191 + items.hashCode() = 1140695042 + items.hashCode(), which wraps on int
        // overflow; equal configs still hash alike.
        int hashCode = 8191 + (isSetItems() ? 131071 : 524287);
        if (isSetItems())
            hashCode = hashCode * 8191 + this.items.hashCode();
        return hashCode;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        while (true) {
            org.apache.a.a.c schemeField = iprot.g();
            // field type 0 marks the end of the struct
            if (schemeField.b == 0) {
                break;
            }
            switch (schemeField.c) {
                case 1: // ITEMS
                    if (schemeField.b == 15) {
                        d list = iprot.i();
                        // The list's b sets both the initial capacity and the loop count. Each
                        // element is a fresh ConsumableItem that reads itself and runs its own
                        // a(), so one element missing a required field throws and aborts the whole
                        // read.
                        this.items = new ArrayList<ConsumableItem>(list.b);
                        for (int i = 0; i < list.b; ++i) {
                            ConsumableItem item;
                            item = new ConsumableItem();
                            item.a(iprot);
                            this.items.add(item);
                        }
                    } else {
                        // A field 1 arriving with a code other than 15 takes the same j.a path as
                        // an unknown id, and items is not assigned.
                        j.a(iprot, schemeField.b);
                    }
                    break;
                default:
                    j.a(iprot, schemeField.b);
            }
        }
        iprot.f();

        // Runs only after the terminator has been read, so a stream that never sent field 1 throws
        // here instead of returning a config whose items is null.
        a();
    }

    @Override
    public final void b(g oprot) throws h {
        // Validation comes before any call on oprot, so a config with null items throws before
        // anything is written.
        a();

        oprot.a();
        if (this.items != null) {
            oprot.a(ITEMS_FIELD_DESC);
            // The list header carries element code 12 and the current size; each element then
            // writes itself in list order.
            oprot.a(new d((byte) ((byte) 12), this.items.size()));
            for (ConsumableItem item : this.items) {
                item.b(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // For a null list the result is TConsumableConfig(items:null). The same text is embedded
        // in the message that a() throws.
        StringBuffer sb = new StringBuffer("TConsumableConfig(");

        sb.append("items:");
        if (this.items == null) {
            sb.append("null");
        } else {
            sb.append(this.items);
        }

        return sb.append(")").toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // check for required fields
        if (!isSetItems()) {
            throw new org.apache.a.a.h("Required field 'items' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.items, "items");

        if (this.items != null) {
            a(this.items, "items");
        }

    }
}
