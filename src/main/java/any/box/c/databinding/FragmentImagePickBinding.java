package any.box.c.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** View binding of layout fragment_image_pick: the camera row and the gallery row. */
public final class FragmentImagePickBinding {
    public final FrameLayout root;
    public final LinearLayout pickCamera;
    public final LinearLayout pickImage;

    public FragmentImagePickBinding(FrameLayout root, LinearLayout pickCamera, LinearLayout pickImage) {
        this.root = root;
        this.pickCamera = pickCamera;
        this.pickImage = pickImage;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
