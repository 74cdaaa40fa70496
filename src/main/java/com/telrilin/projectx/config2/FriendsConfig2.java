/*
 * Holds a four-field friends configuration and converts it to and from a field-tagged stream. The
 * reader a loops over incoming fields until it meets a zero type byte, and the writer b emits the
 * fields back. Both call the no-argument a, which rejects the record unless coolDown was read and
 * dummyPartners is non-null. The two long fields record presence in setFields, while the list and
 * the map use null. equals, hashCode, toString and b all follow that same presence rule, so an
 * absent optional field is skipped rather than treated as zero or empty.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.rpc.social.NPC;
import java.util.ArrayList;
import java.util.HashMap;

public class FriendsConfig2 extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSFriendsConfig");
    /**
     * Each descriptor holds the field name, a type byte and the field id. a accepts a field only
     * on this same id and type pair (id 1 with type 10 here), and b writes this descriptor before
     * the value, so the reader and writer must change together.
     */
    private static final org.apache.a.a.c COOL_DOWN_FIELD_DESC = new org.apache.a.a.c("coolDown", (byte) 10, (short) 1);
    private static final org.apache.a.a.c DUMMY_PARTNERS_FIELD_DESC = new org.apache.a.a.c("dummyPartners", (byte) 15, (short) 2);
    private static final org.apache.a.a.c ACTIVE_DAY_DURATION_FIELD_DESC = new org.apache.a.a.c("activeDayDuration", (byte) 10, (short) 3);
    /**
     * Ids jump from 3 to 5, so an incoming field with id 4 falls to the default branch of a.
     */
    private static final org.apache.a.a.c DAY_IN_A_ROW_HINTS_FIELD_DESC = new org.apache.a.a.c("dayInARowHints", (byte) 13, (short) 5);
    private long coolDown;
    private ArrayList<NPC> dummyPartners;
    private long activeDayDuration;
    private HashMap<Integer, Integer> dayInARowHints;
    /**
     * Index 0 records that coolDown was read and index 1 that activeDayDuration was; the list and
     * map need no flag because null marks them absent.
     */
    private boolean[] setFields = new boolean[2];

    private boolean hasDummyPartners() { return dummyPartners != null; }

    private boolean hasDayInARowHints() { return dayInARowHints != null; }

    public FriendsConfig2() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        if (that instanceof FriendsConfig2) return isEqualTo((FriendsConfig2) that);
        return false;
    }

    // ////////////////////////////////// Equals comparisons

    public final boolean isEqualTo(FriendsConfig2 that) {
        if (that == null) return false;

        // coolDown is compared without checking setFields[0], so an instance that never read it
        // equals one holding 0 there when everything else matches.
        if (coolDown != that.coolDown) return false;

        // check for equality of 'dummyPartners'
        boolean this_present_dummyPartners = hasDummyPartners();
        boolean that_present_dummyPartners = that.hasDummyPartners();
        // Absent on both sides counts as equal and present on only one side as unequal; only when
        // both are present are the lists compared with ArrayList.equals.
        if (this_present_dummyPartners || that_present_dummyPartners) {
            if (!(this_present_dummyPartners && that_present_dummyPartners)) return false;
            if (!dummyPartners.equals(that.dummyPartners)) return false;
        }

        // check for equality of 'activeDayDuration'
        boolean this_present_activeDayDuration = this.setFields[1];
        boolean that_present_activeDayDuration = that.setFields[1];
        if (this_present_activeDayDuration || that_present_activeDayDuration) {
            if (!(this_present_activeDayDuration && that_present_activeDayDuration)) return false;
            if (activeDayDuration != that.activeDayDuration) return false;
        }

        // check for equality of 'dayInARowHints'
        boolean this_present_dayInARowHints = hasDayInARowHints();
        boolean that_present_dayInARowHints = that.hasDayInARowHints();
        if (this_present_dayInARowHints || that_present_dayInARowHints) {
            if (!(this_present_dayInARowHints && that_present_dayInARowHints)) return false;
            if (!dayInARowHints.equals(that.dayInARowHints)) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + (org.apache.a.d.a(coolDown));

        // Present (131071) and absent (524287) add different constants, so a null list and an
        // empty one contribute different terms; this follows the presence tests in isEqualTo, so
        // equal instances hash alike.
        hashCode = hashCode * 8191 + ((hasDummyPartners()) ? 131071 : 524287);
        if (hasDummyPartners()) hashCode = hashCode * 8191 + dummyPartners.hashCode();

        hashCode = hashCode * 8191 + ((setFields[1]) ? 131071 : 524287);
        if (setFields[1]) hashCode = hashCode * 8191 + (org.apache.a.d.a(activeDayDuration));

        hashCode = hashCode * 8191 + ((hasDayInARowHints()) ? 131071 : 524287);
        if (hasDayInARowHints()) hashCode = hashCode * 8191 + dayInARowHints.hashCode();

        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        org.apache.a.a.g iprot2 = (org.apache.a.a.g) iprot;
        iprot2.e();
        while (true) {
            org.apache.a.a.c field = iprot2.g();
            // A header with type byte 0 ends the loop; fields may arrive in any order, and each
            // case checks the id in field.c and the type in field.b.
            if (field.b == 0) break;
            switch (field.c) {
                case 1:
                    if (field.b == 10) {
                        coolDown = iprot2.o();
                        setFields[0] = true;
                    } else {
                        // A known id with an unexpected type byte goes to org.apache.a.a.j.a with
                        // that type, exactly like an unknown id, and the field and its flag stay
                        // unchanged.
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 15) {
                        org.apache.a.a.d _list0 = iprot2.i();
                        // The list is replaced rather than appended to, with the announced count
                        // as its capacity; each NPC fills itself from the same stream through its
                        // own a.
                        dummyPartners = new ArrayList<NPC>(_list0.b);
                        for (int _i1 = 0; _i1 < _list0.b; ++_i1) {
                            NPC _elem2;
                            _elem2 = new NPC();
                            _elem2.a(iprot2);
                            dummyPartners.add(_elem2);
                        }
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 10) {
                        activeDayDuration = iprot2.o();
                        setFields[1] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 13) {
                        org.apache.a.a.e _map3 = iprot2.h();
                        // The capacity is twice the announced entry count; if a key repeats in the
                        // stream, HashMap.put keeps only its last value.
                        dayInARowHints = new HashMap<Integer, Integer>(2 * _map3.c);
                        for (int _i4 = 0; _i4 < _map3.c; ++_i4) {
                            Integer _key5;
                            Integer _val6;
                            _key5 = iprot2.n();
                            _val6 = iprot2.n();
                            dayInARowHints.put(_key5, _val6);
                        }
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                default:
                    org.apache.a.a.j.a(iprot2, field.b);
            }
        }
        // Fields absent from the stream keep whatever this instance held before; a() then throws
        // if coolDown's flag is still false or dummyPartners is still null.
        iprot2.f();

        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Validation runs before any output, so an instance missing coolDown or dummyPartners
        // throws without writing anything.
        a();

        org.apache.a.a.g oprot2 = (org.apache.a.a.g) oprot;
        oprot2.a();
        oprot2.a(COOL_DOWN_FIELD_DESC);
        oprot2.a(coolDown);
        if (dummyPartners != null) {
            oprot2.a(DUMMY_PARTNERS_FIELD_DESC);
            {
                // The list header carries element type byte 12 and the count; each NPC then writes
                // itself through its own b.
                oprot2.a(new org.apache.a.a.d((byte) 12, dummyPartners.size()));
                for (NPC _iter7 : dummyPartners) {
                    _iter7.b(oprot2);
                }
            }
        }
        if (this.setFields[1]) {
            oprot2.a(ACTIVE_DAY_DURATION_FIELD_DESC);
            oprot2.a(activeDayDuration);
        }
        if (this.dayInARowHints != null) {
            if (hasDayInARowHints()) {
                oprot2.a(DAY_IN_A_ROW_HINTS_FIELD_DESC);
                {
                    // The map header carries type byte 8 for keys and values plus the entry count,
                    // and each key is followed by its value; pairs come out in HashMap iteration
                    // order.
                    oprot2.a(new org.apache.a.a.e((byte) 8, (byte) 8, this.dayInARowHints.size()));
                    for (Integer _iter10 : dayInARowHints.keySet()) {
                        oprot2.a(_iter10);
                        oprot2.a(dayInARowHints.get(_iter10));
                    }

                }
            }
        }
        oprot2.c();
        oprot2.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TSFriendsConfig");
        sb.append("(");
        sb.append("coolDown:");
        sb.append(coolDown);
        sb.append(", ");
        sb.append("dummyPartners:");
        // dummyPartners prints even when null, but the other two optional fields are left out when
        // absent; for example, coolDown 30 with an empty list gives TSFriendsConfig(coolDown:30,
        // dummyPartners:[]).
        if (dummyPartners == null) {
            sb.append("null");
        } else {
            sb.append(dummyPartners);
        }
        if (setFields[1]) {
            sb.append(", ");
            sb.append("activeDayDuration:");
            sb.append(activeDayDuration);
        }
        if (hasDayInARowHints()) {
            sb.append(", ");
            sb.append("dayInARowHints:");
            if (dayInARowHints == null) {
                sb.append("null");
            } else {
                sb.append(dayInARowHints);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Throws org.apache.a.a.h with byte 0 and the current toString text when coolDown was never
     * read or dummyPartners is null; each checked value then goes with its name to the inherited
     * two-argument a, and the map only when it is non-null.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        // check for required fields
        if (!setFields[0])
            throw new org.apache.a.a.h("Required field 'coolDown' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(coolDown), "coolDown");

        if (!hasDummyPartners())
            throw new org.apache.a.a.h("Required field 'dummyPartners' is unset! Struct:" + toString(), (byte) 0);
        a(dummyPartners, "dummyPartners");

        if (dummyPartners != null) {
            a(dummyPartners, "dummyPartners");
        }
        if (dayInARowHints != null) {
            a((dayInARowHints), "dayInARowHints");
        }
    }

}
