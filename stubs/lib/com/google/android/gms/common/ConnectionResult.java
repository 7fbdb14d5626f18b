/*
 * Stand-in for Play services' com.google.android.gms.common.ConnectionResult (served only as an
 * AAR of Play-services internals): the result code the app compares against.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
