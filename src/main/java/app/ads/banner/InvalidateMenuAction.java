/*
 * Holds a fragment and a switch id. invoke casts the value by switchId, to SkuDetails for 0 and to
 * Boolean for any other id. It then asks the fragment's activity to invalidate its options menu
 * and returns a7.n_2.a.
 */
package app.ads.banner;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

// Invalidates the host activity's options menu for each received value.
public final class InvalidateMenuAction implements m7.c_2 {
    public final int switchId;
    public final BannerFragment fragment;

    public InvalidateMenuAction(final int switchId, final BannerFragment fragment) {
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.switchId) {
            case 0: {
                SkuDetails sku = (SkuDetails) value;
                Activity activity = this.fragment.getActivity();
                // getActivity() returns null while the fragment is not attached to an activity,
                // and then the menu call is skipped.
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                return a7.n_2.a;
            }
            default: {
                Boolean isPro = (Boolean) value;
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                return a7.n_2.a;
            }
        }
    }
}
