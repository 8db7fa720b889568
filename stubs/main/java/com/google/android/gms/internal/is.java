// Stand-in for the ads SDK's logger: writes to the Android log.
package com.google.android.gms.internal;

import android.util.Log;

public final class is {

    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
