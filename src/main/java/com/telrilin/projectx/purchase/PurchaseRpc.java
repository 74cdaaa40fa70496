/*
 * Builds and reads the messages for two purchase calls. One call sends an app id, item id, signed
 * data and signature. The other sends an app id, item id and data. Each is answered with a boolean
 * or a ProjectXException. PurchaseClient's send methods increment seqId, pass oprot an f holding
 * the call name, the byte 1 and that seqId, fill an Args struct, have it write itself with
 * b(oprot), then call oprot.s().a(). The matching recv method reads an f from iprot, checks its
 * sequence number against seqId, and fills a Result struct with a(iprot) to decide what to return
 * or throw. Because seqId is shared, each send must be followed by its own recv before the next
 * send, or the earlier reply no longer matches and is rejected as out of sequence.
 */
package com.telrilin.projectx.purchase;

import com.telrilin.projectx.errors.ProjectXException;
import org.apache.a.a.f;
import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.b_2;
import org.apache.a.h;
import org.apache.a.k;

public final class PurchaseRpc {
   /**
    * Holds one counter and two g instances for its whole life, so calls on one instance must not
    * interleave between threads or between send and recv pairs.
    */
   public static class PurchaseClient implements org.apache.a.j {
    /**
     * Starts at 0 and is pre-incremented by every send, so the first request carries 1. Each recv
     * compares the reply's c against the current value. It wraps to negative after
     * Integer.MAX_VALUE sends, following Java int arithmetic.
     */
    protected int seqId;
    protected g iprot;
    protected g oprot;
    
    /**
     * Uses the same g for both reading and writing, so replies are read from the object requests
     * were written to.
     */
    public PurchaseClient(g prot) {
      this(prot, prot);
    }
    
    private PurchaseClient(g iprot, g oprot) {
      this.iprot = iprot;
      this.oprot = oprot;
    }
    
    /**
     * Only writes the request and returns. The boolean answer must be collected afterwards with
     * recvPurchaseFromGooglePlay on this same instance. Null arguments are allowed and are simply
     * left out of the written struct, because PurchaseFromGooglePlayArgs.b skips null fields.
     */
    public final void purchaseFromGooglePlay(String appId, String itemId, String signedData, String signature) throws h
    {
      // The increment happens here, before the args are built, so the number written is the one
      // the next recv expects. Two sends in a row make the first reply fail the check in recv.
      oprot.a(new f("purchaseFromGooglePlay", (byte)1, ++seqId));
      PurchaseFromGooglePlayArgs _args = new PurchaseFromGooglePlayArgs();
      _args.appId = appId;
      _args.itemId = itemId;
      _args.signedData = signedData;
      _args.signature = signature;
      // The struct writes only its non-null fields, each under the field id that
      // PurchaseFromGooglePlayArgs.a(g) expects on the reading side.
      _args.b(oprot);
      // Runs last, after the whole struct has been written, so nothing of this request is handed
      // on before it is complete.
      oprot.s().a();
    }
    
    /**
     * The reply is checked in a fixed order: header type, then sequence number, then the result
     * body. For example, a reply numbered 6 while seqId is 7 throws code 4 before any body is
     * read.
     */
    public final boolean recvPurchaseFromGooglePlay()
    throws ProjectXException, h
    {
      f msg = iprot.d();
      // message type 3 carries an application exception
      if (msg.b == 3) {
        throw b_2.a(iprot);
      }
      // Compares against seqId as it stands now, which is the value set by the latest send, not
      // necessarily the one this reply belongs to.
      if(msg.c != seqId) {
        throw new b_2(4, "purchaseFromGooglePlay failed: out of sequence response");
      }
      PurchaseFromGooglePlayResult result = new PurchaseFromGooglePlayResult();
      result.a(iprot);
      // The flag is set only when field 0 arrived with type 2. A reply carrying success false
      // still returns false here instead of falling through to the error cases.
      if (result.issetFlags[0]) {
        return result.success;
      }
      // Reached only when no success value was read, so if a reply somehow held both, the boolean
      // wins and the exception is dropped.
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      // Neither a success value nor an exception was found, for example an empty struct, so code 5
      // is thrown with the call name in the message.
      throw new b_2(5, "purchaseFromGooglePlay failed: unknown result");
    }
    
    /**
     * Mirrors purchaseFromGooglePlay, with a single data string instead of signed data and
     * signature. It shares seqId with the other call, so mixing the two calls also needs strict
     * send-then-receive order.
     */
    public final void purchaseFromAppleStore(String appId, String itemId, String data) throws h
    {
      oprot.a(new f("purchaseFromAppleStore", (byte)1, ++seqId));
      PurchaseFromAppleStoreArgs _args = new PurchaseFromAppleStoreArgs();
      _args.appId = appId;
      _args.itemId = itemId;
      _args.data = data;
      _args.b(oprot);
      oprot.s().a();
    }
    
    /**
     * Same sequence as recvPurchaseFromGooglePlay, using PurchaseFromAppleStoreResult and this
     * call's name in the code 4 and code 5 messages.
     */
    public final boolean recvPurchaseFromAppleStore()
    throws ProjectXException, h
    {
      f msg = iprot.d();
      // message type 3 carries an application exception
      if (msg.b == 3) {
        throw b_2.a(iprot);
      }
      if(msg.c != seqId) {
        throw new b_2(4, "purchaseFromAppleStore failed: out of sequence response");
      }
      PurchaseFromAppleStoreResult result = new PurchaseFromAppleStoreResult();
      result.a(iprot);
      // A received false is returned as false. Only a missing success field leads on to the
      // exception or code 5 paths.
      if (result.issetFlags[0]) {
        return result.success;
      }
      if (result.projectXException != null) {
        throw result.projectXException;
      }
      throw new b_2(5, "purchaseFromAppleStore failed: unknown result");
    }
  }
  
  /**
   * Request body for the Google Play call. Four nullable strings are written under ids 1 to 4 by
   * b(g) and read back by a(g), where null means the field is absent.
   */
  public static class PurchaseFromGooglePlayArgs extends k implements org.apache.a.c {
    private static final l STRUCT_DESC = new l("purchaseFromGooglePlay_args");
    /**
     * The byte 11 here is the same type value a(g) requires before reading with q(). The short is
     * the id matched by the case labels.
     */
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c ITEM_ID_FIELD_DESC = new org.apache.a.a.c("itemId", (byte)11, (short)2);
    /**
     * The wire name is signed_data even though the Java field is signedData. toString uses the
     * wire name as well.
     */
    private static final org.apache.a.a.c SIGNED_DATA_FIELD_DESC = new org.apache.a.a.c("signed_data", (byte)11, (short)3);
    private static final org.apache.a.a.c SIGNATURE_FIELD_DESC = new org.apache.a.a.c("signature", (byte)11, (short)4);
    
    /**
     * Package-private, so PurchaseClient assigns these directly rather than through setters.
     */
    String appId;
    String itemId;
    String signedData;
    String signature;
    
    /**
     * Presence is defined purely as non-null, so an empty string counts as present and is written.
     */
    private boolean hasAppId()
    {
      return this.appId != null;
    }
    
    private boolean hasItemId()
    {
      return this.itemId != null;
    }
    
    private boolean hasSignedData()
    {
      return this.signedData != null;
    }
    
    private boolean hasSignature()
    {
      return this.signature != null;
    }
    
    /**
     * Two structs are equal when, for every field, both are null or both hold equal strings. For
     * example, appId "a" against null is unequal, while null against null is equal. Any object of
     * another class is unequal.
     */
    @Override
    public boolean equals(Object _that) {
      if (_that == null)
        return false;
      if (_that instanceof PurchaseFromGooglePlayArgs) {
        PurchaseFromGooglePlayArgs that = (PurchaseFromGooglePlayArgs)_that;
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
        
        boolean this_present_itemId = true && this.hasItemId();
        boolean that_present_itemId = true && that.hasItemId();
        if (this_present_itemId || that_present_itemId) {
          if (!(this_present_itemId && that_present_itemId))
            return false;
          if (!this.itemId.equals(that.itemId))
            return false;
        }
        
        boolean this_present_signed_data = true && this.hasSignedData();
        boolean that_present_signed_data = true && that.hasSignedData();
        if (this_present_signed_data || that_present_signed_data) {
          if (!(this_present_signed_data && that_present_signed_data))
            return false;
          if (!this.signedData.equals(that.signedData))
            return false;
        }
        
        boolean this_present_signature = true && this.hasSignature();
        boolean that_present_signature = true && that.hasSignature();
        if (this_present_signature || that_present_signature) {
          if (!(this_present_signature && that_present_signature))
            return false;
          if (!this.signature.equals(that.signature))
            return false;
        }
        
        return true;
      }
      return false;
    }
    
    /**
     * Folds each field as a presence marker, 131071 if set or 524287 if null, then the value's
     * hash when set, multiplying by 8191 at every step and wrapping on int overflow. For example,
     * with appId "x": 1*8191+131071 = 139262, then 139262*8191+120 = 1140695162 before itemId is
     * folded in. With appId null, the first step gives 532478.
     */
    @Override
    public int hashCode() {
      int _hash = 1;
      _hash = _hash * 8191 + ((hasAppId()) ? 131071 : 524287);
      if (hasAppId())
        _hash = _hash * 8191 + this.appId.hashCode();
      _hash = _hash * 8191 + ((hasItemId()) ? 131071 : 524287);
      if (hasItemId())
        _hash = _hash * 8191 + this.itemId.hashCode();
      _hash = _hash * 8191 + ((hasSignedData()) ? 131071 : 524287);
      if (hasSignedData())
        _hash = _hash * 8191 + this.signedData.hashCode();
      _hash = _hash * 8191 + ((hasSignature()) ? 131071 : 524287);
      if (hasSignature())
        _hash = _hash * 8191 + this.signature.hashCode();
      return _hash;
    }
    
    /**
     * Reads fields from iprot until one with b equal to 0 arrives, choosing by the id in c. Ids 1
     * to 4 with type 11 are read as strings. Any other id, or a known id with another type, is
     * passed to j.a with its type, and the field is left unchanged. Fields missing from the input
     * stay as they were before the call.
     */
    @Override
    public final void a(g iprot) throws h {
      iprot.e();
      for (;;) {
        org.apache.a.a.c field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
          case 1:
            if (field.b == 11) {
              this.appId = iprot.q();
            } else {
              j.a(iprot, field.b);
            }
            break;
          case 2:
            if (field.b == 11) {
              this.itemId = iprot.q();
            } else {
              j.a(iprot, field.b);
            }
            break;
          case 3:
            if (field.b == 11) {
              this.signedData = iprot.q();
            } else {
              j.a(iprot, field.b);
            }
            break;
          case 4:
            if (field.b == 11) {
              this.signature = iprot.q();
            } else {
              j.a(iprot, field.b);
            }
            break;
          // Ids outside 1 to 4 go to j.a as well, so input with extra fields does not stop the
          // loop.
          default: 
            j.a(iprot, field.b);
          }
      }
      iprot.f();
    }
    
    /**
     * Writes with oprot.a() first, then one descriptor and value per non-null field in id order,
     * then c() and b() in that order. A struct with all fields null writes only the bracketing
     * calls.
     */
    @Override
    public final void b(g oprot) throws h
    {
      oprot.a();
      if (this.appId != null) {
        oprot.a(APP_ID_FIELD_DESC);
        oprot.a(this.appId);
      }
      if (this.itemId != null) {
        oprot.a(ITEM_ID_FIELD_DESC);
        oprot.a(this.itemId);
      }
      if (this.signedData != null) {
        oprot.a(SIGNED_DATA_FIELD_DESC);
        oprot.a(this.signedData);
      }
      if (this.signature != null) {
        oprot.a(SIGNATURE_FIELD_DESC);
        oprot.a(this.signature);
      }
      oprot.c();
      oprot.b();
    }
    
    /**
     * Prints every field, including null ones, with the literal text null, so absent and set
     * values are both visible. The output includes the signature and signed data in full.
     */
    @Override
    public String toString() {
      StringBuffer _sb = new StringBuffer("purchaseFromGooglePlay_args(");
      _sb.append("appId:");
      if (this.appId == null)
        _sb.append("null");
      else {
        _sb.append(this.appId);
      }
      _sb.append(", ");
      _sb.append("itemId:");
      if (this.itemId == null)
        _sb.append("null");
      else {
        _sb.append(this.itemId);
      }
      _sb.append(", ");
      _sb.append("signed_data:");
      if (this.signedData == null)
        _sb.append("null");
      else {
        _sb.append(this.signedData);
      }
      _sb.append(", ");
      _sb.append("signature:");
      if (this.signature == null)
        _sb.append("null");
      else {
        _sb.append(this.signature);
      }
      _sb.append(")");
      return _sb.toString();
    }
    
    /**
     * Empty, so calling it changes none of the fields.
     */
    @Override
    public final void a() {}
  }
  
  /**
   * Request body for the Apple Store call. It has three nullable strings under ids 1 to 3 and
   * follows the same write-when-non-null and read-by-id rules as PurchaseFromGooglePlayArgs.
   */
  public static class PurchaseFromAppleStoreArgs extends k implements org.apache.a.c
  {
    private static final l STRUCT_DESC = new l("purchaseFromAppleStore_args");
    private static final org.apache.a.a.c APP_ID_FIELD_DESC = new org.apache.a.a.c("appId", (byte)11, (short)1);
    private static final org.apache.a.a.c ITEM_ID_FIELD_DESC = new org.apache.a.a.c("itemId", (byte)11, (short)2);
    /**
     * Id 3 carries the data string here, where the Google Play struct uses id 3 for signed_data,
     * so the two structs cannot stand in for each other.
     */
    private static final org.apache.a.a.c DATA_FIELD_DESC = new org.apache.a.a.c("data", (byte)11, (short)3);
    
    String appId;
    String itemId;
    String data;
    
    private boolean hasAppId()
    {
      return this.appId != null;
    }
    
    private boolean hasItemId()
    {
      return this.itemId != null;
    }
    
    private boolean hasData()
    {
      return this.data != null;
    }
    
    /**
     * Null-matching equality over appId, itemId and data, field by field, just as in
     * PurchaseFromGooglePlayArgs.
     */
    @Override
    public boolean equals(Object _that) {
      if (_that == null)
        return false;
      if (_that instanceof PurchaseFromAppleStoreArgs) {
        PurchaseFromAppleStoreArgs that = (PurchaseFromAppleStoreArgs)_that;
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
        
        boolean this_present_itemId = true && this.hasItemId();
        boolean that_present_itemId = true && that.hasItemId();
        if (this_present_itemId || that_present_itemId) {
          if (!(this_present_itemId && that_present_itemId))
            return false;
          if (!this.itemId.equals(that.itemId))
            return false;
        }
        
        boolean this_present_data = true && this.hasData();
        boolean that_present_data = true && that.hasData();
        if (this_present_data || that_present_data) {
          if (!(this_present_data && that_present_data))
            return false;
          if (!this.data.equals(that.data))
            return false;
        }
        
        return true;
      }
      return false;
    }
    
    /**
     * Same 8191 fold with 131071 and 524287 presence markers, over three fields instead of four.
     */
    @Override
    public int hashCode() {
      int _hash = 1;
      _hash = _hash * 8191 + ((hasAppId()) ? 131071 : 524287);
      if (hasAppId())
        _hash = _hash * 8191 + this.appId.hashCode();
      _hash = _hash * 8191 + ((hasItemId()) ? 131071 : 524287);
      if (hasItemId())
        _hash = _hash * 8191 + this.itemId.hashCode();
      _hash = _hash * 8191 + ((hasData()) ? 131071 : 524287);
      if (hasData())
        _hash = _hash * 8191 + this.data.hashCode();
      return _hash;
    }
    
    /**
     * Accepts type 11 under ids 1 to 3. Anything else is passed to j.a, and the loop ends on a
     * field whose b is 0.
     */
    @Override
    public final void a(g iprot) throws h {
      iprot.e();
      for (;;) {
        org.apache.a.a.c field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
          case 1:
            if (field.b == 11) {
              this.appId = iprot.q();
            } else {
              j.a(iprot, field.b);
            }
            break;
          case 2:
            if (field.b == 11) {
              this.itemId = iprot.q();
            } else {
              j.a(iprot, field.b);
            }
            break;
          case 3:
            if (field.b == 11) {
              this.data = iprot.q();
            } else {
              j.a(iprot, field.b);
            }
            break;
          default: 
            j.a(iprot, field.b);
          }
      }
      iprot.f();
    }
    
    /**
     * Non-null fields only, in id order, between oprot.a() and the closing c() and b() calls.
     */
    @Override
    public final void b(g oprot) throws h
    {
      oprot.a();
      if (this.appId != null) {
        oprot.a(APP_ID_FIELD_DESC);
        oprot.a(this.appId);
      }
      if (this.itemId != null) {
        oprot.a(ITEM_ID_FIELD_DESC);
        oprot.a(this.itemId);
      }
      if (this.data != null) {
        oprot.a(DATA_FIELD_DESC);
        oprot.a(this.data);
      }
      oprot.c();
      oprot.b();
    }
    
    @Override
    public String toString() {
      StringBuffer _sb = new StringBuffer("purchaseFromAppleStore_args(");
      _sb.append("appId:");
      if (this.appId == null)
        _sb.append("null");
      else {
        _sb.append(this.appId);
      }
      _sb.append(", ");
      _sb.append("itemId:");
      if (this.itemId == null)
        _sb.append("null");
      else {
        _sb.append(this.itemId);
      }
      _sb.append(", ");
      _sb.append("data:");
      if (this.data == null)
        _sb.append("null");
      else {
        _sb.append(this.data);
      }
      _sb.append(")");
      return _sb.toString();
    }
    
    @Override
    public final void a() {}
  }
  
  /**
   * Reply body for the Google Play call. It holds either a boolean under id 0 or a
   * ProjectXException under id 1, with issetFlags[0] recording whether the boolean was actually
   * received.
   */
  public static class PurchaseFromGooglePlayResult extends k implements org.apache.a.c
  {
    private static final l STRUCT_DESC = new l("purchaseFromGooglePlay_result");
    /**
     * Id 0 with type 2. a(g) accepts the boolean only when both match.
     */
    private static final org.apache.a.a.c SUCCESS_FIELD_DESC =
      new org.apache.a.a.c("success", (byte)2, (short)0);
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);
    
    /**
     * Defaults to false, so without issetFlags[0] a false here cannot be told apart from one never
     * received.
     */
    private boolean success;
    private ProjectXException projectXException;
    
    private boolean hasProjectXException()
    {
      return this.projectXException != null;
    }
    
    /**
     * One slot, for success only. The exception's presence is tracked by its being non-null.
     */
    boolean[] issetFlags = new boolean[1];
    
    /**
     * Compares success directly and ignores issetFlags, so a received false equals an unset
     * default. The exceptions are compared with equalsStruct, where null on both sides counts as
     * equal.
     */
    @Override
    public boolean equals(Object _that) { if (_that == null)
        return false;
      if (_that instanceof PurchaseFromGooglePlayResult) {
        PurchaseFromGooglePlayResult that = (PurchaseFromGooglePlayResult)_that;
        if (that == null)
          return false;
        if (this.success != that.success)
          return false;
        boolean this_present_projectXException = true && hasProjectXException();
        boolean that_present_projectXException = true && that.hasProjectXException();
        
        if (this_present_projectXException || that_present_projectXException) {
          if (!(this_present_projectXException && that_present_projectXException))
            return false;
          if (!this.projectXException.equalsStruct(that.projectXException)) {
            return false;
          }
        }
        
        return true;
      }
      return false;
    }
    
    /**
     * Folds success as 131071 or 524287, then the exception's presence marker and its hashCode
     * when present, with the same multiplier 8191.
     */
    @Override
    public int hashCode() {
      int _hash = 1;
      _hash = _hash * 8191 + ((this.success) ? 131071 : 524287);
      _hash = _hash * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        _hash = _hash * 8191 + this.projectXException.hashCode();
      return _hash;
    }
    
    /**
     * Id 0 with type 2 sets success and marks it received. Id 1 with type 12 makes a fresh
     * ProjectXException and lets its a(iprot) consume the nested value. Other ids and types go to
     * j.a.
     */
    @Override
    public final void a(g iprot) throws h {
      iprot.e();
      for (;;) {
        org.apache.a.a.c field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
          case 0:
            if (field.b == 2) {
              this.success = iprot.k();
              this.issetFlags[0] = true;
            } else {
              j.a(iprot, field.b);
            }
            
            break;
          case 1:
            if (field.b == 12) {
              // A new instance is created per read, so a struct reused for a second read does not
              // share the earlier exception object.
              this.projectXException = new ProjectXException();
              this.projectXException.a(iprot);
            } else {
              j.a(iprot, field.b);
            }
            break;
          default: 
            j.a(iprot, field.b);
          }
      }
      iprot.f();
    }
    
    /**
     * Writes at most one field. A received success is written and any exception is then left out.
     * If neither is set, only the bracketing calls are written.
     */
    @Override
    public final void b(g oprot) throws h
    {
      oprot.a();
      if (this.issetFlags[0])
      {
        oprot.a(SUCCESS_FIELD_DESC);
        oprot.a(this.success);
      }
      else if (hasProjectXException()) {
        oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(oprot);
      }
      
      oprot.c();
      oprot.b();
    }
    
    /**
     * Shows success as true or false even when it was never received, because issetFlags is not
     * consulted.
     */
    @Override
    public String toString() {
      StringBuffer _sb = new StringBuffer("purchaseFromGooglePlay_result(");
      _sb.append("success:");
      _sb.append(this.success);
      _sb.append(", ");
      _sb.append("projectXException:");
      if (this.projectXException == null)
        _sb.append("null");
      else {
        _sb.append(this.projectXException);
      }
      _sb.append(")");
      return _sb.toString();
    }
    
    @Override
    public final void a() {}
  }
  
  /**
   * Reply body for the Apple Store call. Its layout and rules match PurchaseFromGooglePlayResult:
   * a boolean under id 0, a ProjectXException under id 1, and issetFlags[0] marking receipt of the
   * boolean.
   */
  public static class PurchaseFromAppleStoreResult extends k implements org.apache.a.c
  {
    private static final l STRUCT_DESC = new l("purchaseFromAppleStore_result");
    private static final org.apache.a.a.c SUCCESS_FIELD_DESC =
      new org.apache.a.a.c("success", (byte)2, (short)0);
    private static final org.apache.a.a.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.a.a.c("projectXException", (byte)12, (short)1);
    
    private boolean success;
    private ProjectXException projectXException;
    
    private boolean hasProjectXException()
    {
      return this.projectXException != null;
    }
    
    boolean[] issetFlags = new boolean[1];
    
    /**
     * Like the Google Play result: a plain boolean compare plus equalsStruct on the exceptions,
     * with issetFlags not taken into account.
     */
    @Override
    public boolean equals(Object _that) { if (_that == null)
        return false;
      if (_that instanceof PurchaseFromAppleStoreResult) {
        PurchaseFromAppleStoreResult that = (PurchaseFromAppleStoreResult)_that;
        if (that == null)
          return false;
        if (this.success != that.success)
          return false;
        boolean this_present_projectXException = true && hasProjectXException();
        boolean that_present_projectXException = true && that.hasProjectXException();
        
        if (this_present_projectXException || that_present_projectXException) {
          if (!(this_present_projectXException && that_present_projectXException))
            return false;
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
      int _hash = 1;
      _hash = _hash * 8191 + ((this.success) ? 131071 : 524287);
      _hash = _hash * 8191 + ((hasProjectXException()) ? 131071 : 524287);
      if (hasProjectXException())
        _hash = _hash * 8191 + this.projectXException.hashCode();
      return _hash;
    }
    
    /**
     * Same dispatch as PurchaseFromGooglePlayResult.a(g). Type 2 under id 0 sets success and its
     * flag, and type 12 under id 1 builds a new ProjectXException.
     */
    @Override
    public final void a(g iprot) throws h {
      iprot.e();
      for (;;) {
        org.apache.a.a.c field = iprot.g();
        if (field.b == 0) {
          break;
        }
        switch (field.c) {
          case 0:
            if (field.b == 2) {
              this.success = iprot.k();
              this.issetFlags[0] = true;
            } else {
              j.a(iprot, field.b);
            }
            
            break;
          case 1:
            if (field.b == 12) {
              this.projectXException = new ProjectXException();
              this.projectXException.a(iprot);
            } else {
              j.a(iprot, field.b);
            }
            break;
          default: 
            j.a(iprot, field.b);
          }
      }
      iprot.f();
    }
    
    /**
     * Success takes precedence over the exception, so only one of them is written.
     */
    @Override
    public final void b(g oprot) throws h
    {
      oprot.a();
      if (this.issetFlags[0])
      {
        oprot.a(SUCCESS_FIELD_DESC);
        oprot.a(this.success);
      }
      else if (hasProjectXException()) {
        oprot.a(PROJECT_X_EXCEPTION_FIELD_DESC);
        this.projectXException.b(oprot);
      }
      
      oprot.c();
      oprot.b();
    }
    
    /**
     * Prints the raw success value and the exception's own toString, or null when the exception is
     * absent.
     */
    @Override
    public String toString() {
      StringBuffer _sb = new StringBuffer("purchaseFromAppleStore_result(");
      _sb.append("success:");
      _sb.append(this.success);
      _sb.append(", ");
      _sb.append("projectXException:");
      if (this.projectXException == null)
        _sb.append("null");
      else {
        _sb.append(this.projectXException);
      }
      _sb.append(")");
      return _sb.toString();
    }
    
    /**
     * Empty, leaving success, issetFlags and the exception unchanged.
     */
    @Override
    public final void a() {}
  }
}
