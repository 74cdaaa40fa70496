package com.telrilin.projectx.rpc;

import com.telrilin.projectx.errors.ProjectXException;

// RPC argument and result wrapper types for several of the service's calls, with their
// equality, hashing and serialization code.
public final class ProjectXService {

  /**
   * Arguments of the getMissionFinishTime call. Both fields are optional strings, and null means
   * unset, so an empty string still counts as set and is sent.
   */
  public static class getMissionFinishTime_args extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getMissionFinishTime_args");

    /**
     * Field ids 1 and 2 must match the ids the reader switches on in a(iprot). Changing an id here
     * without changing the case labels makes this side write a field the other side skips.
     */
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
      if (other instanceof getMissionFinishTime_args) {
        getMissionFinishTime_args that = (getMissionFinishTime_args)other;
        if (that == null)
          return false;

        // Presence is compared before the value. Two unset fields are equal, and a set field never
        // equals an unset one, so the value comparison below cannot hit a null.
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

    @Override
    public int hashCode() {
      // The presence markers 131071 and 524287 make set and unset fields hash differently even
      // before the value is mixed in. For example, with both fields unset, 1*8191+524287 = 532478,
      // then 532478*8191+524287 wraps in int arithmetic to 67084289.
      int hashCode = 1;

      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      hashCode = hashCode * 8191 + ((isSetMissionId()) ? 131071 : 524287);
      if (isSetMissionId())
        hashCode = hashCode * 8191 + missionId.hashCode();

      return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
      org.apache.a.a.c field;
      // The struct read is bracketed by e() and f(). Fields come in any order until a field of
      // type 0 ends the loop.
      iprot.e();
      while (true)
      {
        field = iprot.g();
        // field type 0 ends the struct
        if (field.b == 0) {
          break;
        }
        // Dispatch is on the field id. The type is checked separately, so a known id with an
        // unexpected type is skipped rather than misread.
        switch (field.c)
        {
          case 1:
            // field type 11 is a string
            if (field.b == 11) {
              this.appId = iprot.q();
            } else {
              // Skipping by type keeps the stream aligned on the next field header. Dropping this
              // call would make the loop parse the skipped value as a header.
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
            // Unknown field ids are skipped, so a peer that sends extra fields still decodes.
            org.apache.a.a.j.a(iprot, field.b);
        }
      }
      iprot.f();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      // Only non-null fields are written, so an unset field is absent on the wire rather than sent
      // empty. The c() call closes the field list before b() closes the struct.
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

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("getMissionFinishTime_args(");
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

    /**
     * There are no required fields here, so this check does nothing.
     */
    @Override
    public final void a() {
    }

  }



  /**
   * Result of getMissionFinishTime. It carries either a 64-bit success value with id 0 or a
   * ProjectXException with id 1.
   */
  public static class getMissionFinishTime_result extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getMissionFinishTime_result");

    private static final org.apache.a.a.c SUCCESS_FIELD_DESC = new org.apache.a.a.c("success", (byte)10, (short)0);
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    /**
     * A primitive cannot be null, so whether success was set is tracked in isSetFlags instead.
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
      if (other instanceof getMissionFinishTime_result) {
        getMissionFinishTime_result that = (getMissionFinishTime_result)other;
        if (that == null)
          return false;

        // Unlike the other fields, success is treated as always present, so equality compares the
        // raw long even when isSetFlags[0] is false. An unset result therefore equals one that
        // holds a success of 0, as long as the exception sides also match.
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

    @Override
    public int hashCode() {
      int hashCode = 1;

      // Success is hashed without a presence marker, which keeps hashCode consistent with equals
      // treating it as always present.
      hashCode = hashCode * 8191 + org.apache.a.d.a(success);

      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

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
              // The flag is raised only when a field of type 10 arrived. A field with id 0 but
              // another type is skipped and leaves success unset.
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

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();

      // Exactly one branch is written. When the flag is set, the exception is never sent even if
      // it is also non-null, so the two are meant to be exclusive.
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

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("getMissionFinishTime_result(");
      sb.append("success:");
      // Success is printed even when unset, showing its default of 0.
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
   * Arguments of the getUserProfileChapterPage call. Null means unset for both strings.
   */
  public static class getUserProfileChapterPage_args extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getUserProfileChapterPage_args");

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

    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof getUserProfileChapterPage_args) {
        getUserProfileChapterPage_args that = (getUserProfileChapterPage_args)other;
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

    @Override
    public int hashCode() {
      int hashCode = 1;

      // Same presence-marker scheme as the other arg structs, so an unset chapterId hashes
      // differently from any set value.
      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      hashCode = hashCode * 8191 + ((isSetChapterId()) ? 131071 : 524287);
      if (isSetChapterId())
        hashCode = hashCode * 8191 + chapterId.hashCode();

      return hashCode;
    }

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
            // Strings are read only for type 11. Any other type under a known id is skipped to
            // keep the stream aligned.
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

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();
      // Null fields are left out of the output entirely.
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

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer("getUserProfileChapterPage_args(");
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
   * Result of getUserProfileChapterPage. It carries either a UserProgress success with id 0 or a
   * ProjectXException with id 1, both as nested structs of type 12.
   */
  public static class getUserProfileChapterPage_result extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("getUserProfileChapterPage_result");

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
      if (other instanceof getUserProfileChapterPage_result) {
        getUserProfileChapterPage_result that = (getUserProfileChapterPage_result)other;
        if (that == null)
          return false;

        boolean this_present_success = true && this.isSetSuccess();
        boolean that_present_success = true && that.isSetSuccess();
        if (this_present_success || that_present_success) {
          if (!(this_present_success && that_present_success))
            return false;
          // Nested structs are compared with deepEquals and equalsStruct, not equals.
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
              // A fresh UserProgress is made for each incoming field, so a repeated id 0 replaces
              // the earlier value rather than merging into it.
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
      // The check runs only after the struct end is read, so it sees the final decoded success. It
      // does not run on a partial read that threw earlier.
      a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();

      // Success takes priority. If both are non-null only success is written, and the exception is
      // dropped from the output.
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
      StringBuffer sb = new StringBuffer("getUserProfileChapterPage_result(");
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
     * This check covers success only when it is non-null, so a result that carries only an
     * exception passes it.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
      if (this.success != null) {
        a(this.success, "success");
      }
    }

  }



  /**
   * Arguments of the restoreSession call, with a single optional appId. The field is
   * package-visible rather than private.
   */
  public static class restoreSession_args extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("restoreSession_args");

    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);

    String appId;

    private boolean isSetAppId() {
      return this.appId != null;
    }

    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof restoreSession_args) {
        restoreSession_args that = (restoreSession_args)other;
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

    @Override
    public int hashCode() {
      int hashCode = 1;

      // With appId unset this gives 1*8191+524287 = 532478.
      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      return hashCode;
    }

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
          // Only id 1 is known. Every other id is skipped by type.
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
   * Result of restoreSession. It has no success field, so the result carries at most a
   * ProjectXException with id 1.
   */
  public static class restoreSession_result extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("restoreSession_result");

    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    private ProjectXException projectXException;

    private boolean isSetProjectXException() {
      return this.projectXException != null;
    }

    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof restoreSession_result) {
        restoreSession_result that = (restoreSession_result)other;
        if (that == null)
          return false;

        // Two results with no exception are equal, and the exception structs are compared with
        // equalsStruct.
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

      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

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
              // A new exception object is made for each id 1 field, so the last one read wins.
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

      // When there is no exception, an empty struct is written, holding just the field-list end.
      if (this.isSetProjectXException()) {
        oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(oprot);
      }

      oprot.c();
      oprot.b();
    }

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
   * Arguments of the updatePushDeviceToken call. Null means unset, and both strings are
   * package-visible.
   */
  public static class updatePushDeviceToken_args extends org.apache.a.k implements org.apache.a.c {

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

    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof updatePushDeviceToken_args) {
        updatePushDeviceToken_args that = (updatePushDeviceToken_args)other;
        if (that == null)
          return false;

        // Presence is checked first, so a null token equals only another null token.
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

    @Override
    public int hashCode() {
      int hashCode = 1;

      // The token's own hash is mixed in only when the token is set. An unset token contributes
      // only the 524287 marker.
      hashCode = hashCode * 8191 + ((isSetAppId()) ? 131071 : 524287);
      if (isSetAppId())
        hashCode = hashCode * 8191 + appId.hashCode();

      hashCode = hashCode * 8191 + ((isSetToken()) ? 131071 : 524287);
      if (isSetToken())
        hashCode = hashCode * 8191 + token.hashCode();

      return hashCode;
    }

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
            // The token is read as a string only for type 11. Any other type is skipped and leaves
            // any earlier value unchanged.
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

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
      oprot.a();
      if (this.appId != null) {
        oprot.a(APP_ID_FIELD_DESC);
        oprot.a(this.appId);
      }
      // A null token is not sent at all, which differs from sending an empty string.
      if (this.token != null) {
        oprot.a(TOKEN_FIELD_DESC);
        oprot.a(this.token);
      }
      oprot.c();
      oprot.b();
    }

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
   * Result of updatePushDeviceToken. Like restoreSession_result, it holds only an optional
   * ProjectXException with id 1.
   */
  public static class updatePushDeviceToken_result extends org.apache.a.k implements org.apache.a.c {

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("updatePushDeviceToken_result");

    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);

    private ProjectXException projectXException;

    private boolean isSetProjectXException() {
      return this.projectXException != null;
    }

    @Override
    public boolean equals(Object other) {
      if (other == null)
        return false;
      if (other instanceof updatePushDeviceToken_result) {
        updatePushDeviceToken_result that = (updatePushDeviceToken_result)other;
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
      // restoreSession_result. The two classes never compare equal, because equals checks the
      // class.
      hashCode = hashCode * 8191 + ((isSetProjectXException()) ? 131071 : 524287);
      if (isSetProjectXException())
        hashCode = hashCode * 8191 + projectXException.hashCode();

      return hashCode;
    }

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
            // Types other than 12 under id 1 are skipped, so the exception stays null.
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

      // The exception is written only when present. Otherwise the struct carries no fields.
      if (this.isSetProjectXException()) {
        oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(oprot);
      }

      oprot.c();
      oprot.b();
    }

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



}
