/*
 * Paged RecyclerView adapter for font icons. onCreateViewHolder inflates the item layout and
 * checks for its three child views. onBindViewHolder wires a click listener, draws the icon with
 * the holder's FontDrawable, tints the card with a hue taken from the icon id, and shows the id
 * without its font prefix. Items are diffed by IconItemDiffCallback of kind 0.
 */
package iconlist;

import binding.BindingHolder;

import support.Conversions;

import app.data.FontIcon;

import app.icon.picker.IconClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import any.box.c.R;
import any.box.shortcut.create.SquareF;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import androidx.paging.PagingDataAdapter;

public final class IconAdapter extends PagingDataAdapter {
    /**
     * Kind 0 compares items as FontIcon.
     */
    public static final IconItemDiffCallback DIFF_CALLBACK;
    public final String requestKey;

    static {
        DIFF_CALLBACK = new IconItemDiffCallback(0);
    }

    public IconAdapter(String requestKey) {
        super(IconAdapter.DIFF_CALLBACK);
        this.requestKey = requestKey;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
        final FontIcon item = (FontIcon) getItem(position);
        // A null item, such as a paging placeholder, leaves the view as it was last bound.
        if (item != null) {
            String icon = item.id;
            final BindingHolder binding = iconViewHolder.binding;
            // The listener gets the holder and the unstripped icon id.
            binding.iconBg.setOnClickListener((View.OnClickListener) new IconClickListener(iconViewHolder, 1, icon));
            Conversions.applyFont(iconViewHolder.drawable, icon);
            // Background hue is derived from the icon name, so each icon keeps its color
            final int hue = (int) (icon.hashCode() * 1.0f + 100) % 360;
            final float[] hsl = new float[3];
            // Three HSL round trips follow: the hue is replaced, then the saturation is set to
            // 0.8, then the lightness is set to 0.34.
            ColorUtils.colorToHSL(11216434, hsl);
            hsl[0] = Math.abs((float) hue);
            final int hueColor = ColorUtils.HSLToColor(hsl);
            final float[] hsl2 = new float[3];
            ColorUtils.colorToHSL(hueColor, hsl2);
            hsl2[1] = Math.abs(0.8f);
            final int saturatedColor = ColorUtils.HSLToColor(hsl2);
            final float[] hsl3 = new float[3];
            ColorUtils.colorToHSL(saturatedColor, hsl3);
            hsl3[2] = Math.abs(0.34f);
            final int baseColor = ColorUtils.HSLToColor(hsl3);
            // An alpha of 130 out of 255 makes the card background partly transparent.
            binding.iconBg.setCardBackgroundColor(ColorUtils.setAlphaComponent(baseColor, 130));
            // The label shows the icon name without its font prefix
            for (String prefix : (ArrayList<String>) IconPrefixes.prefixes) {
                // There is no break, so every matching prefix is stripped, in list order, from the
                // text left by earlier matches.
                if (StringsKt.startsWith(icon, prefix, false)) {
                    icon = icon.substring(prefix.length());
                }
            }
            binding.label.setText((CharSequence) icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // The view is inflated with no parent, so the RecyclerView supplies the layout params when
        // it attaches it.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_icon_font_item, (ViewGroup) null, false);
        // id always holds the view last looked up, so the error below names the first missing
        // view.
        int id = R.id.icon;
        final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
        if (appCompatImageView != null) {
            id = R.id.icon_bg;
            final CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, id);
            if (cardView != null) {
                id = R.id.label;
                final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView != null) {
                    // The root is cast to SquareF, so the layout's root must be that type.
                    return new IconViewHolder(new BindingHolder((SquareF) inflate, appCompatImageView, cardView, textView, false), this.requestKey);
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
}
