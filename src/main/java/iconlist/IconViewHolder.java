/*
 * Holds one icon cell. It makes a FontDrawable that is kept for the holder's life and set on the
 * icon view, and it obtains the activity-scoped IconEditorViewModel when the context resolves to a
 * FragmentActivity.
 */
package iconlist;

import binding.BindingHolder;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import any.box.shortcut.create.SquareF;

import androidx.fragment.app.FragmentActivity;

import fonts.FontDrawable;

import app.icon.picker.IconEditorViewModel;

import navigation.ActivityFinder;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final BindingHolder binding;
    public final String requestKey;
    /**
     * Reused on every bind, where IconAdapter sets the icon font on it.
     */
    public final FontDrawable drawable;
    /**
     * Left null when ActivityFinder.find returns no activity.
     */
    public IconEditorViewModel viewModel;

    public IconViewHolder(final BindingHolder binding, final String requestKey) {
        super((SquareF) binding.root);
        this.binding = binding;
        // The picker's request key, the same for every icon of the list.
        this.requestKey = requestKey;
        final View itemView = this.itemView;
        this.drawable = new FontDrawable(itemView.getContext());
        final View itemView2 = this.itemView;
        final FragmentActivity host = ActivityFinder.find(itemView2.getContext());
        if (host != null) {
            // Taken from the activity's provider, so every holder in that activity shares one view
            // model.
            this.viewModel = new ViewModelProvider(host).get(IconEditorViewModel.class);
        }
        binding.icon.setImageDrawable(this.drawable);
        // -1 is opaque white as an ARGB int.
        drawable.setColorList(ColorStateList.valueOf(-1));
    }
}
