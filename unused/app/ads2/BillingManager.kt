// moved from src/main/java/app/ads2/BillingManager.kt: imports of the inlined Play Billing internals (replaced by the public BillingClient API)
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

// moved from src/main/java/app/ads2/BillingManager.kt: billing client built through BillingClientImpl internals (now BillingClient.newBuilder)
    val billingClient = BillingClientImpl(
        ClientConfig(7),
        AppHolder.appContext(),
        BillingServiceProxy(22)
    )

// moved from src/main/java/app/ads2/BillingManager.kt: inlined queryPurchasesAsync internals of queryPurchases (now BillingClient.queryPurchasesAsync)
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
        if (purchasesResult.a.a == 0) {
            handlePurchases(purchasesResult.b as List<Purchase>?)

// moved from src/main/java/app/ads2/BillingManager.kt: SkuDetailsParams built through internal Dq (now SkuDetailsParams.newBuilder)
        val params = Dq('\u0000', 15).apply {
            s = ArrayList(productIds)
            r = "inapp"
        }

