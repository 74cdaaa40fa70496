/*
 * Bundles a required server time with four optional lists of notification records, and moves the
 * bundle in and out through a g instance. a(g) builds each list by creating one record per element
 * and letting that record read itself from the same iprot. b(g) writes each list's size and then
 * has each record write itself, so reading and writing recurse through the element types. Only
 * currentServerTime is required by a(). A null list means the list is absent: it is skipped on
 * write, left out of toString, and treated as a distinct state by equals and hashCode.
 */
package com.telrilin.projectx.notification3;

import java.util.ArrayList;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.h;
import org.apache.a.k;

public class Notifications extends k implements org.apache.a.c {
  // tracks whether the primitive field currentServerTime has been read
  private boolean[] issetBitfield = new boolean[1];

  private static final l STRUCT_DESC = new l("TNotifications");
  private static final org.apache.a.a.c CURRENT_SERVER_TIME_FIELD_DESC = new org.apache.a.a.c("currentServerTime", (byte)10, (short)1);
  /**
   * Code 15 marks the four lists, numbered 10 to 13; number 1 with code 10 is the server time, and
   * 2 to 9 have no descriptor.
   */
  private static final org.apache.a.a.c PAYMENTS_FIELD_DESC = new org.apache.a.a.c("payments", (byte)15, (short)10);
  private static final org.apache.a.a.c NEWS_FIELD_DESC = new org.apache.a.a.c("news", (byte)15, (short)11);
  private static final org.apache.a.a.c HAPPY_HOURS_FIELD_DESC = new org.apache.a.a.c("happyHours", (byte)15, (short)12);
  private static final org.apache.a.a.c REWARDS_FIELD_DESC = new org.apache.a.a.c("rewards", (byte)15, (short)13);

  public long currentServerTime;

  /**
   * A null list and an empty list are different states: an empty list is still written, with size
   * 0, while a null list is not written at all.
   */
  public ArrayList<PaymentNotification> payments;

  public ArrayList<NewsNotification> news;

  public ArrayList<HappyHourNotification> happyHours;

  public ArrayList<RewardNotification> rewards;

  /**
   *  Has field 'payments'
   */
  private boolean isPaymentsSet() {
    return (this.payments) != (null);
  }

  /**
   *  Has field 'news'
   */
  private boolean isNewsSet() {
    return (this.news) != (null);
  }

  /**
   *  Has field 'happyHours'
   */
  private boolean isHappyHoursSet() {
    return (this.happyHours) != (null);
  }

  /**
   *  Has field 'rewards'
   */
  private boolean isRewardsSet() {
    return (this.rewards) != (null);
  }



  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (obj instanceof Notifications)
      return this.deepEquals((Notifications)obj);
    return false;
  }

  /**
   * Public, unlike in HappyHourNotification and NewsNotification, so the null check matters for
   * direct callers. The server time is compared first, then each list: null on both sides is
   * equal, null on one side is not, and two lists compare with ArrayList.equals element by element
   * in order. A change in element order therefore makes two bundles unequal.
   */
  public final boolean deepEquals(Notifications obj) {
    if (obj == null)
      return false;

    if (currentServerTime != obj.currentServerTime)
      return false;

      boolean _present_payments = this.isPaymentsSet();
      boolean _present_payments2 = obj.isPaymentsSet();
      if (_present_payments || _present_payments2) {
        if (!(_present_payments && _present_payments2))
          return false;
        if (!(this.payments.equals(obj.payments)))
          return false;
      }

      boolean _present_news = this.isNewsSet();
      boolean _present_news2 = obj.isNewsSet();
      if (_present_news || _present_news2) {
        if (!(_present_news && _present_news2))
          return false;
        if (!(this.news.equals(obj.news)))
          return false;
      }

      boolean _present_happyHours = this.isHappyHoursSet();
      boolean _present_happyHours2 = obj.isHappyHoursSet();
      if (_present_happyHours || _present_happyHours2) {
        if (!(_present_happyHours && _present_happyHours2))
          return false;
        if (!(this.happyHours.equals(obj.happyHours)))
          return false;
      }

      boolean _present_rewards = this.isRewardsSet();
      boolean _present_rewards2 = obj.isRewardsSet();
      if (_present_rewards || _present_rewards2) {
        if (!(_present_rewards && _present_rewards2))
          return false;
        if (!(this.rewards.equals(obj.rewards)))
          return false;
      }

    return true;
  }

  /**
   * Mirrors equals: currentServerTime goes first through org.apache.a.d.a. Each list then adds
   * 131071 or 524287 as a presence marker, followed by ArrayList.hashCode when present, so an
   * empty list and a null list hash differently.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;
    hashCode = hashCode * 8191 + org.apache.a.d.a(currentServerTime);
    hashCode = hashCode * 8191 + ((isPaymentsSet()) ? 131071 : 524287);
    if (isPaymentsSet())
      hashCode = hashCode * 8191 + this.payments.hashCode();
    hashCode = hashCode * 8191 + ((isNewsSet()) ? 131071 : 524287);
    if (isNewsSet())
      hashCode = hashCode * 8191 + this.news.hashCode();
    hashCode = hashCode * 8191 + ((isHappyHoursSet()) ? 131071 : 524287);
    if (isHappyHoursSet())
      hashCode = hashCode * 8191 + this.happyHours.hashCode();
    hashCode = hashCode * 8191 + ((isRewardsSet()) ? 131071 : 524287);
    if (isRewardsSet())
      hashCode = hashCode * 8191 + this.rewards.hashCode();

    return hashCode;
  }

  @Override
  public final void a(g iprot) throws h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      if (field.b == 0) break;
          switch (field.c) {
            case 1:
              if (field.b == 10) {
                  currentServerTime = iprot.o();
                  this.issetBitfield[0] = true;
              } else { 
                j.a(iprot, field.b); 
              }
              break;
            // The list is sized from list.b, and exactly that many records are read in sequence,
            // each consuming its own entries from iprot. A list number seen twice replaces the
            // earlier list rather than appending to it.
            case 10:
              if (field.b == 15) {
                org.apache.a.a.d list = iprot.i();
                payments = new ArrayList<PaymentNotification>(list.b);
                for (int i = 0; i < list.b; i++) {
                  PaymentNotification elem;
                  elem = new PaymentNotification();
                  elem.a(iprot);
                    payments.add(elem);
                }
              } else {
                j.a(iprot, field.b);
              }
              break;
            case 11:
              if (field.b == 15) {
                org.apache.a.a.d list = iprot.i();
                news = new ArrayList<NewsNotification>(list.b);
                for (int i = 0; i < list.b; i++) {
                  NewsNotification elem;
                  elem = new NewsNotification();
                  elem.a(iprot);
                    news.add(elem);
                }
              } else {
                j.a(iprot, field.b);
              }
              break;
            case 12:
              if (field.b == 15) {
                org.apache.a.a.d list = iprot.i();
                happyHours = new ArrayList<HappyHourNotification>(list.b);
                for (int i = 0; i < list.b; i++) {
                  HappyHourNotification elem;
                  elem = new HappyHourNotification();
                  // HappyHourNotification.a ends with its own a(), so one incomplete element
                  // throws and aborts the read of the whole bundle.
                  elem.a(iprot);
                    happyHours.add(elem);
                }
              } else {
                j.a(iprot, field.b);
              }
              break;
            case 13:
              if (field.b == 15) {
                org.apache.a.a.d list = iprot.i();
                rewards = new ArrayList<RewardNotification>(list.b);
                for (int i = 0; i < list.b; i++) {
                  RewardNotification elem;
                  elem = new RewardNotification();
                  elem.a(iprot);
                    rewards.add(elem);
                }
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
   * a() runs first but checks only the server time and hands each non-null list to the
   * two-argument a. News and happy-hour elements check their own fields when their b runs, so such
   * an element with a missing field throws after earlier fields and elements have already reached
   * oprot.
   */
  @Override
  public final void b(g oprot) throws h {
    a();
    oprot.a();
    oprot.a(CURRENT_SERVER_TIME_FIELD_DESC);
      oprot.a(this.currentServerTime);
    if (this.payments != null) {
      if (this.isPaymentsSet()) {
        oprot.a(PAYMENTS_FIELD_DESC);
          // The size passed is the list's current size, with 12 as the element code, and one
          // element is written per count below.
          oprot.a(new org.apache.a.a.d((byte)12, this.payments.size()));
          for (PaymentNotification elem : payments) {
            elem.b(oprot);
          }
      }
    }
    if (this.news != null) {
      if (this.isNewsSet()) {
        oprot.a(NEWS_FIELD_DESC);
          oprot.a(new org.apache.a.a.d((byte)12, this.news.size()));
          for (NewsNotification elem : news) {
            elem.b(oprot);
          }
      }
    }
    if (this.happyHours != null) {
      if (this.isHappyHoursSet()) {
        oprot.a(HAPPY_HOURS_FIELD_DESC);
          oprot.a(new org.apache.a.a.d((byte)12, this.happyHours.size()));
          for (HappyHourNotification elem : happyHours) {
            elem.b(oprot);
          }
      }
    }
    if (this.rewards != null) {
      if (this.isRewardsSet()) {
        oprot.a(REWARDS_FIELD_DESC);
          oprot.a(new org.apache.a.a.d((byte)12, this.rewards.size()));
          for (RewardNotification elem : rewards) {
            elem.b(oprot);
          }
      }
    }
    oprot.c();
    oprot.b();
  }

  /**
   * Unlike the element types, absent lists are left out rather than printed as null. A bundle with
   * server time 5 and only an empty news list prints TNotifications(currentServerTime:5, news:[]).
   * List text comes from ArrayList.toString, which uses each element's own toString.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TNotifications");
    sb.append("(");
    sb.append("currentServerTime:");
    sb.append(this.currentServerTime);
    if (this.isPaymentsSet()) {
      sb.append(", ");
      sb.append("payments:");
      if (this.payments == null) {
        sb.append("null");
      } else {
        sb.append(this.payments);
      }
    }
    if (this.isNewsSet()) {
      sb.append(", ");
      sb.append("news:");
      if (this.news == null) {
        sb.append("null");
      } else {
        sb.append(this.news);
      }
    }
    if (this.isHappyHoursSet()) {
      sb.append(", ");
      sb.append("happyHours:");
      if (this.happyHours == null) {
        sb.append("null");
      } else {
        sb.append(this.happyHours);
      }
    }
    if (this.isRewardsSet()) {
      sb.append(", ");
      sb.append("rewards:");
      if (this.rewards == null) {
        sb.append("null");
      } else {
        sb.append(this.rewards);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only currentServerTime is required; its flag is set solely by a(g) on reading number 1 with
   * code 10. Each list is handed with its name to the two-argument a only when it is non-null.
   */
  @Override
  public final void a() throws org.apache.a.a.h {
    if (!this.issetBitfield[0]) {
      throw new org.apache.a.a.h("Required field \'currentServerTime\' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.currentServerTime, "currentServerTime");
    if (this.payments != null) {
      a(this.payments, "payments");
    }
    if (this.news != null) {
      a(this.news, "news");
    }
    if (this.happyHours != null) {
      a(this.happyHours, "happyHours");
    }
    if (this.rewards != null) {
      a(this.rewards, "rewards");
    }
  }

}
