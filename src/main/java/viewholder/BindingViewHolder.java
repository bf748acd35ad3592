/*
 * Wraps an AppItemBinder so a RecyclerView holder keeps it, with the binder's root as the item
 * view.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.banner.AppItemBinder;

/** ViewHolder over an app-list row binder. */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final AppItemBinder binder;

    public BindingViewHolder(AppItemBinder binder) {
        super(binder.root);
        this.binder = binder;
    }
}
