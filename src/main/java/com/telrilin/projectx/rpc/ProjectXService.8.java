package com.telrilin.projectx.rpc;

import com.telrilin.projectx.errors.ProjectXException;
import com.telrilin.projectx.protocol.action.Action;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Holds the argument struct and the client stub for the remote service. Calls go out as Thrift
 * messages, and each reply is read back through the matching receive method.
 */
public final class ProjectXService {

    /**
     * Argument struct for the signUp call. The field ids and wire types in the descriptors below
     * must match what the server expects, or the server will skip those fields.
     */
    public static class SignUpArgs extends org.apache.a.k
            implements org.apache.a.c {
        private static final TStruct STRUCT_DESC = new TStruct("signUp_args");
        /**
         * Wire type 11 is a Thrift string, 8 is i32 and 2 is bool. These must agree with the type
         * checks in the read method, or incoming values are skipped.
         */
        private static final TField APP_ID_FIELD_DESC = new TField("appId", (byte) 11, (short) 1);
        private static final TField OS_TYPE_FIELD_DESC = new TField("osType", (byte) 8, (short) 2);
        private static final TField REDEEM_CODE_FIELD_DESC = new TField("redeemCode", (byte) 11, (short) 3);
        private static final TField TOS_FIELD_DESC = new TField("tos", (byte) 2, (short) 4);
        String appId;
        Phase osType;
        String redeemCode;
        boolean tosAccepted;
        /**
         * Slot 0 records that tosAccepted was received or assigned. A primitive boolean cannot
         * show "unset" through null the way the object fields do.
         */
        boolean[] issetBits = new boolean[1];

        private boolean isSetAppId() {
            return appId != null;
        }

        private boolean isSetOsType() {
            return osType != null;
        }

        private boolean isSetRedeemCode() {
            return redeemCode != null;
        }

        @Override
        public boolean equals(Object obj) {
            // Two instances are equal when each object field is either unset on both sides or set
            // and equal on both, and the tos flags match. The issetBits array takes no part in
            // equality.
            if (obj == null) return false;
            if (obj instanceof SignUpArgs) {
                SignUpArgs other = (SignUpArgs) obj;
                if (other == null) return false;
                boolean flag1 = isSetAppId();
                boolean flag2 = other.isSetAppId();
                // If only one side has the field set, the objects differ. The value is compared
                // only when both are non-null, so equals never dereferences a null field.
                if ((flag1) || (flag2)) {
                    if ((!flag1) || (!flag2)) return false;
                    if (!(this.appId.equals(other.appId))) return false;
                }
                flag1 = isSetOsType();
                flag2 = other.isSetOsType();
                if ((flag1) || (flag2)) {
                    if ((!flag1) || (!flag2)) return false;
                    if (!(this.osType.equals(other.osType))) return false;
                }
                flag1 = isSetRedeemCode();
                flag2 = other.isSetRedeemCode();
                if ((flag1) || (flag2)) {
                    if ((!flag1) || (!flag2)) return false;
                    if (!(this.redeemCode.equals(other.redeemCode)))
                        return false;
                }
                // The flag is compared even when neither side marked it as set, because an unset
                // primitive still reads as false.
                if (this.tosAccepted != other.tosAccepted) return false;
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field adds one marker for set or unset, then its value only when set, so null
            // and a real value hash differently. For an all-null instance with tos false, the
            // first step gives 1 * 8191 + 524287 = 532478. Multiplications may overflow and wrap,
            // which is harmless for a hash.
            int hash = 1;
            hash = hash * 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId())
                hash = hash * 8191 + this.appId.hashCode();
            hash = hash * 8191 + (isSetOsType() ? 131071 : 524287);
            // The enum's numeric wire value is hashed instead of the enum object. This keeps the
            // hash consistent with equals, which also matches osType by value.
            if (isSetOsType())
                hash = hash * 8191 + this.osType.value;
            hash = hash * 8191 + (isSetRedeemCode() ? 131071 : 524287);
            if (isSetRedeemCode())
                hash = hash * 8191 + this.redeemCode.hashCode();
            hash = hash * 8191 + (this.tosAccepted ? 131071 : 524287);
            return hash;
        }

        @Override
        public final void a(TProtocol protocol) throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == 0) break;
                // An id that is known but arrives with the wrong wire type is skipped, not
                // rejected. An unknown id is also skipped. Either way, fields left unset stay null
                // or false.
                switch (field.id) {
                    case 1:
                        if (field.type == 11) {
                            this.appId = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 8) {
                            // An i32 with no matching enum constant may leave osType without a
                            // usable value. The result depends on fromValue, so check that before
                            // relying on osType after a read.
                            this.osType = Phase
                                    .fromValue(protocol.readI32());
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 11) {
                            this.redeemCode = protocol.readString();
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == 2) {
                            this.tosAccepted = protocol.readBool();
                            // The set flag is raised only when the bool was actually read from the
                            // wire.
                            this.issetBits[0] = true;
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(protocol, field.type);
                }
            }
            protocol.readStructEnd();
        }

        @Override
        public final void b(TProtocol protocol) throws TException {
            // begins the struct
            protocol.a();
            // Null object fields are left out of the output entirely. The reader then sees them as
            // absent and leaves them null, so null survives a round trip.
            if (this.appId != null) {
                protocol.writeFieldBegin(APP_ID_FIELD_DESC);
                protocol.writeString(this.appId);
            }
            if (this.osType != null) {
                protocol.writeFieldBegin(OS_TYPE_FIELD_DESC);
                protocol.writeI32(this.osType.value);
            }
            if (this.redeemCode != null) {
                protocol.writeFieldBegin(REDEEM_CODE_FIELD_DESC);
                protocol.writeString(this.redeemCode);
            }
            // The tos field is always written, even when it was never set, because a primitive has
            // no null to signal absence.
            protocol.writeFieldBegin(TOS_FIELD_DESC);
            protocol.writeBool(this.tosAccepted);
            // The stop marker ends the field list, and the reader's loop depends on it to finish.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public String toString() {
            // Null fields print as the word null, so unset and set fields can be told apart in
            // logs.
            StringBuffer buffer = new StringBuffer("signUp_args(");
            buffer.append("appId:");
            if (this.appId == null) {
                buffer.append("null");
            } else {
                buffer.append(this.appId);
            }

            buffer.append(", ");
            buffer.append("osType:");
            if (this.osType == null) {
                buffer.append("null");
            } else
                buffer.append(this.osType);
            buffer.append(", ");

            buffer.append("redeemCode:");
            if (this.redeemCode == null)
                buffer.append("null");
            else
                buffer.append(this.redeemCode);
            buffer.append(", ");
            buffer.append("tos:").append(this.tosAccepted).append(")");
            return buffer.toString();
        }

        @Override
        public final void a() {
        }
    }

    /**
     * Client that sends the service calls and reads their replies.
     */
    public static class Client implements org.apache.a.j {
        /**
         * When built with a single protocol, input and output point to the same object, so reads
         * and writes share one transport.
         */
        protected TProtocol inputProtocol;
        protected TProtocol outputProtocol;
        /**
         * Each send increments this counter before writing. Every receive checks the reply against
         * the latest value, so only one call may be in flight at a time. A second send before the
         * first receive makes the first reply fail as out of sequence.
         */
        protected int seqId;

        public Client(TProtocol protocol) {
            this(protocol, protocol);
        }

        private Client(TProtocol iprot, TProtocol oprot) {
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        /**
         * Sends the call without waiting for a reply. The caller must follow with receiveSignUp on
         * the same client.
         */
        public final void signUp(String appId, Phase osType, String redeemCode, boolean tos) throws TException {
            // Message type 1 marks a call. The seqId is pre-incremented, so the first call on a
            // new client carries 1.
            this.outputProtocol.writeMessageBegin(new TMessage("signUp", (byte) 1, ++this.seqId));
            SignUpArgs args = new SignUpArgs();
            args.appId = appId;
            args.osType = osType;
            args.redeemCode = redeemCode;
            // The tos flag is marked as set by hand before serialising, because assigning the
            // field does not do it.
            args.issetBits[0] = true;
            args.tosAccepted = tos;
            args.b(this.outputProtocol);
            // The flush pushes the buffered message onto the transport. Without it, a buffered
            // transport may never deliver the call.
            this.outputProtocol.getTransport().flush();
        }

        /**
         * Reads one reply. A message of type 3 is a server-side application exception and is
         * raised as it stands.
         */
        public final boolean receiveSignUp() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            // Error code 4 means a bad sequence id. The reply is rejected before its body is read,
            // so the rest of that message stays unread on the transport.
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "signUp failed: out of sequence response");
            SignUpResult result = new SignUpResult();
            result.a(this.inputProtocol);
            // A declared success value wins over an exception field. A reply carrying neither is
            // treated as a missing result, error code 5.
            if (result.issetBitfield[0]) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "signUp failed: unknown result");
        }

        /**
         * The bool and the int are both flagged as set, so the server sees them as present even
         * when their values are false or 0.
         */
        public final void login(String appId, boolean unhandledActions, int version) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("login", (byte) 1, ++this.seqId));
            LoginArgs args = new LoginArgs();
            args.appId = appId;
            args.haveUnhandledActions = unhandledActions;
            args.issetBitfield[0] = true;
            args.configVersion = version;
            args.issetBitfield[1] = true;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final LoginResponse receiveLogin() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "login failed: out of sequence response");
            LoginResult result = new LoginResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "login failed: unknown result");
        }

        /**
         * This overload sends the socialLogin message, not login. Which call goes out depends only
         * on the argument types, so its reply must be read with receiveSocialLogin.
         */
        public final void login(String appId, SocialAuthData auth, int version) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("socialLogin", (byte) 1, ++this.seqId));
            SocialLoginArgs args = new SocialLoginArgs();
            args.appId = appId;
            args.socialAuthData = auth;
            args.configVersion = version;
            args.issetBitfield[0] = true;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final SocialLoginResponse receiveSocialLogin() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "socialLogin failed: out of sequence response");
            SocialLoginResult result = new SocialLoginResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "socialLogin failed: unknown result");
        }

        /**
         * The first argument is sent as appId and the second as selectedAppId.
         */
        public final void manualMerge(String oldAppId, String appId) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("manualMerge", (byte) 1, ++this.seqId));
            ManualMergeArgs args = new ManualMergeArgs();
            args.appId = oldAppId;
            args.selectedAppId = appId;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        /**
         * This call has no success value. Any reply without an exception counts as success, so the
         * method returns true or throws, and never returns false.
         */
        public final boolean receiveManualMerge() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "manualMerge failed: out of sequence response");
            ManualMergeResult result = new ManualMergeResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * The parameter named oldAppId here is sent as selectedAppId. Callers should match
         * positions to the manualMerge stub with care.
         */
        public final void socialManualMerge(String appId, String oldAppId, SocialAuthData auth) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("socialManualMerge", (byte) 1, ++this.seqId));
            SocialManualMergeArgs args = new SocialManualMergeArgs();
            args.appId = appId;
            args.selectedAppId = oldAppId;
            args.socialAuthData = auth;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveSocialManualMerge() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "socialManualMerge failed: out of sequence response");
            SocialManualMergeResult result = new SocialManualMergeResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * The action list is handed to the argument struct as the same object. Changing the list
         * before serialising finishes would change what is sent.
         */
        public final void validateActions(String appId, ArrayList<Action> actions) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("validateActions", (byte) 1, ++this.seqId));
            ValidateActionsArgs args = new ValidateActionsArgs();
            args.appId = appId;
            args.actions = actions;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final Tier receiveValidateActions() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "validateActions failed: out of sequence response");
            ValidateActionsResult result = new ValidateActionsResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "validateActions failed: unknown result");
        }

        public final void getValidationState(String appId) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("getValidationState", (byte) 1, ++this.seqId));
            GetValidationStateArgs args = new GetValidationStateArgs();
            args.appId = appId;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final Tier receiveGetValidationState() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "getValidationState failed: out of sequence response");
            GetValidationStateResult result = new GetValidationStateResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "getValidationState failed: unknown result");
        }

        /**
         * Returns a long on success. An empty reply with no exception raises error code 5.
         */
        public final void ping(String str) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("ping", (byte) 1, ++this.seqId));
            PingArgs args = new PingArgs();
            args.appId = str;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final long receivePing() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "ping failed: out of sequence response");
            PingResult result = new PingResult();
            result.a(this.inputProtocol);
            if (result.issetBitfield[0]) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "ping failed: unknown result");
        }

        /**
         * This call carries no arguments, but it still takes part in the sequence check like every
         * other call.
         */
        public final void globalStat() throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("globalStat", (byte) 1, ++this.seqId));
            GlobalStatArgs args = new GlobalStatArgs();
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final GlobalStatPack receiveGlobalStat() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "globalStat failed: out of sequence response");
            GlobalStatResult result = new GlobalStatResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "globalStat failed: unknown result");
        }

        /**
         * The mask is always flagged as set, so a mask of 0 is still sent as an explicit value.
         */
        public final void getProfileData(String str, long mask) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("getProfileData", (byte) 1, ++this.seqId));
            GetProfileDataArgs args = new GetProfileDataArgs();
            args.appId = str;
            args.dataMask = mask;
            args.isset[0] = true;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final ProfileData receiveGetProfileData() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "getProfileData failed: out of sequence response");
            GetProfileDataResult result = new GetProfileDataResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "getProfileData failed: unknown result");
        }

        public final void restoreSession(String appId) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("restoreSession", (byte) 1, ++this.seqId));
            RestoreSessionArgs args = new RestoreSessionArgs();
            args.appId = appId;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        /**
         * As with the other void calls, true only means that no exception came back.
         */
        public final boolean receiveRestoreSession() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "restoreSession failed: out of sequence response");
            RestoreSessionResult result = new RestoreSessionResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        public final void updatePushDeviceToken(String appId, String s) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("updatePushDeviceToken", (byte) 1, ++this.seqId));
            UpdatePushDeviceTokenArgs args = new UpdatePushDeviceTokenArgs();
            args.appId = appId;
            args.token = s;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveUpdatePushDeviceToken() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "updatePushDeviceToken failed: out of sequence response");
            UpdatePushDeviceTokenResult result = new UpdatePushDeviceTokenResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        public final void updateCountryCode(String appId, String code) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("updateCountryCode", (byte) 1, ++this.seqId));
            UpdateCountryCodeArgs args = new UpdateCountryCodeArgs();
            args.appId = appId;
            args.code = code;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveUpdateCountryCode() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "updateCountryCode failed: out of sequence response");
            UpdateCountryCodeResult result = new UpdateCountryCodeResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        public final void updateBuildVersion(String appId, String version) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("updateBuildVersion", (byte) 1, ++this.seqId));
            UpdateBuildVersionArgs args = new UpdateBuildVersionArgs();
            args.appId = appId;
            args.version = version;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveUpdateBuildVersion() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "updateBuildVersion failed: out of sequence response");
            UpdateBuildVersionResult result = new UpdateBuildVersionResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        public final void setLanguage(String appId, Rank language) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("setLanguage", (byte) 1, ++this.seqId));
            SetLanguageArgs args = new SetLanguageArgs();
            args.appId = appId;
            args.lang = language;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveSetLanguage() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "setLanguage failed: out of sequence response");
            SetLanguageResult result = new SetLanguageResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * Both tm and the position are flagged as set, so zero values are still written. Object
         * arguments left null are presumably omitted by the struct's writer.
         */
        public final void saveStackTrace(String appId, long tm, Phase os, String device, int position, String details, String lang) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("saveStackTrace", (byte) 1, ++this.seqId));
            SaveStackTraceArgs args = new SaveStackTraceArgs();
            args.appId = appId;
            args.tm = tm;
            args.issetFlags[0] = true;
            args.os = os;
            args.device = device;
            args.actionIndex = position;
            args.issetFlags[1] = true;
            args.stack = details;
            args.locale = lang;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveSaveStackTrace() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "saveStackTrace failed: out of sequence response");
            SaveStackTraceResult result = new SaveStackTraceResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        public final void saveUserPrefs(String appId, HashMap<String, String> prefs) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("saveUserPrefs", (byte) 1, ++this.seqId));
            SaveUserPrefsArgs args = new SaveUserPrefsArgs();
            args.appId = appId;
            args.prefs = prefs;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveSaveUserPrefs() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "saveUserPrefs failed: out of sequence response");
            SaveUserPrefsResult result = new SaveUserPrefsResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        public final void acceptTos(String appId, long date) throws TException {
            // The wire name is acceptTOS in upper case. It must match the server's method name
            // exactly, and it is not the same as the Java method name.
            this.outputProtocol.writeMessageBegin(new TMessage("acceptTOS", (byte) 1, ++this.seqId));
            AcceptTosArgs args = new AcceptTosArgs();
            args.appId = appId;
            args.date = date;
            args.issetBitfield[0] = true;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveAcceptTos() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "acceptTOS failed: out of sequence response");
            AcceptTosResult result = new AcceptTosResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * The version argument travels in the struct field named date.
         */
        public final void findNewTosL(long NewTosVersion, Rank lang) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("findNewTosL", (byte) 1, ++this.seqId));
            FindNewTosArgs args = new FindNewTosArgs();
            args.date = NewTosVersion;
            args.issetBitfield[0] = true;
            args.language = lang;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        /**
         * Returns the string payload on success. A null or absent success with no exception raises
         * error code 5.
         */
        public final String receiveFindNewTosL() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "findNewTosL failed: out of sequence response");
            FindNewTosLResult result = new FindNewTosLResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "findNewTosL failed: unknown result");
        }

        public final void killMe(String appId, String override) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("killMe", (byte) 1, ++this.seqId));
            KillMeArgs args = new KillMeArgs();
            args.appId = appId;
            args.killMeToken = override;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        public final boolean receiveKillMe() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "killMe failed: out of sequence response");
            KillMeResult result = new KillMeResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * The second argument is stored in the killMeToken field of this call's struct. The byte
         * array is passed through as the same object.
         */
        public final void uploadLogBlob(String appId, String str, byte[] file) throws TException {
            this.outputProtocol.writeMessageBegin(new TMessage("uploadLogBlob", (byte) 1, ++this.seqId));
            UploadLogBlobArgs args = new UploadLogBlobArgs();
            args.appId = appId;
            args.killMeToken = str;
            args.file = file;
            args.b(this.outputProtocol);
            this.outputProtocol.getTransport().flush();
        }

        /**
         * True means only that the server sent back no exception.
         */
        public final boolean receiveUploadLogBlob() throws ProjectXException, TException {
            TMessage message = this.inputProtocol.readMessageBegin();
            if (message.type == 3) {
                throw TApplicationException.read(this.inputProtocol);
            }
            if (message.seqid != this.seqId)
                throw new TApplicationException(4, "uploadLogBlob failed: out of sequence response");
            UploadLogBlobResult result = new UploadLogBlobResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }
    }

}
