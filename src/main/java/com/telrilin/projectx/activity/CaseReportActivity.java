/*
 * Holds a case report's id, name, resource id, two lists of string-to-string maps (paragraphs and
 * statistic), an optional signature and optional sharing links, and exchanges them with an
 * org.apache.a.a.g protocol. a(g) fills fields from the values the protocol returns, choosing each
 * field by the number in field.c, and then calls a() to require id, caseName, resourceId,
 * paragraphs and statistic. b(g) runs the same a() check before passing anything to the protocol,
 * then passes each non-null field in number order after its static descriptor. equals, hashCode
 * and toString all judge a field as present only when it is non-null.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.apache.a.c;
import org.apache.a.k;

public class CaseReportActivity extends k implements c {
    private static final org.apache.a.a.l STRUCT_DESC;
    /**
     * ID_FIELD_DESC and the six descriptors after it each pair a field name with a number code and
     * the field number that the a(g) switch matches. b(g) passes each one to the protocol just
     * before that field's value.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC;
    private static final org.apache.a.a.c CASE_NAME_FIELD_DESC;
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC;
    private static final org.apache.a.a.c PARAGRAPHS_FIELD_DESC;
    private static final org.apache.a.a.c STATISTIC_FIELD_DESC;
    private static final org.apache.a.a.c SIGNATURE_FIELD_DESC;
    private static final org.apache.a.a.c SHARING_LINKS_FIELD_DESC;
    /**
     * Required: a() throws when it is null.
     */
    public String caseName;
    /**
     * Required. Each element is one paragraph's string-to-string map. a(g) replaces the whole list
     * rather than appending to it.
     */
    public ArrayList<HashMap<String, String>> paragraphs;
    public ArrayList<HashMap<String, String>> statistic;
    public String id;
    public String resourceId;
    /**
     * Optional: a() never checks it. b(g) writes it as field 10 only when it is non-null.
     */
    private String signature;
    /**
     * Optional, field 20. Its list order is kept through b(g) and a(g), because links are written
     * and appended in sequence.
     */
    private ArrayList<String> sharingLinks;

    /**
     * Only CaseReportActivity instances, including subclasses because instanceof is used, reach
     * fieldsEqual. A null argument returns false before the type test.
     */
    @Override
    public boolean equals(Object other) {
        if(other == null) {
            return false;
        }

        if((other instanceof CaseReportActivity)) {
            return this.fieldsEqual(((CaseReportActivity) other));
        }

        return false;
    }

    /**
     * Leaves every field null, so a() and b(g) throw until the five required fields are assigned.
     */
    public CaseReportActivity() {
        super();
    }

    /**
     * Presence is judged only by non-null, so an empty string counts as set.
     */
    private boolean isSetSignature() {
        return this.signature != null;
    }

    /**
     * The seed is 131071 + 8191 = 139262 when id is set, or 524287 + 8191 = 532478 when it is not.
     * Each later step multiplies by 8191 in int arithmetic and wraps silently on overflow. The
     * fields are folded in the same order and with the same null tests as fieldsEqual, using each
     * field's own hashCode, so objects that fieldsEqual treats as equal get equal hashes.
     */
    @Override
    public int hashCode() {
        // Each field contributes a set/unset marker, followed by its own hash when set
        int hash = (this.isSetId() ? 131071 : 524287) + 8191;
        // Worked case with id and caseName both null: 532478 * 8191 = 4361527298, which wraps to
        // 66560002, plus the unset marker 524287 gives 67084289.
        hash = (this.isSetId() ? hash * 8191 + this.id.hashCode() : hash) * 8191 + (this.isSetCaseName() ? 131071 : 524287);
        hash = (this.isSetCaseName() ? hash * 8191 + this.caseName.hashCode() : hash) * 8191 + (this.isSetResourceId() ? 131071 : 524287);
        hash = (this.isSetResourceId() ? hash * 8191 + this.resourceId.hashCode() : hash) * 8191 + (this.isSetParagraphs() ? 131071 : 524287);
        hash = (this.isSetParagraphs() ? hash * 8191 + this.paragraphs.hashCode() : hash) * 8191 + (this.isSetStatistic() ? 131071 : 524287);
        hash = (this.isSetStatistic() ? hash * 8191 + this.statistic.hashCode() : hash) * 8191 + (this.isSetSignature() ? 131071 : 524287);
        hash = (this.isSetSignature() ? hash * 8191 + this.signature.hashCode() : hash) * 8191 + (this.isSetSharingLinks() ? 131071 : 524287);
        // sharingLinks is the last field, so no marker for a following field is multiplied in
        // after it.
        return this.isSetSharingLinks() ? hash * 8191 + this.sharingLinks.hashCode() : hash;
    }

    private boolean isSetSharingLinks() {
        return this.sharingLinks != null;
    }

    private boolean isSetCaseName() {
        return this.caseName != null;
    }

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetStatistic() {
        return this.statistic != null;
    }

    private boolean isSetResourceId() {
        return this.resourceId != null;
    }

    /**
     * Fields are stored in whatever order they arrive, and a number seen twice keeps the later
     * value. Nothing is cleared first, so a field missing from the input keeps whatever this
     * object already held. That previous value can then let a() pass even when the input lacked
     * the field.
     */
    @Override
    public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
        org.apache.a.a.c field;
        protocol.e();
        while(true) {
            field = protocol.g();
            if(field.b == 0) {
                break;
            }

            // The case labels 1 to 5, plus 10 and 20 in the nested switch, match the field numbers
            // given to the descriptors in the static block.
            switch(field.c) {
                case 1: {
                    // When field.b is not 11, the value goes to org.apache.a.a.j.a with that code
                    // and id keeps its previous value. The other string fields follow the same
                    // pattern.
                    if(field.b == 11) {
                        this.id = protocol.q();
                    }
                    else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                }
                case 2: {
                    if(field.b == 11) {
                        this.caseName = protocol.q();
                    }
                    else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                }
                case 3: {
                    if(field.b == 11) {
                        this.resourceId = protocol.q();
                    }
                    else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                }
                case 4: {
                    // A fresh list sized to list.b replaces any earlier paragraphs. Each element
                    // then has map.c key/value string pairs. A capacity of map.c * 2 lets the
                    // HashMap fill without resizing under the default 0.75 load factor. For
                    // example, map.c = 6 gives capacity 12, and 6 entries stay below the resize
                    // threshold.
                    if(field.b == 15) {
                        org.apache.a.a.d list = protocol.i();
                        this.paragraphs = new ArrayList<HashMap<String, String>>(list.b);
                        int index = 0;
                        while(index < list.b) {
                            org.apache.a.a.e map = protocol.h();
                            HashMap<String, String> entries = new HashMap<String, String>(map.c * 2);
                            int entry = 0;
                            while(entry < map.c) {
                                String key = protocol.q();
                                // The key is read into a local first, so the two q() calls run key
                                // then value. A repeated key overwrites the earlier value, leaving
                                // fewer than map.c entries.
                                entries.put(key, protocol.q());
                                ++entry;
                            }

                            this.paragraphs.add(entries);
                            ++index;
                        }
                    }
                    else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                }
                case 5: {
                    // Same layout as paragraphs. Any statistic list read earlier is replaced, not
                    // merged.
                    if(field.b == 15) {
                        org.apache.a.a.d list = protocol.i();
                        this.statistic = new ArrayList<HashMap<String, String>>(list.b);
                        int index = 0;
                        while(index < list.b) {
                            org.apache.a.a.e map = protocol.h();
                            HashMap<String, String> entries = new HashMap<String, String>(map.c * 2);
                            int entry = 0;
                            while(entry < map.c) {
                                String key = protocol.q();
                                entries.put(key, protocol.q());
                                ++entry;
                            }

                            this.statistic.add(entries);
                            ++index;
                        }
                    }
                    else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                }
                // Field numbers 10 and 20 are handled in this nested switch, and every other
                // number falls to its default.
                default: {
                    switch(field.c) {
                        case 10: {
                            if(field.b == 11) {
                                this.signature = protocol.q();
                            }
                            else {
                                org.apache.a.a.j.a(protocol, field.b);
                            }
                            break;
                        }
                        case 20: {
                            // Links are appended in the order read, into a new list that replaces
                            // any earlier sharingLinks.
                            if(field.b == 15) {
                                org.apache.a.a.d list = protocol.i();
                                this.sharingLinks = new ArrayList<String>(list.b);
                                int index = 0;
                                while(index < list.b) {
                                    String link = protocol.q();
                                    this.sharingLinks.add(link);
                                    ++index;
                                }
                            }
                            else {
                                org.apache.a.a.j.a(protocol, field.b);
                            }
                            break;
                        }
                        default: {
                            // Unrecognised field numbers are handed to org.apache.a.a.j.a with
                            // their field.b code and are never stored.
                            org.apache.a.a.j.a(protocol, field.b);
                            break;
                        }
                    }
                    break;
                }
            }
        }

        protocol.f();
        // Validation runs only after the whole struct is read, so a missing required field throws
        // a org.apache.a.a.h after its bytes have been consumed.
        this.a();
    }

    /**
     * Fields are compared in field-number order, and the method returns false at the first one
     * that is set on only one side or differs. Two nulls count as equal. The lists compare element
     * by element in order, so the same paragraph maps in a different order are unequal, while each
     * HashMap compares by content regardless of insertion order.
     */
    private boolean fieldsEqual(CaseReportActivity other) {
        boolean equal = true;
        boolean notEqual = false;
        if(other == null) {
            return notEqual;
        }

        boolean thisSet = this.isSetId();
        boolean otherSet = other.isSetId();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.id.equals(other.id)) {
                return notEqual;
            }
        }

        thisSet = this.isSetCaseName();
        otherSet = other.isSetCaseName();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.caseName.equals(other.caseName)) {
                return notEqual;
            }
        }

        thisSet = this.isSetResourceId();
        otherSet = other.isSetResourceId();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.resourceId.equals(other.resourceId)) {
                return notEqual;
            }
        }

        thisSet = this.isSetParagraphs();
        otherSet = other.isSetParagraphs();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.paragraphs.equals(other.paragraphs)) {
                return notEqual;
            }
        }

        thisSet = this.isSetStatistic();
        otherSet = other.isSetStatistic();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.statistic.equals(other.statistic)) {
                return notEqual;
            }
        }

        thisSet = this.isSetSignature();
        otherSet = other.isSetSignature();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.signature.equals(other.signature)) {
                return notEqual;
            }
        }

        thisSet = this.isSetSharingLinks();
        otherSet = other.isSetSharingLinks();
        if((thisSet) || (otherSet)) {
            if((!thisSet) || (!otherSet)) {
                return notEqual;
            }

            if(!this.sharingLinks.equals(other.sharingLinks)) {
                return notEqual;
            }
        }

        return equal;
    }

    private boolean isSetParagraphs() {
        return this.paragraphs != null;
    }

    /**
     * The five required fields are checked in a fixed order, and the exception names the first one
     * that is null and includes toString() of the whole struct. For example, with id set and
     * caseName null it throws for 'caseName' and never reaches resourceId. Each present required
     * field is also passed to a(value, name) along with its name.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if(!this.isSetId()) {
            throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.id, "id");
        if(!this.isSetCaseName()) {
            throw new org.apache.a.a.h("Required field \'caseName\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.caseName, "caseName");
        if(!this.isSetResourceId()) {
            throw new org.apache.a.a.h("Required field \'resourceId\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.resourceId, "resourceId");
        if(!this.isSetParagraphs()) {
            throw new org.apache.a.a.h("Required field \'paragraphs\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.paragraphs, "paragraphs");
        if(!this.isSetStatistic()) {
            throw new org.apache.a.a.h("Required field \'statistic\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        a(this.statistic, "statistic");
        if(this.paragraphs != null) {
            a(this.paragraphs, "paragraphs");
        }

        if(this.statistic != null) {
            a(this.statistic, "statistic");
        }

        // sharingLinks is optional, so it goes to a(value, name) only when non-null. signature is
        // not passed at all.
        if(this.sharingLinks != null) {
            a(this.sharingLinks, "sharingLinks");
        }
    }

    /**
     * The five required fields are always printed, as 'null' when unset. signature and
     * sharingLinks appear only when set, so an object without them ends right after statistic.
     * Example output: TCaseReportActivity(id:1, caseName:A, resourceId:r, paragraphs:[],
     * statistic:[]).
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TCaseReportActivity(");
        buffer.append("id:");
        if(this.id == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.id);
        }

        buffer.append(", ");
        buffer.append("caseName:");
        if(this.caseName == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.caseName);
        }

        buffer.append(", ");
        buffer.append("resourceId:");
        if(this.resourceId == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.resourceId);
        }

        buffer.append(", ");
        buffer.append("paragraphs:");
        if(this.paragraphs == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.paragraphs);
        }

        buffer.append(", ");
        buffer.append("statistic:");
        if(this.statistic == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.statistic);
        }

        if(this.isSetSignature()) {
            buffer.append(", ");
            buffer.append("signature:");
            if(this.signature == null) {
                buffer.append("null");
            }
            else {
                buffer.append(this.signature);
            }
        }

        if(this.isSetSharingLinks()) {
            buffer.append(", ");
            buffer.append("sharingLinks:");
            if(this.sharingLinks == null) {
                buffer.append("null");
            }
            else {
                buffer.append(this.sharingLinks);
            }
        }

        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Calling a() first means a struct missing any required field throws before the protocol
     * receives anything. Fields then go out in number order 1, 2, 3, 4, 5, 10, 20, and null
     * optional fields are left out entirely.
     */
    @Override
    public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
        this.a();
        protocol.a();
        if(this.id != null) {
            protocol.a(CaseReportActivity.ID_FIELD_DESC);
            protocol.a(this.id);
        }

        if(this.caseName != null) {
            protocol.a(CaseReportActivity.CASE_NAME_FIELD_DESC);
            protocol.a(this.caseName);
        }

        if(this.resourceId != null) {
            protocol.a(CaseReportActivity.RESOURCE_ID_FIELD_DESC);
            protocol.a(this.resourceId);
        }

        if(this.paragraphs != null) {
            protocol.a(CaseReportActivity.PARAGRAPHS_FIELD_DESC);
            // The list header carries size(), and each map is preceded by a header holding that
            // map's size, so every count equals the entries that follow. Keys come out in HashMap
            // iteration order, which is unspecified, so two equal maps may be written with their
            // pairs in different orders.
            protocol.a(new org.apache.a.a.d((byte)13, this.paragraphs.size()));
            Iterator<HashMap<String, String>> maps = this.paragraphs.iterator();
            while(maps.hasNext()) {
                HashMap<String, String> map = maps.next();
                protocol.a(new org.apache.a.a.e((byte)11, (byte)11, map.size()));
                Iterator<String> keys = map.keySet().iterator();
                while(keys.hasNext()) {
                    String key = keys.next();
                    protocol.a(key);
                    protocol.a(map.get(key));
                }
            }
        }

        if(this.statistic != null) {
            protocol.a(CaseReportActivity.STATISTIC_FIELD_DESC);
            // Written the same way as paragraphs, with one sized header per map.
            protocol.a(new org.apache.a.a.d((byte)13, this.statistic.size()));
            Iterator<HashMap<String, String>> maps = this.statistic.iterator();
            while(maps.hasNext()) {
                HashMap<String, String> map = maps.next();
                protocol.a(new org.apache.a.a.e((byte)11, (byte)11, map.size()));
                Iterator<String> keys = map.keySet().iterator();
                while(keys.hasNext()) {
                    String key = keys.next();
                    protocol.a(key);
                    protocol.a(map.get(key));
                }
            }
        }

        if((this.signature != null) && (this.isSetSignature())) {
            protocol.a(CaseReportActivity.SIGNATURE_FIELD_DESC);
            protocol.a(this.signature);
        }

        if((this.sharingLinks != null) && (this.isSetSharingLinks())) {
            protocol.a(CaseReportActivity.SHARING_LINKS_FIELD_DESC);
            // The header count is sharingLinks.size(), followed by each link in list order.
            protocol.a(new org.apache.a.a.d((byte)11, this.sharingLinks.size()));
            Iterator<String> links = this.sharingLinks.iterator();
            while(links.hasNext()) {
                protocol.a(links.next());
            }
        }

        // The STOP marker is what ends the read loop in a(org.apache.a.a.g), so it has to follow the last
        // field.
        protocol.c();
        protocol.b();
    }

    static  {
        // The field numbers here (1, 2, 3, 4, 5, 10, 20) and their codes must stay in step with
        // the case labels and field.b checks in a(g). Otherwise, on reading, a field is handed to
        // org.apache.a.a.j.a instead of being stored.
        STRUCT_DESC = new org.apache.a.a.l("TCaseReportActivity");
        ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
        CASE_NAME_FIELD_DESC = new org.apache.a.a.c("caseName", (byte)11, (short)2);
        RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte)11, (short)3);
        PARAGRAPHS_FIELD_DESC = new org.apache.a.a.c("paragraphs", (byte)15, (short)4);
        STATISTIC_FIELD_DESC = new org.apache.a.a.c("statistic", (byte)15, (short)5);
        SIGNATURE_FIELD_DESC = new org.apache.a.a.c("signature", (byte)11, (short)10);
        SHARING_LINKS_FIELD_DESC = new org.apache.a.a.c("sharingLinks", (byte)15, (short)20);
    }
}
