// Stand-in for the ads SDK's binder base: a local Binder that is its own IInterface.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class ayh extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
