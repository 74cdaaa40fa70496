/*
 * Holds a mini-game reward made of a required int count, an optional map from strings to longs and
 * an optional list of strings, and converts it to and from a g stream. a(g) fills the fields from
 * the stream and b(g) writes them out, and both call a(), so a struct without count is rejected
 * after reading and before writing. The two collections count as present when non-null. count is a
 * primitive, so its presence is tracked by slot 0 of __isset_vector, and only a(g) sets that slot.
 * equals and hashCode treat a null collection as absent, never as empty.
 */
package com.telrilin.projectx.minigame2;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class SiteMiniGameRewardConfig extends k implements org.apache.a.c {

    /**
     * Carries the struct name, the same text toString prints before the fields.
     */
    private static final l STRUCT_DESC = new l("TSiteMiniGameRewardConfig");

    /**
     * Each descriptor pairs a field name with a type byte and a field number. a(g) matches the
     * number against field.c and the byte against field.b, and b(g) hands the descriptor to oprot
     * before the value.
     */
    private static final org.apache.a.a.c COUNT_FIELD_DESC = new org.apache.a.a.c("count", (byte) 8, (short) 1);
    private static final org.apache.a.a.c CONSUMABLES_FIELD_DESC = new org.apache.a.a.c("consumables", (byte) 13, (short) 2);
    private static final org.apache.a.a.c CUSTOMIZATIONS_FIELD_DESC = new org.apache.a.a.c("customizations", (byte) 15, (short) 3);

    private int count;
    private HashMap<String, Long> consumables;
    private ArrayList<String> customizations;
    /**
     * Slot 0 records that count was read, because an int cannot be null and a read 0 would
     * otherwise look the same as no value.
     */
    private boolean[] __isset_vector = new boolean[1];

    private boolean isSetConsumables() {
        return this.consumables != null;
    }

    private boolean isSetCustomizations() {
        return this.customizations != null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) return false;
        if (!(other instanceof SiteMiniGameRewardConfig)) return false;
        SiteMiniGameRewardConfig that = (SiteMiniGameRewardConfig) other;

        // count is compared without looking at the flag, so a never-read count and a read 0
        // compare equal.
        if (this.count != that.count) return false;

        boolean this_present_consumables = this.isSetConsumables();
        boolean that_present_consumables = that.isSetConsumables();
        // A collection must be null on both sides or non-null on both, so an empty map and a null
        // map are unequal.
        if (this_present_consumables || that_present_consumables) {
            if (!(this_present_consumables && that_present_consumables)) return false;
            if (!this.consumables.equals(that.consumables)) return false;
        }

        boolean this_present_customizations = this.isSetCustomizations();
        boolean that_present_customizations = that.isSetCustomizations();
        if (this_present_customizations || that_present_customizations) {
            if (!(this_present_customizations && that_present_customizations)) return false;
            if (!this.customizations.equals(that.customizations)) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;

        // Each collection first mixes in one constant for present or another for absent, and then
        // its content hash only when present. Example: count 2 with both collections null gives
        // 8191*1+2 = 8193, then 8193*8191+524287 = 67633150, then one more round with 524287, and
        // int overflow wraps.
        result = 8191 * result + (this.count);

        result = 8191 * result + ((isSetConsumables()) ? 131071 : 524287);
        if (isSetConsumables())
            result = 8191 * result + ((consumables == null) ? 0 : this.consumables.hashCode());

        result = 8191 * result + ((isSetCustomizations()) ? 131071 : 524287);
        if (isSetCustomizations())
            result = 8191 * result + ((customizations == null) ? 0 : this.customizations.hashCode());

        return result;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        // Loops until an entry has field.b equal to 0. field.c picks the case by descriptor
        // number, and a value is kept only when field.b equals its descriptor's byte; otherwise,
        // and for any unknown number, the entry is passed to j.a.
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == 0) break;

            switch (field.c) {
                case 1:
                    if (field.b == 8) {
                        this.count = iprot.n();
                        // Marks count as read so a() accepts it. A count entry with the wrong byte
                        // leaves the flag false, and a() then throws.
                        this.__isset_vector[0] = true;
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 13) {
                        {
                            org.apache.a.a.e mapHeader = iprot.h();
                            // The map replaces any earlier one and is sized at twice the entry
                            // count, e.g. 5 entries give an initial capacity of 10. A repeated key
                            // overwrites the earlier value.
                            this.consumables = new HashMap<String, Long>(2 * mapHeader.c);
                            for (int index = 0; index < mapHeader.c; ++index) {
                                String key = null;
                                long value = 0;
                                key = iprot.q();
                                value = iprot.o();
                                this.consumables.put(key, new Long(value));
                            }
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 15) {
                        {
                            org.apache.a.a.d listHeader = iprot.i();
                            // The list replaces any earlier one, is sized to listHeader.b, and
                            // keeps duplicates in stream order.
                            this.customizations = new ArrayList<String>(listHeader.b);
                            for (int index = 0; index < listHeader.b; ++index) {
                                String element = null;
                                element = iprot.q();
                                this.customizations.add(element);
                            }
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();

        // Validation runs only after the whole struct is consumed, so the fields already hold
        // whatever was read when the exception is thrown.
        a();
    }

    @Override
    public final void b(g oprot) throws h {
        // Validation comes first, so nothing is written for a struct without count.
        a();
        oprot.a();

        oprot.a(COUNT_FIELD_DESC);
        oprot.a(this.count);

        // A null map is left out entirely, while an empty one is still written with size 0.
        if (this.consumables != null && isSetConsumables()) {
            oprot.a(CONSUMABLES_FIELD_DESC);
            {
                // The header's size is taken before iterating, and entries follow in HashMap
                // iteration order, which is unspecified.
                oprot.a(new org.apache.a.a.e((byte) 11, (byte) 10, this.consumables.size()));
                for (String key : this.consumables.keySet()) {
                    oprot.a(key);
                    oprot.a(this.consumables.get(key));
                }
            }
        }

        if (this.customizations != null && isSetCustomizations()) {
            oprot.a(CUSTOMIZATIONS_FIELD_DESC);
            {
                // Elements are written in list order after a header carrying the list size.
                oprot.a(new org.apache.a.a.d((byte) 11, this.customizations.size()));
                for (String customization : this.customizations) {
                    oprot.a(customization);
                }
            }
        }

        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("TSiteMiniGameRewardConfig(");
        sb.append("count:");
        sb.append(this.count);

        // count is always printed, and each collection appears only when it is non-null.
        if (isSetConsumables()) {
            sb.append(", ");
            sb.append("consumables:");
            if (this.consumables == null) {
                sb.append("null");
            } else {
                sb.append(this.consumables);
            }
        }

        if (isSetCustomizations()) {
            sb.append(", ");
            sb.append("customizations:");
            if (this.customizations == null) {
                sb.append("null");
            } else {
                sb.append(this.customizations);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // count is the only required field. The collections are passed to the two-argument a with
        // their names only when non-null, and the exception text embeds toString output.
        if (!__isset_vector[0])
            throw new org.apache.a.a.h("Required field 'count' is unset! Struct:" + toString(), (byte) 0);

        a(Integer.valueOf(this.count), "count");

        if (this.consumables != null) a(this.consumables, "consumables");

        if (this.customizations != null) a(this.customizations, "customizations");
    }

}
