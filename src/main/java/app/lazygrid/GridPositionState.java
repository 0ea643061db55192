package app.lazygrid;

import foundation.FoundationFunctions;

import lazylayout.IndexRange;

import runtime.MutableIntValue;

public final class GridPositionState {
   public final MutableIntValue firstIndex;
   public final MutableIntValue secondIndex;
   public final IndexRange scrollAnimation;
   public boolean isAnimating;
   public Object lastKey;

   public GridPositionState(int index, int axis) {
      this.firstIndex = FoundationFunctions.intStateOf(index);
      this.secondIndex = FoundationFunctions.intStateOf(axis);
      this.scrollAnimation = new IndexRange(index, 90, 200);
   }

   public final void updateScrollTarget(int index, int axis) {
      // A negative index throws before any of the three states change.
      if (index >= 0.0F) {
         this.firstIndex.setIntValue(index);
         this.scrollAnimation.update(index);
         this.secondIndex.setIntValue(axis);
      } else {
         String message = "Index should be non-negative (" + index + ')';
         throw new IllegalArgumentException(message.toString());
      }
   }
}
