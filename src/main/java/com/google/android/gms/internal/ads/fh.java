package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

/**
 * View binding of layout fragment_icon_editor, under the name the icon editor uses: a is the root,
 * b to p the views in the order the constructor takes them.
 */
public final class fh {
    public final FrameLayout a;
    public final FrameLayout b;
    public final Slider c;
    public final FrameLayout d;
    public final RecyclerView e;
    public final AppCompatImageView f;
    public final Slider g;
    public final MaterialCheckBox h;
    public final LinearLayout i;
    public final MaterialButton j;
    public final AppCompatImageView k;
    public final AppCompatImageView l;
    public final RecyclerView m;
    public final Slider n;
    public final AppCompatImageView o;
    public final MaterialButton p;

    public fh(FrameLayout root, FrameLayout adFrame, Slider borderSlider, FrameLayout cards, RecyclerView history,
            AppCompatImageView iconColor, Slider iconScale, MaterialCheckBox lockCheckBox, LinearLayout lockLayout,
            MaterialButton lockSettings, AppCompatImageView maskBorderColor, AppCompatImageView maskColor,
            RecyclerView maskList, Slider maskSlider, AppCompatImageView pickIcon, MaterialButton style) {
        this.a = root;
        this.b = adFrame;
        this.c = borderSlider;
        this.d = cards;
        this.e = history;
        this.f = iconColor;
        this.g = iconScale;
        this.h = lockCheckBox;
        this.i = lockLayout;
        this.j = lockSettings;
        this.k = maskBorderColor;
        this.l = maskColor;
        this.m = maskList;
        this.n = maskSlider;
        this.o = pickIcon;
        this.p = style;
    }
}
