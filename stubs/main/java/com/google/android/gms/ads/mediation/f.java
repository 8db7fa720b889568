// Stand-in for the ads SDK's native ad mapper, the base of the mediation value holders g and h.
package com.google.android.gms.ads.mediation;

public class f {
}
