/*
 * Queries product details through the shared billing client, suspending until its callback
 * delivers the result and list together.
 */
package app.ads2

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.CompletableDeferred

class SkuDetailsQueryJob(private val params: SkuDetailsParams) {

	suspend fun run(): SkuDetailsResult {
		val client = BillingManager.billingClient
		val deferred = CompletableDeferred<SkuDetailsResult>()
		// The list may be null; it is passed on unchanged.
		client.querySkuDetailsAsync(params) { result, list -> deferred.complete(SkuDetailsResult(result, list)) }
		val r: SkuDetailsResult = deferred.await()
		return r
	}
}
