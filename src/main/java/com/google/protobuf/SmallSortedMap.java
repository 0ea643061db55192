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
 * Sorted map that keeps up to a entries in the sorted list b and the rest in map c. Because
 * entries are added only through o, every key in c sorts after every key in b, and b is full
 * whenever c is non-empty.
 */
public final class SmallSortedMap extends AbstractMap {
   public static final int D = 0;
   public boolean d;
   public final int a;
   public List b;
   public Map c;
   public Map f;
   public volatile u.a_2 e;

   public SmallSortedMap(int n)
   {
      this.a = n;
      this.b = Collections.emptyList();
      this.c = Collections.emptyMap();
      this.f = Collections.emptyMap();
   }

   // Index of the key in the sorted list, or -(insertion point + 1) when it is absent
   public final int b(Comparable comparable)
   {
      int size = this.b.size();
      int high = size - 1;
      if (high >= 0)
      {
         // The last key is checked first, so adding keys in ascending order costs one comparison.
         // A larger key returns -(size + 1), e.g. -4 for size 3.
         int cmp = comparable.compareTo(((b2_2)this.b.get(high)).a);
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
         int cmp = comparable.compareTo(((b2_2)this.b.get(mid)).a);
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
    * Every mutator calls this guard first. Once d is true, any change throws
    * UnsupportedOperationException.
    */
   public final void c() {
      if (this.d) {
         throw new UnsupportedOperationException();
      }
   }

   public final int r()
   {
      // No key is held in both stores, so the two sizes add up exactly.
      return this.c.size() + this.b.size();
   }

   public final Set g()
   {
      // The view is created lazily, and the volatile field makes it visible to other threads.
      if (this.e == null) {
         this.e = new u.a_2(this);
      }

      return this.e;
   }

   public final void d()
   {
      c();
      if (!this.b.isEmpty()) {
         this.b.clear();
      }

      if (!this.c.isEmpty()) {
         this.c.clear();
      }

   }

   @Override
   public final void clear()
   {
      d();
   }

   @Override
   public final boolean containsKey(Object key)
   {
      return e(key);
   }

   @Override
   public final Set entrySet()
   {
      return g();
   }

   @Override
   public final boolean equals(Object object) {
      return h(object);
   }

   @Override
   public final Object get(Object object) {
      return i(object);
   }

   @Override
   public final int hashCode() {
      return n();
   }

   @Override
   public final Object put(Object key, Object value)
   {
      return o((Comparable)key, value);
   }

   @Override
   public final Object remove(Object obj)
   {
      return p(obj);
   }

   @Override
   public final int size() {
      return r();
   }

   public final boolean e(Object obj)
   {
      boolean keyPresent = false;
      // Keys must be Comparable. The cast throws ClassCastException for other keys, even in a
      // lookup.
      if (this.b((Comparable)obj) >= 0 || this.c.containsKey(obj)) {
         keyPresent = true;
      }

      return keyPresent;
   }

   public final boolean h(Object obj)
   {
      if (this == obj) {
         return true;
      }
      // Other map types fall back to AbstractMap's entry-by-entry comparison.
      if (!(obj instanceof SmallSortedMap)) {
         return super.equals(obj);
      }
      SmallSortedMap other = (SmallSortedMap)obj;

      int length = r();
      if (length != other.r()) {
         return false;
      }
      int listSize = this.b.size();
      // Equal totals with unequal list sizes mean the entries are split differently, so the full
      // entry views are compared.
      if (listSize != other.b.size()) {
         return g().equals(other.g());
      }
      else {
         // Both lists are sorted, so equal list sizes allow a position-by-position comparison.
         for(int i = 0; i < listSize; ++i) {
            if (!this.k(i).equals(other.k(i))) {
               return false;
            }
         }

         // The c maps only need comparing when some entries overflowed.
         if (listSize != length) {
            return this.c.equals(other.c);
         }
         else {
            return true;
         }
      }
   }

   public final Object i(Object obj)
   {
      int index = this.b((Comparable)obj);
      return index >= 0 ? ((b2_2)this.b.get(index)).b : this.c.get(obj);
   }

   public final Map.Entry k(int index)
   {
      return (Map.Entry)this.b.get(index);
   }

   public final Iterable l() {
      return this.c.isEmpty() ? a2_2.b : this.c.entrySet();
   }

   /**
    * On first use, the initial immutable empty map is swapped for a TreeMap so it can take puts. f
    * is a descending view of that same map.
    */
   public final SortedMap m()
   {
      this.c();
      if (this.c.isEmpty() && !(this.c instanceof TreeMap)) {
         TreeMap map = new TreeMap();
         this.c = map;
         this.f = map.descendingMap();
      }

      return (SortedMap)this.c;
   }

   public final int n() {
      int listSize = this.b.size();

      // c.hashCode() is the sum of its entry hashes. The total does not depend on the split
      // between b and c if b's entries hash like Map.Entry.
      int sum = 0;
      for(int i = 0; i < listSize; ++i) {
         b2_2 entry = (b2_2)this.b.get(i);
         sum = sum + entry.hashCode();
      }

      if (this.c.size() > 0) {
         sum += this.c.hashCode();
      }

      return sum;
   }

   public final Object o(Comparable key, Object value)
   {
      this.c();
      int index = this.b(key);
      Object previous;
      if (index >= 0) {
         previous = ((b2_2)this.b.get(index)).setValue(value);
      }
      else {
         this.c();
         // On the first insert, the initial immutable empty list is swapped for an ArrayList sized
         // to a.
         if (this.b.isEmpty() && !(this.b instanceof ArrayList)) {
            this.b = new ArrayList(this.a);
         }

         // This turns the negative search result back into an insertion point, e.g. -3 gives 2.
         int i = -(index + 1);
         // A position at or past a only occurs when the list is full and the key sorts after all
         // of it, so the entry goes straight to c.
         if (i >= this.a) {
            previous = this.m().put(key, value);
         }
         else {
            // When the list is full, its largest entry moves to c to make room. This keeps c's
            // keys above b's.
            if (this.b.size() == this.a) {
               b2_2 last = (b2_2)this.b.remove(this.a - 1);
               this.m().put(last.a, last.b);
            }

            this.b.add(i, new b2_2(this, key, value));
            previous = null;
         }
      }

      return previous;
   }

   public final Object p(Object obj)
   {
      this.c();
      Comparable key = (Comparable)obj;
      int index = this.b(key);
      Object removed;
      if (index >= 0) {
         removed = this.q(index);
      }
      else {
         removed = this.c.isEmpty() ? null : this.c.remove(key);
      }

      return removed;
   }

   public final Object q(int index)
   {
      this.c();
      Object value = ((b2_2)this.b.remove(index)).b;
      // Refilling the freed slot from c keeps the list full whenever c still has entries.
      if (!this.c.isEmpty()) {
         // Moves the first overflow entry into the list
         Iterator iterator = this.m().entrySet().iterator();
         Map.Entry entry = (Map.Entry)iterator.next();
         // The smallest key in c sorts after every list key, so appending keeps the list sorted.
         this.b.add(new b2_2(this, (Comparable)entry.getKey(), entry.getValue()));
         iterator.remove();
      }

      return value;
   }
}
