/*
 * Wraps a back-handler call as a two-argument function: the values captured at construction are
 * replayed into CommonComposables.backHandler each time invoke runs with a composer and an int.
 */
package app.ui;

import core.NoValue;

import functions.Func0;
import functions.Func2;

import lang.LambdaBase;

import runtime.ComposeContext;

import widgets.CommonComposables;

public final class BackHandlerLambda extends LambdaBase implements Func2 {
   public final boolean enabled;
   public final Func0 onBack;
   public final int flags;
   public final int defaultFlags;

   public BackHandlerLambda(boolean enabled, Func0 onBack, int flags, int defaultFlags) {
      super(2);
      this.enabled = enabled;
      this.onBack = onBack;
      this.flags = flags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 must be a ComposeContext and p2 a Number, or the casts throw ClassCastException; the
      // int read from p2 is discarded and only the captured flags reach backHandler.
      ComposeContext composer = (ComposeContext)p1;
      ((Number)p2).intValue();
      boolean enabled = this.enabled;
      Func0 onBack = this.onBack;
      int flags = this.flags;
      int defaultFlags = this.defaultFlags;
      // Bit 0 is forced on in the flags passed to backHandler, e.g. 4 becomes 5. defaultFlags
      // pass through unchanged.
      int changed = flags | 1;
      CommonComposables.backHandler(enabled, onBack, composer, changed, defaultFlags);
      // The call always returns NoValue.INSTANCE, never null.
      return NoValue.INSTANCE;
   }
}
