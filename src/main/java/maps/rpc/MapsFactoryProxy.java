/*
 * Makes calls on a remote maps factory. Each method fills a parcel from zza(), passes it with a
 * fixed code to zzJ, and reads a strong binder from the returned parcel. It then turns that binder
 * into the matching proxy type. A binder whose local interface already is that type is reused, and
 * a null binder gives a null result. Every method recycles the returned parcel before returning
 * and declares RemoteException.
 */
package maps.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMapOptions;

import wrapping.WrappedObject;

public final class MapsFactoryProxy extends com.google.android.gms.internal.maps.zza {
    public MapsFactoryProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** Code 2: create a map fragment delegate for the wrapped object. */
    public final MapFragmentProxy getMapFragment(WrappedObject wrapper)
            throws RemoteException {
        Parcel data = zza();
        // Code 2 writes only the wrapper into the request.
        zzc.zze(data, wrapper);
        Parcel reply = zzJ(2, data);
        IBinder b = reply.readStrongBinder();
        MapFragmentProxy result;
        // A null binder in the reply yields null rather than a proxy, so callers must check the
        // result.
        if (b == null) {
            result = null;
        } else {
            IInterface i =
                    b.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            result =
                    i instanceof MapFragmentProxy
                            ? (MapFragmentProxy) i
                            : new MapFragmentProxy(b, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
        }
        // The parcel is recycled only after the binder has been read from it. The returned proxy
        // keeps the IBinder, not the parcel.
        reply.recycle();
        return result;
    }

    /** Code 3: create a map view delegate from the wrapped object and GoogleMapOptions. */
    public final MapViewProxy getMapView(WrappedObject wrapper, GoogleMapOptions options)
            throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, wrapper);
        // The wrapper is written before the options. Parcels are read in write order, so swapping
        // these two lines changes what the remote side receives.
        zzc.zzd(data, options);
        Parcel reply = zzJ(3, data);
        IBinder b = reply.readStrongBinder();
        MapViewProxy result;
        if (b == null) {
            result = null;
        } else {
            IInterface i =
                    b.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
            result =
                    i instanceof MapViewProxy
                            ? (MapViewProxy) i
                            : new MapViewProxy(b, "com.google.android.gms.maps.internal.IMapViewDelegate");
        }
        reply.recycle();
        return result;
    }

    /** Code 4: create a camera-update factory delegate. */
    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        // Code 4 takes no arguments, so the fresh parcel from zza() goes straight to zzJ. Here the
        // variable named data holds the reply.
        Parcel data = zzJ(4, zza());
        IBinder b = data.readStrongBinder();
        CameraUpdateFactoryProxy result;
        if (b == null) {
            result = null;
        } else {
            IInterface i =
                    b.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            result =
                    i instanceof CameraUpdateFactoryProxy
                            ? (CameraUpdateFactoryProxy) i
                            : new CameraUpdateFactoryProxy(b, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }
        // The recycled parcel is the reply. The request parcel from zza() is never named in this
        // method.
        data.recycle();
        return result;
    }
}
