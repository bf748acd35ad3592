/*
 * RecyclerView holder that keeps an ItemHistoryIconBinding and uses its root view as the item
 * view.
 */
package app.icon.picker;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import any.box.c.databinding.ItemHistoryIconBinding;

public final class IconHolder extends RecyclerView.ViewHolder {
   public final ItemHistoryIconBinding binding;

   public IconHolder(ItemHistoryIconBinding binding) {
      super(binding.root);
      this.binding = binding;
   }
}
