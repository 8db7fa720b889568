// Stand-in for the ads SDK's banner state: holds the listener, the ad sizes and the ad unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d;

public final class bhi {
    private a_2 listener;
    private d[] sizes;
    private String adUnitId;

    public final void a(a_2 adListener) {
        this.listener = adListener;
    }

    public final a_2 b() {
        return listener;
    }

    public final void a(d[] adSizes) {
        this.sizes = adSizes;
    }

    /** The first ad size, or null when none is set. */
    public final d c() {
        return sizes == null || sizes.length == 0 ? null : sizes[0];
    }

    public final void a(String id) {
        this.adUnitId = id;
    }

    public final String e() {
        return adUnitId;
    }
}
