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

/**
 * Restart lambda that calls lazyGrid again with every captured argument whenever the composer
 * reruns this scope.
 */
public final class GridComposeLambda extends LambdaBase implements Func2 {
   public final ColumnSpec layoutState;
   public final ModifierChain modifierState;
   public final GridState gridState;
   public final Padding itemProvider;
   public final boolean reverseLayout;
   public final VerticalSpacing spanProvider;
   public final HorizontalSpacing measureScope;
   public final ScrollBehavior contentPadding;
   public final boolean verticalLayout;
   public final Func1 placementCallback;
   public final int changedFlags;
   public final int defaultFlags;

   public GridComposeLambda(ColumnSpec layoutState, ModifierChain modifierState, GridState gridState, Padding itemProvider, boolean reverseLayout, VerticalSpacing spanProvider, HorizontalSpacing measureScope, ScrollBehavior contentPadding, boolean verticalLayout, Func1 placementCallback, int changedFlags, int defaultFlags) {
      super(2);
      this.layoutState = layoutState;
      this.modifierState = modifierState;
      this.gridState = gridState;
      this.itemProvider = itemProvider;
      this.reverseLayout = reverseLayout;
      this.spanProvider = spanProvider;
      this.measureScope = measureScope;
      this.contentPadding = contentPadding;
      this.verticalLayout = verticalLayout;
      this.placementCallback = placementCallback;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object src, Object position) {
      // The composer argument must be a ComposeContext and the second argument a Number, or the
      // casts throw.
      ComposeContext composer = (ComposeContext)src;
      ((Number)position).intValue();
      ColumnSpec layoutState = this.layoutState;
      ModifierChain modifier = this.modifierState;
      GridState gridState = this.gridState;
      Padding itemProvider = this.itemProvider;
      boolean reverse = this.reverseLayout;
      VerticalSpacing spanProvider = this.spanProvider;
      HorizontalSpacing measureScope = this.measureScope;
      ScrollBehavior contentPadding = this.contentPadding;
      boolean vertical = this.verticalLayout;
      Func1 placementCallback = this.placementCallback;
      int defaultFlags = this.defaultFlags;
      int flags = this.changedFlags;
      // Bit 0 is set on changedFlags before ChangedFlags.update, e.g. 6 becomes 7 first.
      // defaultFlags are passed on unchanged.
      int changed = ChangedFlags.update(flags | 1);
      FoundationFunctions.lazyGrid(layoutState, modifier, gridState, itemProvider, reverse, spanProvider, measureScope, contentPadding, vertical, placementCallback, composer, changed, defaultFlags);
      return NoValue.INSTANCE;
   }
}
