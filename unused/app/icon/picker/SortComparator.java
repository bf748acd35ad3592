// Cases of app/icon/picker/SortComparator.compare moved out of the build.

// moved from app/icon/picker/SortComparator.java: imports only the moved cases used
import entries.Entry;
import entries.NamedEntry;
import files.FileNames;

// moved from app/icon/picker/SortComparator.java: comparator of library-internal entries (absent entries.Entry/NamedEntry); no caller uses order 1
      case 1: {
         // Both entries must be NamedEntry. Ascending, case-sensitive name order.
         Entry left = (Entry)first;
         Entry right = (Entry)second;
         // String.compareTo compares UTF-16 code units, so uppercase names sort before lowercase
         // ones, for example "Zeta" before "alpha".
         return ((NamedEntry)left).name.compareTo(((NamedEntry)right).name);
      }

// moved from app/icon/picker/SortComparator.java: comparator of cache file names (absent files.FileNames); no caller uses order 3
      case 3: {
         // Only the first PREFIX_LENGTH characters count, so names sharing that prefix compare
         // equal. A name shorter than the prefix throws StringIndexOutOfBoundsException.
         File left = (File)first;
         File right = (File)second;
         String name = left.getName();
         int prefixLength = FileNames.PREFIX_LENGTH;
         // With a prefix length of 3, "abcX" and "abcY" both reduce to "abc" and compare as 0,
         // while "abd1" sorts after both.
         return name.substring(0, prefixLength).compareTo(right.getName().substring(0, prefixLength));
      }

// moved from app/icon/picker/SortComparator.java: Compose LayoutNode z-order comparator (obfuscated androidx.compose.ui.node.a_2); no caller uses order 5
      case 5: {
         androidx.compose.ui.node.a_2 left = (androidx.compose.ui.node.a_2)first;
         androidx.compose.ui.node.a_2 right = (androidx.compose.ui.node.a_2)second;
         // The primary keys are the float K values reached through M.n on each node, and the
         // smaller key sorts first.
         float leftValue = left.M.n.K;
         float rightValue = right.M.n.K;
         int result;
         // Equal float keys, including -0.0 and 0.0, fall back to a second key. A NaN key never
         // matches here and goes to Float.compare.
         if (leftValue == rightValue) {
            // The tie-breaker compares the values that m() returns for the two nodes.
            result = ArgChecks.compareValues(left.m(), right.m());
         } else {
            // Float.compare puts NaN after every other value, so a NaN key sorts last. For
            // example, 1.5 against 2.0 gives a negative result.
            result = Float.compare(leftValue, rightValue);
         }

         return result;
      }
