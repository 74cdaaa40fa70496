/*
 * Plain int constants rather than an enum, so they compare directly with the server's number.
 */
package com.telrilin.projectx.mail;

/**
 * The news background a notification shows (Notification2.state), by the server's severity value:
 * 0 important (warning), 1 good, 2 neutral news.
 */
public final class StateIndex {
    public static final int WARNING = 0, GOOD = 1, NEWS = 2;

    private StateIndex() {
    }
}
