/*
 * Shows prebuilt card views in a RecyclerView. Each holder is an empty full-width FrameLayout row,
 * and binding moves the item's existing view into that row. The cards are reused instances, not
 * views inflated per row.
 */
package cards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of cards; every item is a View, shown in a row of its own. The owner replaces items and
 * calls notifyDataSetChanged.
 */
public final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        // Items must be Views; any other element throws ClassCastException here.
        View card = (View) items.get(position);
        // Clears whatever card the recycled row showed before.
        row.removeAllViews();
        // A view can have only one parent. A card bound earlier to another row is detached first,
        // since otherwise addView throws IllegalStateException.
        if (card.getParent() instanceof ViewGroup) {
            ((ViewGroup) card.getParent()).removeView(card);
        }
        row.addView(card);
    }
}
