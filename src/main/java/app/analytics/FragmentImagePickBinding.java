package app.analytics;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** View binding of layout fragment_image_pick: the camera row and the gallery row. */
public final class FragmentImagePickBinding {
    public final FrameLayout root;
    public final LinearLayout pickCamera;
    public final LinearLayout pickImage;

    public FragmentImagePickBinding(FrameLayout root, LinearLayout pickCamera, LinearLayout pickImage, int kind) {
        this.root = root;
        this.pickCamera = pickCamera;
        this.pickImage = pickImage;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
