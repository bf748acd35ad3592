/*
 * Keeps one consent helper per process, built from the application context and created lazily.
 * consent chains two asynchronous UMP steps, an info update and then the form, and reports both
 * outcomes through one callback.
 */
package app.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** Asks for ad consent (UMP): updates the consent info, then shows the form if one is required. */
class AdsController private constructor(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** [onDone] gets the form or update error, or null when consent handling finished. */
    fun consent(activity: Activity, onDone: (FormError?) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        // The form step starts only after the update succeeds; an update failure skips it and goes
        // straight to onDone.
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error -> onDone(error) }
        }, { error -> onDone(error) })
    }

    companion object {
        @Volatile
        private var instance: AdsController? = null

        @JvmStatic
        fun getInstance(context: Context): AdsController =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance. applicationContext avoids holding on to a passed
                // Activity.
                instance ?: AdsController(context.applicationContext).also { instance = it }
            }
    }
}
