/*
 * Holds the booster configuration as three lists (boosters, happy hours and welcome backs) and
 * moves it between itself and a g stream. a(g) reads each list by building fresh elements and
 * letting each one read itself through its own a(g), then calls a(). b(g) calls a() and hands each
 * element to its own b(g). Only boosters is required; the other two lists may stay null and are
 * then left out of both the output and toString.
 */
package com.telrilin.projectx.config;

import java.util.ArrayList;

import org.apache.a.a.g;
import org.apache.a.a.j;
import org.apache.a.a.l;
import org.apache.a.c;
import org.apache.a.h;
import org.apache.a.k;

public class BoostersConfig extends k implements c {
    private static final l STRUCT_DESC = new l("TBoostersConfig");
    /**
     * All three fields use type code 15 with numbers 1 to 3, which a(g) checks case by case. b(g)
     * announces the elements of each list with code 12.
     */
    private static final org.apache.a.a.c BOOSTERS_FIELD_DESC = new org.apache.a.a.c("boosters", (byte) 15, (short) 1);
    private static final org.apache.a.a.c HAPPY_HOURS_FIELD_DESC = new org.apache.a.a.c("happyHours", (byte) 15,
            (short) 2);
    private static final org.apache.a.a.c WELCOME_BACKS_FIELD_DESC = new org.apache.a.a.c("welcomeBacks", (byte) 15,
            (short) 3);
    /**
     * Required, since a() throws while this is null; happyHours and welcomeBacks are optional.
     */
    public ArrayList<Booster> boosters;
    public ArrayList<HappyHourBonusConfig> happyHours;
    private ArrayList<WelcomeBackConfig> welcomeBacks;

    private boolean isSetBoosters() {
        return boosters != null;
    }

    private boolean isSetHappyHours() {
        return happyHours != null;
    }

    private boolean isSetWelcomeBacks() {
        return welcomeBacks != null;
    }

    public boolean equals(Object thatObject) {
        if (thatObject == null) {
            return false;
        }
        if (thatObject instanceof BoostersConfig) {
            return equalsStruct((BoostersConfig) thatObject);
        }
        return false;
    }

    /**
     * The unset rules are the same as in Booster.equals. Set lists are compared with
     * ArrayList.equals, element by element in order, so the same boosters in a different order
     * make two configs unequal.
     */
    public final boolean equalsStruct(BoostersConfig rhs) {
        if (rhs == null) {
            return false;
        }
        boolean thisBoosters = isSetBoosters();
        boolean thatBoosters = rhs.isSetBoosters();
        if (thisBoosters || thatBoosters) {
            if (!(thisBoosters && thatBoosters))
                return false;
            if (!this.boosters.equals(rhs.boosters))
                return false;
        }
        boolean thisHappyHours = isSetHappyHours();
        boolean thatHappyHours = rhs.isSetHappyHours();
        if (thisHappyHours || thatHappyHours) {
            if (!(thisHappyHours && thatHappyHours))
                return false;
            if (!this.happyHours.equals(rhs.happyHours))
                return false;
        }
        boolean thisWelcomeBacks = isSetWelcomeBacks();
        boolean thatWelcomeBacks = rhs.isSetWelcomeBacks();
        if (thisWelcomeBacks || thatWelcomeBacks) {
            if (!(thisWelcomeBacks && thatWelcomeBacks))
                return false;
            if (!this.welcomeBacks.equals(rhs.welcomeBacks))
                return false;
        }
        return true;
    }

    /**
     * Folds in each list's presence marker and its ArrayList hash, which depends on element order
     * and on each element's hashCode, so it agrees with equalsStruct.
     */
    public int hashCode() {
        int hash = 1;
        hash = hash * 8191 + (isSetBoosters() ? 131071 : 524287);
        if (isSetBoosters())
            hash = hash * 8191 + this.boosters.hashCode();
        hash = hash * 8191 + (isSetHappyHours() ? 131071 : 524287);
        if (isSetHappyHours())
            hash = hash * 8191 + this.happyHours.hashCode();
        hash = hash * 8191 + (isSetWelcomeBacks() ? 131071 : 524287);
        if (isSetWelcomeBacks())
            hash = hash * 8191 + this.welcomeBacks.hashCode();
        return hash;
    }

    /**
     * Unknown numbers, and lists that arrive under a wrong type code, go to j.a instead of being
     * stored.
     */
    @Override
    public final void a(g iprot) throws h {
        org.apache.a.a.c field;
        iprot.e();
        while (true) {
            field = iprot.g();
            if (field.b == 0/* STOP */) {
                break;
            }
            switch (field.c) {
                case 1:/* BOOSTERS */
                    if (field.b == 15) {
                        org.apache.a.a.d list = iprot.i();
                        // list.b sets both the initial capacity and how many elements are read;
                        // for example, a count of 4 reads four Booster structs in a row.
                        this.boosters = new ArrayList<Booster>(list.b);
                        for (int i = 0; i < list.b; ++i) {
                            Booster booster = new Booster();
                            // Booster.a(g) validates each element, so one booster missing a
                            // required field throws out of this whole read and leaves the list
                            // partly filled.
                            booster.a(iprot);
                            this.boosters.add(booster);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 2:/* HAPPYHOURS */
                    if (field.b == 15) {
                        org.apache.a.a.d list = iprot.i();
                        this.happyHours = new ArrayList<HappyHourBonusConfig>(list.b);
                        for (int i = 0; i < list.b; ++i) {
                            HappyHourBonusConfig happyHour = new HappyHourBonusConfig();
                            happyHour.a(iprot);
                            this.happyHours.add(happyHour);
                        }
                    } else {
                        j.a(iprot, field.b);
                    }
                    break;
                case 3:/* WELCOMEBACKS */
                    if (field.b == 15) {
                        org.apache.a.a.d list = iprot.i();
                        this.welcomeBacks = new ArrayList<WelcomeBackConfig>(list.b);
                        for (int i = 0; i < list.b; ++i) {
                            WelcomeBackConfig welcomeBack = new WelcomeBackConfig();
                            welcomeBack.a(iprot);
                            this.welcomeBacks.add(welcomeBack);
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
        // Runs after the loop, so a stream without field 1 makes the read throw.
        a();
    }

    /**
     * a() runs first, so a config without boosters writes nothing. Each non-null list is then
     * written as a header with code 12 and its size, followed by that many elements.
     */
    @Override
    public final void b(g oprot) throws h {
        a();
        oprot.a();
        if (this.boosters != null) {
            oprot.a(BOOSTERS_FIELD_DESC);
            {
                oprot.a(new org.apache.a.a.d((byte) 12, this.boosters.size()));
                for (Booster booster : this.boosters) {
                    // Booster.b validates before writing, so a booster that fails a() throws after
                    // the header and any earlier elements have already gone to oprot.
                    booster.b(oprot);
                }
            }
        }
        if (this.happyHours != null) {
            if (isSetHappyHours()) {
                oprot.a(HAPPY_HOURS_FIELD_DESC);
                {
                    oprot.a(new org.apache.a.a.d((byte) 12, this.happyHours.size()));
                    for (HappyHourBonusConfig happyHour : this.happyHours) {
                        happyHour.b(oprot);
                    }
                }
            }
        }
        if (this.welcomeBacks != null) {
            if (isSetWelcomeBacks()) {
                oprot.a(WELCOME_BACKS_FIELD_DESC);
                {
                    oprot.a(new org.apache.a.a.d((byte) 12, this.welcomeBacks.size()));
                    for (WelcomeBackConfig welcomeBack : this.welcomeBacks) {
                        welcomeBack.b(oprot);
                    }
                }
            }
        }
        oprot.c();
        oprot.b();
    }

    /**
     * boosters is always printed, with null shown as "null"; the optional lists appear only when
     * they are non-null.
     */
    public String toString() {
        StringBuffer ret = new StringBuffer("TBoostersConfig(");
        ret.append("boosters:");
        if (this.boosters == null) {
            ret.append("null");
        } else {
            ret.append(this.boosters);
        }
        if (isSetHappyHours()) {
            ret.append(", ");
            ret.append("happyHours:");
            if (this.happyHours == null) {
                ret.append("null");
            } else {
                ret.append(this.happyHours);
            }
        }
        if (isSetWelcomeBacks()) {
            ret.append(", ");
            ret.append("welcomeBacks:");
            if (this.welcomeBacks == null) {
                ret.append("null");
            } else {
                ret.append(this.welcomeBacks);
            }
        }
        ret.append(")");
        return ret.toString();
    }

    /**
     * Only boosters is checked for presence. The optional lists go to the inherited two-argument a
     * only when they are non-null.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        if (!isSetBoosters()) {
            throw new org.apache.a.a.h("Required field 'boosters' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.boosters, "boosters");
        if (this.boosters != null) {
            a(this.boosters, "boosters");
        }
        if (this.happyHours != null) {
            a(this.happyHours, "happyHours");
        }
        if (this.welcomeBacks != null) {
            a(this.welcomeBacks, "welcomeBacks");
        }
    }
}
