package app.lazygrid;

import functions.Func2;

import sizing.ConstraintsFactory;

/**
 * Mutable holder for the constraints, density and last slot sizes of a grid.
 */
public final class GridSlotCache {
   public long cachedConstraints;
   public final Func2 calculation;
   public float cachedDensity;
   /**
    * Null until slot sizes are first stored.
    */
   public SlotSizes cachedSizes;

   public GridSlotCache(LazyGridLambda calculation) {
      this.calculation = calculation;
      // Starts from create(0, 0, 15) instead of the zero long.
      this.cachedConstraints = ConstraintsFactory.create(0, 0, 15);
   }
}
