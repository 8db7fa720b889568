// Stand-in for the ads SDK's native ad; c.b is its image, held by the mediation value holders.
package com.google.android.gms.ads.formats;

public abstract class c {

    public abstract static class b {
    }
}
