package binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import any.box.shortcut.create.SquareF;

/** Binding of layout_icon_font_item: the square cell, its glyph, the tinted card and the label. */
public final class BindingHolder {
    public final SquareF root;
    public final AppCompatImageView firstView;
    public final CardView secondView;
    public final TextView thirdView;

    public BindingHolder(SquareF root, AppCompatImageView firstView, CardView secondView, TextView thirdView, boolean unused) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public SquareF getRoot() {
        return root;
    }
}
