/*
 * Acknowledges one purchase with the shared billing client, turning the client's callback into a
 * suspending call that returns the store's result.
 */
package app.ads2

import app.tasks.StringEmojiMatcher
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

class AcknowledgePurchaseJob(private val request: StringEmojiMatcher) {

	suspend fun run(): BillingResult {
		val client = BillingManager.billingClient
		// A null text fails here, before any billing call is made.
		val token = request.text ?: throw IllegalArgumentException("Purchase token must be set")
		val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
		val deferred = CompletableDeferred<BillingResult>()
		client.acknowledgePurchase(params) { result -> deferred.complete(result) }
		val r: BillingResult = deferred.await()
		return r
	}
}
