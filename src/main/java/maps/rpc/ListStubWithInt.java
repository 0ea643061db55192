package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzb;

import mapcompose.MapElement;
import mapcompose.NodeApplier;

import maps.ListWithIntHandler;

import java.util.ArrayList;

/**
 * Binder stub whose transaction 1 reads a {@code zzad} binder, walks the owner's applier nodes
 * and replies with the int 0.
 */
public abstract class ListStubWithInt extends zzb {

  public ListStubWithInt(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      // Codes other than 1 return false and write no reply.
      zzad mapObjectList = zzac.zzb(data.readStrongBinder());
      com.google.android.gms.internal.maps.zzc.zzc(data);
      ListWithIntHandler handler = (ListWithIntHandler) this;
      // A null binder throws before writeNoException, so no int is written.
      if (mapObjectList == null) {
        throw new NullPointerException("null reference");
      }
      NodeApplier applier = handler.owner.applier;
      // The loop body is empty; only the iteration takes place.
      for (MapElement element : (ArrayList<MapElement>) applier.nodes) {}
      reply.writeNoException();
      // The int 0 follows the no-exception header on every successful call.
      reply.writeInt(0);
      return true;
    }
    return false;
  }
}
