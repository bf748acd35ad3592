package app.icon.picker;

import checks.ArgChecks;

/**
 * Mutable value shared by the editor and its adapters. Changes become visible only when
 * iconChanged is posted.
 */
public final class IconState {
   public float scale;
   public float offsetX;
   public float offsetY;
   public int color;
   public int maskColor;
   public int borderColor;
   public String maskName;
   public String iconLabel;
   public boolean locked;

   /**
    * The only member with a parameter check. The other fields are assigned directly.
    */
   public final void setIconLabel(String iconLabel) {
      ArgChecks.checkParameter("<set-?>", iconLabel);
      this.iconLabel = iconLabel;
   }
}
