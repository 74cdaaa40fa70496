/*
 * Holds a season number and an optional locKeyName string, and converts them to and from the same
 * field-tagged stream format as the other config classes. a reads id 1 as an int (type 8) and id 2
 * as a string (type 11), and b writes them in that order. Both call the no-argument a, which
 * demands that season was read. A null locKeyName counts as absent, and equals, hashCode, toString
 * and b all leave it out in that case.
 */
package com.telrilin.projectx.config2;

public class SeasonDataConfig extends org.apache.a.k implements org.apache.a.c {
    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TSeasonDataConfig");
    private static final org.apache.a.a.c SEASON_FIELD_DESC = new org.apache.a.a.c("season", (byte) 8, (short) 1);
    private static final org.apache.a.a.c LOC_KEY_NAME_FIELD_DESC = new org.apache.a.a.c("locKeyName", (byte) 11, (short) 2);

    private int season;

    private String locKeyName;

    /**
     * The single slot tracks season; locKeyName relies on null instead.
     */
    private boolean[] setFields = new boolean[1];

    private boolean hasLocKeyName() { return locKeyName != null; }

    public SeasonDataConfig() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        if (that instanceof SeasonDataConfig) return isEqualTo((SeasonDataConfig) that);
        return false;
    }

    // ////////////////////////////////// Equals comparisons

    private boolean isEqualTo(SeasonDataConfig that) {
        if (that == null) return false;

        // season is compared even when its flag is false.
        if (season != that.season) return false;

        // check for equality of 'locKeyName'
        boolean this_present_locKeyName = hasLocKeyName();
        boolean that_present_locKeyName = that.hasLocKeyName();
        if (this_present_locKeyName || that_present_locKeyName) {
            if (!(this_present_locKeyName && that_present_locKeyName)) return false;
            if (!locKeyName.equals(that.locKeyName)) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + season;

        // Example: season 3 with no locKeyName gives (1*8191+3)*8191+524287 = 8194*8191+524287 =
        // 67641341.
        hashCode = hashCode * 8191 + ((hasLocKeyName()) ? 131071 : 524287);
        if (hasLocKeyName()) hashCode = hashCode * 8191 + locKeyName.hashCode();

        return hashCode;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h {
        org.apache.a.a.g iprot2 = (org.apache.a.a.g) iprot;
        iprot2.e();
        while (true) {
            org.apache.a.a.c field = iprot2.g();
            if (field.b == 0) break;
            switch (field.c) {
                case 1:
                    if (field.b == 8) {
                        season = iprot2.n();
                        setFields[0] = true;
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        // Unlike season, reading locKeyName sets no flag, because being non-null
                        // is what marks it present.
                        locKeyName = iprot2.q();
                    } else {
                        org.apache.a.a.j.a(iprot2, field.b);
                    }
                    break;
                default:
                    org.apache.a.a.j.a(iprot2, field.b);
            }
        }
        iprot2.f();

        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h {
        // Throws before writing anything if season was never read.
        a();

        org.apache.a.a.g oprot2 = (org.apache.a.a.g) oprot;
        oprot2.a();
        oprot2.a(SEASON_FIELD_DESC);
        oprot2.a(season);
        // The inner hasLocKeyName repeats the null test, so the field is written exactly when it
        // is non-null.
        if (locKeyName != null) {
            if (hasLocKeyName()) {
                oprot2.a(LOC_KEY_NAME_FIELD_DESC);
                oprot2.a(locKeyName);
            }
        }
        oprot2.c();
        oprot2.b();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TSeasonDataConfig");
        sb.append("(");
        sb.append("season:");
        sb.append(season);
        // For example, season 3 with no key prints TSeasonDataConfig(season:3).
        if (hasLocKeyName()) {
            sb.append(", ");
            sb.append("locKeyName:");
            if (locKeyName == null) {
                sb.append("null");
            } else {
                sb.append(locKeyName);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only season is required; the thrown message embeds the current toString, and a passing
     * season is then handed with its name to the inherited two-argument a.
     */
    @Override
    public final void a() throws org.apache.a.a.h {
        // check for required fields
        if (!setFields[0])
            throw new org.apache.a.a.h("Required field 'season' is unset! Struct:" + toString(), (byte) 0);
        a(Integer.valueOf(season), "season");
    }

}
