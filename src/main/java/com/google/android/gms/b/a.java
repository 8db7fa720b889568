/*
 * A binder interface for one descriptor string; the nested class registers itself under that
 * descriptor. Its a(IBinder) returns null for a null binder, a same-process implementation when
 * one is found, or a b proxy otherwise.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ayh;

public interface a extends IInterface {

    class a_2 extends ayh implements a {
        public a_2() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static a a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Finds a local implementation only when the binder lives in this process.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return localInterface instanceof a ? (a) localInterface : new b(binder);
        }
    }
}
