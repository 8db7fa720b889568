// Stand-in for the multidex support library's install. On API 21 and later the runtime loads every
// dex file itself, so there is nothing to do.
package android.support.c;

import android.content.Context;

public final class a {

    public static void a(Context context) {
    }
}
