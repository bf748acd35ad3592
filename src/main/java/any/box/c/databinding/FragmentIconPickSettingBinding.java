package any.box.c.databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout fragment_icon_pick_setting: the root and its pack list. */
public final class FragmentIconPickSettingBinding {
    public final FrameLayout root;
    public final RecyclerView list;

    public FragmentIconPickSettingBinding(FrameLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
