package app.lazygrid;

import java.util.List;

public final class GridLineLayout {
   public final int lineIndex;
   public final GridMeasuredItem[] placeables;
   public final SlotSizes slotSizes;
   public final List spans;
   public final boolean isVertical;
   public final int mainAxisSpacing;
   public final int mainAxisSize;
   public final int mainAxisSizeWithSpacings;

   public GridLineLayout(int lineIndex, GridMeasuredItem[] placeables, SlotSizes slotSizes, List spans, boolean isVertical, int mainAxisSpacing) {
      this.lineIndex = lineIndex;
      this.placeables = placeables;
      this.slotSizes = slotSizes;
      this.spans = spans;
      this.isVertical = isVertical;
      this.mainAxisSpacing = mainAxisSpacing;
      // mainAxisSize is the largest main-axis size among the items, and 0 when there are none.
      int largest = 0;
      for (GridMeasuredItem item : placeables) {
         largest = Math.max(largest, item.mainAxisSize);
      }

      this.mainAxisSize = largest;
      // Negative spacing can push the sum below zero, so it is clamped. E.g. mainAxisSize 10 with
      // spacing -15 gives 0.
      int withSpacing = this.mainAxisSize + this.mainAxisSpacing;
      int result;
      if (withSpacing >= 0) {
         result = withSpacing;
      } else {
         result = 0;
      }

      this.mainAxisSizeWithSpacings = result;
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
         int lineIndex = this.lineIndex;
         boolean isVertical = this.isVertical;
         int first;
         // In a vertical grid the line index goes first and the column second; otherwise they
         // swap places.
         if (isVertical) {
            first = lineIndex;
         } else {
            first = column;
         }

         int second;
         if (isVertical) {
            second = column;
         } else {
            second = lineIndex;
         }

         item.position(offset, position, layoutWidth, layoutHeight, first, second);
         column += span;
         index = next;
      }

      return items;
   }
}
