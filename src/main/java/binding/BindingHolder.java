/*
 * Holds the views of one icon-font grid item, handed in by whoever inflates the layout; getRoot
 * returns the square cell that serves as the item's root.
 */
package binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import any.box.shortcut.create.SquareF;

/** Binding of layout_icon_font_item: the square cell, its glyph, the tinted card and the label. */
public final class BindingHolder {
    public final SquareF root;
    public final AppCompatImageView icon;
    public final CardView iconBg;
    public final TextView label;

    public BindingHolder(SquareF root, AppCompatImageView icon, CardView iconBg, TextView label, boolean unused) {
        this.root = root;
        this.icon = icon;
        this.iconBg = iconBg;
        this.label = label;
    }

    public SquareF getRoot() {
        return root;
    }
}
