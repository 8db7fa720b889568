// Stand-in for the ads SDK's ad size: a width and height in dp, given in pixels for a context.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.TypedValue;

public final class d {
    private final int width;
    private final int height;

    public d(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Height in pixels. */
    public final int a(Context context) {
        return toPixels(context, height);
    }

    /** Width in pixels. */
    public final int b(Context context) {
        return toPixels(context, width);
    }

    private static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
