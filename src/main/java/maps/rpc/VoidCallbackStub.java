/*
 * Answers transaction code 1 by fetching the current action from the owner's callback supplier and
 * running it. Other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;

import functions.NoArgFunction;

import maps.VoidCallbackHandler;

/**
 * Binder stub that runs the handler's current callback, if any.
 */
public abstract class VoidCallbackStub extends zzb {

  public VoidCallbackStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      NoArgFunction callback = ((VoidCallbackHandler) this).owner.callback;
      NoArgFunction action = (NoArgFunction) callback.invoke();
      // When the supplier yields null, nothing runs, yet the reply still reports success.
      if (action != null) {
        action.invoke();
      }
      reply.writeNoException();
      return true;
    }
    return false;
  }
}
