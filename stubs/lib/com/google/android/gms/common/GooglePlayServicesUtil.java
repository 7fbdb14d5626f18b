/*
 * Stand-in for Play services' com.google.android.gms.common.GooglePlayServicesUtil (served only as
 * an AAR of Play-services internals). Push messages here come through the local GCM stand-in
 * (com.google.android.gcm), which needs no Play services app, so they are always available.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
