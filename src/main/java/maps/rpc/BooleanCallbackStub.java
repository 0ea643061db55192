/*
 * Answers transaction code 1 by asking the owner's callback supplier for the current check and
 * writing its outcome into the reply as an int. Any other code returns false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

import functions.NoArgFunction;

import maps.BooleanCallbackHandler;

/**
 * Binder stub that replies with the handler's current boolean callback result (0 if there is none).
 */
public abstract class BooleanCallbackStub extends zzb {

  public BooleanCallbackStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    int fallback = 0;
    if (code == 1) {
      // The cast requires every instance to be a BooleanCallbackHandler; any other subclass throws
      // ClassCastException here.
      NoArgFunction callback = ((BooleanCallbackHandler) this).owner.callback;
      NoArgFunction check = (NoArgFunction) callback.invoke();
      // The reply is 1 when the check returns true and 0 when it returns false. A null supplier
      // result gives the fallback 0, so a missing check reads the same as false.
      int result = check != null ? ((Boolean) check.invoke()).booleanValue() ? 1 : 0 : fallback;
      reply.writeNoException();
      int unused = zzc.zza;
      reply.writeInt(result);
      return true;
    }
    return false;
  }
}
