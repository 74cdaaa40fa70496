package com.telrilin.projectx.rpc;

/**
 * Argument and result structures of the service calls, each read and written field by field.
 */
public final class ProjectXService {

    /**
     * Arguments of the saveStackTrace call, seven fields with ids 1 to 7. Strings and the enum
     * count as unset while null; tm and actionIndex are primitives and so always hold a value.
     */
    public static class SaveStackTraceArgs extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("saveStackTrace_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
        private static final org.apache.a.a.c TM_FIELD_DESC = new org.apache.a.a.c("tm", (byte)10, (short)2);
        private static final org.apache.a.a.c OS_FIELD_DESC = new org.apache.a.a.c("os", (byte)8, (short)3);
        private static final org.apache.a.a.c DEVICE_FIELD_DESC = new org.apache.a.a.c("device", (byte)11, (short)4);
        private static final org.apache.a.a.c ACTION_INDEX_FIELD_DESC = new org.apache.a.a.c("actionIndex", (byte)8, (short)5);
        private static final org.apache.a.a.c STACK_FIELD_DESC = new org.apache.a.a.c("stack", (byte)11, (short)6);
        private static final org.apache.a.a.c LOCALE_FIELD_DESC = new org.apache.a.a.c("locale", (byte)11, (short)7);

        String appId;
        long tm;
        com.telrilin.projectx.rpc.Phase os;
        String device;
        int actionIndex;
        String stack;
        String locale;

        // isset id assignments
        private static final int __TM_ISSET_ID = 0;
        private static final int __ACTIONINDEX_ISSET_ID = 1;
        boolean[] __isset_vector = new boolean[2];

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetOs() {
            return this.os != null;
        }

        private boolean isSetDevice() {
            return this.device != null;
        }

        private boolean isSetStack() {
            return this.stack != null;
        }

        private boolean isSetLocale() {
            return this.locale != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }

            if (that instanceof SaveStackTraceArgs) {
                SaveStackTraceArgs other = (SaveStackTraceArgs)that;
                if (other == null) {
                    return false;
                }

                boolean this_present_appId = this.isSetAppId();
                boolean that_present_appId = other.isSetAppId();
                // Two nulls are equal; exactly one null is unequal; otherwise the values decide.
                // Every nullable field below follows the same three-way rule.
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(other.appId))
                        return false;
                }

                // tm is a primitive and is compared without a presence check, so 0 read from the
                // wire and 0 from a field that was never sent compare equal.
                if (this.tm != other.tm)
                    return false;

                boolean this_present_os = this.isSetOs();
                boolean that_present_os = other.isSetOs();
                if (this_present_os || that_present_os) {
                    if (!(this_present_os && that_present_os))
                        return false;
                    // The enum is compared with equals, while hashCode uses its value; both must
                    // keep agreeing if the enum type changes.
                    if (!this.os.equals(other.os))
                        return false;
                }

                boolean this_present_device = this.isSetDevice();
                boolean that_present_device = other.isSetDevice();
                if (this_present_device || that_present_device) {
                    if (!(this_present_device && that_present_device))
                        return false;
                    if (!this.device.equals(other.device))
                        return false;
                }

                // Same rule as tm: actionIndex is compared directly, and the isset flag takes no
                // part in equality.
                if (this.actionIndex != other.actionIndex)
                    return false;

                boolean this_present_stack = this.isSetStack();
                boolean that_present_stack = other.isSetStack();
                if (this_present_stack || that_present_stack) {
                    if (!(this_present_stack && that_present_stack))
                        return false;
                    if (!this.stack.equals(other.stack))
                        return false;
                }

                boolean this_present_locale = this.isSetLocale();
                boolean that_present_locale = other.isSetLocale();
                if (this_present_locale || that_present_locale) {
                    if (!(this_present_locale && that_present_locale))
                        return false;
                    if (!this.locale.equals(other.locale))
                        return false;
                }

                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = 1;

            // Every nullable field adds a presence marker before its value: 131071 when set,
            // 524287 when null. A null field and a set field therefore differ even when the value
            // would add 0. With appId null the first step gives 1 * 8191 + 524287 = 532478. With
            // appId set it gives 1 * 8191 + 131071 = 139262, and that result is then multiplied by
            // 8191 again and the string hash is added. Products wrap silently in int arithmetic.
            hash = hash * 8191 + ((isSetAppId()) ? 131071 : 524287);
            if (isSetAppId())
                hash = hash * 8191 + appId.hashCode();

            // tm has no presence marker; it always contributes, so a zero tm and a tm that was
            // never read hash the same.
            hash = hash * 8191 + org.apache.a.d.a(tm);

            hash = hash * 8191 + ((isSetOs()) ? 131071 : 524287);
            // The enum's numeric value is hashed rather than its identity hash, so the result
            // stays the same across runs, like the string hashes.
            if (isSetOs())
                hash = hash * 8191 + os.value;

            hash = hash * 8191 + ((isSetDevice()) ? 131071 : 524287);
            if (isSetDevice())
                hash = hash * 8191 + device.hashCode();

            // actionIndex is added as is, with no marker, matching equals, which compares it
            // unconditionally.
            hash = hash * 8191 + actionIndex;

            hash = hash * 8191 + ((isSetStack()) ? 131071 : 524287);
            if (isSetStack())
                hash = hash * 8191 + stack.hashCode();

            hash = hash * 8191 + ((isSetLocale()) ? 131071 : 524287);
            if (isSetLocale())
                hash = hash * 8191 + locale.hashCode();

            return hash;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            org.apache.a.a.c field;
            iprot.e();
            // field type codes: 0 = stop, 8 = i32, 10 = i64, 11 = string
            while(true)
            {
              field = iprot.g();
              if(field.b == 0) {
                break;
              }
              switch(field.c)
              {
                case 1:
                  // Only type code 11 is taken as appId; any other code for id 1 is skipped and
                  // appId keeps its prior value.
                  if (field.b == 11) {
                    this.appId = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 2:
                  if (field.b == 10) {
                    this.tm = iprot.o();
                    // The flag records that tm came from the input; the primitive alone cannot
                    // tell a sent 0 from an unsent one.
                    this.__isset_vector[__TM_ISSET_ID] = true;
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 3:
                  if (field.b == 8) {
                    // The raw int is mapped through Phase.fromValue; whatever that returns for an
                    // unknown number is stored as is.
                    this.os = com.telrilin.projectx.rpc.Phase.fromValue(iprot.n());
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 4:
                  if (field.b == 11) {
                    this.device = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 5:
                  if (field.b == 8) {
                    this.actionIndex = iprot.n();
                    // As with tm, the flag marks that actionIndex was present in the input.
                    this.__isset_vector[__ACTIONINDEX_ISSET_ID] = true;
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 6:
                  if (field.b == 11) {
                    this.stack = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 7:
                  if (field.b == 11) {
                    this.locale = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                // Ids this struct does not know are skipped by type code so the rest of the input
                // stays aligned.
                default:
                  org.apache.a.a.j.a(iprot, field.b);
                  break;
              }
            }
            // Must follow the loop so the struct's end is consumed before the caller reads on.
            iprot.f();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            oprot.a(TM_FIELD_DESC);
            oprot.a(this.tm);
            if (this.os != null) {
                oprot.a(OS_FIELD_DESC);
                // The enum goes out as its numeric value, the same number fromValue maps back on
                // reading.
                oprot.a(this.os.value);
            }
            if (this.device != null) {
                oprot.a(DEVICE_FIELD_DESC);
                oprot.a(this.device);
            }
            oprot.a(ACTION_INDEX_FIELD_DESC);
            oprot.a(this.actionIndex);
            if (this.stack != null) {
                oprot.a(STACK_FIELD_DESC);
                oprot.a(this.stack);
            }
            if (this.locale != null) {
                oprot.a(LOCALE_FIELD_DESC);
                oprot.a(this.locale);
            }
            // Closes the field list before the struct; swapping these two calls would give output
            // that the reading side, which breaks at the stop code and then ends the struct,
            // cannot follow.
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            // Unset nullable fields print as the word null, while tm and actionIndex always print
            // their number.
            StringBuffer sb = new StringBuffer("saveStackTrace_args(");

            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("tm:");
            sb.append(this.tm);
            sb.append(", ");
            sb.append("os:");
            if (this.os == null) {
                sb.append("null");
            } else {
                sb.append(this.os);
            }
            sb.append(", ");
            sb.append("device:");
            if (this.device == null) {
                sb.append("null");
            } else {
                sb.append(this.device);
            }
            sb.append(", ");
            sb.append("actionIndex:");
            sb.append(this.actionIndex);
            sb.append(", ");
            sb.append("stack:");
            if (this.stack == null) {
                sb.append("null");
            } else {
                sb.append(this.stack);
            }
            sb.append(", ");
            sb.append("locale:");
            if (this.locale == null) {
                sb.append("null");
            } else {
                sb.append(this.locale);
            }
            sb.append(")");
            return sb.toString();
        }

        // nothing to validate
        @Override
        public final void a() {
        }

    }

    /**
     * Result of the setLanguage call. Its only field is the exception, with id 1 and type code 12;
     * when it is null the written struct holds no fields.
     */
    public static class SetLanguageResult extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("setLanguage_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

        private com.telrilin.projectx.errors.ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }

            if (that instanceof SetLanguageResult) {
                SetLanguageResult other = (SetLanguageResult)that;
                if (other == null) {
                    return false;
                }

                boolean this_present_projectXException = this.isSetProjectXException();
                boolean that_present_projectXException = other.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!(this_present_projectXException && that_present_projectXException))
                        return false;
                    // The exception is compared with equalsStruct rather than equals, so field
                    // content decides equality instead of object identity.
                    if (!this.projectXException.equalsStruct(other.projectXException))
                        return false;
                }

                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
            // The exception's own hashCode is used, and it may not agree with equalsStruct; any
            // two results that are equal should still hash alike.
            if (isSetProjectXException())
                hash = hash * 8191 + projectXException.hashCode();

            return hash;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            org.apache.a.a.c field;
            iprot.e();
            // field type codes: 0 = stop, 12 = struct
            while(true)
            {
              field = iprot.g();
              if(field.b == 0) {
                break;
              }
              switch(field.c)
              {
                case 1:
                  // A fresh exception instance is made for each occurrence and fills itself from
                  // the same protocol, so it consumes its own nested fields up to its end.
                  if (field.b == 12) {
                    this.projectXException = new com.telrilin.projectx.errors.ProjectXException();
                    this.projectXException.a(iprot);
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                default:
                  org.apache.a.a.j.a(iprot, field.b);
                  break;
              }
            }
            iprot.f();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();

            // A null exception is left out, so an empty result struct is written.
            if (this.isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                // The nested struct writes itself, including its own start and end.
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("setLanguage_result(");

            sb.append("projectXException:");
            if (this.projectXException == null) {
                sb.append("null");
            } else {
                sb.append(this.projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        // nothing to validate
        @Override
        public final void a() {
        }

    }

    /**
     * Arguments of the setLanguage call: appId with id 1 as a string, and lang with id 2 as an i32
     * enum value.
     */
    public static class SetLanguageArgs extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("setLanguage_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
        private static final org.apache.a.a.c LANG_FIELD_DESC = new org.apache.a.a.c("lang", (byte)8, (short)2);

        String appId;
        com.telrilin.projectx.rpc.Rank lang;

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetLang() {
            return this.lang != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }

            if (that instanceof SetLanguageArgs) {
                SetLanguageArgs other = (SetLanguageArgs)that;
                if (other == null) {
                    return false;
                }

                boolean this_present_appId = this.isSetAppId();
                boolean that_present_appId = other.isSetAppId();
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(other.appId))
                        return false;
                }

                boolean this_present_lang = this.isSetLang();
                boolean that_present_lang = other.isSetLang();
                if (this_present_lang || that_present_lang) {
                    if (!(this_present_lang && that_present_lang))
                        return false;
                    if (!this.lang.equals(other.lang))
                        return false;
                }

                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetAppId()) ? 131071 : 524287);
            if (isSetAppId())
                hash = hash * 8191 + appId.hashCode();

            hash = hash * 8191 + ((isSetLang()) ? 131071 : 524287);
            // Hashes the enum's numeric value, as in the other structs, so the result does not
            // vary between runs.
            if (isSetLang())
                hash = hash * 8191 + lang.value;

            return hash;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            org.apache.a.a.c field;
            iprot.e();
            // field type codes: 0 = stop, 8 = i32, 11 = string
            while(true)
            {
              field = iprot.g();
              if(field.b == 0) {
                break;
              }
              switch(field.c)
              {
                case 1:
                  if (field.b == 11) {
                    this.appId = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 2:
                  if (field.b == 8) {
                    // The raw int goes through Rank.fromValue; the returned value is stored
                    // unchanged.
                    this.lang = com.telrilin.projectx.rpc.Rank.fromValue(iprot.n());
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                default:
                  org.apache.a.a.j.a(iprot, field.b);
                  break;
              }
            }
            iprot.f();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.lang != null) {
                oprot.a(LANG_FIELD_DESC);
                // The enum is written as its value; a null lang is omitted entirely rather than
                // sent as a number.
                oprot.a(this.lang.value);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("setLanguage_args(");

            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("lang:");
            if (this.lang == null) {
                sb.append("null");
            } else {
                sb.append(this.lang);
            }
            sb.append(")");
            return sb.toString();
        }

        // nothing to validate
        @Override
        public final void a() {
        }

    }

    /**
     * Result of the updateBuildVersion call; it has the same layout and rules as the setLanguage
     * result.
     */
    public static class UpdateBuildVersionResult extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updateBuildVersion_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

        private com.telrilin.projectx.errors.ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }

            if (that instanceof UpdateBuildVersionResult) {
                UpdateBuildVersionResult other = (UpdateBuildVersionResult)that;
                if (other == null) {
                    return false;
                }

                boolean this_present_projectXException = this.isSetProjectXException();
                boolean that_present_projectXException = other.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!(this_present_projectXException && that_present_projectXException))
                        return false;
                    // Equality of the exception goes through equalsStruct, as in the other
                    // results.
                    if (!this.projectXException.equalsStruct(other.projectXException))
                        return false;
                }

                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
            if (isSetProjectXException())
                hash = hash * 8191 + projectXException.hashCode();

            return hash;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            org.apache.a.a.c field;
            iprot.e();
            // field type codes: 0 = stop, 12 = struct
            while(true)
            {
              field = iprot.g();
              if(field.b == 0) {
                break;
              }
              switch(field.c)
              {
                case 1:
                  // Type code 12 is required; any other code for id 1 is skipped and the exception
                  // stays as it was.
                  if (field.b == 12) {
                    this.projectXException = new com.telrilin.projectx.errors.ProjectXException();
                    this.projectXException.a(iprot);
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                default:
                  org.apache.a.a.j.a(iprot, field.b);
                  break;
              }
            }
            iprot.f();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();

            // An absent exception writes nothing between start and stop.
            if (this.isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("updateBuildVersion_result(");

            sb.append("projectXException:");
            if (this.projectXException == null) {
                sb.append("null");
            } else {
                sb.append(this.projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        // nothing to validate
        @Override
        public final void a() {
        }

    }

    /**
     * Arguments of the updateBuildVersion call, two strings with ids 1 and 2. Either may be null
     * and is then neither written nor hashed as a value.
     */
    public static class UpdateBuildVersionArgs extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updateBuildVersion_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
        private static final org.apache.a.a.c VERSION_FIELD_DESC = new org.apache.a.a.c("version", (byte)11, (short)2);

        String appId;
        String version;

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetVersion() {
            return this.version != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }

            if (that instanceof UpdateBuildVersionArgs) {
                UpdateBuildVersionArgs other = (UpdateBuildVersionArgs)that;
                if (other == null) {
                    return false;
                }

                boolean this_present_appId = this.isSetAppId();
                boolean that_present_appId = other.isSetAppId();
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(other.appId))
                        return false;
                }

                boolean this_present_version = this.isSetVersion();
                boolean that_present_version = other.isSetVersion();
                if (this_present_version || that_present_version) {
                    if (!(this_present_version && that_present_version))
                        return false;
                    if (!this.version.equals(other.version))
                        return false;
                }

                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetAppId()) ? 131071 : 524287);
            if (isSetAppId())
                hash = hash * 8191 + appId.hashCode();

            hash = hash * 8191 + ((isSetVersion()) ? 131071 : 524287);
            if (isSetVersion())
                hash = hash * 8191 + version.hashCode();

            return hash;
        }

        /**
         * Reads fields until the stop code; unknown ids or wrong type codes are skipped. Both
         * fields keep earlier values when the input lacks them.
         */
        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            org.apache.a.a.c field;
            iprot.e();
            // field type codes: 0 = stop, 11 = string
            while(true)
            {
              field = iprot.g();
              if(field.b == 0) {
                break;
              }
              switch(field.c)
              {
                case 1:
                  if (field.b == 11) {
                    this.appId = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 2:
                  if (field.b == 11) {
                    this.version = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                default:
                  org.apache.a.a.j.a(iprot, field.b);
                  break;
              }
            }
            iprot.f();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            // Null fields are skipped, so a receiver sees them as absent rather than as empty
            // strings.
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.version != null) {
                oprot.a(VERSION_FIELD_DESC);
                oprot.a(this.version);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("updateBuildVersion_args(");

            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("version:");
            if (this.version == null) {
                sb.append("null");
            } else {
                sb.append(this.version);
            }
            sb.append(")");
            return sb.toString();
        }

        // nothing to validate
        @Override
        public final void a() {
        }

    }

    /**
     * Result of the updateCountryCode call; it has the same layout and rules as the other results.
     */
    public static class UpdateCountryCodeResult extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updateCountryCode_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

        private com.telrilin.projectx.errors.ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }

            if (that instanceof UpdateCountryCodeResult) {
                UpdateCountryCodeResult other = (UpdateCountryCodeResult)that;
                if (other == null) {
                    return false;
                }

                boolean this_present_projectXException = this.isSetProjectXException();
                boolean that_present_projectXException = other.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    if (!(this_present_projectXException && that_present_projectXException))
                        return false;
                    if (!this.projectXException.equalsStruct(other.projectXException))
                        return false;
                }

                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
            if (isSetProjectXException())
                hash = hash * 8191 + projectXException.hashCode();

            return hash;
        }

        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            org.apache.a.a.c field;
            iprot.e();
            // field type codes: 0 = stop, 12 = struct
            while(true)
            {
              field = iprot.g();
              if(field.b == 0) {
                break;
              }
              switch(field.c)
              {
                case 1:
                  // Only a struct-typed id 1 builds the exception; any other shape is skipped.
                  if (field.b == 12) {
                    this.projectXException = new com.telrilin.projectx.errors.ProjectXException();
                    this.projectXException.a(iprot);
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                default:
                  org.apache.a.a.j.a(iprot, field.b);
                  break;
              }
            }
            iprot.f();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();

            if (this.isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("updateCountryCode_result(");

            sb.append("projectXException:");
            if (this.projectXException == null) {
                sb.append("null");
            } else {
                sb.append(this.projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        // nothing to validate
        @Override
        public final void a() {
        }

    }

    /**
     * Arguments of the updateCountryCode call: appId and code, both strings, with ids 1 and 2.
     */
    public static class UpdateCountryCodeArgs extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updateCountryCode_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
        private static final org.apache.a.a.c CODE_FIELD_DESC = new org.apache.a.a.c("code", (byte)11, (short)2);

        String appId;
        String code;

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetCode() {
            return this.code != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }

            if (that instanceof UpdateCountryCodeArgs) {
                UpdateCountryCodeArgs other = (UpdateCountryCodeArgs)that;
                if (other == null) {
                    return false;
                }

                boolean this_present_appId = this.isSetAppId();
                boolean that_present_appId = other.isSetAppId();
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(other.appId))
                        return false;
                }

                boolean this_present_code = this.isSetCode();
                boolean that_present_code = other.isSetCode();
                if (this_present_code || that_present_code) {
                    if (!(this_present_code && that_present_code))
                        return false;
                    if (!this.code.equals(other.code))
                        return false;
                }

                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetAppId()) ? 131071 : 524287);
            if (isSetAppId())
                hash = hash * 8191 + appId.hashCode();

            hash = hash * 8191 + ((isSetCode()) ? 131071 : 524287);
            if (isSetCode())
                hash = hash * 8191 + code.hashCode();

            return hash;
        }

        /**
         * Same reading rules as the other argument structs: stop at code 0, skip what does not
         * match, leave absent fields untouched.
         */
        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            org.apache.a.a.c field;
            iprot.e();
            // field type codes: 0 = stop, 11 = string
            while(true)
            {
              field = iprot.g();
              if(field.b == 0) {
                break;
              }
              switch(field.c)
              {
                case 1:
                  if (field.b == 11) {
                    this.appId = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 2:
                  if (field.b == 11) {
                    this.code = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                default:
                  org.apache.a.a.j.a(iprot, field.b);
                  break;
              }
            }
            iprot.f();
        }

        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            // Written in id order, and null values are omitted.
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.code != null) {
                oprot.a(CODE_FIELD_DESC);
                oprot.a(this.code);
            }
            oprot.c();
            oprot.b();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("updateCountryCode_args(");

            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("code:");
            if (this.code == null) {
                sb.append("null");
            } else {
                sb.append(this.code);
            }
            sb.append(")");
            return sb.toString();
        }

        // nothing to validate
        @Override
        public final void a() {
        }

    }

}
