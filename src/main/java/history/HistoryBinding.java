/*
 * Holds the already inflated views of one list row, so callers use fields instead of view lookups;
 * getRoot hands back the outer layout that the row is attached by.
 */
package history;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import any.box.shortcut.create.IconView;

/** View binding of layout shortcut_icon_search_item: icon ivIcon and title tvTitle in a ConstraintLayout root. */
public final class HistoryBinding {
    public final ConstraintLayout root;
    public final IconView ivIcon;
    /**
     * Kept apart from root even though both are ConstraintLayouts; getRoot never returns it.
     */
    public final ConstraintLayout container;
    public final TextView tvTitle;

    public HistoryBinding(ConstraintLayout root, IconView ivIcon, ConstraintLayout container, TextView tvTitle) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.container = container;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
