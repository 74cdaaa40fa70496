package com.telrilin.projectx.rpc;

import java.util.ArrayList;

import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.protocol.action.Action;

/**
 * Holds the argument and result structs for each call: ping, getValidationState, validateActions
 * and socialManualMerge. Each struct reads fields by numeric id and writes only the fields that
 * are present.
 */
public final class ProjectXService {

    public static class PingArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("ping_args");
        private static final org.apache.a.a.c APP_ID_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        String appId;

        private boolean hasAppId() {
            return this.appId != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof PingArgs) {
                PingArgs that = (PingArgs) obj;
                if (that == null)
                    return false;
                boolean this_present_appId = true && this.hasAppId();
                boolean that_present_appId = true && that.hasAppId();
                // Two null appIds are equal. A null and a non-null appId are never equal, and two
                // non-null appIds are compared with String.equals.
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(that.appId))
                        return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            {
                boolean present = true && (this.hasAppId());
                // The multiplier is 8191, and 131071 or 524287 marks presence or absence, so a
                // missing appId hashes differently from any present one. For example, when appId
                // is null the result is 1 * 8191 + 524287 = 532478. When it is present, the hash
                // starts from 1 * 8191 + 131071 = 139262, which is then multiplied by 8191 before
                // appId's hash is added. The int arithmetic wraps on overflow.
                hashCode = hashCode * 8191 + ((present) ? 131071 : 524287);
                if (present)
                    hashCode = hashCode * 8191 + this.appId.hashCode();
            }
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // A field type code of 0 ends the struct. Every field before it is handled by its
                // id in the switch below.
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        // The value is stored only if the type code matches 11. Any other type
                        // under this id goes to org.apache.a.a.j.a, and appId keeps its previous
                        // value.
                        if (field.b == (byte) 11) {
                            // If the same id appears twice, the later value replaces the earlier
                            // one. Fields that never arrive are not cleared, so reusing an
                            // instance for a second read can keep stale values.
                            this.appId = iprot.q();
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    default:
                        // Ids this struct does not know go to the same handler as type mismatches.
                        // This lets extra fields from a newer sender pass without failing the
                        // read.
                        org.apache.a.a.j.a(iprot, field.b);
                }
            }
            iprot.f();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            // A null appId is left out of the output entirely rather than written as an empty
            // value. The reader then leaves its own appId null.
            if (this.appId != null) {
                oprot.a(APP_ID_DESC);
                oprot.a(this.appId);
            }
            // The field stop is written before the struct is closed. The reader's loop ends only
            // when it sees a type code of 0.
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("ping_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(")");
            return sb.toString();
        }

        /**
         * This struct has no fields that need checking before write. This method is left empty and
         * is not called from read or write.
         */
        @Override
        public final void a() {
        }

    }

    public static class PingResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l PING_RESULT_DESC = new org.apache.a.a.l("ping_result");
        private static final org.apache.a.a.c SUCCESS_DESC = new org.apache.a.a.c("success", (byte) 10, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

        private long success;
        private ProjectXException projectXException;

        // [0]: whether success has been set
        boolean[] __isset_vector = new boolean[1];

        private boolean hasProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof PingResult) {
                PingResult that = (PingResult) obj;
                if (that == null)
                    return false;
                // Success is compared even when its isset flag is false. Two results that were
                // never given a value both hold 0 and compare equal, whatever their flags say.
                if (this.success != that.success)
                    return false;
                boolean this_present_projectXException = true && this.hasProjectXException();
                boolean that_present_projectXException = true && that.hasProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!(this_present_projectXException && that_present_projectXException))
                        return false;
                    // Nested exceptions are compared with equalsStruct rather than equals.
                    if (!this.projectXException.equalsStruct(that.projectXException))
                        return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            // Success is hashed even when unset, which keeps this in line with equals. The isset
            // flag is left out of both.
            hashCode = hashCode * 8191 + org.apache.a.d.a(success);
            hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
            if (hasProjectXException())
                hashCode = hashCode * 8191 + projectXException.hashCode();
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 0:
                        // Success is taken only with type code 10, matching SUCCESS_DESC. A
                        // mismatch leaves both the value and its flag untouched.
                        if (field.b == (byte) 10) {
                            this.success = iprot.o();
                            this.__isset_vector[0] = true;
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 1:
                        if (field.b == (byte) 12) {
                            // A fresh ProjectXException is built for every occurrence. A repeated
                            // field replaces the earlier object instead of merging into it.
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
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

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            // The success flag wins over the exception. If both are set, only success is written
            // and the exception never reaches the wire. A success value of 0 still counts as set
            // once the flag is true.
            if (this.__isset_vector[0]) {
                oprot.a(SUCCESS_DESC);
                oprot.a(this.success);
            } else if (this.hasProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("ping_result(");
            sb.append("success:");
            // Success is printed even when its flag is false, so an unset result shows 0.
            sb.append(this.success);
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
        public final void a() {
        }

    }

    public static class GetValidationStateArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getValidationState_args");
        private static final org.apache.a.a.c APP_ID_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        String appId;

        private boolean hasAppId() {
            return this.appId != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof GetValidationStateArgs) {
                GetValidationStateArgs that = (GetValidationStateArgs) obj;
                if (that == null)
                    return false;
                boolean this_present_appId = true && this.hasAppId();
                boolean that_present_appId = true && that.hasAppId();
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(that.appId))
                        return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            {
                boolean present = true && (this.hasAppId());
                hashCode = hashCode * 8191 + ((present) ? 131071 : 524287);
                if (present)
                    hashCode = hashCode * 8191 + this.appId.hashCode();
            }
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == (byte) 11) {
                            this.appId = iprot.q();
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

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_DESC);
                oprot.a(this.appId);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("getValidationState_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() {
        }

    }

    public static class GetValidationStateResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getValidationState_result");
        private static final org.apache.a.a.c SUCCESS_DESC = new org.apache.a.a.c("success", (byte) 8, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

        /**
         * A null success means the call returned no Tier. When writing, a present success is
         * chosen over the exception.
         */
        private com.telrilin.projectx.rpc.Tier success;
        private ProjectXException projectXException;

        public final boolean hasSuccess() {
            return this.success != null;
        }

        private boolean hasProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof GetValidationStateResult) {
                GetValidationStateResult that = (GetValidationStateResult) obj;
                if (that == null)
                    return false;
                boolean this_present_success = true && this.hasSuccess();
                boolean that_present_success = true && that.hasSuccess();
                if (this_present_success || that_present_success) {
                    if (!(this_present_success && that_present_success))
                        return false;
                    if (!this.success.equals(that.success))
                        return false;
                }
                boolean this_present_projectXException = true && this.hasProjectXException();
                boolean that_present_projectXException = true && that.hasProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!(this_present_projectXException && that_present_projectXException))
                        return false;
                    if (!this.projectXException.equalsStruct(that.projectXException))
                        return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            {
                boolean present = true && (this.hasSuccess());
                hashCode = hashCode * 8191 + ((present) ? 131071 : 524287);
                if (present)
                    hashCode = hashCode * 8191 + this.success.value;
            }
            hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
            if (hasProjectXException())
                hashCode = hashCode * 8191 + projectXException.hashCode();
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 0:
                        if (field.b == (byte) 8) {
                            // The received value goes through Tier.fromValue. Whatever that
                            // returns is stored, and a null result counts as "no success" when
                            // writing and when comparing.
                            this.success = com.telrilin.projectx.rpc.Tier.fromValue(iprot.n());
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 1:
                        if (field.b == (byte) 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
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

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            // Presence of success here is a null check on the Tier, not a separate flag. A null
            // Tier falls through to the exception branch.
            if (this.hasSuccess()) {
                oprot.a(SUCCESS_DESC);
                oprot.a(this.success.value);
            } else if (this.hasProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("getValidationState_result(");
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
        public final void a() {
        }

    }

    public static class ValidateActionsArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("validateActions_args");
        private static final org.apache.a.a.c APP_ID_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c ACTIONS_DESC = new org.apache.a.a.c("actions", (byte) 15, (short) 2);

        String appId;
        /**
         * Stored as given, so the caller owns this list. Changes made to it after construction
         * show up in later writes, equals and hash.
         */
        ArrayList<Action> actions;

        private boolean hasAppId() {
            return this.appId != null;
        }

        private boolean hasActions() {
            return this.actions != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof ValidateActionsArgs) {
                ValidateActionsArgs that = (ValidateActionsArgs) obj;
                if (that == null)
                    return false;
                boolean this_present_appId = true && this.hasAppId();
                boolean that_present_appId = true && that.hasAppId();
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(that.appId))
                        return false;
                }
                boolean this_present_actions = true && this.hasActions();
                boolean that_present_actions = true && that.hasActions();
                if (this_present_actions || that_present_actions) {
                    if (!(this_present_actions && that_present_actions))
                        return false;
                    // The lists are compared with ArrayList.equals, which checks order and each
                    // Action's equals. The same lists in a different order are not equal.
                    if (!this.actions.equals(that.actions))
                        return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            // The fields are mixed in declaration order, so swapping the order of these steps
            // changes every hash value.
            hashCode = hashCode * 8191 + ((hasAppId()) ? 131071 : 524287);
            if (hasAppId())
                hashCode = hashCode * 8191 + appId.hashCode();
            hashCode = hashCode * 8191 + ((hasActions()) ? 131071 : 524287);
            if (hasActions())
                hashCode = hashCode * 8191 + actions.hashCode();
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == (byte) 11) {
                            this.appId = iprot.q();
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == (byte) 15) {
                            org.apache.a.a.d list = iprot.i();
                            // The count from the list header is used as the initial capacity. A
                            // negative count makes the ArrayList constructor throw
                            // IllegalArgumentException before any element is read.
                            this.actions = new ArrayList<Action>(list.b);
                            // Elements are read one after another in wire order, so the list keeps
                            // the sender's order. A count of 0 gives an empty but non-null list,
                            // which still counts as present for equals, hash and write.
                            for (int index = 0; index < list.b; ++index) {
                                Action action;
                                action = new Action();
                                action.a(iprot);
                                this.actions.add(action);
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

            // The check runs after every field has been read, so a struct that fails it has
            // already been filled in. The caller gets the exception from a(), not a half-empty
            // object.
            a();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            // The check runs before anything is written, so a struct that fails produces no output
            // at all.
            a();

            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_DESC);
                oprot.a(this.appId);
            }
            if (this.actions != null) {
                oprot.a(ACTIONS_DESC);
                // The element type code 12 in the header must match how each Action writes itself.
                // Changing one without the other breaks the reader, which builds Action objects
                // for every element.
                oprot.a(new org.apache.a.a.d((byte) 12, this.actions.size()));
                for (Action action : this.actions) {
                    action.b(oprot);
                }
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("validateActions_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("actions:");
            if (this.actions == null) {
                sb.append("null");
            } else {
                sb.append(this.actions);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() throws org.apache.a.a.h {
            // field check inherited from the base struct class
            if (this.actions != null) {
                // Only a non-null list goes through the check. A null actions list passes and is
                // simply left out when writing.
                a(this.actions, "actions");
            }
        }

    }

    public static class ValidateActionsResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("validateActions_result");
        private static final org.apache.a.a.c SUCCESS_DESC = new org.apache.a.a.c("success", (byte) 8, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

        private com.telrilin.projectx.rpc.Tier success;
        private ProjectXException projectXException;

        public final boolean hasSuccess() {
            return this.success != null;
        }

        private boolean hasProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof ValidateActionsResult) {
                ValidateActionsResult that = (ValidateActionsResult) obj;
                if (that == null)
                    return false;
                boolean this_present_success = true && this.hasSuccess();
                boolean that_present_success = true && that.hasSuccess();
                if (this_present_success || that_present_success) {
                    if (!(this_present_success && that_present_success))
                        return false;
                    if (!this.success.equals(that.success))
                        return false;
                }
                boolean this_present_projectXException = true && this.hasProjectXException();
                boolean that_present_projectXException = true && that.hasProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!(this_present_projectXException && that_present_projectXException))
                        return false;
                    if (!this.projectXException.equalsStruct(that.projectXException))
                        return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            {
                boolean present = true && (this.hasSuccess());
                hashCode = hashCode * 8191 + ((present) ? 131071 : 524287);
                if (present)
                    hashCode = hashCode * 8191 + this.success.value;
            }
            hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
            if (hasProjectXException())
                hashCode = hashCode * 8191 + projectXException.hashCode();
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 0:
                        if (field.b == (byte) 8) {
                            this.success = com.telrilin.projectx.rpc.Tier.fromValue(iprot.n());

                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 1:
                        if (field.b == (byte) 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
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

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.hasSuccess()) {
                oprot.a(SUCCESS_DESC);
                oprot.a(this.success.value);
            } else if (this.hasProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("validateActions_result(");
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
        public final void a() {
        }

    }

    public static class SocialManualMergeArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("socialManualMerge_args");
        private static final org.apache.a.a.c APP_ID_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c SELECTED_APP_ID_DESC = new org.apache.a.a.c("selectedAppId", (byte) 11, (short) 2);
        private static final org.apache.a.a.c SOCIAL_AUTH_DATA_DESC = new org.apache.a.a.c("socialAuthData", (byte) 12, (short) 3);

        String appId;
        /**
         * Read from id 2 and written after appId. As with the other strings, a null value is left
         * out of the output.
         */
        String selectedAppId;
        SocialAuthData socialAuthData;

        private boolean hasAppId() {
            return this.appId != null;
        }

        private boolean hasSelectedAppId() {
            return this.selectedAppId != null;
        }

        private boolean hasSocialAuthData() {
            return this.socialAuthData != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof SocialManualMergeArgs) {
                SocialManualMergeArgs that = (SocialManualMergeArgs) obj;
                if (that == null)
                    return false;
                boolean this_present_appId = true && this.hasAppId();
                boolean that_present_appId = true && that.hasAppId();
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(that.appId))
                        return false;
                }
                boolean this_present_selectedAppId = true && this.hasSelectedAppId();
                boolean that_present_selectedAppId = true && that.hasSelectedAppId();
                if (this_present_selectedAppId || that_present_selectedAppId) {
                    if (!(this_present_selectedAppId && that_present_selectedAppId))
                        return false;
                    if (!this.selectedAppId.equals(that.selectedAppId))
                        return false;
                }
                boolean this_present_socialAuthData = true && this.hasSocialAuthData();
                boolean that_present_socialAuthData = true && that.hasSocialAuthData();
                if (this_present_socialAuthData || that_present_socialAuthData) {
                    if (!(this_present_socialAuthData && that_present_socialAuthData))
                        return false;
                    // socialAuthData is compared with its own equalsTo. The hash below uses its
                    // hashCode, so the two need to agree for this struct to work as a map key.
                    if (!this.socialAuthData.equalsTo(that.socialAuthData))
                        return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = hashCode * 8191 + ((hasAppId()) ? 131071 : 524287);
            if (hasAppId())
                hashCode = hashCode * 8191 + appId.hashCode();
            hashCode = hashCode * 8191 + ((hasSelectedAppId()) ? 131071 : 524287);
            if (hasSelectedAppId())
                hashCode = hashCode * 8191 + selectedAppId.hashCode();
            hashCode = hashCode * 8191 + ((hasSocialAuthData()) ? 131071 : 524287);
            if (hasSocialAuthData())
                hashCode = hashCode * 8191 + socialAuthData.hashCode();
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == (byte) 11) {
                            this.appId = iprot.q();
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == (byte) 11) {
                            this.selectedAppId = iprot.q();
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == (byte) 12) {
                            this.socialAuthData = new SocialAuthData();
                            this.socialAuthData.a(iprot);
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.a.a.j.a(iprot, field.b);
                }
            }
            iprot.f();

            // As with validateActions, the check runs only after the whole struct has been read.
            a();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            // The check comes first, so a failing socialAuthData stops the write before the struct
            // begins.
            a();

            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_DESC);
                oprot.a(this.appId);
            }
            if (this.selectedAppId != null) {
                oprot.a(SELECTED_APP_ID_DESC);
                oprot.a(this.selectedAppId);
            }
            if (this.socialAuthData != null) {
                oprot.a(SOCIAL_AUTH_DATA_DESC);
                this.socialAuthData.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("socialManualMerge_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("selectedAppId:");
            if (this.selectedAppId == null) {
                sb.append("null");
            } else {
                sb.append(this.selectedAppId);
            }
            sb.append(", ");
            sb.append("socialAuthData:");
            if (this.socialAuthData == null) {
                sb.append("null");
            } else {
                sb.append(this.socialAuthData);
            }
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final void a() throws org.apache.a.a.h {
            // field check inherited from the base struct class
            if (this.socialAuthData != null) {
                // A null socialAuthData skips the check and is left out of the output.
                a(this.socialAuthData, "socialAuthData");
            }
        }

    }

    public static class SocialManualMergeResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("socialManualMerge_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

        private ProjectXException projectXException;

        private boolean hasProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof SocialManualMergeResult) {
                SocialManualMergeResult that = (SocialManualMergeResult) obj;
                if (that == null)
                    return false;
                boolean this_present_projectXException = true && this.hasProjectXException();
                boolean that_present_projectXException = true && that.hasProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!(this_present_projectXException && that_present_projectXException))
                        return false;
                    if (!this.projectXException.equalsStruct(that.projectXException))
                        return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
            if (hasProjectXException())
                hashCode = hashCode * 8191 + projectXException.hashCode();
            return hashCode;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == (byte) 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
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

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            // This result carries only the exception. A normal completion is written as a struct
            // with no fields.
            if (this.hasProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("socialManualMerge_result(");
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

}
