/*
 * Exposes a GridState through LayoutInfoSource. Item counts and visible items are read from the
 * current GridLayoutInfo held in state.layoutInfo, while the first visible index comes from the
 * scroll position instead.
 */
package app.lazygrid;

import java.util.Collection;

import collections.CollectionUtils;

import lazylayout.LayoutInfoSource;

import ui.compose.RemeasureHandle;

public final class GridStateAdapter implements LayoutInfoSource {
   public final GridState state;

   public GridStateAdapter(GridState state) {
      this.state = state;
   }

   @Override
   public final int getItemCount() {
      return ((GridLayoutInfo)this.state.layoutInfo.getValue()).totalItemsCount;
   }

   @Override
   public final int getLastVisibleIndex() {
      // Takes the index of the final entry of visibleItems, so it presumes at least one item is
      // visible.
      return ((GridMeasuredItem)CollectionUtils.last(((GridLayoutInfo)this.state.layoutInfo.getValue()).visibleItems)).index;
   }

   @Override
   public final boolean hasVisibleItems() {
      // XOR with true negates isEmpty, giving true when at least one item is visible.
      return ((Collection)((GridLayoutInfo)this.state.layoutInfo.getValue()).visibleItems).isEmpty() ^ true;
   }

   @Override
   public final void remeasure() {
      RemeasureHandle handle = this.state.remeasurement;
      // With no remeasure handle attached, the call does nothing.
      if (handle != null) {
         androidx.compose.ui.node.a_2 node = (androidx.compose.ui.node.a_2)handle;
         node.j();
      }

   }

   @Override
   public final int getFirstVisibleIndex() {
      return this.state.scrollPosition.index.getIntValue();
   }
}
