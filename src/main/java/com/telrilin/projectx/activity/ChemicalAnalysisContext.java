/*
 * Holds one record of two string ids, a string list, an int, a Resource-to-long map, a string and
 * a list of shorts, and moves it between the object and an org.apache.a.a.g protocol. a(protocol)
 * loops over incoming fields until field.b is 0. It stores a value only when field.c is a known id
 * and field.b equals that field's byte in the descriptors below, then calls a() to check the
 * result. b(protocol) calls a() before writing anything. Every reference field counts as present
 * when non-null, but complexity counts only through __isset_vector[0], which only the reading path
 * sets, so an instance filled solely by assigning public fields fails a() and cannot be written by
 * b().
 */
package com.telrilin.projectx.activity;

import com.telrilin.projectx.model.Resource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ChemicalAnalysisContext extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TChemicalAnalysisContext");
    /**
     * Each descriptor carries the field name, a byte and a numeric id. The reader's case labels 1
     * to 7 and its byte checks use the same pairs, so changing one side without the other stops
     * that field from being stored.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
    private static final org.apache.a.a.c ACTIVITY_ID_FIELD_DESC = new org.apache.a.a.c("activityId", (byte)11, (short)2);
    private static final org.apache.a.a.c USING_ITEMS_FIELD_DESC = new org.apache.a.a.c("usingItems", (byte)15, (short)3);
    private static final org.apache.a.a.c COMPLEXITY_FIELD_DESC = new org.apache.a.a.c("complexity", (byte)8, (short)4);
    private static final org.apache.a.a.c COST_FIELD_DESC = new org.apache.a.a.c("cost", (byte)13, (short)5);
    private static final org.apache.a.a.c MUSIC_FIELD_DESC = new org.apache.a.a.c("music", (byte)11, (short)6);
    private static final org.apache.a.a.c MOLECULES_FIELD_DESC = new org.apache.a.a.c("molecules", (byte)15, (short)7);
    public String id;
    public String activityId;
    /**
     * Required by a(). It is private and no setter appears here, so inside this class only the
     * reader fills it.
     */
    private ArrayList<String> usingItems;
    /**
     * A primitive cannot be null, so whether it was received is kept in __isset_vector[0]; equals
     * and hashCode use the value itself and never look at that flag.
     */
    public int complexity;
    /**
     * Optional. Keys read from the protocol are fresh Resource objects, so lookups and equality on
     * this map depend on Resource's own equals and hashCode.
     */
    public HashMap<Resource, Long> cost;
    public String music;
    public ArrayList<Short> molecules;
    /**
     * One slot, index 0, for complexity: set true when field id 4 arrives with byte 8, and checked
     * by a().
     */
    private boolean[] __isset_vector = new boolean[1];

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasActivityId() {
        return this.activityId != null;
    }

    private boolean hasUsingItems() {
        return this.usingItems != null;
    }

    private boolean hasCost() {
        return this.cost != null;
    }

    private boolean hasMusic() {
        return this.music != null;
    }

    private boolean hasMolecules() {
        return this.molecules != null;
    }

    /**
     * Walks the fields in declaration order and returns false at the first mismatch. For each
     * reference field both sides must be null, or both non-null and equal, so a null list and an
     * empty list differ. complexity is compared by value alone, so two records that differ only in
     * whether complexity was read still compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        } else if(other instanceof ChemicalAnalysisContext) {
            ChemicalAnalysisContext that = (ChemicalAnalysisContext)other;
            if(that == null) {
                return false;
            } else {
                boolean thisSet = this.hasId();
                boolean thatSet = that.hasId();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.id.equals(that.id)) {
                        return false;
                    }
                }

                thisSet = this.hasActivityId();
                thatSet = that.hasActivityId();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.activityId.equals(that.activityId)) {
                        return false;
                    }
                }

                thisSet = this.hasUsingItems();
                thatSet = that.hasUsingItems();
                if(thisSet || thatSet) {
                    if(!thisSet || !thatSet) {
                        return false;
                    }

                    if(!this.usingItems.equals(that.usingItems)) {
                        return false;
                    }
                }

                if(this.complexity != that.complexity) {
                    return false;
                } else {
                    thisSet = this.hasCost();
                    thatSet = that.hasCost();
                    if(thisSet || thatSet) {
                        if(!thisSet || !thatSet) {
                            return false;
                        }

                        if(!this.cost.equals(that.cost)) {
                            return false;
                        }
                    }

                    thisSet = this.hasMusic();
                    thatSet = that.hasMusic();
                    if(thisSet || thatSet) {
                        if(!thisSet || !thatSet) {
                            return false;
                        }

                        if(!this.music.equals(that.music)) {
                            return false;
                        }
                    }

                    thisSet = this.hasMolecules();
                    thatSet = that.hasMolecules();
                    if(thisSet || thatSet) {
                        if(!thisSet || !thatSet) {
                            return false;
                        }

                        if(!this.molecules.equals(that.molecules)) {
                            return false;
                        }
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Each step multiplies the running value by 8191 and adds. A reference field first adds 131071
     * when non-null or 524287 when null, then its own hashCode when non-null; complexity is added
     * raw. With id null the first step gives 1 * 8191 + 524287 = 532478, and later steps wrap on
     * int overflow.
     */
    @Override
    public int hashCode() {
        byte seed = 1;
        int hash = seed * 8191 + (this.hasId()?131071:524287);
        if(this.hasId()) {
            hash = hash * 8191 + this.id.hashCode();
        }

        hash = hash * 8191 + (this.hasActivityId()?131071:524287);
        if(this.hasActivityId()) {
            hash = hash * 8191 + this.activityId.hashCode();
        }

        hash = hash * 8191 + (this.hasUsingItems()?131071:524287);
        if(this.hasUsingItems()) {
            hash = hash * 8191 + this.usingItems.hashCode();
        }

        hash = hash * 8191 + this.complexity;
        hash = hash * 8191 + (this.hasCost()?131071:524287);
        if(this.hasCost()) {
            hash = hash * 8191 + this.cost.hashCode();
        }

        hash = hash * 8191 + (this.hasMusic()?131071:524287);
        if(this.hasMusic()) {
            hash = hash * 8191 + this.music.hashCode();
        }

        hash = hash * 8191 + (this.hasMolecules()?131071:524287);
        if(this.hasMolecules()) {
            hash = hash * 8191 + this.molecules.hashCode();
        }

        return hash;
    }

    /**
     * Reads one record field by field. Fields absent from the input keep whatever value the object
     * already held, including __isset_vector[0], so reading into a used instance can mix old and
     * new values.
     */
    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        protocol.e();

        while(true) {
            org.apache.a.a.c field = protocol.g();
            if(field.b == 0) {
                protocol.f();
                // Validation runs only after the loop, so a record lacking id, activityId,
                // usingItems or complexity throws here even though every field it did contain was
                // already stored.
                this.a();
                return;
            }

            switch(field.c) {
                case 1:
                    if(field.b == 11) {
                        this.id = protocol.q();
                    } else {
                        // A known id arriving with a different field.b is passed to
                        // org.apache.a.a.j.a instead of being stored, leaving the field unchanged.
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 2:
                    if(field.b == 11) {
                        this.activityId = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 3:
                    if(field.b == 15) {
                        org.apache.a.a.d list = protocol.i();
                        // The list is sized to list.b and exactly that many strings are read; when
                        // list.b is 0 the list is empty but non-null, which still satisfies a().
                        this.usingItems = new ArrayList(list.b);

                        for(int i = 0; i < list.b; ++i) {
                            String item = protocol.q();
                            this.usingItems.add(item);
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 4:
                    if(field.b == 8) {
                        this.complexity = protocol.n();
                        // The only place the flag is set, which is what lets a() accept
                        // complexity; a value of 0 read here counts as present.
                        this.__isset_vector[0] = true;
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 5:
                    if(field.b == 13) {
                        org.apache.a.a.e map = protocol.h();
                        // Asking for twice map.c keeps the map from resizing while it fills: 6
                        // entries request 12, which HashMap rounds up to 16 with a resize
                        // threshold of 12.
                        this.cost = new HashMap(2 * map.c);

                        for(int i = 0; i < map.c; ++i) {
                            // Each key is a new Resource filled by its own a(protocol) before the
                            // long value is read, so key and value must arrive in that order.
                            Resource resource = new Resource();
                            resource.a(protocol);
                            long amount = protocol.o();
                            // A repeated key replaces the earlier value, so the map can end with
                            // fewer entries than map.c.
                            this.cost.put(resource, Long.valueOf(amount));
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 6:
                    if(field.b == 11) {
                        this.music = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 7:
                    if(field.b == 15) {
                        org.apache.a.a.d list = protocol.i();
                        this.molecules = new ArrayList(list.b);

                        for(int i = 0; i < list.b; ++i) {
                            short molecule = protocol.m();
                            this.molecules.add(new Short(molecule));
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                default:
                    // Unknown ids go to the same handler as byte mismatches, so they are not
                    // stored and the loop moves on.
                    org.apache.a.a.j.a(protocol, field.b);
            }
        }
    }

    /**
     * a() runs first, so a missing required field throws before any call on the protocol. Fields
     * then go out in id order, each as its descriptor followed by its value, and null optional
     * fields are left out entirely.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        this.a();
        protocol.a();
        if(this.id != null) {
            protocol.a(ID_FIELD_DESC);
            protocol.a(this.id);
        }

        if(this.activityId != null) {
            protocol.a(ACTIVITY_ID_FIELD_DESC);
            protocol.a(this.activityId);
        }

        if(this.usingItems != null) {
            protocol.a(USING_ITEMS_FIELD_DESC);
            // The list header carries byte 11 and the size, then the strings follow in list order.
            protocol.a(new org.apache.a.a.d((byte)11, this.usingItems.size()));
            Iterator items = this.usingItems.iterator();

            String item;
            while(items.hasNext()) {
                item = (String)items.next();
                protocol.a(item);
            }
        }

        // complexity is always written because a() has already confirmed its flag.
        protocol.a(COMPLEXITY_FIELD_DESC);
        protocol.a(this.complexity);
        if(this.cost != null && this.hasCost()) {
            protocol.a(COST_FIELD_DESC);
            protocol.a(new org.apache.a.a.e((byte)12, (byte)10, this.cost.size()));
            // Entries follow HashMap iteration order, each as the key's b(protocol) and then its
            // long; a null value would throw NullPointerException at longValue().
            Iterator resources = this.cost.keySet().iterator();

            while(resources.hasNext()) {
                Resource resource = (Resource)resources.next();
                resource.b(protocol);
                protocol.a(((Long)this.cost.get(resource)).longValue());
            }
        }

        if(this.music != null && this.hasMusic()) {
            protocol.a(MUSIC_FIELD_DESC);
            protocol.a(this.music);
        }

        if(this.molecules != null && this.hasMolecules()) {
            protocol.a(MOLECULES_FIELD_DESC);
            protocol.a(new org.apache.a.a.d((byte)6, this.molecules.size()));
            Iterator<Short> moleculeIterator = this.molecules.iterator();

            while(moleculeIterator.hasNext()) {
                Short molecule = moleculeIterator.next();
                // A null element in molecules throws NullPointerException here at shortValue().
                protocol.a(molecule.shortValue());
            }
        }

        protocol.c();
        protocol.b();
    }

    /**
     * Always lists id, activityId, usingItems and complexity, but cost, music and molecules only
     * when non-null. a() embeds this text in its error messages, so it must work while required
     * fields are still null.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TChemicalAnalysisContext(");
        buffer.append("id:");
        if(this.id == null) {
            buffer.append("null");
        } else {
            buffer.append(this.id);
        }

        buffer.append(", ");
        buffer.append("activityId:");
        if(this.activityId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.activityId);
        }

        buffer.append(", ");
        buffer.append("usingItems:");
        if(this.usingItems == null) {
            buffer.append("null");
        } else {
            buffer.append(this.usingItems);
        }

        buffer.append(", ");
        buffer.append("complexity:");
        buffer.append(this.complexity);
        if(this.hasCost()) {
            buffer.append(", ");
            buffer.append("cost:");
            if(this.cost == null) {
                buffer.append("null");
            } else {
                buffer.append(this.cost);
            }
        }

        if(this.hasMusic()) {
            buffer.append(", ");
            buffer.append("music:");
            if(this.music == null) {
                buffer.append("null");
            } else {
                buffer.append(this.music);
            }
        }

        if(this.hasMolecules()) {
            buffer.append(", ");
            buffer.append("molecules:");
            if(this.molecules == null) {
                buffer.append("null");
            } else {
                buffer.append(this.molecules);
            }
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Checks the required fields in the order id, activityId, usingItems, complexity and throws
     * org.apache.a.a.h for the first one missing, naming it and including toString(). Once all
     * four pass, each present value is handed with its name to the two-argument a, with cost and
     * molecules passed only when non-null.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if(!this.hasId()) {
            throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
        } else {
            a(this.id, "id");
            if(!this.hasActivityId()) {
                throw new org.apache.a.a.h("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
                a(this.activityId, "activityId");
                if(!this.hasUsingItems()) {
                    throw new org.apache.a.a.h("Required field \'usingItems\' is unset! Struct:" + this.toString(), (byte)0);
                } else {
                    a(this.usingItems, "usingItems");
                    // The flag, not the value, decides presence: 0 read from the protocol passes,
                    // while a value assigned directly does not.
                    if(!this.__isset_vector[0]) {
                        throw new org.apache.a.a.h("Required field \'complexity\' is unset! Struct:" + this.toString(), (byte)0);
                    } else {
                        a(Integer.valueOf(this.complexity), "complexity");
                        if(this.usingItems != null) {
                            a(this.usingItems, "usingItems");
                        }

                        if(this.cost != null) {
                            a(this.cost, "cost");
                        }

                        if(this.molecules != null) {
                            a(this.molecules, "molecules");
                        }

                    }
                }
            }
        }
    }
}
