/*
 * Binds an already inflated pack row view by finding its four required children. If any of them is
 * absent, it fails at once with the missing view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import any.box.c.R;

/** Binding of layout_icon_pick_setting_item: one pack row of the pack order settings. */
public final class SettingItemBinding {
    public final View root;
    public final TextView title;
    public final AppCompatImageView icon;
    public final AppCompatImageView dragHandle;
    public final AppCompatImageView actionButton;

    private SettingItemBinding(View root, TextView title, AppCompatImageView icon, AppCompatImageView dragHandle, AppCompatImageView actionButton) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.dragHandle = dragHandle;
        this.actionButton = actionButton;
    }

    public static SettingItemBinding bind(View root) {
        // id always holds the last id looked up, so on failure it names the first view that was
        // missing. For example, a row without drag_handle throws with that id's name, and icon and
        // title are never checked.
        int id = R.id.action_button;
        AppCompatImageView actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = R.id.drag_handle;
            AppCompatImageView dragHandle = ViewBindings.findChildViewById(root, id);
            if (dragHandle != null) {
                id = R.id.icon;
                AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
                if (icon != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        // A binding is built only when all four lookups succeed; the constructor
                        // is private, so bind is the only way to get one.
                        return new SettingItemBinding(root, title, icon, dragHandle, actionButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public View getRoot() {
        return root;
    }
}
