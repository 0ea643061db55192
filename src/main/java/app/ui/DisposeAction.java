/*
 * One DisposableResult type whose kind picks the cleanup run on dispose. Kind 0 removes a back
 * callback, and 1 detaches a controller. Kinds 2 and 3 clear a holder's reference, and 4 drains a
 * pool. Kinds 5 and 6 release or run a callback, 7 and 8 tear down a dialog or popup, and any
 * other kind shuts down a MapView.
 */
package app.ui;

import com.google.android.gms.maps.MapView;

import controllers.AttachedController;

import handles.Releasable;

import lazylayout.EntryPool;
import lazylayout.ItemHolder;
import lazylayout.NodeHolder;

import lifecycle.DelegateHelper;
import lifecycle.LifecycleDelegate;

import platform.DisposeCallback;

import popup.DialogHost;
import popup.PopupHost;

import runtime.DisposableResult;

import viewtree.LifecycleOwners;

public final class DisposeAction implements DisposableResult {
   public final int kind;
   public final Object target;

   public DisposeAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void dispose() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            ((BackPressCallback)target).remove();
            return;
         case 1: {
            AttachedController controller = (AttachedController)target;
            controller.detach();
            controller.owner.getClass();
            return;
         }
         case 2:
            ((NodeHolder)target).node = null;
            return;
         case 3:
            ((ItemHolder)target).item = null;
            return;
         case 4: {
            EntryPool pool = (EntryPool)target;
            // count is read once before the loop, so releaseOne runs exactly as many times as
            // there were entries at the start.
            int count = pool.entries.count();
            for(int i = 0; i < count; ++i) {
               pool.releaseOne();
            }

            return;
         }
         case 5:
            ((Releasable)target).release();
            return;
         case 6:
            ((DisposeCallback)target).onDispose.invoke();
            return;
         case 7: {
            DialogHost dialog = (DialogHost)target;
            // The dialog is dismissed before its composition is disposed.
            dialog.dismiss();
            dialog.composition.dispose();
            return;
         }
         case 8: {
            PopupHost popup = (PopupHost)target;
            // The composition is disposed and the popup's lifecycle owner cleared before the view
            // leaves the window manager.
            popup.disposeComposition();
            LifecycleOwners.set(popup, null);
            popup.windowManager.removeViewImmediate(popup);
            return;
         }
         default: {
            MapView view = (MapView)target;
            DelegateHelper helper = view.a;
            LifecycleDelegate delegate = helper.delegate;
            // If the map's lifecycle delegate exists it is destroyed; otherwise the helper trims
            // its saved states. Either way the child views are removed afterwards.
            if (delegate != null) {
               delegate.destroy();
            } else {
               helper.trimStates(1);
            }

            view.removeAllViews();
            return;
         }
      }
   }
}
