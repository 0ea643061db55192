/*
 * Answers transaction code 1 by reading a MapItem from the parcel and passing it to the listener
 * that the owner's callback supplier returns. The supplier is invoked on every transaction, so a
 * listener swapped in later is picked up.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import functions.NoArgFunction;
import functions.OneArgFunction;

import mapmodel.MapItem;

import maps.CameraPositionCallbackHandler;

/**
 * Binder stub that reads a {@code MapItem} and passes it to the handler's current callback, if any.
 */
public abstract class CameraPositionCallbackStub extends zzb {

  public CameraPositionCallbackStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      MapItem item = (MapItem) zzc.zza(data, MapItem.CREATOR);
      com.google.android.gms.internal.maps.zzc.zzc(data);
      NoArgFunction callback = ((CameraPositionCallbackHandler) this).owner.callback;
      OneArgFunction listener = (OneArgFunction) callback.invoke();
      // A null listener is skipped, but the reply is still written, so the caller sees success
      // either way.
      if (listener != null) {
        listener.invoke(item);
      }
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
