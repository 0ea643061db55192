/*
 * Answers transaction code 1 by reading a Location from the parcel and giving it to the listener
 * that the owner's callback supplier returns on that call. Other codes return false.
 */
package maps.rpc;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import functions.NoArgFunction;
import functions.OneArgFunction;

import maps.LocationListenerHandler;

/**
 * Binder stub that reads a {@code Location} and passes it to the handler's current callback, if any.
 */
public abstract class LocationListenerStub extends zzb {

  public LocationListenerStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      Location location = (Location) zzc.zza(data, Location.CREATOR);
      com.google.android.gms.internal.maps.zzc.zzc(data);
      NoArgFunction callback = ((LocationListenerHandler) this).owner.callback;
      OneArgFunction listener = (OneArgFunction) callback.invoke();
      // If the supplier yields null, the Location is discarded, but the transaction still replies
      // without an exception.
      if (listener != null) {
        listener.invoke(location);
      }
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
