/*
 * Proxy implementing a over a remote binder, using the same descriptor.
 */
package com.google.android.gms.b;

import android.os.IBinder;

import com.google.android.gms.internal.axg;

public final class b extends axg implements a {
    b(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
