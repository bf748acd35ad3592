package app.ads2

import app.config.ClientConfig
import app.core.AppHolder
import app.iconpack.RemoteConfig
import app.prefs.PrefsStore
import app.service.BillingServiceProxy
import app.tasks.StringEmojiMatcher
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.Dq
import com.google.android.gms.internal.ads.Pd
import com.google.android.gms.internal.play_billing.h_2
import com.google.android.gms.internal.play_billing.o_2
import i3.BillingClientImpl
import i3.PurchasesResult
import i3.c_2
import i3.i_2
import i3.k_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BillingManager {
    val billingClient = BillingClientImpl(
        ClientConfig(7),
        AppHolder.appContext(),
        BillingServiceProxy(22)
    )

    fun handlePurchases(purchases: List<Purchase>?) {
        purchases ?: return
        for (purchase in purchases) {
            val ids = mutableListOf<String>()
            val json = purchase.c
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
                if (!(id != "remove_ad" ||
                            json.optInt(
                                "purchaseState",
                                1
                            ) == 4)
                ) {
                    PrefsStore.setFlag("gp_remove_ad")
                    Action.adsEnabled.postValue(false)
                    GlobalScope.launch { ProcessPurchaseJob(purchase).run() }
                }
            }
        }

    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        if (purchase.c.optInt("purchaseState", 1) != 4 && purchase.c.optBoolean(
                "acknowledged",
                true
            ).not()
        ) {
            val request = StringEmojiMatcher()
            request.text = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
            withContext(Dispatchers.IO) { AcknowledgePurchaseJob(request).run() }
        }
    }

    suspend fun queryPurchases() {
        val deferred = CompletableDeferred<PurchasesResult>()
        val listener = c_2(0, false)
        listener.r = deferred
        val client = billingClient
        if (!client.a()) {
            val result = k_2.k
            client.f(i_2.a(2, 9, result))
            listener.r(result, h_2.u)
        } else if (TextUtils.isEmpty("inapp")) {
            o_2.e("BillingClient", "Please provide a valid product type.")
            val result = k_2.f
            client.f(i_2.a(50, 9, result))
            listener.r(result, h_2.u)
        } else if (client.e(
                RemoteConfig(client, 18, listener), 30000L, Pd(
                    client, 22, listener
                ), client.b()
            ) == null
        ) {
            val result = client.d()
            client.f(i_2.a(25, 9, result))
            listener.r(result, h_2.u)
        }
        val purchasesResult = deferred.await()
        if (purchasesResult.a.a == 0) {
            handlePurchases(purchasesResult.b as List<Purchase>?)
        }
    }

    suspend fun querySkuDetails() {
        val productIds = ArrayList<String>()
        productIds.add("remove_ad")
        val params = Dq('\u0000', 15).apply {
            s = ArrayList(productIds)
            r = "inapp"
        }
        val result = withContext(Dispatchers.IO) { SkuDetailsQueryJob(params).run() }
        if (result.a.a == BillingClient.BillingResponseCode.OK) {
            val details = result.b
            val sku = details?.firstOrNull {
                it.b.optString("productId") == "remove_ad"
            }
            if (sku != null)
                Action.skuDetails.postValue(sku)
        }
    }
}
