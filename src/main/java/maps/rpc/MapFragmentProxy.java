/*
 * Wraps a remote binder and descriptor through its base class. MapsFactoryProxy.getMapFragment
 * creates it.
 */
package maps.rpc;

import android.os.IBinder;

public final class MapFragmentProxy extends com.google.android.gms.internal.maps.zza {
    public MapFragmentProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
