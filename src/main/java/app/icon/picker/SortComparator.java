package app.icon.picker;

import checks.ArgChecks;
import core.RangePair;
import entries.Entry;
import entries.NamedEntry;
import files.FileNames;
import text.StringRegionsKt;

import java.io.File;
import java.util.Comparator;

/**
 * One comparator for several element types. The order value fixes what the arguments must be, and
 * a mismatch throws ClassCastException.
 */
public final class SortComparator implements Comparator {
   public final int order;

   public SortComparator(int order) {
      this.order = order;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch(this.order){
      case 0: {
         HistoryIcon left = (HistoryIcon)first;
         HistoryIcon right = (HistoryIcon)second;
         String rightIcon = right.icon;
         // package resources sort after everything else
         if (!StringRegionsKt.startsWith(rightIcon, "pkg_res:", false)) {
            if (StringRegionsKt.startsWith(left.icon, "pkg_res:", false)) {
               return -1;
            }
            if (left.equals(right)) {
               return 0;
            }
         }
         return 1;
      }
      case 1: {
         // Both entries must be NamedEntry. Ascending, case-sensitive name order.
         Entry left = (Entry)first;
         Entry right = (Entry)second;
         return ((NamedEntry)left).name.compareTo(((NamedEntry)right).name);
      }
      case 2: {
         // Descending by file name: "b.txt" sorts before "a.txt".
         File left = (File)first;
         File right = (File)second;
         return right.getName().compareTo(left.getName());
      }
      case 3: {
         // Only the first PREFIX_LENGTH characters count, so names sharing that prefix compare
         // equal. A name shorter than the prefix throws StringIndexOutOfBoundsException.
         File left = (File)first;
         File right = (File)second;
         String name = left.getName();
         int prefixLength = FileNames.PREFIX_LENGTH;
         return name.substring(0, prefixLength).compareTo(right.getName().substring(0, prefixLength));
      }
      case 4: {
         // Shorter arrays sort first. Equal lengths compare byte by byte as signed values, so 0x80
         // (-128) sorts before 0x01. A byte difference always fits in an int.
         byte[] left = (byte[])first;
         byte[] right = (byte[])second;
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
      case 5: {
         androidx.compose.ui.node.a_2 left = (androidx.compose.ui.node.a_2)first;
         androidx.compose.ui.node.a_2 right = (androidx.compose.ui.node.a_2)second;
         float leftValue = left.M.n.K;
         float rightValue = right.M.n.K;
         int result;
         // Equal float keys, including -0.0 and 0.0, fall back to a second key. A NaN key never
         // matches here and goes to Float.compare.
         if (leftValue == rightValue) {
            result = ArgChecks.compareValues(left.m(), right.m());
         } else {
            result = Float.compare(leftValue, rightValue);
         }

         return result;
      }
      default: {
         // Orders pairs by span (second minus first), smallest first: (3,7) with span 4 comes
         // before (0,10) with span 10.
         RangePair left = (RangePair)first;
         RangePair right = (RangePair)second;
         int result = ((Number)left.second).intValue() - ((Number)left.first).intValue();
         result -= ((Number)right.second).intValue() - ((Number)right.first).intValue();
         return result;
      }
      }
   }
}
