package any.box.c.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import any.box.c.R;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;

/** View binding of layout simple_color_pick: the picker, the old and new colour panels and the hex field. */
public final class SimpleColorPickBinding {
    public final LinearLayout root;
    public final ColorPickerView cpvColorPickerView;
    public final ColorPanelView cpvColorPanelOld;
    public final ColorPanelView cpvColorPanelNew;
    public final EditText cpvHex;

    public SimpleColorPickBinding(LinearLayout root, ColorPickerView cpvColorPickerView, ColorPanelView cpvColorPanelOld,
            ColorPanelView cpvColorPanelNew, EditText cpvHex) {
        this.root = root;
        this.cpvColorPickerView = cpvColorPickerView;
        this.cpvColorPanelOld = cpvColorPanelOld;
        this.cpvColorPanelNew = cpvColorPanelNew;
        this.cpvHex = cpvHex;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SimpleColorPickBinding bind(View view) {
        int id = R.id.cpv_color_picker_view;
        ColorPickerView picker = view.findViewById(id);
        if (picker != null) {
            id = R.id.cpv_color_panel_old;
            ColorPanelView old = view.findViewById(id);
            if (old != null) {
                id = R.id.cpv_color_panel_new;
                ColorPanelView panel = view.findViewById(id);
                if (panel != null) {
                    id = R.id.cpv_hex;
                    EditText hex = view.findViewById(id);
                    if (hex != null) {
                        return new SimpleColorPickBinding((LinearLayout) view, picker, old, panel, hex);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
