/*
 * Binds paged icon-pack entries into a grid of cards. onCreateViewHolder inflates the item layout
 * and checks that it has its card, icon and label views, and onBindViewHolder fills a holder from
 * the IconPackItem at that position. Every holder carries the adapter's requestKey, and every
 * bound row gets a click listener tied to its holder and item.
 */
package app.iconpack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;
import any.box.shortcut.create.SquareF;

import checks.ArgChecks;
import iconlist.IconItemDiffCallback;
import app.icon.picker.IconClickListener;
import util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

public final class IconPackAdapter extends PagingDataAdapter {
    public static final IconItemDiffCallback DIFF_CALLBACK = new IconItemDiffCallback(1);
    public final String requestKey;

    public IconPackAdapter(String requestKey) {
        super(DIFF_CALLBACK);
        this.requestKey = requestKey;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconPackViewHolder iconPackViewHolder = (IconPackViewHolder) holder;
        ArgChecks.checkParameter("holder", iconPackViewHolder);
        // getItem returns null for a paging placeholder that has not loaded yet, and such a row is
        // left without a listener or an image.
        IconPackItem item = (IconPackItem) getItem(position);
        if (item != null) {
            IconPackItemBinding pack = iconPackViewHolder.pack;
            iconPackViewHolder.itemView.setOnClickListener(new IconClickListener(iconPackViewHolder, 2, item));
            // The model string puts a pkg_res: prefix before ownerName and drawableName. Any
            // exception thrown while starting the request makes the row show the star mask
            // drawable instead.
            try {
                Glide.with(pack.icon)
                        .load("pkg_res:" + item.ownerName + "/" + item.drawableName).priority(Priority.HIGH).into(pack.icon);
            } catch (Exception exception) {
                pack.icon.setImageResource(R.drawable.ic_mask_star);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArgChecks.checkParameter("parent", parent);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_icon_pack_item, null, false);
        // id always holds the view being checked, so a failed check names the first missing view.
        // For example, with the card present but the icon absent, the message names R.id.icon.
        int id = R.id.card;
        if ((CardView) CommonUtils.findChildViewById(view, id) != null) {
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) CommonUtils.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.label;
                if ((TextView) CommonUtils.findChildViewById(view, id) != null) {
                    // The root view is cast to SquareF, so the layout's root must be that type.
                    IconPackItemBinding binding = new IconPackItemBinding((SquareF) view, icon);
                    return new IconPackViewHolder(binding, this.requestKey);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
