package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_icon_pick_setting: the root and its pack list. */
public final class Dq {
    public final FrameLayout r;
    public final RecyclerView s;

    public Dq(FrameLayout root, int kind, RecyclerView list) {
        this.r = root;
        this.s = list;
    }

    public FrameLayout getRoot() {
        return r;
    }
}
