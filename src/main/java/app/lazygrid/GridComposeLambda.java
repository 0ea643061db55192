/*
 * Holds every argument of a lazy grid call so the call can be replayed as a two-argument function
 * of a composer and an int. invoke copies the captured fields into locals and derives the changed
 * flags from the captured value. It then calls FoundationFunctions.lazyGrid with the composer and
 * returns NoValue.INSTANCE. Nothing changes between calls, so each invoke repeats the same call
 * with the same inputs.
 */
package app.lazygrid;

import core.NoValue;

import foundation.FoundationFunctions;

import functions.Func1;
import functions.Func2;

import gestures.ScrollBehavior;

import lang.LambdaBase;

import layouts.HorizontalSpacing;
import layouts.Padding;
import layouts.VerticalSpacing;

import modifiers.ModifierChain;

import runtime.ChangedFlags;
import runtime.ComposeContext;

public final class GridComposeLambda extends LambdaBase implements Func2 {
   public final ColumnSpec columns;
   public final ModifierChain modifier;
   public final GridState gridState;
   public final Padding contentPadding;
   public final boolean reverseLayout;
   public final VerticalSpacing verticalArrangement;
   public final HorizontalSpacing horizontalArrangement;
   public final ScrollBehavior flingBehavior;
   public final boolean userScrollEnabled;
   public final Func1 content;
   /**
    * Changed bits captured at construction; invoke derives from them the flags it passes to
    * lazyGrid.
    */
   public final int changedFlags;
   /**
    * Passed to lazyGrid unchanged as its last argument.
    */
   public final int defaultFlags;

   public GridComposeLambda(ColumnSpec columns, ModifierChain modifier, GridState gridState, Padding contentPadding, boolean reverseLayout, VerticalSpacing verticalArrangement, HorizontalSpacing horizontalArrangement, ScrollBehavior flingBehavior, boolean userScrollEnabled, Func1 content, int changedFlags, int defaultFlags) {
      // Arity 2 matches the two parameters of Func2.invoke.
      super(2);
      this.columns = columns;
      this.modifier = modifier;
      this.gridState = gridState;
      this.contentPadding = contentPadding;
      this.reverseLayout = reverseLayout;
      this.verticalArrangement = verticalArrangement;
      this.horizontalArrangement = horizontalArrangement;
      this.flingBehavior = flingBehavior;
      this.userScrollEnabled = userScrollEnabled;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The first argument must be a ComposeContext, or the cast throws ClassCastException.
      ComposeContext composer = (ComposeContext)p1;
      ((Number)p2).intValue();
      ColumnSpec columns = this.columns;
      ModifierChain modifier = this.modifier;
      GridState gridState = this.gridState;
      Padding contentPadding = this.contentPadding;
      boolean reverse = this.reverseLayout;
      VerticalSpacing verticalArrangement = this.verticalArrangement;
      HorizontalSpacing horizontalArrangement = this.horizontalArrangement;
      ScrollBehavior flingBehavior = this.flingBehavior;
      boolean userScrollEnabled = this.userScrollEnabled;
      Func1 content = this.content;
      int defaultFlags = this.defaultFlags;
      int flags = this.changedFlags;
      // The flags passed on are the captured changedFlags with their lowest bit set, run through
      // ChangedFlags.update. The second argument takes no part in them.
      int changed = ChangedFlags.update(flags | 1);
      FoundationFunctions.lazyGrid(columns, modifier, gridState, contentPadding, reverse, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, changed, defaultFlags);
      // lazyGrid produces no value, so the shared NoValue instance is the function's result.
      return NoValue.INSTANCE;
   }
}
