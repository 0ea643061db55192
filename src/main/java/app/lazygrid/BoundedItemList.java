/*
 * Keeps a list of items with a size cap, 128 by default. snapshot copies the list into a read-only
 * list while holding this object's monitor, and hasCapacity compares the current size with the
 * cap.
 */
package app.lazygrid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BoundedItemList {
   public final List items;
   public int limit;

   public BoundedItemList() {
      this.items = new ArrayList();
      this.limit = 128;
   }

   public BoundedItemList(int limit, List items) {
      this.limit = limit;
      this.items = items;
   }

   public BoundedItemList(ArrayList items) {
      // limit is left at 0 here, so hasCapacity returns false until limit is assigned.
      this.items = items;
   }

   public synchronized List snapshot() {
      return Collections.unmodifiableList(new ArrayList(items));
   }

   public boolean hasCapacity() {
      return this.items.size() < limit;
   }
}
