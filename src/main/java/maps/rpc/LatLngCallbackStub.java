/*
 * Answers transaction code 1 by reading a LatLng from the parcel and handing it to the listener
 * that the owner's callback supplier currently returns. Other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import functions.NoArgFunction;
import functions.OneArgFunction;

import maps.LatLngCallbackHandler;

/**
 * Binder stub that reads a {@code LatLng} and passes it to the handler's current callback, if any.
 */
public abstract class LatLngCallbackStub extends zzb {

  public LatLngCallbackStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      LatLng latLng = (LatLng) zzc.zza(data, LatLng.CREATOR);
      com.google.android.gms.internal.maps.zzc.zzc(data);
      NoArgFunction callback = ((LatLngCallbackHandler) this).owner.callback;
      OneArgFunction listener = (OneArgFunction) callback.invoke();
      // With no listener set, the LatLng is dropped, yet writeNoException still reports success to
      // the caller.
      if (listener != null) {
        listener.invoke(latLng);
      }
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
