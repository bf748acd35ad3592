/*
 * Wraps a square cell and its icon view as given by the caller; nothing here inflates or looks up
 * views.
 */
package app.iconpack;

import androidx.appcompat.widget.AppCompatImageView;

import any.box.shortcut.create.SquareF;

/** Binding of layout_icon_pack_item: the square cell and its icon. */
public final class IconPackItemBinding {
    public final SquareF root;
    public final AppCompatImageView icon;

    public IconPackItemBinding(SquareF root, AppCompatImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    public SquareF getRoot() {
        return root;
    }
}
