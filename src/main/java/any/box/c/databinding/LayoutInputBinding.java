package any.box.c.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import any.box.c.R;

/** View binding of layout layout_input: the text field of the label dialog. */
public final class LayoutInputBinding {
    public final View root;
    public final TextInputEditText label;

    private LayoutInputBinding(View root, TextInputEditText label) {
        this.root = root;
        this.label = label;
    }

    public View getRoot() {
        return root;
    }

    public static LayoutInputBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_input, null, false);
        TextInputEditText label = view.findViewById(R.id.label);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.label));
        }
        return new LayoutInputBinding(view, label);
    }
}
