/*
 * Answers transaction code 1 by setting the tracker state's moving value to false and sending an
 * empty reply. Other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import mapcompose.CameraTracker;

import maps.CameraMovingHandler;

/**
 * Binder stub whose transaction 1 clears the tracked camera state's moving flag.
 */
public abstract class CameraMovingStub extends com.google.android.gms.internal.maps.zzb {

  public CameraMovingStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1: {
        CameraTracker tracker = ((CameraMovingHandler) this).owner.tracker;
        // The value is always Boolean.FALSE, and the parcel is never read.
        tracker.state.moving.setValue(Boolean.FALSE);
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }
}
