/*
 * Holds a list of Action objects and converts it to and from a g protocol object under the struct
 * name TActions. Reading and writing both pass through a(), which throws h when the list is null.
 * A list must therefore be assigned or read before b(g) is called, and input that lacks the list
 * fails once reading finishes. Field 1 carries the list with type byte 15, and each element is an
 * Action that reads and writes itself through its own a(g) and b(g). Equality and hashing depend
 * only on whether the list is set and, when it is, on its contents.
 */
package com.telrilin.projectx.protocol.action;

import java.util.ArrayList;
import java.util.Iterator;
import org.apache.a.a.g;
import org.apache.a.a.h;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.k;

public class ActionList extends k implements c {
    private static final l STRUCT_DESC = new l("TActions");
    /**
     * Descriptor for field id 1, named actions, with type byte 15; b(g) writes it before the list
     * header, and a(g) checks incoming fields against the same id and type byte.
     */
    private static final org.apache.a.a.c ACTIONS_FIELD_DESC = new org.apache.a.a.c("actions", (byte) 15, (short) 1);
    private ArrayList<Action> actions;

    private boolean isSetActions() {
        return this.actions != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ActionList) {
            ActionList actionList = (ActionList) obj;
            if (actionList == null) {
                return false;
            }
            boolean isSetActions = isSetActions();
            boolean otherIsSetActions = actionList.isSetActions();
            // Two null lists compare equal, and exactly one null list makes the objects differ;
            // only when both lists are set are they compared element by element with
            // ArrayList.equals.
            if (isSetActions || otherIsSetActions) {
                if (!(isSetActions && otherIsSetActions && this.actions.equals(actionList.actions))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 131071 + 8191 = 139262 when the list is set and from 524287 + 8191 = 532478
        // when it is null, so a null list and an empty list hash differently.
        int result = (isSetActions() ? 131071 : 524287) + 8191;
        // For a set list, 139262 * 8191 = 1140695042 is added to the list's hashCode in int
        // arithmetic, which can wrap.
        return isSetActions() ? (result * 8191) + this.actions.hashCode() : result;
    }

    @Override
    public final void a(g protocol) throws org.apache.a.h {
        protocol.e();
        while (true) {
            org.apache.a.a.c field = protocol.g();
            // A field whose type byte is 0 ends the loop; protocol.f() and then a() run, so input
            // without the list throws h here.
            if (field.b == (byte) 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case (short) 1:
                    // A field with id 1 but another type byte is passed to j.a with that byte and
                    // is not read as a list.
                    if (field.b != (byte) 15) {
                        j.a(protocol, field.b);
                        break;
                    }
                    org.apache.a.a.d list = protocol.i();
                    // The capacity comes straight from the count in the incoming list header; a
                    // negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    this.actions = new ArrayList<>(list.b);
                    for (int i = 0; i < list.b; i++) {
                        Action action = new Action();
                        action.a(protocol);
                        this.actions.add(action);
                    }
                    break;
                default:
                    j.a(protocol, field.b);
                    break;
            }
        }
    }

    @Override
    public final void b(g protocol) throws org.apache.a.h {
        // Validation runs before anything is written, so an unset list throws h before the
        // protocol receives any output.
        a();
        protocol.a();
        if (this.actions != null) {
            protocol.a(ACTIONS_FIELD_DESC);
            // Elements are tagged with type byte 12, the same byte ChangeResourceOperation uses
            // for its nested resource; the size written here must equal the number of b(g) calls
            // that follow.
            protocol.a(new org.apache.a.a.d((byte) 12, this.actions.size()));
            Iterator<Action> it = this.actions.iterator();
            while (it.hasNext()) {
                it.next().b(protocol);
            }
        }
        protocol.c();
        protocol.b();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TActions(");
        stringBuffer.append("actions:");
        if (this.actions == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.actions);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws h {
        if (isSetActions()) {
            a(this.actions, "actions");
            if (this.actions != null) {
                a(this.actions, "actions");
                return;
            }
            return;
        }
        // Reached only when the list is null; the message embeds toString(), so it reads
        // actions:null.
        throw new h("Required field 'actions' is unset! Struct:" + toString(), (byte) 0);
    }
}
