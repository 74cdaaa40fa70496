/*
 * Wraps a required list of VersionMetaRequest elements and leaves each element's reading and
 * writing to that element's own a(iprot) and b(oprot). Reading sizes the list from the count b
 * returned by iprot.i(). Writing passes a count from size() and then each request. Both paths run
 * a(), so a null list is rejected either way.
 */
package com.telrilin.projectx.config2;

import java.util.ArrayList;

/**
 * список запросов мета-информации
 */
public class VersionMetaRequests extends org.apache.a.k implements org.apache.a.c {

    /**
     * Null means absent, which a() rejects; an empty list counts as present and passes.
     */
    private ArrayList<VersionMetaRequest> requests;

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TVersionMetaRequests");

    private static final org.apache.a.a.c REQUESTS_FIELD_DESC = new org.apache.a.a.c("requests", (byte) 15, (short) 1);

    private boolean hasRequests() {
        return this.requests != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof VersionMetaRequests) {
            VersionMetaRequests that = (VersionMetaRequests) obj;
            if (that == null)
                return false;

            boolean this_present_requests = true && this.hasRequests();
            boolean that_present_requests = true && that.hasRequests();
            if (this_present_requests || that_present_requests) {
                if (!(this_present_requests && that_present_requests))
                    return false;
                // ArrayList.equals compares the elements in order through
                // VersionMetaRequest.equals.
                if (!this.requests.equals(that.requests))
                    return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 8191 + ((hasRequests()) ? 131071 : 524287);
        if (hasRequests())
            result = result * 8191 + requests.hashCode();
        return result;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h
    {
        {
            iprot.e();
        loop:
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break loop;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 15) {
                            org.apache.a.a.d list = iprot.i();
                            // The count b sizes the list, and a negative count makes this
                            // constructor throw IllegalArgumentException before any element is
                            // read.
                            this.requests = new ArrayList<>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                VersionMetaRequest elem;
                                elem = new VersionMetaRequest();
                                // Each element reads itself and runs its own a(), so one element
                                // lacking type or version aborts the whole list with that
                                // element's exception.
                                elem.a(iprot);
                                this.requests.add(elem);
                            }
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.a.a.j.a(iprot, field.b);
                }
            }
            iprot.f();
        }
        // requests is assigned only when id 1 arrives with tag byte 15, so input without it leaves
        // the list null and this check throws.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h
    {
        a();

        oprot.a();
        if (this.requests != null) {
            oprot.a(REQUESTS_FIELD_DESC);
            // The count comes from size(). Each request then writes itself through b(oprot), which
            // validates it first, so an invalid element stops the write after earlier elements
            // have already gone to oprot.
            oprot.a(new org.apache.a.a.d((byte) 12, this.requests.size()));
            for (VersionMetaRequest request : this.requests) {
                request.b(oprot);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TVersionMetaRequests(");
        sb.append("requests:");
        if (this.requests == null) {
            sb.append("null");
        } else {
            // Each element prints through its own toString, and an empty list gives
            // TVersionMetaRequests(requests:[]).
            sb.append(this.requests);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        if (!hasRequests()) {
            throw new org.apache.a.a.h("Required field 'requests' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.requests, "requests");
        if (this.requests != null) {
            a(this.requests, "requests");
        }
    }

}
