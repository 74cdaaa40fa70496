/*
 * Defines an argument holder and a result holder per call, each copying itself into and out of an
 * org.apache.a.a.g, and a Client that drives them. A send method writes a message holding the call
 * name and an incremented seqId, fills an args holder, has it write itself, then calls s().a() on
 * the output protocol. The matching receive method reads the reply message, compares its number
 * with seqId, lets a result holder fill itself, and returns its success value or throws its
 * ProjectXException. Since only the latest number is kept, every send must be answered by its own
 * receive before the next send.
 */
package com.telrilin.projectx.rpc;

import com.telrilin.projectx.errors.ProjectXException;
import java.util.HashMap;
import com.telrilin.projectx.event.Event;
import java.util.ArrayList;
import java.util.Iterator;
import com.telrilin.projectx.protocol.action.Action;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

// Argument and result holders for several remote calls.
public final class ProjectXService {
  /**
   * Reply holder for uploadLogBlob with nothing but an optional ProjectXException under id 1, so a
   * reply with no fields counts as success. Client.receiveUploadLogBlob reads one of these and
   * returns true unless the exception came back set, in which case it throws that exception
   * instead.
   */
  public static class UploadLogBlobResult extends org.apache.a.k implements org.apache.a.c {
    /**
     * Name for this holder; the same text opens the toString output.
     */
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("uploadLogBlob_result");
    /**
     * Descriptor written ahead of the nested exception, carrying the name, type byte 12 and id 1.
     * The switch in a matches the same byte and id by hand, so changing one here without the
     * matching case would stop the field from round-tripping.
     */
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    /**
     * Null means no exception; every presence test in this class checks only this reference.
     */
    private ProjectXException projectXException;

    // Private boolean isset methods.

    private boolean hasProjectXException() { return (this.projectXException != null); }

    /**
     * Returns false for null or anything that is not an UploadLogBlobResult. Otherwise a missing
     * exception matches only a missing one, and two present ones are compared with equalsStruct
     * rather than equals.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof UploadLogBlobResult))
        return false;
      UploadLogBlobResult that = (UploadLogBlobResult)obj;

      boolean this_present_projectXException = hasProjectXException();
      boolean that_present_projectXException = that.hasProjectXException();
      if (this_present_projectXException ||
          that_present_projectXException) {
        // Exactly one side holds an exception here, which settles the answer and also keeps the
        // equalsStruct call below from running on a null receiver.
        if (!(this_present_projectXException && that_present_projectXException))
          return false;
        if (!this.projectXException.equalsStruct(that.projectXException))
          return false;
      }

      return true;
    }

    /**
     * Folds in a presence marker and then the value, multiplying the running total by 8191 at each
     * step: 131071 marks a set field and 524287 an unset one. With an exception present the steps
     * are 1*8191+131071 = 139262, then 139262*8191 = 1140695042 plus the exception's hash,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        hashCode = hashCode * 8191 + this.projectXException.hashCode();
      return hashCode;
    }

    /**
     * Fills this holder from iprot. After iprot.e(), each pass takes a descriptor from iprot.g();
     * its b is matched against the type byte and its c against the id, the same pair a FIELD_DESC
     * constant holds. A b of 0 ends the loop and iprot.f() follows. Any id other than 1, or id 1
     * with a type byte other than 12, goes to org.apache.a.a.j.a with its b and nothing is stored.
     */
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
              // A new instance per occurrence, so a second id 1 replaces the first exception
              // rather than merging into it. The new object is handed the same iprot through its a
              // before the loop asks for the next descriptor.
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

    /**
     * Opens with oprot.a(), writes the descriptor and the nested body only when an exception is
     * set, and closes with c() then b(). With no exception, only those opening and closing calls
     * are made.
     */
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

    /**
     * A null exception prints as the text null; a set one is appended through its own toString.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("uploadLogBlob_result(");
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
   * Request holder for uploadLogBlob with three optional fields: appId under id 1, killMeToken
   * under id 2 and file under id 3, all declared with type byte 11. The reader tells them apart by
   * id alone, taking the two Strings from q() and the byte array from r(). Client.uploadLogBlob
   * assigns the fields directly, which is why they are package-private, and puts its second String
   * parameter into killMeToken.
   */
  public static class UploadLogBlobArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("uploadLogBlob_args");
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c KILL_ME_TOKEN_FIELD_DESC = new org.apache.a.a.c("killMeToken", (byte)11, (short)2);
    /**
     * file shares type byte 11 with the String fields; only the r() call in a and the array passed
     * to oprot.a in b distinguish it.
     */
    private static final org.apache.a.a.c FILE_FIELD_DESC = new org.apache.a.a.c("file", (byte)11, (short)3);

    /**
     * Package-private so Client can assign it; null leaves the field out of the written struct.
     */
    String appId;
    String killMeToken;
    /**
     * Client.uploadLogBlob stores the caller's array reference here without copying it.
     */
    byte[] file;

    // Private boolean isset methods.

    private boolean isSetAppId() { return (this.appId != null); }

    private boolean isSetKillMeToken() { return (this.killMeToken != null); }

    private boolean isSetFile() { return (this.file != null); }

    /**
     * Checks appId, killMeToken and file in id order and stops at the first difference. Each field
     * follows one rule: null equals only null. The Strings use String.equals, while the arrays go
     * through org.apache.a.d.a and any nonzero result counts as unequal.
     */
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
        if (org.apache.a.d.a(this.file, that.file) != 0)
          return false;
      }

      return true;
    }

    /**
     * Three marker-and-value rounds in id order. With every field null the running value is 532478
     * after appId, 67084289 after killMeToken (532478*8191 wraps past the int range to 66560002
     * before 524287 is added) and -267878402 after file.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + this.appId.hashCode();
      hashCode = hashCode * 8191 + ((isSetKillMeToken()) ? 131071 : 524287);
      if (isSetKillMeToken())
        hashCode = hashCode * 8191 + this.killMeToken.hashCode();
      hashCode = hashCode * 8191 + ((isSetFile()) ? 131071 : 524287);
      // The array's contents are hashed, as equals compares them, so equal instances hash alike.
      if (isSetFile())
        hashCode = hashCode * 8191 + java.util.Arrays.hashCode(this.file);
      return hashCode;
    }

    /**
     * Same descriptor loop as the result holders, with one case per field. Nothing is reset
     * beforehand, so a field absent from the input keeps whatever this object already held, and an
     * id that appears twice leaves the later value.
     */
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
          case 3:
            if (_schemeField.b == 11) {
              // r() is called only here; if file arrived with a type byte other than 11 it would
              // go to j.a and file would keep its previous value.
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

    /**
     * Writes each non-null field as descriptor then value, in id order, and skips null ones
     * entirely. No field is required, so an all-null holder produces only the opening and closing
     * calls.
     */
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

      if (this.file != null) {
        _oprot.a(FILE_FIELD_DESC);
        _oprot.a(this.file);
      }

      _oprot.c();
      _oprot.b();
    }

    /**
     * The byte array is not appended as an object: it is passed together with the buffer to
     * org.apache.a.d.a. A null array prints as the text null.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("uploadLogBlob_args(");
      sb.append("appId:"); if (this.appId == null) sb.append("null"); else sb.append(this.appId);
      sb.append(", ");
      sb.append("killMeToken:"); if (this.killMeToken == null) sb.append("null"); else sb.append(this.killMeToken);
      sb.append(", ");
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
   * Result-side holder named isDeleted_result: a primitive boolean success under id 0 and an
   * optional ProjectXException under id 1. A boolean cannot be null, so receipt of success is
   * recorded in issetBits[0] instead of by value, and b decides what to write from that flag.
   */
  public static class IsDeletedResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("isDeleted_result");
    /**
     * Type byte 2 and id 0; case 0 in a accepts success only with exactly this pair.
     */
    private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)2, (short)0);
    /**
     * Type byte 12 with id 1, the nested-exception pair every result holder here uses.
     */
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    /**
     * Starts false. A false here may be a received false or no success at all; only issetBits[0]
     * separates the two.
     */
    private boolean success;
    private ProjectXException projectXException;

    // Whether success has been read.
    private boolean[] issetBits = new boolean[1];

    // Private boolean isset methods.

    private boolean hasProjectXException() { return (this.projectXException != null); }

    /**
     * success is compared by value and issetBits is ignored, so a holder that never read success
     * equals one that read false. The exception follows the usual rule: null matches only null,
     * and two present ones go through equalsStruct.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof IsDeletedResult))
        return false;
      IsDeletedResult that = (IsDeletedResult)obj;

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

    /**
     * success always adds a marker and never a separate value: 131071 for true, 524287 for false.
     * With success true and no exception the steps give 1*8191+131071 = 139262, then
     * 139262*8191+524287 = 1141219329.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((success) ? 131071 : 524287);
      hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        hashCode = hashCode * 8191 + this.projectXException.hashCode();
      return hashCode;
    }

    /**
     * Case 0 stores the boolean from k() and sets issetBits[0]; case 1 builds a fresh
     * ProjectXException and hands it iprot through its a. Any other id, or a known id with the
     * wrong type byte, goes to j.a with its b, and the loop ends at the first b of 0.
     */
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
            if (_schemeField.b == 2) {
              this.success = _iprot.k();
              // Set only after a successful read under id 0; b checks this flag, not the value,
              // before writing success.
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

    /**
     * Writes at most one field. When issetBits[0] is set, success goes out and the exception is
     * skipped even if present; otherwise the exception is written if set; with neither, nothing
     * sits between oprot.a() and c().
     */
    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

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

    /**
     * success prints even when it was never received, as false, so this output cannot tell a
     * missing result from a false one.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("isDeleted_result(");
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
   * Request-side holder named isDeleted_args with one optional String, appId, under id 1. The
   * field is private and assigned only inside a, so an instance created in code keeps appId null
   * and writes a struct with no fields.
   */
  public static class IsDeletedArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("isDeleted_args");
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);

    private String appId;

    // Private boolean isset methods.

    private boolean isSetAppId() { return (this.appId != null); }

    /**
     * False for null or another class; otherwise two null appIds match, a lone null does not, and
     * two set values use String.equals.
     */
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

    /**
     * One marker-and-value round. An unset appId gives 532478; a set one gives 139262*8191 =
     * 1140695042 plus appId.hashCode(), wrapped to int.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + this.appId.hashCode();
      return hashCode;
    }

    /**
     * Single-case loop: id 1 with type byte 11 sets appId from q(). Everything else goes to j.a,
     * and a second id 1 of type 11 replaces the earlier string.
     */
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

    /**
     * appId is written only when non-null; otherwise only the opening and closing calls are made.
     */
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

    /**
     * Prints appId, or the text null when unset.
     */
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
   * Reply holder for killMe that holds only an optional ProjectXException under id 1.
   * Client.receiveKillMe throws that exception when present and otherwise returns true, since the
   * reply carries no other payload.
   */
  public static class KillMeResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("killMe_result");
    /**
     * Type byte 12 marks the nested exception; the read case checks the same byte before building
     * it.
     */
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    private ProjectXException projectXException;

    // Private boolean isset methods.

    private boolean hasProjectXException() { return (this.projectXException != null); }

    /**
     * Same presence rule as the other exception-only holders: both null is equal, one null is not,
     * and two present exceptions go through equalsStruct. An object of another class is never
     * equal, even with matching fields.
     */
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

    /**
     * Marker 131071 or 524287, then the exception's own hash when present. Holders that equals
     * accepts get the same value only when ProjectXException.hashCode agrees with equalsStruct.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        hashCode = hashCode * 8191 + this.projectXException.hashCode();
      return hashCode;
    }

    /**
     * Reads until a descriptor with b 0. Id 1 with type byte 12 replaces projectXException with a
     * fresh instance given iprot through its a; every other descriptor is handed to j.a.
     */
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

    /**
     * Writes the exception only when set; with none, b makes just the oprot.a(), c() and b()
     * calls.
     */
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

    /**
     * Null prints as the text null.
     */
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
   * Request holder for killMe with appId under id 1 and killMeToken under id 2, both optional
   * Strings with type byte 11. Client.killMe fills both from its parameters, storing the one named
   * override into killMeToken.
   */
  public static class KillMeArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("killMe_args");
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c KILL_ME_TOKEN_FIELD_DESC = new org.apache.a.a.c("killMeToken", (byte)11, (short)2);

    /**
     * Package-private so Client can assign it; null leaves the field out of the written struct.
     */
    String appId;
    String killMeToken;

    // Private boolean isset methods.

    private boolean isSetAppId() { return (this.appId != null); }

    private boolean isSetKillMeToken() { return (this.killMeToken != null); }

    /**
     * Compares appId then killMeToken, each with the null-matches-only-null rule and String.equals
     * for set values; the first mismatch returns false.
     */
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

    /**
     * Two rounds. With both fields null: 1*8191+524287 = 532478, then 532478*8191 wraps to
     * 66560002 and adding 524287 gives 67084289.
     */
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

    /**
     * Reads ids 1 and 2 through q() when their type byte is 11; any other id or type goes to j.a.
     * Missing ids leave the current values in place, since nothing is cleared first.
     */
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

    /**
     * Writes appId then killMeToken, each only when non-null, so descriptors appear in id order.
     */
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

    /**
     * Both fields print as their value or the text null.
     */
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
   * Result-side holder named findNewTos_result: a String success under id 0 and an optional
   * ProjectXException under id 1. success is an object, so its presence is simply its non-null
   * state and no flag array is needed.
   */
  public static class FindNewTosResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("findNewTos_result");
    /**
     * Type byte 11 with id 0; the read case tests the same pair.
     */
    private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)11, (short)0);
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    private String success;
    private ProjectXException projectXException;

    // Private boolean isset methods.

    private boolean isSetSuccess() { return (this.success != null); }

    private boolean hasProjectXException() { return (this.projectXException != null); }

    /**
     * Compares success and then the exception, each with the null-matches-only-null rule; strings
     * use String.equals and exceptions equalsStruct.
     */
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

    /**
     * Two rounds. No success and no exception gives 67084289; a success alone gives (139262*8191 +
     * success.hashCode())*8191 + 524287, all in wrapping int arithmetic.
     */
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

    /**
     * Case 0 takes success from q() when its b is 11; case 1 builds a ProjectXException and hands
     * it iprot when its b is 12. Everything else goes to j.a, and a repeated id replaces the
     * earlier value.
     */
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

    /**
     * Writes success when non-null and otherwise the exception, never both, so a holder with both
     * set loses the exception on write.
     */
    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.h {
      _oprot.a();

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

    /**
     * Prints both fields, null ones as the text null.
     */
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
   * Holder written under the name findNewTos_args, with a single long, date, under id 1 and type
   * byte 10. A long has no null, so receipt is marked in issetBits[0], but b writes date
   * unconditionally and sends 0 when nothing was assigned.
   */
  public static class FindNewTosArgs2 extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("findNewTos_args");
    /**
     * Type byte 10 and id 1; the read case expects the same pair and stores through o().
     */
    private static final org.apache.a.a.c DATE_FIELD_DESC = new org.apache.a.a.c("date", (byte)10, (short)1);

    /**
     * Defaults to 0.
     */
    private long date;

    // Whether date has been read.
    private boolean[] issetBits = new boolean[1];

    /**
     * Only date is compared and issetBits is ignored, so an unread holder equals one that read 0.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == null)
        return false;
      if (!(obj instanceof FindNewTosArgs2))
        return false;
      FindNewTosArgs2 that = (FindNewTosArgs2)obj;

      if (this.date != that.date)
        return false;

      return true;
    }

    /**
     * 1*8191 plus whatever org.apache.a.d.a returns for date.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + org.apache.a.d.a(date);
      return hashCode;
    }

    /**
     * One case: id 1 with type byte 10 stores o() into date and sets issetBits[0]; anything else
     * goes to j.a.
     */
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

    /**
     * Writes the date descriptor and value every time, whatever issetBits holds. This b declares
     * org.apache.a.b.c rather than org.apache.a.h.
     */
    @Override
    public final void b(org.apache.a.a.g _oprot) throws org.apache.a.b.c {
      _oprot.a();

      _oprot.a(DATE_FIELD_DESC);
      _oprot.a(this.date);

      _oprot.c();
      _oprot.b();
    }

    /**
     * Prints date as a decimal long.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("findNewTos_args(");
      sb.append("date:"); sb.append(this.date);
      sb.append(")");
      return sb.toString();
    }

    // No required fields to check.
    @Override
    public final void a() {
    }
  }

	/**
	 * Reply holder for findNewTosL: a String success under id 0 and an optional ProjectXException
	 * under id 1. Client.receiveFindNewTosL returns success when present, throws the exception
	 * otherwise, and raises its own error when neither arrived.
	 */
	public static class FindNewTosLResult extends org.apache.a.k implements org.apache.a.c {

		/**
		 * Non-null once a result has been read; only a assigns it.
		 */
		private String success;
		private ProjectXException projectXException;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("findNewTosL_result");
		private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)11, (short)0);
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

		/**
		 * Public because Client.receiveFindNewTosL tests it before looking at the exception.
		 */
		public final boolean isSetSuccess() {
			return this.success != null;
		}

		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		/**
		 * Each field must be null on both sides or set on both and equal: success by String.equals
		 * and the exception by equalsStruct. A non-FindNewTosLResult gives false.
		 */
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

		/**
		 * Starts at 8191, which equals the 1*8191 first step of the other holders, so the numbers
		 * match theirs: 8191+524287 = 532478 without a success, and 67084289 when the exception is
		 * absent too.
		 */
		@Override
		public int hashCode() {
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

		/**
		 * Reads success from q() under id 0 with type byte 11 and the exception under id 1 with
		 * byte 12; other descriptors go to j.a, and a b of 0 ends the loop before iprot.f().
		 */
		@Override
		public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
			iprot.e();
			org.apache.a.a.c field;
			while (true) {
				field = iprot.g();
				if (field.b == 0) 
					break;
				switch (field.c) {
				case 0: 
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

		/**
		 * At most one field is written: success when set, and the exception only when success is
		 * null.
		 */
		@Override
		public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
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

		/**
		 * Both fields print, null ones as the text null.
		 */
		@Override
		public String toString() {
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
	 * Request holder for findNewTosL, written under the name findNewTosL_args: a long date under
	 * id 1 with type byte 10 and an optional Rank language under id 2 with type byte 8.
	 * Client.findNewTosL fills both, passing its first parameter as date and setting
	 * issetBitfield[0].
	 */
	public static class FindNewTosArgs extends org.apache.a.k implements org.apache.a.c {

		/**
		 * Written by b every time, so 0 goes out when nothing was assigned.
		 */
		long date;
		/**
		 * Sent and hashed through its value field rather than as an object; null leaves id 2 out
		 * of the struct.
		 */
		Rank language;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("findNewTosL_args");
		private static final org.apache.a.a.c DATE_FIELD_DESC = new org.apache.a.a.c("date", (byte)10, (short)1);
		private static final org.apache.a.a.c LANGUAGE_FIELD_DESC = new org.apache.a.a.c("language", (byte)8, (short)2);
		/**
		 * Entry 0 records that date was read or assigned; b does not consult it.
		 */
		boolean[] issetBitfield = new boolean[1];

		private boolean isSetLanguage() {
			return this.language != null;
		}

		/**
		 * date is compared by value first; language then follows the null-matches-only-null rule
		 * and Rank.equals.
		 */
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

		/**
		 * 8191 plus org.apache.a.d.a(date), then the language marker; a set language adds
		 * language.value rather than its hashCode.
		 */
		@Override
		public int hashCode() {
			int hash = 8191 + org.apache.a.d.a(this.date);
			hash = hash * 8191 + (isSetLanguage() ? 131071 : 524287);
			if (isSetLanguage()) {
				hash = hash * 8191 + this.language.value;
			}
			return hash;
		}

		/**
		 * Case 1 stores o() as date and sets issetBitfield[0]; case 2 turns the integer from n()
		 * into a Rank through Rank.fromValue. Other ids and mismatched type bytes go to j.a.
		 */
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
						this.issetBitfield[0] = true;
					} else {
						org.apache.a.a.j.a(iprot, field.b);
					}
					break;
				case 2: 
					if (field.b == 8) {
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

		/**
		 * date is written first and unconditionally; language follows only when non-null, as its
		 * value integer.
		 */
		@Override
		public final void b(org.apache.a.a.g oprot) throws org.apache.a.b.c {
			oprot.a();
			oprot.a(DATE_FIELD_DESC);
			oprot.a(this.date);
			if (this.language != null) {
				oprot.a(LANGUAGE_FIELD_DESC);
				oprot.a(this.language.value);
			}
			oprot.c();
			oprot.b();
		}

		/**
		 * date prints as a long; language prints through Rank's toString, or as null.
		 */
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

	/**
	 * Reply holder for acceptTOS with only an optional ProjectXException under id 1;
	 * Client.receiveAcceptTos returns true whenever it is null.
	 */
	public static class AcceptTosResult extends org.apache.a.k implements org.apache.a.c {

		private ProjectXException projectXException;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("acceptTOS_result");
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		/**
		 * Both null is equal, one null is not, and two present exceptions are compared with
		 * equalsStruct; anything that is not an AcceptTosResult is unequal.
		 */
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

		/**
		 * 8191 plus the marker, then the exception's hash when set; with an exception present that
		 * is 139262*8191 = 1140695042 plus its hash.
		 */
		@Override
		public int hashCode() {
			int hash = 8191 + (isSetProjectXException() ? 131071 : 524287);
			if (isSetProjectXException()) {
				hash = hash * 8191 + this.projectXException.hashCode();
			}
			return hash;
		}

		/**
		 * One case: id 1 with type byte 12 builds a ProjectXException and hands it iprot; every
		 * other descriptor goes to j.a until b is 0.
		 */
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

		/**
		 * Writes the exception only when set, between oprot.a() and the closing c() and b().
		 */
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

		/**
		 * Prints the exception or the text null.
		 */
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

	/**
	 * Request holder for acceptTOS: an optional String appId under id 1 and a long date under id
	 * 2. Client.acceptTos fills both and sets issetBitfield[0]; b writes date whether or not that
	 * flag is set.
	 */
	public static class AcceptTosArgs extends org.apache.a.k implements org.apache.a.c {

		String appId;
		/**
		 * Primitive, so it defaults to 0 and is written every time.
		 */
		long date;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("acceptTOS_args");
		private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
		private static final org.apache.a.a.c DATE_FIELD_DESC = new org.apache.a.a.c("date", (byte)10, (short)2);
		boolean[] issetBitfield = new boolean[1];

		private boolean isSetAppId() {
			return this.appId != null;
		}

		/**
		 * appId first, by the null rule and String.equals, then date by value; issetBitfield takes
		 * no part.
		 */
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

					if (this.date != that2.date) {
						return false;
					}
					return true;
				}
			} else {
				return false;
			}
		}

		/**
		 * The appId round comes first, then 8191 times the running value plus
		 * org.apache.a.d.a(date). With appId null the first step gives 532478 before date is mixed
		 * in.
		 */
		@Override
		public int hashCode() {
			int hash = 8191 + (isSetAppId() ? 131071 : 524287);
			if (isSetAppId()) {
				hash = hash * 8191 + this.appId.hashCode();
			}
			hash = hash * 8191 + org.apache.a.d.a(this.date);
			return hash;
		}

		/**
		 * Case 1 reads appId from q(); case 2 reads date from o() and sets issetBitfield[0]. Other
		 * descriptors go to j.a.
		 */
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
						this.issetBitfield[0] = true;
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
		 * appId goes out only when non-null; the date descriptor and value are written after it
		 * every time.
		 */
		@Override
		public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
			oprot.a();
			if (this.appId != null) {
				oprot.a(APP_ID_FIELD_DESC);
				oprot.a(this.appId);
			}

			oprot.a(DATE_FIELD_DESC);
			oprot.a(this.date);
			oprot.c();
			oprot.b();
		}

		/**
		 * appId prints or shows null; date prints as a long.
		 */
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

	/**
	 * Reply holder for saveUserPrefs, with an optional ProjectXException under id 1 and no success
	 * value; Client.receiveSaveUserPrefs returns true unless the exception is set.
	 */
	public static class SaveUserPrefsResult extends org.apache.a.k implements org.apache.a.c {

		private ProjectXException projectXException;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("saveUserPrefs_result");
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		/**
		 * Usual exception-only comparison: null matches only null and present exceptions go
		 * through equalsStruct.
		 */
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

		/**
		 * 8191 plus 131071 or 524287, then the exception's hash when set.
		 */
		@Override
		public int hashCode() {
			int hash = 8191 + (isSetProjectXException() ? 131071 : 524287);
			if (isSetProjectXException()) {
				hash = hash * 8191 + this.projectXException.hashCode();
			}
			return hash;
		}

		/**
		 * Only id 1 with type byte 12 is stored; all other descriptors are passed to j.a, and
		 * iprot.f() follows the b of 0.
		 */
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

		/**
		 * Writes nothing between oprot.a() and c() when there is no exception.
		 */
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

		/**
		 * Prints the exception or null.
		 */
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
	 * Request holder for saveUserPrefs: an optional appId under id 1 and an optional
	 * String-to-String map under id 2 with type byte 13. Unlike the plain holders it runs a() both
	 * after reading and before writing, and a() passes the map with its name to the inherited
	 * two-argument a whenever the map is set.
	 */
	public static class SaveUserPrefsArgs extends org.apache.a.k implements org.apache.a.c {

		String appId;
		/**
		 * Client.saveUserPrefs stores the caller's map here by reference, without copying. Null
		 * leaves id 2 out of the struct; an empty map is still written, with a size of 0.
		 */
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

		/**
		 * appId then prefs, each null matching only null; set maps use HashMap.equals, so two maps
		 * with the same entries match whatever their insertion order.
		 */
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

		/**
		 * Two rounds; the map contributes HashMap.hashCode(), the sum of its entry hashes, so
		 * insertion order does not change the result.
		 */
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

		/**
		 * Case 2 reads a map only when the type byte is 13. a() runs after the loop and iprot.f(),
		 * so the check sees the fully read holder.
		 */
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
						// mapHeader.c is the entry count: the loop reads that many key and value
						// strings, alternating key then value.
						org.apache.a.a.e mapHeader = iprot.h();
						// Capacity is twice the announced count, so 3 entries ask for 6. A
						// negative count makes 2*c negative, and the HashMap constructor then
						// throws IllegalArgumentException before any entry is read.
						this.prefs = new HashMap<String, String>(2 * mapHeader.c);
						for (int i = 0; i < mapHeader.c; ++i) {
							String key = iprot.q();
							String value = iprot.q();
							// put replaces on a repeated key, so input that repeats a key leaves
							// fewer entries than mapHeader.c, holding the last value read.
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
			a();
		}

		/**
		 * a() runs before oprot.a(), so if it throws, nothing of this struct has been written.
		 */
		@Override
		public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
			a();
			oprot.a();
			if (this.appId != null) {
				oprot.a(APP_ID_FIELD_DESC);
				oprot.a(this.appId);
			}

			if (this.prefs != null) {
				oprot.a(PREFS_FIELD_DESC);
				// The header gives type byte 11 for keys and values plus the current size; the
				// loop then writes key, value, key, value in HashMap iteration order, which need
				// not match insertion order.
				oprot.a(new org.apache.a.a.e((byte)11, (byte)11, this.prefs.size()));
				for (String prefKey : this.prefs.keySet()) {
					oprot.a(prefKey);
					// The value is looked up again by key instead of taken from an entry; a null
					// value is passed on to oprot.a as it is.
					oprot.a(this.prefs.get(prefKey));
				}
			}
			oprot.c();
			oprot.b();
		}

		/**
		 * prefs prints through HashMap.toString, in iteration order.
		 */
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

		/**
		 * Passes only a non-null map to the inherited two-argument a, under the name prefs; appId
		 * is not checked.
		 */
		@Override
		public final void a() throws org.apache.a.a.h {
			if (this.prefs != null) {
				a(this.prefs, "prefs");
			}
		}
	}

	/**
	 * Reply holder for saveStackTrace that holds only an optional ProjectXException under id 1;
	 * Client.receiveSaveStackTrace throws it when set and returns true otherwise.
	 */
	public static class SaveStackTraceResult extends org.apache.a.k implements org.apache.a.c {

		private ProjectXException projectXException;

		private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("saveStackTrace_result");
		private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

		private boolean isSetProjectXException() {
			return this.projectXException != null;
		}

		/**
		 * Exception-only comparison: null matches only null, and present values go through
		 * equalsStruct.
		 */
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

		/**
		 * With the exception set: 139262, then times 8191 plus its hash, wrapping on overflow.
		 */
		@Override
		public int hashCode() {
			int hash = 8191 + (isSetProjectXException() ? 131071 : 524287);
			if (isSetProjectXException()) {
				hash = hash * 8191 + this.projectXException.hashCode();
			}
			return hash;
		}

		/**
		 * Stores id 1 only with type byte 12, as a freshly built ProjectXException; the rest goes
		 * to j.a.
		 */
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

		/**
		 * Writes the exception descriptor and body only when set.
		 */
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

		/**
		 * Prints the exception or null.
		 */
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

    /**
     * Request holder for saveStackTrace with seven fields in id order: appId, tm (a long), os (a
     * Phase sent as its integer value), device, actionIndex (an int), stack and locale. The two
     * primitives are written every time and each object field only when non-null.
     * Client.saveStackTrace fills all seven and sets both entries of issetFlags.
     */
    public static class SaveStackTraceArgs extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("saveStackTrace_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
        /**
         * Type byte 10 with id 2; the read case checks 10 and stores through o().
         */
        private static final org.apache.a.a.c TM_FIELD_DESC = new org.apache.a.a.c("tm", (byte)10, (short)2);
        /**
         * Type byte 8 with id 3; os is written as its value integer and read back through
         * Phase.fromValue.
         */
        private static final org.apache.a.a.c OS_FIELD_DESC = new org.apache.a.a.c("os", (byte)8, (short)3);
        private static final org.apache.a.a.c DEVICE_FIELD_DESC = new org.apache.a.a.c("device", (byte)11, (short)4);
        /**
         * Type byte 8 with id 5, the same byte as os, so only the ids separate the two in the
         * switch.
         */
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
        /**
         * Index of actionIndex's entry in issetFlags; tm uses index 0.
         */
        private static final int __ACTIONINDEX_ISSET_ID = 1;
        /**
         * Two entries, indexed by the constants above; the read path and Client set them, while b
         * writes tm and actionIndex without looking at them.
         */
        boolean[] issetFlags = new boolean[2];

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

        /**
         * Compares appId, tm, os, device, actionIndex, stack and locale in that order. Object
         * fields use the null-matches-only-null rule, tm and actionIndex are compared by value,
         * and issetFlags is ignored.
         */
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
                if (this_present_appId || that_present_appId) {
                    if (!(this_present_appId && that_present_appId))
                        return false;
                    if (!this.appId.equals(other.appId))
                        return false;
                }

                if (this.tm != other.tm)
                    return false;

                boolean this_present_os = this.isSetOs();
                boolean that_present_os = other.isSetOs();
                if (this_present_os || that_present_os) {
                    if (!(this_present_os && that_present_os))
                        return false;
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

        /**
         * Seven rounds in id order. tm adds org.apache.a.d.a(tm) and actionIndex adds itself with
         * no presence marker, since neither can be null; os adds its value integer rather than its
         * hashCode.
         */
        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetAppId()) ? 131071 : 524287);
            if (isSetAppId())
                hash = hash * 8191 + appId.hashCode();

            hash = hash * 8191 + org.apache.a.d.a(tm);

            hash = hash * 8191 + ((isSetOs()) ? 131071 : 524287);
            if (isSetOs())
                hash = hash * 8191 + os.value;

            hash = hash * 8191 + ((isSetDevice()) ? 131071 : 524287);
            if (isSetDevice())
                hash = hash * 8191 + device.hashCode();

            hash = hash * 8191 + actionIndex;

            hash = hash * 8191 + ((isSetStack()) ? 131071 : 524287);
            if (isSetStack())
                hash = hash * 8191 + stack.hashCode();

            hash = hash * 8191 + ((isSetLocale()) ? 131071 : 524287);
            if (isSetLocale())
                hash = hash * 8191 + locale.hashCode();

            return hash;
        }

        /**
         * Seven cases, each storing only when the type byte matches: q() for the four Strings, o()
         * for tm, n() for actionIndex and, through Phase.fromValue, for os. The two primitive
         * cases also set their issetFlags entry; unknown ids and wrong types go to j.a.
         */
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
                  if (field.b == 11) {
                    this.appId = iprot.q();
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 2:
                  if (field.b == 10) {
                    this.tm = iprot.o();
                    this.issetFlags[__TM_ISSET_ID] = true;
                  } else { 
                    org.apache.a.a.j.a(iprot, field.b);
                  }
                  break;
                case 3:
                  if (field.b == 8) {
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
                    this.issetFlags[__ACTIONINDEX_ISSET_ID] = true;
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
                default:
                  org.apache.a.a.j.a(iprot, field.b);
                  break;
              }
            }
            iprot.f();
        }

        /**
         * Writes in id order. tm and actionIndex go out unconditionally, so an unassigned tm is
         * sent as 0; the five object fields are skipped when null.
         */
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
            oprot.c();
            oprot.b();
        }

        /**
         * Every field is printed, null ones as the text null, including the whole stack string.
         */
        @Override
        public String toString() {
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
     * Reply holder for setLanguage with only an optional ProjectXException under id 1;
     * Client.receiveSetLanguage returns true when none arrived.
     */
    public static class SetLanguageResult extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("setLanguage_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

        /**
         * Null when the reply reported no error.
         */
        private com.telrilin.projectx.errors.ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Null matches only null; two present exceptions go through equalsStruct.
         */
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
                    if (!this.projectXException.equalsStruct(other.projectXException))
                        return false;
                }

                return true;
            }
            return false;
        }

        /**
         * One round: 532478 with no exception, or 139262*8191 plus the exception's hash with one.
         */
        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
            if (isSetProjectXException())
                hash = hash * 8191 + projectXException.hashCode();

            return hash;
        }

        /**
         * Only id 1 with type byte 12 is stored, as a fresh ProjectXException; all else goes to
         * j.a.
         */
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

        /**
         * Exception written only when set.
         */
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

        /**
         * Prints the exception or null.
         */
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
     * Request holder for setLanguage: an optional appId under id 1 and an optional Rank under id
     * 2, sent as its integer with type byte 8. Client.setLanguage assigns both from its
     * parameters.
     */
    public static class SetLanguageArgs extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("setLanguage_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
        private static final org.apache.a.a.c LANG_FIELD_DESC = new org.apache.a.a.c("lang", (byte)8, (short)2);

        String appId;
        /**
         * Written as lang.value and rebuilt with Rank.fromValue on read; null leaves id 2 out.
         */
        com.telrilin.projectx.rpc.Rank lang;

        private boolean isSetAppId() {
            return this.appId != null;
        }

        private boolean isSetLang() {
            return this.lang != null;
        }

        /**
         * appId by String.equals and lang by Rank.equals, both under the null-matches-only-null
         * rule.
         */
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

        /**
         * lang adds its value integer when set. With both fields null the result is 67084289, the
         * same as any holder here with two object fields that are both absent.
         */
        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetAppId()) ? 131071 : 524287);
            if (isSetAppId())
                hash = hash * 8191 + appId.hashCode();

            hash = hash * 8191 + ((isSetLang()) ? 131071 : 524287);
            if (isSetLang())
                hash = hash * 8191 + lang.value;

            return hash;
        }

        /**
         * Case 2 converts n() with Rank.fromValue; a lang sent with a type byte other than 8 goes
         * to j.a and lang keeps its previous value.
         */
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

        /**
         * appId then lang, each only when non-null.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.lang != null) {
                oprot.a(LANG_FIELD_DESC);
                oprot.a(this.lang.value);
            }
            oprot.c();
            oprot.b();
        }

        /**
         * lang prints through Rank's toString, not as its integer.
         */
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
     * Reply holder for updateBuildVersion: an optional ProjectXException under id 1 and nothing
     * else.
     */
    public static class UpdateBuildVersionResult extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updateBuildVersion_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

        private com.telrilin.projectx.errors.ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Same exception-only comparison as the other result holders.
         */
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
                    if (!this.projectXException.equalsStruct(other.projectXException))
                        return false;
                }

                return true;
            }
            return false;
        }

        /**
         * 532478 without an exception; with one, 139262*8191 plus its hash.
         */
        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
            if (isSetProjectXException())
                hash = hash * 8191 + projectXException.hashCode();

            return hash;
        }

        /**
         * Id 1 with type byte 12 is read into a fresh ProjectXException; other descriptors go to
         * j.a.
         */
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

        /**
         * Only a set exception is written.
         */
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

        /**
         * Prints the exception or null.
         */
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
     * Request holder for updateBuildVersion: appId under id 1 and version under id 2, both
     * optional Strings with type byte 11. Client.updateBuildVersion fills them from its two
     * parameters in that order.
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

        /**
         * appId then version, null matching only null and set values compared with String.equals.
         */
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

        /**
         * Both null gives 67084289; each set field adds its String hash after the 131071 marker.
         */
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
         * Both cases read through q() only when the type byte is 11; anything else goes to j.a.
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

        /**
         * Each field is written only when non-null, appId first.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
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

        /**
         * Both fields print, null as the text null.
         */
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
     * Reply holder for updateCountryCode, an optional ProjectXException under id 1.
     */
    public static class UpdateCountryCodeResult extends org.apache.a.k implements org.apache.a.c {

        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updateCountryCode_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

        private com.telrilin.projectx.errors.ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Exception-only comparison by presence and then equalsStruct.
         */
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

        /**
         * One marker-and-value round over the exception.
         */
        @Override
        public int hashCode() {
            int hash = 1;

            hash = hash * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
            if (isSetProjectXException())
                hash = hash * 8191 + projectXException.hashCode();

            return hash;
        }

        /**
         * Stores id 1 with type byte 12; the rest goes to j.a.
         */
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

        /**
         * Exception written only when set.
         */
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

        /**
         * Prints the exception or null.
         */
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
     * Request holder for updateCountryCode: appId under id 1 and code under id 2, both optional
     * Strings. Client.updateCountryCode assigns its two parameters directly.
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

        /**
         * appId then code by the null rule and String.equals.
         */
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

        /**
         * Two marker-and-value rounds, giving 67084289 when both fields are null.
         */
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
         * Ids 1 and 2 are read through q() when the type byte is 11; other descriptors go to j.a.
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

        /**
         * appId then code, each only when non-null.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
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

        /**
         * Prints both fields, null as the text null.
         */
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

  /**
   * Request-side holder written under the name GetMissionFinishTimeArgs with two optional Strings,
   * appId under id 1 and missionId under id 2. Both fields are private and assigned only in a, so
   * an instance created in code writes an empty struct.
   */
  public static class GetMissionFinishTimeArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("GetMissionFinishTimeArgs");

    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c MISSION_ID_FIELD_DESC = new org.apache.a.a.c("missionId", (byte)11, (short)2);

    private String appId;
    private String missionId;

    private boolean isSetAppId() {
      return this.appId != null;
    }

    private boolean isSetMissionId() {
      return this.missionId != null;
    }

    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof GetMissionFinishTimeArgs) {
        GetMissionFinishTimeArgs that = (GetMissionFinishTimeArgs)other;
        if (that == null)
          return false;

        // true && x is just x, so the leading true does not change the result.
        boolean this_present_appId = true && this.isSetAppId();
        boolean that_present_appId = true && that.isSetAppId();
        if (this_present_appId || that_present_appId) {
          if (!(this_present_appId && that_present_appId))
            return false;
          if (!this.appId.equals(that.appId))
            return false;
        }

        boolean this_present_missionId = true && this.isSetMissionId();
        boolean that_present_missionId = true && that.isSetMissionId();
        if (this_present_missionId || that_present_missionId) {
          if (!(this_present_missionId && that_present_missionId))
            return false;
          if (!this.missionId.equals(that.missionId))
            return false;
        }

        return true;
      }
      return false;
    }

    /**
     * Two rounds; with both fields null the value is 67084289.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      hashCode = hashCode * 8191 + ((isSetMissionId()) ? 131071 : 524287);
      if (isSetMissionId())
        hashCode = hashCode * 8191 + missionId.hashCode();

      return hashCode;
    }

    /**
     * Ids 1 and 2 are read as Strings through q() when the type byte is 11; everything else goes
     * to j.a.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      iprot.e();
      while (true)
      {
        field = iprot.g();
        // field type 0 ends the struct
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
          case 1:
            // field type 11 is a string
            if (field.b == 11) {
              this.appId = iprot.q();
            } else {
              org.apache.a.a.j.a(iprot, field.b);
            }
            break;
          case 2:
            if (field.b == 11) {
              this.missionId = iprot.q();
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
     * Writes appId then missionId, each only when non-null.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();
      if (this.appId != null) {
        oprot.a(APP_ID_FIELD_DESC);
        oprot.a(this.appId);
      }
      if (this.missionId != null) {
        oprot.a(MISSION_ID_FIELD_DESC);
        oprot.a(this.missionId);
      }
      oprot.c();
      oprot.b();
    }

    /**
     * Prints both fields, null as the text null.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("GetMissionFinishTimeArgs(");
      sb.append("appId:");
      if (this.appId == null) {
        sb.append("null");
      } else {
        sb.append(this.appId);
      }
      sb.append(", ");
      sb.append("missionId:");
      if (this.missionId == null) {
        sb.append("null");
      } else {
        sb.append(this.missionId);
      }
      sb.append(")");
      return sb.toString();
    }

    @Override
    public final void a() {
    }

  }



  /**
   * Result-side holder written under the name GetMissionFinishTimeResult: a long success under id
   * 0 and an optional ProjectXException under id 1. Receipt of success is flagged in
   * isSetFlags[0], and b writes success only when that flag is set.
   */
  public static class GetMissionFinishTimeResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("GetMissionFinishTimeResult");

    /**
     * Type byte 10 with id 0, the pair case 0 in a accepts.
     */
    private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)10, (short)0);
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    /**
     * Defaults to 0; equals and hashCode use it by value whatever the flag says.
     */
    private long success;
    private ProjectXException projectXException;
    // index 0: whether success was set
    private boolean[] isSetFlags = new boolean[1];

    private boolean isSetProjectXException() {
      return this.projectXException != null;
    }

    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof GetMissionFinishTimeResult) {
        GetMissionFinishTimeResult that = (GetMissionFinishTimeResult)other;
        if (that == null)
          return false;

        // Both presence flags are fixed to true, so this block reduces to comparing success by
        // value.
        boolean this_present_success = true;
        boolean that_present_success = true;
        if (this_present_success || that_present_success) {
          if (!(this_present_success && that_present_success))
            return false;
          if (this.success != that.success)
            return false;
        }

        boolean this_present_projectXException = true && this.isSetProjectXException();
        boolean that_present_projectXException = true && that.isSetProjectXException();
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

    /**
     * 1*8191 plus org.apache.a.d.a(success), then the exception marker and, when set, its hash.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + org.apache.a.d.a(success);

      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

    /**
     * Case 0 stores o() and sets isSetFlags[0]; case 1 builds a ProjectXException and hands it
     * iprot. Other ids and wrong types go to j.a.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      iprot.e();
      while (true)
      {
        field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
          case 0:
            // field type 10 is a 64-bit integer
            if (field.b == 10) {
              this.success = iprot.o();
              this.isSetFlags[0] = true;
            } else {
              org.apache.a.a.j.a(iprot, field.b);
            }
            break;
          case 1:
            // field type 12 is a struct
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
     * success goes out only when isSetFlags[0] is set, even when it is 0; without the flag the
     * exception is tried, and with neither the struct is empty.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();

      if (this.isSetFlags[0]) {
        oprot.a(SUCCESS_FIELD_DESC);
        oprot.a(this.success);
      } else if (this.isSetProjectXException()) {
        oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(oprot);
      }

      oprot.c();
      oprot.b();
    }

    /**
     * success prints as a long even when never received, showing 0.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("GetMissionFinishTimeResult(");
      sb.append("success:");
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



  /**
   * Request-side holder written under the name GetUserProfileChapterPageArgs: appId under id 1 and
   * chapterId under id 2, both private optional Strings that only a assigns.
   */
  public static class GetUserProfileChapterPageArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("GetUserProfileChapterPageArgs");

    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c CHAPTER_ID_FIELD_DESC = new org.apache.a.a.c("chapterId", (byte)11, (short)2);

    private String appId;
    private String chapterId;

    private boolean isSetAppId() {
      return this.appId != null;
    }

    private boolean isSetChapterId() {
      return this.chapterId != null;
    }

    /**
     * Both fields compared in id order with the null rule and String.equals.
     */
    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof GetUserProfileChapterPageArgs) {
        GetUserProfileChapterPageArgs that = (GetUserProfileChapterPageArgs)other;
        if (that == null)
          return false;

        boolean this_present_appId = true && this.isSetAppId();
        boolean that_present_appId = true && that.isSetAppId();
        if (this_present_appId || that_present_appId) {
          if (!(this_present_appId && that_present_appId))
            return false;
          if (!this.appId.equals(that.appId))
            return false;
        }

        boolean this_present_chapterId = true && this.isSetChapterId();
        boolean that_present_chapterId = true && that.isSetChapterId();
        if (this_present_chapterId || that_present_chapterId) {
          if (!(this_present_chapterId && that_present_chapterId))
            return false;
          if (!this.chapterId.equals(that.chapterId))
            return false;
        }

        return true;
      }
      return false;
    }

    /**
     * Two rounds, 67084289 when both fields are null.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      hashCode = hashCode * 8191 + ((isSetChapterId()) ? 131071 : 524287);
      if (isSetChapterId())
        hashCode = hashCode * 8191 + chapterId.hashCode();

      return hashCode;
    }

    /**
     * Reads the two Strings through q() when the type byte is 11; other descriptors go to j.a.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      iprot.e();
      while (true)
      {
        field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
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
              this.chapterId = iprot.q();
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
     * Writes each field only when non-null.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();
      if (this.appId != null) {
        oprot.a(APP_ID_FIELD_DESC);
        oprot.a(this.appId);
      }
      if (this.chapterId != null) {
        oprot.a(CHAPTER_ID_FIELD_DESC);
        oprot.a(this.chapterId);
      }
      oprot.c();
      oprot.b();
    }

    /**
     * Prints both fields, null as the text null.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("GetUserProfileChapterPageArgs(");
      sb.append("appId:");
      if (this.appId == null) {
        sb.append("null");
      } else {
        sb.append(this.appId);
      }
      sb.append(", ");
      sb.append("chapterId:");
      if (this.chapterId == null) {
        sb.append("null");
      } else {
        sb.append(this.chapterId);
      }
      sb.append(")");
      return sb.toString();
    }

    @Override
    public final void a() {
    }

  }



  /**
   * Result-side holder written under the name GetUserProfileChapterPageResult: a UserProgress
   * success under id 0 and an optional ProjectXException under id 1, both nested with type byte
   * 12. After reading, a() passes a non-null success to the inherited two-argument a.
   */
  public static class GetUserProfileChapterPageResult extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("GetUserProfileChapterPageResult");

    private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)12, (short)0);
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    private UserProgress success;
    private ProjectXException projectXException;

    private boolean isSetSuccess() {
      return this.success != null;
    }

    private boolean isSetProjectXException() {
      return this.projectXException != null;
    }

    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof GetUserProfileChapterPageResult) {
        GetUserProfileChapterPageResult that = (GetUserProfileChapterPageResult)other;
        if (that == null)
          return false;

        boolean this_present_success = true && this.isSetSuccess();
        boolean that_present_success = true && that.isSetSuccess();
        if (this_present_success || that_present_success) {
          if (!(this_present_success && that_present_success))
            return false;
          // UserProgress is compared with deepEquals rather than equals.
          if (!this.success.deepEquals(that.success))
            return false;
        }

        boolean this_present_projectXException = true && this.isSetProjectXException();
        boolean that_present_projectXException = true && that.isSetProjectXException();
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

    /**
     * success adds UserProgress.hashCode() after the 131071 marker when set, then the exception
     * round follows.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetSuccess()) ? 131071 : 524287);
      if (isSetSuccess())
        hashCode = hashCode * 8191 + success.hashCode();

      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

    /**
     * Both cases build a fresh nested object and hand it iprot through its a; other descriptors go
     * to j.a.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      iprot.e();
      while (true)
      {
        field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
          case 0:
            if (field.b == 12) {
              this.success = new UserProgress();
              this.success.a(iprot);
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
      // The check runs only after iprot.f(), once both fields have been read.
      a();
    }

    /**
     * success, when set, is written through its own b, and the exception only when success is
     * null.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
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

    /**
     * Prints both fields, null as the text null.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("GetUserProfileChapterPageResult(");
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
     * Only success is passed to the inherited check, and only when set.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
      if (this.success != null) {
        a(this.success, "success");
      }
    }

  }



  /**
   * Request holder for restoreSession with a single optional appId under id 1;
   * Client.restoreSession assigns it directly.
   */
  public static class RestoreSessionArgs extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("restoreSession_args");

    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);

    String appId;

    private boolean isSetAppId() {
      return this.appId != null;
    }

    /**
     * appId compared by the null rule and String.equals.
     */
    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof RestoreSessionArgs) {
        RestoreSessionArgs that = (RestoreSessionArgs)other;
        if (that == null)
          return false;

        boolean this_present_appId = true && this.isSetAppId();
        boolean that_present_appId = true && that.isSetAppId();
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

    /**
     * One round: 532478 without appId, 139262*8191 plus its hash with one.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      return hashCode;
    }

    /**
     * Id 1 with type byte 11 sets appId; everything else goes to j.a.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      iprot.e();
      while (true)
      {
        field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
          case 1:
            if (field.b == 11) {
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

    /**
     * appId written only when non-null.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();
      if (this.appId != null) {
        oprot.a(APP_ID_FIELD_DESC);
        oprot.a(this.appId);
      }
      oprot.c();
      oprot.b();
    }

    /**
     * Prints appId or null.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("restoreSession_args(");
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



  /**
   * Reply holder for restoreSession with only an optional ProjectXException under id 1;
   * Client.receiveRestoreSession returns true when none arrived.
   */
  public static class RestoreSessionResult extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("restoreSession_result");

    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    private ProjectXException projectXException;

    private boolean isSetProjectXException() {
      return this.projectXException != null;
    }

    /**
     * Exception-only comparison: presence first, then equalsStruct.
     */
    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof RestoreSessionResult) {
        RestoreSessionResult that = (RestoreSessionResult)other;
        if (that == null)
          return false;

        boolean this_present_projectXException = true && this.isSetProjectXException();
        boolean that_present_projectXException = true && that.isSetProjectXException();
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

    /**
     * One marker-and-value round over the exception.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

    /**
     * Stores id 1 with type byte 12; other descriptors go to j.a.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      iprot.e();
      while (true)
      {
        field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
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

    /**
     * Only a set exception is written.
     */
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

    /**
     * Prints the exception or null.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("restoreSession_result(");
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
   * Request holder for updatePushDeviceToken: appId under id 1 and token under id 2, both optional
   * Strings. Client.updatePushDeviceToken puts its second parameter into token.
   */
  public static class UpdatePushDeviceTokenArgs extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updatePushDeviceToken_args");

    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c TOKEN_FIELD_DESC = new org.apache.a.a.c("token", (byte)11, (short)2);

    String appId;
    String token;

    private boolean isSetAppId() {
      return this.appId != null;
    }

    private boolean isSetToken() {
      return this.token != null;
    }

    /**
     * appId then token, by the null rule and String.equals.
     */
    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof UpdatePushDeviceTokenArgs) {
        UpdatePushDeviceTokenArgs that = (UpdatePushDeviceTokenArgs)other;
        if (that == null)
          return false;

        boolean this_present_appId = true && this.isSetAppId();
        boolean that_present_appId = true && that.isSetAppId();
        if (this_present_appId || that_present_appId) {
          if (!(this_present_appId && that_present_appId))
            return false;
          if (!this.appId.equals(that.appId))
            return false;
        }

        boolean this_present_token = true && this.isSetToken();
        boolean that_present_token = true && that.isSetToken();
        if (this_present_token || that_present_token) {
          if (!(this_present_token && that_present_token))
            return false;
          if (!this.token.equals(that.token))
            return false;
        }

        return true;
      }
      return false;
    }

    /**
     * Two rounds, 67084289 when both are null.
     */
    @Override
    public int hashCode() {
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      hashCode = hashCode * 8191 + ((isSetToken()) ? 131071 : 524287);
      if (isSetToken())
        hashCode = hashCode * 8191 + token.hashCode();

      return hashCode;
    }

    /**
     * Ids 1 and 2 read through q() with type byte 11; others go to j.a.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      iprot.e();
      while (true)
      {
        field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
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
              this.token = iprot.q();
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
     * Each field written only when non-null, appId first.
     */
    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();
      if (this.appId != null) {
        oprot.a(APP_ID_FIELD_DESC);
        oprot.a(this.appId);
      }
      if (this.token != null) {
        oprot.a(TOKEN_FIELD_DESC);
        oprot.a(this.token);
      }
      oprot.c();
      oprot.b();
    }

    /**
     * Prints both fields, null as the text null.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("updatePushDeviceToken_args(");
      sb.append("appId:");
      if (this.appId == null) {
        sb.append("null");
      } else {
        sb.append(this.appId);
      }
      sb.append(", ");
      sb.append("token:");
      if (this.token == null) {
        sb.append("null");
      } else {
        sb.append(this.token);
      }
      sb.append(")");
      return sb.toString();
    }

    @Override
    public final void a() {
    }

  }



  /**
   * Result of updatePushDeviceToken. Like RestoreSessionResult, it holds only an optional
   * ProjectXException with id 1.
   */
  public static class UpdatePushDeviceTokenResult extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updatePushDeviceToken_result");

    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    private ProjectXException projectXException;

    private boolean isSetProjectXException() {
      return this.projectXException != null;
    }

    /**
     * Presence must match on both sides, and two present exceptions are compared with
     * equalsStruct.
     */
    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof UpdatePushDeviceTokenResult) {
        UpdatePushDeviceTokenResult that = (UpdatePushDeviceTokenResult)other;
        if (that == null)
          return false;

        boolean this_present_projectXException = true && this.isSetProjectXException();
        boolean that_present_projectXException = true && that.isSetProjectXException();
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

      // With no exception this gives 1*8191+524287 = 532478, the same value as an unset
      // RestoreSessionResult. The two classes never compare equal, because equals checks the
      // class.
      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

    /**
     * Id 1 with type byte 12 becomes a fresh ProjectXException; everything else goes to j.a until
     * b is 0.
     */
    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      iprot.e();
      while (true)
      {
        field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c)
        {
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

    /**
     * Writes the exception only when set.
     */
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

    /**
     * Prints the exception or null.
     */
    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("updatePushDeviceToken_result(");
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
     * Reply holder for getProfileData: a ProfileData success under id 0 and an optional
     * ProjectXException under id 1. Unlike most readers here, a returns from inside the loop,
     * calling iprot.f() and then a() as soon as a descriptor with b 0 arrives.
     */
    public static class GetProfileDataResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getProfileData_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private ProfileData success;
        private ProjectXException projectXException;

        /**
         * Public because Client.receiveGetProfileData tests it.
         */
        public final boolean isSetSuccess() {
            return success != null;
        }

        private boolean isSetProjectXException() {
            return projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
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
                    // ProfileData is compared with equalsTo.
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

        /**
         * The usual chain written with early returns: 8191 plus the success marker, success's hash
         * if set, then the exception marker and, if set, the exception's hash.
         */
        @Override
        public int hashCode() {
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

        /**
         * Case 0 builds a ProfileData and case 1 a ProjectXException, each only when the type byte
         * is 12 and each handed iprot through its a; wrong types and other ids go to j.a.
         */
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

        /**
         * success is written through its own b when set; otherwise the exception when set.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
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

        /**
         * Prints both fields, null as the text null.
         */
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

        /**
         * Passes a non-null success to the inherited two-argument a under the name success.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (success != null) {
                a(success, "success");
            }
        }
    }

    /**
     * Request holder for getProfileData: an optional appId under id 1 and a long dataMask under id
     * 2. Client.getProfileData fills both and sets isset[0]; b writes dataMask unconditionally, as
     * 0 when unassigned.
     */
    public static class GetProfileDataArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getProfileData_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c DATA_MASK_FIELD_DESC = new org.apache.a.a.c("dataMask", (byte) 10, (short) 2);
        String appId;
        long dataMask;
        /**
         * isset[0] marks dataMask as read or assigned; b does not consult it.
         */
        boolean[] isset = new boolean[1];

        private boolean isSetAppId() {
            return appId != null;
        }

        /**
         * appId by the null rule and String.equals, then dataMask by value.
         */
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
                if (this.dataMask != other.dataMask) {
                    return false;
                }
                return true;
            }
            return false;
        }

        /**
         * appId round first, then running value times 8191 plus org.apache.a.d.a(dataMask).
         */
        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + appId.hashCode();
            }
            return (hashCode * 8191) + org.apache.a.d.a(this.dataMask);
        }

        /**
         * Case 1 reads appId through q(); case 2 reads dataMask through o() and sets isset[0]. The
         * method returns right after iprot.f() once b is 0.
         */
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
                            isset[0] = true;
                            break;
                        }
                    default:
                        org.apache.a.a.j.a(iprot, schemeField.b);
                        break;
                }
            }
        }

        /**
         * appId when non-null, then dataMask every time.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            oprot.a(DATA_MASK_FIELD_DESC);
            oprot.a(this.dataMask);
            oprot.c();
            oprot.b();
        }

        /**
         * Prints appId or null and dataMask as a long.
         */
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
     * Reply holder for globalStat: a GlobalStatPack success under id 0 and an optional
     * ProjectXException under id 1. Client.receiveGlobalStat returns success when set and throws
     * the exception otherwise.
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
                    // GlobalStatPack is compared with isEqualTo.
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

        /**
         * Same chain as the other two-field results, with success's hash added after the 131071
         * marker.
         */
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

        /**
         * Both cases build fresh nested objects when the type byte is 12. On b 0 the method calls
         * iprot.f(), then a(), then returns.
         */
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

        /**
         * success through its own b when set; the exception otherwise.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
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

        /**
         * Prints both fields, null as the text null.
         */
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

        /**
         * Checks success only, and only when non-null.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.success != null) {
                a(this.success, "success");
            }
        }
    }

    /**
     * Request holder for globalStat, which takes no arguments. Any two instances are equal and
     * hash to 1, and reading hands every descriptor to j.a until one with b 0 arrives.
     */
    public static class GlobalStatArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("globalStat_args");

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            // With no fields to compare, any GlobalStatArgs equals any other.
            return that instanceof GlobalStatArgs;
        }

        @Override
        public int hashCode() {
            // Constant, matching equals treating every instance alike.
            return 1;
        }

        /**
         * No id is known here, so each descriptor goes to j.a; the loop ends at b 0 with
         * iprot.f().
         */
        @Override
        public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
            iprot.e();
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    iprot.f();
                    return;
                }
                org.apache.a.a.j.a(iprot, field.b);
            }
        }

        /**
         * Only the opening and closing calls are written.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.b.c {
            oprot.a();
            oprot.c();
            oprot.b();
        }

        /**
         * The output is the text globalStat_args() every time.
         */
        @Override
        public String toString() {
            return new StringBuffer("globalStat_args(").append(")").toString();
        }

        @Override
        public final void a() {
        }
    }

    /**
     * Result-side holder written under the name statEvents_result, holding only an optional
     * ProjectXException under id 1.
     */
    public static class StatEventsResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("statEvents_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Presence must match, then equalsStruct decides.
         */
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

        /**
         * One round; a set exception adds its hash after the 131071 marker.
         */
        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetProjectXException() ? 131071 : 524287);
            if (isSetProjectXException()) {
                return (hashCode * 8191) + this.projectXException.hashCode();
            }
            return hashCode;
        }

        /**
         * Stores id 1 with type byte 12 and passes other descriptors to j.a; returns after
         * iprot.f().
         */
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

        /**
         * Exception written only when set.
         */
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

        /**
         * Prints the exception or null.
         */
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
     * Request-side holder named statEvents_args: an optional appId under id 1 and an optional list
     * of Event under id 2, declared with type byte 15 and named event in both the descriptor and
     * toString. a() runs after reading and before writing, passing a non-null list to the
     * inherited two-argument a.
     */
    public static class StatEventsArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("statEvents_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c EVENT_FIELD_DESC = new org.apache.a.a.c("event", (byte) 15, (short) 2);
        private String appId;
        /**
         * Order is kept on read and write. Null leaves id 2 out, while an empty list is still
         * written with a count of 0.
         */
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
                // Lists compare with ArrayList.equals, element by element in order with each
                // Event's equals, so the same events in another order are unequal.
                boolean this_present_event = isSetEvents();
                boolean that_present_event = other.isSetEvents();
                if (this_present_event || that_present_event) {
                    if (!this_present_event || !that_present_event) {
                        return false;
                    }
                    if (!this.events.equals(other.events)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * The list adds ArrayList.hashCode(), which depends on element order and each Event's
         * hashCode.
         */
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

        /**
         * Case 1 reads appId; case 2 reads a list when the type byte is 15. On b 0 the method
         * calls iprot.f(), then a(), then returns.
         */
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
                            // eventList.b is the element count; that many Events are created, each
                            // handed iprot through its a, and appended in order.
                            org.apache.a.a.d eventList = iprot.i();
                            // A negative count makes the ArrayList constructor throw
                            // IllegalArgumentException before any element is read.
                            this.events = new ArrayList<>(eventList.b);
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

        /**
         * a() runs first. Then appId when set, then the list header with element type byte 12 and
         * the size, then each Event's own b in list order.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            a();
            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_FIELD_DESC);
                oprot.a(this.appId);
            }
            if (this.events != null) {
                oprot.a(EVENT_FIELD_DESC);
                oprot.a(new org.apache.a.a.d((byte) 12, this.events.size()));
                Iterator<Event> i = this.events.iterator();
                while (i.hasNext()) {
                    i.next().b(oprot);
                }
            }
            oprot.c();
            oprot.b();
        }

        /**
         * The list prints through ArrayList.toString under the label event.
         */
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

        /**
         * Checks only the list, and only when non-null, under the name event.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.events != null) {
                a(this.events, "event");
            }
        }
    }

    /**
     * Result-side holder written under the name statEvent_result, with only an optional
     * ProjectXException under id 1.
     */
    public static class StatEventResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("statEvent_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private ProjectXException projectXException;

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Presence must match; present exceptions are compared with equalsStruct.
         */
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

        /**
         * One marker-and-value round over the exception.
         */
        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetProjectXException() ? 131071 : 524287);
            if (isSetProjectXException()) {
                return (hashCode * 8191) + this.projectXException.hashCode();
            }
            return hashCode;
        }

        /**
         * Stores id 1 with type byte 12 and passes the rest to j.a.
         */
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

        /**
         * Writes the exception only when set.
         */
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

        /**
         * Prints the exception or null.
         */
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
     * Request-side holder named statEvent_args: an optional appId under id 1 and a single optional
     * Event under id 2 with type byte 12. Like the list form, it runs a() after reading and before
     * writing, checking the event when set.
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
                    // Event is compared with deepEquals.
                    if (!this.event.deepEquals(other.event)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * appId round, then the event marker and, when set, Event.hashCode().
         */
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

        /**
         * Case 2 builds a fresh Event and hands it iprot through its a. On b 0 the method calls
         * iprot.f(), then a(), then returns.
         */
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

        /**
         * a() runs before oprot.a(), so if it throws nothing is written; the event goes out
         * through its own b.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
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

        /**
         * Passes a non-null event to the inherited two-argument a under the name event.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.event != null) {
                a(this.event, "event");
            }
        }
    }

    /**
     * Request holder for ping with one optional appId under id 1; Client.ping passes its only
     * parameter here.
     */
    public static class PingArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("ping_args");
        private static final org.apache.a.a.c APP_ID_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        String appId;

        private boolean hasAppId() {
            return this.appId != null;
        }

        /**
         * appId by the null rule and String.equals.
         */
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
                // present is just hasAppId(); the braces only scope that local.
                boolean present = true && (this.hasAppId());
                hashCode = hashCode * 8191 + ((present) ? 131071 : 524287);
                if (present)
                    hashCode = hashCode * 8191 + this.appId.hashCode();
            }
            return hashCode;
        }

        /**
         * Id 1 with type byte 11 sets appId; all else goes to j.a.
         */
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

        /**
         * appId only when non-null.
         */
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

        /**
         * Prints appId or null.
         */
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

        @Override
        public final void a() {
        }

    }

    /**
     * Reply holder for ping: a long success under id 0, flagged in issetBitfield[0], and an
     * optional ProjectXException under id 1. Client.receivePing returns success only when the flag
     * is set, so a received 0 is a valid result.
     */
    public static class PingResult extends org.apache.a.k implements org.apache.a.c {
        /**
         * Name for this holder, the same text toString prints first.
         */
        private static final org.apache.a.a.l PING_RESULT_DESC = new org.apache.a.a.l("ping_result");
        private static final org.apache.a.a.c SUCCESS_DESC = new org.apache.a.a.c("success", (byte) 10, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

        /**
         * Defaults to 0; only the flag shows whether it was received.
         */
        private long success;
        private ProjectXException projectXException;

        // [0]: whether success has been set
        boolean[] issetBitfield = new boolean[1];

        private boolean hasProjectXException() {
            return this.projectXException != null;
        }

        /**
         * success is compared by value and the flag is ignored, so an unread holder equals one
         * that read 0.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof PingResult) {
                PingResult that = (PingResult) obj;
                if (that == null)
                    return false;
                if (this.success != that.success)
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

        /**
         * 1*8191 plus org.apache.a.d.a(success), then the exception marker and hash.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = hashCode * 8191 + org.apache.a.d.a(success);
            hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
            if (hasProjectXException())
                hashCode = hashCode * 8191 + projectXException.hashCode();
            return hashCode;
        }

        /**
         * Case 0 stores o() and sets the flag; case 1 builds a ProjectXException and hands it
         * iprot. Others go to j.a.
         */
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
                        if (field.b == (byte) 10) {
                            this.success = iprot.o();
                            this.issetBitfield[0] = true;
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

        /**
         * success when flagged, even if 0; otherwise the exception when set; otherwise nothing.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.issetBitfield[0]) {
                oprot.a(SUCCESS_DESC);
                oprot.a(this.success);
            } else if (this.hasProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        /**
         * success prints as a long even when never received.
         */
        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("ping_result(");
            sb.append("success:");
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

    /**
     * Request holder for getValidationState with one optional appId under id 1.
     */
    public static class GetValidationStateArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getValidationState_args");
        private static final org.apache.a.a.c APP_ID_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        String appId;

        private boolean hasAppId() {
            return this.appId != null;
        }

        /**
         * appId by the null rule and String.equals.
         */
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

        /**
         * One round over appId.
         */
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

        /**
         * Id 1 with type byte 11 sets appId; other descriptors go to j.a.
         */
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

        /**
         * appId only when non-null.
         */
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

        /**
         * Prints appId or null.
         */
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

    /**
     * Reply holder for getValidationState: a Tier success under id 0, sent as its integer with
     * type byte 8, and an optional ProjectXException under id 1. A null success means no result,
     * which Client.receiveGetValidationState checks through isSetSuccess.
     */
    public static class GetValidationStateResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getValidationState_result");
        private static final org.apache.a.a.c SUCCESS_DESC = new org.apache.a.a.c("success", (byte) 8, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

        private com.telrilin.projectx.rpc.Tier success;
        private ProjectXException projectXException;

        public final boolean isSetSuccess() {
            return this.success != null;
        }

        private boolean hasProjectXException() {
            return this.projectXException != null;
        }

        /**
         * success by Tier.equals and the exception by equalsStruct, each under the
         * null-matches-only-null rule.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof GetValidationStateResult) {
                GetValidationStateResult that = (GetValidationStateResult) obj;
                if (that == null)
                    return false;
                boolean this_present_success = true && this.isSetSuccess();
                boolean that_present_success = true && that.isSetSuccess();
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

        /**
         * A set success adds its value integer after the 131071 marker, not its hashCode.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            {
                boolean present = true && (this.isSetSuccess());
                hashCode = hashCode * 8191 + ((present) ? 131071 : 524287);
                if (present)
                    hashCode = hashCode * 8191 + this.success.value;
            }
            hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
            if (hasProjectXException())
                hashCode = hashCode * 8191 + projectXException.hashCode();
            return hashCode;
        }

        /**
         * Case 0 converts n() through Tier.fromValue; case 1 builds a ProjectXException. Others go
         * to j.a.
         */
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

        /**
         * success goes out as its value integer when set; the exception only when success is null.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.isSetSuccess()) {
                oprot.a(SUCCESS_DESC);
                oprot.a(this.success.value);
            } else if (this.hasProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        /**
         * success prints through Tier's toString.
         */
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

    /**
     * Request holder for validateActions: an optional appId under id 1 and an optional list of
     * Action under id 2 with type byte 15. a() runs after reading and before writing, checking the
     * list when it is set.
     */
    public static class ValidateActionsArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("validateActions_args");
        private static final org.apache.a.a.c APP_ID_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c ACTIONS_DESC = new org.apache.a.a.c("actions", (byte) 15, (short) 2);

        String appId;
        /**
         * Client.validateActions stores the caller's list here without copying.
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
                // Lists compare with ArrayList.equals, so order matters.
                boolean this_present_actions = true && this.hasActions();
                boolean that_present_actions = true && that.hasActions();
                if (this_present_actions || that_present_actions) {
                    if (!(this_present_actions && that_present_actions))
                        return false;
                    if (!this.actions.equals(that.actions))
                        return false;
                }
                return true;
            }
            return false;
        }

        /**
         * The list adds ArrayList.hashCode(), which depends on order.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = hashCode * 8191 + ((hasAppId()) ? 131071 : 524287);
            if (hasAppId())
                hashCode = hashCode * 8191 + appId.hashCode();
            hashCode = hashCode * 8191 + ((hasActions()) ? 131071 : 524287);
            if (hasActions())
                hashCode = hashCode * 8191 + actions.hashCode();
            return hashCode;
        }

        /**
         * Case 2 reads list.b Actions, each handed iprot through its a; a() runs after iprot.f().
         */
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
                            // A negative list.b makes this constructor throw
                            // IllegalArgumentException.
                            this.actions = new ArrayList<Action>(list.b);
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

            a();
        }

        /**
         * a() first; then appId, then a header with element type byte 12 and the size, then each
         * Action's b in order.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            a();

            oprot.a();
            if (this.appId != null) {
                oprot.a(APP_ID_DESC);
                oprot.a(this.appId);
            }
            if (this.actions != null) {
                oprot.a(ACTIONS_DESC);
                oprot.a(new org.apache.a.a.d((byte) 12, this.actions.size()));
                for (Action action : this.actions) {
                    action.b(oprot);
                }
            }
            oprot.c();
            oprot.b();
        }

        /**
         * The list prints through ArrayList.toString.
         */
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
                a(this.actions, "actions");
            }
        }

    }

    /**
     * Reply holder for validateActions: a Tier success under id 0 as an integer with type byte 8,
     * and an optional ProjectXException under id 1.
     */
    public static class ValidateActionsResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("validateActions_result");
        private static final org.apache.a.a.c SUCCESS_DESC = new org.apache.a.a.c("success", (byte) 8, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

        private com.telrilin.projectx.rpc.Tier success;
        private ProjectXException projectXException;

        public final boolean isSetSuccess() {
            return this.success != null;
        }

        private boolean hasProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Same as the other Tier result: Tier.equals for success, equalsStruct for the exception.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null)
                return false;
            if (obj instanceof ValidateActionsResult) {
                ValidateActionsResult that = (ValidateActionsResult) obj;
                if (that == null)
                    return false;
                boolean this_present_success = true && this.isSetSuccess();
                boolean that_present_success = true && that.isSetSuccess();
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

        /**
         * success adds its value integer when set.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            {
                boolean present = true && (this.isSetSuccess());
                hashCode = hashCode * 8191 + ((present) ? 131071 : 524287);
                if (present)
                    hashCode = hashCode * 8191 + this.success.value;
            }
            hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
            if (hasProjectXException())
                hashCode = hashCode * 8191 + projectXException.hashCode();
            return hashCode;
        }

        /**
         * Case 0 converts n() through Tier.fromValue; case 1 builds a ProjectXException.
         */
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

        /**
         * success as its integer when set; otherwise the exception.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.isSetSuccess()) {
                oprot.a(SUCCESS_DESC);
                oprot.a(this.success.value);
            } else if (this.hasProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        /**
         * Prints both fields, null as null.
         */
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

    /**
     * Request holder for socialManualMerge: appId under id 1, selectedAppId under id 2 and a
     * SocialAuthData under id 3 as a nested struct. Client.socialManualMerge puts its second
     * parameter, oldAppId, into selectedAppId. a() runs after reading and before writing and
     * checks socialAuthData when set.
     */
    public static class SocialManualMergeArgs extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("socialManualMerge_args");
        private static final org.apache.a.a.c APP_ID_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c SELECTED_APP_ID_DESC = new org.apache.a.a.c("selectedAppId", (byte) 11, (short) 2);
        private static final org.apache.a.a.c SOCIAL_AUTH_DATA_DESC = new org.apache.a.a.c("socialAuthData", (byte) 12, (short) 3);

        String appId;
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
                    // SocialAuthData is compared with equalsTo.
                    if (!this.socialAuthData.equalsTo(that.socialAuthData))
                        return false;
                }
                return true;
            }
            return false;
        }

        /**
         * Three rounds; with every field null the value is -267878402.
         */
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

        /**
         * Case 3 builds a fresh SocialAuthData and hands it iprot; a() runs after iprot.f().
         */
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

            a();
        }

        /**
         * a() before oprot.a(); then the three fields in id order, each only when non-null.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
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

        /**
         * Prints all three fields, null as null.
         */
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
                a(this.socialAuthData, "socialAuthData");
            }
        }

    }

    /**
     * Reply holder for socialManualMerge with only an optional ProjectXException under id 1;
     * Client.receiveSocialManualMerge returns true when none arrived.
     */
    public static class SocialManualMergeResult extends org.apache.a.k implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("socialManualMerge_result");
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);

        private ProjectXException projectXException;

        private boolean hasProjectXException() {
            return this.projectXException != null;
        }

        /**
         * Exception-only comparison.
         */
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

        /**
         * One round over the exception.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = hashCode * 8191 + ((hasProjectXException()) ? 131071 : 524287);
            if (hasProjectXException())
                hashCode = hashCode * 8191 + projectXException.hashCode();
            return hashCode;
        }

        /**
         * Stores id 1 with type byte 12; others go to j.a.
         */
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

        /**
         * Exception written only when set.
         */
        @Override
        public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
            oprot.a();
            if (this.hasProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        /**
         * Prints the exception or null.
         */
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

    /**
     * Reply holder for manualMerge with an optional ProjectXException under id 1. It uses the
     * imported short names k, c, l, g, h and j; the descriptors stay written as org.apache.a.a.c
     * because the simple name c here refers to org.apache.a.c.
     */
    public static class ManualMergeResult extends k implements c {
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
            if (obj instanceof ManualMergeResult) {
                ManualMergeResult that = (ManualMergeResult) obj;
                if (that == null) {
                    return false;
                }
                boolean this_present_projectXException = isSetProjectXException();
                boolean that_present_projectXException = that.isSetProjectXException();
                if (this_present_projectXException || that_present_projectXException) {
                    // The one-sided test is split into two ifs, with the same effect as the
                    // combined test elsewhere.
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

        /**
         * Ternary form of the usual chain: 532478 without an exception, else 139262*8191 plus its
         * hash.
         */
        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetProjectXException() ? 131071 : 524287);
            return isSetProjectXException() ? (hashCode * 8191) + this.projectXException.hashCode() : hashCode;
        }

        /**
         * Id 1 with type byte 12 breaks out right after filling the exception; any other
         * descriptor reaches j.a.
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

        /**
         * Exception written only when set.
         */
        @Override
        public final void b(g oprot) throws h {
            oprot.a();
            if (isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        /**
         * Prints the exception or null.
         */
        @Override
        public String toString() {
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

        @Override
        public final void a() {
        }
    }

    /**
     * Request holder for manualMerge: appId under id 1 and selectedAppId under id 2.
     * Client.manualMerge stores its first parameter, oldAppId, into appId and its second into
     * selectedAppId, the opposite of where socialManualMerge places its oldAppId.
     */
    public static class ManualMergeArgs extends k implements c {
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

        /**
         * Both fields compared with the null rule and String.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof ManualMergeArgs) {
                ManualMergeArgs that = (ManualMergeArgs) obj;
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

        /**
         * Two rounds, ending in a ternary; both null gives 67084289.
         */
        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + this.appId.hashCode();
            }
            hashCode = (hashCode * 8191) + (isSetSelectedAppId() ? 131071 : 524287);
            return isSetSelectedAppId() ? (hashCode * 8191) + this.selectedAppId.hashCode() : hashCode;
        }

        /**
         * Each matching case breaks right after storing; a wrong type byte falls through to j.a.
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

        /**
         * Writes each field only when non-null.
         */
        @Override
        public final void b(g oprot) throws h {
            oprot.a();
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

        /**
         * Prints both fields.
         */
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

        @Override
        public final void a() {
        }
    }

    /**
     * Reply holder for socialLogin: a SocialLoginResponse success under id 0 and an optional
     * ProjectXException under id 1. a() runs after reading and passes a non-null success to the
     * inherited two-argument a.
     */
    public static class SocialLoginResult extends k implements c {
        private static final l STRUCT_DESC = new l("socialLogin_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private SocialLoginResponse success;
        private ProjectXException projectXException;

        /**
         * Public because Client.receiveSocialLogin tests it.
         */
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
            if (obj instanceof SocialLoginResult) {
                SocialLoginResult that = (SocialLoginResult) obj;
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
                    // SocialLoginResponse is compared with equalsTo.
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

        /**
         * success's hash after its marker, then the exception marker and hash.
         */
        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetSuccess() ? 131071 : 524287);
            if (isSetSuccess()) {
                hashCode = (hashCode * 8191) + this.success.hashCode();
            }
            hashCode = (hashCode * 8191) + (isSetProjectXException() ? 131071 : 524287);
            return isSetProjectXException() ? (hashCode * 8191) + this.projectXException.hashCode() : hashCode;
        }

        /**
         * Both cases build fresh nested objects when the type byte is 12; wrong types go to j.a.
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
            iprot.f();
            // Runs after iprot.f(), once the whole struct is read.
            a();
        }

        /**
         * success through its own b when set; otherwise the exception.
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

        /**
         * Prints both fields.
         */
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
         * Passes only a non-null success to the inherited check.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.success != null) {
                a(this.success, "success");
            }
        }
    }

    /**
     * Request holder for socialLogin: an optional appId under id 1, an optional SocialAuthData
     * under id 2 and an int configVersion under id 3 that b writes every time. Client's login
     * overload taking a SocialAuthData fills it and sets issetBitfield[0].
     */
    public static class SocialLoginArgs extends k implements c {
        private static final l STRUCT_DESC = new l("socialLogin_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c SOCIAL_AUTH_DATA_FIELD_DESC = new org.apache.a.a.c("socialAuthData", (byte) 12, (short) 2);
        private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 3);
        String appId;
        SocialAuthData socialAuthData;
        int configVersion;
        /**
         * Entry 0 marks configVersion as read or assigned; b does not consult it.
         */
        boolean[] issetBitfield = new boolean[1];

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
            if (obj instanceof SocialLoginArgs) {
                SocialLoginArgs that = (SocialLoginArgs) obj;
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
                // configVersion is compared last, by value, with issetBitfield ignored.
                return this.configVersion == that.configVersion;
            } else {
                return false;
            }
        }

        /**
         * With every field at its default the steps give 532478, 67084289, then 67084289*8191 + 0,
         * which wraps to -268402689.
         */
        @Override
        public int hashCode() {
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
         * Case 3 stores n() and sets issetBitfield[0]; a() runs after iprot.f().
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
                            this.issetBitfield[0] = true;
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
            a();
        }

        /**
         * a() first, then appId and socialAuthData when non-null, then configVersion
         * unconditionally.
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
            oprot.a(CONFIG_VERSION_FIELD_DESC);
            oprot.a(this.configVersion);
            oprot.c();
            oprot.b();
        }

        /**
         * Prints all three fields.
         */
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
            sb.append("configVersion:");
            sb.append(this.configVersion);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Checks socialAuthData only, when non-null.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.socialAuthData != null) {
                a(this.socialAuthData, "socialAuthData");
            }
        }
    }

    /**
     * Reply holder for login: a LoginResponse success under id 0 and an optional ProjectXException
     * under id 1.
     */
    public static class LoginResult extends k implements c {
        private static final l STRUCT_DESC = new l("login_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 12, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private LoginResponse success;
        private ProjectXException projectXException;

        /**
         * Public because Client.receiveLogin tests it.
         */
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
            if (obj instanceof LoginResult) {
                LoginResult that = (LoginResult) obj;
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
                    // LoginResponse is compared with isEqualTo.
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

        /**
         * success's hash after its marker, then the exception marker and hash, in ternary form at
         * the end.
         */
        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetSuccess() ? 131071 : 524287);
            if (isSetSuccess()) {
                hashCode = (hashCode * 8191) + this.success.hashCode();
            }
            hashCode = (hashCode * 8191) + (isSetProjectXException() ? 131071 : 524287);
            return isSetProjectXException() ? (hashCode * 8191) + this.projectXException.hashCode() : hashCode;
        }

        /**
         * Both cases build fresh nested objects when the type byte is 12; other descriptors go to
         * j.a.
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
            // The check runs after the struct end is read, just as in SocialLoginResult.
            iprot.f();
            a();
        }

        /**
         * At most one field: success when set, else the exception.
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

        /**
         * Prints both fields.
         */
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
         * Passes only a non-null success to the inherited check.
         */
        @Override
        public final void a() throws org.apache.a.a.h {
            if (this.success != null) {
                a(this.success, "success");
            }
        }
    }

    /**
     * Request holder for login: an optional appId under id 1, a boolean haveUnhandledActions under
     * id 2 with type byte 2 and an int configVersion under id 3. Both primitives are written every
     * time; issetBitfield[0] and [1] record that each was read or assigned.
     */
    public static class LoginArgs extends k implements c {
        private static final l STRUCT_DESC = new l("login_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c HAVE_UNHANDLED_ACTIONS_FIELD_DESC = new org.apache.a.a.c("haveUnhandledActions", (byte) 2, (short) 2);
        private static final org.apache.a.a.c CONFIG_VERSION_FIELD_DESC = new org.apache.a.a.c("configVersion", (byte) 8, (short) 3);
        String appId;
        boolean haveUnhandledActions;
        int configVersion;
        /**
         * Index 0 for haveUnhandledActions, index 1 for configVersion; neither equals, hashCode
         * nor b reads them.
         */
        boolean[] issetBitfield = new boolean[2];

        private boolean isSetAppId() {
            return this.appId != null;
        }

        /**
         * appId by the null rule, then both primitives by value.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof LoginArgs) {
                LoginArgs that = (LoginArgs) obj;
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
                if (this.haveUnhandledActions != that.haveUnhandledActions) {
                    return false;
                }
                return this.configVersion == that.configVersion;
            }
            return false;
        }

        /**
         * Defaults give 532478, then 67084289 (false adds 524287), then 67084289*8191 + 0,
         * wrapping to -268402689.
         */
        @Override
        public int hashCode() {
            int hashCode = 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId()) {
                hashCode = (hashCode * 8191) + this.appId.hashCode();
            }
            hashCode = (hashCode * 8191) + (this.haveUnhandledActions ? 131071 : 524287);
            return (hashCode * 8191) + this.configVersion;
        }

        /**
         * Case 2 stores k() and sets entry 0; case 3 stores n() and sets entry 1.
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
                            this.issetBitfield[0] = true;
                            break;
                        }
                        j.a(iprot, field.b);
                        break;
                    case (short) 3:
                        if (field.b == (byte) 8) {
                            this.configVersion = iprot.n();
                            this.issetBitfield[1] = true;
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
         * appId when non-null, then both primitives unconditionally in id order.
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

        /**
         * Prints all three fields.
         */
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

        @Override
        public final void a() {
        }
    }

    /**
     * Reply holder for signUp: a boolean success under id 0 and an optional ProjectXException
     * under id 1.
     */
    public static class SignUpResult extends k implements c {
        private static final l STRUCT_DESC = new l("signUp_result");
        private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte) 2, (short) 0);
        private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte) 12, (short) 1);
        private boolean success;
        private ProjectXException projectXException;
        /**
         * Entry 0 marks success as received; Client.receiveSignUp checks it before returning
         * success.
         */
        boolean[] issetBitfield = new boolean[1];

        private boolean isSetProjectXException() {
            return this.projectXException != null;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof SignUpResult) {
                SignUpResult that = (SignUpResult) obj;
                if (that == null) {
                    return false;
                }
                // The flag in issetBitfield is not compared. An unset success and a success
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

        /**
         * success's marker depends on its value, 131071 for true and 524287 for false; i holds the
         * exception marker. With success true and no exception: 8191+131071 = 139262, then
         * 139262*8191+524287 = 1141219329.
         */
        @Override
        public int hashCode() {
            int i;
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
         * issetBitfield[0], which is set here when a field with type code 2 arrives under id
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
                            this.issetBitfield[0] = true;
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
         * Whether success is written depends on issetBitfield[0], not on its value. A false
         * that was read from the wire is still sent, but a false that was never read or flagged is
         * not. In that case projectXException is tried next, and if it is null too, the struct
         * goes out empty.
         */
        @Override
        public final void b(g oprot) throws h {
            oprot.a();
            if (this.issetBitfield[0]) {
                oprot.a(SUCCESS_FIELD_DESC);
                oprot.a(this.success);
            } else if (isSetProjectXException()) {
                oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
                this.projectXException.b(oprot);
            }
            oprot.c();
            oprot.b();
        }

        /**
         * success prints even when never received, as false.
         */
        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("signUp_result(");
            sb.append("success:");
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

    /**
     * Request holder for signUp: an optional appId under id 1, an optional Phase osType under id 2
     * sent as its integer, an optional redeemCode under id 3 and a boolean tosAccepted under id 4,
     * named tos in its descriptor, that b writes every time. Client.signUp fills all four and sets
     * issetBits[0].
     */
    public static class SignUpArgs extends org.apache.a.k
            implements org.apache.a.c {
        private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("signUp_args");
        private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte) 11, (short) 1);
        private static final org.apache.a.a.c OS_TYPE_FIELD_DESC = new org.apache.a.a.c("osType", (byte) 8, (short) 2);
        private static final org.apache.a.a.c REDEEM_CODE_FIELD_DESC = new org.apache.a.a.c("redeemCode", (byte) 11, (short) 3);
        private static final org.apache.a.a.c TOS_FIELD_DESC = new org.apache.a.a.c("tos", (byte) 2, (short) 4);
        String appId;
        Phase osType;
        String redeemCode;
        boolean tosAccepted;
        /**
         * Entry 0 marks tosAccepted as read or assigned; b does not consult it.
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

        /**
         * flag1 and flag2 are reused for each object field under the null rule; tosAccepted is
         * compared last, by value.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) return false;
            if (obj instanceof SignUpArgs) {
                SignUpArgs other = (SignUpArgs) obj;
                if (other == null) return false;
                boolean flag1 = isSetAppId();
                boolean flag2 = other.isSetAppId();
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
                if (this.tosAccepted != other.tosAccepted) return false;
                return true;
            }
            return false;
        }

        /**
         * Four rounds. With every field at its default: 532478, 67084289, -267878402, then
         * -267878402*8191 wraps to 536297474 and false adds 524287, giving 536821761.
         */
        @Override
        public int hashCode() {
            int hash = 1;
            hash = hash * 8191 + (isSetAppId() ? 131071 : 524287);
            if (isSetAppId())
                hash = hash * 8191 + this.appId.hashCode();
            hash = hash * 8191 + (isSetOsType() ? 131071 : 524287);
            if (isSetOsType())
                hash = hash * 8191 + this.osType.value;
            hash = hash * 8191 + (isSetRedeemCode() ? 131071 : 524287);
            if (isSetRedeemCode())
                hash = hash * 8191 + this.redeemCode.hashCode();
            hash = hash * 8191 + (this.tosAccepted ? 131071 : 524287);
            return hash;
        }

        /**
         * Cases 1 to 4 each store only with the matching type byte; case 4 also sets issetBits[0].
         */
        @Override
        public final void a(org.apache.a.a.g protocol) throws org.apache.a.h {
            protocol.e();
            while (true) {
                org.apache.a.a.c field = protocol.g();
                if (field.b == 0) break;
                switch (field.c) {
                    case 1:
                        if (field.b == 11) {
                            this.appId = protocol.q();
                        } else {
                            org.apache.a.a.j.a(protocol, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 8) {
                            // The integer from n() passes through Phase.fromValue.
                            this.osType = Phase
                                    .fromValue(protocol.n());
                        } else {
                            org.apache.a.a.j.a(protocol, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 11) {
                            this.redeemCode = protocol.q();
                        } else {
                            org.apache.a.a.j.a(protocol, field.b);
                        }
                        break;
                    case 4:
                        if (field.b == 2) {
                            this.tosAccepted = protocol.k();
                            this.issetBits[0] = true;
                        } else {
                            org.apache.a.a.j.a(protocol, field.b);
                        }
                        break;
                    default:
                        org.apache.a.a.j.a(protocol, field.b);
                }
            }
            protocol.f();
        }

        /**
         * Writes in id order; the tos descriptor and value go out even when issetBits[0] is false.
         */
        @Override
        public final void b(org.apache.a.a.g protocol) throws org.apache.a.h {
            // begins the struct
            protocol.a();
            if (this.appId != null) {
                protocol.a(APP_ID_FIELD_DESC);
                protocol.a(this.appId);
            }
            if (this.osType != null) {
                protocol.a(OS_TYPE_FIELD_DESC);
                protocol.a(this.osType.value);
            }
            if (this.redeemCode != null) {
                protocol.a(REDEEM_CODE_FIELD_DESC);
                protocol.a(this.redeemCode);
            }
            protocol.a(TOS_FIELD_DESC);
            protocol.a(this.tosAccepted);
            protocol.c();
            protocol.b();
        }

        /**
         * tosAccepted prints under the label tos.
         */
        @Override
        public String toString() {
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
         * Protocol the receive methods read replies from; the public constructor makes it the same
         * object as outputProtocol.
         */
        protected org.apache.a.a.g inputProtocol;
        /**
         * Protocol the send methods write calls and arguments to.
         */
        protected org.apache.a.a.g outputProtocol;
        /**
         * Starts at 0 and is incremented before each send, so the first call carries 1. Only the
         * latest value is kept, and every receive compares the reply's c with it; past
         * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
         */
        protected int seqId;

        /**
         * One protocol object serves both directions.
         */
        public Client(org.apache.a.a.g protocol) {
            this(protocol, protocol);
        }

        /**
         * Private, so code outside this class can only build a client over a single shared
         * protocol.
         */
        private Client(org.apache.a.a.g iprot, org.apache.a.a.g oprot) {
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        /**
         * Writes a signUp call: a message built from the call name, byte 1 and the next seqId,
         * then a SignUpArgs filled from the parameters, then s().a() on the output protocol. Pair
         * it with receiveSignUp before any other send.
         */
        public final void signUp(String appId, Phase osType, String redeemCode, boolean tos) throws org.apache.a.h {
            // ++seqId runs before the message is built, so this call and the next receive share
            // the new number.
            this.outputProtocol.a(new org.apache.a.a.f("signUp", (byte) 1, ++this.seqId));
            SignUpArgs args = new SignUpArgs();
            args.appId = appId;
            args.osType = osType;
            args.redeemCode = redeemCode;
            // Marks tos as given; b writes it whether or not this is set.
            args.issetBits[0] = true;
            args.tosAccepted = tos;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Reads one reply. A message whose b is 3 is answered by throwing what org.apache.a.b_2.a
         * returns for the input protocol; a c other than seqId throws a new b_2 built with 4.
         * Otherwise the result is read and success returned if issetBitfield[0] came back set,
         * even for false. With neither success nor exception, a b_2 built with 5 is thrown.
         */
        public final boolean receiveSignUp() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "signUp failed: out of sequence response");
            SignUpResult result = new SignUpResult();
            result.a(this.inputProtocol);
            if (result.issetBitfield[0]) {
                return result.success;
            }
            // Checked only after success, so a reply carrying both returns success.
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "signUp failed: unknown result");
        }

        /**
         * Sends a login call; both primitives are flagged in issetBitfield before b runs. Read the
         * reply with receiveLogin.
         */
        public final void login(String appId, boolean unhandledActions, int version) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("login", (byte) 1, ++this.seqId));
            LoginArgs args = new LoginArgs();
            args.appId = appId;
            args.haveUnhandledActions = unhandledActions;
            args.issetBitfield[0] = true;
            args.configVersion = version;
            args.issetBitfield[1] = true;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Same checks as receiveSignUp; success here is an object, so isSetSuccess decides, and a
         * reply with neither field throws the b_2 built with 5.
         */
        public final LoginResponse receiveLogin() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "login failed: out of sequence response");
            LoginResult result = new LoginResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "login failed: unknown result");
        }

        /**
         * Overload of login that sends a socialLogin call; its reply must be read with
         * receiveSocialLogin, whose holder expects a SocialLoginResponse at id 0.
         */
        public final void login(String appId, SocialAuthData auth, int version) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("socialLogin", (byte) 1, ++this.seqId));
            SocialLoginArgs args = new SocialLoginArgs();
            args.appId = appId;
            args.socialAuthData = auth;
            args.configVersion = version;
            args.issetBitfield[0] = true;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Returns the SocialLoginResponse when present, throws the exception otherwise, and throws
         * the b_2 built with 5 when neither arrived.
         */
        public final SocialLoginResponse receiveSocialLogin() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "socialLogin failed: out of sequence response");
            SocialLoginResult result = new SocialLoginResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "socialLogin failed: unknown result");
        }

        /**
         * oldAppId goes into appId and appId into selectedAppId.
         */
        public final void manualMerge(String oldAppId, String appId) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("manualMerge", (byte) 1, ++this.seqId));
            ManualMergeArgs args = new ManualMergeArgs();
            args.appId = oldAppId;
            args.selectedAppId = appId;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * The reply has no success field, so any reply without an exception returns true,
         * including one with no fields at all.
         */
        public final boolean receiveManualMerge() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "manualMerge failed: out of sequence response");
            ManualMergeResult result = new ManualMergeResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * appId stays in appId and oldAppId goes into selectedAppId; SocialManualMergeArgs runs
         * its check before writing.
         */
        public final void socialManualMerge(String appId, String oldAppId, SocialAuthData auth) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("socialManualMerge", (byte) 1, ++this.seqId));
            SocialManualMergeArgs args = new SocialManualMergeArgs();
            args.appId = appId;
            args.selectedAppId = oldAppId;
            args.socialAuthData = auth;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Returns true unless the reply carried an exception.
         */
        public final boolean receiveSocialManualMerge() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "socialManualMerge failed: out of sequence response");
            SocialManualMergeResult result = new SocialManualMergeResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * The caller's list is stored without copying; b runs the args' check a() before writing
         * anything.
         */
        public final void validateActions(String appId, ArrayList<Action> actions) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("validateActions", (byte) 1, ++this.seqId));
            ValidateActionsArgs args = new ValidateActionsArgs();
            args.appId = appId;
            args.actions = actions;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Returns the Tier when the reply set one; a reply with neither a Tier nor an exception
         * throws the b_2 built with 5.
         */
        public final Tier receiveValidateActions() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "validateActions failed: out of sequence response");
            ValidateActionsResult result = new ValidateActionsResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "validateActions failed: unknown result");
        }

        /**
         * Sends appId as the only argument.
         */
        public final void getValidationState(String appId) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("getValidationState", (byte) 1, ++this.seqId));
            GetValidationStateArgs args = new GetValidationStateArgs();
            args.appId = appId;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Same flow as receiveValidateActions, returning the Tier from a GetValidationStateResult.
         */
        public final Tier receiveGetValidationState() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "getValidationState failed: out of sequence response");
            GetValidationStateResult result = new GetValidationStateResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "getValidationState failed: unknown result");
        }

        /**
         * str becomes appId.
         */
        public final void ping(String str) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("ping", (byte) 1, ++this.seqId));
            PingArgs args = new PingArgs();
            args.appId = str;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Returns success when issetBitfield[0] is set, so a received 0 is returned rather than
         * treated as missing.
         */
        public final long receivePing() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "ping failed: out of sequence response");
            PingResult result = new PingResult();
            result.a(this.inputProtocol);
            if (result.issetBitfield[0]) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "ping failed: unknown result");
        }

        /**
         * Sends an args struct with no fields.
         */
        public final void globalStat() throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("globalStat", (byte) 1, ++this.seqId));
            GlobalStatArgs args = new GlobalStatArgs();
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Returns the GlobalStatPack when present, else throws the exception or the b_2 built with
         * 5.
         */
        public final GlobalStatPack receiveGlobalStat() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "globalStat failed: out of sequence response");
            GlobalStatResult result = new GlobalStatResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "globalStat failed: unknown result");
        }

        /**
         * mask becomes dataMask and isset[0] is set; b writes dataMask either way.
         */
        public final void getProfileData(String str, long mask) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("getProfileData", (byte) 1, ++this.seqId));
            GetProfileDataArgs args = new GetProfileDataArgs();
            args.appId = str;
            args.dataMask = mask;
            args.isset[0] = true;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Returns the ProfileData when present, else throws the exception or the b_2 built with 5.
         */
        public final ProfileData receiveGetProfileData() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "getProfileData failed: out of sequence response");
            GetProfileDataResult result = new GetProfileDataResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "getProfileData failed: unknown result");
        }

        /**
         * Sends appId only.
         */
        public final void restoreSession(String appId) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("restoreSession", (byte) 1, ++this.seqId));
            RestoreSessionArgs args = new RestoreSessionArgs();
            args.appId = appId;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless the reply carried an exception.
         */
        public final boolean receiveRestoreSession() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "restoreSession failed: out of sequence response");
            RestoreSessionResult result = new RestoreSessionResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * s becomes token.
         */
        public final void updatePushDeviceToken(String appId, String s) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("updatePushDeviceToken", (byte) 1, ++this.seqId));
            UpdatePushDeviceTokenArgs args = new UpdatePushDeviceTokenArgs();
            args.appId = appId;
            args.token = s;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless the reply carried an exception.
         */
        public final boolean receiveUpdatePushDeviceToken() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "updatePushDeviceToken failed: out of sequence response");
            UpdatePushDeviceTokenResult result = new UpdatePushDeviceTokenResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * Both parameters go straight into the args holder.
         */
        public final void updateCountryCode(String appId, String code) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("updateCountryCode", (byte) 1, ++this.seqId));
            UpdateCountryCodeArgs args = new UpdateCountryCodeArgs();
            args.appId = appId;
            args.code = code;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless the reply carried an exception.
         */
        public final boolean receiveUpdateCountryCode() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "updateCountryCode failed: out of sequence response");
            UpdateCountryCodeResult result = new UpdateCountryCodeResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * Both parameters go straight into the args holder.
         */
        public final void updateBuildVersion(String appId, String version) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("updateBuildVersion", (byte) 1, ++this.seqId));
            UpdateBuildVersionArgs args = new UpdateBuildVersionArgs();
            args.appId = appId;
            args.version = version;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless an exception came back.
         */
        public final boolean receiveUpdateBuildVersion() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "updateBuildVersion failed: out of sequence response");
            UpdateBuildVersionResult result = new UpdateBuildVersionResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * language goes into lang; a null Rank leaves id 2 out.
         */
        public final void setLanguage(String appId, Rank language) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("setLanguage", (byte) 1, ++this.seqId));
            SetLanguageArgs args = new SetLanguageArgs();
            args.appId = appId;
            args.lang = language;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless an exception came back.
         */
        public final boolean receiveSetLanguage() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "setLanguage failed: out of sequence response");
            SetLanguageResult result = new SetLanguageResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * position becomes actionIndex, details becomes stack and lang becomes locale; both
         * primitive flags are set before b.
         */
        public final void saveStackTrace(String appId, long tm, Phase os, String device, int position, String details, String lang) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("saveStackTrace", (byte) 1, ++this.seqId));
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
            this.outputProtocol.s().a();
        }

        /**
         * True unless an exception came back.
         */
        public final boolean receiveSaveStackTrace() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "saveStackTrace failed: out of sequence response");
            SaveStackTraceResult result = new SaveStackTraceResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * The caller's map is stored by reference. If the args check throws inside b, the call
         * message has already been written but no arguments follow it.
         */
        public final void saveUserPrefs(String appId, HashMap<String, String> prefs) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("saveUserPrefs", (byte) 1, ++this.seqId));
            SaveUserPrefsArgs args = new SaveUserPrefsArgs();
            args.appId = appId;
            args.prefs = prefs;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless an exception came back.
         */
        public final boolean receiveSaveUserPrefs() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "saveUserPrefs failed: out of sequence response");
            SaveUserPrefsResult result = new SaveUserPrefsResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * date is written regardless; issetBitfield[0] is set too.
         */
        public final void acceptTos(String appId, long date) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("acceptTOS", (byte) 1, ++this.seqId));
            AcceptTosArgs args = new AcceptTosArgs();
            args.appId = appId;
            args.date = date;
            args.issetBitfield[0] = true;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless an exception came back.
         */
        public final boolean receiveAcceptTos() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "acceptTOS failed: out of sequence response");
            AcceptTosResult result = new AcceptTosResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * Sends the call named findNewTosL through FindNewTosArgs; NewTosVersion becomes date, and
         * a null lang leaves id 2 out.
         */
        public final void findNewTosL(long NewTosVersion, Rank lang) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("findNewTosL", (byte) 1, ++this.seqId));
            FindNewTosArgs args = new FindNewTosArgs();
            args.date = NewTosVersion;
            args.issetBitfield[0] = true;
            args.language = lang;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * Returns the String when present, else throws the exception or the b_2 built with 5.
         */
        public final String receiveFindNewTosL() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "findNewTosL failed: out of sequence response");
            FindNewTosLResult result = new FindNewTosLResult();
            result.a(this.inputProtocol);
            if (result.isSetSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new org.apache.a.b_2(5, "findNewTosL failed: unknown result");
        }

        /**
         * override becomes killMeToken.
         */
        public final void killMe(String appId, String override) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("killMe", (byte) 1, ++this.seqId));
            KillMeArgs args = new KillMeArgs();
            args.appId = appId;
            args.killMeToken = override;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless an exception came back.
         */
        public final boolean receiveKillMe() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "killMe failed: out of sequence response");
            KillMeResult result = new KillMeResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }

        /**
         * str becomes killMeToken and file is passed by reference.
         */
        public final void uploadLogBlob(String appId, String str, byte[] file) throws org.apache.a.h {
            this.outputProtocol.a(new org.apache.a.a.f("uploadLogBlob", (byte) 1, ++this.seqId));
            UploadLogBlobArgs args = new UploadLogBlobArgs();
            args.appId = appId;
            args.killMeToken = str;
            args.file = file;
            args.b(this.outputProtocol);
            this.outputProtocol.s().a();
        }

        /**
         * True unless an exception came back.
         */
        public final boolean receiveUploadLogBlob() throws ProjectXException, org.apache.a.h {
            org.apache.a.a.f message = this.inputProtocol.d();
            if (message.b == 3) {
                throw org.apache.a.b_2.a(this.inputProtocol);
            }
            if (message.c != this.seqId)
                throw new org.apache.a.b_2(4, "uploadLogBlob failed: out of sequence response");
            UploadLogBlobResult result = new UploadLogBlobResult();
            result.a(this.inputProtocol);
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            return true;
        }
    }
}
