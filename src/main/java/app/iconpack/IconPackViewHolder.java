/*
 * RecyclerView holder for one icon pack entry. It keeps the item binding and a request key, and
 * looks up the IconEditorViewModel scoped to the hosting activity, so every holder shares that
 * activity's editor state.
 */
package app.iconpack;

import app.icon.picker.IconEditorViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import any.box.shortcut.create.SquareF;

import checks.ArgChecks;

import navigation.ActivityFinder;

public final class IconPackViewHolder extends RecyclerView.ViewHolder {

    public final IconPackItemBinding pack;
    public final String requestKey;
    public IconEditorViewModel viewModel;

    /**
     * The item view is the binding's root, a {@link SquareF}.
     */
    public IconPackViewHolder(IconPackItemBinding binding, String requestKey) {
        super(binding.root);
        this.pack = binding;
        this.requestKey = requestKey;

        Context ctx = this.itemView.getContext();
        ArgChecks.checkExpression("getContext(...)", ctx);
        // ActivityFinder may return null here. In that case viewModel stays null, so code that
        // reads it must check for null first.
        FragmentActivity activity = ActivityFinder.find(ctx);
        if (activity != null) {
            this.viewModel = new ViewModelProvider(activity).get(IconEditorViewModel.class);
        }
    }
}
