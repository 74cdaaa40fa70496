/*
 * Wraps one required Integer-to-Long map, experience, with field id 3, and reads, writes, compares
 * and validates it in the same way ThogConfig handles comboPoints.
 */
package com.telrilin.projectx.scoring;

import java.util.HashMap;

import org.apache.a.a.e;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class ThogRewardsConfig extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("THOGRewardsConfig");
    /**
     * The field id is 3, not 1. a(g) stores the map only when both id 3 and code 13 match, and
     * passes any other field to j.a.
     */
    private static final org.apache.a.a.c EXPERIENCE_FIELD_DESC = new org.apache.a.a.c("experience", (byte) 13, (short) 3);
    public HashMap<Integer, Long> experience;

    private boolean isExperienceSet() {
        return this.experience != null;
    }

    @Override
    public boolean equals(Object o1) {
        if (o1 == null) {
            return false;
        }
        if (o1 instanceof ThogRewardsConfig) {
            return equalsStruct((ThogRewardsConfig) o1);
        }
        return false;
    }

    public final boolean equalsStruct(ThogRewardsConfig other) {
        if (other == null) {
            return false;
        }
        boolean isSet = isExperienceSet();
        boolean otherisSet = other.isExperienceSet();
        if (isSet || otherisSet) {
            if (!isSet || !otherisSet) {
                return false;
            }
            if (!this.experience.equals(other.experience)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null map gives 8191 + 524287 = 532478. A set map gives (8191 + 131071) * 8191 plus the
        // map's hash, with int overflow wrapping.
        int hash = 8191 + (isExperienceSet() ? 131071 : 524287);
        if (isExperienceSet()) {
            return hash * 8191 + this.experience.hashCode();
        }
        return hash;
    }

    @Override
    public final void a(g iprot) throws h {
        iprot.e();
        while (true) {
            org.apache.a.a.c field = iprot.g();
            if (field.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 3:
                    if (field.b != (byte) 13) {
                        j.a(iprot, field.b);
                        break;
                    }
                    e mapHeader = iprot.h();
                    // Capacity is twice the entry count. A negative count makes the HashMap
                    // constructor throw, and a repeated key keeps the later value.
                    this.experience = new HashMap<>(mapHeader.c * 2);
                    for (int i = 0; i < mapHeader.c; i++) {
                        this.experience.put(new Integer(iprot.n()), new Long(iprot.o()));
                    }
                    break;
                default:
                    j.a(iprot, field.b);
                    break;
            }
        }
    }

    @Override
    public final void b(g oprot) throws org.apache.a.a.h, org.apache.a.b.c {
        // Validation runs first, so a null experience throws before anything is written. An empty
        // map gets past the null check and is written with a count of 0.
        a();
        oprot.a();
        if (this.experience != null) {
            oprot.a(EXPERIENCE_FIELD_DESC);
            oprot.a(new e((byte) 8, (byte) 10, this.experience.size()));
            for (Integer key : this.experience.keySet()) {
                oprot.a(key.intValue());
                oprot.a(((Long) this.experience.get(key)).longValue());
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("THOGRewardsConfig(");
        ret.append("experience:");
        if (this.experience == null) {
            ret.append("null");
        } else {
            ret.append(this.experience);
        }
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // Only null counts as unset. A non-null map is passed to the inherited a(Object, String),
        // and its entries are not inspected here.
        if (isExperienceSet()) {
            a(this.experience, "experience");
            if (this.experience != null) {
                a(this.experience, "experience");
                return;
            }
            return;
        }
        throw new org.apache.a.a.h("Required field 'experience' is unset! Struct:" + toString(), (byte) 0);
    }
}
