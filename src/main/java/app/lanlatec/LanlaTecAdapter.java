/*
 * Backs the icon pack settings list, where section headers sit between rows of packs and drags
 * stay inside runs of regular packs. Entries keyed 'tag' or 'more' render as headers with an
 * underlined more link, and every other entry renders as a row with its icon. The drag library
 * asks onCheckCanStartDrag whether a touch may start a drag and onGetItemDraggableRange how far
 * the row may travel. It then calls onMoveItem for each step, which reorders items and hands a
 * copy of the list to the view model to save.
 */
package app.lanlatec;

import app.iconpack.IconPackInfo;
import app.iconpack.IconPackViewModel;
import app.iconpack.PackOrderSaver;

import app.core.AppHolder;
import androidx.viewbinding.ViewBindings;

import android.graphics.Rect;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;

import app.binding.SettingItemBinding;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.util.ArrayList;

import checks.ArgChecks;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class LanlaTecAdapter extends RecyclerView.Adapter implements DraggableItemAdapter {
  /**
   * Receives every reordered list from onMoveItem so the new order can be saved.
   */
  public final IconPackViewModel model;
  /**
   * Public and filled from outside. Every position that the adapter and the drag library pass in
   * indexes this list, in display order.
   */
  public ArrayList items = new ArrayList();

  public LanlaTecAdapter(IconPackViewModel model) {
    ArgChecks.checkParameter("iconPackModel", model);
    this.model = model;
    // Stable ids let the drag animator follow a row while it moves. getItemId derives them from
    // each entry's hashCode.
    setHasStableIds(true);
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final int getItemCount() {
    return this.items.size();
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final long getItemId(int position) {
    return ((IconPackInfo) this.items.get(position)).hashCode();
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final int getItemViewType(int position) {
    // Entries keyed 'tag' or 'more' are section headers (type 1). Every other entry, custom or
    // not, is a pack row (type 2).
    if (ArgChecks.areEqual(((IconPackInfo) this.items.get(position)).getKey(), "tag") || ArgChecks.areEqual(((IconPackInfo) this.items.get(position)).getKey(), "more")) {
      return 1;
    }
    return 2;
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DraggableItemHolder itemHolder = (DraggableItemHolder) holder;
    ArgChecks.checkParameter("holder", itemHolder);
    int itemViewType = itemHolder.getItemViewType();
    View view = itemHolder.contentView;
    // Header rows need both text views in the inflated head layout; otherwise the
    // NullPointerException below names the missing id.
    if (itemViewType == 1) {
      int id = R.id.h_title;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView != null) {
        id = R.id.more;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView2 != null) {
          FrameLayout root = (FrameLayout) view;
          textView.setText(((IconPackInfo) this.items.get(position)).getTitle());
          String string = AppHolder.getContext().getString(R.string.more);
          ArgChecks.checkExpression("getString(...)", string);
          SpannableString spannableString = new SpannableString(string);
          // Underlines the whole localized 'more' text, from index 0 to its length, so it reads as
          // a link.
          spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
          textView2.setText(spannableString);
          textView2.setOnClickListener(new StoreLinkClickListener(view.getContext(), 0));
          return;
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    // Any other view type is left unbound; onCreateViewHolder only creates types 1 and 2.
    if (itemViewType != 2) {
      return;
    }
    // The entry is wrapped in a Ref.ObjectRef so that the click listener built below can hold and
    // read it.
    Ref.ObjectRef iconPackItem = new Ref.ObjectRef();
    iconPackItem.element = this.items.get(position);
    SettingItemBinding bind = SettingItemBinding.bind(view);
    String title = ((IconPackInfo) iconPackItem.element).getTitle();
    ((TextView) bind.title).setText(title);
    AppCompatImageView icon = (AppCompatImageView) bind.icon;
    // Custom packs load their icon from their own source and show the action button instead of the
    // drag handle. Holders are reused between rows, so each branch sets both visibilities (8 is
    // GONE, 0 is VISIBLE).
    if (((IconPackInfo) iconPackItem.element).isCustom()) {
      Glide.with(icon).load(((IconPackInfo) iconPackItem.element).getIconSource()).into(icon);
      ((AppCompatImageView) bind.dragHandle).setVisibility(8);
      ((AppCompatImageView) bind.actionButton).setVisibility(0);
      ((AppCompatImageView) bind.actionButton).setOnClickListener(new ActionClickListener(0, iconPackItem));
      return;
    }
    // Installed packs load by a 'pkg:' key, so a pack keyed com.example.icons loads
    // 'pkg:com.example.icons'. These rows show the drag handle and hide the action button.
    StringBuilder sb = new StringBuilder("pkg:");
    sb.append(((IconPackInfo) iconPackItem.element).getKey());
    Glide.with(icon).load(sb.toString()).into(icon);
    ((AppCompatImageView) bind.dragHandle).setVisibility(0);
    ((AppCompatImageView) bind.actionButton).setVisibility(8);
  }

  @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
  public final boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
    // Any drop is accepted because onGetItemDraggableRange already keeps the row inside its run of
    // regular packs.
    return true;
  }

  @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
  public final boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
    DraggableItemHolder itemHolder = (DraggableItemHolder) holder;
    ArgChecks.checkParameter("holder", itemHolder);
    // Headers never start a drag. A pack row starts one only when the touch point lies inside its
    // drag handle.
    if (itemHolder.getItemViewType() != 2) {
      return false;
    }
    AppCompatImageView appCompatImageView = (AppCompatImageView) SettingItemBinding.bind(itemHolder.contentView).dragHandle;
    ArgChecks.checkExpression("dragHandle", appCompatImageView);
    Rect rect = new Rect();
    appCompatImageView.getLocalVisibleRect(rect);
    // getLocalVisibleRect gives the handle's visible size in its own coordinates. Moving the rect
    // to the handle's left and top places it in its parent's coordinates, which is where x and y
    // are tested.
    rect.offsetTo(appCompatImageView.getLeft(), appCompatImageView.getTop());
    return rect.contains(x, y);
  }

  @Override // androidx.recyclerview.widget.RecyclerView.Adapter
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    ArgChecks.checkParameter("parent", viewGroup);
    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
    // Type 1 uses the header layout and type 2 the pack row layout, and both are wrapped in the
    // same holder class. Any other type throws.
    if (viewType == 1) {
      View inflate = from.inflate(R.layout.layout_icon_pick_setting_head, (ViewGroup) viewGroup, false);
      ArgChecks.checkExpression("inflate(...)", inflate);
      return new DraggableItemHolder(inflate);
    }
    if (viewType != 2) {
      throw new IllegalStateException("Unexpected viewType (= " + viewType + ')');
    }
    View inflate2 = from.inflate(R.layout.layout_icon_pick_setting_item, (ViewGroup) viewGroup, false);
    ArgChecks.checkExpression("inflate(...)", inflate2);
    return new DraggableItemHolder(inflate2);
  }

  @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
  public final ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
    ArgChecks.checkParameter("holder", (DraggableItemHolder) holder);
    this.items.get(position);
    int start = position;
    // Walks up while the row above is a regular pack, then down while the row below is one, so the
    // range is the unbroken run of regular packs around position. With items [tag, A, B, more, C]
    // and position 2, start stops at 1 because 'tag' is not regular, and end stays 2 because
    // 'more' is not, giving range 1..2.
    while (start > 0 && isRegularItem((IconPackInfo) this.items.get(start - 1))) {
      start--;
    }
    this.items.get(position);
    int size = this.items.size() - 1;
    int end = position;
    while (end < size && isRegularItem((IconPackInfo) this.items.get(end + 1))) {
      end++;
    }
    return new ItemDraggableRange(start, end);
  }

  @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
  public final void onMoveItem(int fromPosition, int toPosition) {
    Log.d("MyDragSectionAdapter", "onMoveItem(fromPosition = " + fromPosition + ", toPosition = " + toPosition + ')');
    // Removing first and then inserting at toPosition in the shortened list puts the entry at
    // index toPosition. For example, moving 1 to 3 in [a, b, c, d] gives [a, c, d, b].
    this.items.add(toPosition, this.items.remove(fromPosition));
    notifyDataSetChanged();
    ArrayList arrayList = this.items;
    IconPackViewModel iconPackViewModel = this.model;
    iconPackViewModel.getClass();
    ArgChecks.checkParameter("items", arrayList);
    ArgChecks.checkParameter("context", Dispatchers.getIO());
    // Every single move hands a copy of the current list to the view model on the background
    // dispatcher, so the next move does not change the list while it is saved.
    new PackOrderSaver(iconPackViewModel, new ArrayList(arrayList)).launch(GlobalScope.INSTANCE);
  }

  // The library's drag start/end notifications; the list needs nothing extra for them.
  @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
  public final void onItemDragStarted(int position) {
  }

  @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
  public final void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
  }

  /**
   * A regular item is an installed pack other than the photo, icon, more and tag entries. Only
   * runs of these can be reordered by dragging.
   */
  public static boolean isRegularItem(IconPackInfo iconPackInfo) {
    if (iconPackInfo.isCustom()) {
      return false;
    }
    String key = iconPackInfo.getKey();
    if (ArgChecks.areEqual(key, "photo") || ArgChecks.areEqual(key, "icon") || ArgChecks.areEqual(key, "more") || ArgChecks.areEqual(key, "tag")) {
      return false;
    }
    return true;
  }
}
