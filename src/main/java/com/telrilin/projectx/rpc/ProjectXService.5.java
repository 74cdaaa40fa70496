package com.telrilin.projectx.rpc;

import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.event.Event;
import java.util.ArrayList;
import java.util.Iterator;

// Request and response holder classes for the profile data, global stat and stat event calls.
public final class ProjectXService {

    /**
     * Result of the getProfileData call. It holds a ProfileData on success or a ProjectXException
     * on failure, with field id 0 for success and 1 for the exception.
     */
    public static class GetProfileDataResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getProfileData_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private ProfileData success;
        private ProjectXException projectXException;

        public final boolean isSetSuccess() {
            return success != null;
        }

        private boolean isSetProjectXException() {
            return projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
            // Two results are equal only when each field is either absent on both sides or present
            // on both and equal.
            if (that == null) {
                return false;
            }
            if (that instanceof GetProfileDataResult) {
                GetProfileDataResult other = (GetProfileDataResult) that;
                if (other == null) {
                    return false;
                }
                boolean this_present_success = isSetSuccess();
                boolean that_present_success = other.isSetSuccess();
                if (this_present_success || that_present_success) {
                    if (!this_present_success || !that_present_success) {
                        return false;
                    }
                    if (!success.equalsTo(other.success)) {
                        return false;
                    }
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = other.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!this_present_projectXException || !that_present_projectXException) {
                        return false;
                    }
                    if (!projectXException.equalsStruct(other.projectXException)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Presence is mixed into the hash with one constant for set and another for unset, so
            // an absent field still changes the value. With success unset the first step gives
            // 8191 + 524287 = 532478.
            int hashCode = 8191 + (isSetSuccess() ? 131071 : 524287);
            if (isSetSuccess()) {
                hashCode = (hashCode * 8191) + success.hashCode();
            }
            int hashCode2 = (hashCode * 8191) + (isSetProjectXException() ? 131071 : 524287);
            if (isSetProjectXException()) {
                return (hashCode2 * 8191) + projectXException.hashCode();
            }
            return hashCode2;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            // This reads fields until the stop marker, whose type byte is 0. A field whose type
            // byte differs from the one in its descriptor, or whose id is unknown, is skipped
            // rather than rejected, so older or newer peers can still be read.
            iprot.e();
            while (true) {
                org.apache.a.a.c schemeField = iprot.g();
                if (schemeField.b == 0) {
                    iprot.f();
                    // The check runs only after the whole struct has been read, so it sees the
                    // final state of every field.
                    a();
                    return;
                }
                switch (schemeField.c) {
                    case 0:
                        if (schemeField.b != 12) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            success = new ProfileData();
                            success.a(iprot);
                            break;
                        }
                    case 1:
                        if (schemeField.b != 12) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            projectXException = new ProjectXException();
                            projectXException.a(iprot);
                            break;
                        }
                    default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                }
            }
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            // At most one outcome is written: if both fields are set, only success goes out and
            // the exception is dropped from the output.
            oprot.a();
            if (isSetSuccess()) {
                oprot.a(SUCCESS_FIELD_DESC);
                success.b(oprot);
            } else if (isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("getProfileData_result(");
            sb.append("success:");
            if (success == null) {
                sb.append("null");
            } else {
                sb.append(success);
            }
            sb.append(", ");
            sb.append("projectXException:");
            if (projectXException == null) {
                sb.append("null");
            } else {
                sb.append(projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() throws org.apache.a.a.h {
            if (success != null) {
                a(success, "success");
            }
        }
    }

    /**
     * Arguments of the getProfileData call: an application id and a long data mask.
     */
    public static class GetProfileDataArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getProfileData_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c DATA_MASK_FIELD_DESC = new org.apache.a.a.c("dataMask", (byte) 10, (short) 2);
        String appId;
        long dataMask;
        /**
         * Slot 0 records whether dataMask was read from the input. A long cannot be null, so
         * presence has to be kept apart from the value.
         */
        boolean[] isSetVector = new boolean[1];

        private boolean isSetAppId() {
            return appId != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (that instanceof GetProfileDataArgs) {
                GetProfileDataArgs other = (GetProfileDataArgs) that;
                if (other == null) {
                    return false;
                }
                boolean this_present_appId = isSetAppId();
                boolean that_present_appId = other.isSetAppId();
                if (this_present_appId || that_present_appId) {
                    if (!this_present_appId || !that_present_appId) {
                        return false;
                    }
                    if (!appId.equals(other.appId)) {
                        return false;
                    }
                }
                // The data mask is compared by value alone, so an unread mask of 0 equals a mask
                // that was read as 0.
                if (this.dataMask != other.dataMask) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + appId.hashCode();
            }
            // The long is folded into an int hash by the helper before it is mixed in.
            return (hashCode * 8191) + org.apache.a.d.a(this.dataMask);
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c schemeField = iprot.g();
                if (schemeField.b == 0) {
                    iprot.f();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b != 11) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            appId = iprot.q();
                            break;
                        }
                    case 2:
                        if (schemeField.b != 10) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            dataMask = iprot.o();
                            // This flag is set only when the mask really arrived with the expected
                            // type, and never when the field was skipped.
                            isSetVector[0] = true;
                            break;
                        }
                    default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                }
            }
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            // A null appId is left out of the output, while dataMask is always written, set or
            // not.
            if (appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            oprot.a(DATA_MASK_FIELD_DESC);
            oprot.a(this.dataMask);
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("getProfileData_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("dataMask:");
            sb.append(this.dataMask);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() {
        }
    }

    /**
     * Result of the globalStat call. It holds a GlobalStatPack on success or a ProjectXException
     * on failure, with the same field ids as the profile result.
     */
    public static class GlobalStatResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("globalStat_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private GlobalStatPack success;
        private ProjectXException projectXException;

        public final boolean isSetSuccess() {
            return this.success != null;
        }

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (that instanceof GlobalStatResult) {
                GlobalStatResult other = (GlobalStatResult) that;
                if (other == null) {
                    return false;
                }
                boolean this_present_success = isSetSuccess();
                boolean that_present_success = other.isSetSuccess();
                if (this_present_success || that_present_success) {
                    if (!this_present_success || !that_present_success) {
                        return false;
                    }
                    if (!this.success.isEqualTo(other.success)) {
                        return false;
                    }
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = other.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!this_present_projectXException || !that_present_projectXException) {
                        return false;
                    }
                    if (!this.projectXException.equalsStruct(other.projectXException)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetSuccess() ? 131071 : 524287);
            if (isSetSuccess()) {
                hashCode = (hashCode * 8191) + this.success.hashCode();
            }
            int hashCode2 = (hashCode * 8191) + (isSetProjectXException() ? 131071 : 524287);
            if (isSetProjectXException()) {
                return (hashCode2 * 8191) + this.projectXException.hashCode();
            }
            return hashCode2;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c schemeField = iprot.g();
                if (schemeField.b == 0) {
                    iprot.f();
                    a();
                    return;
                }
                switch (schemeField.c) {
                    case 0:
                        if (schemeField.b != 12) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            this.success = new GlobalStatPack();
                            this.success.a(iprot);
                            break;
                        }
                    case 1:
                        if (schemeField.b != 12) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
                            break;
                        }
                    default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                }
            }
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            // As in the profile result, success takes priority, and a set exception is written
            // only when success is null.
            if (isSetSuccess()) {
                oprot.a(SUCCESS_FIELD_DESC);
                this.success.b(oprot);
            } else if (isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("globalStat_result(");
            sb.append("success:");
            if (this.success == null) {
                sb.append("null");
            } else {
                sb.append(this.success);
            }
            sb.append(", ");
            sb.append("projectXException:");
            if (this.projectXException == null) {
                sb.append("null");
            } else {
                sb.append(this.projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.success != null) {
                a(this.success, "success");
            }
        }
    }

    /**
     * The globalStat call takes no arguments, so every instance equals every other one and all of
     * them share the hash 1.
     */
    public static class GlobalStatArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("globalStat_args");

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            return that instanceof GlobalStatArgs;
        }

        @Override
        public int hashCode() {
            return 1;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    iprot.f();
                    return;
                }
                // Each field found here is skipped, because the struct declares none.
                org.apache.a.a.j.a(iprot, field.b);
            }
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.b.c {
            // Only the struct begin, the stop marker and the struct end are written.
            oprot.a();
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            return new StringBuffer("globalStat_args(").append(")").toString();
        }

        @Override
        public final void a() {
        }
    }

    /**
     * Result of the statEvents call. It has no success value, only an optional ProjectXException
     * with field id 1; an empty result means the call succeeded.
     */
    public static class StatEventsResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("statEvents_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (that instanceof StatEventsResult) {
                StatEventsResult other = (StatEventsResult) that;
                if (other == null) {
                    return false;
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = other.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!this_present_projectXException || !that_present_projectXException) {
                        return false;
                    }
                    if (!this.projectXException.equalsStruct(other.projectXException)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With no exception the hash is 8191 + 524287 = 532478.
            int hashCode = 8191 + (isSetProjectXException() ? 131071 : 524287);
            if (isSetProjectXException()) {
                return (hashCode * 8191) + this.projectXException.hashCode();
            }
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c schemeField = iprot.g();
                if (schemeField.b == 0) {
                    iprot.f();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b != 12) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
                            break;
                        }
                    default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                }
            }
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("statEvents_result(");
            sb.append("projectXException:");
            if (this.projectXException == null) {
                sb.append("null");
            } else {
                sb.append(this.projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() {
        }
    }

    /**
     * Arguments of the statEvents call: an application id and a list of events sent as field id 2
     * named "event".
     */
    public static class StatEventsArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("statEvents_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c EVENT_FIELD_DESC = new org.apache.a.a.c("event", (byte) 15, (short) 2);
        private String appId;
        private ArrayList<Event> events;

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetEvents() {
            return this.events != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (that instanceof StatEventsArgs) {
                StatEventsArgs other = (StatEventsArgs) that;
                if (other == null) {
                    return false;
                }
                boolean this_present_appId = isSetAppId();
                boolean that_present_appId = other.isSetAppId();
                if (this_present_appId || that_present_appId) {
                    if (!this_present_appId || !that_present_appId) {
                        return false;
                    }
                    if (!this.appId.equals(other.appId)) {
                        return false;
                    }
                }
                boolean this_present_event = isSetEvents();
                boolean that_present_event = other.isSetEvents();
                if (this_present_event || that_present_event) {
                    if (!this_present_event || !that_present_event) {
                        return false;
                    }
                    // The lists are compared with ArrayList.equals, so order matters and each
                    // element is compared with its own equals.
                    if (!this.events.equals(other.events)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + this.appId.hashCode();
            }
            int hashCode2 = (hashCode * 8191) + (isSetEvents() ? 131071 : 524287);
            if (isSetEvents()) {
                return (hashCode2 * 8191) + this.events.hashCode();
            }
            return hashCode2;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c schemeField = iprot.g();
                if (schemeField.b == 0) {
                    iprot.f();
                    a();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b != 11) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            this.appId = iprot.q();
                            break;
                        }
                    case 2:
                        if (schemeField.b != 15) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            org.apache.a.a.d eventList = iprot.i();
                            // The list is sized from the count the input declares. A negative
                            // count makes the ArrayList constructor throw IllegalArgumentException
                            // before any element is read.
                            this.events = new ArrayList<>(eventList.b);
                            // Exactly the declared number of elements is read. The list element
                            // type is not checked against the one written, so the input must match
                            // that element layout.
                            for (int index = 0; index < eventList.b; index++) {
                                Event event = new Event();
                                event.a(iprot);
                                this.events.add(event);
                            }
                            break;
                        }
                    default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                }
            }
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            // The check runs before anything is written, so a failing check leaves the output
            // untouched.
            a();
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.events != null) {
                oprot.a(EVENT_FIELD_DESC);
                // The list header carries element type 12 and the current size. The list must not
                // change while it is written, or the header count will not match the elements that
                // follow.
                oprot.a(new org.apache.a.a.d((byte) 12, this.events.size()));
                Iterator<Event> i = this.events.iterator();
                while (i.hasNext()) {
                    i.next().b(oprot);
                }
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("statEvents_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("event:");
            if (this.events == null) {
                sb.append("null");
            } else {
                sb.append(this.events);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.events != null) {
                // Only a present list is checked; a null list passes and is simply not written.
                a(this.events, "event");
            }
        }
    }

    /**
     * Result of the single statEvent call. Like the batch result, it carries only an optional
     * ProjectXException.
     */
    public static class StatEventResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("statEvent_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (that instanceof StatEventResult) {
                StatEventResult other = (StatEventResult) that;
                if (other == null) {
                    return false;
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = other.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!this_present_projectXException || !that_present_projectXException) {
                        return false;
                    }
                    if (!this.projectXException.equalsStruct(other.projectXException)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetProjectXException() ? 131071 : 524287);
            if (isSetProjectXException()) {
                return (hashCode * 8191) + this.projectXException.hashCode();
            }
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c schemeField = iprot.g();
                if (schemeField.b == 0) {
                    iprot.f();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b != 12) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
                            break;
                        }
                    default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                }
            }
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("statEvent_result(");
            sb.append("projectXException:");
            if (this.projectXException == null) {
                sb.append("null");
            } else {
                sb.append(this.projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() {
        }
    }

    /**
     * Arguments of the single statEvent call: an application id and one Event, sent with id 2 as a
     * struct rather than a list.
     */
    public static class StatEventArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("statEvent_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c EVENT_FIELD_DESC = new org.apache.a.a.c("event", (byte) 12, (short) 2);
        private String appId;
        private Event event;

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetEvent() {
            return this.event != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (that instanceof StatEventArgs) {
                StatEventArgs other = (StatEventArgs) that;
                if (other == null) {
                    return false;
                }
                boolean this_present_appId = isSetAppId();
                boolean that_present_appId = other.isSetAppId();
                if (this_present_appId || that_present_appId) {
                    if (!this_present_appId || !that_present_appId) {
                        return false;
                    }
                    if (!this.appId.equals(other.appId)) {
                        return false;
                    }
                }
                boolean this_present_event = isSetEvent();
                boolean that_present_event = other.isSetEvent();
                if (this_present_event || that_present_event) {
                    if (!this_present_event || !that_present_event) {
                        return false;
                    }
                    // Events are compared with deepEquals, not with equals, so field-by-field
                    // equality decides.
                    if (!this.event.deepEquals(other.event)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + this.appId.hashCode();
            }
            int hashCode2 = (hashCode * 8191) + (isSetEvent() ? 131071 : 524287);
            if (isSetEvent()) {
                return (hashCode2 * 8191) + this.event.hashCode();
            }
            return hashCode2;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c schemeField = iprot.g();
                if (schemeField.b == 0) {
                    iprot.f();
                    a();
                    return;
                }
                switch (schemeField.c) {
                    case 1:
                        if (schemeField.b != 11) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            this.appId = iprot.q();
                            break;
                        }
                    case 2:
                        if (schemeField.b != 12) {
                            org.apache.a.a.j.a(iprot, schemeField.b);
                            break;
                        } else {
                            this.event = new Event();
                            this.event.a(iprot);
                            break;
                        }
                    default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                }
            }
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            // The event check runs first, both here and at the end of reading, so a struct that
            // fails it is never written out.
            a();
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.event != null) {
                oprot.a(EVENT_FIELD_DESC);
                this.event.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("statEvent_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("event:");
            if (this.event == null) {
                sb.append("null");
            } else {
                sb.append(this.event);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() throws org.apache.a.a.h {
            // As in the batch form, a null event skips the check and is left out of the output.
            if (this.event != null) {
                a(this.event, "event");
            }
        }
    }
}
