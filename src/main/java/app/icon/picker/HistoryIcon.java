/*
 * Value object pairing an icon reference string with a tint flag, with equality and hashing over
 * both fields. IconSearch builds it with a "font:" or "pkg_res:" prefixed string.
 */
package app.icon.picker;

import checks.ArgChecks;

public final class HistoryIcon {
   public final String icon;
   public final boolean tint;

   public HistoryIcon(String icon, boolean tint) {
      ArgChecks.checkParameter("icon", icon);
      this.icon = icon;
      this.tint = tint;
   }

   @Override
   public final String toString() {
      return "HistoryIcon(icon=" + this.icon + ", tint=" + this.tint + ')';
   }

   @Override
   public final int hashCode() {
      // Multiplies icon.hashCode() by 31 and adds 1231 or 1237, the values Boolean.hashCode uses
      // for true and false.
      return this.icon.hashCode() * 31 + (this.tint ? 1231 : 1237);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HistoryIcon)) {
         return false;
      } else {
         HistoryIcon that = (HistoryIcon)other;
         if (!ArgChecks.areEqual(this.icon, that.icon)) {
            return false;
         } else {
            return this.tint == that.tint;
         }
      }
   }
}
