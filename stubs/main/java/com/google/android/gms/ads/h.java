// Stand-in for the ads SDK's video controller, held by the mediation value holders.
package com.google.android.gms.ads;

public final class h {
}
