/*
 * Holds a news record of seven required strings, two required longs and an optional Severity, and
 * moves it in and out through a g instance. a(g) takes entries until one has b equal to 0, stores
 * those whose number and code match a descriptor, passes the rest to j.a, and ends with a(), which
 * rejects the record if any required field is missing. b(g) runs a() first, then writes fields in
 * number order and leaves severity out when it is null. equals, hashCode and toString all treat a
 * null reference as an absent field.
 */
package com.telrilin.projectx.notification3;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class NewsNotification extends k implements org.apache.a.c {
  // tracks whether the primitive fields expirationTime and sendTime have been read
  private boolean[] issetBitfield = new boolean[2];

  private static final l STRUCT_DESC = new l("TNewsNotification");
  /**
   * Numbers are not contiguous: 7, 9 to 19 and 22 to 29 have no descriptor, so entries with those
   * numbers reach the default branch of a(g). Codes are 11 for the strings, 10 for the two longs
   * and 8 for severity.
   */
  private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte)11, (short)1);
  private static final org.apache.a.a.c NEWS_ID_FIELD_DESC = new org.apache.a.a.c("newsId", (byte)11, (short)2);
  private static final org.apache.a.a.c SENDER_FIELD_DESC = new org.apache.a.a.c("sender", (byte)11, (short)3);
  private static final org.apache.a.a.c SENDER_ICON_LINK_FIELD_DESC = new org.apache.a.a.c("senderIconLink", (byte)11, (short)4);
  private static final org.apache.a.a.c TEXT_FIELD_DESC = new org.apache.a.a.c("text", (byte)11, (short)5);
  private static final org.apache.a.a.c IMAGE_LINK_FIELD_DESC = new org.apache.a.a.c("imageLink", (byte)11, (short)6);
  private static final org.apache.a.a.c TITLE_FIELD_DESC = new org.apache.a.a.c("title", (byte)11, (short)8);
  private static final org.apache.a.a.c EXPIRATION_TIME_FIELD_DESC = new org.apache.a.a.c("expirationTime", (byte)10, (short)20);
  private static final org.apache.a.a.c SEND_TIME_FIELD_DESC = new org.apache.a.a.c("sendTime", (byte)10, (short)21);
  private static final org.apache.a.a.c SEVERITY_FIELD_DESC = new org.apache.a.a.c("severity", (byte)8, (short)30);

  /**
   *  id
   */
  public String id;

  /**
   *  news ID
   */
  public String newsId;

  public String sender;

  /**
   *  sender icon link
   */
  public String senderIconLink;

  /**
   *  message text
   */
  public String text;

  /**
   *  image link
   */
  public String imageLink;

  /**
   *  message title
   */
  public String title;

  /**
   * Both longs default to 0, which looks the same as a value read as 0, so presence lives in
   * issetBitfield: index 0 for expirationTime, index 1 for sendTime.
   */
  public long expirationTime;

  public long sendTime;

  /**
   * 
   * @see Severity
   */
  public Severity severity;

  /**
   *  Has field 'id'
   */
  private boolean isIdSet() {
    return (this.id) != (null);
  }

  /**
   *  Has field 'newsId'
   */
  private boolean isNewsIdSet() {
    return (this.newsId) != (null);
  }

  /**
   *  Has field 'sender'
   */
  private boolean isSenderSet() {
    return (this.sender) != (null);
  }

  /**
   *  Has field 'senderIconLink'
   */
  private boolean isSenderIconLinkSet() {
    return (this.senderIconLink) != (null);
  }

  /**
   *  Has field 'text'
   */
  private boolean isTextSet() {
    return (this.text) != (null);
  }

  /**
   *  Has field 'imageLink'
   */
  private boolean isImageLinkSet() {
    return (this.imageLink) != (null);
  }

  /**
   *  Has field 'title'
   */
  private boolean isTitleSet() {
    return (this.title) != (null);
  }

  /**
   *  Has field 'severity'
   */
  private boolean isSeveritySet() {
    // severity is the one field a() never checks, so null here is a legal state and means the
    // field is omitted on write.
    return (this.severity) != (null);
  }



  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (obj instanceof NewsNotification)
      return this.deepEquals((NewsNotification)obj);
    return false;
  }

  /**
   * Compares the strings in declaration order, then the two longs by value, then severity; null on
   * both sides counts as equal and null on one side gives false. Because the issetBitfield flags
   * are ignored, a record read with sendTime 0 equals an otherwise identical one where sendTime
   * was never read. Severity defines no equals of its own, so severities match only when they are
   * the same shared constant.
   */
  private boolean deepEquals(NewsNotification obj) {
    if (obj == null)
      return false;

      boolean _present_id = this.isIdSet();
      boolean _present_id2 = obj.isIdSet();
      if (_present_id || _present_id2) {
        if (!(_present_id && _present_id2))
          return false;
        if (!(this.id.equals(obj.id)))
          return false;
      }

      boolean _present_newsId = this.isNewsIdSet();
      boolean _present_newsId2 = obj.isNewsIdSet();
      if (_present_newsId || _present_newsId2) {
        if (!(_present_newsId && _present_newsId2))
          return false;
        if (!(this.newsId.equals(obj.newsId)))
          return false;
      }

      boolean _present_sender = this.isSenderSet();
      boolean _present_sender2 = obj.isSenderSet();
      if (_present_sender || _present_sender2) {
        if (!(_present_sender && _present_sender2))
          return false;
        if (!(this.sender.equals(obj.sender)))
          return false;
      }

      boolean _present_senderIconLink = this.isSenderIconLinkSet();
      boolean _present_senderIconLink2 = obj.isSenderIconLinkSet();
      if (_present_senderIconLink || _present_senderIconLink2) {
        if (!(_present_senderIconLink && _present_senderIconLink2))
          return false;
        if (!(this.senderIconLink.equals(obj.senderIconLink)))
          return false;
      }

      boolean _present_text = this.isTextSet();
      boolean _present_text2 = obj.isTextSet();
      if (_present_text || _present_text2) {
        if (!(_present_text && _present_text2))
          return false;
        if (!(this.text.equals(obj.text)))
          return false;
      }

      boolean _present_imageLink = this.isImageLinkSet();
      boolean _present_imageLink2 = obj.isImageLinkSet();
      if (_present_imageLink || _present_imageLink2) {
        if (!(_present_imageLink && _present_imageLink2))
          return false;
        if (!(this.imageLink.equals(obj.imageLink)))
          return false;
      }

      boolean _present_title = this.isTitleSet();
      boolean _present_title2 = obj.isTitleSet();
      if (_present_title || _present_title2) {
        if (!(_present_title && _present_title2))
          return false;
        if (!(this.title.equals(obj.title)))
          return false;
      }

    if (expirationTime != obj.expirationTime)
      return false;

    if (sendTime != obj.sendTime)
      return false;

      boolean _present_severity = this.isSeveritySet();
      boolean _present_severity2 = obj.isSeveritySet();
      if (_present_severity || _present_severity2) {
        if (!(_present_severity && _present_severity2))
          return false;
        if (!(this.severity.equals(obj.severity)))
          return false;
      }

    return true;
  }

  /**
   * Follows equals field for field, so equal records hash alike: each reference field adds 131071
   * when present or 524287 when absent, then its own hash; the longs go through org.apache.a.d.a,
   * and severity adds its int value. Example tail: LEVEL_2 turns h into (h*8191+131071)*8191+2,
   * while a null severity gives h*8191+524287.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + ((isIdSet()) ? 131071 : 524287);
    if (isIdSet())
      hashCode = hashCode * 8191 + this.id.hashCode();
    hashCode = hashCode * 8191 + ((isNewsIdSet()) ? 131071 : 524287);
    if (isNewsIdSet())
      hashCode = hashCode * 8191 + this.newsId.hashCode();
    hashCode = hashCode * 8191 + ((isSenderSet()) ? 131071 : 524287);
    if (isSenderSet())
      hashCode = hashCode * 8191 + this.sender.hashCode();
    hashCode = hashCode * 8191 + ((isSenderIconLinkSet()) ? 131071 : 524287);
    if (isSenderIconLinkSet())
      hashCode = hashCode * 8191 + this.senderIconLink.hashCode();
    hashCode = hashCode * 8191 + ((isTextSet()) ? 131071 : 524287);
    if (isTextSet())
      hashCode = hashCode * 8191 + this.text.hashCode();
    hashCode = hashCode * 8191 + ((isImageLinkSet()) ? 131071 : 524287);
    if (isImageLinkSet())
      hashCode = hashCode * 8191 + this.imageLink.hashCode();
    hashCode = hashCode * 8191 + ((isTitleSet()) ? 131071 : 524287);
    if (isTitleSet())
      hashCode = hashCode * 8191 + this.title.hashCode();
    hashCode = hashCode * 8191 + org.apache.a.d.a(expirationTime);
    hashCode = hashCode * 8191 + org.apache.a.d.a(sendTime);
    hashCode = hashCode * 8191 + ((isSeveritySet()) ? 131071 : 524287);
    if (isSeveritySet())
      hashCode = hashCode * 8191 + this.severity.value;

    return hashCode;
  }

  /**
   * Each case stores a value only when b holds the code in the matching descriptor. Otherwise, and
   * for unlisted numbers, the entry goes to j.a and the field keeps what it held before. A number
   * seen twice keeps its last value. a() runs after iprot.f(), so a missing required field throws
   * only after the whole record is consumed.
   */
  @Override
  public final void a(g iprot) throws h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) break;
          switch (field.c) {
            case 1:
              if (field.b == 11) {
                  id = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            case 2:
              if (field.b == 11) {
                  newsId = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            case 3:
              if (field.b == 11) {
                  sender = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            case 4:
              if (field.b == 11) {
                  senderIconLink = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            case 5:
              if (field.b == 11) {
                  text = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            case 6:
              if (field.b == 11) {
                  imageLink = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            // There is no case for number 7; the jump from 6 to 8 matches TITLE_FIELD_DESC.
            case 8:
              if (field.b == 11) {
                  title = iprot.q();
              } else { 
                j.a(iprot, field.b);
              }
              break;
            case 20:
              if (field.b == 10) {
                  expirationTime = iprot.o();
                  // Only a(g) sets these flags, so a record built by assigning expirationTime and
                  // sendTime directly still fails a().
                  this.issetBitfield[0] = true;
              } else { 
                j.a(iprot, field.b); 
              }
              break;
            case 21:
              if (field.b == 10) {
                  sendTime = iprot.o();
                  this.issetBitfield[1] = true;
              } else { 
                j.a(iprot, field.b); 
              }
              break;
            case 30:
              if (field.b == 8) {
                
                  // findByValue maps 0, 1 and 2 to the shared constants and any other number to
                  // null, so an unknown severity is stored as absent rather than rejected; a()
                  // does not notice, and b(g) later leaves it out.
                  severity = Severity.findByValue(iprot.n());
                
              } else { 
                j.a(iprot, field.b);
              }
              break;
          default:
        j.a(iprot, field.b);
    }
    }
    iprot.f();
    a();
  }

  /**
   * Validation comes before the first oprot call, so an incomplete record throws with nothing
   * written. After a(), the seven string checks always pass; only severity can be skipped.
   */
  @Override
  public final void b(g oprot) throws h {
    a();
    oprot.a();
    if (this.id != null) {
      oprot.a(ID_FIELD_DESC);
        oprot.a(this.id);
    }
    if (this.newsId != null) {
      oprot.a(NEWS_ID_FIELD_DESC);
        oprot.a(this.newsId);
    }
    if (this.sender != null) {
      oprot.a(SENDER_FIELD_DESC);
        oprot.a(this.sender);
    }
    if (this.senderIconLink != null) {
      oprot.a(SENDER_ICON_LINK_FIELD_DESC);
        oprot.a(this.senderIconLink);
    }
    if (this.text != null) {
      oprot.a(TEXT_FIELD_DESC);
        oprot.a(this.text);
    }
    if (this.imageLink != null) {
      oprot.a(IMAGE_LINK_FIELD_DESC);
        oprot.a(this.imageLink);
    }
    if (this.title != null) {
      oprot.a(TITLE_FIELD_DESC);
        oprot.a(this.title);
    }
    oprot.a(EXPIRATION_TIME_FIELD_DESC);
      oprot.a(this.expirationTime);
    oprot.a(SEND_TIME_FIELD_DESC);
      oprot.a(this.sendTime);
    if (this.severity != null) {
      if (this.isSeveritySet()) {
        oprot.a(SEVERITY_FIELD_DESC);
          // Severity is handed to oprot.a as its int value, the form findByValue takes in a(g).
          oprot.a(this.severity.value);
      }
    }
    oprot.c();
    oprot.b();
  }

  /**
   * Every string and long is printed, with null for absent strings, but the severity part appears
   * only when severity is set, so a new instance ends with expirationTime:0, sendTime:0). This
   * text is embedded in the exception messages from a().
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TNewsNotification");
    sb.append("(");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("newsId:");
    if (this.newsId == null) {
      sb.append("null");
    } else {
      sb.append(this.newsId);
    }
    sb.append(", ");
    sb.append("sender:");
    if (this.sender == null) {
      sb.append("null");
    } else {
      sb.append(this.sender);
    }
    sb.append(", ");
    sb.append("senderIconLink:");
    if (this.senderIconLink == null) {
      sb.append("null");
    } else {
      sb.append(this.senderIconLink);
    }
    sb.append(", ");
    sb.append("text:");
    if (this.text == null) {
      sb.append("null");
    } else {
      sb.append(this.text);
    }
    sb.append(", ");
    sb.append("imageLink:");
    if (this.imageLink == null) {
      sb.append("null");
    } else {
      sb.append(this.imageLink);
    }
    sb.append(", ");
    sb.append("title:");
    if (this.title == null) {
      sb.append("null");
    } else {
      sb.append(this.title);
    }
    sb.append(", ");
    sb.append("expirationTime:");
    sb.append(this.expirationTime);
    sb.append(", ");
    sb.append("sendTime:");
    sb.append(this.sendTime);
    if (this.isSeveritySet()) {
      sb.append(", ");
      sb.append("severity:");
      if (this.severity == null) {
        sb.append("null");
      } else {
        sb.append(this.severity);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks run in declaration order (id, newsId, sender, senderIconLink, text, imageLink, title,
   * expirationTime, sendTime), so the first missing field names the exception. Each value is
   * handed with its name to the two-argument a only after its own check passes. severity is never
   * checked.
   */
  @Override
  public final void a() throws org.apache.a.a.h {
    if (!this.isIdSet()) {
      throw new org.apache.a.a.h("Required field \'id\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.id, "id");
    if (!this.isNewsIdSet()) {
      throw new org.apache.a.a.h("Required field \'newsId\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.newsId, "newsId");
    if (!this.isSenderSet()) {
      throw new org.apache.a.a.h("Required field \'sender\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.sender, "sender");
    if (!this.isSenderIconLinkSet()) {
      throw new org.apache.a.a.h("Required field \'senderIconLink\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.senderIconLink, "senderIconLink");
    if (!this.isTextSet()) {
      throw new org.apache.a.a.h("Required field \'text\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.text, "text");
    if (!this.isImageLinkSet()) {
      throw new org.apache.a.a.h("Required field \'imageLink\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.imageLink, "imageLink");
    if (!this.isTitleSet()) {
      throw new org.apache.a.a.h("Required field \'title\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.title, "title");
    if (!this.issetBitfield[0]) {
      throw new org.apache.a.a.h("Required field \'expirationTime\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.expirationTime, "expirationTime");
    // Index 1 is sendTime's flag, set only when a(g) reads number 21 with code 10.
    if (!this.issetBitfield[1]) {
      throw new org.apache.a.a.h("Required field \'sendTime\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.sendTime, "sendTime");
  }

}
