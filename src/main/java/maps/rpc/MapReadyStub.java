/*
 * Answers transaction code 1 by turning the received binder into a MapDelegateProxy and passing
 * it, wrapped in a MapController, to the handler's listener. Other codes return false.
 */
package maps.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;

import maps.MapController;
import maps.MapReadyHandler;
import maps.MapReadyListener;

/**
 * Binder stub for map-ready callbacks: wraps the received map delegate and hands it to the listener.
 */
public abstract class MapReadyStub extends zzb {

  public MapReadyStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      IBinder binder = data.readStrongBinder();
      MapDelegateProxy delegate;
      // A null binder yields a null delegate. That delegate is still wrapped and delivered, so the
      // listener can receive a controller around null.
      if (binder == null) {
        delegate = null;
      } else {
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        // If the binder's local interface for this descriptor is already a MapDelegateProxy, it is
        // reused. Any other result, including null, gets a new proxy around the binder.
        if (local instanceof MapDelegateProxy) {
          delegate = (MapDelegateProxy) local;
        } else {
          delegate = new MapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
        }
      }
      com.google.android.gms.internal.maps.zzc.zzc(data);
      MapReadyHandler handler = (MapReadyHandler) this;
      int mode = handler.mode;
      MapReadyListener callback = handler.callback;
      // Both branches make the same call, so the mode value does not change what the listener
      // receives.
      switch (mode) {
        case 0:
          callback.onMapReady(new MapController(delegate));
          break;
        default:
          callback.onMapReady(new MapController(delegate));
          break;
      }
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
