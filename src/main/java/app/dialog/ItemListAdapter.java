/*
 * Base RecyclerView adapter whose item count is the size of its public items list.
 */
package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemListAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
