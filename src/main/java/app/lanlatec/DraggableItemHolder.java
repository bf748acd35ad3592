/*
 * Drag-capable RecyclerView view holder that keeps its item view in contentView for code binding
 * the row.
 */
package app.lanlatec;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public final class DraggableItemHolder extends AbstractDraggableItemViewHolder {
    public final View contentView;

    public DraggableItemHolder(View view) {
        super(view);
        this.contentView = view;
    }
}
