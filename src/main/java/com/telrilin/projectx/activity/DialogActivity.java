/*
 * Holds a dialog-activity record with id, resourceId and an ordered list of DialogNode, all three
 * required. a(protocol) reads the fields, building each node through DialogNode's a(protocol), and
 * b(protocol) writes them through each node's b(protocol). Both run the no-argument a(), which
 * throws when any of the three fields is null.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;
import java.util.Iterator;

public class DialogActivity extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TDialogActivity");
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 1);
    private static final org.apache.a.a.c RESOURCE_ID_FIELD_DESC = new org.apache.a.a.c("resourceId", (byte) 11, (short) 2);
    private static final org.apache.a.a.c NODES_FIELD_DESC = new org.apache.a.a.c("nodes", (byte) 15, (short) 3);
    public String id;
    public String resourceId;
    /**
     * An empty list is present and passes validation, while null fails it. Node order is kept as
     * read and as written.
     */
    public ArrayList<DialogNode> nodes;

    private boolean hasId() {
        return (this.id != null);
    }

    private boolean hasResourceId() {
        return (this.resourceId != null);
    }

    private boolean hasNodes() {
        return (this.nodes != null);
    }

    /**
     * Nodes compare pairwise and in order through ArrayList.equals, so the same nodes in a
     * different order make the records unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (other instanceof DialogActivity) {
            DialogActivity that = (DialogActivity) other;
            if (that == null)
                return false;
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
            thisSet = hasNodes();
            thatSet = that.hasNodes();
            if ((thisSet) || (thatSet)) {
                if (!(thisSet)) return false;
                if (!(thatSet)) return false;
                if (!(this.nodes.equals(that.nodes))) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the same presence-marker scheme, multiplying by 8191 and adding 131071 or 524287 per
     * field; with all three unset the first step gives 532478.
     */
    @Override
    public int hashCode() {
        int i = 1;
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
        if (hasNodes()) {
            i = i * 8191 + 131071;
        } else {
            i = i * 8191 + 524287;
        }
        if (hasNodes())
            i = i * 8191 + this.nodes.hashCode();
        return i;
    }

    /**
     * Reads headers until one with b equal to 0, then validates. A stream without a nodes field
     * therefore throws even when id and resourceId arrived.
     */
    @Override
    public final void a(org.apache.a.a.g protocol)
            throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            if (field.b == 0) {
                protocol.f();
                a();
                return;
            }
            org.apache.a.a.d list;
            int i;
            DialogNode node;
            switch (field.c) {
                default:
                    org.apache.a.a.j.a(protocol, field.b);
                    break;
                case 1:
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
                    if (field.b == 15) {
                        list = protocol.i();
                        // Exactly list.b nodes are appended in stream order. Zero gives an empty
                        // present list, and a negative count makes the ArrayList constructor throw
                        // IllegalArgumentException.
                        this.nodes = new ArrayList(list.b);
                        i = 0;
                        while (i < list.b) {
                            node = new DialogNode();
                            node.a(protocol);
                            this.nodes.add(node);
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
     * Validation runs first, so nodes is non-null when written and every written dialog carries
     * all three fields. The list header uses element code 12 and the node count.
     */
    @Override
    public final void b(org.apache.a.a.g protocol)
            throws org.apache.a.h {
        a();
        protocol.a();
        if (this.id != null) {
            protocol.a(ID_FIELD_DESC);
            protocol.a(this.id);
        }
        if (this.resourceId != null) {
            protocol.a(RESOURCE_ID_FIELD_DESC);
            protocol.a(this.resourceId);
        }
        DialogNode node;
        org.apache.a.a.d list;
        Iterator iterator;
        if (this.nodes != null) {
            protocol.a(NODES_FIELD_DESC);
            list = new org.apache.a.a.d((byte) 12, this.nodes.size());
            protocol.a(list);
            iterator = this.nodes.iterator();
            while (iterator.hasNext()) {
                node = (DialogNode) iterator.next();
                node.b(protocol);
            }
        }
        protocol.c();
        protocol.b();
    }

    /**
     * Every field is printed, with null shown as null, since none is optional.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TDialogActivity(");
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
        buffer.append(", ");
        buffer.append("nodes:");
        if (this.nodes == null) {
            buffer.append("null");
        } else {
            buffer.append(this.nodes);
        }
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Checks id, then resourceId, then nodes, throwing org.apache.a.a.h for the first one missing
     * with the record's toString in the message.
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
        if (!hasNodes())
            throw new org.apache.a.a.h("Required field 'nodes' is unset! Struct:" + toString(), (byte) 0);
        a(this.nodes, "nodes");
        if (this.nodes != null)
            a(this.nodes, "nodes");
    }
}
