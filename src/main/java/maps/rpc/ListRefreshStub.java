package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.internal.maps.zzl;

import mapcompose.MapElement;
import mapcompose.NodeApplier;

import maps.ListRefreshHandler;

import java.util.ArrayList;

/**
 * Binder stub whose transaction 1 reads a {@code zzl} binder and walks the owner's applier nodes.
 */
public abstract class ListRefreshStub extends com.google.android.gms.internal.maps.zzb {

    public ListRefreshStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        // Any code other than 1 returns false so the base class can handle it; the reply is then
        // left untouched.
        if (code == 1) {
            zzl result = zzk.zzb(data.readStrongBinder());
            com.google.android.gms.internal.maps.zzc.zzc(data);
            ListRefreshHandler handler = (ListRefreshHandler) this;
            // The null check runs after the whole request has been read, so a null binder still
            // consumes its argument before the exception is thrown.
            if (result == null) {
                throw new NullPointerException("null reference");
            }
            // The node list is iterated as an ArrayList, so applier.nodes must hold one or the
            // cast fails.
            NodeApplier applier = handler.owner.applier;
            // The loop body is empty; only the iteration takes place.
            for (MapElement element : (ArrayList<MapElement>) applier.nodes) {}
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
