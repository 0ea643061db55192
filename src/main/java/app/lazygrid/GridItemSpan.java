/*
 * Wraps one packed long as a value. Two spans are equal only when their packed longs match, and
 * the hash folds the upper 32 bits into the lower ones.
 */
package app.lazygrid;

public final class GridItemSpan {
   public final long packedValue;

   public GridItemSpan(long packedValue) {
      this.packedValue = packedValue;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equals;
      if (other instanceof GridItemSpan) {
         long l = ((GridItemSpan)other).packedValue;
         if (this.packedValue == l) {
            equals = true;
         } else {
            equals = false;
         }
      } else {
         equals = false;
      }

      return equals;
   }

   @Override
   public final int hashCode() {
      long value = this.packedValue;
      // E.g. 0x100000002 gives 0x100000003 after the XOR, and the int cast keeps 3.
      return (int)(value ^ value >>> 32);
   }

   @Override
   public final String toString() {
      return "GridItemSpan(packedValue=" + this.packedValue + ")";
   }
}
