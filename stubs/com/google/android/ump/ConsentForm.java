// Stand-in for the UMP consent SDK (com.google.android.ump, not served to this build): no consent form exists, consent is not required.
package com.google.android.ump;

/**
 * No show method, unlike the UMP SDK.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
