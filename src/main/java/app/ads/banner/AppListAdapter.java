/*
 * Shows paged AppBean items in a grid. onCreateViewHolder wraps a new AppItemBinder, built from
 * the adapter's spanCount and fragment, in a BindingViewHolder. onBindViewHolder then fills that
 * binder's label, background, icon and click listener for the item at a position. Items are
 * compared through the shared diffCallback handed to the paging base class.
 */
package app.ads.banner;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import any.box.shortcut.create.IconView;
import any.icon.database.app.AppBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.icon.picker.IconClickListener;

import checks.ArgChecks;
import iconlist.IconItemDiffCallback;
import viewholder.BindingViewHolder;

import androidx.paging.PagingDataAdapter;

public final class AppListAdapter extends PagingDataAdapter<AppBean, RecyclerView.ViewHolder> {

    /**
     * One static callback instance serves every adapter, and the constructor passes it to the
     * PagingDataAdapter base.
     */
    public static final IconItemDiffCallback diffCallback = new IconItemDiffCallback(2);

    public final BannerFragment fragment;
    public final int spanCount;

    public AppListAdapter(final int spanCount, BannerFragment fragment) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) diffCallback);
        this.spanCount = spanCount;
        this.fragment = fragment;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BindingViewHolder item = (BindingViewHolder) holder;

        ArgChecks.checkParameter("holder", item);

        AppBean appInfo = (AppBean) getItem(position);
        // A row whose item is not loaded yet is cleared, so a recycled holder keeps no earlier app.
        if (appInfo == null) {
            item.binder.root.setOnClickListener(null);
            item.binder.binding().label.setText(null);
            Glide.with(item.binder.binding().icon).clear(item.binder.binding().icon);
        } else {
            AppItemBinder binder = item.binder;
            binder.root.setOnClickListener(new IconClickListener(binder, 4, appInfo));

            binder.binding().label.setText(appInfo.getDisplayText());

            // Column plus row gives a checkerboard: with a span count of 4, position 6 is column
            // 2, row 1, sum 3, so it gets the second color; position 5 is column 1, row 1, sum 2,
            // so it gets the first.
            int i = binder.spanCount;
            int columnPosition = position % i;
            int rowPosition = position / i;
            int bgColor = (columnPosition + rowPosition) % 2 == 0 ? 11184810 : 145402538;
            binder.binding().background.setBackgroundColor(bgColor);

            IconView iconView = binder.binding().icon;
            // These three settings are made on every bind, so a recycled icon view does not keep
            // another row's mask or tint.
            iconView.setMaskId("mask_null");
            iconView.setTintAble(false);
            iconView.setMaskColor(0);

            RequestManager requestManager = Glide.with(iconView);
            // Glide gets the model string "pkg:" followed by the app's package name.
            requestManager.load("pkg" + ':' + appInfo.getPkg()).into(iconView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ArgChecks.checkParameter("parent", parent);

        return new BindingViewHolder(new AppItemBinder(spanCount, fragment, parent));
    }
}
