package any.box.c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import any.box.c.R;

/** View binding of layout fragment_color_pick: the root and the included simple_color_pick. */
public final class FragmentColorPickBinding {
    public final LinearLayout root;
    public final SimpleColorPickBinding simpleColorPick;

    public FragmentColorPickBinding(LinearLayout root, SimpleColorPickBinding simpleColorPick) {
        this.root = root;
        this.simpleColorPick = simpleColorPick;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentColorPickBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_color_pick, null, false);
        View pick = view.findViewById(R.id.simple_color_pick);
        if (pick == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.simple_color_pick));
        }
        return new FragmentColorPickBinding((LinearLayout) view, SimpleColorPickBinding.bind(pick));
    }
}
