/*
 * Wraps a remote binder and descriptor through its base class. MapReadyStub builds it for the map
 * delegate it receives.
 */
package maps.rpc;

import android.os.IBinder;

public final class MapDelegateProxy extends com.google.android.gms.internal.maps.zza {
    public MapDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
