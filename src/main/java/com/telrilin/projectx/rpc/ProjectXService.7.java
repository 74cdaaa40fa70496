package com.telrilin.projectx.rpc;

import com.telrilin.projectx.errors.ProjectXException;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public final class ProjectXService {

    /**
     * This holds the outcome of manualMerge. There is no success field; only an optional
     * projectXException, id 1.
     */
    public static class manualMerge_result extends k implements c {
        private static final l STRUCT_DESC = new l("manualMerge_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof manualMerge_result) {
                manualMerge_result that = (manualMerge_result) obj;
                if (that == null) {
                    return false;
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = that.isSetProjectXException();
                // Two nulls count as equal. When exactly one side is null, the objects are
                // unequal. When both are set, the comparison uses equalsStruct rather than equals.
                if (this_present_projectXException || that_present_projectXException) {
                    if (!this_present_projectXException) {
                        return false;
                    }
                    if (!that_present_projectXException) {
                        return false;
                    }
                    if (!this.projectXException.equalsStruct(that.projectXException)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The set and unset markers differ, so an empty result and one holding an exception
            // hash apart. An empty result hashes to 8191 + 524287 = 532478.
            int hashCode = 8191 + (isSetProjectXException() ? 131071 : 524287);
            return isSetProjectXException() ? (hashCode * 8191) + this.projectXException.hashCode() : hashCode;
        }

        /**
         * Reads fields until the stop marker. Field id 1 is taken only when its type code matches
         * the descriptor's 12. Other ids, and id 1 with another type code, go to j.a along with
         * the type. No check runs afterwards.
         */
        @Override
        public final void a(g iprot) throws h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // a stop field ends the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b == (byte) 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
            }
            iprot.f();
        }

        @Override
        public final void b(g oprot) throws h {
            oprot.a();
            // The exception is written only when present. Without it the struct holds just the
            // stop marker.
            if (isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            // A null exception is printed as the text "null".
            StringBuffer sb = new StringBuffer("manualMerge_result(");
            sb.append("projectXException:");
            if (this.projectXException == null) {
                sb.append("null");
            } else {
                sb.append(this.projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        /**
         * Nothing is checked for this struct, so both reading and writing accept an empty result.
         */
        @Override
        public final void a() {
        }
    }

    /**
     * These are the two string arguments of manualMerge, id 1 and id 2. Either may be null, and a
     * null one is left out when writing.
     */
    public static class manualMerge_args extends k implements c {
        private static final l STRUCT_DESC = new l("manualMerge_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c SELECTED_APP_ID_FIELD_DESC = new org.apache.a.a.c("selectedAppId", (byte) 11, (short) 2);
        String appId;
        String selectedAppId;

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetSelectedAppId() {
            return this.selectedAppId != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof manualMerge_args) {
                manualMerge_args that = (manualMerge_args) obj;
                if (that == null) {
                    return false;
                }
                boolean this_present_appId = isSetAppId();
                boolean that_present_appId = that.isSetAppId();
                // This uses the same null rule for each string. Both null is equal, one null is
                // unequal, and both set are compared with String.equals.
                if (this_present_appId || that_present_appId) {
                    if (!this_present_appId) {
                        return false;
                    }
                    if (!that_present_appId) {
                        return false;
                    }
                    if (!this.appId.equals(that.appId)) {
                        return false;
                    }
                }
                boolean this_present_selectedAppId = isSetSelectedAppId();
                boolean that_present_selectedAppId = that.isSetSelectedAppId();
                if (this_present_selectedAppId || that_present_selectedAppId) {
                    if (!this_present_selectedAppId) {
                        return false;
                    }
                    if (!that_present_selectedAppId) {
                        return false;
                    }
                    if (!this.selectedAppId.equals(that.selectedAppId)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field adds a presence marker (131071 when set, 524287 when null), and a set
            // field then also adds its own hash. With both strings null the result is (8191 +
            // 524287) * 8191 + 524287 in wrapping int arithmetic.
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + this.appId.hashCode();
            }
            hashCode = (hashCode * 8191) + (isSetSelectedAppId() ? 131071 : 524287);
            return isSetSelectedAppId() ? (hashCode * 8191) + this.selectedAppId.hashCode() : hashCode;
        }

        /**
         * Reads fields until the stop marker. Either string left absent stays null, so the write
         * method then omits it.
         */
        @Override
        public final void a(g iprot) throws h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // a stop field ends the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b == (byte) 11) {
                            this.appId = iprot.q();
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 2:
                        if (field.b == (byte) 11) {
                            this.selectedAppId = iprot.q();
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
            }
            iprot.f();
        }

        @Override
        public final void b(g oprot) throws h {
            oprot.a();
            // A null string is omitted rather than written as empty.
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.selectedAppId != null) {
                oprot.a(SELECTED_APP_ID_FIELD_DESC);
                oprot.a(this.selectedAppId);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("manualMerge_args(");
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
            sb.append(")");
            return sb.toString();
        }

        /**
         * Nothing is checked, so both strings may be null.
         */
        @Override
        public final void a() {
        }
    }

    /**
     * This holds the outcome of socialLogin. Id 0 is the response and id 1 the exception, and at
     * most one of them is written.
     */
    public static class socialLogin_result extends k implements c {
        private static final l STRUCT_DESC = new l("socialLogin_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private SocialLoginResponse success;
        private ProjectXException projectXException;

        public final boolean isSetSuccess() {
            return this.success != null;
        }

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof socialLogin_result) {
                socialLogin_result that = (socialLogin_result) obj;
                if (that == null) {
                    return false;
                }
                boolean this_present_success = isSetSuccess();
                boolean that_present_success = that.isSetSuccess();
                // Two absent successes are equal. When both are present, they are compared with
                // equalsTo.
                if (this_present_success || that_present_success) {
                    if (!this_present_success) {
                        return false;
                    }
                    if (!that_present_success) {
                        return false;
                    }
                    if (!this.success.equalsTo(that.success)) {
                        return false;
                    }
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = that.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!this_present_projectXException) {
                        return false;
                    }
                    if (!that_present_projectXException) {
                        return false;
                    }
                    if (!this.projectXException.equalsStruct(that.projectXException)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // This follows the same presence-marker scheme as the other structs. The success hash
            // comes from its own hashCode, while equals uses equalsTo, so the two stay consistent
            // only if those agree.
            int hashCode = 8191 + (isSetSuccess() ? 131071 : 524287);
            if (isSetSuccess()) {
                hashCode = (hashCode * 8191) + this.success.hashCode();
            }
            hashCode = (hashCode * 8191) + (isSetProjectXException() ? 131071 : 524287);
            return isSetProjectXException() ? (hashCode * 8191) + this.projectXException.hashCode() : hashCode;
        }

        /**
         * Reads fields until the stop marker. Id 0 and id 1 are each taken only with type code 12.
         * A later duplicate of either id replaces the earlier value.
         */
        @Override
        public final void a(g iprot) throws h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // a stop field ends the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case (short) 0:
                        if (field.b == (byte) 12) {
                            this.success = new SocialLoginResponse();
                            this.success.a(iprot);
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 1:
                        if (field.b == (byte) 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
            }
            // The check runs after the struct end is consumed, so the input has been fully read
            // even when the check throws.
            iprot.f();
            a();
        }

        /**
         * Writes at most one field. When success is set, only success goes out and any exception
         * held alongside is dropped, so a reader never sees both. When neither is set, the struct
         * holds only the stop marker.
         */
        @Override
        public final void b(g oprot) throws h {
            oprot.a();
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
            StringBuffer sb = new StringBuffer("socialLogin_result(");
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

        /**
         * Called at the end of the read method. Only a present success is passed on with its field
         * name, so a result that carries just an exception is not checked.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.success != null) {
                a(this.success, "success");
            }
        }
    }

    /**
     * These are the socialLogin arguments. configVersion is a plain int, so it is always written
     * and always compared.
     */
    public static class socialLogin_args extends k implements c {
        private static final l STRUCT_DESC = new l("socialLogin_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c SOCIAL_AUTH_DATA_FIELD_DESC = new org.apache.a.a.c("socialAuthData", (byte) 12, (short) 2);
        private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 3);
        String appId;
        SocialAuthData socialAuthData;
        int configVersion;
        /**
         * There is one flag, for configVersion. It is set on read, but equals, hashCode and the
         * write method all ignore it.
         */
        boolean[] __isset_bit_vector = new boolean[1];

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetSocialAuthData() {
            return this.socialAuthData != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof socialLogin_args) {
                socialLogin_args that = (socialLogin_args) obj;
                if (that == null) {
                    return false;
                }
                boolean this_present_appId = isSetAppId();
                boolean that_present_appId = that.isSetAppId();
                if (this_present_appId || that_present_appId) {
                    if (!this_present_appId) {
                        return false;
                    }
                    if (!that_present_appId) {
                        return false;
                    }
                    if (!this.appId.equals(that.appId)) {
                        return false;
                    }
                }
                // Two null auth data are equal. When both are set, they are compared with
                // equalsTo.
                boolean this_present_socialAuthData = isSetSocialAuthData();
                boolean that_present_socialAuthData = that.isSetSocialAuthData();
                if (this_present_socialAuthData || that_present_socialAuthData) {
                    if (!this_present_socialAuthData) {
                        return false;
                    }
                    if (!that_present_socialAuthData) {
                        return false;
                    }
                    if (!this.socialAuthData.equalsTo(that.socialAuthData)) {
                        return false;
                    }
                }
                return this.configVersion == that.configVersion;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // configVersion is added with no presence marker because it is a primitive. equals
            // likewise compares only its value.
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + this.appId.hashCode();
            }
            hashCode = (hashCode * 8191) + (isSetSocialAuthData() ? 131071 : 524287);
            if (isSetSocialAuthData()) {
                hashCode = (hashCode * 8191) + this.socialAuthData.hashCode();
            }
            return (hashCode * 8191) + this.configVersion;
        }

        /**
         * Reads fields until the stop marker. Type codes must match the descriptors: 11 for appId,
         * 12 for socialAuthData, 8 for configVersion. A missing configVersion stays at 0 and its
         * isset flag stays false.
         */
        @Override
        public final void a(g iprot) throws h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // a stop field ends the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b == (byte) 11) {
                            this.appId = iprot.q();
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 2:
                        if (field.b == (byte) 12) {
                            this.socialAuthData = new SocialAuthData();
                            this.socialAuthData.a(iprot);
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 3:
                        if (field.b == (byte) 8) {
                            this.configVersion = iprot.n();
                            this.__isset_bit_vector[0] = true;
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
            }
            iprot.f();
            // The check runs only after every field and the struct end have been read.
            a();
        }

        /**
         * a() runs before anything is written, so a check that throws stops the call before the
         * struct begin reaches the output.
         */
        @Override
        public final void b(g oprot) throws h {
            a();
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.socialAuthData != null) {
                oprot.a(SOCIAL_AUTH_DATA_FIELD_DESC);
                this.socialAuthData.b(oprot);
            }
            // configVersion is always written, even when it is 0 and was never read.
            oprot.a(CONFIG_VERSION_FIELD_DESC);
            oprot.a(this.configVersion);
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("socialLogin_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("socialAuthData:");
            if (this.socialAuthData == null) {
                sb.append("null");
            } else {
                sb.append(this.socialAuthData);
            }
            sb.append(", ");
            // configVersion is printed even when it was never read, in which case it shows as 0.
            sb.append("configVersion:");
            sb.append(this.configVersion);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Called after reading and before writing. Only a non-null socialAuthData is passed on
         * with its field name for checking; a null one passes here.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.socialAuthData != null) {
                a(this.socialAuthData, "socialAuthData");
            }
        }
    }

    /**
     * This holds the outcome of login. Id 0 is the response and id 1 the exception, and at most
     * one of them is written.
     */
    public static class login_result extends k implements c {
        private static final l STRUCT_DESC = new l("login_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private LoginResponse success;
        private ProjectXException projectXException;

        public final boolean isSetSuccess() {
            return this.success != null;
        }

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof login_result) {
                login_result that = (login_result) obj;
                if (that == null) {
                    return false;
                }
                boolean this_present_success = isSetSuccess();
                boolean that_present_success = that.isSetSuccess();
                if (this_present_success || that_present_success) {
                    if (!this_present_success) {
                        return false;
                    }
                    if (!that_present_success) {
                        return false;
                    }
                    if (!this.success.isEqualTo(that.success)) {
                        return false;
                    }
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = that.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!this_present_projectXException) {
                        return false;
                    }
                    if (!that_present_projectXException) {
                        return false;
                    }
                    if (!this.projectXException.equalsStruct(that.projectXException)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // success is compared in equals with isEqualTo but hashed here with hashCode, so both
            // must treat the same values as equal.
            int hashCode = 8191 + (isSetSuccess() ? 131071 : 524287);
            if (isSetSuccess()) {
                hashCode = (hashCode * 8191) + this.success.hashCode();
            }
            hashCode = (hashCode * 8191) + (isSetProjectXException() ? 131071 : 524287);
            return isSetProjectXException() ? (hashCode * 8191) + this.projectXException.hashCode() : hashCode;
        }

        @Override
        public final void a(g iprot) throws h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // a stop field ends the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case (short) 0:
                        if (field.b == (byte) 12) {
                            this.success = new LoginResponse();
                            this.success.a(iprot);
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 1:
                        if (field.b == (byte) 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
            }
            // The check runs after the struct end is read, just as in socialLogin_result.
            iprot.f();
            a();
        }

        /**
         * Writes at most one field. A set success always wins over projectXException, and when
         * neither is set the struct is written empty.
         */
        @Override
        public final void b(g oprot) throws h {
            oprot.a();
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
            StringBuffer sb = new StringBuffer("login_result(");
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

        /**
         * Called at the end of the read method. Only a present success is passed on for checking,
         * so an exception-only or empty result goes through.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.success != null) {
                a(this.success, "success");
            }
        }
    }

    /**
     * These are the login arguments. Both primitives are always written, whatever their isset
     * flags say.
     */
    public static class login_args extends k implements c {
        private static final l STRUCT_DESC = new l("login_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c HAVE_UNHANDLED_ACTIONS_FIELD_DESC = new org.apache.a.a.c("haveUnhandledActions", (byte) 2, (short) 2);
        private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 3);
        String appId;
        boolean haveUnhandledActions;
        int configVersion;
        /**
         * Index 0 tracks haveUnhandledActions and index 1 tracks configVersion. Both are set only
         * by the read method.
         */
        boolean[] __isset_bit_vector = new boolean[2];

        private boolean isSetAppId() {
            return this.appId != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof login_args) {
                login_args that = (login_args) obj;
                if (that == null) {
                    return false;
                }
                boolean this_present_appId = isSetAppId();
                boolean that_present_appId = that.isSetAppId();
                if (this_present_appId || that_present_appId) {
                    if (!this_present_appId) {
                        return false;
                    }
                    if (!that_present_appId) {
                        return false;
                    }
                    if (!this.appId.equals(that.appId)) {
                        return false;
                    }
                }
                // Both primitives are compared by value even when their isset flags differ.
                if (this.haveUnhandledActions != that.haveUnhandledActions) {
                    return false;
                }
                return this.configVersion == that.configVersion;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Both primitives are hashed by value only. haveUnhandledActions adds 131071 when true
            // and 524287 when false.
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + this.appId.hashCode();
            }
            hashCode = (hashCode * 8191) + (this.haveUnhandledActions ? 131071 : 524287);
            return (hashCode * 8191) + this.configVersion;
        }

        /**
         * Reads fields until the stop marker. When haveUnhandledActions or configVersion is
         * absent, the field keeps its default (false or 0) and its isset flag stays false. The
         * write method still sends both.
         */
        @Override
        public final void a(g iprot) throws h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // a stop field ends the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case (short) 1:
                        if (field.b == (byte) 11) {
                            this.appId = iprot.q();
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 2:
                        if (field.b == (byte) 2) {
                            this.haveUnhandledActions = iprot.k();
                            this.__isset_bit_vector[0] = true;
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 3:
                        if (field.b == (byte) 8) {
                            this.configVersion = iprot.n();
                            this.__isset_bit_vector[1] = true;
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
            }
            iprot.f();
        }

        /**
         * appId is written only when non-null. haveUnhandledActions and configVersion are always
         * written, whether or not their isset flags were set.
         */
        @Override
        public final void b(g oprot) throws h {
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            oprot.a(HAVE_UNHANDLED_ACTIONS_FIELD_DESC);
            oprot.a(this.haveUnhandledActions);
            oprot.a(CONFIG_VERSION_FIELD_DESC);
            oprot.a(this.configVersion);
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("login_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("haveUnhandledActions:");
            sb.append(this.haveUnhandledActions);
            sb.append(", ");
            sb.append("configVersion:");
            sb.append(this.configVersion);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Nothing is checked, so a null appId is accepted.
         */
        @Override
        public final void a() {
        }
    }

    /**
     * This holds the outcome of signUp. Unlike the other results, success is a boolean, and its
     * presence is tracked by a flag instead of by null.
     */
    public static class signUp_result extends k implements c {
        private static final l STRUCT_DESC = new l("signUp_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 2, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private boolean success;
        private ProjectXException projectXException;
        /**
         * Index 0 marks success as present. The write method relies on it, but equals and hashCode
         * do not.
         */
        boolean[] __isset_bit_vector = new boolean[1];

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof signUp_result) {
                signUp_result that = (signUp_result) obj;
                if (that == null) {
                    return false;
                }
                // The flag in __isset_bit_vector is not compared. An unset success and a success
                // read as false count as equal here, even though the write method treats them
                // differently.
                if (this.success != that.success) {
                    return false;
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = that.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!this_present_projectXException) {
                        return false;
                    }
                    if (!that_present_projectXException) {
                        return false;
                    }
                    if (!this.projectXException.equalsStruct(that.projectXException)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            // Only the value of success is hashed, not its isset flag, which keeps this consistent
            // with equals. With success false and no exception, the result is (8191 + 524287) *
            // 8191 + 524287, computed with int wraparound.
            int hashCode = 8191 + (this.success ? 131071 : 524287);
            if (isSetProjectXException()) {
                i = 131071;
            } else {
                i = 524287;
            }
            hashCode = (hashCode * 8191) + i;
            return isSetProjectXException() ? (hashCode * 8191) + this.projectXException.hashCode() : hashCode;
        }

        /**
         * Reads fields until the stop marker. success counts as present only through
         * __isset_bit_vector[0], which is set here when a field with type code 2 arrives under id
         * 0.
         */
        @Override
        public final void a(g iprot) throws h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                // a stop field ends the struct
                if (field.b == (byte) 0) {
                    break;
                }
                switch (field.c) {
                    case (short) 0:
                        if (field.b == (byte) 2) {
                            this.success = iprot.k();
                            this.__isset_bit_vector[0] = true;
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 1:
                        if (field.b == (byte) 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(iprot);
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    default:
                        j.a(iprot, field.b);
                        break;
                }
            }
            iprot.f();
        }

        /**
         * Whether success is written depends on __isset_bit_vector[0], not on its value. A false
         * that was read from the wire is still sent, but a false that was never read or flagged is
         * not. In that case projectXException is tried next, and if it is null too, the struct
         * goes out empty.
         */
        @Override
        public final void b(g oprot) throws h {
            oprot.a();
            // This flag is only ever set by the read method. An instance filled any other way
            // writes success only if something else flips this flag.
            if (this.__isset_bit_vector[0]) {
                oprot.a(SUCCESS_FIELD_DESC);
                oprot.a(this.success);
            } else if (isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("signUp_result(");
            sb.append("success:");
            // This prints false for both an unset success and one read as false.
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

        /**
         * Nothing is checked, so an empty result is accepted.
         */
        @Override
        public final void a() {
        }
    }
}
