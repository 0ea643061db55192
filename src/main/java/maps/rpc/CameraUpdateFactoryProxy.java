/*
 * Holds a remote binder and descriptor through its base class and adds no methods.
 */
package maps.rpc;

import android.os.IBinder;

public final class CameraUpdateFactoryProxy extends com.google.android.gms.internal.maps.zza {
    public CameraUpdateFactoryProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
