/*
 * Client-side request and reply messages for two remote calls, refreshFriends and
 * getNotifications, plus a Client that sends them and reads their replies. Each send method
 * numbers a new message from the shared seqid counter, fills an args struct and has it write
 * itself to the output protocol. The matching recv method reads one reply header, rejects replies
 * whose b is 3 or whose number differs from seqid, then has a result struct read itself and
 * returns its success value or throws its ProjectXException. Because recv checks against the
 * current seqid, each send must be followed by its own recv before the next send.
 */
package com.telrilin.projectx.rpc.social;

import java.util.ArrayList;

import com.telrilin.projectx.rpc.Phase;
import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.notification3.Notifications;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.b_2;
import org.apache.a.h;
import org.apache.a.k;

/**
 * Holds only the nested static classes and has no state of its own.
 */
public final class SocialRpc {
    /**
     * Arguments of getNotifications as filled by Client.sendGetNotifications; the fields are
     * package-visible so the client assigns them directly, with no setters.
     */
    public static class GetNotificationsArgs extends k implements org.apache.a.c {
        private static final l STRUCT_DESC = new l("getNotifications_args");
        /**
         * Each descriptor pairs a field name with the id that the read switch uses (1 to 4), and
         * its byte equals the one that case checks: 11 for appId, 12 for params, 8 for both ints.
         * Changing an id or byte here without the matching case in a(g) breaks the round trip.
         */
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c(
                "appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c PARAMS_FIELD_DESC = new org.apache.a.a.c(
                "params", (byte) 12, (short) 2);
        private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c(
                "configVersion", (byte) 8, (short) 3);
        private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c(
                "configOsType", (byte) 8, (short) 4);
        /**
         * Null means absent: write skips it, and equals and hashCode treat it as unset.
         */
        String appId;
        NotificationParameters params;
        /**
         * A primitive has no absent state, so it is always written, always compared and always
         * hashed; it stays 0 if never assigned or never read.
         */
        int configVersion;
        Phase configOsType;
        /**
         * Element 0 is set to true whenever configVersion is assigned, both by the reader and by
         * Client.sendGetNotifications.
         */
        boolean[] issetBitfield = new boolean[1];

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetParams() {
            return this.params != null;
        }

        private boolean isSetConfigOsType() {
            return this.configOsType != null;
        }

        /**
         * Each object field follows one rule: both absent counts as equal, exactly one present
         * returns false, and both present defers to the field's own comparison.
         */
        @Override
        public boolean equals(Object that) {
            if (that == null)
                return false;
            if (!(that instanceof GetNotificationsArgs))
                return false;
            GetNotificationsArgs other_element = (GetNotificationsArgs) that;
            if (other_element == null)
                return false;
            boolean this_present_appId = isSetAppId();
            boolean other_present_appId = other_element.isSetAppId();
            if ((this_present_appId) || (other_present_appId)) {
                if ((!this_present_appId) || (!other_present_appId))
                    return false;
                if (!this.appId.equals(other_element.appId)) {
                    return false;
                }
            }
            boolean this_present_params = isSetParams();
            boolean other_present_params = other_element.isSetParams();
            if ((this_present_params) || (other_present_params)) {
                if ((!this_present_params) || (!other_present_params))
                    return false;
                // params is compared through NotificationParameters.sameAs, not equals.
                if (!this.params.sameAs(other_element.params)) {
                    return false;
                }
            }
            // No presence check here, because a primitive is always treated as set; 0 on both
            // sides counts as equal.
            if (this.configVersion != other_element.configVersion) {
                return false;
            }
            boolean this_present_configOsType = isSetConfigOsType();
            boolean other_present_configOsType = other_element.isSetConfigOsType();
            if ((this_present_configOsType) || (other_present_configOsType)) {
                if ((!this_present_configOsType) || (!other_present_configOsType))
                    return false;
                if (!this.configOsType.equals(other_element.configOsType)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Seeds with 1 and, for each field, multiplies by 8191 and adds a presence marker (131071
         * if set, 524287 if not), then the field's hash when set. The markers keep an absent field
         * apart from a present one whose hash happens to be 0.
         */
        @Override
        public int hashCode() {
            int hashcode1 = 1;
            hashcode1 = hashcode1 * 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashcode1 = hashcode1 * 8191 + this.appId.hashCode();
            }
            hashcode1 = hashcode1 * 8191 + (isSetParams() ? 131071 : 524287);
            if (isSetParams()) {
                hashcode1 = hashcode1 * 8191 + this.params.hashCode();
            }
            // configVersion is mixed in with no marker, matching equals, which always compares it.
            hashcode1 = hashcode1 * 8191 + this.configVersion;

            hashcode1 = hashcode1 * 8191 + (isSetConfigOsType() ? 131071 : 524287);
            if (isSetConfigOsType()) {
                // Mixes in the numeric value of the Phase rather than its hashCode, so the hash
                // follows the same value that write sends.
                hashcode1 = hashcode1 * 8191 + this.configOsType.value;
            }
            return hashcode1;
        }

        /**
         * Reads fields until one arrives whose b is 0; each field's c picks the case. A known id
         * with the expected b stores the value; a known id with any other b, and any unknown id,
         * goes to j.a(protocol, field.b) instead, so the loop carries on. Fields that never arrive
         * keep whatever value the object already had.
         */
        @Override
        public final void a(g protocol)
                throws h {
            protocol.e();
            while (true) {
                org.apache.a.a.c field = protocol.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 11) {
                            this.appId = protocol.q();
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 12) {
                            // A fresh NotificationParameters is created for each occurrence and
                            // reads its own contents from the same protocol.
                            this.params = new NotificationParameters();
                            this.params.a(protocol);
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 8) {
                            this.configVersion = protocol.n();
                            // Set together with the value, so only a configVersion actually read
                            // from the wire marks element 0.
                            this.issetBitfield[0] = true;
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 4:
                        if (field.b == 8) {
                            // The raw int is turned into a Phase through Phase.fromValue; any
                            // unknown-value handling lies in that method.
                            this.configOsType = Phase.fromValue(protocol.n());
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    default:
                        j.a(protocol, field.b);
                }
            }
            protocol.f();

            // Runs only after the closing f() call, so it sees every field read in this pass.
            a();
        }

        /**
         * Calls a() before anything reaches the protocol, so a failure there leaves the output
         * untouched.
         */
        @Override
        public final void b(g protocol)
                throws h {
            a();

            protocol.a();
            // Null object fields are simply left out; the reader then keeps its default for them.
            if (this.appId != null) {
                protocol.a(APP_ID_FIELD_DESC);
                protocol.a(this.appId);
            }
            if (this.params != null) {
                protocol.a(PARAMS_FIELD_DESC);
                this.params.b(protocol);
            }
            // configVersion is written unconditionally, so even a never-assigned value goes out as
            // 0.
            protocol.a(CONFIG_VERSION_FIELD_DESC);
            protocol.a(this.configVersion);

            if (this.configOsType != null) {
                protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
                // Sends the numeric value of the Phase, which the reader turns back through
                // Phase.fromValue.
                protocol.a(this.configOsType.value);
            }
            protocol.c();
            protocol.b();
        }

        /**
         * A new instance prints as getNotifications_args(appId:null, params:null, configVersion:0,
         * configOsType:null); nested values use their own toString.
         */
        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer("getNotifications_args(");

            buffer.append("appId:");
            if (this.appId == null)
                buffer.append("null");
            else {
                buffer.append(this.appId);
            }

            buffer.append(", ");

            buffer.append("params:");
            if (this.params == null)
                buffer.append("null");
            else {
                buffer.append(this.params);
            }

            buffer.append(", ");

            buffer.append("configVersion:");
            buffer.append(this.configVersion);

            buffer.append(", ");

            buffer.append("configOsType:");
            if (this.configOsType == null)
                buffer.append("null");
            else {
                buffer.append(this.configOsType);
            }

            buffer.append(")");

            return buffer.toString();
        }

        /**
         * Only params is passed to the inherited two-argument a, with its field name, and only
         * when it is non-null; appId and configOsType are not passed.
         */
        @Override
        public final void a()
                throws org.apache.a.a.h {
            if (this.params != null)
                a(this.params, "params");
        }
    }

    /**
     * Blocking client for the two calls. seqid is the number of the last message sent, and each
     * recv checks the reply against it, so calls must strictly alternate send then recv on one
     * instance.
     */
    public static class Client implements org.apache.a.j {
        protected int seqid;
        protected g iprot;
        protected g oprot;

        /**
         * One protocol object serves both directions, so iprot and oprot are the same instance.
         */
        public Client(g protocol) {
            this(protocol, protocol);
        }

        private Client(g inputProtocol, g outputProtocol) {
            this.iprot = inputProtocol;
            this.oprot = outputProtocol;
        }

        /**
         * Writes one refreshFriends message: a header carrying the next seqid, then the args
         * struct built from the parameters.
         */
        public final void sendRefreshFriends(String appId, ArrayList<FriendProfile> friendsToUpdate, ArrayList<FriendProfile> friendsToRemove, int configVersion, Phase configOsType)
                throws h {
            // The pre-increment means the first call on a new Client carries 1, and
            // recvRefreshFriends expects that same number back.
            this.oprot.a(new org.apache.a.a.f("refreshFriends", (byte) 1, ++this.seqid));

            RefreshFriendsArgs args = new RefreshFriendsArgs();
            args.appId = appId;
            args.friendsToUpdate = friendsToUpdate;
            args.friendsToRemove = friendsToRemove;
            args.configVersion = configVersion;
            // Marks configVersion as assigned, the same way the reader does.
            args.issetBitfield[0] = true;
            args.configOsType = configOsType;
            args.b(this.oprot);
            // Called only after the whole args struct is written, so the full message is written
            // before this step.
            this.oprot.s().a();
        }

        /**
         * Reads the reply to the latest sendRefreshFriends and turns it into a return value or an
         * exception.
         */
        public final PartnerResponse recvRefreshFriends()
                throws ProjectXException, h {
            org.apache.a.a.f message = this.iprot.d();
            // A header whose b is 3 is turned into a b_2 built from the input by b_2.a and thrown
            // before the sequence check and before any result struct is read.
            if (message.b == 3) {
                throw b_2.a(this.iprot);
            }
            // If sendRefreshFriends ran twice before this, seqid is 2 while the first reply
            // carries 1, so that reply fails here with code 4.
            if (message.c != this.seqid) {
                throw new b_2(4, "refreshFriends failed: out of sequence response");
            }

            RefreshFriendsResult result = new RefreshFriendsResult();
            result.a(this.iprot);

            // success is checked first, so a result that somehow holds both fields returns success
            // and ignores the exception.
            if (result.isSetSuccess()) {
                return result.success;
            }

            if (result.projectXException != null) {
                throw result.projectXException;
            }

            // Reached when the result held neither field, for example a reply whose fields all
            // fell to the default case; the code is 5.
            throw new b_2(5, "refreshFriends failed: unknown result");
        }

        /**
         * Same steps as sendRefreshFriends, but with GetNotificationsArgs and the name
         * getNotifications; it shares the one seqid counter with that call.
         */
        public final void sendGetNotifications(String appId, NotificationParameters params, int configVersion, Phase configOsType)
                throws h {
            this.oprot.a(new org.apache.a.a.f("getNotifications", (byte) 1, ++this.seqid));

            GetNotificationsArgs args = new GetNotificationsArgs();
            args.appId = appId;
            args.params = params;
            args.configVersion = configVersion;
            args.issetBitfield[0] = true;
            args.configOsType = configOsType;
            args.b(this.oprot);
            this.oprot.s().a();
        }

        /**
         * Mirror of recvRefreshFriends: code 4 for a number other than seqid, success before
         * exception, code 5 when neither is set.
         */
        public final Notifications recvGetNotifications()
                throws ProjectXException, h {
            org.apache.a.a.f message = this.iprot.d();
            if (message.b == 3) {
                throw b_2.a(this.iprot);
            }
            if (message.c != this.seqid) {
                throw new b_2(4, "getNotifications failed: out of sequence response");
            }

            GetNotificationsResult result = new GetNotificationsResult();
            result.a(this.iprot);

            if (result.isSetSuccess()) {
                return result.success;
            }

            if (result.projectXException != null) {
                throw result.projectXException;
            }

            throw new b_2(5, "getNotifications failed: unknown result");
        }
    }

    /**
     * Reply struct for getNotifications: id 0 holds the Notifications result and id 1 the declared
     * ProjectXException.
     */
    public static class GetNotificationsResult extends k implements org.apache.a.c {
        private static final l STRUCT_DESC = new l("getNotifications_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c(
                "success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c(
                "projectXException", (byte) 12, (short) 1);
        private Notifications success;
        private ProjectXException projectXException;

        /**
         * Public because Client.recvGetNotifications checks it; presence is simply a non-null
         * success.
         */
        public final boolean isSetSuccess() {
            return this.success != null;
        }

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Same presence rule as the args classes; present values defer to Notifications.deepEquals
         * and ProjectXException.equalsStruct.
         */
        @Override
        public boolean equals(Object that) {
            if (that == null)
                return false;
            if (!(that instanceof GetNotificationsResult))
                return false;
            GetNotificationsResult other_element = (GetNotificationsResult) that;
            if (other_element == null)
                return false;
            boolean this_present_success = isSetSuccess();
            boolean other_present_success = other_element.isSetSuccess();
            if ((this_present_success) || (other_present_success)) {
                if ((!this_present_success) || (!other_present_success))
                    return false;
                if (!this.success.deepEquals(other_element.success)) {
                    return false;
                }
            }
            boolean this_present_projectXException = isSetProjectXException();
            boolean other_present_projectXException = other_element.isSetProjectXException();
            if ((this_present_projectXException) || (other_present_projectXException)) {
                if ((!this_present_projectXException) || (!other_present_projectXException))
                    return false;
                if (!this.projectXException.equalsStruct(other_element.projectXException)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * With both fields unset: 1*8191+524287 gives 532478, then 532478*8191+524287 is
         * 4362051585, which wraps in int arithmetic to 67084289.
         */
        @Override
        public int hashCode() {
            int hashcode1 = 1;
            hashcode1 = hashcode1 * 8191 + (isSetSuccess() ? 131071 : 524287);
            if (isSetSuccess()) {
                hashcode1 = hashcode1 * 8191 + this.success.hashCode();
            }
            hashcode1 = hashcode1 * 8191 + (isSetProjectXException() ? 131071 : 524287);
            if (isSetProjectXException()) {
                hashcode1 = hashcode1 * 8191 + this.projectXException.hashCode();
            }
            return hashcode1;
        }

        /**
         * Both ids can be read in one pass, since nothing stops after the first; a repeated id
         * replaces the earlier object with a newly read one.
         */
        @Override
        public final void a(g protocol) throws h {
            protocol.e();
            while (true) {
                org.apache.a.a.c field = protocol.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 0:
                        if (field.b == 12) {
                            this.success = new Notifications();
                            this.success.a(protocol);
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 1:
                        if (field.b == 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(protocol);
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    default:
                        j.a(protocol, field.b);
                }
            }
            protocol.f();

            a();
        }

        /**
         * Writes at most one field: success if set, otherwise the exception if set, otherwise an
         * empty field list. Unlike the args classes, a() is not called before writing.
         */
        @Override
        public final void b(g protocol)
                throws h {
            protocol.a();
            if (isSetSuccess()) {
                protocol.a(SUCCESS_FIELD_DESC);
                this.success.b(protocol);
            } else if (isSetProjectXException()) {
                protocol.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(protocol);
            }
            protocol.c();
            protocol.b();
        }

        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer("getNotifications_result(");

            buffer.append("success:");
            if (this.success == null)
                buffer.append("null");
            else {
                buffer.append(this.success);
            }

            buffer.append(", ");

            buffer.append("projectXException:");
            if (this.projectXException == null)
                buffer.append("null");
            else {
                buffer.append(this.projectXException);
            }

            buffer.append(")");

            return buffer.toString();
        }

        /**
         * Only success, when non-null, is passed to the inherited two-argument a; the exception is
         * not.
         */
        @Override
        public final void a()
                throws org.apache.a.a.h {
            if (this.success != null)
                a(this.success, "success");
        }
    }

    /**
     * Arguments of refreshFriends as filled by Client.sendRefreshFriends: ids 1 to 5, with the two
     * lists in between appId and the two ints.
     */
    public static class RefreshFriendsArgs extends k implements org.apache.a.c {
        private static final l STRUCT_DESC = new l("refreshFriends_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c(
                "appId", (byte) 11, (short) 1);
        /**
         * Byte 15 on both list descriptors matches the value the read switch checks for ids 2 and
         * 3.
         */
        private static final org.apache.a.a.c FRIENDS_TO_UPDATE_FIELD_DESC = new org.apache.a.a.c(
                "friendsToUpdate", (byte) 15, (short) 2);
        private static final org.apache.a.a.c FRIENDS_TO_REMOVE_FIELD_DESC = new org.apache.a.a.c(
                "friendsToRemove", (byte) 15, (short) 3);
        private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c(
                "configVersion", (byte) 8, (short) 4);
        private static final org.apache.a.a.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.a.a.c(
                "configOsType", (byte) 8, (short) 5);
        String appId;
        /**
         * A null list is absent and is not written; an empty list is present and is written with a
         * count of 0.
         */
        ArrayList<FriendProfile> friendsToUpdate;
        ArrayList<FriendProfile> friendsToRemove;
        int configVersion;
        Phase configOsType;
        boolean[] issetBitfield = new boolean[1];

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetFriendsToUpdate() {
            return this.friendsToUpdate != null;
        }

        private boolean isSetFriendsToRemove() {
            return this.friendsToRemove != null;
        }

        private boolean isSetConfigOsType() {
            return this.configOsType != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null)
                return false;
            if (!(that instanceof RefreshFriendsArgs))
                return false;
            RefreshFriendsArgs other_element = (RefreshFriendsArgs) that;
            if (other_element == null)
                return false;
            boolean this_present_appId = isSetAppId();
            boolean other_present_appId = other_element.isSetAppId();
            if ((this_present_appId) || (other_present_appId)) {
                if ((!this_present_appId) || (!other_present_appId))
                    return false;
                if (!this.appId.equals(other_element.appId)) {
                    return false;
                }
            }
            boolean this_present_friendsToUpdate = isSetFriendsToUpdate();
            boolean other_present_friendsToUpdate = other_element.isSetFriendsToUpdate();
            if ((this_present_friendsToUpdate) || (other_present_friendsToUpdate)) {
                if ((!this_present_friendsToUpdate) || (!other_present_friendsToUpdate))
                    return false;
                // ArrayList.equals compares element by element in order using
                // FriendProfile.equals, so the same profiles in another order are not equal.
                if (!this.friendsToUpdate.equals(other_element.friendsToUpdate)) {
                    return false;
                }
            }
            boolean this_present_friendsToRemove = isSetFriendsToRemove();
            boolean other_present_friendsToRemove = other_element.isSetFriendsToRemove();
            if ((this_present_friendsToRemove) || (other_present_friendsToRemove)) {
                if ((!this_present_friendsToRemove) || (!other_present_friendsToRemove))
                    return false;
                if (!this.friendsToRemove.equals(other_element.friendsToRemove)) {
                    return false;
                }
            }
            // configVersion always takes part, as in GetNotificationsArgs.
            if (this.configVersion != other_element.configVersion) {
                return false;
            }
            boolean this_present_configOsType = isSetConfigOsType();
            boolean other_present_configOsType = other_element.isSetConfigOsType();
            if ((this_present_configOsType) || (other_present_configOsType)) {
                if ((!this_present_configOsType) || (!other_present_configOsType))
                    return false;
                if (!this.configOsType.equals(other_element.configOsType)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashcode1 = 1;
            hashcode1 = hashcode1 * 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashcode1 = hashcode1 * 8191 + this.appId.hashCode();
            }
            hashcode1 = hashcode1 * 8191 + (isSetFriendsToUpdate() ? 131071 : 524287);
            if (isSetFriendsToUpdate()) {
                // List hash codes depend on element order, matching the ordered comparison in
                // equals.
                hashcode1 = hashcode1 * 8191 + this.friendsToUpdate.hashCode();
            }
            hashcode1 = hashcode1 * 8191 + (isSetFriendsToRemove() ? 131071 : 524287);
            if (isSetFriendsToRemove()) {
                hashcode1 = hashcode1 * 8191 + this.friendsToRemove.hashCode();
            }
            hashcode1 = hashcode1 * 8191 + this.configVersion;

            hashcode1 = hashcode1 * 8191 + (isSetConfigOsType() ? 131071 : 524287);
            if (isSetConfigOsType()) {
                hashcode1 = hashcode1 * 8191 + this.configOsType.value;
            }
            return hashcode1;
        }

        /**
         * Same loop as GetNotificationsArgs.a(g), extended to ids 1 to 5, with ids 2 and 3 each
         * read as a counted sequence of FriendProfile.
         */
        @Override
        public final void a(g protocol)
                throws h {
            protocol.e();
            while (true) {
                org.apache.a.a.c field = protocol.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 11) {
                            this.appId = protocol.q();
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 15) {
                            // The count comes from list.b and sizes the ArrayList up front; a
                            // negative count makes the ArrayList constructor throw
                            // IllegalArgumentException, while 0 gives an empty, present list.
                            org.apache.a.a.d list = protocol.i();
                            this.friendsToUpdate = new ArrayList<>(list.b);
                            for (int i = 0; i < list.b; i++) {
                                // Each element is a new FriendProfile that reads itself, so the
                                // loop consumes exactly list.b nested structs from the protocol.
                                FriendProfile friendProfile = new FriendProfile();
                                friendProfile.a(protocol);
                                this.friendsToUpdate.add(friendProfile);
                            }
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 15) {
                            org.apache.a.a.d list = protocol.i();
                            this.friendsToRemove = new ArrayList<>(list.b);
                            for (int i = 0; i < list.b; i++) {
                                FriendProfile friendProfile = new FriendProfile();
                                friendProfile.a(protocol);
                                this.friendsToRemove.add(friendProfile);
                            }
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 4:
                        if (field.b == 8) {
                            this.configVersion = protocol.n();
                            // Marks configVersion as read, as in GetNotificationsArgs.
                            this.issetBitfield[0] = true;
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 5:
                        if (field.b == 8) {
                            this.configOsType = Phase.fromValue(protocol.n());
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    default:
                        j.a(protocol, field.b);
                }
            }
            protocol.f();

            a();
        }

        /**
         * Validates first, then writes appId, both lists and configOsType only when non-null, and
         * configVersion always.
         */
        @Override
        public final void b(g protocol)
                throws h {
            a();

            protocol.a();
            if (this.appId != null) {
                protocol.a(APP_ID_FIELD_DESC);
                protocol.a(this.appId);
            }
            if (this.friendsToUpdate != null) {
                protocol.a(FRIENDS_TO_UPDATE_FIELD_DESC);
                // The count is taken from size() before the elements are written, so the list must
                // not change until its loop finishes, or the count and the elements written will
                // disagree.
                protocol.a(new org.apache.a.a.d((byte) 12, this.friendsToUpdate.size()));
                // Each profile writes itself in list order, which is the order the reader
                // rebuilds.
                for (FriendProfile friendProfile : this.friendsToUpdate) {
                    friendProfile.b(protocol);
                }
            }
            if (this.friendsToRemove != null) {
                protocol.a(FRIENDS_TO_REMOVE_FIELD_DESC);
                protocol.a(new org.apache.a.a.d((byte) 12, this.friendsToRemove.size()));
                for (FriendProfile friendProfile : this.friendsToRemove) {
                    friendProfile.b(protocol);
                }
            }
            protocol.a(CONFIG_VERSION_FIELD_DESC);
            protocol.a(this.configVersion);

            if (this.configOsType != null) {
                protocol.a(CONFIG_OS_TYPE_FIELD_DESC);
                protocol.a(this.configOsType.value);
            }
            protocol.c();
            protocol.b();
        }

        /**
         * A new instance prints as refreshFriends_args(appId:null, friendsToUpdate:null,
         * friendsToRemove:null, configVersion:0, configOsType:null); lists print through
         * ArrayList.toString.
         */
        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer("refreshFriends_args(");

            buffer.append("appId:");
            if (this.appId == null)
                buffer.append("null");
            else {
                buffer.append(this.appId);
            }

            buffer.append(", ");

            buffer.append("friendsToUpdate:");
            if (this.friendsToUpdate == null)
                buffer.append("null");
            else {
                buffer.append(this.friendsToUpdate);
            }

            buffer.append(", ");

            buffer.append("friendsToRemove:");
            if (this.friendsToRemove == null)
                buffer.append("null");
            else {
                buffer.append(this.friendsToRemove);
            }

            buffer.append(", ");

            buffer.append("configVersion:");
            buffer.append(this.configVersion);

            buffer.append(", ");

            buffer.append("configOsType:");
            if (this.configOsType == null)
                buffer.append("null");
            else {
                buffer.append(this.configOsType);
            }

            buffer.append(")");

            return buffer.toString();
        }

        /**
         * Each non-null list is passed to the inherited two-argument a under its field name; null
         * lists are skipped.
         */
        @Override
        public final void a()
                throws org.apache.a.a.h {
            if (this.friendsToUpdate != null)
                a(this.friendsToUpdate, "friendsToUpdate");
            if (this.friendsToRemove != null)
                a(this.friendsToRemove, "friendsToRemove");
        }
    }

    /**
     * Reply struct for refreshFriends: id 0 holds the PartnerResponse result and id 1 the declared
     * ProjectXException.
     */
    public static class RefreshFriendsResult extends k implements org.apache.a.c {
        private static final l STRUCT_DESC = new l("refreshFriends_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c(
                "success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c(
                "projectXException", (byte) 12, (short) 1);
        private PartnerResponse success;
        private ProjectXException projectXException;

        /**
         * Public because Client.recvRefreshFriends checks it before looking at the exception.
         */
        public final boolean isSetSuccess() {
            return this.success != null;
        }

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Present values defer to PartnerResponse.matches and ProjectXException.equalsStruct; one
         * side present and the other absent is unequal.
         */
        @Override
        public boolean equals(Object that) {
            if (that == null)
                return false;
            if (!(that instanceof RefreshFriendsResult))
                return false;
            RefreshFriendsResult other_element = (RefreshFriendsResult) that;
            if (other_element == null)
                return false;
            boolean this_present_success = isSetSuccess();
            boolean other_present_success = other_element.isSetSuccess();
            if ((this_present_success) || (other_present_success)) {
                if ((!this_present_success) || (!other_present_success))
                    return false;
                if (!this.success.matches(other_element.success)) {
                    return false;
                }
            }
            boolean this_present_projectXException = isSetProjectXException();
            boolean other_present_projectXException = other_element.isSetProjectXException();
            if ((this_present_projectXException) || (other_present_projectXException)) {
                if ((!this_present_projectXException) || (!other_present_projectXException))
                    return false;
                if (!this.projectXException.equalsStruct(other_element.projectXException)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Same scheme as GetNotificationsResult.hashCode, so an instance with neither field set
         * also hashes to 67084289.
         */
        @Override
        public int hashCode() {
            int hashcode1 = 1;
            hashcode1 = hashcode1 * 8191 + (isSetSuccess() ? 131071 : 524287);
            if (isSetSuccess()) {
                hashcode1 = hashcode1 * 8191 + this.success.hashCode();
            }
            hashcode1 = hashcode1 * 8191 + (isSetProjectXException() ? 131071 : 524287);
            if (isSetProjectXException()) {
                hashcode1 = hashcode1 * 8191 + this.projectXException.hashCode();
            }
            return hashcode1;
        }

        /**
         * Reads ids 0 and 1 with byte 12 as nested structs that read themselves; any other id or b
         * goes to j.a.
         */
        @Override
        public final void a(g protocol)
                throws h {
            protocol.e();
            while (true) {
                org.apache.a.a.c field = protocol.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 0:
                        if (field.b == 12) {
                            this.success = new PartnerResponse();
                            this.success.a(protocol);
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    case 1:
                        if (field.b == 12) {
                            this.projectXException = new ProjectXException();
                            this.projectXException.a(protocol);
                        } else {
                            j.a(protocol, field.b);
                        }
                        break;
                    default:
                        j.a(protocol, field.b);
                }
            }
            protocol.f();

            a();
        }

        /**
         * Success takes precedence over the exception here, the same order
         * Client.recvRefreshFriends uses when reading.
         */
        @Override
        public final void b(g protocol)
                throws h {
            protocol.a();
            if (isSetSuccess()) {
                protocol.a(SUCCESS_FIELD_DESC);
                this.success.b(protocol);
            } else if (isSetProjectXException()) {
                protocol.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(protocol);
            }
            protocol.c();
            protocol.b();
        }

        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer("refreshFriends_result(");

            buffer.append("success:");
            if (this.success == null)
                buffer.append("null");
            else {
                buffer.append(this.success);
            }

            buffer.append(", ");

            buffer.append("projectXException:");
            if (this.projectXException == null)
                buffer.append("null");
            else {
                buffer.append(this.projectXException);
            }

            buffer.append(")");

            return buffer.toString();
        }

        /**
         * Only a non-null success is passed to the inherited two-argument a; this runs at the end
         * of a(g) but not before b(g).
         */
        @Override
        public final void a()
                throws org.apache.a.a.h {
            if (this.success != null)
                a(this.success, "success");
        }
    }
}
