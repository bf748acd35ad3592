package app.analytics;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Binding of fragment_image_pick: the camera row and the gallery row. */
public final class SenderCore {
    public final FrameLayout root;
    public final LinearLayout pickCamera;
    public final LinearLayout pickImage;

    public SenderCore(FrameLayout root, LinearLayout pickCamera, LinearLayout pickImage, int kind) {
        this.root = root;
        this.pickCamera = pickCamera;
        this.pickImage = pickImage;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
