/*
 * Fetches the remove_ad product details, then current purchases, strictly in that order.
 */
package app.ads2

object LoadBillingDataJob {
    suspend fun run() {
        BillingManager.querySkuDetails()
        BillingManager.queryPurchases()
    }
}
