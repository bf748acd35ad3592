package any.box.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import any.box.c.R;
import any.box.shortcut.create.IconView;

/**
 * View binding of layout fragment_icon_banner: the shortcut preview and its buttons. The older
 * banner code names the same views icon (iconView), label (textLabel) and checkbox (labelEnable).
 */
public final class FragmentIconBannerBinding {
    public final LinearLayout root;
    public final IconView iconView;
    public final IconView icon;
    public final TextView textLabel;
    public final TextView label;
    public final CompoundButton labelEnable;
    public final CompoundButton checkbox;
    public final ImageView labelEdit;
    public final View ref;
    public final ImageView help;
    public final View download;
    public final View watermark;
    public final View removeWatermark;
    public final View applyFrame;
    public final View optionWidget;
    public final View addToHome;
    public final TextView addToHomeText;

    private FragmentIconBannerBinding(LinearLayout root) {
        this.root = root;
        this.iconView = find(root, R.id.icon_view);
        this.icon = this.iconView;
        this.textLabel = find(root, R.id.text_label);
        this.label = this.textLabel;
        this.labelEnable = find(root, R.id.label_enable);
        this.checkbox = this.labelEnable;
        this.labelEdit = find(root, R.id.label_edit);
        this.ref = find(root, R.id.ref);
        this.help = find(root, R.id.help);
        this.download = find(root, R.id.download);
        this.watermark = find(root, R.id.watermark);
        this.removeWatermark = find(root, R.id.remove_watermark);
        this.applyFrame = find(root, R.id.apply_frame);
        this.optionWidget = find(root, R.id.option_widget);
        this.addToHome = find(root, R.id.add_to_home);
        this.addToHomeText = find(root, R.id.add_to_home_text);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentIconBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_icon_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentIconBannerBinding((LinearLayout) view);
    }
}
