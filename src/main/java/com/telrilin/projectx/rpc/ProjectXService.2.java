package com.telrilin.projectx.rpc;

import com.telrilin.projectx.errors.ProjectXException;
import java.util.HashMap;

public final class ProjectXService {

	/**
	 * This is the outcome of findNewTosL: either a string result or a ProjectXException. At most
	 * one of them is sent, as b shows.
	 */
	public static class FindNewTosLResult extends org.apache.a.k implements org.apache.a.c {

		private String success;
		private ProjectXException projectXException;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("findNewTosL_result");
		private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)11, (short)0);
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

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
			if (obj instanceof FindNewTosLResult) {
				FindNewTosLResult that2 = (FindNewTosLResult)obj;
				if (that2 == null) {
					return false;
				} else {
					// A field absent on both sides counts as a match. Absent on only one side is a
					// mismatch, so null never reaches the equals calls below.
					boolean this_present_success = isSetSuccess();
					boolean that_present_success = that2.isSetSuccess();
					if (this_present_success || that_present_success) {
						if (!this_present_success || !that_present_success) {
							return false;
						}
						if (!this.success.equals(that2.success)) {
							return false;
						}
					}

					boolean this_present_projectXException = isSetProjectXException();
					boolean that_present_projectXException = that2.isSetProjectXException();
					if (this_present_projectXException || that_present_projectXException) {
						if (!this_present_projectXException || !that_present_projectXException) {
							return false;
						}
						// Exceptions are compared with equalsStruct, not equals, so two distinct
						// exception objects with the same fields count as equal.
						if (!this.projectXException.equalsStruct(that2.projectXException)) {
							return false;
						}
					}

					return true;
				}
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			// Each optional field contributes a presence marker (131071 when set, 524287 when
			// unset) before its value, so an unset field never hashes like a set one. For example,
			// with both fields unset: (8191 + 524287) * 8191 + 524287 = 532478 * 8191 + 524287,
			// which wraps in int arithmetic.
			int hash = 8191 + (isSetSuccess() ? 131071 : 524287);
			if (isSetSuccess()) {
				hash = hash * 8191 + this.success.hashCode();
			}
			hash = hash * 8191 + (isSetProjectXException() ? 131071 : 524287);
			if (isSetProjectXException()) {
				hash = hash * 8191 + this.projectXException.hashCode();
			}
			return hash;
		}

		@Override
		public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
			iprot.e();
			org.apache.a.a.c field;
			while (true) {
				field = iprot.g();
				// A zero code from field.b ends the loop. Every branch below must consume exactly
				// its own field, or the next read starts mid-field.
				if (field.b == 0) 
					break;
				// Success uses field id 0 and the exception uses id 1. Any other id falls through
				// to the default branch, so fields added by a newer peer are passed over rather
				// than failing the read.
				switch (field.c) {
				case 0: 
					// The type code here must match the one in SUCCESS_FIELD_DESC. A known id
					// carrying any other code is passed to org.apache.a.a.j.a instead of being
					// assigned, so the field stays null.
					if (field.b == 11) {
						this.success = iprot.q();
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 1: 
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
		public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
			// Only one outcome is written. If success is set it wins, and any exception on the
			// same object is silently dropped. If neither is set, the struct goes out with no
			// fields.
			oprot.a();
			if (isSetSuccess()) {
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
			// Fields are listed in declaration order, and a missing one prints as "null" rather
			// than being left out.
			StringBuffer ret = new StringBuffer("findNewTosL_result(");
			ret.append("success:");
			if (this.success == null) 
				ret.append("null");
			else {
				ret.append(this.success);
			}
			ret.append(", ");
			ret.append("projectXException:");
			if (this.projectXException == null) 
				ret.append("null");
			else {
				ret.append(this.projectXException);
			}
			ret.append(")");
			return ret.toString();
		}

		@Override
		public final void a() {
		}
	}

	/**
	 * These are the arguments of findNewTosL. The struct name on the wire keeps the "L" even
	 * though the class name drops it.
	 */
	public static class FindNewTosArgs extends org.apache.a.k implements org.apache.a.c {

		/**
		 * date is a primitive, so it defaults to 0 and has no null state. Unlike language, it is
		 * always written and always compared.
		 */
		long date;
		Rank language;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("findNewTosL_args");
		private static final org.apache.a.a.c DATE_FIELD_DESC = new org.apache.a.a.c("date", (byte)10, (short)1);
		private static final org.apache.a.a.c LANGUAGE_FIELD_DESC = new org.apache.a.a.c("language", (byte)8, (short)2);
		boolean[] __isset_bitfield = new boolean[1];

		private boolean isSetLanguage() {
			return this.language != null;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof FindNewTosArgs) {
				FindNewTosArgs that2 = (FindNewTosArgs)obj;
				if (that2 == null) {
					return false;
				} else {
					if (this.date != that2.date) {
						return false;
					}

					boolean this_present_language = isSetLanguage();
					boolean that_present_language = that2.isSetLanguage();
					if (this_present_language || that_present_language) {
						if (!this_present_language || !that_present_language) {
							return false;
						}
						if (!this.language.equals(that2.language)) {
							return false;
						}
					}

					return true;
				}
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			// The long date is folded to an int by org.apache.a.d.a before mixing. Two dates can
			// therefore share a hash while equals still tells them apart.
			int hash = 8191 + org.apache.a.d.a(this.date);
			hash = hash * 8191 + (isSetLanguage() ? 131071 : 524287);
			if (isSetLanguage()) {
				// Hashing uses language.value rather than the Rank object's own hash, so the
				// result depends only on the numeric value.
				hash = hash * 8191 + this.language.value;
			}
			return hash;
		}

		@Override
		public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
			iprot.e();
			org.apache.a.a.c field;
			while (true) {
				field = iprot.g();
				if (field.b == 0) 
					break;
				switch (field.c) {
				case 1: 
					if (field.b == 10) {
						this.date = iprot.o();
						// The flag is only set when date is read from the stream. Assigning date
						// directly leaves it false, and neither equals nor b consults it.
						this.__isset_bitfield[0] = true;
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 2: 
					if (field.b == 8) {
						// language is rebuilt from its numeric value through Rank.fromValue, and b
						// writes language.value, so the two must stay in step when Rank changes.
						this.language = Rank.fromValue(iprot.n());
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
		public final void b(org.apache.a.a.g oprot) throws org.apache.a.b.c {
			oprot.a();
			// date goes out unconditionally, so an instance whose date was never set sends 0.
			oprot.a(DATE_FIELD_DESC);
			oprot.a(this.date);
			// language is optional on the wire: when null, the field is left out entirely, and a
			// reader keeps its own language as null.
			if (this.language != null) {
				oprot.a(LANGUAGE_FIELD_DESC);
				oprot.a(this.language.value);
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer ret = new StringBuffer("findNewTosL_args(");
			ret.append("date:");
			ret.append(this.date);
			ret.append(", ");
			ret.append("language:");
			if (this.language == null) 
				ret.append("null");
			else {
				ret.append(this.language);
			}
			ret.append(")");
			return ret.toString();
		}

		@Override
		public final void a() {
		}
	}

	public static class AcceptTosResult extends org.apache.a.k implements org.apache.a.c {

		private ProjectXException projectXException;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("acceptTOS_result");
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof AcceptTosResult) {
				AcceptTosResult that2 = (AcceptTosResult)obj;
				if (that2 == null) {
					return false;
				} else {
					boolean this_present_projectXException = isSetProjectXException();
					boolean that_present_projectXException = that2.isSetProjectXException();
					if (this_present_projectXException || that_present_projectXException) {
						if (!this_present_projectXException || !that_present_projectXException) {
							return false;
						}
						if (!this.projectXException.equalsStruct(that2.projectXException)) {
							return false;
						}
					}

					return true;
				}
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			// With no exception set, the hash is the constant 8191 + 524287 = 532478.
			int hash = 8191 + (isSetProjectXException() ? 131071 : 524287);
			if (isSetProjectXException()) {
				hash = hash * 8191 + this.projectXException.hashCode();
			}
			return hash;
		}

		@Override
		public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
			iprot.e();
			org.apache.a.a.c field;
			while (true) {
				field = iprot.g();
				if (field.b == 0) 
					break;
				switch (field.c) {
				case 1: 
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
		public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
			oprot.a();
			// An empty struct, with no exception written, is how this result signals that the call
			// succeeded.
			if (isSetProjectXException()) {
				oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
				this.projectXException.b(oprot);
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer ret = new StringBuffer("acceptTOS_result(");
			ret.append("projectXException:");
			if (this.projectXException == null) 
				ret.append("null");
			else {
				ret.append(this.projectXException);
			}
			ret.append(")");
			return ret.toString();
		}

		@Override
		public final void a() {
		}
	}

	public static class AcceptTosArgs extends org.apache.a.k implements org.apache.a.c {

		String appId;
		long date;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("acceptTOS_args");
		private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
		private static final org.apache.a.a.c DATE_FIELD_DESC = new org.apache.a.a.c("date", (byte)10, (short)2);
		boolean[] __isset_bitfield = new boolean[1];

		private boolean isSetAppId() {
			return this.appId != null;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof AcceptTosArgs) {
				AcceptTosArgs that2 = (AcceptTosArgs)obj;
				if (that2 == null) {
					return false;
				} else {
					boolean this_present_appId = isSetAppId();
					boolean that_present_appId = that2.isSetAppId();
					if (this_present_appId || that_present_appId) {
						if (!this_present_appId || !that_present_appId) {
							return false;
						}
						if (!this.appId.equals(that2.appId)) {
							return false;
						}
					}

					// date is compared last and by value, so two args with equal appId and
					// different dates are not equal.
					if (this.date != that2.date) {
						return false;
					}
					return true;
				}
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			int hash = 8191 + (isSetAppId() ? 131071 : 524287);
			if (isSetAppId()) {
				hash = hash * 8191 + this.appId.hashCode();
			}
			hash = hash * 8191 + org.apache.a.d.a(this.date);
			return hash;
		}

		@Override
		public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
			iprot.e();
			org.apache.a.a.c field;
			while (true) {
				field = iprot.g();
				if (field.b == 0) 
					break;
				switch (field.c) {
				case 1: 
					if (field.b == 11) {
						this.appId = iprot.q();
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 2: 
					if (field.b == 10) {
						this.date = iprot.o();
						this.__isset_bitfield[0] = true;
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
			// appId is skipped when null, but date is always sent, with 0 when it was never
			// assigned.
			if (this.appId != null) {
				oprot.a(APP_ID_FIELD_DESC);
				oprot.a(this.appId);
			}

			oprot.a(DATE_FIELD_DESC);
			oprot.a(this.date);
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer ret = new StringBuffer("acceptTOS_args(");
			ret.append("appId:");
			if (this.appId == null) 
				ret.append("null");
			else {
				ret.append(this.appId);
			}
			ret.append(", ");
			ret.append("date:");
			ret.append(this.date);
			ret.append(")");
			return ret.toString();
		}

		@Override
		public final void a() {
		}
	}

	public static class SaveUserPrefsResult extends org.apache.a.k implements org.apache.a.c {

		private ProjectXException projectXException;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("saveUserPrefs_result");
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof SaveUserPrefsResult) {
				SaveUserPrefsResult that2 = (SaveUserPrefsResult)obj;
				if (that2 == null) {
					return false;
				} else {
					boolean this_present_projectXException = isSetProjectXException();
					boolean that_present_projectXException = that2.isSetProjectXException();
					if (this_present_projectXException || that_present_projectXException) {
						if (!this_present_projectXException || !that_present_projectXException) {
							return false;
						}
						if (!this.projectXException.equalsStruct(that2.projectXException)) {
							return false;
						}
					}

					return true;
				}
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			int hash = 8191 + (isSetProjectXException() ? 131071 : 524287);
			if (isSetProjectXException()) {
				hash = hash * 8191 + this.projectXException.hashCode();
			}
			return hash;
		}

		@Override
		public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
			iprot.e();
			org.apache.a.a.c field;
			while (true) {
				field = iprot.g();
				if (field.b == 0) 
					break;
				switch (field.c) {
				case 1: 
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
			StringBuffer ret = new StringBuffer("saveUserPrefs_result(");
			ret.append("projectXException:");
			if (this.projectXException == null) 
				ret.append("null");
			else {
				ret.append(this.projectXException);
			}
			ret.append(")");
			return ret.toString();
		}

		@Override
		public final void a() {
		}
	}

	/**
	 * These are the arguments of saveUserPrefs: an optional appId and an optional string-to-string
	 * map, which a() checks on both read and write.
	 */
	public static class SaveUserPrefsArgs extends org.apache.a.k implements org.apache.a.c {

		String appId;
		HashMap<String,String> prefs;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("saveUserPrefs_args");
		private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
		private static final org.apache.a.a.c PREFS_FIELD_DESC = new org.apache.a.a.c("prefs", (byte)13, (short)2);

		private boolean isSetAppId() {
			return this.appId != null;
		}

		private boolean isSetPrefs() {
			return this.prefs != null;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof SaveUserPrefsArgs) {
				SaveUserPrefsArgs that2 = (SaveUserPrefsArgs)obj;
				if (that2 == null) {
					return false;
				} else {
					boolean this_present_appId = isSetAppId();
					boolean that_present_appId = that2.isSetAppId();
					if (this_present_appId || that_present_appId) {
						if (!this_present_appId || !that_present_appId) {
							return false;
						}
						if (!this.appId.equals(that2.appId)) {
							return false;
						}
					}

					boolean this_present_prefs = isSetPrefs();
					boolean that_present_prefs = that2.isSetPrefs();
					if (this_present_prefs || that_present_prefs) {
						if (!this_present_prefs || !that_present_prefs) {
							return false;
						}
						// Maps compare by their entries, so insertion order and capacity do not
						// affect equality.
						if (!this.prefs.equals(that2.prefs)) {
							return false;
						}
					}

					return true;
				}
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			int hash = 8191 + (isSetAppId() ? 131071 : 524287);
			if (isSetAppId()) {
				hash = hash * 8191 + this.appId.hashCode();
			}
			hash = hash * 8191 + (isSetPrefs() ? 131071 : 524287);
			if (isSetPrefs()) {
				hash = hash * 8191 + this.prefs.hashCode();
			}
			return hash;
		}

		@Override
		public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
			iprot.e();
			org.apache.a.a.c field;
			while (true) {
				field = iprot.g();
				if (field.b == 0) 
					break;
				switch (field.c) {
				case 1: 
					if (field.b == 11) {
						this.appId = iprot.q();
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 2: 
					if (field.b == 13) {
						org.apache.a.a.e mapHeader = iprot.h();
						// The map is presized to twice the announced entry count. A count of 0
						// yields an empty, non-null map, which is distinct from an absent prefs
						// field.
						this.prefs = new HashMap<String, String>(2 * mapHeader.c);
						for (int i = 0; i < mapHeader.c; ++i) {
							String key = iprot.q();
							String value = iprot.q();
							// If a key appears twice in the stream, the later value replaces the
							// earlier one, so the map can end up smaller than the announced count.
							this.prefs.put(key, value);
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
			// The check in a() runs after the struct is fully read, so a map it rejects has
			// already been stored in prefs when the exception leaves this method.
			a();
		}

		@Override
		public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
			// The same check runs before anything is written, so a rejected map causes nothing to
			// go out for this struct.
			a();
			oprot.a();
			if (this.appId != null) {
				oprot.a(APP_ID_FIELD_DESC);
				oprot.a(this.appId);
			}

			if (this.prefs != null) {
				oprot.a(PREFS_FIELD_DESC);
				// The header's size comes from prefs.size(), so exactly that many key/value pairs
				// must follow. The map must not change while it is being written.
				oprot.a(new org.apache.a.a.e((byte)11, (byte)11, this.prefs.size()));
				// Entries go out in HashMap iteration order, which is unspecified, so the byte
				// order of two equal maps can differ between writes.
				for (String prefKey : this.prefs.keySet()) {
					oprot.a(prefKey);
					oprot.a(this.prefs.get(prefKey));
				}
			}
			oprot.c();
			oprot.b();
		}

		@Override
		public String toString() {
			StringBuffer ret = new StringBuffer("saveUserPrefs_args(");
			ret.append("appId:");
			if (this.appId == null) 
				ret.append("null");
			else {
				ret.append(this.appId);
			}
			ret.append(", ");
			ret.append("prefs:");
			if (this.prefs == null) 
				ret.append("null");
			else {
				ret.append(this.prefs);
			}
			ret.append(")");
			return ret.toString();
		}

		@Override
		public final void a() throws org.apache.a.a.h {
			// Only a present map is checked; a null prefs passes, and is then left out by b.
			if (this.prefs != null) {
				a(this.prefs, "prefs");
			}
		}
	}

	public static class SaveStackTraceResult extends org.apache.a.k implements org.apache.a.c {

		private ProjectXException projectXException;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("saveStackTrace_result");
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			}
			if (obj instanceof SaveStackTraceResult) {
				SaveStackTraceResult that2 = (SaveStackTraceResult)obj;
				if (that2 == null) {
					return false;
				} else {
					boolean this_present_projectXException = isSetProjectXException();
					boolean that_present_projectXException = that2.isSetProjectXException();
					if (this_present_projectXException || that_present_projectXException) {
						if (!this_present_projectXException || !that_present_projectXException) {
							return false;
						}
						if (!this.projectXException.equalsStruct(that2.projectXException)) {
							return false;
						}
					}

					return true;
				}
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			// The same presence-marker scheme as the other results is used here, so an empty
			// SaveStackTraceResult hashes to 532478, just like an empty AcceptTosResult or
			// SaveUserPrefsResult. Objects of different types can therefore share a hash.
			int hash = 8191 + (isSetProjectXException() ? 131071 : 524287);
			if (isSetProjectXException()) {
				hash = hash * 8191 + this.projectXException.hashCode();
			}
			return hash;
		}

		@Override
		public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
			iprot.e();
			org.apache.a.a.c field;
			while (true) {
				field = iprot.g();
				if (field.b == 0) 
					break;
				switch (field.c) {
				case 1: 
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
			StringBuffer ret = new StringBuffer("saveStackTrace_result(");
			ret.append("projectXException:");
			if (this.projectXException == null) 
				ret.append("null");
			else {
				ret.append(this.projectXException);
			}
			ret.append(")");
			return ret.toString();
		}

		@Override
		public final void a() {
		}
	}
}
