package app.ads.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import any.box.shortcut.create.IconView;
import any.icon.database.app.AppBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.gw;

import dialog.ItemClickListener;
import iconlist.IconItemDiffCallback;
import viewholder.BindingViewHolder;

import v1.p0_2;

/**
 * Grid adapter over AppBean items. The span count and fragment given here are handed to every row
 * binder created in onCreateViewHolder.
 */
public final class AppListAdapter extends p0_2 {

    public static final IconItemDiffCallback diffCallback = new IconItemDiffCallback(2);

    public final BannerFragment fragment;
    public final int spanCount;

    public AppListAdapter(final int spanCount, BannerFragment fragment) {
        super(diffCallback);
        this.spanCount = spanCount;
        this.fragment = fragment;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder item = (BindingViewHolder) holder;

        n7.k_2.e("holder", item);

        AppBean appInfo = (AppBean) a(position);
        // A null item leaves the holder untouched, so it keeps its previous click listener, text
        // and icon.
        if (appInfo != null) {
            item.getItemId();

            gw ops = item.binder;
            ops.getClass();

            View view = (ConstraintLayout) ops.d;
            if (view != null) {
                view.setOnClickListener(new ItemClickListener(ops, 4, appInfo));
            }

            ops.h().d.setText(appInfo.getDisplayText());

            int i = ops.a;
            // Column and row parity give a checkerboard. With i = 4, position 5 is column 1, row
            // 1, sum 2, so it takes the first color. Position 6 is column 2, row 1, so it takes
            // the second. An i of 0 throws ArithmeticException.
            int columnPosition = position % i;
            int rowPosition = position / i;
            int bgColor = (columnPosition + rowPosition) % 2 == 0 ? 11184810 : 145402538;
            ops.h().c.setBackgroundColor(bgColor);

            IconView iconView = ops.h().b;
            iconView.setMaskId("mask_null");
            iconView.setTintAble(false);
            iconView.setMaskColor(0);

            RequestManager requestManager = Glide.with(iconView);
            // The model is the string "pkg:" plus the package name, so package com.example.app
            // gives "pkg:com.example.app". Glide needs a model loader that accepts this form.
            requestManager.load("pkg" + ':' + appInfo.getPkg()).into(iconView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        n7.k_2.e("parent", parent);

        int what = this.spanCount;
        BannerFragment fragment = this.fragment;
        return new BindingViewHolder(new gw(what, fragment, parent));
    }
}
