/*
 * Holds the views of the list layout, giving the same list both as root and as recyclerView when
 * it is built with one view.
 */
package bindings;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout_list, whose root is the RecyclerView itself. */
public final class ListBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    public ListBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRoot() {
        return root;
    }
}
