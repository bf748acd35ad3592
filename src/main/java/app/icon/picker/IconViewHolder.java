/*
 * Wraps a MultiRoleHolder whose primary view, cast to FrameLayout, becomes the row, and looks up
 * the activity-scoped IconEditorViewModel from the row's context.
 */
package app.icon.picker;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import navigation.ActivityFinder;
import app.iconpack.MultiRoleHolder;
import checks.ArgChecks;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final IconEditorViewModel viewModel;

    public final MultiRoleHolder holder;
    public IconViewHolder(MultiRoleHolder holder) {
        super((FrameLayout) holder.primary);
        this.holder = holder;
        Context context = this.itemView.getContext();
        ArgChecks.checkExpression("getContext(...)", context);
        AppCompatActivity act = ActivityFinder.find(context);
        // viewModel stays null when no activity is found. ViewModelProvider on the activity gives
        // every holder in it the same instance.
        this.viewModel = ( act != null ? new ViewModelProvider(act).get(IconEditorViewModel.class) : null);
    }

}
