/*
 * Answers transaction code 1 by reading a LatLng and forwarding it to the listener that the
 * owner's callback supplier yields at that moment. Any other code returns false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import functions.NoArgFunction;
import functions.OneArgFunction;

import maps.LocationCallbackHandler;

/**
 * Binder stub that reads a {@code LatLng} and passes it to the handler's current callback, if any.
 */
public abstract class LocationCallbackStub extends zzb {

  public LocationCallbackStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      LatLng latLng = (LatLng) zzc.zza(data, LatLng.CREATOR);
      com.google.android.gms.internal.maps.zzc.zzc(data);
      NoArgFunction callback = ((LocationCallbackHandler) this).owner.callback;
      OneArgFunction listener = (OneArgFunction) callback.invoke();
      // A null listener means the point is ignored. The reply is written anyway, so the sender
      // cannot tell the difference.
      if (listener != null) {
        listener.invoke(latLng);
      }
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
