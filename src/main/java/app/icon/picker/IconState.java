/*
 * Mutable holder of the editor's icon settings; the single instance in IconEditorViewModel is
 * changed in place and reposted.
 */
package app.icon.picker;

import checks.ArgChecks;

public final class IconState {
   public float scale;
   public float maskScale;
   public float borderSize;
   public int color;
   public int maskColor;
   public int borderColor;
   public String maskName;
   public String icon;
   public boolean tintable;

   public final void setIcon(String icon) {
      ArgChecks.checkParameter("<set-?>", icon);
      this.icon = icon;
   }
}
