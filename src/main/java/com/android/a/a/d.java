/*
 * Wraps a Bundle and reads a referrer string and a start timestamp in seconds.
 */
package com.android.a.a;

import android.os.Bundle;

public final class d {
    public final Bundle a;
    
    public d(Bundle bundle) {
        this.a = bundle;
    }

    public final String a() {
        return a.getString("install_referrer");
    }

    public final long b() {
        return a.getLong("install_begin_timestamp_seconds");
    }
}
