/*
 * Keeps a grid's first visible index and scroll offset in observable int values, and keeps
 * nearestRange centered on the same index. update is the only method that moves all three
 * together.
 */
package app.lazygrid;

import foundation.FoundationFunctions;

import lazylayout.IndexRange;

import runtime.MutableIntValue;

public final class GridPositionState {
   public final MutableIntValue index;
   public final MutableIntValue scrollOffset;
   public final IndexRange nearestRange;
   public boolean hadFirstNotEmptyLayout;
   public Object lastKey;

   public GridPositionState(int index, int scrollOffset) {
      this.index = FoundationFunctions.intStateOf(index);
      this.scrollOffset = FoundationFunctions.intStateOf(scrollOffset);
      this.nearestRange = new IndexRange(index, 90, 200);
   }

   public final void update(int index, int scrollOffset) {
      // A negative index throws before any value changes. E.g. update(-1, 0) fails with "Index
      // should be non-negative (-1)".
      if (index >= 0.0F) {
         this.index.setIntValue(index);
         // The range follows the index before the offset is written, so both index-based values
         // agree first.
         this.nearestRange.update(index);
         this.scrollOffset.setIntValue(scrollOffset);
      } else {
         String message = "Index should be non-negative (" + index + ')';
         throw new IllegalArgumentException(message);
      }
   }
}
