/*
 * Handles two transaction codes by invoking the handler's listener-source supplier and casting its
 * result. Code 1 casts it to ListenerTarget. Code 2 first reads a binder through zzt.zzb and
 * passes it to Checks.notNull, then casts the result to DefaultListenerTarget. Neither reply
 * carries more than writeNoException, and other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

import mapcompose.DefaultListenerTarget;
import mapcompose.ListenerSource;
import mapcompose.ListenerTarget;

import maps.CameraMoveHandler;

import validation.Checks;

/**
 * Binder stub with two transactions that resolve the listener target from the handler's source.
 */
public abstract class CameraMoveStub extends com.google.android.gms.internal.maps.zzb {

    public CameraMoveStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            // Code 1 reads nothing from the parcel. A null supplier result makes the getClass call
            // throw NullPointerException, and a result of the wrong type throws
            // ClassCastException.
            case 1: {
                ((ListenerTarget) ((CameraMoveHandler) this).source.supplier.invoke()).getClass();
                reply.writeNoException();
                return true;
            }
            case 2: {
                zzu result = zzt.zzb(data.readStrongBinder());
                com.google.android.gms.internal.maps.zzc.zzc(data);
                CameraMoveHandler handler = (CameraMoveHandler) this;
                Checks.notNull(result, "delegate");
                ListenerSource source = handler.source;
                ((DefaultListenerTarget) source.supplier.invoke()).getClass();
                reply.writeNoException();
                return true;
            }
            default:
                return false;
        }
    }
}
