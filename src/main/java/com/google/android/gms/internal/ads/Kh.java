package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * View binding of layout item_history_icon, under the name the editor's history list uses: r is
 * the root LinearLayout, s the icon.
 */
public final class Kh {
    public final LinearLayout r;
    public final AppCompatImageView s;

    /** kind only tells which binding the caller built; it is not kept. */
    public Kh(LinearLayout r, int kind, AppCompatImageView s) {
        this.r = r;
        this.s = s;
    }
}
