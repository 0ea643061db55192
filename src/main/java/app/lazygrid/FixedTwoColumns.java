/*
 * A column spec with no state: every instance equals every other instance, and all share the hash
 * code -2, so they behave as one value.
 */
package app.lazygrid;

public final class FixedTwoColumns implements ColumnSpec {
   @Override
   public final boolean equals(Object other) {
      boolean equals;
      if (other instanceof FixedTwoColumns) {
         ((FixedTwoColumns)other).getClass();
         equals = true;
      } else {
         equals = false;
      }

      return equals;
   }

   @Override
   public final int hashCode() {
      return -2;
   }
}
