/*
 * Handles transaction codes 1 and 2 the same way. Each reads a strong binder, converts it with
 * zzac.zzb, wraps the result in a MarkerHandle and hands it to the handler's adapter function. The
 * reply is a WrappedObject holding null. Other codes return false.
 */
package maps.rpc;

import android.os.Parcel;

import adapters.CallbackAdapter;

import mapmodel.MarkerHandle;

import maps.CameraCallbackHandler;

import outcome.Outcomes;

import wrapping.WrappedObject;

/**
 * Binder stub whose transactions 1 and 2 wrap the received {@code zzad} binder, pass it to the
 * handler's adapter and reply with an empty wrapped object.
 */
public abstract class CameraCallbackStub extends com.google.android.gms.internal.maps.zzb {

  public CameraCallbackStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
    WrappedObject wrapped;
    switch (code) {
      case 1: {
        com.google.android.gms.internal.maps.zzad target = com.google.android.gms.internal.maps.zzac.zzb(data.readStrongBinder());
        com.google.android.gms.internal.maps.zzc.zzc(data);
        // The cast requires this stub to be a CameraCallbackHandler instance, and the adapter
        // field must hold a CallbackAdapter.
        CameraCallbackHandler handler = (CameraCallbackHandler) this;
        MarkerHandle adapted = new MarkerHandle(target);
        CallbackAdapter adapter = (CallbackAdapter) handler.adapter;
        // If checkResult throws, control leaves before writeNoException, so no reply is written
        // for this transaction.
        Outcomes.checkResult(adapter.function.invoke(adapted));
        // The reply always carries an empty wrapper and never the adapter's result.
        wrapped = new WrappedObject(null);
        reply.writeNoException();
        com.google.android.gms.internal.maps.zzc.zze(reply, wrapped);
        return true;
      }
      // Code 2 runs exactly the same steps as code 1. The two branches must be edited together or
      // their replies will differ.
      case 2: {
        com.google.android.gms.internal.maps.zzad target = com.google.android.gms.internal.maps.zzac.zzb(data.readStrongBinder());
        com.google.android.gms.internal.maps.zzc.zzc(data);
        CameraCallbackHandler handler = (CameraCallbackHandler) this;
        MarkerHandle adapted = new MarkerHandle(target);
        CallbackAdapter adapter = (CallbackAdapter) handler.adapter;
        Outcomes.checkResult(adapter.function.invoke(adapted));
        wrapped = new WrappedObject(null);
        reply.writeNoException();
        com.google.android.gms.internal.maps.zzc.zze(reply, wrapped);
        return true;
      }
    }
    return false;
  }
}
