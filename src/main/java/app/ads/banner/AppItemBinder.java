package app.ads.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import any.box.shortcut.create.IconView;
import any.icon.R;

/** One row of the installed-app grid: inflates item_app into the parent and keeps its views. */
public final class AppItemBinder {
    public final int spanCount;
    public final BannerFragment fragment;
    public final ConstraintLayout root;
    private final AppItemBinding binding;

    public AppItemBinder(int spanCount, BannerFragment fragment, ViewGroup parent) {
        this.spanCount = spanCount;
        this.fragment = fragment;
        this.root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        this.binding = new AppItemBinding(root.findViewById(R.id.icon), root.findViewById(R.id.background), root.findViewById(R.id.label));
    }

    public AppItemBinding binding() {
        return binding;
    }

    /** The row's icon, background and label views. */
    public static final class AppItemBinding {
        public final IconView icon;
        public final View background;
        public final TextView label;

        AppItemBinding(IconView icon, View background, TextView label) {
            this.icon = icon;
            this.background = background;
            this.label = label;
        }
    }
}
