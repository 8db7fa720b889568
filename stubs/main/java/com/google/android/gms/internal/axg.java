// Stand-in for the ads SDK's proxy base: wraps a remote binder under an interface descriptor.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public class axg implements IInterface {
    private final IBinder remote;

    protected axg(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
