/*
 * Keeps app-wide ad state in two LiveData fields: product details read by the purchase dialog, and
 * an ads-enabled flag seeded from the saved "gp_remove_ad" preference. shouldShowAds combines that
 * flag with the remote config "ad" switch.
 */
package app.ads2;

import androidx.lifecycle.MutableLiveData;

import app.ui.WindowInsetsLambda;

import prefs.PrefsStore;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class AdState {
    public static final MutableLiveData skuDetails;
    public static final MutableLiveData adsEnabled;

    static {
        MutableLiveData mutableLiveData = new MutableLiveData();
        skuDetails = mutableLiveData;
        // A missing preference reads as false, so ads start enabled.
        MutableLiveData mutableLiveData2 = new MutableLiveData(Boolean.valueOf(!PrefsStore.prefs.getBoolean("gp_remove_ad", false)));
        adsEnabled = mutableLiveData2;
        mutableLiveData2.observeForever(new FunctionObserver(new WindowInsetsLambda(6), 0));
    }

    public static boolean shouldShowAds() {
        if (!FirebaseRemoteConfig.getInstance().getBoolean("ad")) {
            return false;
        }
        // Reached only when remote config allows ads; a null value counts as enabled.
        Boolean bool = (Boolean) adsEnabled.getValue();
        if (bool != null) {
            return bool.booleanValue();
        }
        return true;
    }
}
