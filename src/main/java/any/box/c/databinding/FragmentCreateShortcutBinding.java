package any.box.c.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout fragment_create_shortcut. */
public final class FragmentCreateShortcutBinding {
    public final ConstraintLayout root;
    public final FrameLayout banner;
    public final FrameLayout editor;
    public final LinearLayout editorSheet;
    public final FrameLayout iconPick;

    public FragmentCreateShortcutBinding(ConstraintLayout root, FrameLayout banner, FrameLayout editor,
                                         LinearLayout editorSheet, FrameLayout iconPick) {
        this.root = root;
        this.banner = banner;
        this.editor = editor;
        this.editorSheet = editorSheet;
        this.iconPick = iconPick;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
