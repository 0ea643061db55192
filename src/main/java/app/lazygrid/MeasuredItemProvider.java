/*
 * Measures one grid item into a GridMeasuredItem. The key and content type come from the item
 * provider, and the placeables from the measurer. The cross-axis size comes from whichever
 * dimension the constraints fix. The other layout settings are read from the provider itself as a
 * GridMeasureProvider.
 */
package app.lazygrid;

import java.util.List;

import lazylayout.ItemMeasurer;
import lazylayout.ItemMeasurerImpl;

import units.LayoutDir;
import units.SizeConstraints;

public abstract class MeasuredItemProvider {
   public final GridItemProvider itemProvider;
   public final ItemMeasurer measureProvider;
   public final int itemCount;

   public MeasuredItemProvider(GridItemProvider itemProvider, ItemMeasurer measureProvider, int itemCount) {
      this.itemProvider = itemProvider;
      this.measureProvider = measureProvider;
      this.itemCount = itemCount;
   }

   public final GridMeasuredItem measureItem(int i, int axis, long constraints) {
      GridItemProvider provider = this.itemProvider;
      Object key = provider.getKey(i);
      Object contentType = provider.intervals.getContentType(i);
      // Measuring happens before the constraint check, so an item is measured even when the check
      // then throws.
      List placeables = ((ItemMeasurerImpl)this.measureProvider).measure(i, constraints);
      int crossSize;
      // Fixed width is tried first, so constraints that fix both dimensions use the width. E.g. a
      // fixed width of 300 gives crossSize 300 whatever the height.
      if (SizeConstraints.hasFixedWidth(constraints)) {
         crossSize = SizeConstraints.fixedWidth(constraints);
      } else {
         // Constraints that fix neither dimension give no cross size and throw
         // IllegalArgumentException.
         if (!SizeConstraints.hasFixedHeight(constraints)) {
            String message = "does not have fixed height";
            throw new IllegalArgumentException(message);
         }

         crossSize = SizeConstraints.fixedHeight(constraints);
      }

      // Assumes this provider is a GridMeasureProvider; any other subclass fails the cast here.
      GridMeasureProvider owner = (GridMeasureProvider)this;
      LayoutDir layoutDirection = ((ItemMeasurerImpl)owner.measurer).scope.getLayoutDirection();
      ItemAnimator animator = owner.measureState.animator;
      return new GridMeasuredItem(i, key, owner.isVertical, crossSize, axis, owner.reverseLayout, layoutDirection, owner.beforePadding, owner.afterPadding, placeables, owner.spacing, contentType, animator);
   }
}
