package app.ui;

import core.NoValue;

import functions.Func0;
import functions.Func2;

import lang.LambdaBase;

import runtime.ComposeContext;

import widgets.CommonComposables;

/**
 * Two-argument lambda that reruns backHandler with the captured arguments.
 */
public final class ContentLambda extends LambdaBase implements Func2 {
   public final boolean visible;
   public final Func0 content;
   public final int flags;
   public final int modifierFlags;

   public ContentLambda(boolean visible, Func0 content, int flags, int modifierFlags) {
      super(2);
      this.visible = visible;
      this.content = content;
      this.flags = flags;
      this.modifierFlags = modifierFlags;
   }

   @Override
   public final Object invoke(Object src, Object position) {
      ComposeContext composer = (ComposeContext)src;
      ((Number)position).intValue();
      boolean visible = this.visible;
      Func0 content = this.content;
      int flags = this.flags;
      int modifierFlags = this.modifierFlags;
      // Bit 0 is forced on in the flags passed to backHandler, e.g. 4 becomes 5. modifierFlags
      // pass through unchanged.
      int changed = flags | 1;
      CommonComposables.backHandler(visible, content, composer, changed, modifierFlags);
      return NoValue.INSTANCE;
   }
}
