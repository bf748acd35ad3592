/*
 * Holds the inflated style-dialog views, so callers reach the grid without looking it up; getRoot
 * returns the LinearLayout root.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout dialog_icon_style: the root and the style grid. */
public final class IconStyleBinding {
    public final LinearLayout root;
    public final RecyclerView list;

    public IconStyleBinding(LinearLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
