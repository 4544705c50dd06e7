/*
 * Orders values by a sequence of key selectors: earlier selectors dominate, and later ones only
 * break ties.
 */
package comparators;

import kotlin.jvm.functions.Function1;

import sorting.SpotStateResolver;

import java.util.Comparator;

/** Compares by each selector in turn until one tells the values apart. */
public final class SelectorComparator implements Comparator {
   public final Function1[] selectors;

   public SelectorComparator(Function1[] selectors) {
      this.selectors = selectors;
   }

   @Override
   public final int compare(Object first, Object second) {
      Function1[] selectors = this.selectors;
      int index = 0;

      for(int count = selectors.length; index < count; ++index) {
         // Each selector runs once per argument, and its results must be Comparable or the cast
         // throws. For example, selectors (age, name) on (30, "b") and (30, "a") tie on age, so
         // the result is the name comparison.
         int result = SpotStateResolver.compareValues((Comparable)selectors[index].invoke(first), (Comparable)selectors[index].invoke(second));
         if (result != 0) {
            return result;
         }
      }

      // With no selectors, or when every selector ties, the two values count as equal.
      return 0;
   }
}
