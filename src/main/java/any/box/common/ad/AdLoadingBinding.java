package any.box.common.ad;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import any.icon.R;

/** View binding of layout ad_loading_view (the loading animation), inflated into its parent. */
public final class AdLoadingBinding {
    public final AppCompatImageView image;

    private AdLoadingBinding(AppCompatImageView image) {
        this.image = image;
    }

    public AppCompatImageView getRoot() {
        return image;
    }

    public static AdLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.ad_loading_view, parent, true);
        return new AdLoadingBinding(parent.findViewById(R.id.ad_loading_image));
    }
}
