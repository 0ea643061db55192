package app.lazygrid;

import java.util.List;

public final class GridLineLayout {
   public final int spanCount;
   public final GridMeasuredItem[] placeables;
   public final SlotSizes slotSizes;
   public final List spans;
   public final boolean reverse;
   public final int crossAxisSpacing;
   public final int maxSize;
   public final int spacingOrMaxSize;

   public GridLineLayout(int spanCount, GridMeasuredItem[] placeables, SlotSizes slotSizes, List spans, boolean reverse, int crossAxisSpacing) {
      this.spanCount = spanCount;
      this.placeables = placeables;
      this.slotSizes = slotSizes;
      this.spans = spans;
      this.reverse = reverse;
      this.crossAxisSpacing = crossAxisSpacing;
      // maxSize is the largest main-axis size among the items, and 0 when there are none.
      int largest = 0;
      for (GridMeasuredItem item : placeables) {
         largest = Math.max(largest, item.mainAxisSize);
      }

      this.maxSize = largest;
      // Negative spacing can push the sum below zero, so it is clamped. E.g. maxSize 10 with
      // spacing -15 gives 0.
      int withSpacing = this.maxSize + this.crossAxisSpacing;
      int result;
      if (withSpacing >= 0) {
         result = withSpacing;
      } else {
         result = 0;
      }

      this.spacingOrMaxSize = result;
   }

   public final GridMeasuredItem[] placeItems(int offset, int layoutWidth, int layoutHeight) {
      GridMeasuredItem[] items = this.placeables;
      int index = 0;
      int column = 0;

      for (GridMeasuredItem item : items) {
         int next = index + 1;
         // spans must line up with placeables by index. Each item covers span slots, so the next
         // item starts at column + span. Only the low 32 bits of packedValue are used.
         int span = (int)((GridItemSpan)this.spans.get(index)).packedValue;
         int position = this.slotSizes.positions[column];
         int spanCount = this.spanCount;
         boolean reverse = this.reverse;
         int first;
         // In reverse layout, the column and spanCount arguments swap places.
         if (reverse) {
            first = spanCount;
         } else {
            first = column;
         }

         int second;
         if (reverse) {
            second = column;
         } else {
            second = spanCount;
         }

         item.position(offset, position, layoutWidth, layoutHeight, first, second);
         column += span;
         index = next;
      }

      return items;
   }
}
