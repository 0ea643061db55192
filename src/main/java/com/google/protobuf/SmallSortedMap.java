package com.google.protobuf;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Sorted map that keeps up to maxArraySize entries in the sorted entryList and the rest in
 * overflowEntries. Because entries are added only through putEntry, every overflow key sorts after
 * every list key, and the list is full whenever overflowEntries is non-empty.
 */
public final class SmallSortedMap extends AbstractMap {
   public static final int D = 0;
   /**
    * Once true, checkMutable rejects every change from then on.
    */
   public boolean isImmutable;
   public final int maxArraySize;
   public List entryList;
   public Map overflowEntries;
   public Map overflowEntriesDescending;
   public volatile u.a_2 lazyEntrySet;

   /**
    * With maxArraySize 0, every entry goes to the overflow map. A negative size makes the
    * ArrayList constructor throw on the first insert.
    */
   public SmallSortedMap(int maxArraySize)
   {
      this.maxArraySize = maxArraySize;
      // Shared immutable empty collections stand in until the first insert, so an empty map
      // allocates nothing extra.
      this.entryList = Collections.emptyList();
      this.overflowEntries = Collections.emptyMap();
      this.overflowEntriesDescending = Collections.emptyMap();
   }

   // Index of the key in the sorted list, or -(insertion point + 1) when it is absent
   public final int binarySearchInArray(Comparable comparable)
   {
      int size = this.entryList.size();
      int high = size - 1;
      if (high >= 0)
      {
         // The last key is checked first, so adding keys in ascending order costs one comparison.
         // A larger key returns -(size + 1), e.g. -4 for size 3.
         int cmp = comparable.compareTo(((b2_2)this.entryList.get(high)).a);
         if (cmp > 0) {
            return -(size + 1);
         }

         if (cmp == 0) {
            return high;
         }
      }

      int low = 0;
      while(low <= high) {
         int mid = (low + high) / 2;
         int cmp = comparable.compareTo(((b2_2)this.entryList.get(mid)).a);
         if (cmp < 0) {
            high = mid - 1;
         }
         else {
            if (cmp <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      // Adding 1 keeps an absent key at position 0 negative (-1), so it cannot be confused with
      // index 0.
      return -(low + 1);
   }

   /**
    * Every mutator calls this guard first. Once isImmutable is true, any change throws
    * UnsupportedOperationException.
    */
   public final void checkMutable() {
      if (this.isImmutable) {
         throw new UnsupportedOperationException();
      }
   }

   public final int totalSize()
   {
      // No key is held in both stores, so the two sizes add up exactly.
      return this.overflowEntries.size() + this.entryList.size();
   }

   public final Set getEntrySet()
   {
      // The view is created lazily, and the volatile field makes it visible to other threads.
      if (this.lazyEntrySet == null) {
         // Two threads may both build a view here. The last write wins, and either view wraps this
         // same map.
         this.lazyEntrySet = new u.a_2(this);
      }

      return this.lazyEntrySet;
   }

   public final void clearEntries()
   {
      checkMutable();
      if (!this.entryList.isEmpty()) {
         this.entryList.clear();
      }

      if (!this.overflowEntries.isEmpty()) {
         this.overflowEntries.clear();
      }

   }

   @Override
   public final void clear()
   {
      clearEntries();
   }

   @Override
   public final boolean containsKey(Object key)
   {
      return hasKey(key);
   }

   @Override
   public final Set entrySet()
   {
      return getEntrySet();
   }

   @Override
   public final boolean equals(Object object) {
      return sameEntries(object);
   }

   @Override
   public final Object get(Object object) {
      // Like hasKey, a non-Comparable key throws here instead of returning null.
      return lookup(object);
   }

   @Override
   public final int hashCode() {
      return entryHashSum();
   }

   @Override
   public final Object put(Object key, Object value)
   {
      // A non-Comparable key throws ClassCastException here, before anything changes.
      return putEntry((Comparable)key, value);
   }

   @Override
   public final Object remove(Object obj)
   {
      return removeKey(obj);
   }

   @Override
   public final int size() {
      return totalSize();
   }

   public final boolean hasKey(Object obj)
   {
      boolean keyPresent = false;
      // Keys must be Comparable. The cast throws ClassCastException for other keys, even in a
      // lookup.
      if (this.binarySearchInArray((Comparable)obj) >= 0 || this.overflowEntries.containsKey(obj)) {
         keyPresent = true;
      }

      return keyPresent;
   }

   public final boolean sameEntries(Object obj)
   {
      if (this == obj) {
         return true;
      }
      // Other map types fall back to AbstractMap's entry-by-entry comparison.
      if (!(obj instanceof SmallSortedMap)) {
         return super.equals(obj);
      }
      SmallSortedMap other = (SmallSortedMap)obj;

      int length = totalSize();
      if (length != other.totalSize()) {
         return false;
      }
      int listSize = this.entryList.size();
      // Equal totals with unequal list sizes mean the entries are split differently, so the full
      // entry views are compared.
      if (listSize != other.entryList.size()) {
         return getEntrySet().equals(other.getEntrySet());
      }
      else {
         // Both lists are sorted, so equal list sizes allow a position-by-position comparison.
         for(int i = 0; i < listSize; ++i) {
            if (!this.getArrayEntryAt(i).equals(other.getArrayEntryAt(i))) {
               return false;
            }
         }

         // The overflow maps only need comparing when some entries overflowed.
         if (listSize != length) {
            return this.overflowEntries.equals(other.overflowEntries);
         }
         else {
            return true;
         }
      }
   }

   public final Object lookup(Object obj)
   {
      int index = this.binarySearchInArray((Comparable)obj);
      // A key absent from the list may still be in the overflow map.
      return index >= 0 ? ((b2_2)this.entryList.get(index)).b : this.overflowEntries.get(obj);
   }

   public final Map.Entry getArrayEntryAt(int index)
   {
      return (Map.Entry)this.entryList.get(index);
   }

   public final Iterable getOverflowEntries() {
      return this.overflowEntries.isEmpty() ? a2_2.b : this.overflowEntries.entrySet();
   }

   /**
    * On first use, the initial immutable empty map is swapped for a TreeMap so it can take puts.
    * overflowEntriesDescending is a descending view of that same map.
    */
   public final SortedMap getOverflowEntriesMutable()
   {
      this.checkMutable();
      // The instanceof check keeps a TreeMap that has been emptied by removals instead of
      // rebuilding it.
      if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
         TreeMap map = new TreeMap();
         this.overflowEntries = map;
         this.overflowEntriesDescending = map.descendingMap();
      }

      // The cast holds because every path that can leave this method has made the field a TreeMap.
      return (SortedMap)this.overflowEntries;
   }

   public final int entryHashSum() {
      int listSize = this.entryList.size();

      // overflowEntries.hashCode() is the sum of its entry hashes. The total does not depend on
      // the split between the list and the overflow map if the list's entries hash like Map.Entry.
      int sum = 0;
      for(int i = 0; i < listSize; ++i) {
         b2_2 entry = (b2_2)this.entryList.get(i);
         sum = sum + entry.hashCode();
      }

      // The size check only skips hashing an empty map, which would add 0 anyway.
      if (this.overflowEntries.size() > 0) {
         sum += this.overflowEntries.hashCode();
      }

      return sum;
   }

   public final Object putEntry(Comparable key, Object value)
   {
      this.checkMutable();
      int index = this.binarySearchInArray(key);
      Object previous;
      if (index >= 0) {
         // For an existing key, the value is replaced in place. The order is unchanged and the old
         // value is returned.
         previous = ((b2_2)this.entryList.get(index)).setValue(value);
      }
      else {
         this.checkMutable();
         // On the first insert, the initial immutable empty list is swapped for an ArrayList sized
         // to maxArraySize.
         if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxArraySize);
         }

         // This turns the negative search result back into an insertion point, e.g. -3 gives 2.
         int i = -(index + 1);
         // A position at or past maxArraySize only occurs when the list is full and the key sorts
         // after all of it, so the entry goes straight to the overflow map.
         if (i >= this.maxArraySize) {
            // Returns the earlier overflow value, or null when the key is new.
            previous = this.getOverflowEntriesMutable().put(key, value);
         }
         else {
            // When the list is full, its largest entry moves to the overflow map to make room. This
            // keeps the overflow keys above the list's.
            if (this.entryList.size() == this.maxArraySize) {
               b2_2 last = (b2_2)this.entryList.remove(this.maxArraySize - 1);
               this.getOverflowEntriesMutable().put(last.a, last.b);
            }

            this.entryList.add(i, new b2_2(this, key, value));
            // The key cannot exist elsewhere. Overflow keys all sort above a full list, and a list
            // that is not full means the overflow map is empty.
            previous = null;
         }
      }

      return previous;
   }

   public final Object removeKey(Object obj)
   {
      this.checkMutable();
      Comparable key = (Comparable)obj;
      int index = this.binarySearchInArray(key);
      Object removed;
      if (index >= 0) {
         removed = this.removeArrayEntryAt(index);
      }
      else {
         // With no match in the list, the overflow map is the only other place the key can be.
         removed = this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(key);
      }

      return removed;
   }

   public final Object removeArrayEntryAt(int index)
   {
      this.checkMutable();
      Object value = ((b2_2)this.entryList.remove(index)).b;
      // Refilling the freed slot from the overflow map keeps the list full whenever it still has
      // entries.
      if (!this.overflowEntries.isEmpty()) {
         // Moves the first overflow entry into the list
         Iterator iterator = this.getOverflowEntriesMutable().entrySet().iterator();
         // next() cannot fail because the overflow map was just checked to be non-empty.
         Map.Entry entry = (Map.Entry)iterator.next();
         // The smallest overflow key sorts after every list key, so appending keeps the list sorted.
         this.entryList.add(new b2_2(this, (Comparable)entry.getKey(), entry.getValue()));
         iterator.remove();
      }

      return value;
   }
}
