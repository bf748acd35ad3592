/*
 * Tells DiffUtil when two list items are the same entry and when their shown content matches, for
 * three item types. The kind is fixed at construction, and both methods switch on it.
 */
package iconlist;

import androidx.recyclerview.widget.DiffUtil;

import any.icon.database.app.AppBean;

import app.iconpack.IconPackItem;

import app.data.FontIcon;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the item type: 0 for FontIcon, 1 for IconPackItem, any other value for AppBean.
 */
public final class IconItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public IconItemDiffCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        // For app entries, content matches only when the display texts are equal, and a null
        // display text never matches, so such items are always rebound.
        boolean same;
        switch (this.kind) {
            case 0:
                FontIcon iconItem = (FontIcon) obj;
                FontIcon iconItem2 = (FontIcon) obj2;
                return iconItem.equals(iconItem2);
            case 1:
                IconPackItem iconPackItem = (IconPackItem) obj;
                IconPackItem iconPackItem2 = (IconPackItem) obj2;
                return iconPackItem.equals(iconPackItem2);
            default:
                AppBean appBean = (AppBean) obj;
                AppBean appBean2 = (AppBean) obj2;
                CharSequence name = appBean.getDisplayText();
                if (name == null) {
                    same = false;
                } else {
                    same = name.equals(appBean2.getDisplayText());
                }
                return same;
        }
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FontIcon iconItem = (FontIcon) obj;
                FontIcon iconItem2 = (FontIcon) obj2;
                // Font icons are the same item when their ids are equal.
                return Intrinsics.areEqual(iconItem.id, iconItem2.id);
            case 1:
                IconPackItem iconPackItem = (IconPackItem) obj;
                IconPackItem iconPackItem2 = (IconPackItem) obj2;
                boolean same;
                // Icon pack items are the same only when both the drawable name and the activity
                // name match.
                if (Intrinsics.areEqual(iconPackItem.drawableName, iconPackItem2.drawableName) && Intrinsics.areEqual(iconPackItem.activityName, iconPackItem2.activityName)) {
                    same = true;
                } else {
                    same = false;
                }
                return same;
            default:
                AppBean appBean = (AppBean) obj;
                AppBean appBean2 = (AppBean) obj2;
                // Apps are identified by package name alone.
                return Intrinsics.areEqual(appBean.getPkg(), appBean2.getPkg());
        }
    }
}
