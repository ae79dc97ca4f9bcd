/*
 * Concrete binder client that passes its IBinder, string and int unchanged to BinderInterfaceBase.
 */
package app.core;

import android.os.IBinder;

import binder.BinderInterfaceBase;

public final class RemoteBinderClient extends BinderInterfaceBase {
    public RemoteBinderClient(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
