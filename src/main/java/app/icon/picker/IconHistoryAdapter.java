/*
 * Shows previously used icons from the inherited items list, one tinted or plain image per row,
 * and is bound to an IconEditorViewModel. Clicking a row hands the adapter and its HistoryIcon to
 * IconClickListener type 0, which applies the icon to that model through UpdateIconSuspend.
 */
package app.icon.picker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;

import app.dialog.ItemListAdapter;
import checks.ArgChecks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import any.box.c.databinding.ItemHistoryIconBinding;
import com.google.android.material.color.MaterialColors;

final public class IconHistoryAdapter extends ItemListAdapter {

    public final IconEditorViewModel iconModel;

    public IconHistoryAdapter(IconEditorViewModel iconModel) {
        super();
        this.iconModel = iconModel;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        IconHolder iconHolder = (IconHolder) holder;
        ArgChecks.checkParameter("holder", iconHolder);
        HistoryIcon item = (HistoryIcon) items.get(pos);
        ItemHistoryIconBinding binder = iconHolder.binding;
        AppCompatImageView iconimageview = binder.icon;
        {
            // Priority.HIGH keeps these loads behind IMMEDIATE requests such as the preview, while
            // still ahead of normal ones.
            RequestBuilder<Drawable> iconRequest = Glide.with(iconimageview).load(item.icon).priority(Priority.HIGH);
            iconRequest.into(iconimageview);
        }
        {
            LinearLayout root = binder.root;
            ArgChecks.checkExpression("getRoot(...)", root);
            // The theme colour is read through the row view, so it follows the row's themed
            // context.
            int color = MaterialColors.getColor(root, R.attr.colorOnSecondaryContainer);
            if(item.tint) {
                iconimageview.setColorFilter(color);
            } else {
                // The filter is cleared explicitly for untinted items because a recycled image
                // view keeps the filter from its previous binding.
                iconimageview.setColorFilter(null);
            }
        }
        iconimageview.setOnClickListener(new IconClickListener(this, 0, item));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArgChecks.checkParameter("parent", parent);
        // The row is inflated with a null parent, so layout_ attributes on its root are not
        // applied by the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_history_icon, null);
        int id = R.id.icon;
        AppCompatImageView iconimageview = (AppCompatImageView)view.findViewById(id);
        if(iconimageview != null) {
            LinearLayout iconholder = (LinearLayout)view;
            ItemHistoryIconBinding iconbinding = new ItemHistoryIconBinding(iconholder, iconimageview);
            return new IconHolder(iconbinding);
        }
        // A missing icon view fails immediately, with the resource name of the expected id in the
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
