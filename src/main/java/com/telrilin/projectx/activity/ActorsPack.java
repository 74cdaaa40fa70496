/*
 * Wraps a required list of Actor objects for the org.apache.a.a.g objects given to a and b.
 * a(iprot) fills the list from iprot and then runs the check a(). b(oprot) runs that check first,
 * so a pack whose list is null throws instead of reaching oprot. A null list counts as a value of
 * its own in equals and hashCode.
 */
package com.telrilin.projectx.activity;

import java.util.ArrayList;

public class ActorsPack extends org.apache.a.k implements org.apache.a.c {
  private static final org.apache.a.a.l actorsStructDesc = new org.apache.a.a.l("TActorsPack");
  /**
   * Its short 1 is the number that case 1 in a(iprot) matches, and its byte 15 is the byte that
   * case requires.
   */
  private static final org.apache.a.a.c actorsFieldDesc = new org.apache.a.a.c("actors", (byte) 15, (short) 1);

  /**
   * Null until a(iprot) fills it, so a fresh pack fails a() and cannot go through b(oprot).
   */
  private ArrayList<Actor> actors;// required

  public ActorsPack() {}

  // returns true if field actors is set (has been asigned a value) and false otherwise
  private boolean hasActors() {
    return this.actors != null;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) return false;
    if (!(that instanceof ActorsPack)) return false;
    ActorsPack other = (ActorsPack) that;
    if (other == null) return false;
    boolean this_present_actors = hasActors();
    boolean that_present_actors = other.hasActors();
    if (this_present_actors || that_present_actors) {
      if (!(this_present_actors && that_present_actors)) return false;
      if (!this.actors.equals(other.actors)) return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // With no list this gives 1*8191 + 524287 = 532478. With a list, 1*8191 + 131071 = 139262 is
    // multiplied by 8191 again before the list's hash is added, in wrapping int arithmetic.
    hashCode = hashCode * 8191 + ((hasActors()) ? 131071 : 524287);
    if (hasActors()) hashCode = hashCode * 8191 + this.actors.hashCode();
    return hashCode;
  }

  @Override
  public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
    iprot.e();
    while (true) {
      org.apache.a.a.c field = iprot.g();
      // A zero byte ends the loop. An unknown entry number, or number 1 with a byte other than 15,
      // goes to org.apache.a.a.j.a instead.
      if (field.b == (byte)0) { break; }
      switch (field.c) {
        case 1: /* ACTORS */
          if (field.b == 15) {
            {
              org.apache.a.a.d _list0 = iprot.i();
              // Sized from _list0.b up front, so a negative count makes the ArrayList constructor
              // throw IllegalArgumentException; the new list replaces any earlier one.
              this.actors = new ArrayList<Actor>(_list0.b);
              for (int _i1 = 0; _i1 < _list0.b; ++_i1) {
                Actor _elem2;
                _elem2 = new Actor();
                _elem2.a(iprot);
                this.actors.add(_elem2);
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
    a();
  }

  @Override
  public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
    a();
    oprot.a();
    if (this.actors != null) {
      oprot.a(actorsFieldDesc);
      {
        oprot.a(new org.apache.a.a.d((byte) 12, this.actors.size()));
        for (Actor _iter3 : this.actors) {
          _iter3.b(oprot);
        }
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TActorsPack(");
    boolean first = true;

    sb.append("actors:");
    if (this.actors == null) {
      sb.append("null");
    } else {
      sb.append(this.actors);
    }
    first = false;
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws org.apache.a.a.h {
    if (!hasActors()) throw new org.apache.a.a.h("Required field 'actors' is unset! Struct:" + toString(), (byte) 0);
    a(this.actors, "actors");
    if (actors != null) {
      a(this.actors, "actors");
    }
  }
}
