package app.icon.picker;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import activities.ActivityFinder;
import app.iconpack.MultiRoleHolder;
import checks.ArgChecks;
import compat.CompatActivity;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final IconModel viewModel;

    public final MultiRoleHolder holder;
    public IconViewHolder(MultiRoleHolder holder) {
        super((FrameLayout) holder.primary);
        this.holder = holder;
        Context context = this.itemView.getContext();
        ArgChecks.checkExpression("getContext(...)", context);
        // With no activity found, viewModel stays null and users must null-check it. Otherwise the
        // model is scoped to the activity and shared across holders.
        CompatActivity act = ActivityFinder.find(context);
        this.viewModel = ( act != null ? ViewModelProviders.of(act).get(IconModel.class) : null);
    }

}
