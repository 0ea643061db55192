package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;

import mapcompose.ApplierCallbacks;
import mapcompose.MapElement;

import maps.MultiOpListHandler;

import java.util.ArrayList;

/**
 * Binder stub whose transactions 1 to 3 each read a {@code zzad} binder and walk the applier nodes.
 */
public abstract class MultiOpListStub extends zzb {

  public MultiOpListStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    // Codes 1 to 3 share one body, so the code does not change the behavior.
    switch (code) {
      case 1:
      case 2:
      case 3: {
        zzad mapObjectList = zzac.zzb(data.readStrongBinder());
        com.google.android.gms.internal.maps.zzc.zzc(data);
        MultiOpListHandler handler = (MultiOpListHandler) this;
        // A null binder throws after the request has been read.
        if (mapObjectList == null) {
          throw new NullPointerException("null reference");
        }
        ApplierCallbacks callbacks = handler.callbacks;
        // The loop body is empty; only the iteration takes place.
        for (MapElement element : (ArrayList<MapElement>) callbacks.applier.nodes) {}
        reply.writeNoException();
        return true;
      }
    }
    return false;
  }
}
