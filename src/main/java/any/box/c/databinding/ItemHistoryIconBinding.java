package any.box.c.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/** View binding of layout item_history_icon: the root LinearLayout and the icon. */
public final class ItemHistoryIconBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;

    public ItemHistoryIconBinding(LinearLayout root, AppCompatImageView icon) {
        this.root = root;
        this.icon = icon;
    }
}
