package app.lazygrid;

import functions.Func2;

import sizing.ConstraintsFactory;

/**
 * Mutable holder for the constraints, scroll delta and last slot sizes of a grid.
 */
public final class GridLayoutState {
   public long constraints;
   public final Func2 measureCallback;
   public float scrollDelta;
   public SlotSizes lastResult;

   public GridLayoutState(LazyGridLambda callback) {
      this.measureCallback = callback;
      this.constraints = ConstraintsFactory.create(0, 0, 15);
   }
}
