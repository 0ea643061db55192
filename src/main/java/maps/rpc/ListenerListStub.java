package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzac;
import com.google.android.gms.internal.maps.zzad;

import mapcompose.MapElement;
import mapcompose.NodeApplier;

import maps.ListenerListHandler;

import java.util.ArrayList;

/**
 * Binder stub whose transaction 1 reads a {@code zzad} binder and walks the owner's applier nodes.
 */
public abstract class ListenerListStub extends com.google.android.gms.internal.maps.zzb {

    public ListenerListStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Codes other than 1 return false and write no reply.
        if (code == 1) {
            zzad mapObjectList = zzac.zzb(data.readStrongBinder());
            com.google.android.gms.internal.maps.zzc.zzc(data);
            ListenerListHandler handler = (ListenerListHandler) this;
            // A null binder throws only after the data parcel has been read to its end.
            if (mapObjectList == null) {
                throw new NullPointerException("null reference");
            }
            NodeApplier applier = handler.owner.applier;
            // The loop body is empty; only the iteration takes place.
            for (MapElement element : (ArrayList<MapElement>) applier.nodes) {}
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
