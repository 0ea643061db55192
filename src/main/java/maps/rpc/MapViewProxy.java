/*
 * Wraps a remote binder and descriptor through its base class. MapsFactoryProxy.getMapView creates
 * it.
 */
package maps.rpc;

import android.os.IBinder;

public final class MapViewProxy extends com.google.android.gms.internal.maps.zza {
    public MapViewProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
