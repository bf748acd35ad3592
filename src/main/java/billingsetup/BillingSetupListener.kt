/*
 * Reacts to the end of a billing-client connection attempt. An OK response starts
 * LoadBillingDataJob.run on GlobalScope, detached from any screen's lifetime; other responses and
 * disconnections do nothing.
 */
package billingsetup

import app.ads2.LoadBillingDataJob
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Billing connection listener; which tells whose connection it is.
 * 3: the main screen's — once connected, loads the remove-ads product and the user's purchases.
 */
class BillingSetupListener(val which: Int) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            GlobalScope.launch { LoadBillingDataJob.run() }
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
