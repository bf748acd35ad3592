// Stand-in for the UMP consent SDK (com.google.android.ump, not served to this build): no consent form exists, consent is not required.
// The consent status becomes NOT_REQUIRED once an update has been requested, so ads may then be
// requested; no form is ever shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation instance;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (instance == null) {
            instance = new LocalConsentInformation();
        }
        return instance;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // Runs the listener at once with no error, whatever the consent status.
        listener.onConsentFormDismissed(null);
    }

    private static final class LocalConsentInformation implements ConsentInformation {
        private int status = ConsentStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            status = ConsentStatus.NOT_REQUIRED;
            // Succeeds synchronously and ignores params, unlike the SDK, which answers after a
            // network request.
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void reset() {
            status = ConsentStatus.UNKNOWN;
        }
    }
}
