package maps.rpc;

import android.os.Parcel;

import maps.CameraIdleHandler;

/**
 * Binder stub that forwards transaction 1 to the handler's listener as {@code onCameraIdle()}.
 */
public abstract class CameraIdleStub extends com.google.android.gms.internal.maps.zzb {

  public CameraIdleStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1: {
        ((CameraIdleHandler) this).listener.onCameraIdle();
        reply.writeNoException();
        return true;
      }
      default:
        // Codes other than 1 return false.
        return false;
    }
  }
}
