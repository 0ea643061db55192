/*
 * Answers transaction code 1 by reading the map's camera position through the tracker and storing
 * it in the tracked state's position value. Other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;

import mapcompose.CameraStateHolder;
import mapcompose.CameraTracker;

import maps.CameraPositionHandler;

/**
 * Binder stub whose transaction 1 copies the map's current camera position into the tracked state.
 */
public abstract class CameraPositionStub extends com.google.android.gms.internal.maps.zzb {

  public CameraPositionStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1: {
        CameraTracker tracker = ((CameraPositionHandler) this).owner.tracker;
        CameraStateHolder state = tracker.state;
        // The position comes from the map at call time, not from the transaction data. Each call
        // stores whatever the map reports at that moment.
        CameraPosition position = tracker.map.getCameraPosition();
        state.position.setValue(position);
        reply.writeNoException();
        return true;
      }
      default:
        return false;
    }
  }
}
