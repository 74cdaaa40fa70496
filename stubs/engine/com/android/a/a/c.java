package com.android.a.a;

/** Stand-in for the install-referrer library's state listener (no member of it is called here). */
public interface c {
}
