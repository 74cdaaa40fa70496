/*
 * Holds one decoding-activity record made of five text fields and four integer lists. Only id and
 * resourceId are required, and a field counts as present exactly when it is non-null. a(protocol)
 * fills the fields from a protocol stream and b(protocol) emits the present ones. Both call the
 * no-argument a(), so a record lacking id or resourceId is refused after reading and before
 * writing. equals, hashCode and toString all apply the same present-or-absent rule.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;
import java.util.Iterator;

public class DecodingActivity extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TDecodingActivity");
    /**
     * Each descriptor pairs a name with a type code and a number. The numbers 1 to 9 are the case
     * labels the read loop switches on. The type code is the b value that loop requires before it
     * stores a field: 11 for the text fields, 15 for the lists.
     */
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c HUD_TEXT_FIELD_DESC = new org.apache.a.a.c("hudText", (byte) 11, (short) 3);
    private static final org.apache.a.a.c RESULT_TEXT_FIELD_DESC = new org.apache.a.a.c("resultText", (byte) 11, (short) 4);
    private static final org.apache.a.a.c RESULT_IMAGE_FIELD_DESC = new org.apache.a.a.c("resultImage", (byte) 11, (short) 5);
    private static final org.apache.a.a.c SEQUENCE1_FIELD_DESC = new org.apache.a.a.c("sequence1", (byte) 15, (short) 6);
    private static final org.apache.a.a.c SEQUENCE2_FIELD_DESC = new org.apache.a.a.c("sequence2", (byte) 15, (short) 7);
    private static final org.apache.a.a.c SEQUENCE3_FIELD_DESC = new org.apache.a.a.c("sequence3", (byte) 15, (short) 8);
    private static final org.apache.a.a.c SEQUENCE4_FIELD_DESC = new org.apache.a.a.c("sequence4", (byte) 15, (short) 9);
    /**
     * The fields are public with no setters, so any caller may assign them; setting one to null is
     * how it becomes absent for equals, hashCode, toString, validation and writing.
     */
    public String id;
    public String resourceId;
    public String hudText;
    public String resultText;
    public String resultImage;
    /**
     * An empty list is non-null and so counts as present: it is written with a count of 0 and is
     * not equal to a null list.
     */
    public ArrayList<Integer> sequence1;
    public ArrayList<Integer> sequence2;
    public ArrayList<Integer> sequence3;
    public ArrayList<Integer> sequence4;

    private boolean hasId() {
        return (this.id != null);
    }

    private boolean hasResourceId() {
        return (this.resourceId != null);
    }

    private boolean hasHudText() {
        return (this.hudText != null);
    }

    private boolean hasResultText() {
        return (this.resultText != null);
    }

    private boolean hasResultImage() {
        return (this.resultImage != null);
    }

    private boolean hasSequence1() {
        return (this.sequence1 != null);
    }

    private boolean hasSequence2() {
        return (this.sequence2 != null);
    }

    private boolean hasSequence3() {
        return (this.sequence3 != null);
    }

    private boolean hasSequence4() {
        return (this.sequence4 != null);
    }

    /**
     * Any object that is not a DecodingActivity gives false. Otherwise fields are compared in
     * declaration order and the first difference returns false. A field set on one side only is a
     * difference, and a field unset on both sides is skipped. So hudText null versus hudText ""
     * makes two records unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (other instanceof DecodingActivity) {
            DecodingActivity that = (DecodingActivity) other;
            if (that == null)
                return false;
            // Every block below repeats this pattern: if either side has the field, both must have
            // it and the values must match by their own equals.
            boolean thisSet = hasId();
            boolean thatSet = that.hasId();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.id.equals(that.id))) return false;
            }
            thisSet = hasResourceId();
            thatSet = that.hasResourceId();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.resourceId.equals(that.resourceId))) return false;
            }
            thisSet = hasHudText();
            thatSet = that.hasHudText();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.hudText.equals(that.hudText))) return false;
            }
            thisSet = hasResultText();
            thatSet = that.hasResultText();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.resultText.equals(that.resultText))) return false;
            }
            thisSet = hasResultImage();
            thatSet = that.hasResultImage();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.resultImage.equals(that.resultImage))) return false;
            }
            // Lists compare through ArrayList.equals, so order matters: [1, 2] and [2, 1] are
            // different sequences.
            thisSet = hasSequence1();
            thatSet = that.hasSequence1();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.sequence1.equals(that.sequence1))) return false;
            }
            thisSet = hasSequence2();
            thatSet = that.hasSequence2();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.sequence2.equals(that.sequence2))) return false;
            }
            thisSet = hasSequence3();
            thatSet = that.hasSequence3();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.sequence3.equals(that.sequence3))) return false;
            }
            thisSet = hasSequence4();
            thatSet = that.hasSequence4();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.sequence4.equals(that.sequence4))) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order into a running int. For each field it multiplies by
     * 8191 and adds a presence marker, 131071 when set and 524287 when unset; when set, it then
     * multiplies again and adds the value's hashCode. Java int overflow wraps, so the result stays
     * deterministic.
     */
    @Override
    public int hashCode() {
        int i = 1;
        // Example: with id unset the first step gives 1 * 8191 + 524287 = 532478. With id set it
        // gives 1 * 8191 + 131071 = 139262, and the next line turns that into 139262 * 8191 =
        // 1140695042 plus id's hash.
        if (hasId()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasId())
            i = i * 8191 + this.id.hashCode();
        if (hasResourceId()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasResourceId())
            i = i * 8191 + this.resourceId.hashCode();
        if (hasHudText()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasHudText())
            i = i * 8191 + this.hudText.hashCode();
        if (hasResultText()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasResultText())
            i = i * 8191 + this.resultText.hashCode();
        if (hasResultImage()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasResultImage())
            i = i * 8191 + this.resultImage.hashCode();
        // ArrayList.hashCode depends on element order, like the list equals above, so equal
        // records always hash alike.
        if (hasSequence1()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasSequence1())
            i = i * 8191 + this.sequence1.hashCode();
        if (hasSequence2()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasSequence2())
            i = i * 8191 + this.sequence2.hashCode();
        if (hasSequence3()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasSequence3())
            i = i * 8191 + this.sequence3.hashCode();
        if (hasSequence4()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasSequence4())
            i = i * 8191 + this.sequence4.hashCode();
        // Any field added to equals must also be folded in here, or equal records could hash
        // differently.
        return i;
    }

    /**
     * After protocol.e(), takes one field header at a time from protocol.g() and dispatches on its
     * c value, whose case labels match the descriptor numbers. The header's b value must equal the
     * descriptor's type code before a field is assigned.
     */
    @Override
    public final void a(org.apache.a.a.g protocol)
            throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            // A b of 0 ends the record: protocol.f() is called, then a() validates. A stream that
            // never supplied id or resourceId therefore throws only after its whole record has
            // been consumed.
            if (field.b == 0) {
                protocol.f();
                a();
                return;
            }
            org.apache.a.a.d list;
            int i;
            // Fields may arrive in any order, and a number seen twice overwrites the earlier
            // value. Nothing is cleared before the loop, so a field absent from the stream keeps
            // whatever this object already held.
            switch (field.c) {
                // A number with no case here is passed with its b code to org.apache.a.a.j.a and
                // no field is assigned.
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
                case 1:
                    // A known number with an unexpected b code takes the same path as an unknown
                    // one. A mistyped id is therefore never stored and fails validation at the end
                    // unless id was already set.
                    if (field.b == 11) {
                        this.id = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.resourceId = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 11) {
                        this.hudText = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 11) {
                        this.resultText = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 5:
                    if (field.b == 11) {
                        this.resultImage = protocol.q();
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 6:
                    // The list is rebuilt: a new ArrayList sized by list.b receives exactly list.b
                    // values from protocol.n(). A count of 0 yields an empty but present list, and
                    // a negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    if (field.b == 15) {
                        list = protocol.i();
                        this.sequence1 = new ArrayList(list.b);
                        i = 0;
                        while (i < list.b) {
                            int j = protocol.n();
                            this.sequence1.add(Integer.valueOf(j));
                            i += 1;
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 7:
                    if (field.b == 15) {
                        list = protocol.i();
                        this.sequence2 = new ArrayList(list.b);
                        i = 0;
                        while (i < list.b) {
                            int j = protocol.n();
                            this.sequence2.add(Integer.valueOf(j));
                            i += 1;
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 8:
                    if (field.b == 15) {
                        list = protocol.i();
                        this.sequence3 = new ArrayList(list.b);
                        i = 0;
                        while (i < list.b) {
                            int j = protocol.n();
                            this.sequence3.add(Integer.valueOf(j));
                            i += 1;
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
                case 9:
                    if (field.b == 15) {
                        list = protocol.i();
                        // As with the other lists, any earlier sequence4 is replaced, not appended
                        // to.
                        this.sequence4 = new ArrayList(list.b);
                        i = 0;
                        while (i < list.b) {
                            int j = protocol.n();
                            this.sequence4.add(Integer.valueOf(j));
                            i += 1;
                        }
                    } else {
                        org.apache.a.a.j.a(protocol, field.b);
                    }
                    break;
            }
        }
    }

    /**
     * a() runs first, so nothing is emitted for a record missing id or resourceId. Then
     * protocol.a() opens the output, each present field follows in number order as its descriptor
     * and value, and protocol.c() then protocol.b() close it.
     */
    @Override
    public final void b(org.apache.a.a.g protocol)
            throws org.apache.a.h {
        a();
        protocol.a();
        // a() above has already thrown if id or resourceId is null, so both are always written.
        if (this.id != null) {
            protocol.a(ID_FIELD_DESC);
            protocol.a(this.id);
        }
        if (this.resourceId != null) {
            protocol.a(RESOURCE_ID_FIELD_DESC);
            protocol.a(this.resourceId);
        }
        if ((this.hudText != null) && (hasHudText())) {
            protocol.a(HUD_TEXT_FIELD_DESC);
            protocol.a(this.hudText);
        }
        if ((this.resultText != null) && (hasResultText())) {
            protocol.a(RESULT_TEXT_FIELD_DESC);
            protocol.a(this.resultText);
        }
        if ((this.resultImage != null) && (hasResultImage())) {
            protocol.a(RESULT_IMAGE_FIELD_DESC);
            protocol.a(this.resultImage);
        }
        org.apache.a.a.d list;
        Iterator iterator;
        // Each list goes out as a header built from element code 8 and size(), then every element
        // in list order. The list must not change between taking the size and finishing the loop.
        if ((this.sequence1 != null) && (hasSequence1())) {
            protocol.a(SEQUENCE1_FIELD_DESC);
            list = new org.apache.a.a.d((byte) 8, this.sequence1.size());
            protocol.a(list);
            iterator = this.sequence1.iterator();
            while (iterator.hasNext()) {
                Integer value = (Integer) iterator.next();
                // For example, a sequence [3, 5] produces a header with count 2, then 3, then 5.
                protocol.a(value);
            }
        }
        if ((this.sequence2 != null) && (hasSequence2())) {
            protocol.a(SEQUENCE2_FIELD_DESC);
            list = new org.apache.a.a.d((byte) 8, this.sequence2.size());
            protocol.a(list);
            iterator = this.sequence2.iterator();
            while (iterator.hasNext()) {
                Integer value = (Integer) iterator.next();
                protocol.a(value);
            }
        }
        if ((this.sequence3 != null) && (hasSequence3())) {
            protocol.a(SEQUENCE3_FIELD_DESC);
            list = new org.apache.a.a.d((byte) 8, this.sequence3.size());
            protocol.a(list);
            iterator = this.sequence3.iterator();
            while (iterator.hasNext()) {
                Integer value = (Integer) iterator.next();
                protocol.a(value);
            }
        }
        if ((this.sequence4 != null) && (hasSequence4())) {
            protocol.a(SEQUENCE4_FIELD_DESC);
            list = new org.apache.a.a.d((byte) 8, this.sequence4.size());
            protocol.a(list);
            iterator = this.sequence4.iterator();
            while (iterator.hasNext()) {
                Integer value = (Integer) iterator.next();
                protocol.a(value);
            }
        }
        protocol.c();
        protocol.b();
    }

    /**
     * id and resourceId always appear, with null printed as null; each optional field appears only
     * when set. A record with id x, resourceId r and sequence1 [1, 2] prints
     * TDecodingActivity(id:x, resourceId:r, sequence1:[1, 2]).
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TDecodingActivity(");
        buffer.append("id:");
        if (this.id == null) {
            buffer.append("null");
        } else {
            buffer.append(this.id);
        }
        buffer.append(", ");
        buffer.append("resourceId:");
        if (this.resourceId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.resourceId);
        }
        if (hasHudText()) {
            buffer.append(", ");
            buffer.append("hudText:");
            if (this.hudText == null) {
                buffer.append("null");
            } else {
                buffer.append(this.hudText);
            }
        }
        if (hasResultText()) {
            buffer.append(", ");
            buffer.append("resultText:");
            if (this.resultText == null) {
                buffer.append("null");
            } else {
                buffer.append(this.resultText);
            }
        }
        if (hasResultImage()) {
            buffer.append(", ");
            buffer.append("resultImage:");
            if (this.resultImage == null) {
                buffer.append("null");
            } else {
                buffer.append(this.resultImage);
            }
        }
        if (hasSequence1()) {
            buffer.append(", ");
            buffer.append("sequence1:");
            if (this.sequence1 == null) {
                buffer.append("null");
            } else {
                buffer.append(this.sequence1);
            }
        }
        if (hasSequence2()) {
            buffer.append(", ");
            buffer.append("sequence2:");
            if (this.sequence2 == null) {
                buffer.append("null");
            } else {
                buffer.append(this.sequence2);
            }
        }
        if (hasSequence3()) {
            buffer.append(", ");
            buffer.append("sequence3:");
            if (this.sequence3 == null) {
                buffer.append("null");
            } else {
                buffer.append(this.sequence3);
            }
        }
        if (hasSequence4()) {
            buffer.append(", ");
            buffer.append("sequence4:");
            if (this.sequence4 == null) {
                buffer.append("null");
            } else {
                buffer.append(this.sequence4);
            }
        }
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Checks id first, then resourceId, and throws org.apache.a.a.h with the record's toString in
     * the message for the first one missing. Present required fields and non-null sequences are
     * then passed with their names to the two-argument a. The three optional text fields are never
     * passed.
     */
    @Override
    public final void a()
            throws org.apache.a.a.h {
        if (!hasId())
            throw new org.apache.a.a.h("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        a(this.id, "id");
        if (!hasResourceId())
            throw new org.apache.a.a.h("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
        a(this.resourceId, "resourceId");
        if (this.sequence1 != null)
            a(this.sequence1, "sequence1");
        if (this.sequence2 != null)
            a(this.sequence2, "sequence2");
        if (this.sequence3 != null)
            a(this.sequence3, "sequence3");
        if (this.sequence4 != null)
            a(this.sequence4, "sequence4");
    }
}
