/*
 * Holds the app's single billing client and turns store data into app state. Purchases from the
 * client's listener or from queryPurchases all go through handlePurchases, which sets the
 * ad-removal flag, turns ads off and launches a job that calls back into acknowledgePurchase.
 * Callback-based client calls are wrapped in a CompletableDeferred so callers suspend until the
 * store answers.
 */
package app.ads2

import app.core.AppHolder
import prefs.PrefsStore
import app.tasks.StringEmojiMatcher
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BillingManager {
    /**
     * Built once, on first use of the object, from the app context; purchase updates are handled
     * only when the listener's result code is OK.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(
        AppHolder.getContext()
    ).setListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK) handlePurchases(purchases)
    }.enablePendingPurchases().build()

    // The JSON the store sent for a purchase / for a product's details.
    private val Purchase.c: JSONObject get() = JSONObject(originalJson)
    private val SkuDetails.b: JSONObject get() = JSONObject(originalJson)

    /** Remove-ads purchase: the dialog with the price, whose button starts the billing flow. */
    fun showDialog(activity: AppCompatActivity) {
        PurchaseDialogFragment().show(activity.supportFragmentManager, "purchase")
    }

    fun handlePurchases(purchases: List<Purchase>?) {
        purchases ?: return
        for (purchase in purchases) {
            val ids = mutableListOf<String>()
            val json = purchase.c
            // A productIds array is used when present; a lone productId is read only when that key
            // is absent.
            if (json.has("productIds")) {
                val jsonArray = json.optJSONArray("productIds")
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length())
                        ids.add(jsonArray.optString(i))
                }
            } else if (json.has("productId")) {
                ids.add(json.optString("productId"))
            }
            for (id in ids) {
                // Acts only for id remove_ad with a purchaseState other than 4; a missing state
                // reads as 1, so it counts. Example: [remove_ad] with state 4 is skipped.
                if (!(id != "remove_ad" ||
                            json.optInt(
                                "purchaseState",
                                1
                            ) == 4)
                ) {
                    PrefsStore.setFlag("gp_remove_ad")
                    AdState.adsEnabled.postValue(false)
                    // Acknowledgement runs in the background; the flag and ads-off state above are
                    // already set, whatever its result.
                    GlobalScope.launch { ProcessPurchaseJob(purchase).run() }
                }
            }
        }

    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        // Acknowledges only if the state isn't 4 and acknowledged is explicitly false; a missing
        // acknowledged field reads as true, so nothing is sent.
        if (purchase.c.optInt("purchaseState", 1) != 4 && purchase.c.optBoolean(
                "acknowledged",
                true
            ).not()
        ) {
            val request = StringEmojiMatcher()
            // Uses token, or purchaseToken when token is absent.
            request.text = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
            withContext(Dispatchers.IO) { AcknowledgePurchaseJob(request).run() }
        }
    }

    suspend fun queryPurchases() {
        val deferred = CompletableDeferred<PurchasesResult>()
        val client = billingClient
        client.queryPurchasesAsync("inapp") { result, purchases -> deferred.complete(PurchasesResult(result, purchases)) }
        val purchasesResult = deferred.await()
        // Only a response code of 0 passes the list on; any other result is dropped without
        // notice.
        if (purchasesResult.billingResult.responseCode == 0) {
            handlePurchases(purchasesResult.purchasesList as List<Purchase>?)
        }
    }

    suspend fun querySkuDetails() {
        val productIds = ArrayList<String>()
        productIds.add("remove_ad")
        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(ArrayList(productIds))
            setType("inapp")
        }.build()
        val result = withContext(Dispatchers.IO) { SkuDetailsQueryJob(params).run() }
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val details = result.skuDetailsList
            // Only the detail whose productId is remove_ad is posted; an empty or null list posts
            // nothing.
            val sku = details?.firstOrNull {
                it.b.optString("productId") == "remove_ad"
            }
            if (sku != null)
                AdState.skuDetails.postValue(sku)
        }
    }
}
