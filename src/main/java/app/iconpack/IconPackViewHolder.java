package app.iconpack;

import app.icon.picker.IconModel;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.p0_2;

import any.box.shortcut.create.SquareF;

import com.google.android.gms.internal.ads.Dq;

import host.HostActivity;

import runtime.ArgChecks;

import ui.ActivityFinder;

public final class IconPackViewHolder extends p0_2 {

    public final Dq pack;
    public final String title;
    public IconModel viewModel;

    /**
     * The item view is the adapter's r field, cast to SquareF.
     */
    public IconPackViewHolder(Dq adapter, String name) {
        super((SquareF) adapter.r);
        this.pack = adapter;
        this.title = name;

        Context ctx = this.itemView.getContext();
        ArgChecks.checkExpressionValue("getContext(...)", ctx);
        HostActivity c = ActivityFinder.findActivity(ctx);
        // viewModel stays null when no host activity is found.
        if (c != null) {
            // Activity scope, so all holders in one activity share the same model.
            this.viewModel = new ViewModelProvider(c).get(IconModel.class);
        }
    }
}
