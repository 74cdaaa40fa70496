/*
 * Client stubs for four remote calls (getTime, checkedLatestVersions, getChapterImageUrlPrefix and
 * getConfig), plus one argument struct and one result struct per call that write themselves to,
 * and read themselves from, an org.apache.a.a.g protocol. Each call is split into two methods. The
 * send method writes an org.apache.a.a.f value holding the method name, the byte 1 and a freshly
 * incremented sequence id, then has the args struct write its fields. The recv method reads the
 * reply's f value, rejects a mismatched sequence id, fills the matching result struct and turns it
 * into a return value or a thrown exception. The state shared across calls is the client's seqid
 * counter and its two protocol objects, and a recv only accepts a reply whose id equals the latest
 * one sent, so each send must be followed by its own recv before the next send.
 */
package com.telrilin.projectx.config2;

import java.util.ArrayList;

import com.telrilin.projectx.rpc.Phase;
import com.telrilin.projectx.errors.ProjectXException;
import org.apache.a.b_2;

/**
 * 
 * Network services for game
 * 
 */
public final class GameService {

	/**
	 * Client for the game service calls
	 */
	public static class ServiceClient implements org.apache.a.j {

		/**
		 * Constructor for service client
		 * 
		 * @param prot protocol from input and output data stream
		 */
		public ServiceClient(org.apache.a.a.g prot) {
			// Passes the same protocol object for both directions, so requests and replies go
			// through one object while still being kept in two separate fields.
			this(prot, prot);
		}

		/**
		 * Constructor for service client
		 * 
		 * @param inputProt protocol from input data stream
		 * @param outputProt protocol from output data stream
		 */
		private ServiceClient(org.apache.a.a.g inputProt, org.apache.a.a.g outputProt) {
			// inputProtocol is only read by the recv methods, and outputProtocol is only written
			// by the send methods.
			this.inputProtocol = inputProt;
			this.outputProtocol = outputProt;
		}

		/**
		 * Sequence id of the last sent call
		 */
		protected int seqid;
		protected org.apache.a.a.g inputProtocol;
		protected org.apache.a.a.g outputProtocol;

		/**
		 * Increments seqid before building the f value, so the first call on a new client goes out
		 * with id 1 and recvGetTime then expects 1. The args struct has no fields, and this method
		 * returns without reading anything back.
		 */
		public final void sendGetTime()
				throws org.apache.a.h {
			outputProtocol.a(new org.apache.a.a.f("getTime", (byte) 1, ++seqid));
			GetTimeArgs args = new GetTimeArgs();
			args.b(outputProtocol);
			outputProtocol.s().a();
		}

		/**
		 * Receives the server time
		 * 
		 */
		public final long recvGetTime()
				throws ProjectXException, org.apache.a.h {
			// The reply's f value drives both checks below: its b field selects the error path and
			// its c field is compared with the last id sent.
			org.apache.a.a.f msg = inputProtocol.d();
			// A b field of 3 makes the method read a b_2 from the input protocol with b_2.a and
			// throw it, before any sequence check or result struct is touched.
			if (msg.b == 3) {
				b_2 x = b_2.a(inputProtocol);
				throw x;
			}
			// Rejects a reply whose id differs from the last one sent. For example, after
			// sendGetTime then sendGetConfig, seqid is 2, so a reply carrying 1 fails here with
			// code 4.
			if (msg.c != seqid) {
				throw new b_2(4, "getTime failed: out of sequence response");
			}
			GetTimeResult result = new GetTimeResult();
			result.a(inputProtocol);
			// success is a primitive long that cannot be null, so presence comes from
			// issetBitfield[0], which is set only when GetTimeResult's reader saw field 0 with
			// type byte 10. A real time of 0 therefore still returns.
			if (result.issetBitfield[0]) {
				return result.success;
			}
			// Checked only after success, so a reply carrying both returns the value. A reply
			// carrying neither ends in a b_2 with code 5.
			if (result.projectXException != null) {
				throw result.projectXException;
			}
			throw new b_2(5, "getTime failed: unknown result");
		}

		/**
		 * The args hold the caller's list itself rather than a copy. The args' write method calls
		 * a() first and sends meta only when it is non-null, so a null list goes out with no meta
		 * field at all.
		 */
		public final void sendCheckedLatestVersions(ArrayList<VersionMetaRequest> meta)
				throws org.apache.a.h {
			outputProtocol.a(new org.apache.a.a.f("checkedLatestVersions", (byte) 1, ++seqid));
			CheckedLatestVersionsArgs args = new CheckedLatestVersionsArgs();
			args.meta = meta;
			args.b(outputProtocol);
			outputProtocol.s().a();
		}

		/**
		 * Follows the same order of checks as recvGetTime, but presence of success is a non-null
		 * test. An empty list from the server therefore still returns, as an empty ArrayList.
		 */
		public final ArrayList<VersionMeta> recvCheckedLatestVersions()
				throws ProjectXException, org.apache.a.h {
			org.apache.a.a.f msg = inputProtocol.d();
			if (msg.b == 3) {
				b_2 x = b_2.a(inputProtocol);
				throw x;
			}
			if (msg.c != seqid) {
				throw new b_2(4, "checkedLatestVersions failed: out of sequence response");
			}
			CheckedLatestVersionsResult result = new CheckedLatestVersionsResult();
			result.a(inputProtocol);
			if (result.isSetSuccess()) {
				return result.success;
			}
			if (result.projectXException != null) {
				throw result.projectXException;
			}
			throw new b_2(5, "checkedLatestVersions failed: unknown result");
		}

		/**
		 * The request carries no arguments, so the args struct writes no fields after the f value.
		 */
		public final void sendGetChapterImageUrlPrefix()
				throws org.apache.a.h {
			outputProtocol.a(new org.apache.a.a.f("getChapterImageUrlPrefix", (byte) 1, ++seqid));
			GetChapterImageUrlPrefixArgs args = new GetChapterImageUrlPrefixArgs();
			args.b(outputProtocol);
			outputProtocol.s().a();
		}

		/**
		 * Returns chapter image url prefix.
		 * 
		 */
		public final String recvGetChapterImageUrlPrefix()
				throws ProjectXException, org.apache.a.h {
			// Any non-null string read from field 0 is returned, including an empty one, because
			// only null marks success as unset.
			org.apache.a.a.f msg = inputProtocol.d();
			if (msg.b == 3) {
				b_2 x = b_2.a(inputProtocol);
				throw x;
			}
			if (msg.c != seqid) {
				throw new b_2(4, "getChapterImageUrlPrefix failed: out of sequence response");
			}
			GetChapterImageUrlPrefixResult result = new GetChapterImageUrlPrefixResult();
			result.a(inputProtocol);
			if (result.isSetSuccess()) {
				return result.success;
			}
			if (result.projectXException != null) {
				throw result.projectXException;
			}
			throw new b_2(5, "getChapterImageUrlPrefix failed: unknown result");
		}

		/**
		 * Marks version as assigned in issetBitfield[0] because an int field has no null state.
		 * osType may be null, in which case GetConfigArgs.b leaves field 2 out, while version is
		 * always written.
		 */
		public final void sendGetConfig(int version, Phase osType)
				throws org.apache.a.h {
			outputProtocol.a(new org.apache.a.a.f("getConfig", (byte) 1, ++seqid));
			GetConfigArgs args = new GetConfigArgs();
			args.version = version;
			args.issetBitfield[0] = true;
			args.osType = osType;
			args.b(outputProtocol);
			outputProtocol.s().a();
		}

		/**
		 * Receives the configuration from server
		 * 
		 */
		public final ConfigPack recvGetConfig()
				throws ProjectXException, org.apache.a.h {
			// The ConfigPack returned is the one built inside GetConfigResult.a. That method has
			// already passed it to the inherited a(success, "success") call before this method
			// sees it.
			org.apache.a.a.f msg = inputProtocol.d();
			if (msg.b == 3) {
				b_2 x = b_2.a(inputProtocol);
				throw x;
			}
			if (msg.c != seqid) {
				throw new b_2(4, "getConfig failed: out of sequence response");
			}
			GetConfigResult result = new GetConfigResult();
			result.a(inputProtocol);
			if (result.isSetSuccess()) {
				return result.success;
			}
			if (result.projectXException != null) {
				throw result.projectXException;
			}
			throw new b_2(5, "getConfig failed: unknown result");
		}
	}

	/**
	 * Request struct for getConfig: version goes out as field 1 and osType as field 2, both under
	 * the type byte 8 that the reader also requires.
	 */
	public static class GetConfigArgs extends org.apache.a.k implements org.apache.a.c {

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getConfig_args");
		private static final org.apache.a.a.c VERSION_FIELD_DESC = new org.apache.a.a.c("version", (byte) 8, (short) 1);
		private static final org.apache.a.a.c OS_TYPE_FIELD_DESC = new org.apache.a.a.c("osType", (byte) 8, (short) 2);

		/**
		 * version
		 * 
		 */
		int version;

		// set flags of primitive fields
		boolean []issetBitfield = new boolean[1];

		/**
		 * Null means unset. When set, the enum's value field is what gets written and hashed.
		 */
		Phase osType;

		/**
		 * Returns true if field osType is set (has been assigned a value) and false otherwise
		 */
		private boolean isSetOsType() {
			return this.osType != null;
		}

		public GetConfigArgs() {}

		@Override
		@SuppressWarnings("all")
		public boolean equals(Object that) {
			if (that == null) {
				return false;
			}
			if (that instanceof GetConfigArgs) {
				return equalsStruct((GetConfigArgs) that);
			}
			return false;
		}

		/**
		 * version is treated as always present, so two args differ whenever their ints differ,
		 * even if neither had issetBitfield set. osType counts only when non-null, and a null on
		 * just one side makes the two unequal.
		 */
		private boolean equalsStruct(GetConfigArgs that) {
			if (that == null) {
				return false;
			}
			// Both flags are fixed to true, so the outer test always passes and the comparison
			// reduces to the int check.
			boolean this_present_version = true;
			boolean that_present_version = true;
			if (this_present_version || that_present_version) {
				if (!(this_present_version && that_present_version)) {
					return false;
				}
				if (this.version != that.version) {
					return false;
				}
			}
			boolean this_present_osType = true && this.isSetOsType();
			boolean that_present_osType = true && that.isSetOsType();
			if (this_present_osType || that_present_osType) {
				if (!(this_present_osType && that_present_osType)) {
					return false;
				}
				if (!this.osType.equals(that.osType)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Each step multiplies by 8191 and adds the next part, with 131071 or 524287 recording
			// whether osType is set. For version 3 and a null osType: 1*8191+3 = 8194, then
			// 8194*8191+524287 = 67641341. Larger values wrap on int overflow.
			int hashcode = 1;
			hashcode = hashcode * 8191 + version;
			hashcode = hashcode * 8191 + ((isSetOsType()) ? 131071 : 524287);
			if (isSetOsType()) {
				hashcode = hashcode * 8191 + osType.value;
			}
			return hashcode;
		}

		/**
		 * Reads fields until one arrives with type byte 0. Ids 1 and 2 are stored only when their
		 * type byte is 8; any other id or type goes to org.apache.a.a.j.a with its type byte
		 * instead, leaving version and osType untouched.
		 */
		@Override
		@SuppressWarnings("all")
		public final void a(org.apache.a.a.g iprot)
				throws org.apache.a.h {
			org.apache.a.a.c field;
			iprot.e();
			while (true) {
				field = iprot.g();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1: // version
					if (field.b == 8) {
						this.version = iprot.n();
						// Marks a decoded version as assigned, just as sendGetConfig does before
						// writing.
						this.issetBitfield[0] = true;
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 2: // osType
					if (field.b == 8) {
						this.osType = Phase.fromValue(iprot.n());
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				default:
					org.apache.a.a.j.a(iprot, field.b);
				}
			}
			// Unlike the result readers, this reader does not call a() after the loop; for this
			// struct a() is empty anyway.
			iprot.f();
		}

		@Override
		public final void b(org.apache.a.a.g oprot)
				throws org.apache.a.b.c {
			oprot.a();
			// Written unconditionally, even when issetBitfield[0] is false, in which case the
			// int's default 0 goes out.
			oprot.a(VERSION_FIELD_DESC);
			oprot.a(this.version);
			if (this.osType != null) {
				oprot.a(OS_TYPE_FIELD_DESC);
				oprot.a(this.osType.value);
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			// version is printed as a number even when never assigned, since an int cannot be
			// null.
			StringBuffer sb = new StringBuffer("getConfig_args(");
			sb.append("version:");
			sb.append(this.version);
			sb.append(", ");
			sb.append("osType:");
			if (this.osType == null) {
				sb.append("null");
			} else {
				sb.append(this.osType);
			}
			sb.append(")");
			return sb.toString();
		}

		/**
		 * Empty here, whereas the list-carrying args and the object-carrying results pass their
		 * reference fields to the inherited two-argument a.
		 */
		@Override
		public final void a() {
		}
	}

	/**
	 * Reply struct for getConfig: field 0 holds a ConfigPack and field 1 a ProjectXException, both
	 * under type byte 12, and each is read through the nested object's own a method.
	 */
	public static class GetConfigResult extends org.apache.a.k implements org.apache.a.c {

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getConfig_result");
		private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 12, (short) 0);
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

		private ConfigPack success;

		/**
		 * Returns true if field success is set (has been assigned a value) and false otherwise
		 */
		public final boolean isSetSuccess() {
			return this.success != null;
		}

		private ProjectXException projectXException;

		/**
		 * Returns true if field projectXException is set (has been assigned a value) and false otherwise
		 */
		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		public GetConfigResult() {}

		@Override
		@SuppressWarnings("all")
		public boolean equals(Object that) {
			if (that == null) {
				return false;
			}
			if (that instanceof GetConfigResult) {
				return equalsStruct((GetConfigResult) that);
			}
			return false;
		}

		/**
		 * ConfigPack equality goes through its isEqualTo and exception equality through
		 * ProjectXException.equalsStruct, rather than Object.equals. A field set on one side only
		 * makes the results unequal.
		 */
		private boolean equalsStruct(GetConfigResult that) {
			if (that == null) {
				return false;
			}
			boolean this_present_success = true && this.isSetSuccess();
			boolean that_present_success = true && that.isSetSuccess();
			if (this_present_success || that_present_success) {
				if (!(this_present_success && that_present_success)) {
					return false;
				}
				if (!this.success.isEqualTo(that.success)) {
					return false;
				}
			}
			boolean this_present_projectXException = true && this.isSetProjectXException();
			boolean that_present_projectXException = true && that.isSetProjectXException();
			if (this_present_projectXException || that_present_projectXException) {
				if (!(this_present_projectXException && that_present_projectXException)) {
					return false;
				}
				if (!this.projectXException.equalsStruct(that.projectXException)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Adds a presence marker per field, then the field's own hash only when set. An empty
			// result hashes to 67084289: 1*8191+524287 = 532478, and 532478*8191 overflows int and
			// wraps to 66560002 before 524287 is added.
			int hashcode = 1;
			hashcode = hashcode * 8191 + ((isSetSuccess()) ? 131071 : 524287);
			if (isSetSuccess()) {
				hashcode = hashcode * 8191 + success.hashCode();
			}
			hashcode = hashcode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
			if (isSetProjectXException()) {
				hashcode = hashcode * 8191 + projectXException.hashCode();
			}
			return hashcode;
		}

		/**
		 * Builds a fresh ConfigPack or ProjectXException for field 0 or 1 and lets it read its own
		 * fields from the same protocol. After the loop it calls a().
		 */
		@Override
		@SuppressWarnings("all")
		public final void a(org.apache.a.a.g iprot)
				throws org.apache.a.h {
			org.apache.a.a.c field;
			iprot.e();
			while (true) {
				field = iprot.g();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0: // success
					if (field.b == 12) {
						this.success = new ConfigPack();
						this.success.a(iprot);
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 1: // projectXException
					if (field.b == 12) {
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
			a();
		}

		/**
		 * Writes at most one field: success when set, otherwise the exception. The exception is
		 * not written when success is present, and with neither set the struct goes out with no
		 * fields.
		 */
		@Override
		public final void b(org.apache.a.a.g oprot)
				throws org.apache.a.h {
			oprot.a();
			if (this.isSetSuccess()) {
				oprot.a(SUCCESS_FIELD_DESC);
				this.success.b(oprot);
			} else if (this.isSetProjectXException()) {
				oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
				this.projectXException.b(oprot);
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("getConfig_result(");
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
		 * Passes success to the inherited two-argument a only when it is non-null, so a result
		 * carrying just an exception skips that call.
		 */
		@Override
		public final void a() throws org.apache.a.a.h {
			if (success != null) {
				a(success, "success");
			}
		}
	}

	/**
	 * Empty request struct: every instance equals every other and hashes to 1. Its reader passes
	 * each incoming field to org.apache.a.a.j.a without storing it.
	 */
	public static class GetChapterImageUrlPrefixArgs extends org.apache.a.k implements org.apache.a.c {

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getChapterImageUrlPrefix_args");

		public GetChapterImageUrlPrefixArgs() {}

		@Override
		@SuppressWarnings("all")
		public boolean equals(Object that) {
			if (that == null) {
				return false;
			}
			if (that instanceof GetChapterImageUrlPrefixArgs) {
				return equalsStruct((GetChapterImageUrlPrefixArgs) that);
			}
			return false;
		}

		private boolean equalsStruct(GetChapterImageUrlPrefixArgs that) {
			if (that == null) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1;
		}

		@Override
		@SuppressWarnings("all")
		public final void a(org.apache.a.a.g iprot)
				throws org.apache.a.h {
			org.apache.a.a.c field;
			iprot.e();
			while (true) {
				field = iprot.g();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				default:
					org.apache.a.a.j.a(iprot, field.b);
				}
			}
			iprot.f();
		}

		@Override
		public final void b(org.apache.a.a.g oprot)
				throws org.apache.a.b.c {
			oprot.a();
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("getChapterImageUrlPrefix_args(");
			sb.append(")");
			return sb.toString();
		}

		@Override
		public final void a() {
		}
	}

	/**
	 * Reply struct for getChapterImageUrlPrefix whose success is a String in field 0 under type
	 * byte 11, read with iprot.q and written with oprot.a.
	 */
	public static class GetChapterImageUrlPrefixResult extends org.apache.a.k implements org.apache.a.c {

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getChapterImageUrlPrefix_result");
		private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 11, (short) 0);
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

		private String success;

		/**
		 * Returns true if field success is set (has been assigned a value) and false otherwise
		 */
		public final boolean isSetSuccess() {
			return this.success != null;
		}

		private ProjectXException projectXException;

		/**
		 * Returns true if field projectXException is set (has been assigned a value) and false otherwise
		 */
		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		public GetChapterImageUrlPrefixResult() {}

		@Override
		@SuppressWarnings("all")
		public boolean equals(Object that) {
			if (that == null) {
				return false;
			}
			if (that instanceof GetChapterImageUrlPrefixResult) {
				return equalsStruct((GetChapterImageUrlPrefixResult) that);
			}
			return false;
		}

		/**
		 * Strings compare with String.equals, so two results with the same text are equal even
		 * when they hold different String objects.
		 */
		private boolean equalsStruct(GetChapterImageUrlPrefixResult that) {
			if (that == null) {
				return false;
			}
			boolean this_present_success = true && this.isSetSuccess();
			boolean that_present_success = true && that.isSetSuccess();
			if (this_present_success || that_present_success) {
				if (!(this_present_success && that_present_success)) {
					return false;
				}
				if (!this.success.equals(that.success)) {
					return false;
				}
			}
			boolean this_present_projectXException = true && this.isSetProjectXException();
			boolean that_present_projectXException = true && that.isSetProjectXException();
			if (this_present_projectXException || that_present_projectXException) {
				if (!(this_present_projectXException && that_present_projectXException)) {
					return false;
				}
				if (!this.projectXException.equalsStruct(that.projectXException)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public int hashCode() {
			int hashcode = 1;
			hashcode = hashcode * 8191 + ((isSetSuccess()) ? 131071 : 524287);
			if (isSetSuccess()) {
				hashcode = hashcode * 8191 + success.hashCode();
			}
			hashcode = hashcode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
			if (isSetProjectXException()) {
				hashcode = hashcode * 8191 + projectXException.hashCode();
			}
			return hashcode;
		}

		/**
		 * Unlike the other result readers with an object success, this one does not call a() after
		 * the loop; its a() is empty.
		 */
		@Override
		@SuppressWarnings("all")
		public final void a(org.apache.a.a.g iprot)
				throws org.apache.a.h {
			org.apache.a.a.c field;
			iprot.e();
			while (true) {
				field = iprot.g();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0: // success
					if (field.b == 11) {
						this.success = iprot.q();
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 1: // projectXException
					if (field.b == 12) {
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

		/**
		 * Follows the same one-field rule as GetConfigResult.b; an empty string still counts as
		 * set and is written.
		 */
		@Override
		public final void b(org.apache.a.a.g oprot)
				throws org.apache.a.h {
			oprot.a();
			if (this.isSetSuccess()) {
				oprot.a(SUCCESS_FIELD_DESC);
				oprot.a(this.success);
			} else if (this.isSetProjectXException()) {
				oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
				this.projectXException.b(oprot);
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("getChapterImageUrlPrefix_result(");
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

	/**
	 * Request struct for checkedLatestVersions, carrying a list of VersionMetaRequest as field 1
	 * under type byte 15.
	 */
	public static class CheckedLatestVersionsArgs extends org.apache.a.k implements org.apache.a.c {

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("checkedLatestVersions_args");
		private static final org.apache.a.a.c META_FIELD_DESC = new org.apache.a.a.c("meta", (byte) 15, (short) 1);

		ArrayList<VersionMetaRequest> meta;

		/**
		 * Returns true if field meta is set (has been assigned a value) and false otherwise
		 */
		private boolean isSetMeta() {
			return this.meta != null;
		}

		public CheckedLatestVersionsArgs() {}

		@Override
		@SuppressWarnings("all")
		public boolean equals(Object that) {
			if (that == null) {
				return false;
			}
			if (that instanceof CheckedLatestVersionsArgs) {
				return equalsStruct((CheckedLatestVersionsArgs) that);
			}
			return false;
		}

		private boolean equalsStruct(CheckedLatestVersionsArgs that) {
			if (that == null) {
				return false;
			}
			boolean this_present_meta = true && this.isSetMeta();
			boolean that_present_meta = true && that.isSetMeta();
			if (this_present_meta || that_present_meta) {
				if (!(this_present_meta && that_present_meta)) {
					return false;
				}
				// Uses ArrayList.equals, which compares element by element in order, so
				// VersionMetaRequest's own equals decides each pair.
				if (!this.meta.equals(that.meta)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public int hashCode() {
			// meta.hashCode is the List hash over the elements in order, so reordering the same
			// elements changes the result.
			int hashcode = 1;
			hashcode = hashcode * 8191 + ((isSetMeta()) ? 131071 : 524287);
			if (isSetMeta()) {
				hashcode = hashcode * 8191 + meta.hashCode();
			}
			return hashcode;
		}

		/**
		 * Reads a list value whose b field gives the element count, sizes the ArrayList to it and
		 * fills it with that many VersionMetaRequest values in order. A count of 0 leaves meta as
		 * an empty list, not null.
		 */
		@Override
		@SuppressWarnings("all")
		public final void a(org.apache.a.a.g iprot)
				throws org.apache.a.h {
			org.apache.a.a.c field;
			iprot.e();
			while (true) {
				field = iprot.g();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 1: // meta
					if (field.b == 15) {
						{
							org.apache.a.a.d list = iprot.i();
							this.meta = new ArrayList<VersionMetaRequest>(list.b);
							for (int i = 0; i < list.b; ++i) {
								VersionMetaRequest element;
								element = new VersionMetaRequest();
								element.a(iprot);
								this.meta.add(element);
							}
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
			// Called after the loop, so a decoded meta goes through the same inherited a(meta,
			// "meta") call as one about to be written.
			a();
		}

		@Override
		public final void b(org.apache.a.a.g oprot)
				throws org.apache.a.h {
			// Runs before anything is written, so if it throws org.apache.a.a.h, nothing of this
			// struct has reached oprot yet.
			a();
			oprot.a();
			if (this.meta != null) {
				oprot.a(META_FIELD_DESC);
				{
					// The list value carries the element type byte 12 and meta.size(), and each
					// element then writes itself in list order.
					oprot.a(new org.apache.a.a.d((byte) 12, this.meta.size()));
					for (VersionMetaRequest element : this.meta) {
						element.b(oprot);
					}
				}
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("checkedLatestVersions_args(");
			sb.append("meta:");
			if (this.meta == null) {
				sb.append("null");
			} else {
				sb.append(this.meta);
			}
			sb.append(")");
			return sb.toString();
		}

		@Override
		public final void a() throws org.apache.a.a.h {
			if (meta != null) {
				a(meta, "meta");
			}
		}
	}

	/**
	 * Reply struct for checkedLatestVersions: field 0 is a list of VersionMeta and field 1 a
	 * ProjectXException.
	 */
	public static class CheckedLatestVersionsResult extends org.apache.a.k implements org.apache.a.c {

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("checkedLatestVersions_result");
		private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 15, (short) 0);
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

		private ArrayList<VersionMeta> success;

		/**
		 * Returns true if field success is set (has been assigned a value) and false otherwise
		 */
		public final boolean isSetSuccess() {
			return this.success != null;
		}

		private ProjectXException projectXException;

		/**
		 * Returns true if field projectXException is set (has been assigned a value) and false otherwise
		 */
		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		public CheckedLatestVersionsResult() {}

		@Override
		@SuppressWarnings("all")
		public boolean equals(Object that) {
			if (that == null) {
				return false;
			}
			if (that instanceof CheckedLatestVersionsResult) {
				return equalsStruct((CheckedLatestVersionsResult) that);
			}
			return false;
		}

		private boolean equalsStruct(CheckedLatestVersionsResult that) {
			if (that == null) {
				return false;
			}
			boolean this_present_success = true && this.isSetSuccess();
			boolean that_present_success = true && that.isSetSuccess();
			if (this_present_success || that_present_success) {
				if (!(this_present_success && that_present_success)) {
					return false;
				}
				if (!this.success.equals(that.success)) {
					return false;
				}
			}
			boolean this_present_projectXException = true && this.isSetProjectXException();
			boolean that_present_projectXException = true && that.isSetProjectXException();
			if (this_present_projectXException || that_present_projectXException) {
				if (!(this_present_projectXException && that_present_projectXException)) {
					return false;
				}
				if (!this.projectXException.equalsStruct(that.projectXException)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public int hashCode() {
			int hashcode = 1;
			hashcode = hashcode * 8191 + ((isSetSuccess()) ? 131071 : 524287);
			if (isSetSuccess()) {
				hashcode = hashcode * 8191 + success.hashCode();
			}
			hashcode = hashcode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
			if (isSetProjectXException()) {
				hashcode = hashcode * 8191 + projectXException.hashCode();
			}
			return hashcode;
		}

		/**
		 * Builds the success list the same way CheckedLatestVersionsArgs builds meta. After the
		 * loop, a() passes a non-null list to the inherited two-argument a.
		 */
		@Override
		@SuppressWarnings("all")
		public final void a(org.apache.a.a.g iprot)
				throws org.apache.a.h {
			org.apache.a.a.c field;
			iprot.e();
			while (true) {
				field = iprot.g();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0: // success
					if (field.b == 15) {
						{
							org.apache.a.a.d list = iprot.i();
							this.success = new ArrayList<VersionMeta>(list.b);
							for (int i = 0; i < list.b; ++i) {
								VersionMeta element;
								element = new VersionMeta();
								element.a(iprot);
								this.success.add(element);
							}
						}
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 1: // projectXException
					if (field.b == 12) {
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
			a();
		}

		/**
		 * When success is set, the list is written even if empty, so an empty reply still reads
		 * back as present. The exception is written only when the list is null.
		 */
		@Override
		public final void b(org.apache.a.a.g oprot)
				throws org.apache.a.h {
			oprot.a();
			if (this.isSetSuccess()) {
				oprot.a(SUCCESS_FIELD_DESC);
				{
					oprot.a(new org.apache.a.a.d((byte) 12, this.success.size()));
					for (VersionMeta element : this.success) {
						element.b(oprot);
					}
				}
			} else if (this.isSetProjectXException()) {
				oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
				this.projectXException.b(oprot);
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("checkedLatestVersions_result(");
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
			if (success != null) {
				a(success, "success");
			}
		}
	}

	/**
	 * Fieldless request struct for getTime, handled on the wire the same way as
	 * GetChapterImageUrlPrefixArgs.
	 */
	public static class GetTimeArgs extends org.apache.a.k implements org.apache.a.c {

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getTime_args");

		public GetTimeArgs() {}

		@Override
		@SuppressWarnings("all")
		public boolean equals(Object that) {
			if (that == null) {
				return false;
			}
			if (that instanceof GetTimeArgs) {
				return equalsStruct((GetTimeArgs) that);
			}
			return false;
		}

		private boolean equalsStruct(GetTimeArgs that) {
			if (that == null) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1;
		}

		@Override
		@SuppressWarnings("all")
		public final void a(org.apache.a.a.g iprot)
				throws org.apache.a.h {
			org.apache.a.a.c field;
			iprot.e();
			while (true) {
				field = iprot.g();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				default:
					org.apache.a.a.j.a(iprot, field.b);
				}
			}
			iprot.f();
		}

		@Override
		public final void b(org.apache.a.a.g oprot)
				throws org.apache.a.b.c {
			oprot.a();
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("getTime_args(");
			sb.append(")");
			return sb.toString();
		}

		@Override
		public final void a() {
		}
	}

	/**
	 * Reply struct for getTime whose success is a primitive long in field 0 under type byte 10, so
	 * its presence lives in issetBitfield[0] instead of a null test.
	 */
	public static class GetTimeResult extends org.apache.a.k implements org.apache.a.c {

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getTime_result");
		private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 10, (short) 0);
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

		private long success;

		// set flags of primitive fields
		boolean []issetBitfield = new boolean[1];

		private ProjectXException projectXException;

		/**
		 * Returns true if field projectXException is set (has been assigned a value) and false otherwise
		 */
		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		public GetTimeResult() {}

		@Override
		@SuppressWarnings("all")
		public boolean equals(Object that) {
			if (that == null) {
				return false;
			}
			if (that instanceof GetTimeResult) {
				return equalsStruct((GetTimeResult) that);
			}
			return false;
		}

		private boolean equalsStruct(GetTimeResult that) {
			if (that == null) {
				return false;
			}
			// success is compared as always present, so a result whose flag was never set equals
			// one that decoded a 0, provided their exceptions match.
			boolean this_present_success = true;
			boolean that_present_success = true;
			if (this_present_success || that_present_success) {
				if (!(this_present_success && that_present_success)) {
					return false;
				}
				if (this.success != that.success) {
					return false;
				}
			}
			boolean this_present_projectXException = true && this.isSetProjectXException();
			boolean that_present_projectXException = true && that.isSetProjectXException();
			if (this_present_projectXException || that_present_projectXException) {
				if (!(this_present_projectXException && that_present_projectXException)) {
					return false;
				}
				if (!this.projectXException.equalsStruct(that.projectXException)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public int hashCode() {
			int hashcode = 1;
			// The long goes through org.apache.a.d.a before being mixed in. Unlike the other
			// results, no presence marker is added for success.
			hashcode = hashcode * 8191 + org.apache.a.d.a(success);
			hashcode = hashcode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
			if (isSetProjectXException()) {
				hashcode = hashcode * 8191 + projectXException.hashCode();
			}
			return hashcode;
		}

		@Override
		@SuppressWarnings("all")
		public final void a(org.apache.a.a.g iprot)
				throws org.apache.a.h {
			org.apache.a.a.c field;
			iprot.e();
			while (true) {
				field = iprot.g();
				if (field.b == 0) {
					break;
				}
				switch (field.c) {
				case 0: // success
					if (field.b == 10) {
						this.success = iprot.o();
						// Setting the flag here is what lets recvGetTime return this value;
						// without it, that method falls through to the exception check.
						this.issetBitfield[0] = true;
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 1: // projectXException
					if (field.b == 12) {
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
		public final void b(org.apache.a.a.g oprot)
				throws org.apache.a.h {
			oprot.a();
			// Tests the flag, not the value, so a success of 0 that was set by a read is still
			// written.
			if (this.issetBitfield[0]) {
				oprot.a(SUCCESS_FIELD_DESC);
				oprot.a(this.success);
			} else if (this.isSetProjectXException()) {
				oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
				this.projectXException.b(oprot);
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer("getTime_result(");
			sb.append("success:");
			// Prints the long even when the flag is unset, so an unset result shows success:0.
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
		 * Empty, and neither this struct's reader nor its writer calls it.
		 */
		@Override
		public final void a() {
		}
	}

}
