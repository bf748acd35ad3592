package any.box.c.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout fragment_result (the shortcut-made screen); the root is also the motion layout. */
public final class FragmentResultBinding {
    public final MotionLayout root;
    public final AppCompatImageView icon;
    public final RecyclerView list;
    public final MotionLayout motionLayout;
    public final AppCompatTextView text;

    public FragmentResultBinding(MotionLayout root, AppCompatImageView icon, RecyclerView list, MotionLayout motionLayout, AppCompatTextView text) {
        this.root = root;
        this.icon = icon;
        this.list = list;
        this.motionLayout = motionLayout;
        this.text = text;
    }

    public MotionLayout getRoot() {
        return root;
    }
}
