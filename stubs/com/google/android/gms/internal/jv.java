// Stand-in for the ad SDK's logger.
package com.google.android.gms.internal;

import android.util.Log;

public final class jv {

    public static void b(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
