/*
 * Wraps one purchase so its acknowledgement runs as a suspendable job.
 */
package app.ads2

import com.android.billingclient.api.Purchase

class ProcessPurchaseJob(private val purchase: Purchase) {
	suspend fun run() {
		BillingManager.acknowledgePurchase(purchase)
	}
}
