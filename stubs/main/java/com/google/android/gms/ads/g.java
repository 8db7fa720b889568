// Stand-in for the ads SDK's interstitial ad. There is no ad network here, so it never loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class g {
    private a_2 listener;

    public g(Context context) {
    }

    /** Whether an ad has loaded: never, without an ad network. */
    public final boolean a() {
        return false;
    }

    /** Shows the ad; with none loaded there is nothing to show. */
    public final void b() {
    }

    /**
     * The listener is only stored and never called in this stub, unlike the SDK's interstitial,
     * which calls its listener when a load ends.
     */
    public final void a(a_2 adListener) {
        this.listener = adListener;
    }
}
