package app.analytics;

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

    /** kind only tells which binding the caller built; it is not kept. */
    public FragmentCreateShortcutBinding(ConstraintLayout root, FrameLayout banner, FrameLayout editor,
                                         LinearLayout editorSheet, FrameLayout iconPick, int kind) {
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
