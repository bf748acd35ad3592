/*
 * Comparator whose order value selects what it sorts: history icons, files, byte arrays, or number
 * pairs.
 */
package app.icon.picker;

import checks.ArgChecks;
import kotlin.Pair;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
   public final int order;

   public SortComparator(int order) {
      this.order = order;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.order){
      case 0: {
         // Left "pkg_res:a" against right "x" gives -1; a right icon starting with "pkg_res:"
         // gives 1, and so do two unequal plain icons.
         HistoryIcon left = (HistoryIcon)first;
         HistoryIcon right = (HistoryIcon)second;
         String rightIcon = right.icon;
         // package resources sort before everything else
         if (!StringsKt.startsWith(rightIcon, "pkg_res:", false)) {
            if (StringsKt.startsWith(left.icon, "pkg_res:", false)) {
               return -1;
            }
            if (left.equals(right)) {
               return 0;
            }
         }
         return 1;
      }
      case 2: {
         File left = (File)first;
         File right = (File)second;
         // The arguments are swapped, so names sort in descending order, "b" before "a".
         return right.getName().compareTo(left.getName());
      }
      case 4: {
         byte[] left = (byte[])first;
         byte[] right = (byte[])second;
         // Shorter arrays come first; at equal length, signed bytes are compared, so {1,-1}
         // precedes {1,2} with -3.
         if (left.length == right.length) {
            for(int i = 0; i < left.length; ++i) {
               byte leftByte = left[i];
               byte rightByte = right[i];
               if (leftByte != rightByte) {
                  return leftByte - rightByte;
               }
            }

            return 0;
         }

         return left.length - right.length;
      }
      default: {
         Pair left = (Pair)first;
         Pair right = (Pair)second;
         // Orders pairs by second minus first, ascending: (2,5) comes before (0,10) because 3 - 10
         // = -7.
         int result = ((Number)left.getSecond()).intValue() - ((Number)left.getFirst()).intValue();
         result -= ((Number)right.getSecond()).intValue() - ((Number)right.getFirst()).intValue();
         return result;
      }
      }
   }
}
