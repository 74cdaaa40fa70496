package com.telrilin.projectx.rpc;

import com.telrilin.projectx.errors.ProjectXException;

// Argument and result holders for several remote calls.
public final class ProjectXService {

  /**
   * This is the reply to uploadLogBlob. Its only field is an optional exception, so an empty
   * struct means the call succeeded.
   */
  public static class UploadLogBlobResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("uploadLogBlob_result");
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    /**
     * A null here means no exception was returned. The isset check relies on this.
     */
    private ProjectXException projectXException;

    // Private boolean isset methods.

    private boolean hasProjectXException() { return (this.projectXException != null); }

    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof UploadLogBlobResult))
        return false;
      UploadLogBlobResult that = (UploadLogBlobResult)obj;

      boolean this_present_projectXException = hasProjectXException();
      boolean that_present_projectXException = that.hasProjectXException();
      // Two instances with the field absent on both sides are equal. Absent on only one side means
      // they are unequal.
      if (this_present_projectXException ||
          that_present_projectXException) {
        if (!(this_present_projectXException && that_present_projectXException))
          return false;
        // Nested exceptions are compared field by field through equalsStruct, not by reference.
        if (!this.projectXException.equalsStruct(that.projectXException))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;
      // An absent exception gives 1 * 8191 + 524287 = 532478. A present one gives 8191 + 131071 =
      // 139262, and then its own hash is folded in.
      hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        hashCode = hashCode * 8191 + this.projectXException.hashCode();
      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g _iprot) throws org.apache.a.h {
      org.apache.a.a.c _schemeField;

      _iprot.e();
      while (true)
      {
        _schemeField = _iprot.g();
        // A field type of 0 marks the end of the struct, so the loop stops here.
        if (_schemeField.b == 0) { 
          break;
        }
        switch (_schemeField.c) {
          case 1:
            // Field 1 is only accepted with type 12, a nested struct. Any other type is skipped,
            // so a mismatched peer leaves the field null instead of failing.
            if (_schemeField.b == 12) {
              // A fresh instance is made on each read, so a duplicate field 1 replaces the earlier
              // value instead of merging with it.
              this.projectXException = new ProjectXException();
              this.projectXException.a(_iprot);
            } else { 
              // The skip consumes the value's bytes by their declared type, which keeps the stream
              // aligned for the next field header.
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          default:
            // Unknown field ids are skipped. This lets a newer peer add fields without breaking
            // this reader.
            org.apache.a.a.j.a(_iprot, _schemeField.b);
        }
      }
      _iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

      // Absent fields are left out of the output entirely, so the reader sees them as unset
      // (null), not as an empty value.
      if (this.hasProjectXException()) {
        _oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(_oprot);
      }

      // The field-stop marker must come before the struct end, or the reader's loop above never
      // ends.
      _oprot.c();
      _oprot.b();
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("uploadLogBlob_result(");
      // A missing exception prints as "null", the same as a reply without an error.
      sb.append("projectXException:"); if (this.projectXException == null) sb.append("null"); else sb.append(this.projectXException);
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

  /**
   * These are the arguments to uploadLogBlob: two strings and a binary payload, all optional on
   * the wire.
   */
  public static class UploadLogBlobArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("uploadLogBlob_args");
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c KILL_ME_TOKEN_FIELD_DESC = new org.apache.a.a.c("killMeToken", (byte)11, (short)2);
    private static final org.apache.a.a.c FILE_FIELD_DESC = new org.apache.a.a.c("file", (byte)11, (short)3);

    String appId;
    String killMeToken;
    byte[] file;

    // Private boolean isset methods.

    private boolean isSetAppId() { return (this.appId != null); }

    private boolean isSetKillMeToken() { return (this.killMeToken != null); }

    private boolean isSetFile() { return (this.file != null); }

    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof UploadLogBlobArgs))
        return false;
      UploadLogBlobArgs that = (UploadLogBlobArgs)obj;

      boolean this_present_appId = isSetAppId();
      boolean that_present_appId = that.isSetAppId();
      if (this_present_appId ||
          that_present_appId) {
        // If only one side has appId, the instances differ even when the other side holds an empty
        // string.
        if (!(this_present_appId && that_present_appId))
          return false;
        if (!this.appId.equals(that.appId))
          return false;
      }

      boolean this_present_killMeToken = isSetKillMeToken();
      boolean that_present_killMeToken = that.isSetKillMeToken();
      if (this_present_killMeToken ||
          that_present_killMeToken) {
        if (!(this_present_killMeToken && that_present_killMeToken))
          return false;
        if (!this.killMeToken.equals(that.killMeToken))
          return false;
      }

      boolean this_present_file = isSetFile();
      boolean that_present_file = that.isSetFile();
      if (this_present_file ||
          that_present_file) {
        if (!(this_present_file && that_present_file))
          return false;
        // Byte arrays are compared through a library helper, and a result of 0 counts as equal. A
        // mismatch in length or content returns false.
        if (org.apache.a.d.a(this.file, that.file) != 0)
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;
      // A present field adds 131071 and an absent one adds 524287, so an unset field and an empty
      // one still change the hash differently. With an unset appId this step gives 1 * 8191 +
      // 524287 = 532478.
      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + this.appId.hashCode();
      hashCode = hashCode * 8191 + ((isSetKillMeToken()) ? 131071 : 524287);
      if (isSetKillMeToken())
        hashCode = hashCode * 8191 + this.killMeToken.hashCode();
      hashCode = hashCode * 8191 + ((isSetFile()) ? 131071 : 524287);
      // This uses the array's identity hash, not its contents. Two instances with equal file bytes
      // can be equal yet hash differently, so this class is a poor hash-map key.
      if (isSetFile())
        hashCode = hashCode * 8191 + this.file.hashCode();
      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g _iprot) throws org.apache.a.h {
      org.apache.a.a.c _schemeField;

      _iprot.e();
      while (true)
      {
        _schemeField = _iprot.g();
        if (_schemeField.b == 0) { 
          break;
        }
        switch (_schemeField.c) {
          case 1:
            // Type 11 carries both strings and binary. The strings use q() and the file uses r()
            // at field 3.
            if (_schemeField.b == 11) {
              this.appId = _iprot.q();
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          case 2:
            if (_schemeField.b == 11) {
              this.killMeToken = _iprot.q();
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          case 3:
            if (_schemeField.b == 11) {
              // An empty file arrives as a zero-length array, which counts as set. Only a missing
              // field leaves file null.
              this.file = _iprot.r();
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          default:
            org.apache.a.a.j.a(_iprot, _schemeField.b);
        }
      }
      _iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

      // Each field is written only when non-null. An empty string is still sent.
      if (this.appId != null) {
        _oprot.a(APP_ID_FIELD_DESC);
        _oprot.a(this.appId);
      }

      if (this.killMeToken != null) {
        _oprot.a(KILL_ME_TOKEN_FIELD_DESC);
        _oprot.a(this.killMeToken);
      }

      if (this.file != null) {
        _oprot.a(FILE_FIELD_DESC);
        _oprot.a(this.file);
      }

      _oprot.c();
      _oprot.b();
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("uploadLogBlob_args(");
      sb.append("appId:"); if (this.appId == null) sb.append("null"); else sb.append(this.appId);
      sb.append(", ");
      sb.append("killMeToken:"); if (this.killMeToken == null) sb.append("null"); else sb.append(this.killMeToken);
      sb.append(", ");
      // The bytes are rendered by a library helper, not by the array's default toString.
      sb.append("file:"); if (this.file == null) sb.append("null"); else { org.apache.a.d.a(this.file, sb);  }
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

  /**
   * This is the reply to isDeleted. It carries either a boolean success at id 0 or an exception at
   * id 1.
   */
  public static class IsDeletedResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("isDeleted_result");
    private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)2, (short)0);
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    /**
     * A boolean cannot be null, so presence is tracked separately in issetBits.
     */
    private boolean success;
    private ProjectXException projectXException;

    // Whether success has been read.
    private boolean[] issetBits = new boolean[1];

    // Private boolean isset methods.

    private boolean hasProjectXException() { return (this.projectXException != null); }

    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof IsDeletedResult))
        return false;
      IsDeletedResult that = (IsDeletedResult)obj;

      // Success is compared by value alone, so a result whose success was never read equals one
      // that read false.
      if (this.success != that.success)
        return false;

      boolean this_present_projectXException = hasProjectXException();
      boolean that_present_projectXException = that.hasProjectXException();
      if (this_present_projectXException ||
          that_present_projectXException) {
        if (!(this_present_projectXException && that_present_projectXException))
          return false;
        if (!this.projectXException.equalsStruct(that.projectXException))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;
      // This hash term depends on the value of success, not on whether it was read. It keeps the
      // hash consistent with equals above.
      hashCode = hashCode * 8191 + ((success) ? 131071 : 524287);
      hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        hashCode = hashCode * 8191 + this.projectXException.hashCode();
      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g _iprot) throws org.apache.a.h {
      org.apache.a.a.c _schemeField;

      _iprot.e();
      while (true)
      {
        _schemeField = _iprot.g();
        if (_schemeField.b == 0) { 
          break;
        }
        switch (_schemeField.c) {
          case 0:
            // Success is type 2, a boolean, at id 0. Only a matching read marks it as present in
            // issetBits.
            if (_schemeField.b == 2) {
              this.success = _iprot.k();
              // This flag is the only record that success came off the wire, since a boolean has
              // no null state. The write path depends on it.
              this.issetBits[0] = true;
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          case 1:
            if (_schemeField.b == 12) {
              this.projectXException = new ProjectXException();
              this.projectXException.a(_iprot);
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          default:
            org.apache.a.a.j.a(_iprot, _schemeField.b);
        }
      }
      _iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

      // Only one field is written even when both are set: a read "success" wins and any exception
      // is dropped. This holds because only the read path sets issetBits[0].
      if (this.issetBits[0]) {
        _oprot.a(SUCCESS_FIELD_DESC);
        _oprot.a(this.success);
      } else if (this.hasProjectXException()) {
        _oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(_oprot);
      }

      _oprot.c();
      _oprot.b();
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("isDeleted_result(");
      // Success always prints its value, even when it was never read. An unread success prints as
      // false.
      sb.append("success:"); sb.append(this.success);
      sb.append(", ");
      sb.append("projectXException:"); if (this.projectXException == null) sb.append("null"); else sb.append(this.projectXException);
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

  /**
   * This is the argument to isDeleted: a single optional appId.
   */
  public static class IsDeletedArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("isDeleted_args");
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);

    private String appId;

    // Private boolean isset methods.

    private boolean isSetAppId() { return (this.appId != null); }

    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof IsDeletedArgs))
        return false;
      IsDeletedArgs that = (IsDeletedArgs)obj;

      boolean this_present_appId = isSetAppId();
      boolean that_present_appId = that.isSetAppId();
      if (this_present_appId ||
          that_present_appId) {
        if (!(this_present_appId && that_present_appId))
          return false;
        if (!this.appId.equals(that.appId))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + this.appId.hashCode();
      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g _iprot) throws org.apache.a.h {
      org.apache.a.a.c _schemeField;

      _iprot.e();
      while (true)
      {
        _schemeField = _iprot.g();
        if (_schemeField.b == 0) { 
          break;
        }
        switch (_schemeField.c) {
          case 1:
            if (_schemeField.b == 11) {
              this.appId = _iprot.q();
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          default:
            org.apache.a.a.j.a(_iprot, _schemeField.b);
        }
      }
      _iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

      if (this.appId != null) {
        _oprot.a(APP_ID_FIELD_DESC);
        _oprot.a(this.appId);
      }

      _oprot.c();
      _oprot.b();
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("isDeleted_args(");
      sb.append("appId:"); if (this.appId == null) sb.append("null"); else sb.append(this.appId);
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

  /**
   * This is the reply to killMe. It has only an optional exception, so an empty struct means
   * success.
   */
  public static class KillMeResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("killMe_result");
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    private ProjectXException projectXException;

    // Private boolean isset methods.

    private boolean hasProjectXException() { return (this.projectXException != null); }

    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof KillMeResult))
        return false;
      KillMeResult that = (KillMeResult)obj;

      boolean this_present_projectXException = hasProjectXException();
      boolean that_present_projectXException = that.hasProjectXException();
      if (this_present_projectXException ||
          that_present_projectXException) {
        if (!(this_present_projectXException && that_present_projectXException))
          return false;
        if (!this.projectXException.equalsStruct(that.projectXException))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        hashCode = hashCode * 8191 + this.projectXException.hashCode();
      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g _iprot) throws org.apache.a.h {
      org.apache.a.a.c _schemeField;

      _iprot.e();
      while (true)
      {
        _schemeField = _iprot.g();
        if (_schemeField.b == 0) { 
          break;
        }
        switch (_schemeField.c) {
          case 1:
            if (_schemeField.b == 12) {
              this.projectXException = new ProjectXException();
              this.projectXException.a(_iprot);
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          default:
            org.apache.a.a.j.a(_iprot, _schemeField.b);
        }
      }
      _iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

      if (this.hasProjectXException()) {
        _oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(_oprot);
      }

      _oprot.c();
      _oprot.b();
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("killMe_result(");
      sb.append("projectXException:"); if (this.projectXException == null) sb.append("null"); else sb.append(this.projectXException);
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

  /**
   * These are the arguments to killMe: an appId and a token, both optional strings.
   */
  public static class KillMeArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("killMe_args");
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c KILL_ME_TOKEN_FIELD_DESC = new org.apache.a.a.c("killMeToken", (byte)11, (short)2);

    String appId;
    String killMeToken;

    // Private boolean isset methods.

    private boolean isSetAppId() { return (this.appId != null); }

    private boolean isSetKillMeToken() { return (this.killMeToken != null); }

    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof KillMeArgs))
        return false;
      KillMeArgs that = (KillMeArgs)obj;

      boolean this_present_appId = isSetAppId();
      boolean that_present_appId = that.isSetAppId();
      if (this_present_appId ||
          that_present_appId) {
        if (!(this_present_appId && that_present_appId))
          return false;
        if (!this.appId.equals(that.appId))
          return false;
      }

      boolean this_present_killMeToken = isSetKillMeToken();
      boolean that_present_killMeToken = that.isSetKillMeToken();
      if (this_present_killMeToken ||
          that_present_killMeToken) {
        if (!(this_present_killMeToken && that_present_killMeToken))
          return false;
        if (!this.killMeToken.equals(that.killMeToken))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + this.appId.hashCode();
      hashCode = hashCode * 8191 + ((isSetKillMeToken()) ? 131071 : 524287);
      if (isSetKillMeToken())
        hashCode = hashCode * 8191 + this.killMeToken.hashCode();
      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g _iprot) throws org.apache.a.h {
      org.apache.a.a.c _schemeField;

      _iprot.e();
      while (true)
      {
        _schemeField = _iprot.g();
        if (_schemeField.b == 0) { 
          break;
        }
        switch (_schemeField.c) {
          case 1:
            if (_schemeField.b == 11) {
              this.appId = _iprot.q();
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          case 2:
            if (_schemeField.b == 11) {
              this.killMeToken = _iprot.q();
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          default:
            org.apache.a.a.j.a(_iprot, _schemeField.b);
        }
      }
      _iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

      if (this.appId != null) {
        _oprot.a(APP_ID_FIELD_DESC);
        _oprot.a(this.appId);
      }

      if (this.killMeToken != null) {
        _oprot.a(KILL_ME_TOKEN_FIELD_DESC);
        _oprot.a(this.killMeToken);
      }

      _oprot.c();
      _oprot.b();
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("killMe_args(");
      sb.append("appId:"); if (this.appId == null) sb.append("null"); else sb.append(this.appId);
      sb.append(", ");
      sb.append("killMeToken:"); if (this.killMeToken == null) sb.append("null"); else sb.append(this.killMeToken);
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

  /**
   * This is the reply to findNewTos. It carries either a string success at id 0 or an exception at
   * id 1.
   */
  public static class FindNewTosResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("findNewTos_result");
    private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)11, (short)0);
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    /**
     * A null success means it was not set. An empty string counts as set.
     */
    private String success;
    private ProjectXException projectXException;

    // Private boolean isset methods.

    private boolean isSetSuccess() { return (this.success != null); }

    private boolean hasProjectXException() { return (this.projectXException != null); }

    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof FindNewTosResult))
        return false;
      FindNewTosResult that = (FindNewTosResult)obj;

      boolean this_present_success = isSetSuccess();
      boolean that_present_success = that.isSetSuccess();
      if (this_present_success ||
          that_present_success) {
        if (!(this_present_success && that_present_success))
          return false;
        if (!this.success.equals(that.success))
          return false;
      }

      boolean this_present_projectXException = hasProjectXException();
      boolean that_present_projectXException = that.hasProjectXException();
      if (this_present_projectXException ||
          that_present_projectXException) {
        if (!(this_present_projectXException && that_present_projectXException))
          return false;
        if (!this.projectXException.equalsStruct(that.projectXException))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((isSetSuccess()) ? 131071 : 524287);
      if (isSetSuccess())
        hashCode = hashCode * 8191 + this.success.hashCode();
      hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        hashCode = hashCode * 8191 + this.projectXException.hashCode();
      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g _iprot) throws org.apache.a.h {
      org.apache.a.a.c _schemeField;

      _iprot.e();
      while (true)
      {
        _schemeField = _iprot.g();
        if (_schemeField.b == 0) { 
          break;
        }
        switch (_schemeField.c) {
          case 0:
            if (_schemeField.b == 11) {
              this.success = _iprot.q();
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          case 1:
            if (_schemeField.b == 12) {
              this.projectXException = new ProjectXException();
              this.projectXException.a(_iprot);
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          default:
            org.apache.a.a.j.a(_iprot, _schemeField.b);
        }
      }
      _iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

      // A non-null success hides a set exception, so a result holding both is written with only
      // success.
      if (this.isSetSuccess()) {
        _oprot.a(SUCCESS_FIELD_DESC);
        _oprot.a(this.success);
      } else if (this.hasProjectXException()) {
        _oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(_oprot);
      }

      _oprot.c();
      _oprot.b();
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("findNewTos_result(");
      sb.append("success:"); if (this.success == null) sb.append("null"); else sb.append(this.success);
      sb.append(", ");
      sb.append("projectXException:"); if (this.projectXException == null) sb.append("null"); else sb.append(this.projectXException);
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

  /**
   * This is the argument to findNewTos: one date as a 64-bit integer (type 10).
   */
  public static class FindNewTosArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("findNewTos_args");
    private static final org.apache.a.a.c DATE_FIELD_DESC = new org.apache.a.a.c("date", (byte)10, (short)1);

    /**
     * A long cannot be null, so presence is tracked in issetBits, but writing ignores it.
     */
    private long date;

    // Whether date has been read.
    private boolean[] issetBits = new boolean[1];

    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof FindNewTosArgs))
        return false;
      FindNewTosArgs that = (FindNewTosArgs)obj;

      // Only the value is compared, not issetBits. An unread instance and one that read a date of
      // 0 are equal.
      if (this.date != that.date)
        return false;

      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 1;
      // The long is reduced to an int by a library helper before it is mixed in, so dates that
      // differ only in bits lost in that reduction can collide.
      hashCode = hashCode * 8191 + org.apache.a.d.a(date);
      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g _iprot) throws org.apache.a.h {
      org.apache.a.a.c _schemeField;

      _iprot.e();
      while (true)
      {
        _schemeField = _iprot.g();
        if (_schemeField.b == 0) { 
          break;
        }
        switch (_schemeField.c) {
          case 1:
            // The date is taken only when it arrives as type 10. Any other type leaves the date at
            // 0 and the flag false.
            if (_schemeField.b == 10) {
              this.date = _iprot.o();
              this.issetBits[0] = true;
            } else { 
              org.apache.a.a.j.a(_iprot, _schemeField.b);
            }
            break;
          default:
            org.apache.a.a.j.a(_iprot, _schemeField.b);
        }
      }
      _iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.b.c {
      _oprot.a();

      // The date is always written, even when issetBits[0] is false. An unread instance therefore
      // sends 0.
      _oprot.a(DATE_FIELD_DESC);
      _oprot.a(this.date);

      _oprot.c();
      _oprot.b();
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("findNewTos_args(");
      // The date prints as its raw number, and an unread date prints as 0.
      sb.append("date:"); sb.append(this.date);
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

}
