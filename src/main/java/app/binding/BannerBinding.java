/*
 * Holds the views of the banner screen layout. They are found once by id when the layout is
 * inflated, so callers reach them as fields instead of repeating lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import any.icon.R;

/** View binding of layout fragment_banner (the installed-app screen). */
public final class BannerBinding {
    public final FrameLayout root;
    public final FrameLayout adContainer;
    public final ComposeView composeView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    public BannerBinding(FrameLayout root, FrameLayout adContainer, ComposeView composeView, RecyclerView recyclerView, ProgressBar progressBar, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.composeView = composeView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, LayoutInflater.inflate returns the parent rather than the
     * inflated root. The cast and the id lookups then apply to the parent, which must itself be a
     * FrameLayout.
     */
    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_banner, parent, attachToParent);
        // Children are looked up with findViewById and not checked, so a layout lacking one of
        // these ids leaves that field null instead of failing here.
        return new BannerBinding((FrameLayout) view, view.findViewById(R.id.ad_container), view.findViewById(R.id.search_compose),
                view.findViewById(R.id.recycler), view.findViewById(R.id.progress), 5);
    }
}
